/*
 * Shows highlight groups as a list whose rows each get one icon per event of their group. Groups
 * only accumulate through addAll, which appends and announces just the new range. onBindViewHolder
 * rebuilds a row's icons from nothing every time, because holders are reused across groups.
 */
package org.dorvarel.ui.fragment.matches.details.stats.highlights;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.matches.stats.highlights.HighlightEvent;
import org.dorvarel.model.remote.entity.matches.stats.highlights.HighlightResponseModel;
import org.dorvarel.utils.DimensionsUtil;
import org.dorvarel.utils.PicassoHelper;

/**
 * One row per highlight group, showing the icons of the group's events in order.
 */
public class HighlightsAdapter extends RecyclerView.Adapter<HighlightsAdapter.ViewHolder> {
    /**
     * Used to inflate rows, to create the icon views and to start each image load.
     */
    private final Context context;
    /**
     * Only grows by appending, so a group's index here is its adapter position.
     */
    private final List<HighlightResponseModel.Group> groups = new ArrayList<>();

    public HighlightsAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<HighlightResponseModel.Group> items) {
        if (items == null) {
            return;
        }
        // The old size is the first new position: with 3 groups held and 2 added, positions 3 and
        // 4 are announced.
        int start = groups.size();
        groups.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_highlight_group, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A reused holder still carries the icons of the group it showed before; without this they
        // would pile up. A group whose events are null is left as an empty row.
        holder.events.removeAllViews();
        List<HighlightEvent> events = groups.get(position).getEvents();
        if (events == null) {
            return;
        }
        // A single square size for every icon, taken from DimensionsUtil.getPixelsFromDp with 24.
        int size = DimensionsUtil.getPixelsFromDp(context, 24);
        for (HighlightEvent event : events) {
            ImageView icon = new ImageView(context);
            icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            // Icons are added in the order of the event list, and each one is attached before its
            // image request starts.
            holder.events.addView(icon);
            PicassoHelper.with(context).setImageView(icon).setImageUrl(event.getIconUrl()).load();
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout events;

        ViewHolder(View itemView) {
            super(itemView);
            events = itemView.findViewById(R.id.events);
        }
    }
}
