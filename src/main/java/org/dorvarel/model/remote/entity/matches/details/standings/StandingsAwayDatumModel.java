package org.dorvarel.model.remote.entity.matches.details.standings;

/**
 * One row of the away side's standings data. No row field is read by the app yet.
 */
public class StandingsAwayDatumModel {
}
