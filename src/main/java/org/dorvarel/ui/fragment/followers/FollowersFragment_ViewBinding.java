/*
 * Binds a FollowersFragment's view fields from a source view and sends clean button clicks to its
 * onEraseButtonClick, and unbind undoes both. The constructor does every lookup at once, so each
 * id must already exist in the source. unbind may run once only: it clears target, and a second
 * call finds it null.
 */
package org.dorvarel.ui.fragment.followers;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.PagerSlidingTabStrip;

/**
 * Binds fragment_followers' views to FollowersFragment fields and routes the clear button's click
 * (the ButterKnife binding its annotations call for).
 */
public class FollowersFragment_ViewBinding implements Unbinder {
  private FollowersFragment target;

  /**
   * Kept beside target so that unbind can still reach the button to detach its listener after
   * target has been cleared.
   */
  private View cleanButtonView;

  @UiThread
  public FollowersFragment_ViewBinding(final FollowersFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view is of another type; the quoted text names the field
    // in that error.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cleanButton, "field 'cleanButton' and method 'onEraseButtonClick'");
    target.cleanButton = view;
    cleanButtonView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap erases once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEraseButtonClick();
      }
    });
    target.userList = Utils.findRequiredViewAsType(source, R.id.userList, "field 'userList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FollowersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;
    target.progress = null;
    target.search = null;
    target.cleanButton = null;
    target.userList = null;

    // Removing the listener stops the button from holding the fragment through the anonymous
    // listener.
    cleanButtonView.setOnClickListener(null);
    cleanButtonView = null;
  }
}
