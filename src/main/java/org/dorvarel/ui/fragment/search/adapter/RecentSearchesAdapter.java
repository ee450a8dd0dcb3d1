/*
 * Feeds a RecyclerView from a list of RecentItemModel rows, using each row's enum ordinal as its
 * view type so section titles and terms get different layouts. Only term rows get a click handler,
 * and it passes the tapped row's text to the registered listener. setItems swaps the whole list
 * and redraws every row, so there are no item-level change animations.
 */
package org.dorvarel.ui.fragment.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.R;
import org.dorvarel.ui.fragment.search.model.RecentItemModel;

/**
 * The recent and trending terms with their section titles. Tapping a term tells the listener.
 */
public class RecentSearchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater layoutInflater;
    /**
     * Starts empty so getItemCount is 0 before setItems. setItems keeps the caller's list object
     * rather than a copy, and it expects a non-null list because getItemCount reads its size.
     */
    private List<RecentItemModel> items = new ArrayList<>();
    private RecentClickListener recentClickListener;

    public RecentSearchesAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setRecentClickListener(RecentClickListener recentClickListener) {
        this.recentClickListener = recentClickListener;
    }

    public void setItems(List<RecentItemModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal is turned back into the enum in onCreateViewHolder through
        // values()[viewType], so both sides must keep using ordinal for the two to match.
        return items.get(position).getType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TITLE, including ITEM, falls through to the term layout below.
        if (RecentItemModel.RecentItemType.values()[viewType] == RecentItemModel.RecentItemType.TITLE) {
            // Title rows get no click listener, so tapping a section title does nothing.
            return new RowHolder(layoutInflater.inflate(R.layout.item_search_title, parent, false), R.id.item_holder_title);
        }
        final RowHolder holder = new RowHolder(layoutInflater.inflate(R.layout.item_recent_search, parent, false), R.id.recent_term);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not captured when the holder is built,
                // because the holder is reused for other rows. NO_POSITION shows up while the row
                // is being removed or the data has changed before the next layout.
                int position = holder.getAdapterPosition();
                if (recentClickListener != null && position != RecyclerView.NO_POSITION) {
                    recentClickListener.onRecentSelected(items.get(position).getText());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RowHolder) holder).text.setText(items.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface RecentClickListener {
        void onRecentSelected(String term);
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final TextView text;

        RowHolder(View itemView, int textId) {
            super(itemView);
            // The TextView id is passed in, so this one holder class serves both the title layout
            // and the term layout.
            text = itemView.findViewById(textId);
        }
    }
}
