/*
 * Extends the base binding: its constructor runs the base lookups and click wiring, then binds the
 * name and the avatar and attaches the avatar's click handler. unbind clears these fields and the
 * avatar's listener before calling the base unbind.
 */
package org.dorvarel.ui.fragment.messaging;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import org.dorvarel.R;

/**
 * ButterKnife binding for PrivateMessagingFragment (none was checked in): the base fragment's views, then the
 * correspondent's name and avatar (a tap on it calls onAvatarClick).
 */
public class PrivateMessagingFragment_ViewBinding extends BaseMessagingFragment_ViewBinding {
  private PrivateMessagingFragment target;

  /**
   * Kept so the avatar's listener can be removed after unbind nulls target.avatarIcon.
   */
  private View viewAvatarIcon;

  @UiThread
  public PrivateMessagingFragment_ViewBinding(final PrivateMessagingFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // One lookup gives both the field and the click target, and castView then checks the type.
    view = Utils.findRequiredView(source, R.id.avatarIcon, "field 'avatarIcon' and method 'onAvatarClick'");
    target.avatarIcon = Utils.castView(view, R.id.avatarIcon, "field 'avatarIcon'", ImageView.class);
    viewAvatarIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced like the base clicks, so a quick double tap calls onAvatarClick once.
        target.onAvatarClick();
      }
    });
  }

  @Override
  public void unbind() {
    PrivateMessagingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.avatarIcon = null;

    // Detached because the listener holds the fragment.
    viewAvatarIcon.setOnClickListener(null);
    viewAvatarIcon = null;

    // Last, after this class's fields are cleared; the base binding checks its own target.
    super.unbind();
  }
}
