/*
 * Binds the get-coins layout: a LinearLayout root holding a ViewPager and a PagerSlidingTabStrip.
 * inflate inflates the layout and delegates to bind. bind resolves pager and then
 * pagerSlidingTabStrip, and throws with the first missing id's resource name.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import org.dorvarel.R;
import org.dorvarel.ui.views.PagerSlidingTabStrip;

public final class FragmentGetCoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PagerSlidingTabStrip pagerSlidingTabStrip;

  /**
   * Private, so only bind creates instances, after both views have been found.
   */
  private FragmentGetCoinsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull PagerSlidingTabStrip pagerSlidingTabStrip) {
    this.rootView = rootView;
    this.pager = pager;
    this.pagerSlidingTabStrip = pagerSlidingTabStrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated root is returned rather than the parent.
    View root = inflater.inflate(R.layout.fragment_get_coins, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetCoinsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // If pager is missing, the error names pager regardless of the tab strip, because the lookups
    // stop at the first failure.
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pagerSlidingTabStrip;
      PagerSlidingTabStrip pagerSlidingTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (pagerSlidingTabStrip == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new FragmentGetCoinsBinding((LinearLayout) rootView, pager, pagerSlidingTabStrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
