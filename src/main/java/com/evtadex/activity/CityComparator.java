/*
 * Orders CityBean items by their abc string using String.compareTo, so the order is lexicographic
 * by character code, with uppercase letters before lowercase.
 */
package com.evtadex.activity;

import com.obsatec.bean.CityBean;

import java.util.Comparator;

@SuppressWarnings("rawtypes")
class CityComparator implements Comparator {
	
	final ActivityCity activity;

	CityComparator(ActivityCity activityCity) {
		activity = activityCity;
	}

	public int compareByAbc(CityBean t1, CityBean t2) {  
	   return t1.abc.compareTo(t2.abc);  
	}  
	
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByAbc((CityBean)lhs,(CityBean)rhs);
	}

}
