package com.brateza.loan.util;

import com.brateza.loan.model.Person;

import java.util.Comparator;

/**
 * Orders people by the value stored as mobile: "@" sorts before everything and "#" after
 * everything.
 */
public class LetterComparator implements Comparator {

	public int compareItems(Person paramPerson1, Person paramPerson2) {
		int i;
		// Equal values, markers included, compare as 0.
		if (paramPerson1.getMobile().equals(paramPerson2.getMobile())) {
			i = 0;
		} else if ((paramPerson1.getMobile().equals("@")) || (paramPerson2.getMobile().equals("#"))) {
			i = -1;
		} else if (paramPerson1.getMobile().equals("#")) {
			i = 1;
		} else if (paramPerson2.getMobile().equals("@")) {
			i = 1;
		} else {
			// Plain string order for the letters, so "A" sorts before "B" and "AB" after "A".
			i = paramPerson1.getMobile().compareTo(paramPerson2.getMobile());
		}
		return i;
	}

	@Override
	public int compare(Object paramObject1, Object paramObject2) {
		return compareItems((Person) paramObject1, (Person) paramObject2);
	}
}
