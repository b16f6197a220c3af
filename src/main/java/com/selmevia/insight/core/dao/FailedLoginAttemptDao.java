/*
 * Declares the name-keyed operations of a failed-login store; callers save an attempt and later
 * look it up, check it or remove it under the same user name.
 */
package com.selmevia.insight.core.dao;

import com.selmevia.insight.core.domain.FailedLoginAttempt;

import org.springframework.dao.DataAccessException;

/**
 * Keeps FailedLoginAttempt(s) by user name.
 */
public interface FailedLoginAttemptDao {

   /**
    * The tests expect null once the attempt has been removed.
    */
   public FailedLoginAttempt getFailedLoginAttempt(String userName) throws DataAccessException;

   public void saveFailedLoginAttempt(FailedLoginAttempt attempt) throws DataAccessException;

   public void removeFailedLoginAttempt(String userName) throws DataAccessException;

   /**
    * True when no attempt is held under the name.
    */
   public boolean isFailedLoginAttemptAvailable(String userName) throws DataAccessException;

}
