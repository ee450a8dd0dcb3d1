/*
 * Envelope whose "response" is an object, parsed by TeamsResponseModel from its "top_teams" array;
 * TeamsInfoModel uses the same "response" key for a bare array instead.
 */
package org.dorvarel.model.remote.entity.teams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamsModel {
  @SerializedName("meta")
  @Expose
  private TeamsMetaModel meta;
  @SerializedName("response")
  @Expose
  private TeamsResponseModel response;

  public TeamsMetaModel getMeta() {
    return meta;
  }

  public void setMeta(TeamsMetaModel meta) {
    this.meta = meta;
  }

  public TeamsResponseModel getResponse() {
    return response;
  }

  public void setResponse(TeamsResponseModel response) {
    this.response = response;
  }
}
