/*
 * Records and searches visitor log entries, and the class-level @Transactional wraps each public
 * method in a transaction. Saving fills in the current user and the client IP from ContextUtils.
 */
package com.selmeria.oms.service;

import com.selmeria.oms.entity.LogVisitor;
import com.selmeria.oms.framework.orm.DynamicSpecifications;
import com.selmeria.oms.framework.orm.SearchFilter;
import com.selmeria.oms.repository.LogVisitorRepository;
import com.selmeria.oms.util.ContextUtils;

import java.util.Collection;
import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class LogVisitorService {
    private Logger logger = LoggerFactory.getLogger(LogVisitorService.class);

    @Resource
    private LogVisitorRepository logVisitorRepository;
    
	/**
	 * Filters arrive already built; no delFlag condition is added here.
	 */
	public Page<LogVisitor> findLogVisitor(Collection<SearchFilter> filters, Pageable pageable) {
		Specification<LogVisitor> specification = DynamicSpecifications.bySearchFilter(filters);
		return logVisitorRepository.findAll(specification, pageable);
	}
	
	public LogVisitor saveLogVisitor(String url,String parameter,String ip) {
		LogVisitor logVisitor = null;
		try {
			logVisitor = new LogVisitor();
			logVisitor.setUrl(url);
			logVisitor.setParameter(parameter);
			// The user name is set only when a user is in context, so anonymous visits are stored
			// without one.
			if(ContextUtils.getUser() != null) logVisitor.setCreateUser(ContextUtils.getUser().getUsername());
			logVisitor.setCreateIp(ContextUtils.getIp());
			logVisitor.setCreateTime(new Date());
			return logVisitorRepository.save(logVisitor);
		} catch (Exception ex) {
			ex.printStackTrace();
			logger.debug(ex.getMessage());
		}
		return logVisitor;
	}
}
