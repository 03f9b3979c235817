/*
 * Repository interface for LogLogin entities, declaring no methods.
 */
package com.selmeria.oms.repository;

import com.selmeria.oms.entity.LogLogin;
import com.selmeria.oms.framework.orm.JpaRepository;

public interface LogLoginRepository extends JpaRepository<LogLogin, Long> {

}
