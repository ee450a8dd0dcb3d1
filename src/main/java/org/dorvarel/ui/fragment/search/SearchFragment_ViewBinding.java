/*
 * Stores five views of a SearchFragment's layout on its fields: the search field, the recent
 * searches list and its container, the tab strip and the pager. unbind nulls them all and throws
 * if called a second time.
 */
package org.dorvarel.ui.fragment.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.PagerSlidingTabStrip;
import org.dorvarel.ui.views.SearchView;

/**
 * Binds the search field, the recent searches and the result tabs of a SearchFragment.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recentList = Utils.findRequiredViewAsType(source, R.id.recentList, "field 'recentList'", RecyclerView.class);
    // The field and the id have different names, recentsContainer and recents, and the field stays
    // a plain View.
    target.recentsContainer = Utils.findRequiredView(source, R.id.recents, "field 'recentsContainer'");
    target.pages = Utils.findRequiredViewAsType(source, R.id.pages, "field 'pages'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // Guards against unbinding twice; the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recentList = null;
    target.recentsContainer = null;
    target.pages = null;
    target.pager = null;
  }
}
