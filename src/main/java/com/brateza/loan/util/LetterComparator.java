package com.brateza.loan.util;

import com.brateza.loan.model.Person;

import java.util.Comparator;

/**
 * Orders cities by their sort letter: "@" sorts before everything and "#" after
 * everything.
 */
public class LetterComparator implements Comparator {

	public int compareItems(Person lhs, Person rhs) {
		int i;
		// Equal values, markers included, compare as 0.
		if (lhs.getSortLetter().equals(rhs.getSortLetter())) {
			i = 0;
		} else if ((lhs.getSortLetter().equals("@")) || (rhs.getSortLetter().equals("#"))) {
			i = -1;
		} else if (lhs.getSortLetter().equals("#")) {
			i = 1;
		} else if (rhs.getSortLetter().equals("@")) {
			i = 1;
		} else {
			// Plain string order for the letters, so "A" sorts before "B" and "AB" after "A".
			i = lhs.getSortLetter().compareTo(rhs.getSortLetter());
		}
		return i;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareItems((Person) lhs, (Person) rhs);
	}
}
