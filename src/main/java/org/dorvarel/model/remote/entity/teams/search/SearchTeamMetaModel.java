package org.dorvarel.model.remote.entity.teams.search;

/**
 * The "meta" block of the team and sport search replies. None of its fields is read by the app.
 */
public class SearchTeamMetaModel {
}
