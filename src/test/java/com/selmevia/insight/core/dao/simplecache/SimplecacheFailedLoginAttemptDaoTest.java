/*
 * Checks the failed-login cache through FailedLoginAttemptDao: a name is available until an
 * attempt is saved under it, and available again after removal. A second test fixes how initialize
 * treats entries saved before and after it.
 */
package com.selmevia.insight.core.dao.simplecache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selmevia.insight.core.dao.FailedLoginAttemptDao;
import com.selmevia.insight.core.domain.FailedLoginAttempt;

import org.junit.Test;

public class SimplecacheFailedLoginAttemptDaoTest {

   private FailedLoginAttempt attempt(String userName) {
      FailedLoginAttempt attempt = new FailedLoginAttempt();
      attempt.setUserName(userName);
      return attempt;
   }

   @Test
   public void savesFindsAndRemovesAttemptsByUserName() throws Exception {
      SimplecacheFailedLoginAttemptDao cache = new SimplecacheFailedLoginAttemptDao();
      cache.setMaximumFailedLoginAttemptCache(10);
      cache.initialize();
      FailedLoginAttemptDao dao = cache;
      FailedLoginAttempt attempt = attempt("ann");

      assertTrue(dao.isFailedLoginAttemptAvailable("ann"));
      dao.saveFailedLoginAttempt(attempt);
      // assertSame requires the very object that was saved to come back.
      assertSame(attempt, dao.getFailedLoginAttempt("ann"));
      assertFalse(dao.isFailedLoginAttemptAvailable("ann"));

      dao.removeFailedLoginAttempt("ann");
      assertNull(dao.getFailedLoginAttempt("ann"));
      assertTrue(dao.isFailedLoginAttemptAvailable("ann"));
   }

   @Test
   public void initializeReplacesThePlaceholderOnlyOncePerCycle() throws Exception {
      SimplecacheFailedLoginAttemptDao dao = new SimplecacheFailedLoginAttemptDao();
      // Saving before initialize is accepted, but the first initialize discards that entry.
      dao.saveFailedLoginAttempt(attempt("early"));
      dao.initialize();
      assertNull(dao.getFailedLoginAttempt("early"));

      dao.saveFailedLoginAttempt(attempt("ann"));
      // A second initialize keeps what was saved since the first one, so ann stays held.
      dao.initialize();
      assertFalse(dao.isFailedLoginAttemptAvailable("ann"));
   }

}
