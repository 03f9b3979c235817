/*
 * Thin service over StatReportRepository that forwards report requests for popup, callout, client
 * and project statistics, plus a project income sum.
 */
package com.selmeria.oms.service;

import com.selmeria.oms.repository.StatReportRepository;

import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class StatReportService {
	private static Logger logger = LoggerFactory.getLogger(StatReportService.class);
	@Resource
	private StatReportRepository statReportRepository;

	/**
	 * Each stat method passes the filter map and pageable unchanged; filtering, grouping and
	 * paging of the Map rows happen in the repository, so keys in pars must match what it reads.
	 */
	public Page<Map<String,Object>> statPopupResult(Map<String, Object> pars,Pageable pageable) {
		return statReportRepository.statPopupResult(pars, pageable);
	}
	
	public Page<Map<String,Object>> statCalloutResult(Map<String, Object> pars,Pageable pageable) {
		return statReportRepository.statCalloutResult(pars, pageable);
	}
	
	public Page<Map<String,Object>> statClientResult(Map<String, Object> pars, Pageable pageable) {
		return statReportRepository.statClientResult(pars, pageable);
	}
	
	public Page<Map<String,Object>> statProjectResult(Map<String, Object> pars, Pageable pageable) {
		return statReportRepository.statProjectResult(pars, pageable);
	}

    /**
     * Returns the summed project income for the filters as given, 0 if the repository finds no
     * rows.
     */
    public Long findsumprojectincom(Map<String, Object> pars) {
        return statReportRepository.findsumprojectincom(pars);
    }
}
