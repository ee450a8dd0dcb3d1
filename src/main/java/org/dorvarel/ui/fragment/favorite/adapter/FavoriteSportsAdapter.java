/*
 * Backs a ListView of sports rows, one per SportsDataModel, each showing an icon, a name and a
 * star. The star shows whether the controller reports that sport as a favorite. Rows are recycled:
 * getView inflates only when no convert view is given, and caches a SportHolder in the view's tag
 * so the view lookups run once per row view. The adapter reads the caller's list directly, since
 * it keeps the reference it was given.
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

import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.sports.SportsDataModel;
import org.dorvarel.ui.fragment.favorite.FavoriteController;
import org.dorvarel.utils.PicassoHelper;

public class FavoriteSportsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<SportsDataModel> items;
    /**
     * Only isFavorite is called on this controller; the star is recomputed from it each time a row
     * is bound.
     */
    private FavoriteController favoriteController;

    public FavoriteSportsAdapter(Context context, List<SportsDataModel> data, FavoriteController favoriteController) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.items = data;
        this.favoriteController = favoriteController;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SportsDataModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, not the sport's own id, so they change if the list is
        // reordered.
        return position;
    }

    static class SportHolder {
        @BindView(R.id.liveMatcehsSportIcon)
        ImageView icon;
        @BindView(R.id.name)
        TextView title;
        @BindView(R.id.favIconImageView)
        ImageView star;

        SportHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            view = inflater.inflate(R.layout.sport_item, parent, false);
        }

        // A recycled view already carries its holder in the tag; a freshly inflated one has none,
        // so a holder is made and stored once.
        SportHolder holder = (SportHolder) view.getTag();

        if (holder == null) {
            holder = new SportHolder(view);
            view.setTag(holder);
        }

        SportsDataModel item = getItem(position);
        PicassoHelper.with(context).setImageView(holder.icon).setImageUrl(item.getPhotoUrl()).load();

        // The star is set in both branches because a recycled row may still show the previous
        // item's state.
        if (favoriteController.isFavorite(item.getId())) {
            holder.star.setImageResource(R.drawable.star);
        } else {
            holder.star.setImageResource(R.drawable.star_empty);
        }

        // The title is set on every bind for the same reason: the holder may belong to a view that
        // showed another sport.
        holder.title.setText(item.getName());

        return view;
    }
}
