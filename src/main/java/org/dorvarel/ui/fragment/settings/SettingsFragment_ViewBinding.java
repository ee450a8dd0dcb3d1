/*
 * Binds the settings fragment's layout views to its fields and click handlers, and later undoes
 * that binding. The constructor finds each view in the given root and stores five of them on the
 * fragment. It attaches to each a debouncing click listener that calls the matching fragment
 * method, and keeps each clicked view in a field of its own. unbind must run once after
 * construction, when the views go away; it clears the fragment's fields and detaches each
 * listener, and a second call throws.
 */
package org.dorvarel.ui.fragment.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * An instance holds the fragment and the listened views from construction until unbind, and cannot
 * be reused after unbind.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null here as a second call.
   */
  private SettingsFragment target;

  /**
   * Each view field keeps a view that got a click listener, only so unbind can remove that
   * listener; nothing else reads them.
   */
  private View view7f0a01fe;

  private View view7f0a074f;

  private View view7f0a030b;

  private View view7f0a0109;

  private View view7f0a05d8;

  private View view7f0a0750;

  private View view7f0a01fb;

  private View view7f0a0294;

  private View view7f0a00eb;

  private View view7f0a05b9;

  private View view7f0a01fc;

  private View view7f0a01fd;

  private View view7f0a074e;

  private View view7f0a0a90;

  private View view7f0a074d;

  private View view7f0a0784;

  /**
   * All lookups run here, so a layout missing any of the sixteen ids fails at bind time rather
   * than on first click: findRequiredView throws IllegalStateException quoting the description
   * string, such as "field 'changePhoto' and method 'changePhoto'".
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.changeProfilePhoto, "field 'changePhoto' and method 'changePhoto'");
    // castView throws if the view under this id is not a RelativeLayout, so the layout element and
    // the field type must change together.
    target.changePhoto = Utils.castView(view, R.id.changeProfilePhoto, "field 'changePhoto'", RelativeLayout.class);
    view7f0a01fe = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables bound
    // listeners after the previous click, so a double tap calls changePhoto once; the listener
    // also captures target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.myFavoriteTeams, "field 'myFavoriteTeams' and method 'onMyFavoriteTeamsClick'");
    target.myFavoriteTeams = Utils.castView(view, R.id.myFavoriteTeams, "field 'myFavoriteTeams'", RelativeLayout.class);
    view7f0a074f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyFavoriteTeamsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.enterInviteCode, "field 'enterInviteCode' and method 'onEnterInviteCodeClick'");
    // Stored as a plain View without castView, so any element type under this id is accepted.
    target.enterInviteCode = view;
    view7f0a030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterInviteCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.betPush, "field 'betPush' and method 'betPushClick'");
    // Must be a CheckBox; a CheckBox toggles itself before its click listener runs, so
    // betPushClick sees the new checked state.
    target.betPush = Utils.castView(view, R.id.betPush, "field 'betPush'", CheckBox.class);
    view7f0a0109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.betPushClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.matchPush, "field 'matchPush' and method 'matchPushClick'");
    target.matchPush = Utils.castView(view, R.id.matchPush, "field 'matchPush'", CheckBox.class);
    view7f0a05d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.matchPushClick();
      }
    });
    // From here on the views only get click handlers; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.myOddsFormat, "method 'onOddsFormatClick'");
    view7f0a0750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOddsFormatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeCountry, "method 'changeCountry'");
    view7f0a01fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteAccountSettingsFragment, "method 'onDeleteAccountClick'");
    view7f0a0294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.balanceHistory, "method 'onBalanceHistoryClick'");
    view7f0a00eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBalanceHistoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutSettingsFragment, "method 'logoutClick'");
    view7f0a05b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.visualEffects, "method 'configureVisualEffects'");
    view7f0a0a90 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.configureVisualEffects();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeLanguage, "method 'changeLanguage'");
    view7f0a01fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeName, "method 'changeName'");
    view7f0a01fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeName();
      }
    });
    view = Utils.findRequiredView(source, R.id.myFavoriteLeagues, "method 'onMyFavoriteLeaguesClick'");
    view7f0a074d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyFavoriteLeaguesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.myFavoriteSports, "method 'onMyFavoriteSportsClick'");
    view7f0a074e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyFavoriteSportsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notificationForMatchesSettingsFragment, "method 'onMatchNotificationsClick'");
    view7f0a0784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMatchNotificationsClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Copying target to a local and checking it first makes a repeated unbind throw
    // IllegalStateException instead of touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clean-up marks the binding spent even if a later step throws.
    this.target = null;

    // Drops the fragment's references to the views so they can be collected with the view
    // hierarchy.
    target.changePhoto = null;
    target.myFavoriteTeams = null;
    target.enterInviteCode = null;
    target.betPush = null;
    target.matchPush = null;

    // Removing each listener frees the anonymous listener, which holds target, from the view;
    // nulling the field then leaves this binding holding no view.
    view7f0a01fe.setOnClickListener(null);
    view7f0a01fe = null;
    view7f0a074f.setOnClickListener(null);
    view7f0a074f = null;
    view7f0a030b.setOnClickListener(null);
    view7f0a030b = null;
    view7f0a0109.setOnClickListener(null);
    view7f0a0109 = null;
    view7f0a05d8.setOnClickListener(null);
    view7f0a05d8 = null;
    view7f0a0750.setOnClickListener(null);
    view7f0a0750 = null;
    view7f0a01fb.setOnClickListener(null);
    view7f0a01fb = null;
    view7f0a0294.setOnClickListener(null);
    view7f0a0294 = null;
    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
    view7f0a05b9.setOnClickListener(null);
    view7f0a05b9 = null;
    view7f0a0a90.setOnClickListener(null);
    view7f0a0a90 = null;
    view7f0a01fc.setOnClickListener(null);
    view7f0a01fc = null;
    view7f0a01fd.setOnClickListener(null);
    view7f0a01fd = null;
    view7f0a074d.setOnClickListener(null);
    view7f0a074d = null;
    view7f0a074e.setOnClickListener(null);
    view7f0a074e = null;
    view7f0a0784.setOnClickListener(null);
    view7f0a0784 = null;
  }
}
