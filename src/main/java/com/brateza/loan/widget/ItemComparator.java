/*
 * Orders ItemInfo entries by ascending position; compare casts both arguments, so any other object
 * type throws ClassCastException.
 */
package com.brateza.loan.widget;

import java.util.Comparator;

class ItemComparator implements Comparator {
	public int compareByPosition(ItemInfo lhs, ItemInfo
	rhs) {
		return lhs.position - rhs.position;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByPosition((ItemInfo) lhs, (ItemInfo) rhs);
	}
}
