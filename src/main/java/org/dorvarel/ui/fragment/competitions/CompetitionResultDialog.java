/*
 * Shows the outcome of one competition entry in a blurred dialog. The arguments supply a
 * participation id, a starting state and an amount, which set the first header and won figure. The
 * dialog then loads the entry's details, and the callback fills in the buy-in, prize, prize pool,
 * title, bet list and a colored result. Tapping a bet dismisses the dialog and posts a navigation
 * message to match details on the default EventBus. The OK button only dismisses. Injection in
 * onCreate must come before the view exists, because updateScreen uses the injected service and
 * interactor and creates the adapter that the fetch callback fills.
 */
package org.dorvarel.ui.fragment.competitions;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Locale;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.competition.GetCompetitionParticipationDetailsInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionParticipantState;
import org.dorvarel.model.remote.entity.competition.CompetitionParticipantWithBetsResponseModel;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.dialogs.BaseBlurredDialogFragment;
import org.dorvarel.ui.dialogs.adapter.BetItemDialogAdapter;
import org.dorvarel.utils.FormatHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * Serves as both the fetch listener for the details interactor and the click listener for the bet
 * adapter.
 */
public class CompetitionResultDialog extends BaseBlurredDialogFragment
        implements BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<CompetitionParticipantWithBetsResponseModel>, Long>, ItemClickListener<BetsPlaceModel> {
    @BindView(R.id.competition_header)
    View header;
    @BindView(R.id.competition_name)
    TextView label;
    @BindView(R.id.bets)
    RecyclerView bets;
    @BindView(R.id.buyin_amount)
    TextView buyIn;
    @BindView(R.id.won_amount)
    TextView won;
    @BindView(R.id.prize_pool_amount)
    TextView prizePool;
    @BindView(R.id.result_amount)
    TextView result;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.jackpotIcon)
    View jackpotIcon;


    /**
     * Created in updateScreen. onFetched calls newItems on it, so the load must not be started
     * before it is set.
     */
    private BetItemDialogAdapter adapter;
    /**
     * The amount passed in arguments. It is shown as the won value until the fetched prize
     * replaces it.
     */
    private long money;
    /**
     * Read back with getInt, because newInstance stores the id as an int.
     */
    private long participationId;
    /**
     * Starts as the state from the arguments so the header can be drawn at once. The fetched state
     * later overwrites it.
     */
    private CompetitionParticipantState state;
    private CompetitionParticipantWithBetsResponseModel participation;
    @Inject
    UserService userService;
    @Inject
    GetCompetitionParticipationDetailsInteractor participationDetailsInteractor;


    /**
     * The keys "id", "state" and "money" must match the ones read in onCreate.
     */
    public static CompetitionResultDialog newInstance(int id, CompetitionParticipantState state, long money) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putSerializable("state", state);
        args.putLong("money", money);
        CompetitionResultDialog fragment = new CompetitionResultDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object is cast to reach its component, which fills userService and
        // participationDetailsInteractor.
        DorvaRelApp app = (DorvaRelApp) requireActivity().getApplicationContext();
        app.getComponent().inject(this);

        Bundle extra = getArguments();
        // Without arguments, the fields keep their defaults: id 0, state null, money 0.
        if (extra != null) {
            participationId = extra.getInt("id");
            state = (CompetitionParticipantState) extra.getSerializable("state");
            money = extra.getLong("money");
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here rather than in onCreate because the bound views exist only after the view is
        // created.
        updateScreen();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_competition_result;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @OnClick(R.id.ok_button)
    public void onCloseClick() {
        dismiss();
    }

    @Override
    public void itemClicked(final BetsPlaceModel item) {
        // Dismisses first, then asks the navigation receiver to open the match, passing its id and
        // whether it is live.
        dismiss();
        Bundle extra = new Bundle();
        extra.putInt("matchId", item.getSportMatch().getId());
        extra.putBoolean("isLive", item.getSportMatch().getState() == MatchState.LIVE);
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.MATCH_DETAILS, extra));
    }


    @Override
    public void onFetched(final FetchedResponseMessage<ResponseModel<CompetitionParticipantWithBetsResponseModel>, Long> responseMessage) {
        // Failed responses, or any that arrive after the dialog stops being active, are ignored.
        // The progress view then stays visible.
        if (isActive() && responseMessage.getStat() == FetchStat.SUCCESS) {
            progress.setVisibility(View.GONE);
            participation = responseMessage.getModel().getResponse();
            // With an empty payload, the progress view is hidden but the header and won value keep
            // the values from the arguments.
            if (participation == null) {
                return;
            }
            // Taking the fetched state keeps the header and the result switch below in agreement.
            state = participation.getState();
            updateHeader();
            buyIn.setVisibility(View.VISIBLE);
            buyIn.setText(FormatHelper.getDialogBetcoinsFormated(participation.getCompetitionInfoParticipantModel().getEnterFee()));
            won.setText(FormatHelper.getDialogBetcoinsFormated(participation.getPrize()));
            // A pool under five entry fees shows the empty-pool text. For example, with a fee of
            // 100, a pool of 400 is below 500 and shows that text, while a pool of 500 shows
            // "500".
            if (participation.getCompetitionInfoParticipantModel().getPrizePool() < participation.getCompetitionInfoParticipantModel().getEnterFee() * 5) {
                prizePool.setText(R.string.competition_empty_prize_pool);
            } else {
                prizePool.setText(String.valueOf(participation.getCompetitionInfoParticipantModel().getPrizePool()));
            }
            label.setText(getString(R.string.competition_name, participation.getCompetitionInfoParticipantModel().getId()));
            adapter.newItems(participation.getBets());
            // Hidden by default. It becomes visible only for a WON entry where every bet won, for
            // example 5 of 5.
            jackpotIcon.setVisibility(View.GONE);
            switch (state) {
                case WON:
                    if (participation.getBetsTotal() == participation.getBetsWon()) {
                        jackpotIcon.setVisibility(View.VISIBLE);
                    }
                    result.setTextColor(ContextCompat.getColor(getContext(), R.color.competition_ok_dark_green));
                    // Shown as won over total, so 3 winning bets out of 5 read "3/5".
                    result.setText(String.format(Locale.getDefault(), "%d/%d", participation.getBetsWon(), participation.getBetsTotal()));
                    break;
                case LOST:
                    result.setTextColor(ContextCompat.getColor(getContext(), R.color.betslip_color_red));
                    result.setText(String.format(Locale.getDefault(), "%d/%d", participation.getBetsWon(), participation.getBetsTotal()));
                    break;
                case PENDING:
                    result.setTextColor(ContextCompat.getColor(getContext(), R.color.yellowCompetitionColor));
                    result.setText(R.string.competitions_in_play);
                    break;
                // Any state other than WON, LOST or PENDING shows the canceled text.
                default:
                    result.setTextColor(ContextCompat.getColor(getContext(), R.color.yellowCompetitionColor));
                    result.setText(R.string.competition_state_canceled);
            }
            // Posted so the check runs after the list has laid out the new items. isActive is
            // checked again because the dialog may have closed in the meantime.
            bets.post(() -> {
                if (!isActive()) {
                    return;
                }
                // When the last item is not fully visible, so the list is longer than its space,
                // scrollbar fading is switched off and the bar stays on screen.
                if (!shouldDisplayScrollbars()) {
                    bets.setScrollbarFadingEnabled(false);
                    bets.setScrollBarFadeDuration(0);
                }
            });
        }
    }

    /**
     * Sets up the list, shows progress and starts the details load with this dialog as the
     * listener. The result arrives in onFetched.
     */
    private void updateScreen() {
        updateHeader();
        won.setText(FormatHelper.getDialogBetcoinsFormated(money));
        bets.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new BetItemDialogAdapter(getActivity(), userService.getOddType());
        adapter.setListener(this);
        bets.setAdapter(adapter);
        progress.setVisibility(View.VISIBLE);
        participationDetailsInteractor.load(this, participationId);

    }

    private void updateHeader() {
        // Only WON and LOST have their own backgrounds. Every other state, pending included, uses
        // the in-play header.
        switch (state) {
            case WON:
                header.setBackgroundResource(R.drawable.competition_won_header);
                break;
            case LOST:
                header.setBackgroundResource(R.drawable.competition_lost_header);
                break;
            default:
                header.setBackgroundResource(R.drawable.competition_in_play_header);
                break;
        }
    }

    // True when the last bet item is completely visible in the list.
    private boolean shouldDisplayScrollbars() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) bets.getLayoutManager();
        RecyclerView.Adapter<?> adapter = bets.getAdapter();
        if (layoutManager == null || adapter == null) {
            return false;
        }
        int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
        // With 4 items, a last fully visible position of 3 gives true and 2 gives false. An empty
        // list has no visible position (-1) and -1 − 0… compares -1 with -1, so it gives true.
        return lastVisible >= adapter.getItemCount() - 1;
    }

}
