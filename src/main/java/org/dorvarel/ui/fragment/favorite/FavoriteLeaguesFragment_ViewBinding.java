/*
 * Looks up a FavoriteLeaguesFragment's views in an inflated layout and wires two click handlers.
 * The constructor stores the fragment, assigns seven fragment fields by resource id, and attaches
 * debouncing listeners that call onSearchCancel and onSaveChangesClick. unbind reverses this by
 * nulling those fields and detaching both listeners. It may run only once per binding, because a
 * second call throws.
 */
package org.dorvarel.ui.fragment.favorite;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.dorvarel.R;

public class FavoriteLeaguesFragment_ViewBinding implements Unbinder {
  private FavoriteLeaguesFragment target;

  /**
   * Kept only so unbind can detach the listeners; the save view has no fragment field, so saveView
   * is its only reference here.
   */
  private View cancelView;
  private View saveView;

  public FavoriteLeaguesFragment_ViewBinding(final FavoriteLeaguesFragment target, View source) {
    this.target = target;

    // A view that is missing, or of the wrong type, makes the lookup throw, and the quoted text
    // names the field in the error.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinnerSecondPage, "field 'spinner'", Spinner.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.leaguesListView, "field 'listView'", ListView.class);
    // The search id is bound as an EditText, so the view with that id in the layout must be an
    // EditText.
    target.browseLeaguesButton = Utils.findRequiredViewAsType(source, R.id.search, "field 'browseLeaguesButton'", EditText.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // The cancel view is both a field and a click target, which is why its description names the
    // field and the method.
    View view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onSearchCancel'");
    target.cancel = view;
    cancelView = view;
    // The debouncing listener ignores clicks that repeat in quick succession, so a rapid double
    // tap calls onSearchCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCancel();
      }
    });
    target.favCount = Utils.findRequiredViewAsType(source, R.id.favCount, "field 'favCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveChangesClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveChangesClick();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteLeaguesFragment target = this.target;
    // Clearing target first makes any later unbind call fail here instead of writing to an unbound
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.spinner = null;
    target.listView = null;
    target.browseLeaguesButton = null;
    target.progress = null;
    target.cancel = null;
    target.favCount = null;

    // Removing the listeners stops the views from holding the anonymous listeners that capture the
    // fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
