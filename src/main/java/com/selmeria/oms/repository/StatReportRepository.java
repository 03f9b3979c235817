/*
 * Builds SQL for several statistics reports and one income total, runs it through the shared
 * JdbcTemplate, and returns the rows as maps keyed by column label. Each paged report appends
 * optional filters from the loosely typed pars map and adds their values to a list in the same
 * order as the placeholders. It then adds a MySQL offset and limit and wraps the rows in a
 * PageImpl whose total comes from a separate count query built from the same pars. SQLRowMapper
 * turns every result row into an ordered map, converting values by their JDBC column type.
 */
package com.selmeria.oms.repository;

import com.selmeria.oms.entity.Company;
import com.selmeria.oms.util.DateUtils;
import com.selmeria.oms.util.convert.Converter;
import com.selmeria.oms.util.convert.DataTypeConverter;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Repository;

/**
 * 数据统计报表-数据返回处理
 * @Project:oms
 * @Title: StatReportRepository
 */
@Repository
public class StatReportRepository {

	private static Logger logger = LoggerFactory.getLogger(StatReportRepository.class);
	
	/**
	 * Injected by Spring and used by every query here; nothing else holds state, so the methods
	 * can be called in any order.
	 */
	@Resource
	private JdbcTemplate jdbcTemplate;

    /**
     * 统计弹窗执行结果
     * @param pars 查询条件
     * @return 统计结果
     */
	public Page<Map<String, Object>> statPopupResult(Map<String, Object> pars, Pageable pageable) {
		// Turns the loosely typed pars values into the Date or long that each placeholder binds.
		Converter converter = DataTypeConverter.instance();

		// JdbcTemplate binds values by position, so every value added here must follow the order
		// in which its '?' is appended to sql.
		List<Object> params = new ArrayList<>();
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT c.name,w.workordername,w.area,w.customertype,");
		// Maps the numeric push type to a display label; a code outside 1 to 5 yields NULL.
		sql.append("CASE WHEN pushtype = 1 THEN '用户群精准推送' WHEN pushtype = 2 THEN '域名精准推送' WHEN pushtype = 3 THEN '手机端域名精准推送' ");
		sql.append("WHEN pushtype = 4 THEN '微信公众号推送' WHEN pushtype = 5 THEN '其他' END AS pushtype,");
		sql.append("DATE_FORMAT(p.pushdate,'%Y-%m-%d') AS pushdate,p.actualPV,p.validhits,");
		sql.append("p.hitsrate,w.price,p.actualaccountsPV,p.income,w.costprice,p.costaccountsPV,p.cost FROM popup_result p ");
		// Because w.del_flag is tested in WHERE, popup rows with no matching workorder drop out,
		// while a missing company only leaves c.name NULL.
		sql.append("LEFT JOIN workorder w ON w.id = p.popupid LEFT JOIN company c ON w.agent_id = c.id WHERE w.del_flag = 0 ");
		if(pars.get("startDate") != null){
			sql.append("AND p.pushdate >= ? ");
			params.add(DateUtils.dayStartTime(converter.convert(Date.class, pars.get("startDate"))));
		}
		if(pars.get("endDate") != null){
			sql.append("AND p.pushdate <= ? ");
			params.add(DateUtils.dayEndTime(converter.convert(Date.class, pars.get("endDate"))));
		}
		// With no agentId, the query is limited to the ids in pars "agentList", which must then be
		// present and non-empty; a null list throws in the loop below.
		if(pars.get("agentId") != null){
			sql.append("AND w.agent_id = ? ");
			params.add(converter.convert(long.class, pars.get("agentId")));
		}else{
			sql.append("AND w.agent_id in(");
			@SuppressWarnings("unchecked")
			List<Company> agentList = (List<Company>)pars.get("agentList");
			// The first flag puts commas only between markers, so three agents give "in(?,?,?)"
			// with their ids added to params in the same order.
			boolean first = true;
			for(Company agent: agentList){
				if(first) {
					first = false;
				}else {
					sql.append(",");
				}
				sql.append("?");
				params.add(agent.getId());
			}
			sql.append(") ");
		}
		if(pars.get("workorderId") != null){
			sql.append("AND w.id = ? ");
			params.add(converter.convert(long.class, pars.get("workorderId")));
		}
		
		// A fixed order is set before LIMIT so that successive pages slice the same sequence of
		// rows.
		sql.append("ORDER BY p.popupid,p.pushdate ");
		sql.append("limit ?,?");
		// Pageable page numbers start at zero, so page 2 with size 20 gives offset 40 and returns
		// rows 41 to 60.
		params.add(pageable.getPageNumber()*pageable.getPageSize());
		params.add(pageable.getPageSize());

		List<Map<String, Object>> list = jdbcTemplate.query(sql.toString(), params.toArray(), new SQLRowMapper());
		
		// The total is read by a second query, so it must filter exactly as the query above, or
		// the page count will disagree with the rows.
		return new PageImpl<Map<String, Object>>(list, pageable, this.statPopupResultCount(pars));
	}
	
    /**
     * 统计弹窗执行结果总数
     * @param pars 查询条件
     * @return 统计总条数
     */
	public int statPopupResultCount(Map<String, Object> pars) {
		// The filters here must stay in step with statPopupResult, clause for clause, because its
		// page total comes from this count.
		List<Object> params = new ArrayList<>();
		Converter converter = DataTypeConverter.instance();
		StringBuffer sql = new StringBuffer();
		// This count omits the company join but repeats the date, agent and workorderId filters;
		// the date clauses widen to the start and end of the given days.
		sql.append("SELECT count(*) FROM popup_result p LEFT JOIN workorder w ON w.id = p.popupid WHERE w.del_flag = 0");
		if(pars.get("startDate") != null){
			sql.append(" AND p.pushdate >= ? ");
			params.add(DateUtils.dayStartTime(converter.convert(Date.class, pars.get("startDate"))));
		}
		if(pars.get("endDate") != null){
			sql.append(" AND p.pushdate <= ? ");
			params.add(DateUtils.dayEndTime(converter.convert(Date.class, pars.get("endDate"))));
		}
		if(pars.get("agentId") != null){
			sql.append(" AND w.agent_id = ? ");
			params.add(converter.convert(long.class, pars.get("agentId")));
		}else{
			sql.append(" AND w.agent_id in(");
			@SuppressWarnings("unchecked")
			List<Company> agentList = (List<Company>)pars.get("agentList");
			boolean first = true;
			for(Company agent: agentList){
				if(first) {
					first = false;
				}else {
					sql.append(",");
				}
				sql.append("?");
				params.add(agent.getId());
			}
			sql.append(") ");
		}
		if(pars.get("workorderId") != null){
			sql.append(" AND w.id = ? ");
			params.add(converter.convert(long.class, pars.get("workorderId")));
		}
		return jdbcTemplate.queryForInt(sql.toString(), params.toArray());
	}

    /**
     * 统计电呼执行结果
     * @param pars 查询条件
     * @return 统计结果
     */
	public Page<Map<String, Object>> statCalloutResult(Map<String, Object> pars, Pageable pageable) {
		Converter converter = DataTypeConverter.instance();
		
		// subParams holds only the values bound inside the inventory-id subquery; params later
		// repeats them once for each copy of that subquery.
		List<Object> params = new ArrayList<>();
		List<Object> subParams = new ArrayList<>();
		
		StringBuffer sb = new StringBuffer();
		// sb selects the ids of inventories whose name matches a workorder of type 1. The RIGHT
		// JOIN with i.del_flag tested in WHERE keeps only matched pairs. Wrapping the inner select
		// in the derived table temp lets it carry a LIMIT inside an IN list, which MySQL does not
		// accept directly.
		sb.append(" SELECT temp.id FROM (SELECT i.id AS id FROM callout.inventory i RIGHT JOIN oms.workorder w ON i.inventory_name = w.workordername");
		sb.append(" WHERE w.workordertype = 1 AND w.del_flag = 0 AND i.del_flag = 0");
		if(pars.get("startDate") != null){
			// create_date is cut to its day, and the parameter is bound as text from
			// String.valueOf, so startDate must print in a form MySQL reads as a date, such as
			// yyyy-MM-dd.
			sb.append(" AND STR_TO_DATE(DATE_FORMAT(w.create_date,'%Y-%m-%d'), '%Y-%m-%d') >= ?");
			subParams.add(String.valueOf(pars.get("startDate")));
		}
		if(pars.get("endDate") != null){
			sb.append(" AND STR_TO_DATE(DATE_FORMAT(w.create_date,'%Y-%m-%d'), '%Y-%m-%d') <= ?");
			subParams.add(String.valueOf(pars.get("endDate")));
		}
		if(pars.get("agentId") != null){
			// Agent ids are written into the text instead of bound, so subParams holds only the
			// date values and repeats cleanly with each copy of sb.
			sb.append(" AND w.agent_id = " + converter.convert(long.class, pars.get("agentId")));
		}else{
			sb.append(" AND w.agent_id in(");
			@SuppressWarnings("unchecked")
			List<Company> agentList = (List<Company>)pars.get("agentList");
			boolean first = true;
			for(Company agent: agentList){
				if(first) {
					first = false;
				}else {
					sb.append(",");
				}
				sb.append(agent.getId());
			}
			sb.append(") ");
		}
		
		// Paging is applied to inventories ordered by workorder creation date, so each page covers
		// up to pageSize inventories.
		sb.append(" ORDER BY w.create_date LIMIT " + pageable.getPageNumber()*pageable.getPageSize() + "," + pageable.getPageSize() + ") AS temp");

		StringBuffer sql = new StringBuffer();
		// The rates divide by the distinct phones called: 37 connected of 120 called gives
		// ROUND(30.8333,2), shown as '30.83%'. A callnum of 0 makes the division NULL in MySQL, so
		// the rate is NULL.
		sql.append("SELECT agent.name AS agentname,com.name AS companyname,w.workordername,w.istest,DATE_FORMAT(w.create_date,'%Y-%m-%d') AS create_date,num.entrynum,num.callnum,num.connectnum,");
		sql.append(" CONCAT(ROUND(num.connectnum/ num.callnum *100,2),'%') AS conrate,CONCAT(ROUND(num.hopenum/ num.callnum *100,2),'%') AS hoperate FROM");
		// num starts from ent, so only inventories with at least one inventory_detail row appear.
		// The other counts are left-joined, and each CASE turns a missing count into 0.
		sql.append(" (SELECT ent.inventory_id AS inventory_id,CASE WHEN ent.entrynum IS NOT NULL THEN ent.entrynum ELSE 0 END AS entrynum,");
		sql.append(" CASE WHEN cal.callnum IS NOT NULL THEN cal.callnum ELSE 0 END AS callnum,");
		sql.append(" CASE WHEN con.connectnum IS NOT NULL THEN con.connectnum ELSE 0 END AS connectnum,");
		sql.append(" CASE WHEN hop.hopenum IS NOT NULL THEN hop.hopenum ELSE 0 END AS hopenum FROM");
		sql.append(" (SELECT inventory_id, COUNT(*) AS entrynum FROM callout.inventory_detail WHERE inventory_id IN(" + sb.toString() + ") GROUP BY inventory_id) AS ent");
		sql.append(" LEFT JOIN");
		// callnum counts distinct real_phone values per inventory, not call records.
		sql.append(" (SELECT inventory_id, COUNT(DISTINCT(real_phone)) AS callnum FROM callout.call_record WHERE inventory_id IN(" + sb.toString() + ") GROUP BY inventory_id) AS cal");
		sql.append(" ON ent.inventory_id = cal.inventory_id");
		sql.append(" LEFT JOIN");
		sql.append(" (SELECT connect.inventory_id,SUM(connect.con) AS connectnum FROM (");
		// Each phone counts once per inventory as connected if any of its calls connected, so
		// connectnum counts distinct connected phones of each inventory.
		sql.append(" SELECT inventory_id,real_phone,CASE WHEN SUM(is_connect) = 0 THEN 0 ELSE 1 END AS con FROM callout.call_record r LEFT JOIN callout.call_state s ON r.admin_call_state = s.id");
		sql.append(" WHERE s.is_connect = 1 AND r.inventory_id IN(" + sb.toString() + ") GROUP BY inventory_id,real_phone");
		sql.append(" )connect GROUP BY connect.inventory_id) AS con");
		sql.append(" ON ent.inventory_id = con.inventory_id");
		sql.append(" LEFT JOIN");
		// hopenum counts call records whose state name is '有意向', not distinct phones.
		sql.append(" (SELECT inventory_id,  COUNT(1) AS hopenum FROM callout.call_record r LEFT JOIN callout.call_state s ON r.admin_call_state = s.id WHERE s.name = '有意向' AND r.inventory_id IN(" + sb.toString() + ") GROUP BY inventory_id) AS hop");
		sql.append(" ON ent.inventory_id = hop.inventory_id");
		sql.append(" )num");
		sql.append(" LEFT JOIN callout.inventory inv ON num.inventory_id = inv.id");
		// The inventory is joined back to its workorder by name, and the WHERE below drops rows
		// whose workorder is missing, deleted or not of type 1.
		sql.append(" LEFT JOIN oms.workorder w ON inv.inventory_name = w.workordername");
		sql.append(" LEFT JOIN oms.company agent ON w.agent_id = agent.id");
		sql.append(" LEFT JOIN oms.company com ON w.company_id = com.id");
		sql.append(" WHERE w.workordertype = 1 AND w.del_flag = 0");

		// the sub query is embedded four times, so its parameters are bound once per occurrence
		for(int i = 0; i < 4; i++){
			params.addAll(subParams);
		}

		List<Map<String, Object>> list = jdbcTemplate.query(sql.toString(), params.toArray(), new SQLRowMapper());

		// The page total comes from statCallResultCount, which counts the matched inventory and
		// workorder pairs without any paging.
		return new PageImpl<Map<String, Object>>(list, pageable, this.statCallResultCount(pars));
	}
	
    /**
     * 电呼执行结果总数
     * @param pars 查询条件
     * @return 统计总条数
     */
	public int statCallResultCount(Map<String, Object> pars) {
		List<Object> params = new ArrayList<>();
		Converter converter = DataTypeConverter.instance();
		
		StringBuffer sql = new StringBuffer();
		// Counts the same name matches as the id subquery in statCalloutResult. Here the dates are
		// bound as Date values taken from DateUtils, and the agent ids are bound as placeholders.
		sql.append("SELECT COUNT(*) FROM callout.inventory i RIGHT JOIN oms.workorder w ON i.inventory_name = w.workordername WHERE w.workordertype = 1 AND i.del_flag = 0 AND w.del_flag = 0");
		if(pars.get("startDate") != null){
			sql.append(" AND w.create_date >= ? ");
			params.add(DateUtils.dayStartTime(converter.convert(Date.class, pars.get("startDate"))));
		}
		if(pars.get("endDate") != null){
			sql.append(" AND w.create_date <= ? ");
			params.add(DateUtils.dayEndTime(converter.convert(Date.class, pars.get("endDate"))));
		}
		if(pars.get("agentId") != null){
			sql.append(" AND w.agent_id = ? ");
			params.add(converter.convert(long.class, pars.get("agentId")));
		}else{
			sql.append(" AND w.agent_id in(");
			@SuppressWarnings("unchecked")
			List<Company> agentList = (List<Company>)pars.get("agentList");
			boolean first = true;
			for(Company agent: agentList){
				if(first) {
					first = false;
				}else {
					sql.append(",");
				}
				sql.append("?");
				params.add(agent.getId());
			}
			sql.append(") ");
		}

		return jdbcTemplate.queryForInt(sql.toString(), params.toArray());
	}

    /**
     * 统计客户收入贡献结果
     * @param pars 查询条件
     * @return 统计结果
     */
	public Page<Map<String, Object>> statClientResult(Map<String, Object> pars, Pageable pageable) {
		Converter converter = DataTypeConverter.instance();
		
		List<Object> params = new ArrayList<>();
		
		StringBuffer sql = new StringBuffer();
		// The RIGHT JOIN keeps every client that passes the WHERE, and a client with no matching
		// projects gets incom 0 instead of NULL.
		sql.append("SELECT c.clientrname,CASE WHEN SUM(projectincom) IS NULL THEN 0 ELSE SUM(projectincom) END AS incom FROM createproject p");
		sql.append(" RIGHT JOIN CLIENT c ON c.id = p.clientid AND p.del_flag = 0");
		// Year and month go into the ON clause, not WHERE, so they narrow which projects are
		// summed without dropping any client. This is why they are appended before WHERE.
		if(pars.get("year") != null) {
			sql.append(" AND DATE_FORMAT(p.create_date,'%Y') = ?");
			params.add(pars.get("year").toString());
		}
		if(pars.get("month") != null) {
			// DATE_FORMAT '%m' yields two digits, so month must be passed as "03"; "3" matches no
			// project.
			sql.append(" AND DATE_FORMAT(p.create_date,'%m') =  ?");
			params.add(pars.get("month").toString());
		}
		sql.append(" WHERE c.del_flag = 0");
		if(pars.get("clientId") != null){
			sql.append(" AND c.id = ?");
			params.add(converter.convert(long.class, pars.get("clientId")));
		}
		// Rows are grouped by client, so two clients sharing a name stay two rows.
		sql.append(" GROUP BY c.id ORDER BY incom DESC, c.id");
		sql.append(" limit ?,?");
		params.add(pageable.getPageNumber()*pageable.getPageSize());
		params.add(pageable.getPageSize());

		List<Map<String, Object>> list = jdbcTemplate.query(sql.toString(), params.toArray(), new SQLRowMapper());
		
		return new PageImpl<Map<String, Object>>(list, pageable, this.statClientResultCount(pars));
	}

	/**
     * 统计客户收入贡献结果总数
     * @param pars 查询条件
     * @return 统计结果
     */
	public int statClientResultCount(Map<String, Object> pars) {
		List<Object> params = new ArrayList<>();
		Converter converter = DataTypeConverter.instance();
		
		StringBuffer sql = new StringBuffer();
		// Each live client yields exactly one row in statClientResult whatever the year or month,
		// so only clientId affects this total.
		sql.append("SELECT COUNT(*) FROM CLIENT c WHERE c.del_flag = 0");
		if(pars.get("clientId") != null){
			sql.append(" AND c.id = ?");
			params.add(converter.convert(long.class, pars.get("clientId")));
		}
		return jdbcTemplate.queryForInt(sql.toString(), params.toArray());
	}

	/**
     * 统计项目变现列表结果
     * @param pars 查询条件
     * @return 统计结果
     */
	public Page<Map<String, Object>> statProjectResult(Map<String, Object> pars, Pageable pageable) {
		Converter converter = DataTypeConverter.instance();
		
		List<Object> params = new ArrayList<>();
		
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT c.clientrname,p.projectname,p.analyzefield,p.lastclient,DATE_FORMAT(p.create_date,'%Y-%m-%d') AS create_date,p.projectincom");
		sql.append(" FROM createproject p LEFT JOIN CLIENT c ON p.clientid = c.id WHERE c.del_flag = 0 AND p.del_flag = 0");
		if(pars.get("year") != null) {
			sql.append(" AND DATE_FORMAT(p.create_date,'%Y') = ?");
			params.add(pars.get("year").toString());
		}else {
			// With no year given, only projects created in the current year are listed, and the
			// count and sum methods apply the same default.
			sql.append(" AND DATE_FORMAT(p.create_date,'%Y') = DATE_FORMAT(NOW(),'%Y')");
		}
		if(pars.get("month") != null) {
			sql.append(" AND DATE_FORMAT(p.create_date,'%m') =  ?");
			params.add(pars.get("month").toString());
		}
		if(pars.get("clientId") != null){
			sql.append(" AND c.id = ?");
			params.add(converter.convert(long.class, pars.get("clientId")));
		}
		// Ordering by project id gives a stable order across pages.
		sql.append(" ORDER BY p.id limit ?,?");
		params.add(pageable.getPageNumber()*pageable.getPageSize());
		params.add(pageable.getPageSize());

		List<Map<String, Object>> list = jdbcTemplate.query(sql.toString(), params.toArray(), new SQLRowMapper());
		
		return new PageImpl<Map<String, Object>>(list, pageable, this.statProjectResultCount(pars));
	}
	
	/**
     * 项目变现列表结果总数
     * @param pars 查询条件
     * @return 统计结果
     */
	public int statProjectResultCount(Map<String, Object> pars) {
		List<Object> params = new ArrayList<>();
		Converter converter = DataTypeConverter.instance();
		
		StringBuffer sql = new StringBuffer();
		// The filters are appended in a different order than in statProjectResult, but each method
		// adds its params in its own placeholder order, so the binding stays correct.
		sql.append("SELECT COUNT(*) FROM createproject p LEFT JOIN CLIENT c ON p.clientid = c.id WHERE c.del_flag = 0 AND p.del_flag = 0");
		if(pars.get("clientId") != null){
			sql.append(" AND c.id = ?");
			params.add(converter.convert(long.class, pars.get("clientId")));
		}
		if(pars.get("year") != null) {
			sql.append(" AND DATE_FORMAT(p.create_date,'%Y') = ?");
			params.add(pars.get("year").toString());
		}else {
			sql.append(" AND DATE_FORMAT(p.create_date,'%Y') = DATE_FORMAT(NOW(),'%Y')");
		}
		if(pars.get("month") != null) {
			sql.append(" AND DATE_FORMAT(p.create_date,'%m') =  ?");
			params.add(pars.get("month").toString());
		}
		return jdbcTemplate.queryForInt(sql.toString(), params.toArray());
	}
	
	/**
     * 统计客户变现金额总和
     * @param pars 查询条件
     * @return 统计总和
     */
	public Long findsumprojectincom(Map<String, Object> pars) {
		List<Object> params = new ArrayList<>();
		
		StringBuffer sql = new StringBuffer();
		// Sums income over live projects of live clients, returning 0 when nothing matches. Unlike
		// the client report, it takes no clientId filter.
		sql.append("SELECT CASE WHEN SUM(projectincom) IS NULL THEN 0 ELSE SUM(projectincom) END FROM createproject p LEFT JOIN CLIENT c ON c.id = p.clientid ");
		sql.append(" WHERE p.del_flag = 0 AND c.del_flag = 0");
		if(pars.get("year") != null) {
			sql.append(" AND DATE_FORMAT(p.create_date,'%Y') = ?");
			params.add(pars.get("year").toString());
		}else {
			sql.append(" AND DATE_FORMAT(p.create_date,'%Y') = DATE_FORMAT(NOW(),'%Y')");
		}
		if(pars.get("month") != null) {
			sql.append(" AND DATE_FORMAT(p.create_date,'%m') =  ?");
			params.add(pars.get("month").toString());
		}

		return jdbcTemplate.queryForLong(sql.toString(), params.toArray());
	}
	
	/**
	 * Builds one LinkedHashMap per row, keyed by column label, so aliases such as conrate become
	 * keys and the select order is kept.
	 */
	private class SQLRowMapper implements RowMapper{

		@Override
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			ResultSetMetaData rsmd = rs.getMetaData();
			int columns = rsmd.getColumnCount();	
			
			Map<String, Object> row =new LinkedHashMap<>();
			for(int i = 1; i <= columns; i++){
				// Columns made by DATE_FORMAT or CONCAT come back as text and take the VARCHAR
				// branch.
				int type = rsmd.getColumnType(i);
				switch(type){
					case Types.BIGINT: 
						// getLong and getInt return 0 for SQL NULL, so a NULL number in these
						// columns appears as 0, not null.
						row.put(rsmd.getColumnLabel(i), rs.getLong(i));
						break;
						
					case Types.INTEGER: 
						row.put(rsmd.getColumnLabel(i), rs.getInt(i));
						break;
						
					case Types.VARCHAR:
						row.put(rsmd.getColumnLabel(i), rs.getString(i));
						break;
						
					case Types.DATE:
						// Date and time values are copied into java.util.Date, and a NULL stays
						// null.
						row.put(rsmd.getColumnLabel(i), rs.getDate(i)!=null?new Date(rs.getDate(i).getTime()):null);
						break;
						
					case Types.TIME:
						row.put(rsmd.getColumnLabel(i), rs.getDate(i)!=null?new Date(rs.getDate(i).getTime()):null);
						break;	
						
					case Types.TIMESTAMP:
						row.put(rsmd.getColumnLabel(i), rs.getTimestamp(i)!=null?new Date(rs.getTimestamp(i).getTime()):null);
						break;
						
					default:
						// Any other type, such as DECIMAL income or cost, is stored as the object
						// the driver returns.
						row.put(rsmd.getColumnLabel(i), rs.getObject(i));
						break;
				}
			}
			
			
			return row;
		}
	}


}
