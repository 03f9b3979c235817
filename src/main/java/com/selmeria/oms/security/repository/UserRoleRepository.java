/*
 * Spring Data JPA repository for UserRole links between users and roles; every JPQL query matches
 * on the user's id.
 */
package com.selmeria.oms.security.repository;

import com.selmeria.oms.entity.security.Role;
import com.selmeria.oms.entity.security.UserRole;
import com.selmeria.oms.framework.orm.JpaRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface UserRoleRepository extends JpaRepository<UserRole, Long> {
    
    @Query("SELECT ur.role FROM UserRole ur WHERE ur.user.id=?1")
    public List<Role> findRoleByUser(Long userId);
    
    @Query("DELETE FROM UserRole ur WHERE ur.user.id=?1")
    @Modifying void deleteByUser(Long userId);
    
    /**
     * Returns null if the user has no link row; more than one row makes Spring Data throw.
     */
    @Query("SELECT ur FROM UserRole ur WHERE ur.user.id=?1")
    public UserRole findUserRoleByUser(Long userId);
}
