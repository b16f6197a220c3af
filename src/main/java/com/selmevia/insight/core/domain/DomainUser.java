/*
 * A User that also carries the two values required by Authenticable, namely which authenticator
 * type applies and whether domain authentication is needed; each is a plain property with no
 * logic.
 */
package com.selmevia.insight.core.domain;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DomainUser extends User implements Authenticable {
   
   protected Log log = LogFactory.getLog(getClass());
   
   /**
    * Defaults to false until set, so a user built without it reports that no domain authentication
    * is required.
    */
   protected boolean domainAuthenticationRequired;
	protected String authenticatorType;

	@Override
	public String getAuthenticatorType() {
		return authenticatorType;
	}

	public void setAuthenticatorType(String authenticatorType) {
		this.authenticatorType = authenticatorType;
	}

	@Override
	public boolean isDomainAuthenticationRequired() {
		return domainAuthenticationRequired;
	}

	public void setDomainAuthenticationRequired(boolean domainAuthenticationRequired) {
		this.domainAuthenticationRequired = domainAuthenticationRequired;
	}
	
}
