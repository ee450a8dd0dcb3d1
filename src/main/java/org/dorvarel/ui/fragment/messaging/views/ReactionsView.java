/*
 * Groups a message's per-user reaction entries by reaction id and shows one inflated reaction item
 * per id in a horizontal row. Each item gets the size of its group as its counter and its icon
 * through PicassoHelper. Each call to setItems rebuilds the row from scratch.
 */
package org.dorvarel.ui.fragment.messaging.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dorvarel.databinding.ReactionItemBinding;
import org.dorvarel.model.remote.entity.messaging.ReactionModel;
import org.dorvarel.utils.PicassoHelper;

/**
 * The reactions under a message: one icon per kind of reaction with how many users gave it, in
 * the order they first appear. The message carries one entry per user who reacted.
 */
public class ReactionsView extends LinearLayout {

    public ReactionsView(Context context) {
        this(context, null);
    }

    public ReactionsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(@Nullable List<ReactionModel> reactions) {
        // Drops the items of the previous call, so a second call replaces the row instead of
        // appending to it.
        removeAllViews();
        Map<Integer, ReactionModel> kinds = new LinkedHashMap<>();
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        if (reactions != null) {
            for (ReactionModel reaction : reactions) {
                // LinkedHashMap keeps each id at its first position, but a later entry with the
                // same id replaces the stored model, so the icon comes from the last such entry.
                // For example, ids 5, 3, 5 give two items, 5 then 3, with counters 2 and 1.
                kinds.put(reaction.getId(), reaction);
                Integer count = counts.get(reaction.getId());
                counts.put(reaction.getId(), count == null ? 1 : count + 1);
            }
        }
        for (ReactionModel reaction : kinds.values()) {
            ReactionItemBinding item = ReactionItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
            item.counter.setText(String.valueOf(counts.get(reaction.getId())));
            PicassoHelper.with(getContext()).setImageUrl(reaction.getIconUrl()).setImageView(item.icon).load();
        }
        // A null or empty list leaves no items, and the view is removed from layout rather than
        // left as an empty row.
        setVisibility(kinds.isEmpty() ? GONE : VISIBLE);
    }
}
