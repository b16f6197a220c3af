/*
 * Holds the int id that UserActivityDao uses to index activities.
 */
package com.selmevia.insight.core.domain;

/**
 * A user of the application, known by its id.
 */
public class User {

	protected int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

}
