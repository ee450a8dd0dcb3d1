/*
 * Fills a SportHolder's icon, title and star fields from a row view and clears them on unbind;
 * each lookup throws if the row layout lacks that id.
 */
package org.dorvarel.ui.fragment.favorite.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class FavoriteSportsAdapter$SportHolder_ViewBinding implements Unbinder {
    private FavoriteSportsAdapter.SportHolder target;

    public FavoriteSportsAdapter$SportHolder_ViewBinding(FavoriteSportsAdapter.SportHolder target, View source) {
        this.target = target;

        // The description strings name the field in the error thrown when a view is missing or has
        // the wrong type.
        target.icon = Utils.findRequiredViewAsType(source, R.id.liveMatcehsSportIcon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.name, "field 'title'", TextView.class);
        target.star = Utils.findRequiredViewAsType(source, R.id.favIconImageView, "field 'star'", ImageView.class);
    }

    @Override
    public void unbind() {
        FavoriteSportsAdapter.SportHolder target = this.target;
        // A null target marks bindings already cleared, so unbind may run only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.star = null;
    }
}
