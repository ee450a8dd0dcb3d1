package org.dorvarel.model.remote.entity.casino;

/**
 * The casino auth token response; the app reads none of its fields.
 */
public class CasinoAuthTokenModel {
}
