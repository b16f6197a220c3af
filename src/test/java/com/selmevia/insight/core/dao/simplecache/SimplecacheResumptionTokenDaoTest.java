/*
 * Checks that the token cache, used through ResumptionTokenDao, reports a token string as
 * available until it is saved, then returns the same object for it and null for a string never
 * saved.
 */
package com.selmevia.insight.core.dao.simplecache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selmevia.insight.core.dao.ResumptionTokenDao;
import com.selmevia.insight.core.domain.ResumptionToken;

import org.junit.Test;

public class SimplecacheResumptionTokenDaoTest {

   @Test
   public void savesAndFindsTokensByTheirTokenString() throws Exception {
      SimplecacheResumptionTokenDao cache = new SimplecacheResumptionTokenDao();
      // The maximum is set before initialize, the order the other cache tests also use.
      cache.setMaximumResumptionTokenCache(10);
      cache.initialize();
      ResumptionTokenDao dao = cache;
      ResumptionToken token = new ResumptionToken();
      token.setResumptionToken("t1");

      assertTrue(dao.isResumptionTokenAvailable("t1"));
      dao.saveResumptionToken(token);
      assertSame(token, dao.getResumptionToken("t1"));
      assertFalse(dao.isResumptionTokenAvailable("t1"));
      assertNull(dao.getResumptionToken("t2"));
   }

}
