/*
 * Delegates every operation to one access-ordered LinkedHashMap while holding the cache's lock,
 * and evicts inside put through the map's removeEldestEntry hook.
 */
package com.selmevia.insight.core.domain.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache that holds at most a maximum number of entries and drops the least recently used one
 * to make room. Both get and put count as a use. Its methods are synchronized, so callers may
 * share one cache.
 */
public class LRUCache {

	protected int maximum;
	protected LinkedHashMap<Object, Object> entries;

	/**
	 * A cache with no bound.
	 */
	public LRUCache() {
		// The size can never exceed Integer.MAX_VALUE, so the eviction check never fires.
		this(Integer.MAX_VALUE);
	}

	public LRUCache(int maximum) {
		this.maximum = maximum;
		// The true argument orders entries by access, so the eldest entry is the least recently
		// used.
		this.entries = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
			@Override
			protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
				// Checked after each insert; with maximum 2, a third distinct key makes the size 3
				// and the eldest entry goes.
				return size() > LRUCache.this.maximum;
			}
		};
	}

	/**
	 * Returns null when nothing is held under the key.
	 */
	public synchronized Object get(Object key) {
		// Synchronized although it only reads, because in access order a hit moves the entry and
		// so changes the map.
		return entries.get(key);
	}

	public synchronized void put(Object key, Object value) {
		entries.put(key, value);
	}

	public synchronized void remove(Object key) {
		entries.remove(key);
	}

	public synchronized int size() {
		return entries.size();
	}

	/**
	 * Drops every entry.
	 */
	public synchronized void purge() {
		entries.clear();
	}

}
