/*
 * Adapter for FAQ entries that keeps, for each entry, whether its answer is open. setItems
 * replaces both lists and closes every answer. Binding shows the answer only when its flag is set,
 * and a tap on the question flips that flag and rebinds just that row.
 */
package org.dorvarel.ui.fragment.support.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.support.FAQDataModel;

/**
 * The FAQ entries: each question is a row, and a tap on it shows or hides its answer.
 */
public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.ViewHolder> {

    private final List<FAQDataModel> items = new ArrayList<>();
    /**
     * Parallel to items, with the same size and index: expanded.get(i) says whether entry i shows
     * its answer.
     */
    private final List<Boolean> expanded = new ArrayList<>();

    public void setItems(List<FAQDataModel> faq) {
        items.clear();
        expanded.clear();
        items.addAll(faq);
        for (int i = 0; i < faq.size(); i++) expanded.add(false);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FAQDataModel item = items.get(position);
        holder.question.setText(item.getQuestion());
        holder.answer.setText(item.getAnswer());
        holder.answer.setVisibility(expanded.get(position) ? View.VISIBLE : View.GONE);
        holder.question.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, so it stays right
            // after rows move. NO_POSITION means the holder has no current position, and the tap
            // is then ignored.
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) return;
            expanded.set(at, !expanded.get(at));
            // Example: a tap on closed row 2 sets its flag to true and rebinds only row 2, which
            // makes the answer visible.
            notifyItemChanged(at);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView question;
        final TextView answer;

        ViewHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.question);
            answer = itemView.findViewById(R.id.answer);
        }
    }
}
