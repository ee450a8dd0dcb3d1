package org.dorvarel.ui.fragment.bets;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.ProgressDisplay;

/**
 * The part of a betting panel (the bet slip, a challenge stake picker) that lives over a view of
 * its host: the host's activity, the user, the host's state and its progress display.
 */
public abstract class BaseBettingController {

    protected final AppCompatActivity activity;
    protected final UserService userService;
    protected final FragmentCallback fragmentCallback;
    protected final ProgressDisplay progressDisplay;
    protected final View rootView;

    public BaseBettingController(AppCompatActivity activity, UserService userService, FragmentCallback fragmentCallback,
                                 ProgressDisplay progressDisplay, View rootView) {
        this.activity = activity;
        this.userService = userService;
        this.fragmentCallback = fragmentCallback;
        this.progressDisplay = progressDisplay;
        this.rootView = rootView;
    }

    /** Called by the host once its views are there. */
    public abstract void init();

    /** Called by the host when its views go. */
    public abstract void unbind();

    /** The host: answers whether its views may still be touched. */
    public interface FragmentCallback {
        boolean isActive();
    }

    /** The host's say on whether a bet may be placed now. */
    public interface BettingUICallback {
        boolean canPlaceBet();
    }
}
