/*
 * Spring repository for PopupResult entities, finding the result stored for a given popup work
 * order on a given push date.
 */
package com.selmeria.oms.repository;

import com.selmeria.oms.entity.PopupResult;
import com.selmeria.oms.framework.orm.JpaRepository;

import java.util.Date;

import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface PopupResultRepository extends JpaRepository<PopupResult, Long> {

	/**
	 * The date is compared for equality, so it must equal the stored pushdate exactly. No match
	 * gives null, and several matches throw.
	 */
	@Query("SELECT p FROM PopupResult p WHERE p.popupWorkorder.id = ?1 AND p.pushdate = ?2")
	public PopupResult findPopupResult(Long popupId,Date pushdate);
}
