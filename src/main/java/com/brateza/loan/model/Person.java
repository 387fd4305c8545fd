package com.brateza.loan.model;

/**
 * Holds a name together with a sort letter and initials, as plain string properties with getters
 * and setters.
 */
public class Person {

	private String name;
	private String sortLetter;
	private String initials;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSortLetter() {
		return sortLetter;
	}

	public void setSortLetter(String sortLetter) {
		this.sortLetter = sortLetter;
	}

	public String getInitials() {
		return initials;
	}

	public void setInitials(String initials) {
		this.initials = initials;
	}

	

}
