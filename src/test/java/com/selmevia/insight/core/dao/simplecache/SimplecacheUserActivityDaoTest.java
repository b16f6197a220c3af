/*
 * Checks the user-activity cache's two indexes, by user id and by IP address, both through
 * UserActivityDao and through the package-visible index fields. The helpers build plain users and
 * activities, and initialized sets the maximum before calling initialize. The tests cover lookup
 * by each key, storage under only the keys an activity has, and a maintenance cycle that empties
 * both indexes and rebuilds them with a new maximum.
 */
package com.selmevia.insight.core.dao.simplecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selmevia.insight.core.dao.UserActivityDao;
import com.selmevia.insight.core.domain.Authenticable;
import com.selmevia.insight.core.domain.DomainUser;
import com.selmevia.insight.core.domain.User;
import com.selmevia.insight.core.domain.UserActivity;
import com.selmevia.insight.core.domain.logic.Maintainable;

import org.junit.Test;

public class SimplecacheUserActivityDaoTest {

   private UserActivity activity(User user, String ipAddress) {
      UserActivity activity = new UserActivity();
      activity.setUser(user);
      activity.setIpAddress(ipAddress);
      return activity;
   }

   private User user(int id) {
      User user = new User();
      user.setId(id);
      return user;
   }

   private SimplecacheUserActivityDao initialized(int maximum) throws Exception {
      SimplecacheUserActivityDao dao = new SimplecacheUserActivityDao();
      dao.setMaximumUserActivityCache(maximum);
      dao.initialize();
      return dao;
   }

   @Test
   public void findsAnActivityOfADomainUserByItsIdAndByItsAddress() throws Exception {
      UserActivityDao dao = initialized(10);
      DomainUser user = new DomainUser();
      user.setId(7);
      user.setAuthenticatorType("ldap");
      user.setDomainAuthenticationRequired(true);
      UserActivity activity = activity(user, "127.0.0.1");

      dao.saveUserActivity(activity);

      assertSame(activity, dao.getUserActivity(7));
      assertSame(activity, dao.getUserActivity("127.0.0.1"));
      assertFalse(dao.isUserActivityAvailable(7));
      assertFalse(dao.isUserActivityAvailable("127.0.0.1"));
      // The stored user comes back as the same DomainUser, so it can be cast to Authenticable and
      // still carries its authenticator settings.
      Authenticable authenticable = (Authenticable)dao.getUserActivity(7).getUser();
      assertEquals("ldap", authenticable.getAuthenticatorType());
      assertTrue(authenticable.isDomainAuthenticationRequired());
   }

   @Test
   public void storesAnActivityOnlyUnderTheKeysItHas() throws Exception {
      SimplecacheUserActivityDao dao = initialized(10);

      dao.saveUserActivity(activity(null, "127.0.0.2"));
      // A null user leaves the activity out of the id index, so only the IP index grows.
      assertEquals(0, dao.userActivityCache.size());
      assertEquals(1, dao.userActivityByIpCache.size());

      // A null address adds to the id index only, so the IP index still holds one entry.
      dao.saveUserActivity(activity(user(3), null));
      assertEquals(1, dao.userActivityCache.size());
      assertEquals(1, dao.userActivityByIpCache.size());
      assertFalse(dao.isUserActivityAvailable(3));
   }

   @Test
   public void maintenanceEmptiesBothIndexesAndRebuildsWithTheNewMaximum() throws Exception {
      SimplecacheUserActivityDao dao = initialized(10);
      dao.saveUserActivity(activity(user(1), "127.0.0.1"));
      Maintainable maintainable = dao;

      maintainable.startMaintenance();
      // startMaintenance on its own already empties both indexes, before endMaintenance runs.
      assertTrue(dao.isUserActivityAvailable(1));
      assertTrue(dao.isUserActivityAvailable("127.0.0.1"));

      dao.setMaximumUserActivityCache(2);
      maintainable.endMaintenance();
      // With the new maximum of 2, the third save pushes out id 1, the oldest, while id 3 stays
      // held.
      for (int id = 1; id <= 3; id++) {
         dao.saveUserActivity(activity(user(id), null));
      }
      assertTrue(dao.isUserActivityAvailable(1));
      assertFalse(dao.isUserActivityAvailable(3));
   }

}
