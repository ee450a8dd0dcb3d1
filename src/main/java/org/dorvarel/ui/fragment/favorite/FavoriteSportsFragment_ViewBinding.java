/*
 * Wires FavoriteSportsFragment's views from the given root. It fills four fields by id and routes
 * the save button's clicks to onSaveChangesClick. The constructor must run before unbind, and
 * unbind may run only once.
 */
package org.dorvarel.ui.fragment.favorite;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.dorvarel.R;

public class FavoriteSportsFragment_ViewBinding implements Unbinder {
  private FavoriteSportsFragment target;

  /**
   * The save button is kept so that unbind can detach the listener set on it.
   */
  private View saveView;

  public FavoriteSportsFragment_ViewBinding(final FavoriteSportsFragment target, View source) {
    this.target = target;

    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    // progress is taken as a plain View, so its type is not checked.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.favCount = Utils.findRequiredViewAsType(source, R.id.favCount, "field 'favCount'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.save, "method 'onSaveChangesClick'");
    saveView = view;
    // The debouncing listener drops taps that come in quick succession, so one burst of taps saves
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveChangesClick();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteSportsFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.listView = null;
    target.progress = null;
    target.favCount = null;

    // The listener is removed so the button stops holding the fragment through the anonymous
    // class.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
