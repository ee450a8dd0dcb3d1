package org.dorvarel.model.remote.entity.achievements;

/**
 * One achievement of the achievements list; the app reads none of its fields.
 */
public class AchievementsDataModel {
}
