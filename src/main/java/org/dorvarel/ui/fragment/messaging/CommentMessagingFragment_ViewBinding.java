/*
 * Its constructor first runs the base lookups and click wiring on the same root, then finds the
 * views of the commented message. unbind nulls these five fields and then calls the base unbind,
 * which clears the shared fields and detaches the listeners.
 */
package org.dorvarel.ui.fragment.messaging;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import org.dorvarel.R;
import org.dorvarel.ui.fragment.messaging.views.ReactionsView;

/**
 * ButterKnife binding for CommentMessagingFragment (none was checked in): the base fragment's views, then the
 * commented message above the comments (avatar, text, reactions, date, reply label).
 */
public class CommentMessagingFragment_ViewBinding extends BaseMessagingFragment_ViewBinding {
  /**
   * Refers to the same object as the base binding's target, but typed as the subclass so that its
   * own fields can be assigned.
   */
  private CommentMessagingFragment target;

  @UiThread
  public CommentMessagingFragment_ViewBinding(CommentMessagingFragment target, View source) {
    // The base lookups run first, so a layout missing any base id throws before these lookups run.
    super(target, source);

    this.target = target;

    target.avatarIcon = Utils.findRequiredViewAsType(source, R.id.avatarIcon, "field 'avatarIcon'", ImageView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.reactions = Utils.findRequiredViewAsType(source, R.id.reactions, "field 'reactions'", ReactionsView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentMessagingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // On a repeated unbind, this guard throws before the base one is reached.
    this.target = null;

    target.avatarIcon = null;
    target.reply = null;
    target.message = null;
    target.reactions = null;
    target.date = null;

    // Runs last; the base binding keeps its own target and guard, which this class's nulling does
    // not touch.
    super.unbind();
  }
}
