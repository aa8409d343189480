package unnamed;

import casehistory.utilities.HibernateUtil;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Generic data access for one mapped entity class: every method opens a new session through
 * HibernateUtil and wraps its single operation in a transaction that is committed before
 * returning.
 */
public class EntityDao implements EntityRepository {
	/**
	 * Used three ways: as the lookup type for get, as the HQL entity name through getSimpleName
	 * (so the simple name must match the mapped entity name), and for reflective construction in
	 * createNew.
	 */
	private final Class entityClass;
	
	public EntityDao(Class entityClass) {
		this.entityClass = entityClass;
	}
	
	@Override
	public Object findById(Integer id) {
		Session s = HibernateUtil.openSession();
		Transaction t = s.beginTransaction();
			// Hibernate's get returns null when no row has this id, so callers receive null rather
			// than an exception.
			Object o = s.get(entityClass, id);
			t.commit();
		return o;
	}

	@Override
	public void save(Object obj) {
		Session s = HibernateUtil.openSession();
		Transaction t = s.beginTransaction();
			// saveOrUpdate inserts a transient object and updates a detached or persistent one, so
			// new and edited records both go through save.
			s.saveOrUpdate(obj);
			t.commit();
	}

	@Override
	public void delete(Object obj) {
		Session s = HibernateUtil.openSession();
		Transaction t = s.beginTransaction();
			s.delete(obj);
			t.commit();
	}

	// by DoctorCode
	@Override
	public List findAll(Integer doctorCode) {
		Session s = HibernateUtil.openSession();
		List resultList;

		Transaction tx = s.beginTransaction();

		String entityName = entityClass.getSimpleName();
		// A non-null doctorCode returns that doctor's rows plus shared rows whose doctorCode is
		// null. For example, code 7 yields rows with 7 or null but not 8. A null code yields only
		// the shared rows.
		if (doctorCode != null) {		
			// The single positional parameter sits at index 0, so setInteger(0, ...) binds the
			// doctor code.
			resultList = s.createQuery("select obj from " + entityName + " as obj where obj.doctorCode = ? or obj.doctorCode is null")
						  .setInteger(0, doctorCode)
						  .list();
		} else {			
			resultList = s.createQuery("select obj from " + entityName + " as obj where obj.doctorCode is null ")
						  .list();
		}
		
		tx.commit();
		
		return resultList;
	}
	
	// by DoctorCode
	@Override
	public List findAllDrugs(Integer doctorCode) {
		Session s = HibernateUtil.openSession();
		List resultList;

		Transaction tx = s.beginTransaction();

		String entityName = entityClass.getSimpleName();
		if (doctorCode != null) {		
			// Adds a soft-delete exclusion: a null deleted flag counts as not deleted, so only
			// rows explicitly marked true are dropped.
			resultList = s.createQuery("select obj from " + entityName + " as obj where (obj.doctorCode = ? or obj.doctorCode is null) and (obj.deleted is null or obj.deleted = false) ")
							.setInteger(0, doctorCode)
							.list();
		} else {			
			resultList = s.createQuery("select obj from " + entityName + " as obj where obj.doctorCode is null and (obj.deleted is null or obj.deleted = false) ")
							.list();
		}
		
		tx.commit();
		
		return resultList;
	}
	
	@Override
	public List findFilteredDrugs(Integer doctorCode, String filter) {
		Session s = HibernateUtil.openSession();
		List resultList;

		Transaction tx = s.beginTransaction();

		String entityName = entityClass.getSimpleName();
		if (doctorCode != null) {		
			String sql = "select obj from " + entityName + " as obj where (obj.doctorCode = ? or obj.doctorCode is null) and (obj.deleted is null or obj.deleted = false) ";
			// The filter text is appended verbatim after "and", so it must be a complete HQL
			// boolean expression over the alias obj, such as "obj.name like 'A%'". A null filter
			// leaves the base query unchanged.
			if (filter != null) sql += "and " + filter + " ";
			resultList = s.createQuery(sql)
							.setInteger(0, doctorCode)
							.list();
		} else {		
			String sql = "select obj from " + entityName + " as obj where obj.doctorCode is null and (obj.deleted is null or obj.deleted = false) ";
			if (filter != null) sql += "and " + filter + " ";
			resultList = s.createQuery(sql)
							.list();
		}
		
		tx.commit();
		
		return resultList;
	}
	
	@Override
	public List findFiltered(Integer doctorCode, String filter) {
		Session s = HibernateUtil.openSession();
		List resultList;

		Transaction tx = s.beginTransaction();

		String entityName = entityClass.getSimpleName();
		if (doctorCode != null) {		
			String sql = "select obj from " + entityName + " as obj where (obj.doctorCode = ? or obj.doctorCode is null) ";
			if (filter != null) sql += "and " + filter + " ";
			resultList = s.createQuery(sql)
							.setInteger(0, doctorCode)
							.list();
		} else {		
			String sql = "select obj from " + entityName + " as obj where obj.doctorCode is null ";
			if (filter != null) sql += "and " + filter + " ";
			resultList = s.createQuery(sql)
							.list();
		}
		
		tx.commit();
		
		return resultList;
	}	
	
	public List listByDoctorCodeOrdered(Integer doctorCode, String filter) { 
		Session s = HibernateUtil.openSession();
		List resultList;

		Transaction tx = s.beginTransaction();

		String entityName = entityClass.getSimpleName();
		if (doctorCode != null) {		
			String sql = "select obj from " + entityName + " as obj where (obj.doctorCode = ? or obj.doctorCode is null) ";
			if (filter != null) sql += "and " + filter + " ";
			// "order by value" is appended after any filter, so the entity must expose a property
			// named value or the query fails.
			resultList = s.createQuery(sql + "order by value ")
							.setInteger(0, doctorCode)
							.list();
		} else {		
			String sql = "select obj from " + entityName + " as obj where obj.doctorCode is null ";
			if (filter != null) sql += "and " + filter + " ";
			resultList = s.createQuery(sql + "order by value ")
							.list();
		}
		
		tx.commit();
		
		return resultList;
	}

	@Override
	public Object createNew() {
		Object obj = null;
		try {
			// Reflection requires an accessible no-argument constructor. If construction fails,
			// the exception is logged at SEVERE and the method returns null.
			obj = entityClass.newInstance();
		} catch (InstantiationException ex) {
			Logger.getLogger("ambulatoria.Utilities.UniversalDAO").log(Level.SEVERE, null, ex);
		} catch (IllegalAccessException ex) {
			Logger.getLogger("ambulatoria.Utilities.UniversalDAO").log(Level.SEVERE, null, ex);
		}
		return obj;
	}
	
}
