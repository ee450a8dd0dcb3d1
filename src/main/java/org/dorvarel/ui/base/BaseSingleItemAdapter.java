package org.dorvarel.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter with one row layout and one item type. Subclasses give the layout, make
 * the view holder and fill it; row clicks go to {@link #listener}.
 */
public abstract class BaseSingleItemAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements SingleItemAdapter<T> {

    private final Context context;
    private final List<T> items = new ArrayList<>();
    protected ItemClickListener<T> listener;

    public BaseSingleItemAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract int getLayoutId();

    protected abstract VH getViewHolder(View view);

    protected abstract void bindData(VH viewHolder, T item, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return getViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindData(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The item at a position, or null when the position is out of range (e.g. NO_POSITION from a
     * click on a row that is being removed).
     */
    public T getItem(int position) {
        if (position < 0 || position >= items.size()) return null;
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public void newItems(List<T> newItems) {
        items.clear();
        if (newItems != null) items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public void addItems(List<T> moreItems) {
        if (moreItems == null || moreItems.isEmpty()) return;
        int start = items.size();
        items.addAll(moreItems);
        notifyItemRangeInserted(start, moreItems.size());
    }

    @Override
    public void clearAll() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void setListener(ItemClickListener<T> listener) {
        this.listener = listener;
    }
}
