/*
 * Callers call startMaintenance before endMaintenance; the cache tests change settings between the
 * two calls.
 */
package com.selmevia.insight.core.domain.logic;

/**
 * Something that is taken down and built again during a maintenance cycle.
 */
public interface Maintainable {

	public void startMaintenance() throws Exception;

	public void endMaintenance() throws Exception;

}
