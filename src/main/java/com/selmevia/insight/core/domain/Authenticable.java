/*
 * Lets callers ask which authenticator handles a login and whether domain authentication is
 * required.
 */
package com.selmevia.insight.core.domain;

/**
 * Something whose login may be handed to a separate authenticator.
 */
public interface Authenticable {

	public String getAuthenticatorType();

	public boolean isDomainAuthenticationRequired();

}
