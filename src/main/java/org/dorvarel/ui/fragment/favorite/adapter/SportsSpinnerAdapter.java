/*
 * A spinner adapter over a list of sport items. Each row shows the sport's name and, when the
 * sport id is non-zero, its picture loaded with PicassoHelper. Item ids are the sport ids, not
 * positions, and rows are recycled through convertView.
 */
package org.dorvarel.ui.fragment.favorite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.dorvarel.R;
import org.dorvarel.ui.fragment.tutorial.adapter.model.TutorialSpinnerItemModel;
import org.dorvarel.utils.PicassoHelper;

public class SportsSpinnerAdapter extends BaseAdapter {

    private final Context context;
    private final List<TutorialSpinnerItemModel> items;
    private final LayoutInflater inflater;

    public SportsSpinnerAdapter(Context context, List<TutorialSpinnerItemModel> items) {
        this.context = context;
        // The caller's list is kept by reference, not copied.
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TutorialSpinnerItemModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A selection's id is the sport id. For example, picking the item at position 2 whose
        // sport id is 7 gives 7.
        return items.get(position).getSportsId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The spinner's recycled view is reused when there is one. A new view is inflated without
        // attaching it, because the spinner attaches it.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_sports_spinner, parent, false);
        TutorialSpinnerItemModel item = getItem(position);
        ((TextView) view.findViewById(R.id.name)).setText(item.getSportsName());
        ImageView icon = view.findViewById(R.id.icon);
        // Visibility is set in both branches, because a recycled row may have been hidden. Id 0
        // gets no picture, and INVISIBLE keeps the icon's space so the names stay lined up.
        if (item.getSportsId() != 0) {
            icon.setVisibility(View.VISIBLE);
            PicassoHelper.with(context).setImageView(icon).setImageUrl(item.getPictureUrl()).load();
        } else {
            icon.setVisibility(View.INVISIBLE);
        }
        return view;
    }
}
