/*
 * Keeps resumption tokens in memory, keyed by their token string, and also holds a page size with
 * a getter and setter. Reads and saves go straight to one LRUCache. initialize() replaces that
 * cache once with one sized by the configured maximum, guarded by the initialized flag.
 * startMaintenance purges and clears the flag, and endMaintenance calls initialize so a fresh
 * cache, with any newly set maximum, is built.
 */
package com.selmevia.insight.core.dao.simplecache;

import com.selmevia.insight.core.dao.ResumptionTokenDao;
import com.selmevia.insight.core.domain.ResumptionToken;
import com.selmevia.insight.core.domain.cache.LRUCache;
import com.selmevia.insight.core.domain.logic.Maintainable;

import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;

/**
 * A cache for holding ResumptionTokens(s).
 */
public class SimplecacheResumptionTokenDao implements Maintainable, ResumptionTokenDao {

   protected int maximumResumptionTokenCache = 5000;
   /**
    * Unsized cache in use until initialize() runs; entries stored in it are dropped when it is
    * replaced.
    */
   protected LRUCache resumptionTokensCache = new LRUCache();
   private boolean initialized = false;

   /**
    * Defaults to 50; the cache methods here never read it.
    */
   public int resultPageSize = 50;

   protected Log log = LogFactory.getLog(getClass());

   public void setMaximumResumptionTokenCache(int maximumResumptionTokenCache) {
      this.maximumResumptionTokenCache = maximumResumptionTokenCache;
   }

   public void setResultPageSize(int resultPageSize) {
      this.resultPageSize = resultPageSize;
   }

   public int getResultPageSize() {
      return resultPageSize;
   }

   public ResumptionToken getResumptionToken(String token) throws DataAccessException {

      return (ResumptionToken)resumptionTokensCache.get(token);

   }

   public void saveResumptionToken(ResumptionToken resumptionToken) throws DataAccessException {
      // The token's own string is the key, so saving a token with an existing string overwrites
      // the stored object; a null token throws a NullPointerException.
      resumptionTokensCache.put(resumptionToken.getResumptionToken(), resumptionToken);
   }

   /**
    * True when no token is cached under the string, that is, when the string is free.
    */
   public boolean isResumptionTokenAvailable(String token) throws DataAccessException {

      if (resumptionTokensCache.get(token) == null) {
         return true;
      } else {
         return false;
      }
   }


   /**
    * Synchronized so concurrent first calls build only one cache.
    */
   public synchronized  void initialize() throws SQLException {

      if (!initialized) {
         log.debug("initializing ResumptionToken(s)");
         
         initializeResumptionTokens();

         initialized = true;
      }

   }

   private void initializeResumptionTokens() throws SQLException, ClassCastException  {

			log.debug("Creating new resumption tokens cache");

			// Uses the maximum as it stands now; later setter calls wait for the next maintenance
			// cycle.
			resumptionTokensCache = new LRUCache(maximumResumptionTokenCache);

			log.debug("Completed resumption tokens cache: " + resumptionTokensCache.size());

   }

   /**
    * @see com.selmevia.insight.core.domain.logic.Maintainable#startMaintenance
    */
   public void startMaintenance() throws Exception {

      // Clearing the flag after the purge is what lets endMaintenance rebuild the cache.
      resumptionTokensCache.purge();

      initialized = false;
   }

   /**
    * @see com.selmevia.insight.core.domain.logic.Maintainable#endMaintenance
    */
   public void endMaintenance() throws Exception {
      initialize();
   }

}
