package org.dorvarel.ui.fragment.bets.sheet;

import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.MainActivity;

/**
 * Holds the betting sheet of the main screen and shows it on request.
 */
public class BettingSheetHolder {

    private static final String TAG = "betting_sheet";

    private final MainActivity activity;
    private final UserService userService;

    public BettingSheetHolder(MainActivity activity, UserService userService) {
        this.activity = activity;
        this.userService = userService;
    }

    /** Shows the sheet, unless it is already up or the screen can no longer take it. */
    public void show() {
        if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) return;
        if (activity.getSupportFragmentManager().findFragmentByTag(TAG) != null) return;
        new BettingSheetDialog().show(activity.getSupportFragmentManager(), TAG);
    }
}
