/*
 * Declares untyped entity access: lookup by id, save, delete, a new instance, and lists per doctor
 * code, some narrowed by a filter string.
 */
package unnamed;

import java.util.List;

public interface EntityRepository {
	Object findById(Integer id);

	void save(Object obj);

	void delete(Object obj);

	List findAll(Integer doctorCode);

	List findAllDrugs(Integer doctorCode);

	List findFilteredDrugs(Integer doctorCode, String filter);

	List findFiltered(Integer doctorCode, String filter);

	Object createNew();
}
