package org.dorvarel.model.remote.entity.matches.details.standings;

/**
 * The "meta" block of the standings reply. None of its fields is read by the app.
 */
public class StandingsMetaModel {
}
