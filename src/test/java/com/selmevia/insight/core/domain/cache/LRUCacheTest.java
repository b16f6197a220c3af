/*
 * Checks the eviction order, the unbounded constructor, single-key removal and purge.
 */
package com.selmevia.insight.core.domain.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LRUCacheTest {

	@Test
	public void dropsTheLeastRecentlyUsedEntryAndGetMakesAnEntryRecent() {
		LRUCache cache = new LRUCache(2);
		cache.put("a", "A");
		cache.put("b", "B");
		// Reading a makes b the least recently used, so putting c drops b and keeps a, and the
		// size stays at the maximum of 2.
		cache.get("a");
		cache.put("c", "C");

		assertNull(cache.get("b"));
		assertEquals("A", cache.get("a"));
		assertEquals("C", cache.get("c"));
		assertEquals(2, cache.size());
	}

	@Test
	public void removeDropsOneKeyAndPurgeEmptiesIt() {
		// The no-argument cache is unbounded, so nothing is evicted here.
		LRUCache cache = new LRUCache();
		cache.put("a", "A");
		cache.put("b", "B");

		cache.remove("a");
		assertNull(cache.get("a"));
		assertEquals("B", cache.get("b"));

		cache.purge();
		assertEquals(0, cache.size());
	}

}
