package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.os.Bundle;

import org.dorvarel.R;

/**
 * Explains the leaderboard the first time the rankings open: players are ranked by ROI per day,
 * week and month. The button closes it.
 */
public class LeaderboardInfoDialog extends BaseDialog {

    public LeaderboardInfoDialog(Context context) {
        super(R.layout.dialog_leaderboard_info, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.leaderboardInfoOk).setOnClickListener(v -> dismiss());
    }
}
