/*
 * Keeps failed login attempts in memory, keyed by user name. Lookups, saves and removals all go
 * straight to one LRUCache. initialize() swaps in a cache built with the configured maximum, and
 * the initialized flag makes sure it does so only once. A maintenance cycle purges the cache and
 * clears the flag in startMaintenance, then endMaintenance runs initialize again. So a maximum set
 * through the setter only takes effect at the first initialize or after such a cycle.
 */
package com.selmevia.insight.core.dao.simplecache;

import com.selmevia.insight.core.dao.FailedLoginAttemptDao;
import com.selmevia.insight.core.domain.FailedLoginAttempt;
import com.selmevia.insight.core.domain.cache.LRUCache;
import com.selmevia.insight.core.domain.logic.Maintainable;

import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;

/**
 * A cache for holding FailedLoginAttempt(s).
 */
public class SimplecacheFailedLoginAttemptDao implements Maintainable, FailedLoginAttemptDao {

   protected int maximumFailedLoginAttemptCache = 5000;
   /**
    * Unsized cache used until initialize() replaces it; saves made before then are lost when it is
    * swapped out.
    */
   protected LRUCache failedLoginAttemptCache = new LRUCache();
   private boolean initialized = false;

   protected Log log = LogFactory.getLog(getClass());
   public void setMaximumFailedLoginAttemptCache(int maximumFailedLoginAttemptCache) {
      this.maximumFailedLoginAttemptCache = maximumFailedLoginAttemptCache;
   }

   public FailedLoginAttempt getFailedLoginAttempt(String userName) throws DataAccessException {

      return (FailedLoginAttempt)failedLoginAttemptCache.get(userName);

   }

   /**
    * Keyed by the attempt's user name, so a later save for the same name replaces the earlier
    * entry; a null attempt fails with a NullPointerException.
    */
   public void saveFailedLoginAttempt(FailedLoginAttempt attempt) throws DataAccessException {
      failedLoginAttemptCache.put(attempt.getUserName(), attempt);
   }

   public void removeFailedLoginAttempt(String userName) throws DataAccessException {
      failedLoginAttemptCache.remove(userName);
   }

   /**
    * Returns true when nothing is cached for the name, so true means no failed attempt is
    * recorded.
    */
   public boolean isFailedLoginAttemptAvailable(String userName) throws DataAccessException {

      if (failedLoginAttemptCache.get(userName) == null) {
         return true;
      } else {
         return false;
      }
   }


   /**
    * Synchronized so that two concurrent first calls cannot both build a new cache.
    */
   public synchronized  void initialize() throws SQLException {

      if (!initialized) {
         log.debug("initializing FailedLoginAttempt(s)");
         
         initializeFailedLoginAttempts();

         initialized = true;
      }

   }

   private void initializeFailedLoginAttempts() throws SQLException, ClassCastException  {

      log.debug("Creating new failed login attempts cache");

      // The maximum is read at this moment, so changing it later needs another maintenance cycle.
      failedLoginAttemptCache = new LRUCache(maximumFailedLoginAttemptCache);

      log.debug("Completed failed login attempts cache: " + failedLoginAttemptCache.size());

   }


   /**
    * @see com.selmevia.insight.core.domain.logic.Maintainable#startMaintenance
    */
   public void startMaintenance() throws Exception {

      // Purging and clearing the flag lets endMaintenance build a fresh cache; anything saved in
      // between is discarded by that rebuild.
      failedLoginAttemptCache.purge();

      initialized = false;
   }

   /**
    * @see com.selmevia.insight.core.domain.logic.Maintainable#endMaintenance
    */
   public void endMaintenance() throws Exception {
      initialize();
   }

}
