/*
 * Connects the fragment's eight view fields to a view tree and later releases them. The
 * constructor looks up each id under source and casts the result to the field's type. unbind nulls
 * the same fields and may run only once per binding.
 */
package org.dorvarel.ui.fragment.challenges;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class LegacyChallengesStatsFragment_ViewBinding implements Unbinder {
  private LegacyChallengesStatsFragment target;

  public LegacyChallengesStatsFragment_ViewBinding(LegacyChallengesStatsFragment target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view has a different type; the quoted field name appears
    // in that error message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatarIcon, "field 'avatar'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.won = Utils.findRequiredViewAsType(source, R.id.won, "field 'won'", TextView.class);
    target.lost = Utils.findRequiredViewAsType(source, R.id.lost, "field 'lost'", TextView.class);
    target.average = Utils.findRequiredViewAsType(source, R.id.average, "field 'average'", TextView.class);
    target.biggestWin = Utils.findRequiredViewAsType(source, R.id.biggest_win, "field 'biggestWin'", TextView.class);
    target.biggestLost = Utils.findRequiredViewAsType(source, R.id.biggest_lost, "field 'biggestLost'", TextView.class);
    target.winRatio = Utils.findRequiredViewAsType(source, R.id.win_ratio, "field 'winRatio'", TextView.class);
  }

  @Override
  public void unbind() {
    LegacyChallengesStatsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes the check above fail on every later call.
    this.target = null;

    // Nulling the fields lets the old view tree be collected while the fragment object lives on;
    // any later read of these fields sees null.
    target.avatar = null;
    target.username = null;
    target.won = null;
    target.lost = null;
    target.average = null;
    target.biggestWin = null;
    target.biggestLost = null;
    target.winRatio = null;
  }
}
