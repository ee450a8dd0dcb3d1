package org.dorvarel.utils;

import org.dorvarel.R;

/**
 * Badge background of a user level: each band of ten levels has its own colour.
 */
public class LevelColorFormatter {

    public static int getShapeForLevel(int level) {
        if (level < 10) {
            return R.drawable.level_shape_1;
        } else if (level < 20) {
            return R.drawable.level_shape_2;
        } else if (level < 30) {
            return R.drawable.level_shape_3;
        } else if (level < 40) {
            return R.drawable.level_shape_4;
        }
        return R.drawable.level_shape_5;
    }
}
