package org.dorvarel.model.remote.entity.teams;

/**
 * The "meta" block of the team replies. None of its fields is read by the app.
 */
public class TeamsMetaModel {
}
