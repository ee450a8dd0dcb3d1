/*
 * Connects the fragment's annotated view fields to views of its layout and later releases them.
 * The constructor looks up each id inside the source view and assigns it, failing if any view is
 * missing or of the wrong type; unbind nulls every one of those fields.
 */
package org.dorvarel.ui.fragment.challenges;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class ChallengesStatsFragment_ViewBinding implements Unbinder {
  private ChallengesStatsFragment target;

  public ChallengesStatsFragment_ViewBinding(ChallengesStatsFragment target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatarIcon, "field 'avatar'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.noChallengesView = Utils.findRequiredViewAsType(source, R.id.no_challenges, "field 'noChallengesView'", TextView.class);
    target.totalWon = Utils.findRequiredViewAsType(source, R.id.totalWon, "field 'totalWon'", TextView.class);
    target.totalLost = Utils.findRequiredViewAsType(source, R.id.totalLost, "field 'totalLost'", TextView.class);
    target.totalRating = Utils.findRequiredViewAsType(source, R.id.totalRating, "field 'totalRating'", TextView.class);
  }

  @Override
  public void unbind() {
    ChallengesStatsFragment target = this.target;
    // The target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to these views, so using them later throws a
    // NullPointerException.
    target.avatar = null;
    target.swipeRefreshLayout = null;
    target.progress = null;
    target.list = null;
    target.noChallengesView = null;
    target.totalWon = null;
    target.totalLost = null;
    target.totalRating = null;
  }
}
