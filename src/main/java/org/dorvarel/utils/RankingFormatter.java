package org.dorvarel.utils;

/**
 * Rank positions as shown, e.g. "#12"; 0 or less (no rank yet) shows "-".
 */
public class RankingFormatter {

    public static String formatRanking(int rank) {
        if (rank <= 0) {
            return "-";
        }
        return "#" + rank;
    }
}
