package org.dorvarel.model.remote.entity.matches.details.standings;

/**
 * The team a standings side belongs to. None of its fields is read by the app yet.
 */
public class StandingsTeamModel {
}
