package org.dorvarel.utils;

/**
 * The main outcome bet types; the server's bet_type_id 1 is the home win, 2 the draw, 3 the away win.
 */
public class BetHelper {

    public enum BetType {
        WIN_1,
        DRAW,
        WIN_2,
        OTHER
    }

    public static BetType getTypeById(int betTypeId) {
        switch (betTypeId) {
            case 1:
                return BetType.WIN_1;
            case 2:
                return BetType.DRAW;
            case 3:
                return BetType.WIN_2;
            default:
                return BetType.OTHER;
        }
    }
}
