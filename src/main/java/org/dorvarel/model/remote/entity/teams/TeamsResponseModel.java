/*
 * Reads the "top_teams" array into teams.
 */
package org.dorvarel.model.remote.entity.teams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TeamsResponseModel {
  /**
   * Starts empty, so a reply without "top_teams" gives an empty list rather than null.
   */
  @SerializedName("top_teams")
  @Expose
  private List<TeamsDataModel> teams = new ArrayList<>();

  public List<TeamsDataModel> getTeams() {
    return teams;
  }

  public void setTeams(List<TeamsDataModel> teams) {
    this.teams = teams;
  }
}
