/*
 * Pairs a user with an IP address; the tests show UserActivityDao indexing the activity under each
 * one that is not null.
 */
package com.selmevia.insight.core.domain;

/**
 * What a user, or an IP address, has been doing. Either may be null.
 */
public class UserActivity {

	protected User user;
	protected String ipAddress;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

}
