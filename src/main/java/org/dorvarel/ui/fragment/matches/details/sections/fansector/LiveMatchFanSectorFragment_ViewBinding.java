/*
 * Connects LiveMatchFanSectorFragment to its inflated layout through ButterKnife's Unbinder. The
 * constructor looks up each required view in source and assigns eight view fields on the target.
 * It also attaches debounced click listeners that forward taps to the fragment's handler methods.
 * The seven clicked views are kept in the view fields so that unbind can detach their listeners
 * later. Construction needs the layout to already contain every referenced id, and unbind may run
 * only once per binding.
 */
package org.dorvarel.ui.fragment.matches.details.sections.fansector;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class LiveMatchFanSectorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect that bindings were already
   * cleared.
   */
  private LiveMatchFanSectorFragment target;

  /**
   * These fields keep the clicked views so unbind can remove their listeners; likesContainer,
   * commentsContainer, facebook, vk and email are held only here and never assigned to the
   * fragment.
   */
  private View view2131362103;

  private View view2131362055;

  private View view2131363222;

  private View view2131362369;

  private View view2131362638;

  private View view2131364497;

  private View view2131362548;

  public LiveMatchFanSectorFragment_ViewBinding(final LiveMatchFanSectorFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that includes the quoted description when the id
    // is missing from source or the view is not of the requested type.
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.commentIcon = Utils.findRequiredViewAsType(source, R.id.commentIcon, "field 'commentIcon'", ImageView.class);
    target.likes = Utils.findRequiredViewAsType(source, R.id.likes, "field 'likes'", TextView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.likeIcon, "field 'likeIcon'", ImageView.class);
    // bets is both a field and a click target, so it is found once as a plain View, cast for the
    // field, and the same View then gets the listener.
    view = Utils.findRequiredView(source, R.id.bets, "field 'bets' and method 'onBetsClick'");
    target.bets = Utils.castView(view, R.id.bets, "field 'bets'", TextView.class);
    view2131362103 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap calls
    // onBetsClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBetsClick();
      }
    });
    target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", TextView.class);
    // betIcon forwards to the same onBetsClick as bets, so tapping the text or the icon does the
    // same thing.
    view = Utils.findRequiredView(source, R.id.betIcon, "field 'betIcon' and method 'onBetsClick'");
    target.betIcon = Utils.castView(view, R.id.betIcon, "field 'betIcon'", ImageView.class);
    view2131362055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBetsClick();
      }
    });
    target.reposts = Utils.findRequiredViewAsType(source, R.id.reposts, "field 'reposts'", TextView.class);
    // likesContainer is looked up only to receive a listener; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.likesContainer, "method 'onLikeClick'");
    view2131363222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.commentsContainer, "method 'commentsContainerClick'");
    view2131362369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentsContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook, "method 'onFacebookClick'");
    view2131362638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vk, "method 'onVKClick'");
    view2131364497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVKClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.email, "method 'onEmailClick'");
    view2131362548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
  }

  @Override
  public void unbind() {
    LiveMatchFanSectorFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from keeping the destroyed view hierarchy
    // reachable.
    target.comments = null;
    target.commentIcon = null;
    target.likes = null;
    target.likeIcon = null;
    target.bets = null;
    target.views = null;
    target.betIcon = null;
    target.reposts = null;

    // The anonymous listeners capture target, so they are removed before the references are
    // dropped; otherwise a view that outlives the fragment would still point back to it.
    view2131362103.setOnClickListener(null);
    view2131362103 = null;
    view2131362055.setOnClickListener(null);
    view2131362055 = null;
    view2131363222.setOnClickListener(null);
    view2131363222 = null;
    view2131362369.setOnClickListener(null);
    view2131362369 = null;
    view2131362638.setOnClickListener(null);
    view2131362638 = null;
    view2131364497.setOnClickListener(null);
    view2131364497 = null;
    view2131362548.setOnClickListener(null);
    view2131362548 = null;
  }
}
