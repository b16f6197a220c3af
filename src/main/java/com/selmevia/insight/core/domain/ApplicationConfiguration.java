/*
 * Holds application-wide settings as bean properties, mostly flags, strings and ints whose
 * defaults are set in the field declarations. Several settings are lookups: maps keyed by
 * collection id for meta keywords, descriptions, thumbnail facet labels and unique field names,
 * plus a map from institution id to guid that isKnowPublicContentRecipient checks. Three Vectors
 * of buy link values are filled by position through index-based add methods that grow the vector
 * as needed. Getters hand out the stored collections themselves, so changes made by callers show
 * up here, and setters replace the collections outright.
 */
package com.selmevia.insight.core.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;

public class ApplicationConfiguration {

	protected boolean adsEnabled = false;
	protected boolean sslEnabled = false;
	protected boolean rssEnabled = false;
	protected boolean alternateSearchEnabled = false;
	protected boolean registrationEnabled = false;
	protected boolean publicContentDistributor = false;
	protected List<String> contentDistributionUrls = null;
	/**
	 * Institution id to guid, filled by addPublicContentRecipient and read by
	 * isKnowPublicContentRecipient.
	 */
	protected Map<String, String> mapInstitutionIdToGuid = null;
	protected String maintenanceGuid;
	protected String fetchExternalPublicContentGuid;
	protected String publishDistributedContentGuid;
	/**
	 * Collection id to field display name, filled through addCollectionIdToUniqueFieldName Map.
	 */
	protected Map<String, String> mapCollectionIdToUniqueFieldName = null;
	protected String buyLinkBaseUrl = null;
	
	/**
	 * These three maps are created here rather than in the constructor, so their lookups work on a
	 * new instance.
	 */
	protected Map<String, String> metaKeywords = new HashMap<>();
	protected Map<String, String> metaDescription = new HashMap<>();
	protected Map<String, String> thumbnailFacetLabel = new HashMap<>();
	
	/**
	 * Each vector is written by index through its own add method, so positions skipped over stay
	 * as null slots.
	 */
	protected Vector<String> buyLinkParamName = null;
	protected Vector<String> buyLinkParamSrcField = null;
	protected Vector<String> buyLinkCollectionId = null;
	protected String oaiRepositoryName = null;
	protected String oaiRepositoryAdminEmail = null;
	protected String oaiAdditionalIdentifiers = "detailView";
	/**
	 * Link search shows after 0 ms and hides after 3000 ms unless configured otherwise.
	 */
	protected int linkSearchShowDelayMilliSec = 0;
	protected int linkSearchHideDelayMilliSec = 3000;
	protected boolean linkSearchEnabled = true;
	protected String linkSearchExcludedFields = null;
	
	protected boolean analyticsEnabled = false;
	
	protected boolean validateRequestBeforeExport = false;
	
	protected boolean validateExportByIP = false;
	protected int validateExportSize = 5;
	protected int validateExportInterval = 60;
	
	protected String recaptchaPublicKey = null;												// public reCAPTCHA key for the application
	protected String recaptchaPrivateKey = null;											// private reCAPTCHA key for the application
	/**
	 * Defaults to 3 unless set.
	 */
	protected int recaptchaAllowedFailedAttempts = 3;

	/**
	 * Creates the list, maps and vectors so the add methods work without any setter having been
	 * called.
	 */
	public ApplicationConfiguration() {
		contentDistributionUrls = new ArrayList<>();
		this.mapInstitutionIdToGuid = new HashMap<>();
		this.mapCollectionIdToUniqueFieldName = new HashMap<>();
		buyLinkParamName = new Vector<>();
		buyLinkParamSrcField = new Vector<>();
		buyLinkCollectionId = new Vector<>();
	}
	
	public boolean isRegistrationEnabled() {
		return registrationEnabled;
	}

	public void setRegistrationEnabled(boolean registrationEnabled) {
		this.registrationEnabled = registrationEnabled;
	}

	public boolean isAdsEnabled() {
		return adsEnabled;
	}

	public void setAdsEnabled(boolean adsEnabled) {
		this.adsEnabled = adsEnabled;
	}

	public boolean isSslEnabled() {
		return sslEnabled;
	}

	public void setSslEnabled(boolean sslEnabled) {
		this.sslEnabled = sslEnabled;
	}
	
	public boolean isRssEnabled() {
		return rssEnabled;
	}

	public void setRssEnabled(boolean rssEnabled) {
		this.rssEnabled = rssEnabled;
	}

	public boolean isAlternateSearchEnabled() {
		return alternateSearchEnabled;
	}

	public void setAlternateSearchEnabled(boolean alternateSearchEnabled) {
		this.alternateSearchEnabled = alternateSearchEnabled;
	}

	public boolean isLinkSearchEnabled() {
		return linkSearchEnabled;
	}

	public void setLinkSearchEnabled(boolean linkSearchEnabled) {
		this.linkSearchEnabled = linkSearchEnabled;
	}

	public List<String> getContentDistributionUrls() {
		return contentDistributionUrls;
	}
	
	public void setContentDistributionUrls(List<String> contentDistributionUrls) {
		this.contentDistributionUrls = contentDistributionUrls;
	}

	/**
	 * Null URLs are skipped; duplicates are kept because the target is a list.
	 */
	public void addContentDistributionUrl(String url) {
		// verify we have an Url
		if (url != null) {
			contentDistributionUrls.add(url);
		}
	}

	/**
	 * Ignores the pair if either value is null or empty; adding the same institution again
	 * overwrites its guid.
	 */
	public void addPublicContentRecipient(String institutionId, String guid) {
		// verify that we have an institutionId and a guid

		if (StringUtils.isNotEmpty(institutionId) &&
		    StringUtils.isNotEmpty(guid))
		{
			mapInstitutionIdToGuid.put(institutionId, guid);
		}
	}

	/**
	 * Returns the same map as getMapInstitutionIdToGuid, only as a raw Map.
	 */
	public Map getPublicContentRecipients()
	{
		return this.mapInstitutionIdToGuid;
	}

	/**
	 * True only when both values are non-empty and the stored guid for the institution equals the
	 * given one. For example, with A mapped to g1, (A, g1) gives true, while (A, g2) and (B, g1)
	 * give false.
	 */
	public boolean isKnowPublicContentRecipient(String institutionId, String guid)
	{
		// assume values don't match
		boolean knowRecipient = false;

		// verify that we have an institutionId and a guid
		if (StringUtils.isNotEmpty(institutionId) &&
		    StringUtils.isNotEmpty(guid) &&
		    (mapInstitutionIdToGuid.containsKey(institutionId)) &&
		    (StringUtils.equals(mapInstitutionIdToGuid.get(institutionId), guid)))
		{
			knowRecipient = true;
		}

		// return the comparison results
		return knowRecipient;
	}

	public Map<String, String> getMapInstitutionIdToGuid() {
		return mapInstitutionIdToGuid;
	}

	public void setMapInstitutionIdToGuid(Map<String, String> mapInstitutionIdToGuid) {
		this.mapInstitutionIdToGuid = mapInstitutionIdToGuid;
	}

	public void setMaintenanceGuid(String maintenanceGuid)
	{
		this.maintenanceGuid = maintenanceGuid;
	}

	public String getMaintenanceGuid()
	{
		return this.maintenanceGuid;
	}

	public String getFetchExternalPublicContentGuid() {
		return fetchExternalPublicContentGuid;
	}

	public String getPublishDistributedContentGuid() {
		return publishDistributedContentGuid;
	}

	public void setPublishDistributedContentGuid(
			String publishDistributedContentGuid) {
		this.publishDistributedContentGuid = publishDistributedContentGuid;
	}

	public void setFetchExternalPublicContentGuid(
			String fetchExternalPublicContentGuid) {
		this.fetchExternalPublicContentGuid = fetchExternalPublicContentGuid;
	}

	public boolean isPublicContentDistributor() {
		return publicContentDistributor;
	}

	public void setPublicContentDistributor(boolean publicContentDistributor) {
		this.publicContentDistributor = publicContentDistributor;
	}

	public Map<String, String> getMapCollectionIdToUniqueFieldName() {
		return mapCollectionIdToUniqueFieldName;
	}

	/**
	 * Null or empty values are ignored; an existing collection id has its field name overwritten.
	 */
	public void addCollectionIdToUniqueFieldNameMap(String collectionId, String fieldDisplayName) {
		// verify that we have values before we insert or update
		if (StringUtils.isNotEmpty(collectionId) && 
				StringUtils.isNotEmpty(fieldDisplayName)) {
			// insert or update the collectionId <=> fieldDisplayName for quick lookup
			mapCollectionIdToUniqueFieldName.put(collectionId, fieldDisplayName);
		}
	}

	public void setMapCollectionIdToUniqueFieldName(Map<String, String> mapCollectionIdToUniqueFieldName) {
		this.mapCollectionIdToUniqueFieldName = mapCollectionIdToUniqueFieldName;
	}

	public void setBuyLinkBaseUrl(String buyLinkBaseUrl) {
		this.buyLinkBaseUrl = buyLinkBaseUrl;
	}

	public String getBuyLinkBaseUrl() {
		return buyLinkBaseUrl;
	}

	public Vector<String> getBuyLinkParamName() {
		return buyLinkParamName;
	}
	
	/**
	 * Replaces the vector; if null is passed, a later addBuyLinkParamName throws a
	 * NullPointerException.
	 */
	public void setBuyLinkParamName(Vector<String> buyLinkParamName) {
		
		this.buyLinkParamName = buyLinkParamName;
	}

	/**
	 * Negative indexes and empty names are ignored. For example, with size 2 and index 4,
	 * setSize(5) adds null slots at 2 and 3, and then slot 4 is set; an index below the size just
	 * overwrites that slot.
	 */
	public void addBuyLinkParamName(int index, String buyLinkParamName) { 
		if ((index >= 0) && (StringUtils.isNotEmpty(buyLinkParamName))) {
			if (this.buyLinkParamName.size() <= index) {
				this.buyLinkParamName.setSize(index + 1);
			}
			this.buyLinkParamName.set(index, buyLinkParamName);
		}
	}

	public Vector<String> getBuyLinkParamSrcField() {
		return buyLinkParamSrcField;
	}

	public void setBuyLinkParamSrcField(Vector<String> buyLinkParamSrcField) {
		this.buyLinkParamSrcField = buyLinkParamSrcField;
	}

	/**
	 * Same growth rule as addBuyLinkParamName: the vector is padded with nulls up to the index,
	 * then that slot is set.
	 */
	public void addBuyLinkParamSrcField(int index, String buyLinkParamSrcField) {
		if ((index >= 0) && (StringUtils.isNotEmpty(buyLinkParamSrcField))) { 
			if (this.buyLinkParamSrcField.size() <= index) {
				this.buyLinkParamSrcField.setSize(index + 1);
			}
			this.buyLinkParamSrcField.set(index, buyLinkParamSrcField);
		}
	}

	public Vector<String> getBuyLinkCollectionId() {
		return buyLinkCollectionId;
	}

	public void setBuyLinkCollectionId(Vector<String> buyLinkCollectionId) {
		this.buyLinkCollectionId = buyLinkCollectionId;
	}

	/**
	 * Same growth rule as the other buy link add methods; negative indexes and empty ids are
	 * ignored.
	 */
	public void addBuyLinkCollectionId(int index, String buyLinkCollectionId) {
		if ((index >= 0) && (StringUtils.isNotEmpty(buyLinkCollectionId))) { 
			if (this.buyLinkCollectionId.size() <= index) {
				this.buyLinkCollectionId.setSize(index + 1);
			}
			this.buyLinkCollectionId.set(index, buyLinkCollectionId);
		}
	}

	public void setOaiRepositoryName(String oaiRepositoryName) {
		this.oaiRepositoryName = oaiRepositoryName;
	}

	public String getOaiRepositoryName() {
		return oaiRepositoryName;
	}

	public void setOaiRepositoryAdminEmail(String oaiRepositoryAdminEmail) {
		this.oaiRepositoryAdminEmail = oaiRepositoryAdminEmail;
	}

	public String getOaiRepositoryAdminEmail() {
		return oaiRepositoryAdminEmail;
	}

	public void setOaiAdditionalIdentifiers(String oaiAdditionalIdentifiers) {
		this.oaiAdditionalIdentifiers = oaiAdditionalIdentifiers;
	}

	public String getOaiAdditionalIdentifiers() {
		return oaiAdditionalIdentifiers;
	}

	public void setLinkSearchShowDelayMilliSec(int linkSearchShowDelayMilliSec) {
		this.linkSearchShowDelayMilliSec = linkSearchShowDelayMilliSec;
	}

	public int getLinkSearchShowDelayMilliSec() {
		return linkSearchShowDelayMilliSec;
	}

	public void setLinkSearchHideDelayMilliSec(int linkSearchHideDelayMilliSec) {
		this.linkSearchHideDelayMilliSec = linkSearchHideDelayMilliSec;
	}

	public int getLinkSearchHideDelayMilliSec() {
		return linkSearchHideDelayMilliSec;
	}

	public void setLinkSearchExcludedFields(String linkSearchExcludedFields) {
		// Strips every single quote, so 'title','date' is stored as title,date; a null argument
		// throws a NullPointerException.
		this.linkSearchExcludedFields = linkSearchExcludedFields.replace("'", "");

	}


	public String getLinkSearchExcludedFields() {
		return linkSearchExcludedFields;
	}

	public boolean isValidateRequestBeforeExport() {
		return validateRequestBeforeExport;
	}

	/**
	 * Returns null when the collection has no entry; the same holds for the two lookups below.
	 */
	public String getMetaDescription(String collectionId) {
		return metaDescription.get(collectionId);
	}

	public String getMetaKeywords(String collectionId) {
		return metaKeywords.get(collectionId);
	}

	public String getThumbnailFacetLabel(String collectionId) {
		return thumbnailFacetLabel.get(collectionId);
	}

	/**
	 * This and the two getters below return the live maps, so callers' edits change this
	 * configuration.
	 */
	public Map<String, String> getMetaDescription() {
		return metaDescription;
	}

	public Map<String, String> getMetaKeywords() {
		return metaKeywords;
	}

	public Map<String, String> getThumbnailFacetLabel() {
		return thumbnailFacetLabel;
	}

	public void setMetaKeywords(Map<String, String> metaKeywords) {
		this.metaKeywords = metaKeywords;
	}

	public void setMetaDescription(Map<String, String> metaDescription) {
		this.metaDescription = metaDescription;
	}

	/**
	 * Puts without any empty check, overwriting a previous label for the same collection; the same
	 * applies to the two add methods below.
	 */
	public void addThumbnailFacetLabel(String collectionId, String label) {
		this.thumbnailFacetLabel.put(collectionId, label);
	}

	public void addMetaKeywords(String collectionId, String keywords) {
		this.metaKeywords.put(collectionId, keywords);
	}

	public void addMetaDescription(String collectionId, String description) {
		this.metaDescription.put(collectionId, description);
	}

	public void setThumbnailFacetLabel(Map<String, String> thumbnailFacetLabel) {
		this.thumbnailFacetLabel = thumbnailFacetLabel;
	}

	public void setValidateRequestBeforeExport(boolean validateRequestBeforeExport) {
		this.validateRequestBeforeExport = validateRequestBeforeExport;
	}

	public void setAnalyticsEnabled(boolean analyticsEnabled) {
		this.analyticsEnabled = analyticsEnabled;
	}

	public boolean getAnalyticsEnabled() {
		return analyticsEnabled;
	}

	public int getValidateExportSize() {
		return validateExportSize;
	}

	public void setValidateExportSize(int validateExportSize) {
		this.validateExportSize = validateExportSize;
	}

	public int getValidateExportInterval() {
		return validateExportInterval;
	}

	public void setValidateExportInterval(int validateExportInterval) {
		this.validateExportInterval = validateExportInterval;
	}

	public boolean isValidateExportByIP() {
		return validateExportByIP;
	}

	public void setValidateExportByIP(boolean validateExportByIP) {
		this.validateExportByIP = validateExportByIP;
	}

	public String getRecaptchaPublicKey() {
		return recaptchaPublicKey;
	}

	public void setRecaptchaPublicKey(String recaptchaPublicKey) {
		this.recaptchaPublicKey = recaptchaPublicKey;
	}

	public String getRecaptchaPrivateKey() {
		return recaptchaPrivateKey;
	}

	public void setRecaptchaPrivateKey(String recaptchaPrivateKey) {
		this.recaptchaPrivateKey = recaptchaPrivateKey;
	}
	
	public int getRecaptchaAllowedFailedAttempts() {
	  return recaptchaAllowedFailedAttempts;
  }

	public void setRecaptchaAllowedFailedAttempts(int allowedFailedAttempts) {
	  this.recaptchaAllowedFailedAttempts = allowedFailedAttempts;
  }

}
