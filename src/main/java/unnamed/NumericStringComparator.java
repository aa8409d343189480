/*
 * Orders strings as whole numbers from largest to smallest, treating null as "0"; pairs that
 * SUtil.isPositiveInteger does not accept compare as equal.
 */
package unnamed;

import java.util.Comparator;

import ru.medsoftpro.util.SUtil;

class NumericStringComparator implements Comparator {
	public int compareNumeric(String s1, String s2){
		if(s1==null){ s1="0"; }	if(s2==null){ s2="0"; }
		if ( SUtil.isPositiveInteger(s1) && SUtil.isPositiveInteger(s2) ){
			Integer i1=Integer.parseInt(s1);
			Integer i2=Integer.parseInt(s2);
			return i2.compareTo(i1);
		}
		return 0;
	}

	public int compare(Object o1, Object o2) {
		return compareNumeric((String)o1, (String)o2);

	}
}
