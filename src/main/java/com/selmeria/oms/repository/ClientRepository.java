/*
 * Spring repository for Client entities, adding one JPQL query that lists every client row whose
 * delFlag equals 0, with no further filter or ordering.
 */
package com.selmeria.oms.repository;

import com.selmeria.oms.entity.Client;
import com.selmeria.oms.framework.orm.JpaRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface ClientRepository extends JpaRepository<Client, Long>{
	
	
	//查询client表里的实体
	@Query("SELECT o FROM Client o WHERE o.delFlag = 0 ")
	public List<Client> findsxname();
}
