/*
 * Declares a store that callers save a ResumptionToken into and later look up by its token string.
 */
package com.selmevia.insight.core.dao;

import com.selmevia.insight.core.domain.ResumptionToken;

import org.springframework.dao.DataAccessException;

/**
 * Keeps ResumptionToken(s) by their token string.
 */
public interface ResumptionTokenDao {

   /**
    * The tests expect null for a token string never saved.
    */
   public ResumptionToken getResumptionToken(String token) throws DataAccessException;

   public void saveResumptionToken(ResumptionToken resumptionToken) throws DataAccessException;

   /**
    * True when the token string is not yet held.
    */
   public boolean isResumptionTokenAvailable(String token) throws DataAccessException;

}
