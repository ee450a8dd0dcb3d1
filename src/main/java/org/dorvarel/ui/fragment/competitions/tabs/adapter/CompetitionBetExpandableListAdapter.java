/*
 * Feeds an ExpandableListView with one row per competition entry and at most one detail child
 * under each row. Entries are held in a list. Each entry's detail is a ChildPayload, kept in a map
 * keyed by the entry's slot id. A payload is created when its entry is added, and addChildData
 * later fills in a winners response. The child layout depends on the slot state: pending, started
 * and finished entries use a stats-and-winners view, and processing and canceled entries use a
 * status-message view. Tapping a collapsed group first reports the slot id and then expands the
 * group. Info buttons report the participant id.
 */
package org.dorvarel.ui.fragment.competitions.tabs.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.entity.CompetitionState;
import org.dorvarel.model.remote.entity.competition.CompetitionWinnerDataModel;
import org.dorvarel.model.remote.entity.competition.CompetitionWinnersResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionsMeModel;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.OddHelper;
import org.dorvarel.utils.PicassoHelper;

public class CompetitionBetExpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Receives the participant id when an info button in a child row is tapped.
     */
    private CompetitionItemClickListener onInfoButtonClickListener;
    /**
     * Receives the slot id when a tap expands a collapsed group, called before the expansion
     * starts.
     */
    private CompetitionItemClickListener onGroupExtendClickListener;
    /**
     * Detail payloads keyed by slot id. A group has a child only while its slot id has an entry
     * here. If two groups share a slot id, they share one payload, and the later entry's model is
     * the one stored.
     */
    private Map<Integer, ChildPayload> childs;
    private List<CompetitionsMeModel> groups;
    /**
     * Expanded flag per group position, written by the expand and collapse callbacks. The keys are
     * positions, not ids, so the map is cleared whenever the group list is replaced.
     */
    private Map<Integer, Boolean> expandInfo;
    private LayoutInflater inflater;
    /**
     * Odds display format handed to OddHelper when the total odds of finished entries are shown.
     */
    private OddType oddType;

    /**
     * Starts with empty collections. The inflater comes from the given context, and the adapter
     * also keeps that context for strings, colors and toasts.
     */
    public CompetitionBetExpandableListAdapter(Context context,
                                               CompetitionItemClickListener onInfoButtonClickListener,
                                               CompetitionItemClickListener onGroupExtendClickListener,
                                               OddType oddType) {
        this.context = context;
        this.onInfoButtonClickListener = onInfoButtonClickListener;
        this.onGroupExtendClickListener = onGroupExtendClickListener;
        this.childs = new HashMap<>();
        this.groups = new ArrayList<>();
        this.expandInfo = new HashMap<>();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.oddType = oddType;
    }

    /**
     * Appends entries after the current ones and creates a payload for each one. Existing
     * payloads, their winners and the expand flags are kept. A new entry whose slot id is already
     * present replaces that payload, and the old payload's winners are lost.
     */
    public void addGroupData(List<CompetitionsMeModel> groupData) {
        groups.addAll(groupData);
        initChildData(groupData);
        notifyDataSetChanged();
    }

    /**
     * Replaces everything. Groups, payloads and expand flags are cleared before the new list is
     * added, so old winners or expand flags cannot carry over onto the new rows.
     */
    public void newGroupData(List<CompetitionsMeModel> groupData) {
        groups.clear();
        childs.clear();
        expandInfo.clear();
        groups.addAll(groupData);
        initChildData(groupData);
        notifyDataSetChanged();
    }

    /**
     * Attaches a winners response to the payload whose slot id equals the response id. If no such
     * payload exists, the data is dropped, but the list is still refreshed. A finished row that
     * was showing a spinner shows the winners block on its next bind.
     */
    public void addChildData(CompetitionWinnersResponseModel data) {
        if (childs.get(data.getId()) != null) {
            ChildPayload payload = childs.get(data.getId());
            payload.setCompetitionWinnersResponseModel(data);
            childs.put(data.getId(), payload);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties all three collections and refreshes, leaving zero groups and zero children.
     */
    public void clear() {
        groups.clear();
        childs.clear();
        expandInfo.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns one child when the entry's slot id has a payload and none otherwise. Because
        // initChildData runs for every added entry, each group normally has exactly one child.
        CompetitionsMeModel competitionsMeModel = groups.get(groupPosition);
        ChildPayload childs = this.childs.get(competitionsMeModel.getCompetitionSlotsModel().getId());
        if (childs != null) {
            return 1;
        }
        return 0;
    }

    @Override
    public CompetitionsMeModel getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public ChildPayload getChild(int groupPosition, int childPosition) {
        // childPosition is not used, since a group never has more than one child.
        CompetitionsMeModel competitionsMeModel = groups.get(groupPosition);
        return childs.get(competitionsMeModel.getCompetitionSlotsModel().getId());
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are simply their positions.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        CompetitionsMeModel model = getGroup(groupPosition);
        // Inflates a new row only when the list offers none to recycle. The holder is carried in
        // the view tag, so a recycled row keeps its holder and click handler.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_bets_competition_group, parent, false);
        }
        GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
        if (holder == null) {
            // The click handler reads competitionId and position from the holder at tap time. That
            // is why both are set again below on every bind, not only when the holder is created.
            holder = new GroupViewHolder(convertView, parent, model.getCompetitionSlotsModel().getId());
        }
        holder.competitionId = model.getCompetitionSlotsModel().getId();
        holder.setOnInPlayClickListener(onGroupExtendClickListener);
        holder.setPosition(groupPosition);
        holder.competitionName.setText(context.getString(R.string.competition_name,
                model.getCompetitionSlotsModel().getId()));
        holder.date.setText(DateHelper.getDate(model.getCompetitionSlotsModel().getDate()));
        // Must run on every bind, because a recycled row still carries the label style of its
        // previous entry.
        initInPlayButtonState(model.getCompetitionSlotsModel().getState(), holder);
        // Storing the holder in the tag lets the next reuse of this row skip creating and binding
        // a new one.
        convertView.setTag(holder);
        return convertView;
    }

    /**
     * Styles the state label. Typeface and gravity are first reset to the values saved when the
     * holder was built; otherwise a row recycled from a PROCESSING entry would keep its bold
     * italic font and changed gravity. state must be non-null, because a switch on a null enum
     * throws NullPointerException. Any state without a case here keeps the previous text and
     * color.
     */
    private void initInPlayButtonState(CompetitionState state, GroupViewHolder holder) {
        holder.buttonInPlay.setTypeface(holder.defaultTypeface, Typeface.NORMAL);
        holder.buttonInPlay.setGravity(holder.defaultGravity);
        switch (state) {
            case FINISHED:
                holder.buttonInPlay.setText(context.getString(R.string.finished));
                holder.buttonInPlay.setTextColor(context.getResources().getColor(R.color.dialog_ok_green));
                break;
            case PROCESSING:
                holder.buttonInPlay.setTypeface(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
                holder.buttonInPlay.setText(context.getString(R.string.competition_state_processing));
                holder.buttonInPlay.setTextColor(context.getResources().getColor(R.color.White));
                holder.buttonInPlay.setGravity(4);
                break;
            case CANCELED:
                holder.buttonInPlay.setText(context.getString(R.string.competition_state_canceled));
                holder.buttonInPlay.setTextColor(context.getResources().getColor(R.color.light_red));
                break;
            // PENDING and STARTED show the same in-play label in the same gold color.
            case PENDING:
                holder.buttonInPlay.setText(context.getString(R.string.competitions_in_play));
                holder.buttonInPlay.setTextColor(context.getResources().getColor(R.color.Gold));
                break;
            case STARTED:
                holder.buttonInPlay.setText(context.getString(R.string.competitions_in_play));
                holder.buttonInPlay.setTextColor(context.getResources().getColor(R.color.Gold));
                break;
        }
    }


    @Override
    public View getChildView(int groupPosition,
                             int childPosition,
                             boolean isLastChild,
                             View convertView,
                             ViewGroup parent) {
        // childPayload is null only when the slot id has no payload. In that case the given
        // convertView is returned unchanged.
        ChildPayload childPayload = getChild(groupPosition, childPosition);

        if (childPayload != null) {
            // A fresh view is inflated for each state instead of reusing convertView. The two
            // child layouts differ, so a recycled row could be the other kind and its tag would be
            // cast to the wrong holder type.
            switch (childPayload.getCompetitionsMeModel().getCompetitionSlotsModel().getState()) {
                case PENDING:
                case STARTED:
                    convertView = inflater.inflate(R.layout.item_my_bets_competition_child, parent, false);
                    ChildViewHolder holder = (ChildViewHolder) convertView.getTag();
                    if (holder == null) {
                        holder = new ChildViewHolder(convertView, onInfoButtonClickListener);
                    }
                    // The info button reports the entry's own id, not the slot id used as the
                    // payload key.
                    holder.setParticipantId(childPayload.getCompetitionsMeModel().getId());
                    String playersAmount = context.getString(R.string.competition_players_html);
                    holder.playersAmount.setText(Html.fromHtml(String.format(Locale.getDefault(),
                            playersAmount, childPayload.competitionsMeModel.getCompetitionSlotsModel().getPlayersAmount())));
                    String slotNumber = context.getString(R.string.slot_history_html);
                    holder.slotNumber.setText(Html.fromHtml(String.format(Locale.getDefault(),
                            slotNumber, childPayload.competitionsMeModel.getCompetitionSlotsModel().getPlayersAmount())));
                    // No winner icons are shown in these states. Instead, the names get 16 pixels
                    // of left padding and a bold typeface.
                    holder.firstWinnerIcon.setVisibility(View.GONE);
                    holder.firstWinnerName.setPadding(16, 0, 0, 0);
                    holder.firstWinnerName.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.secondWinnerIcon.setVisibility(View.GONE);
                    holder.secondWinnerName.setPadding(16, 0, 0, 0);
                    holder.secondWinnerName.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.thirdWinnerIcon.setVisibility(View.GONE);
                    holder.thirdWinnerName.setPadding(16, 0, 0, 0);
                    holder.thirdWinnerName.setTypeface(Typeface.DEFAULT_BOLD);
                    // The spinner is shown only for finished entries that are still waiting for
                    // their winners.
                    holder.progressBar.setVisibility(View.GONE);
                    convertView.setTag(holder);
                    break;
                // Processing entries get the status layout with the processing message. Its info
                // button stays visible and reports the participant id.
                case PROCESSING:
                    convertView = inflater.inflate(R.layout.item_competition_history_child_error_status, parent, false);
                    ChildViewHolderPending holderPending = (ChildViewHolderPending) convertView.getTag();
                    if (holderPending == null) {
                        holderPending = new ChildViewHolderPending(convertView);
                    }
                    holderPending.statusMessage.setText(Html.fromHtml(context.getString(R.string.competition_processing_message_html)));
                    holderPending.setInfoButtonClickListener(onInfoButtonClickListener);
                    holderPending.setParticipantId(childPayload.getCompetitionsMeModel().getId());
                    convertView.setTag(holderPending);
                    break;
                // Finished entries show the full results: players, slots, the entry's place
                // against the overall count, winning odds, total odds and bets won.
                case FINISHED:
                    convertView = inflater.inflate(R.layout.item_my_bets_competition_child, parent, false);
                    holder = (ChildViewHolder) convertView.getTag();
                    if (holder == null) {
                        holder = new ChildViewHolder(convertView, onInfoButtonClickListener);
                    }
                    String playersAmount2 = context.getString(R.string.competition_players_html);
                    holder.playersAmount.setText(Html.fromHtml(String.format(Locale.getDefault(),
                            playersAmount2, childPayload.getCompetitionsMeModel()
                                    .getCompetitionSlotsModel().getPlayersAmount())));
                    String slotHistory = context.getString(R.string.slot_html);
                    // slot_html gets the slot count and then the players amount as its format
                    // arguments.
                    holder.slotNumber.setText(Html.fromHtml(String.format(Locale.getDefault(),
                            slotHistory, childPayload.getCompetitionsMeModel().getCompetitionSlotsModel().getSlots(),
                            childPayload.getCompetitionsMeModel().getCompetitionSlotsModel().getPlayersAmount())));
                    String place = context.getString(R.string.place_html);
                    holder.placeInSlot.setText(Html.fromHtml(String.format(Locale.getDefault(),
                            place, childPayload.getCompetitionsMeModel().getPlaceInSlot(),
                            childPayload.getCompetitionsMeModel().getOverAll())));

                    String winningOdds = context.getString(R.string.winning_odds_html);
                    holder.winningOdds.setText(Html.fromHtml(String.format(Locale.getDefault(),
                            winningOdds, childPayload.getCompetitionsMeModel().getCoeff())));
                    // Only the total odds go through OddHelper, so they follow oddType, while the
                    // winning coefficient is printed as the model gives it.
                    String totalOdds = context.getString(R.string.total_odds_html);
                    holder.totalOdds.setText(Html.fromHtml(String.format(Locale.getDefault(),
                            totalOdds, OddHelper.format(oddType, childPayload.getCompetitionsMeModel().getMaxCoeff()))));
                    String wonBets = context.getString(R.string.competition_stats_html);
                    holder.stats.setText(Html.fromHtml(String.format(Locale.getDefault(),
                            wonBets, childPayload.getCompetitionsMeModel().getBetsWon())));
                    holder.setParticipantId(childPayload.getCompetitionsMeModel().getId());
                    // Until addChildData supplies a winners response, a spinner replaces the
                    // winners block. After that call, the refresh rebinds this row with the
                    // winners.
                    if (childPayload.getCompetitionWinnersResponseModel() == null) {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.megaWinnersContainer.setVisibility(View.GONE);
                    } else {
                        // The top three winners are filled in only when more than two are present.
                        // With five winners, the entries at index 3 and 4 are not shown. With two
                        // winners, the else branch hides the spinner and shows the container with
                        // the layout's own contents.
                        if (childPayload.getCompetitionWinnersResponseModel().getCompetitionWinnerDataModels().size() > 2) {
                            List<CompetitionWinnerDataModel> winners = childPayload.getCompetitionWinnersResponseModel().getCompetitionWinnerDataModels();
                            holder.firstWinnerCoefView.setText(String.valueOf(winners.get(0).getCoef()));
                            PicassoHelper.with(context).setImageView(holder.firstWinnerIcon)
                                    .setImageUrl(winners.get(0).getPhotoUrl());
                            holder.firstWinnerName.setText(winners.get(0).getWinnerName());
                            holder.firstWinnerPlace.setText(String.valueOf(winners.get(0).getPlace()));
                            holder.secondWinnerCoefView.setText(String.valueOf(childPayload.getCompetitionWinnersResponseModel().getCompetitionWinnerDataModels().get(1).getCoef()));
                            PicassoHelper.with(context).setImageView(holder.secondWinnerIcon)
                                    .setImageUrl(winners.get(1).getPhotoUrl());
                            holder.secondWinnerName.setText(winners.get(1).getWinnerName());
                            holder.secondWinnerPlace.setText(String.valueOf(winners.get(1).getPlace()));
                            holder.thirdWinnerCoefView.setText(String.valueOf(winners.get(2).getCoef()));
                            PicassoHelper.with(context).setImageView(holder.thirdWinnerIcon)
                                    .setImageUrl(winners.get(2).getPhotoUrl());
                            holder.thirdWinnerName.setText(winners.get(2).getWinnerName());
                            holder.thirdWinnerPlace.setText(String.valueOf(winners.get(2).getPlace()));
                            holder.megaWinnersContainer.setVisibility(View.VISIBLE);
                            holder.progressBar.setVisibility(View.GONE);
                        } else {
                            holder.progressBar.setVisibility(View.GONE);
                            holder.megaWinnersContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    convertView.setTag(holder);
                    break;
                // Canceled entries get the status layout with the canceled message and a hidden
                // info button. No listener or participant id is set for them.
                case CANCELED:
                    convertView = inflater.inflate(R.layout.item_competition_history_child_error_status, parent, false);
                    holderPending = (ChildViewHolderPending) convertView.getTag();
                    if (holderPending == null) {
                        holderPending = new ChildViewHolderPending(convertView);
                    }
                    holderPending.statusMessage.setText(Html.fromHtml(context.getString(R.string.competition_canceled_message_html)));
                    holderPending.infoButton.setVisibility(View.GONE);
                    convertView.setTag(holderPending);
                    break;
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Records collapse state per group position.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        expandInfo.put(groupPosition, false);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Marks the position as expanded. The flag belongs to the position, not the entry, and
        // stays until the list is replaced or cleared.
        super.onGroupExpanded(groupPosition);
        expandInfo.put(groupPosition, true);
    }

    /**
     * A position with no entry counts as collapsed.
     */
    private boolean isExpanded(int position) {
        Boolean expand = expandInfo.get(position);
        return expand != null && expand;
    }

    /**
     * Creates a new payload for every entry, keyed by slot id and holding the entry's model. A new
     * payload has no winners response, so a finished row shows the spinner until addChildData runs
     * for its id.
     */
    private void initChildData(List<CompetitionsMeModel> data) {
        for (CompetitionsMeModel model : data) {
            ChildPayload payload = new ChildPayload(model.getCompetitionSlotsModel().getId());
            payload.setCompetitionsMeModel(model);
            childs.put(model.getCompetitionSlotsModel().getId(), payload);
        }
    }

    /**
     * Carries an int id: slot ids for group taps and participant ids for info-button taps.
     */
    public interface CompetitionItemClickListener {
        void onItemClick(int id);
    }

    /**
     * Detail for one group: the entry's model, set when the entry is added, and the winners
     * response, which stays null until addChildData supplies it. As an inner class, each payload
     * holds a reference to its adapter.
     */
    public class ChildPayload {
        private int competitionId;
        private CompetitionWinnersResponseModel competitionWinnersResponseModel;
        private CompetitionsMeModel competitionsMeModel;

        public ChildPayload(int competitionId) {
            this.competitionId = competitionId;
        }

        public int getCompetitionId() {
            return competitionId;
        }

        public void setCompetitionId(int competitionId) {
            this.competitionId = competitionId;
        }

        public CompetitionWinnersResponseModel getCompetitionWinnersResponseModel() {
            return competitionWinnersResponseModel;
        }

        public void setCompetitionWinnersResponseModel(CompetitionWinnersResponseModel competitionWinnersResponseModel) {
            this.competitionWinnersResponseModel = competitionWinnersResponseModel;
        }

        public CompetitionsMeModel getCompetitionsMeModel() {
            return competitionsMeModel;
        }

        public void setCompetitionsMeModel(CompetitionsMeModel competitionsMeModel) {
            this.competitionsMeModel = competitionsMeModel;
        }
    }

    class GroupViewHolder {
        @BindView(R.id.competition_name)
        TextView competitionName;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.button_in_play)
        TextView buttonInPlay;

        /**
         * Set on every bind, and called only when a tap expands a collapsed group.
         */
        private CompetitionItemClickListener competitionItemClickListener;
        /**
         * Adapter position of the row. It is refreshed on every bind because the click handler
         * reads it at tap time.
         */
        private int position;
        private int competitionId;
        /**
         * Font and gravity of the state label as first inflated. initInPlayButtonState uses them
         * to undo per-state styling on recycled rows.
         */
        private Typeface defaultTypeface;
        private int defaultGravity;

        /**
         * The click handler casts parent to ExpandableListView, so this holder only works inside
         * one. competitionId and position are updated on each bind.
         */
        public GroupViewHolder(View view, final ViewGroup parent, final int competitionId) {
            this.competitionId = competitionId;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list view's own expanded state decides the action. An expanded group
                    // collapses without a callback. A collapsed group first notifies the listener
                    // with the current slot id and then expands with animation.
                    if (((ExpandableListView) parent).isGroupExpanded(position)) {
                        ((ExpandableListView) parent).collapseGroup(position);
                    } else {
                        competitionItemClickListener.onItemClick(GroupViewHolder.this.competitionId);
                        ((ExpandableListView) parent).expandGroup(position, true);
                    }

                }
            });
            // Binding must come before the reads below, because buttonInPlay stays null until
            // ButterKnife assigns it.
            ButterKnife.bind(this, view);
            defaultTypeface = buttonInPlay.getTypeface();
            defaultGravity = buttonInPlay.getGravity();
        }

        public CompetitionItemClickListener getOnInPlayClickListener() {
            return competitionItemClickListener;
        }

        public void setOnInPlayClickListener(CompetitionItemClickListener listener) {
            this.competitionItemClickListener = listener;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

    }

    /**
     * Holds the stats and winners views of a stats-layout child row. As an inner class, its click
     * handlers can use the adapter's context for toasts.
     */
    public class ChildViewHolder {
        @BindView(R.id.stats)
        TextView stats;
        @BindView(R.id.players_amount)
        TextView playersAmount;
        @BindView(R.id.slot_number)
        TextView slotNumber;
        @BindView(R.id.place_in_slot)
        TextView placeInSlot;
        @BindView(R.id.winning_odds)
        TextView winningOdds;
        @BindView(R.id.total_odds)
        TextView totalOdds;
        @BindView(R.id.first_winner_icon)
        ImageView firstWinnerIcon;
        @BindView(R.id.first_winner_coef_view)
        TextView firstWinnerCoefView;
        @BindView(R.id.first_winner_name)
        TextView firstWinnerName;
        @BindView(R.id.first_winner_place)
        TextView firstWinnerPlace;
        @BindView(R.id.second_winner_icon)
        ImageView secondWinnerIcon;
        @BindView(R.id.second_winner_coef_view)
        TextView secondWinnerCoefView;
        @BindView(R.id.second_winner_name)
        TextView secondWinnerName;
        @BindView(R.id.second_winner_place)
        TextView secondWinnerPlace;
        @BindView(R.id.third_winner_icon)
        ImageView thirdWinnerIcon;
        @BindView(R.id.third_winner_coef_view)
        TextView thirdWinnerCoefView;
        @BindView(R.id.third_winner_name)
        TextView thirdWinnerName;
        @BindView(R.id.third_winner_place)
        TextView thirdWinnerPlace;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.mega_winners_container)
        LinearLayout megaWinnersContainer;

        private CompetitionItemClickListener onInfoButtonClickListener;
        /**
         * Participant id of the bound entry. It is set on every bind and sent when the info button
         * is tapped.
         */
        private int participantId;

        public ChildViewHolder(View view, CompetitionItemClickListener onInfoButtonClickListener) {
            ButterKnife.bind(this, view);
            this.onInfoButtonClickListener = onInfoButtonClickListener;
        }


        /**
         * Reports the participant id to the listener given at construction.
         */
        @OnClick(R.id.info_button)
        public void onClickInfoButton() {
            onInfoButtonClickListener.onItemClick(participantId);
        }

        /**
         * Tapping a winner name shows its text in a short toast. The same applies to the second
         * and third names below.
         */
        @OnClick(R.id.first_winner_name)
        public void onClickFirstWinnerName() {
            Toast.makeText(context, firstWinnerName.getText(), Toast.LENGTH_SHORT).show();
        }

        @OnClick(R.id.second_winner_name)
        public void onClickSecondWinnerName() {
            Toast.makeText(context, secondWinnerName.getText(), Toast.LENGTH_SHORT).show();
        }

        @OnClick(R.id.third_winner_name)
        public void onClickThirdWinnerName() {
            Toast.makeText(context, thirdWinnerName.getText(), Toast.LENGTH_SHORT).show();
        }

        public int getParticipantId() {
            return participantId;
        }

        public void setParticipantId(int participantId) {
            this.participantId = participantId;
        }
    }

    /**
     * Holds the status-message row used for processing and canceled entries. Its info button is
     * wired by the matching binding class.
     */
    public class ChildViewHolderPending {
        @BindView(R.id.status_message)
        TextView statusMessage;
        @BindView(R.id.info_button)
        TextView infoButton;

        private int position;
        private CompetitionItemClickListener infoButtonClickListener;
        /**
         * Set only for processing rows. Canceled rows leave it at the int default of zero, since
         * their info button is hidden.
         */
        private int participantId;

        public ChildViewHolderPending(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Reports the participant id to the adapter's info-button listener.
         */
        @OnClick(R.id.info_button)
        public void onClickInfoButton() {
            onInfoButtonClickListener.onItemClick(participantId);
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public CompetitionItemClickListener getInfoButtonClickListener() {
            return infoButtonClickListener;
        }

        public void setInfoButtonClickListener(CompetitionItemClickListener infoButtonClickListener) {
            this.infoButtonClickListener = infoButtonClickListener;
        }

        public int getParticipantId() {
            return participantId;
        }

        public void setParticipantId(int participantId) {
            this.participantId = participantId;
        }
    }
}
