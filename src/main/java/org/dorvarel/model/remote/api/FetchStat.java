package org.dorvarel.model.remote.api;

/**
 * How a request ended: SUCCESS, the server could not be reached, the user is not signed in or
 * the server refused the token, or the server answered with an error.
 */
public enum FetchStat {
    SUCCESS,
    NO_CONNECTION,
    NO_AUTH,
    INVALID
}
