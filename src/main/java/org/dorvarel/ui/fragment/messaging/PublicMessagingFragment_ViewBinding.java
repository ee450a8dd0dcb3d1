/*
 * Extends the base binding: its constructor runs the base lookups and click wiring, then binds the
 * match header's date, team names, score and team icons from the same root. unbind nulls these six
 * fields and then calls the base unbind. This class adds no listeners.
 */
package org.dorvarel.ui.fragment.messaging;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import org.dorvarel.R;

/**
 * ButterKnife binding for PublicMessagingFragment (none was checked in): the base fragment's views, then the
 * match header (date, teams, score).
 */
public class PublicMessagingFragment_ViewBinding extends BaseMessagingFragment_ViewBinding {
  /**
   * The same object as the base class's target, typed as PublicMessagingFragment so its header
   * fields can be set.
   */
  private PublicMessagingFragment target;

  @UiThread
  public PublicMessagingFragment_ViewBinding(PublicMessagingFragment target, View source) {
    // The base views are bound first; a missing base id throws before any header lookup runs.
    super(target, source);

    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.homeTeamIcon = Utils.findRequiredViewAsType(source, R.id.homeTeamIcon, "field 'homeTeamIcon'", ImageView.class);
    target.awayTeamIcon = Utils.findRequiredViewAsType(source, R.id.awayTeamIcon, "field 'awayTeamIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublicMessagingFragment target = this.target;
    // A repeated unbind throws here, before the base guard is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.score = null;
    target.homeTeamIcon = null;
    target.awayTeamIcon = null;

    // Clears the shared fields and removes the send and emoji listeners.
    super.unbind();
  }
}
