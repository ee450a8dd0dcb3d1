/*
 * Looks up the image, name, star and sub-icon views of a favorites row and stores them in a
 * ViewHolderSports, clearing them again on unbind. Each lookup throws, naming the field, when the
 * row view lacks that id or it has the wrong type.
 */
package org.dorvarel.ui.fragment.favorite.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class FavoritesListItemAdapter$ViewHolderSports_ViewBinding implements Unbinder {
    private FavoritesListItemAdapter.ViewHolderSports target;

    /**
     * The source is the row view whose children are searched; its hierarchy must contain all four
     * ids.
     */
    public FavoritesListItemAdapter$ViewHolderSports_ViewBinding(FavoritesListItemAdapter.ViewHolderSports target,
                                                                 View source) {
        this.target = target;

        target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
        target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
        target.favImage = Utils.findRequiredViewAsType(source, R.id.favIconImageView, "field 'favImage'", ImageView.class);
        target.subIcon = Utils.findRequiredViewAsType(source, R.id.subIcon, "field 'subIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        FavoritesListItemAdapter.ViewHolderSports target = this.target;
        // Clearing target first makes a second unbind throw instead of silently nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemImage = null;
        target.itemName = null;
        target.favImage = null;
        target.subIcon = null;
    }
}
