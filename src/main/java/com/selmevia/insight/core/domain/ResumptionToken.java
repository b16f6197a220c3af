/*
 * Holds the token string, which ResumptionTokenDao uses both as the key to save under and as the
 * value to look up with.
 */
package com.selmevia.insight.core.domain;

/**
 * A token that lets a caller resume a paged result, kept under the token string.
 */
public class ResumptionToken {

	protected String resumptionToken;

	public String getResumptionToken() {
		return resumptionToken;
	}

	public void setResumptionToken(String resumptionToken) {
		this.resumptionToken = resumptionToken;
	}

}
