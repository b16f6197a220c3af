/*
 * Checks that ApplicationConfiguration's add methods skip empty or null input instead of storing
 * it, and that recipients match only by id together with the exact guid.
 */
package com.selmevia.insight.core.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ApplicationConfigurationTest {

	/**
	 * JUnit 4 builds a new test instance for each test method, so every test starts with an empty
	 * configuration.
	 */
	private ApplicationConfiguration configuration = new ApplicationConfiguration();

	@Test
	public void recognisesAnAddedRecipientOnlyWithItsOwnGuid() {
		configuration.addPublicContentRecipient("inst-1", "guid-1");

		assertTrue(configuration.isKnowPublicContentRecipient("inst-1", "guid-1"));
		assertFalse(configuration.isKnowPublicContentRecipient("inst-1", "guid-2"));
	}

	@Test
	public void ignoresRecipientsWithoutIdOrGuidAndMatchesTheGuidExactly() {
		// The empty id and the null guid are both skipped, so only the third call adds a
		// recipient.
		configuration.addPublicContentRecipient("", "guid-1");
		configuration.addPublicContentRecipient("inst-2", null);
		configuration.addPublicContentRecipient("inst-1", "guid-1");

		assertEquals(1, configuration.getPublicContentRecipients().size());
		// An uppercase guid and an empty guid both fail to match.
		assertFalse(configuration.isKnowPublicContentRecipient("inst-1", "GUID-1"));
		assertFalse(configuration.isKnowPublicContentRecipient("inst-1", ""));
	}

	@Test
	public void buyLinkVectorGrowsToTheIndexWithNullGapsAndIgnoresBadInput() {
		configuration.addBuyLinkParamName(0, "id");
		// Index 3 makes the list size 4, with null at 1 and 2; index -1 and the empty name at 1
		// are ignored, so slot 1 stays null.
		configuration.addBuyLinkParamName(3, "isbn");
		configuration.addBuyLinkParamName(-1, "lost");
		configuration.addBuyLinkParamName(1, "");

		assertEquals(Arrays.asList("id", null, null, "isbn"), configuration.getBuyLinkParamName());
	}

	@Test
	public void excludedFieldsLoseEverySingleQuote() {
		configuration.setLinkSearchExcludedFields("'title','date'");

		assertEquals("title,date", configuration.getLinkSearchExcludedFields());
	}

	@Test
	public void skipsNullUrlsAndEmptyCollectionMappings() {
		configuration.addContentDistributionUrl(null);
		configuration.addContentDistributionUrl("http://localhost/feed");
		configuration.addCollectionIdToUniqueFieldNameMap("", "Title");
		// A mapping with an empty id or an empty field name is skipped, like the null URL above.
		configuration.addCollectionIdToUniqueFieldNameMap("col-1", "");
		configuration.addCollectionIdToUniqueFieldNameMap("col-2", "Title");

		assertEquals(Arrays.asList("http://localhost/feed"), configuration.getContentDistributionUrls());
		assertEquals(1, configuration.getMapCollectionIdToUniqueFieldName().size());
		assertEquals("Title", configuration.getMapCollectionIdToUniqueFieldName().get("col-2"));
	}

}
