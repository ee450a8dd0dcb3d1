package org.dorvarel.model.remote.entity.competition;

/**
 * The user's competitions history; the app reads none of its fields.
 */
public class CompetitionsHistoryResponse {
}
