/*
 * Fills an ApplicationConfiguration and prints two of its lookups. Then, for each of the three
 * caches, it sets a maximum of 2, initializes, saves three entries through the DAO interface and
 * prints which entries are held. The user-activity cache then runs one maintenance cycle with a
 * maximum of 3 and is filled again. Each cache is set up and maintained through its own class but
 * used through its interface.
 */
import com.selmevia.insight.core.dao.FailedLoginAttemptDao;
import com.selmevia.insight.core.dao.ResumptionTokenDao;
import com.selmevia.insight.core.dao.UserActivityDao;
import com.selmevia.insight.core.dao.simplecache.SimplecacheFailedLoginAttemptDao;
import com.selmevia.insight.core.dao.simplecache.SimplecacheResumptionTokenDao;
import com.selmevia.insight.core.dao.simplecache.SimplecacheUserActivityDao;
import com.selmevia.insight.core.domain.ActionResponse;
import com.selmevia.insight.core.domain.ApplicationConfiguration;
import com.selmevia.insight.core.domain.DomainUser;
import com.selmevia.insight.core.domain.FailedLoginAttempt;
import com.selmevia.insight.core.domain.ResumptionToken;
import com.selmevia.insight.core.domain.UserActivity;

/**
 * Does the application's part: fills the settings, sets up the three caches, uses them through
 * their interfaces and runs one maintenance cycle.
 */
public class Example {

   public static void main(String[] args) throws Exception {

      ApplicationConfiguration configuration = new ApplicationConfiguration();
      configuration.addPublicContentRecipient("inst-1", "guid-1");
      configuration.addPublicContentRecipient("inst-2", "guid-2");
      // True here, since the pair was added with this exact guid; ApplicationConfigurationTest
      // shows that another guid gives false.
      System.out.println("inst-1 with guid-1 is a known recipient: "
            + configuration.isKnowPublicContentRecipient("inst-1", "guid-1"));
      configuration.setLinkSearchExcludedFields("'title','date'");
      // Prints title,date, because the setter drops every single quote, as
      // ApplicationConfigurationTest expects.
      System.out.println("link-search excluded fields: " + configuration.getLinkSearchExcludedFields());

      SimplecacheFailedLoginAttemptDao failedLoginCache = new SimplecacheFailedLoginAttemptDao();
      failedLoginCache.setMaximumFailedLoginAttemptCache(2);
      // The maximum is set before initialize, in the same order every cache test uses;
      // SimplecacheFailedLoginAttemptDaoTest shows that the first initialize discards anything
      // saved before it.
      failedLoginCache.initialize();
      FailedLoginAttemptDao failedLogins = failedLoginCache;
      for (String name : new String[] { "ann", "bob", "cy" }) {
         FailedLoginAttempt attempt = new FailedLoginAttempt();
         attempt.setUserName(name);
         failedLogins.saveFailedLoginAttempt(attempt);
      }
      // Each check is negated because available means nothing is held under the name, so true here
      // reads as held.
      System.out.println("failed logins held: ann " + !failedLogins.isFailedLoginAttemptAvailable("ann")
            + ", bob " + !failedLogins.isFailedLoginAttemptAvailable("bob")
            + ", cy " + !failedLogins.isFailedLoginAttemptAvailable("cy"));

      SimplecacheResumptionTokenDao tokenCache = new SimplecacheResumptionTokenDao();
      tokenCache.setMaximumResumptionTokenCache(2);
      tokenCache.initialize();
      ResumptionTokenDao tokens = tokenCache;
      for (String value : new String[] { "t1", "t2", "t3" }) {
         ResumptionToken token = new ResumptionToken();
         token.setResumptionToken(value);
         tokens.saveResumptionToken(token);
      }
      // getResumptionToken returns null for a string not held, so the != null test reads as held.
      System.out.println("tokens held: t1 " + (tokens.getResumptionToken("t1") != null)
            + ", t2 " + (tokens.getResumptionToken("t2") != null)
            + ", t3 " + (tokens.getResumptionToken("t3") != null));

      SimplecacheUserActivityDao activityCache = new SimplecacheUserActivityDao();
      activityCache.setMaximumUserActivityCache(2);
      activityCache.initialize();
      UserActivityDao activities = activityCache;
      for (int id = 1; id <= 3; id++) {
         DomainUser user = new DomainUser();
         user.setId(id);
         user.setAuthenticatorType("ldap");
         UserActivity activity = new UserActivity();
         activity.setUser(user);
         activity.setIpAddress(id == 3 ? "127.0.0.1" : "127.0.0." + (id + 1));
         activities.saveUserActivity(activity);
      }
      System.out.println("user activities held: 1 " + !activities.isUserActivityAvailable(1)
            + ", 2 " + !activities.isUserActivityAvailable(2)
            + ", 3 " + !activities.isUserActivityAvailable(3));
      UserActivity byId = activities.getUserActivity(3);
      System.out.println("activity of user 3 comes from " + byId.getIpAddress() + ", authenticated by "
            + ((DomainUser)byId.getUser()).getAuthenticatorType());
      System.out.println("activity at 127.0.0.1 is user " + activities.getUserActivity("127.0.0.1").getUser().getId());

      // startMaintenance empties both indexes, as SimplecacheUserActivityDaoTest checks, so the
      // print after endMaintenance shows false for user 3; the new maximum is set between start
      // and end.
      activityCache.startMaintenance();
      activityCache.setMaximumUserActivityCache(3);
      activityCache.endMaintenance();
      System.out.println("after maintenance, user 3 held: " + !activities.isUserActivityAvailable(3));
      for (int id = 1; id <= 4; id++) {
         DomainUser user = new DomainUser();
         user.setId(id);
         UserActivity activity = new UserActivity();
         activity.setUser(user);
         // These activities have no IP address, so they go only into the by-id index; four saves
         // exceed the maximum of 3 by one.
         activities.saveUserActivity(activity);
      }
      System.out.println("after saving users 1 to 4 with maximum 3: 1 " + !activities.isUserActivityAvailable(1)
            + ", 2 " + !activities.isUserActivityAvailable(2)
            + ", 3 " + !activities.isUserActivityAvailable(3)
            + ", 4 " + !activities.isUserActivityAvailable(4));

      System.out.println("code of " + ActionResponse.Status.FAILED + ": " + ActionResponse.Status.FAILED.getCode());
   }

}
