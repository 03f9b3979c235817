/*
 * Service for clients: paged search of rows not soft-deleted, load and save by id, soft delete,
 * and a list lookup, each delegating to ClientRepository.
 */
package com.selmeria.oms.service;

import com.selmeria.oms.entity.Client;
import com.selmeria.oms.framework.orm.DynamicSpecifications;
import com.selmeria.oms.framework.orm.SearchFilter;
import com.selmeria.oms.framework.orm.SearchFilter.Operator;
import com.selmeria.oms.repository.ClientRepository;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

@Service
public class ClientService {

	@Resource
	private ClientRepository clientRepository;

	public Page<Client> searchclientlist(Map<String, Object> searchParams, Pageable pageable) {
		Map<String, SearchFilter> filters = SearchFilter.parse(searchParams);
		// Putting this under the delFlag key replaces any caller filter with that key, so the
		// search only returns clients whose delFlag is 0.
		filters.put("delFlag", new SearchFilter("delFlag", Operator.EQ, 0));
		Specification<Client> spec = DynamicSpecifications.bySearchFilter(filters.values());
		return clientRepository.findAll(spec, pageable);
	}

	public  Client findClientone(Long id) {
		return  clientRepository.findOne(id);
	}

	public void savClient(Client client) {
		clientRepository.save(client);
	}

	/**
	 * Soft delete: ids with no row are skipped, and the found clients get delFlag 1 and are saved
	 * together, so later searches hide them.
	 */
	public void deleteClient(Long[] ids) {
		Iterable<Client> clients = clientRepository.findAll(Arrays.asList(ids));
		for (Client client : clients) {
			client.setDelFlag(1L);
		}
		clientRepository.save(clients);
	}

	public List<Client> findsxname() {
		return clientRepository.findsxname();
	}
}
