/*
 * Base adapter that keeps its own list of items and tells the RecyclerView which rows changed.
 * Subclasses supply the layout for each view type, the holder and the binding, while setItems,
 * clear and addItems change the list and send the matching notification.
 */
package org.dorvarel.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items: a subclass names the row layout, makes the holder
 * and fills it for an item.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context context;
    private final List<T> items = new ArrayList<>();

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    protected abstract VH createViewHolder(View view);

    /**
     * Receives the viewType from onCreateViewHolder, so a subclass that overrides getItemViewType
     * can pick a layout for each type.
     */
    protected abstract int getChildLayout(int viewType);

    protected abstract void displayItem(VH holder, T item, int position);

    public Context getContext() {
        return context;
    }

    /**
     * Returns the live list, not a copy; changing it directly sends no notification to the
     * RecyclerView.
     */
    public List<T> getItems() {
        return items;
    }

    /** Replaces the items. */
    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /** Drops every item. */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Appends the items. */
    public void addItems(List<T> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        // The insert starts at the old size: with 5 items and 3 new ones, rows 5 to 7 are
        // announced.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getChildLayout(viewType), parent, false);
        return createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        displayItem(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
