/*
 * Contract for the outcome of an action: a message, the resource and collection it concerned, and
 * a status with a numeric code.
 */
package com.selmevia.insight.core.domain;

public interface ActionResponse {
   
   /**
    * Codes are 1 for SUCCESS, 0 for FAILED and -1 for UNKNOW, returned by getCode().
    */
   public enum Status { SUCCESS(1), FAILED(0), UNKNOW(-1);
                        int code; 
                        Status(int c) { code = c; }
                        public int getCode() { return code; } };

   public String getMessage();
   public void setMessage(String message);

   public String getResourceName();
   public void setResourceName(String resourceName);

   public String getCollectionName();
   public void setCollectionName(String collectionName);

   public Status getStatus();
   public int getStatusCode();

   public boolean succeeded();
}
