/*
 * Fills a LinearLayout with one centred white name per player whose lineup state is STARTING. fill
 * clears the layout first, so a second call redraws the names instead of adding a second copy.
 */
package org.dorvarel.ui.fragment.matches.details.stats.lineups;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.dorvarel.model.remote.entity.matches.stats.lineups.LineupsResponsePlayerModel;

/**
 * Puts a team's starting players on the pitch view, one name a line, in the order the server
 * lists them.
 */
class Field {
    private final LinearLayout field;
    private final List<LineupsResponsePlayerModel> players;

    Field(LinearLayout field, List<LineupsResponsePlayerModel> players) {
        this.field = field;
        this.players = players;
    }

    void fill() {
        field.removeAllViews();
        for (LineupsResponsePlayerModel player : players) {
            // Any other state, null included, is skipped, since a null state is never equal to
            // STARTING.
            if (player.getLineupState() != LineupsResponsePlayerModel.LineupState.STARTING) {
                continue;
            }
            TextView name = new TextView(field.getContext());
            name.setGravity(Gravity.CENTER);
            // Opaque white: alpha FF, then full red, green and blue.
            name.setTextColor(0xFFFFFFFF);
            name.setText(player.getName());
            // Full width, so the centre gravity centres the name across the whole pitch rather
            // than within the text's own width.
            field.addView(name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
