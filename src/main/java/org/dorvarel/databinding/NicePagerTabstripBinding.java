/*
 * Binds the tab strip layout, a LinearLayout root, to typed references for a header view and an
 * inner LinearLayout. Both inflate overloads end in bind. bind resolves the two children by ID in
 * order and returns a binding only when both exist. Otherwise it throws NullPointerException
 * naming the first absent ID.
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

import org.dorvarel.R;

public final class NicePagerTabstripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomHeader;

  @NonNull
  public final LinearLayout tabContainer;

  private NicePagerTabstripBinding(@NonNull LinearLayout rootView, @NonNull View bottomHeader,
      @NonNull LinearLayout tabContainer) {
    this.rootView = rootView;
    this.bottomHeader = bottomHeader;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NicePagerTabstripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NicePagerTabstripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root. Attaching, if
    // requested, is done by addView below.
    View root = inflater.inflate(R.layout.nice_pager_tabstrip, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NicePagerTabstripBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If both children are missing, only bottom_header is reported, because the first failure
    // breaks out before tab_container is checked.
    missingId: {
      id = R.id.bottom_header;
      // Typed as a plain View, so any view class with this ID passes the lookup.
      View bottomHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomHeader == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new NicePagerTabstripBinding((LinearLayout) rootView, bottomHeader, tabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
