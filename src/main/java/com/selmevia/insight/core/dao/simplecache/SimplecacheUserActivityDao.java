/*
 * Keeps user activity in memory under two keys at once: the user's id in one LRUCache and the IP
 * address in a second. A save writes the same activity object into whichever caches it has a key
 * for, and each lookup reads only its own cache. initialize() replaces both caches once with ones
 * sized by the shared maximum. startMaintenance purges both and clears the flag, so that
 * endMaintenance rebuilds them.
 */
package com.selmevia.insight.core.dao.simplecache;

import com.selmevia.insight.core.dao.UserActivityDao;
import com.selmevia.insight.core.domain.UserActivity;
import com.selmevia.insight.core.domain.cache.LRUCache;
import com.selmevia.insight.core.domain.logic.Maintainable;

import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;

/**
 * A cache for holding User Activity(s).
 */
public class SimplecacheUserActivityDao implements Maintainable, UserActivityDao {

   protected int maximumUserActivityCache = 5000;
   protected LRUCache userActivityCache = new LRUCache();
   /**
    * Second index over the same activity objects, keyed by IP address instead of user id.
    */
   protected LRUCache userActivityByIpCache = new LRUCache();
   private boolean initialized = false;

   protected Log log = LogFactory.getLog(getClass());

   public void setMaximumUserActivityCache(int maximumUserActivityCache) {
      this.maximumUserActivityCache = maximumUserActivityCache;
   }

   public UserActivity getUserActivity(int userId) throws DataAccessException {

      // The int id is autoboxed to an Integer key, matching how saveUserActivity stores it.
      return (UserActivity)userActivityCache.get(userId);

   }

   public UserActivity getUserActivity(String ip) throws DataAccessException {

      return (UserActivity)userActivityByIpCache.get(ip);

   }

   /**
    * An activity with a user but no IP lands only in the id cache, and one with an IP but no user
    * lands only in the IP cache; one with neither is not stored at all.
    */
   public void saveUserActivity(UserActivity activity) throws DataAccessException {

      if(activity.getUser() != null) {
         userActivityCache.put(activity.getUser().getId(), activity);
      }

      if(activity.getIpAddress() != null) {
         userActivityByIpCache.put(activity.getIpAddress(), activity);
      }

   }

   /**
    * True when no activity is cached for the id, meaning none has been recorded.
    */
   public boolean isUserActivityAvailable(int userId) throws DataAccessException {

      if (userActivityCache.get(userId) == null) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Checks only the IP cache, so an activity saved under a user id alone is not seen here.
    */
   public boolean isUserActivityAvailable(String ipAddress)  throws DataAccessException {

      if (userActivityByIpCache.get(ipAddress) == null) {
         return true;
      } else {
         return false;
      }
   }


   public synchronized  void initialize() throws SQLException {

      if (!initialized) {
         log.debug("initializing UserActivity(s)");

         initializeUserActivities();

         initialized = true;
      }

   }

   private void initializeUserActivities() throws SQLException, ClassCastException  {

      log.debug("Creating new user activity cache");

      // Both caches get the same maximum, so each can hold that many entries independently.
      userActivityCache = new LRUCache(maximumUserActivityCache);
      userActivityByIpCache = new LRUCache(maximumUserActivityCache);

      // Only the id cache's size is logged.
      log.debug("Completed user activity cache: " + userActivityCache.size());

   }

   /**
    * @see com.selmevia.insight.core.domain.logic.Maintainable#startMaintenance
    */
   public void startMaintenance() throws Exception {

      // Both caches are purged so the two indexes stay in step before the rebuild.
      userActivityCache.purge();
      userActivityByIpCache.purge();

      initialized = false;
   }

   /**
    * @see com.selmevia.insight.core.domain.logic.Maintainable#endMaintenance
    */
   public void endMaintenance() throws Exception {
      initialize();
   }

}
