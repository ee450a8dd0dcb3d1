/*
 * Connects AboutTab's layout views to its fields and click methods through ButterKnife. The
 * constructor looks up each required view in source and casts it where the field has a typed view.
 * Clickable views get a DebouncingOnClickListener that forwards to the matching AboutTab method.
 * Views with listeners are also kept in private fields so unbind can detach them. unbind clears
 * every bound field on the target and every listener, and it can succeed only once.
 */
package org.dorvarel.ui.fragment.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class AboutTab_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used there to reject a second call.
   */
  private AboutTab target;

  /**
   * Each view field below keeps a clicked view so that unbind can remove its listener. This one
   * holds the view found for R.id.won.
   */
  private View view2131364527;

  private View view2131363260;

  private View view2131362886;

  private View view2131363929;

  private View view2131363947;

  private View view2131364499;

  private View view2131362665;

  private View view2131362639;

  /**
   * findRequiredView throws when an id is missing from source and puts the quoted field or method
   * description in its message. The layout must therefore contain every id used here.
   */
  public AboutTab_ViewBinding(final AboutTab target, View source) {
    this.target = target;

    View view;
    // share needs no cast because the field is a plain View.
    target.share = Utils.findRequiredView(source, R.id.share, "field 'share'");
    view = Utils.findRequiredView(source, R.id.won, "field 'won' and method 'onWonClick'");
    // One lookup serves both the typed field and the click listener. castView fails if the view is
    // not a TextView.
    target.won = Utils.castView(view, R.id.won, "field 'won'", TextView.class);
    view2131364527 = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled
    // and re-enabled, so a quick double tap runs onWonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lost, "field 'lost' and method 'onLostClick'");
    target.lost = Utils.castView(view, R.id.lost, "field 'lost'", TextView.class);
    view2131363260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLostClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.inPlay, "field 'inPlay' and method 'onPendingClick'");
    target.inPlay = Utils.castView(view, R.id.inPlay, "field 'inPlay'", TextView.class);
    view2131362886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rank, "field 'rank' and method 'onRankClick'");
    target.rank = Utils.castView(view, R.id.rank, "field 'rank'", TextView.class);
    view2131363929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRankClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.referrals, "field 'referrals' and method 'onReferralsClick'");
    target.referrals = Utils.castView(view, R.id.referrals, "field 'referrals'", TextView.class);
    view2131363947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReferralsClick();
      }
    });
    // Views without click handlers are looked up and cast in one call and are not kept in a
    // private field.
    target.codeInfo = Utils.findRequiredViewAsType(source, R.id.codeInfo, "field 'codeInfo'", TextView.class);
    target.inviteLabel = Utils.findRequiredViewAsType(source, R.id.inviteLabel, "field 'inviteLabel'", TextView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.achievements = Utils.findRequiredViewAsType(source, R.id.achievements, "field 'achievements'", RecyclerView.class);
    // The nextMatches and lastMatches ids fill the favTeams and favLeagues fields.
    target.favTeams = Utils.findRequiredViewAsType(source, R.id.nextMatches, "field 'favTeams'", LinearLayout.class);
    target.favLeagues = Utils.findRequiredViewAsType(source, R.id.lastMatches, "field 'favLeagues'", LinearLayout.class);
    target.favSports = Utils.findRequiredViewAsType(source, R.id.favSports, "field 'favSports'", LinearLayout.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    // The share buttons have no AboutTab field; only the listener and the kept view link them to
    // the target.
    view = Utils.findRequiredView(source, R.id.vkShare, "method 'onVkShareClick'");
    view2131364499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVkShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.firebaseShare, "method 'onFirebaseShareClick'");
    view2131362665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirebaseShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebookShare, "method 'onFacebookShareClick'");
    view2131362639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutTab target = this.target;
    // The first call sets target to null, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null so AboutTab stops referring to views of the old layout.
    target.share = null;
    target.won = null;
    target.lost = null;
    target.inPlay = null;
    target.rank = null;
    target.referrals = null;
    target.codeInfo = null;
    target.inviteLabel = null;
    target.progress = null;
    target.achievements = null;
    target.favTeams = null;
    target.favLeagues = null;
    target.favSports = null;
    target.container = null;

    // Removing each listener also removes the anonymous listener's reference to target from the
    // view.
    view2131364527.setOnClickListener(null);
    view2131364527 = null;
    view2131363260.setOnClickListener(null);
    view2131363260 = null;
    view2131362886.setOnClickListener(null);
    view2131362886 = null;
    view2131363929.setOnClickListener(null);
    view2131363929 = null;
    view2131363947.setOnClickListener(null);
    view2131363947 = null;
    view2131364499.setOnClickListener(null);
    view2131364499 = null;
    view2131362665.setOnClickListener(null);
    view2131362665 = null;
    view2131362639.setOnClickListener(null);
    view2131362639 = null;
  }
}
