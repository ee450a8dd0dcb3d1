/*
 * Backs a ListView of FavoriteItemModel rows, drawing each row's name, main picture, optional
 * sub-icon and a star taken from the controller's isFavorite. The item list can be swapped with
 * newItems, which asks the list to redraw. Row ids come from the model's own item id rather than
 * from the position.
 */
package org.dorvarel.ui.fragment.favorite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.dorvarel.R;
import org.dorvarel.ui.fragment.favorite.FavoriteController;
import org.dorvarel.ui.fragment.tutorial.adapter.model.FavoriteItemModel;
import org.dorvarel.utils.PicassoHelper;

public class FavoritesListItemAdapter extends BaseAdapter {

    private Context mContext;
    private List<FavoriteItemModel> fetchedItems;
    private LayoutInflater inflater;
    private FavoriteController favoriteController;


    public FavoritesListItemAdapter(Context context, List<FavoriteItemModel> items, FavoriteController setter) {
        mContext = context;
        fetchedItems = items;
        favoriteController = setter;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the reference, not the contents, and notifies observers so the ListView calls
     * getView again for visible rows.
     */
    public void newItems(List<FavoriteItemModel> items) {
        fetchedItems = items;
        notifyDataSetChanged();
    }

    public List<FavoriteItemModel> getItems() {
        return fetchedItems;
    }

    @Override
    public int getCount() {
        return fetchedItems.size();
    }

    @Override
    public FavoriteItemModel getItem(int position) {
        return fetchedItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Unlike the sports adapter, ids come from the model, so a row keeps its id when the list
        // is reordered.
        return fetchedItems.get(position).getItemId();
    }

    static class ViewHolderSports {

        @BindView(R.id.itemImage)
        ImageView itemImage;

        @BindView(R.id.itemName)
        TextView itemName;

        @BindView(R.id.favIconImageView)
        ImageView favImage;

        @BindView(R.id.subIcon)
        ImageView subIcon;

        public ViewHolderSports(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            view = inflater.inflate(R.layout.item_tutorial_sports, parent, false);
        }

        // A new holder is bound on every call, even for recycled views, so each getView repeats
        // the view lookups.
        ViewHolderSports viewHolderSports = new ViewHolderSports(view);

        FavoriteItemModel model = getItem(position);

        // A null sub-icon URL hides the view with GONE so it takes no space; visibility is set in
        // both branches since a recycled row may keep the previous state.
        if (model.getSubIconUrl() != null) {
            viewHolderSports.subIcon.setVisibility(View.VISIBLE);
            PicassoHelper.with(mContext).setImageUrl(model.getSubIconUrl()).setImageView(viewHolderSports.subIcon).load();
        } else {
            viewHolderSports.subIcon.setVisibility(View.GONE);
        }

        viewHolderSports.itemName.setText(model.getItemName());
        // The launcher icon is shown first so a recycled row does not show the previous item's
        // picture while Picasso loads the new one.
        viewHolderSports.itemImage.setImageResource(R.mipmap.ic_launcher);
        Picasso.get()
                .load(model.getPictureUrl())
                .into(viewHolderSports.itemImage);
        // The star reads the controller's current state on each bind, so after a favorite is
        // toggled the next redraw of that row is correct.
        if (favoriteController.isFavorite(model.getItemId())) {
            viewHolderSports.favImage.setImageResource(R.drawable.star);
        } else {
            viewHolderSports.favImage.setImageResource(R.drawable.star_empty);
        }

        return view;
    }


}
