package org.dorvarel.model.remote.entity.shop;

/**
 * Result of boosting the user's level; the app reads none of its fields.
 */
public class BoostResultResponseModel {
}
