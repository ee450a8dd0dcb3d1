/*
 * Binds the fragment's three view fields to views found by id in the inflated root, and sets them
 * back to null on unbind.
 */
package org.dorvarel.ui.fragment.followers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class UserFollowFragment_ViewBinding implements Unbinder {
  private UserFollowFragment target;

  @UiThread
  public UserFollowFragment_ViewBinding(UserFollowFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or if the view is not of the stated
    // type. The string names the field in that error.
    target.noFollowersMessage = Utils.findRequiredViewAsType(source, R.id.noFollowersMessage, "field 'noFollowersMessage'", TextView.class);
    target.followersList = Utils.findRequiredViewAsType(source, R.id.followersList, "field 'followersList'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFollowFragment target = this.target;
    // unbind can be called only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noFollowersMessage = null;
    target.followersList = null;
    target.progress = null;
  }
}
