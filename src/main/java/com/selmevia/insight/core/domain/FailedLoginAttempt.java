/*
 * Holds the tried user name, which FailedLoginAttemptDao uses as the key for saving, finding and
 * removing.
 */
package com.selmevia.insight.core.domain;

/**
 * A failed login, kept under the user name that was tried.
 */
public class FailedLoginAttempt {

	protected String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
