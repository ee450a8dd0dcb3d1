/*
 * Binds a bet group header holder's group name, level text, sub and promo containers, container
 * and info icon. A debounced tap on the level view is sent to onLevelClick. Only the level view
 * gets a listener, so it alone is kept in levelView for unbind to detach. Unbind leaves the
 * holder's view fields in place and throws when called a second time.
 */
package org.dorvarel.ui.fragment.matches.details.sections.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * Binds a bet group header row of item_match_details_group and its level click; each lookup
 * throws if the layout lacks that id or it has the wrong type.
 */
public class NewBettingArenaExpandableAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private NewBettingArenaExpandableAdapter.HeaderViewHolder target;

  private View levelView;

  public NewBettingArenaExpandableAdapter$HeaderViewHolder_ViewBinding(
      final NewBettingArenaExpandableAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.detailsGroupName = Utils.findRequiredViewAsType(source, R.id.detailsGroupName, "field 'detailsGroupName'", TextView.class);
    // This one lookup serves both the field and onLevelClick, so a missing id names both in the
    // error; castView then requires a TextView.
    view = Utils.findRequiredView(source, R.id.level, "field 'level' and method 'onLevelClick'");
    target.level = Utils.castView(view, R.id.level, "field 'level'", TextView.class);
    levelView = view;
    // The listener captures target directly, so only its removal in unbind stops later taps from
    // reaching the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLevelClick();
      }
    });
    target.subcontainer = Utils.findRequiredViewAsType(source, R.id.subcontainer, "field 'subcontainer'", LinearLayout.class);
    target.promoContainer = Utils.findRequiredViewAsType(source, R.id.promoContainer, "field 'promoContainer'", LinearLayout.class);
    // container is fetched as a plain View, so only the presence of the id is checked.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.infoBtnIv = Utils.findRequiredViewAsType(source, R.id.info_btn, "field 'infoBtnIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewBettingArenaExpandableAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    levelView.setOnClickListener(null);
    levelView = null;
  }
}
