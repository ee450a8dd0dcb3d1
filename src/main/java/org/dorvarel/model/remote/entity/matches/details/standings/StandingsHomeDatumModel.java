package org.dorvarel.model.remote.entity.matches.details.standings;

/**
 * One row of the home side's standings data. No row field is read by the app yet.
 */
public class StandingsHomeDatumModel {
}
