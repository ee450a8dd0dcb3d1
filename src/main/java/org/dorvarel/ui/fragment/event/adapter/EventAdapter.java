/*
 * A RecyclerView adapter that shows the user's events from its own list, which addAll refills as a
 * whole. Each row is inflated from item_event. On bind, the row gets the Event at its position:
 * the texts, the formatted creation time and the unread mark. The row's click handler is set again
 * on every bind, so a tap always reports the Event now bound to that row.
 */
package org.dorvarel.ui.fragment.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.Event;
import org.dorvarel.utils.DateHelper;

/**
 * The user's stored events: title, time and message, with a mark on the ones not read yet. A tap
 * on a row goes to the listener.
 */
public class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {

    public interface EventClickListener {
        void onEventClick(Event event);
    }

    private final LayoutInflater inflater;
    private final EventClickListener listener;
    /**
     * This is the adapter's own list: addAll copies the given elements into it, so changes to the
     * caller's list show only after the next addAll.
     */
    private final List<Event> events = new ArrayList<>();

    public EventAdapter(Context context, EventClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Shows the given events in place of the ones shown: every load brings the user's whole list.
     */
    public void addAll(List<Event> newEvents) {
        events.clear();
        events.addAll(newEvents);
        // The whole list is replaced and no per-item diff is worked out, so every visible row
        // rebinds.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_event, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Event event = events.get(position);
        holder.title.setText(event.getTitle());
        holder.message.setText(event.getMessage());
        holder.date.setText(DateHelper.getDateTimeFromTimestamp(event.getCreated()));
        // INVISIBLE rather than GONE keeps the mark's space, so read and unread rows have the same
        // layout.
        holder.newMark.setVisibility(event.isNew() ? View.VISIBLE : View.INVISIBLE);
        // The lambda captures this bind's event and replaces the listener a recycled row had, so a
        // tap never reports a row's earlier event.
        holder.itemView.setOnClickListener(v -> listener.onEventClick(event));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * The four views are looked up once per inflated row, not on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView message;
        final TextView date;
        final View newMark;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            message = view.findViewById(R.id.message);
            date = view.findViewById(R.id.date);
            newMark = view.findViewById(R.id.newMark);
        }
    }
}
