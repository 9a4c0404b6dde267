package com.obnevik.muslim.compassapp21.prayertimes.model;

/**
 * A row the prayer-times server returns. The server's "id" becomes the entity's oId; each model
 * names the endpoint it is read from.
 */
public abstract class BaseModel {
  private String id;

  public BaseModel() {
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public abstract String getEndPointName();
}
