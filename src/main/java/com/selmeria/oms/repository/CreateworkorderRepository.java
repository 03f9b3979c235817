/*
 * Spring repository for Createworkorder entities, with no query methods of its own.
 */
package com.selmeria.oms.repository;

import com.selmeria.oms.entity.Createworkorder;
import com.selmeria.oms.framework.orm.JpaRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface CreateworkorderRepository extends JpaRepository<Createworkorder, Long>{

}
