/*
 * Connects a ChampionshipFragment to its inflated layout. The constructor finds each bound view by
 * id, stores it in the fragment's field, and attaches debounced click listeners that call
 * onSearchCancelClick and favClick. unbind does the reverse: it clears the fields and the
 * listeners. Every lookup is required, so a layout missing one of these ids fails during binding.
 */
package org.dorvarel.ui.fragment.matches;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.OvalFloatingButton;

public class ChampionshipFragment_ViewBinding implements Unbinder {
  private ChampionshipFragment target;

  /**
   * The view bound to R.id.cancel, kept so unbind can remove its click listener.
   */
  private View view7f0a01da;

  /**
   * The view bound to R.id.fav, kept so unbind can remove its click listener.
   */
  private View view7f0a0353;

  @UiThread
  public ChampionshipFragment_ViewBinding(final ChampionshipFragment target, View source) {
    this.target = target;

    View view;
    // Used both as a field and as a click target, so it is fetched as a plain view and stored in
    // two places.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onSearchCancelClick'");
    target.cancel = view;
    view7f0a01da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCancelClick();
      }
    });
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab_new, "field 'fab'", OvalFloatingButton.class);
    target.league = Utils.findRequiredViewAsType(source, R.id.league, "field 'league'", TextView.class);
    target.sportIcon = Utils.findRequiredViewAsType(source, R.id.specificLeagueIcon, "field 'sportIcon'", ImageView.class);
    target.championshipListVew = Utils.findRequiredViewAsType(source, R.id.listView, "field 'championshipListVew'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'empty'", TextView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    view = Utils.findRequiredView(source, R.id.fav, "field 'favorite' and method 'favClick'");
    // castView checks that the view found for R.id.fav is an ImageView before it is assigned to
    // favorite.
    target.favorite = Utils.castView(view, R.id.fav, "field 'favorite'", ImageView.class);
    view7f0a0353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favClick();
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChampionshipFragment target = this.target;
    // Bindings can be cleared only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, which is why its delayed tour task checks
    // championshipListVew before use.
    target.cancel = null;
    target.fab = null;
    target.league = null;
    target.sportIcon = null;
    target.championshipListVew = null;
    target.empty = null;
    target.progressBar = null;
    target.favorite = null;
    target.search = null;

    view7f0a01da.setOnClickListener(null);
    view7f0a01da = null;
    view7f0a0353.setOnClickListener(null);
    view7f0a0353 = null;
  }
}
