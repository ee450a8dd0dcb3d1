package org.dorvarel.ui.fragment.matches.details.stats;

/**
 * The kinds of full-statistics tab. The stat headers response names them by key (the same names as
 * the match's stats paths: highlights, statistics, standings, lineups, head2head); tabs are shown
 * in ascending priority.
 */
public enum StatType {
    HIGHLIGHTS("highlights", 0),
    STATISTICS("statistics", 1),
    STANDINGS("standings", 2),
    LINEUPS("lineups", 3),
    HEAD2HEAD("head2head", 4);

    private final String key;
    private final int priority;

    StatType(String key, int priority) {
        this.key = key;
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * The type named by a header key, or null for a key this version does not know.
     */
    public static StatType fromString(String key) {
        for (StatType type : values()) {
            if (type.key.equalsIgnoreCase(key)) {
                return type;
            }
        }
        return null;
    }
}
