package org.dorvarel.model.remote.api;

/**
 * Which matches a list shows: those being played now or those still to come.
 */
public enum MatchType {
    LIVE,
    FUTURE
}
