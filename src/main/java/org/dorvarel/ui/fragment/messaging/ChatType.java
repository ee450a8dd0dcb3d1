/*
 * Chat kinds parsed case-insensitively from text. Any value that does not match, including null,
 * falls back to PUBLIC.
 */
package org.dorvarel.ui.fragment.messaging;

public enum ChatType {
    PUBLIC, PRIVATE, GROUP;

    public static ChatType fromString(String value) {
        try {
            return ChatType.valueOf(value.toUpperCase());
        } catch (Exception ex) {
            return PUBLIC;
        }
    }
}
