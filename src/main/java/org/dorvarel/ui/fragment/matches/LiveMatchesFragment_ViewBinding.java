/*
 * Ties LiveMatchesFragment's view fields to the views under source through Butter Knife's Unbinder
 * contract: the constructor fills the five fields, and unbind sets them back to null so the
 * fragment keeps no views after it.
 */
package org.dorvarel.ui.fragment.matches;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import org.dorvarel.R;

/**
 * Binds the five views by id; each lookup throws if the layout lacks that id or it has the wrong
 * type.
 */
public class LiveMatchesFragment_ViewBinding implements Unbinder {
  private LiveMatchesFragment target;

  public LiveMatchesFragment_ViewBinding(LiveMatchesFragment target, View source) {
    this.target = target;

    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipy, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    target.matchesList = Utils.findRequiredViewAsType(source, R.id.matchesList, "field 'matchesList'", RecyclerView.class);
    // progressBar is looked up without a type check and kept as a plain View.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    // The empty text uses the platform id android.R.id.empty rather than one of the app's ids.
    target.empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'empty'", TextView.class);
    target.chooseTimeButton = Utils.findRequiredViewAsType(source, R.id.chooseTimeButton, "field 'chooseTimeButton'", Button.class);
  }

  @Override
  public void unbind() {
    LiveMatchesFragment target = this.target;
    // A second call to unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer keeps the fragment reachable.
    this.target = null;

    target.swipyRefreshLayout = null;
    target.matchesList = null;
    target.progressBar = null;
    target.empty = null;
    target.chooseTimeButton = null;
  }
}
