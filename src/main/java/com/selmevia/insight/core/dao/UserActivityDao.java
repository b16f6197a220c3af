/*
 * Declares a store that finds one activity by either of two keys, the user id or the IP address;
 * both availability checks are true when nothing is held.
 */
package com.selmevia.insight.core.dao;

import com.selmevia.insight.core.domain.UserActivity;

import org.springframework.dao.DataAccessException;

/**
 * Keeps UserActivity(s) by user id and by IP address.
 */
public interface UserActivityDao {

   public UserActivity getUserActivity(int userId) throws DataAccessException;

   public UserActivity getUserActivity(String ip) throws DataAccessException;

   /**
    * The tests expect the activity stored only under the keys it has, so a null user leaves it out
    * of the id index.
    */
   public void saveUserActivity(UserActivity activity) throws DataAccessException;

   /**
    * True when no activity is held for the id.
    */
   public boolean isUserActivityAvailable(int userId) throws DataAccessException;

   /**
    * True when no activity is held for the IP address.
    */
   public boolean isUserActivityAvailable(String ipAddress) throws DataAccessException;

}
