/*
 * Serves companies through both Spring Data and raw SQL run by JdbcTemplate. Paged search and soft
 * delete work on the Company entity and hide rows whose delFlag is not 0. The JDBC lists return
 * Company objects holding only id and name, sorted by name under MySQL's gbk Chinese collation.
 * findCompanyListByParent narrows top-level companies by the user's role, and exportCompany
 * returns one page of joined rows as ordered column maps built by the inner SQLRowMapper; the
 * other methods pass straight to CompanyRepository.
 */
package com.selmeria.oms.service;

import com.selmeria.oms.entity.Company;
import com.selmeria.oms.entity.security.User;
import com.selmeria.oms.framework.orm.DynamicSpecifications;
import com.selmeria.oms.framework.orm.SearchFilter;
import com.selmeria.oms.framework.orm.SearchFilter.Operator;
import com.selmeria.oms.repository.CompanyRepository;
import com.selmeria.oms.util.convert.Converter;
import com.selmeria.oms.util.convert.DataTypeConverter;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Service;

@Service
public class CompanyService {
	@Resource
	private CompanyRepository companyRepository;
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	public Page<Company> searchCompany(Map<String, Object> searchParams, Pageable pageable) {
		Map<String, SearchFilter> filters = SearchFilter.parse(searchParams);
		// Replaces any caller filter under the delFlag key, so only companies with delFlag 0 are
		// paged.
		filters.put("delFlag", new SearchFilter("delFlag", Operator.EQ, 0));
		Specification<Company> spec = DynamicSpecifications.bySearchFilter(filters.values());
		return companyRepository.findAll(spec, pageable);
	}
	
	public List<Company> findById(Collection<Long> ids) {
		return companyRepository.findById(ids);
	}
	
	public List<Company> findCompany(){
		final List<Company> companyArrayList = new ArrayList<Company>();
		// Converting name to gbk and ordering with gbk_chinese_ci sorts Chinese names by that
		// collation instead of the column's own.
		String sql = "SELECT a.id,a.name FROM company a WHERE a.del_flag = 0 ORDER BY CONVERT(a.name USING gbk) COLLATE gbk_chinese_ci ASC";
		// The callback runs once per row and appends to the final local list, which is returned
		// after the query finishes; no rows gives an empty list.
		jdbcTemplate.query(sql, new Object[] { }, new RowCallbackHandler() {
				@Override
							public void processRow(ResultSet resultSet) throws SQLException {
								Company company = new Company();
								company.setId(resultSet.getLong("id"));
								company.setName(resultSet.getString("name"));
								companyArrayList.add(company);
							};
							});
		return companyArrayList;
		
	}
	
	/**
	 * Needs a user with a role. Role id 2 keeps only companies that are the parent of some company
	 * whose operate_user is this user, and role 3 does the same through data_user; any other role
	 * sees all. For example a role-2 user with id 7 sees the parents of companies whose
	 * operate_user is 7.
	 */
	public List<Company> findCompanyListByParent(final User user){
		final List<Company> companyArrayList = new ArrayList<Company>();
		String sql = "SELECT a.id,a.name FROM company a WHERE a.del_flag = 0";
		if(user.getRole().getId() == 2l) {
			sql += " AND a.id IN(SELECT DISTINCT(o.parent_id) FROM company o WHERE o.operate_user = " + user.getId() + ")";
		}
		if(user.getRole().getId() == 3l) {
			sql += " AND a.id IN(SELECT DISTINCT(o.parent_id) FROM company o WHERE o.data_user = " + user.getId() + ")";
		}
		// Appended for every role, so the result only holds top-level companies with no parent,
		// whatever the role branch added.
		sql += " AND a.parent_id IS NULL ORDER BY CONVERT(a.name USING gbk) COLLATE gbk_chinese_ci ASC";
		jdbcTemplate.query(sql, new Object[] { }, new RowCallbackHandler() {
			@Override
			public void processRow(ResultSet resultSet) throws SQLException {
				Company company = new Company();
				company.setId(resultSet.getLong("id"));
				company.setName(resultSet.getString("name"));
				companyArrayList.add(company);
			};
		});
		return companyArrayList;
	}
	
	public List<Company> findCompanyByOperateUser(Long agentId, Long userId) {
		return companyRepository.findCompanyByOperateUser(agentId, userId);
	}
	
	public List<Company> findCompanyByOperateUser(Long userId) {
		return companyRepository.findCompanyByOperateUser(userId);
	}
	
	public List<Company> findCompanyByDataUser(Long agentId, Long userId) {
		return companyRepository.findCompanyByDataUser(agentId, userId);
	}
	
	public List<Company> findCompanyByDataUser(Long userId) {
		return companyRepository.findCompanyByDataUser(userId);
	}
	
	public List<Company> findCompanyBySaleUser(Long id) {
		return companyRepository.findCompanyBySaleUser(id);
	}
	
	public List<Company> findCompanyListByParentId(Long id) {
		return companyRepository.findCompanyListByParentId(id);
	}
	
	public Company findCompanyOne(Long id) {
		return companyRepository.findOne(id);
	}
	
	public Company findCompanyByName(String name) {
		return companyRepository.findCompanyByName(name);
	}
	
	public Company saveCompany(Company company) {
		return companyRepository.save(company);
	}
	
	/**
	 * Soft delete: found companies get delFlag 1 and are saved in one call; ids with no row are
	 * skipped.
	 */
	public void deleteCompany(Long[] ids) {
		Iterable<Company> companyIterable = companyRepository.findAll(Arrays.asList(ids));
		for (Company company : companyIterable) {
			company.setDelFlag(1);
		}
		companyRepository.save(companyIterable);
	}
	
	/**
	 * Builds one SELECT over companies not soft-deleted, joined to their parent company and
	 * operating user, with IFNULL turning missing text into empty strings. The optional parent
	 * filter and the LIMIT bounds are bound as ? parameters in the order they are added, and the
	 * pageable's sort is not used.
	 */
	public List<Map<String,Object>> exportCompany(Map<String, Object> pars, Pageable pageable) {
		Converter converter = DataTypeConverter.instance();
		List<Object> params = new ArrayList<Object>();
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT a.id,a.name,ifnull(b.name,'') as parent_name,ifnull(a.telephone,''),ifnull(a.email,''),ifnull(a.address,''),IFNULL(c.username, '') FROM company a LEFT JOIN company b ON a.parent_id = b.id LEFT JOIN USER c ON a.operate_user = c.id  where 1=1 and a.del_flag = 0 ");
		Object parentCompanyId = pars.get("parentCompanyId");
		if(parentCompanyId != null){
			sql.append("and a.parent_id = ? ");
			// The raw request value is converted to long through the shared Converter before it is
			// bound.
			params.add(converter.convert(long.class, parentCompanyId));
		}
		sql.append("limit ?,?");
		
		// Offset is page number times page size, with pages counted from 0: page 2 with size 20
		// gives LIMIT 40,20, which is rows 41 to 60.
		params.add(pageable.getPageNumber() * pageable.getPageSize());
		params.add(pageable.getPageSize());
		return jdbcTemplate.query(sql.toString(), params.toArray(),
				new SQLRowMapper());
	}
	
	/**
	 * RowMapper that turns each row into a LinkedHashMap keyed by column label, so the keys keep
	 * the SELECT order.
	 */
	private class SQLRowMapper implements RowMapper{
		@Override
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			ResultSetMetaData rsmd = rs.getMetaData();
			int columns = rsmd.getColumnCount();
			
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			for (int i = 1; i <= columns; i++) {
				// The JDBC type picks the getter; for INTEGER and BIGINT a SQL NULL comes back as
				// 0 from getInt or getLong, not null.
				int type = rsmd.getColumnType(i);
				switch (type) {
				case java.sql.Types.VARCHAR:
					row.put(rsmd.getColumnLabel(i), rs.getString(i));
					break;
				case java.sql.Types.INTEGER:
					row.put(rsmd.getColumnLabel(i), rs.getInt(i));
					break;
				case java.sql.Types.BIGINT:
					row.put(rsmd.getColumnLabel(i), rs.getLong(i));
					break;
				// Date values are rebuilt as java.util.Date from their millisecond time, and a
				// NULL stays null.
				case java.sql.Types.DATE:
					row.put(rsmd.getColumnLabel(i), rs.getDate(i) != null ? new java.util.Date(rs.getDate(i).getTime()) : null);
					break;
				case java.sql.Types.TIME:
					row.put(rsmd.getColumnLabel(i), rs.getDate(i) != null ? new java.util.Date(rs.getDate(i).getTime()) : null);
					break;
				case java.sql.Types.TIMESTAMP:
					row.put(rsmd.getColumnLabel(i), rs.getTimestamp(i) != null ? new java.util.Date(rs.getTimestamp(i).getTime()) : null);
					break;
				// Other types, such as DECIMAL or CHAR, go in as whatever the driver's getObject
				// returns.
				default:
					row.put(rsmd.getColumnLabel(i), rs.getObject(i));
					break;
				}
			}
			return row;
		}
	}
}
