/*
 * Builds a four-column patient row and keeps the person's id for lookup. The columns are full
 * name, birth date in the medium date style (or an empty string), short address and card number.
 */
package casehistory.entity.forTable;

import casehistory.entity.Person;

import java.text.DateFormat;

import ru.medsoftpro.util.table.TableRow;

import unnamed.CaseHistoryUtil;

public class PersonForTable extends TableRow {
	
private Integer id;
	
	public PersonForTable(Person person){
		
		id=person.getId();
		list.add(CaseHistoryUtil.formatFullName(person.getSurname(), person.getName(), person.getPatronymic()));
		DateFormat dateFormat=DateFormat.getDateInstance(DateFormat.MEDIUM);
		if(person.getDateBirth()!=null) list.add(dateFormat.format(person.getDateBirth())); else list.add("");
		list.add(CaseHistoryUtil.formatShortAddress(person));
		
		addToList(person.getNumberCard());
	}

	@Override
	public Integer getId() {
		
		return id;
	}

}
