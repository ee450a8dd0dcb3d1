package org.dorvarel.utils;

/**
 * Kinds of shared invite links.
 */
public class InviteHelper {

    public enum LinkType {
        MATCH
    }
}
