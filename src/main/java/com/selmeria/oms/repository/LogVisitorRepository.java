/*
 * Repository interface for LogVisitor entities, declaring no methods.
 */
package com.selmeria.oms.repository;

import com.selmeria.oms.entity.LogVisitor;
import com.selmeria.oms.framework.orm.JpaRepository;

public interface LogVisitorRepository extends JpaRepository<LogVisitor, Long> {

}
