/*
 * Shows a list of effect texts, one card per string, inflated from item_level_effect. newItems
 * swaps the whole list and redraws; binding only sets the text at that position.
 */
package org.dorvarel.ui.dialogs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.R;

/**
 * The effects a level gives, one card each, as the server words them.
 */
public class LevelItemAdapter extends RecyclerView.Adapter<LevelItemAdapter.ViewHolder> {

    private final Context context;
    private final List<String> items = new ArrayList<>();

    public LevelItemAdapter(Context context) {
        this.context = context;
    }

    public void newItems(List<String> effects) {
        items.clear();
        // A null list leaves the adapter empty, so getItemCount returns 0 and no cards are drawn.
        if (effects != null) items.addAll(effects);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout's root must itself be a TextView, or this cast fails when the holder is
        // created. The holder then uses that root directly as its text view.
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_level_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are reused, so the text is set on every bind.
        holder.effect.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView effect;

        ViewHolder(TextView itemView) {
            super(itemView);
            effect = itemView;
        }
    }
}
