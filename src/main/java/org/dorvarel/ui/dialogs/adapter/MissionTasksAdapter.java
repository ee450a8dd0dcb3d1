/*
 * Renders MissionTaskModel rows from two inputs: the task list from newItems and a mission-wide
 * active flag from setMissionActive, and either call redraws every row. The odds line depends only
 * on the task. Progress and the done mark depend on both the flag and the task. The odd type is
 * fixed when the adapter is built, so odds are always formatted in that type.
 */
package org.dorvarel.ui.dialogs.adapter;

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
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.entity.missions.MissionTaskModel;
import org.dorvarel.utils.OddHelper;

/**
 * The tasks of a mission: what to do and, for bets, the lowest odds in the user's odd type. The
 * progress and the done mark show only once the mission is active.
 */
public class MissionTasksAdapter extends RecyclerView.Adapter<MissionTasksAdapter.ViewHolder> {

    private final Context context;
    private final OddType oddType;
    private final List<MissionTaskModel> items = new ArrayList<>();
    /**
     * Starts false, so no progress or done mark appears until setMissionActive(true) is called.
     */
    private boolean missionActive;

    public MissionTasksAdapter(Context context, OddType oddType) {
        this.context = context;
        this.oddType = oddType;
    }

    public void setMissionActive(boolean missionActive) {
        this.missionActive = missionActive;
        notifyDataSetChanged();
    }

    public void newItems(List<MissionTaskModel> tasks) {
        items.clear();
        items.addAll(tasks);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mission_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MissionTaskModel task = items.get(position);
        holder.description.setText(task.getDescription());
        // A null minimum coefficient means the task sets no odds limit, and the odds view is
        // hidden. Both branches set visibility because recycled rows may keep the other state.
        if (task.getMinCoefficient() != null) {
            holder.odds.setVisibility(View.VISIBLE);
            // OddHelper turns the coefficient into the display form for oddType, and the string
            // resource wraps that text.
            holder.odds.setText(context.getString(R.string.mission_task_min_odds, OddHelper.format(oddType, task.getMinCoefficient())));
        } else {
            holder.odds.setVisibility(View.GONE);
        }
        holder.progress.setVisibility(missionActive ? View.VISIBLE : View.GONE);
        // The text is set even while the view is hidden, so the row is ready once the mission
        // turns active. For example, progress 2 and target 5 fill the format's two arguments in
        // that order.
        holder.progress.setText(context.getString(R.string.mission_task_progress, task.getProgress(), task.getTarget()));
        // The mark needs both conditions: a completed task of an inactive mission shows no mark.
        holder.done.setVisibility(missionActive && task.isCompleted() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView description;
        final TextView odds;
        final TextView progress;
        final View done;

        ViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.description);
            odds = itemView.findViewById(R.id.odds);
            progress = itemView.findViewById(R.id.progress);
            done = itemView.findViewById(R.id.done);
        }
    }
}
