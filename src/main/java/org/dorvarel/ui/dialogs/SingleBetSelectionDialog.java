/*
 * Lets the user choose exactly one bet on a match, then opens a private-challenge dialog built
 * from that bet. newInstance stores the match and participant ids as arguments. onViewCreated
 * injects dependencies, adds the match slide, binds views and starts the match-details load with
 * this dialog as listener. onFetched fills the pager with a SelectBetAdapter whose pages report
 * clicks back through onChildClick or addBetToList. Both keep a single betModel, which the confirm
 * button turns into a challenge. The other interface methods return fixed values or do nothing.
 */
package org.dorvarel.ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.entity.bets.BetGroupModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsBetDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.model.remote.request.CreateChallengeModel;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.betlist.BetMatchClickResult;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.MainActivity;
import org.dorvarel.ui.TabMenuItem;
import org.dorvarel.ui.base.BaseDialogFragment;
import org.dorvarel.ui.dialogs.adapter.SelectBetAdapter;
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel;
import org.dorvarel.ui.fragment.bets.sheet.BettingSheetHolder;
import org.dorvarel.ui.fragment.matches.details.MatchBottomNavigator;
import org.dorvarel.ui.fragment.matches.details.MatchRefreshProdiver;
import org.dorvarel.ui.fragment.matches.details.adapter.slides.CompetitionMatchSlide;
import org.dorvarel.ui.fragment.matches.details.sections.adapter.BettingArenaExpandableColumnAdapter;
import org.dorvarel.ui.fragment.matches.details.sections.adapter.NewBettingArenaExpandableAdapter;
import org.dorvarel.ui.views.PagerSlidingTabStrip;

public class SingleBetSelectionDialog extends BaseDialogFragment
        implements BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer>, BetListAppender,
        NewBettingArenaExpandableAdapter.OnClickListener, BettingArenaExpandableColumnAdapter.OnClickListener,
        MatchBottomNavigator, MatchRefreshProdiver {


    public interface InformAboutSelectedBetListener {
        void informAboutSelectedBet(BetModel betModel);
    }

    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;


    @Inject
    UserService userService;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.no_bets)
    TextView noBets;

    /**
     * The one current selection; null means nothing is chosen. It is replaced by addBetToList and
     * onChildClick, and cleared when the selected bet is clicked again.
     */
    private BetModel betModel;

    /**
     * Set false when the view is created and true on dismiss; onFetched checks it so a late
     * response does not touch the views of a dismissed dialog.
     */
    private boolean isDismissed;

    /**
     * Stays null until a successful onFetched assigns it; onChildClick passes it into every new
     * BetModel.
     */
    private MatchDetailsDataModel matchModel;

    /**
     * Read from the arguments in onViewCreated and passed to createPrivateChallenge when the user
     * confirms.
     */
    private int participantId;

    /**
     * The bundle keys "matchId" and "participantId" must match the keys that onViewCreated reads
     * back.
     */
    public static SingleBetSelectionDialog newInstance(int matchId, int participantId) {
        SingleBetSelectionDialog frg = new SingleBetSelectionDialog();
        Bundle args = new Bundle();
        args.putInt("matchId", matchId);
        args.putInt("participantId", participantId);
        frg.setArguments(args);
        return frg;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_selection_bet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset on every view creation so that a recreated view accepts fetch results again.
        isDismissed = false;
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        if (getArguments() != null) {
            // commitNow adds the slide synchronously instead of queuing the transaction.
            getChildFragmentManager().beginTransaction().add(R.id.slider_container,
                    CompetitionMatchSlide.newInstance(getArguments().getInt("matchId"))).commitNow();
        }
        bindView(view);
        // The response comes back through onFetched on this dialog.
        matchesDetailsRequestInteractor.load(this, getArguments().getInt("matchId"));

        participantId = getArguments().getInt("participantId");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        isDismissed = true;
        super.onDismiss(dialog);
    }

    @OnClick(R.id.close_button)
    public void onCloseButtonClick() {
        dismiss();
    }

    @OnClick(R.id.dialog_confirm_button)
    public void onConfirmButtonClick() {
        if (betModel != null) {
            // Calls the private onDismiss(BetModel) overload, not the DialogInterface callback.
            onDismiss(betModel);
        } else {
            Toast.makeText(getActivity(), R.string.select_bet_to_accept, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> responseMessage) {
        // Only a successful response that arrives while the fragment is still added and not
        // dismissed updates the views; otherwise the progress bar stays visible.
        if (isAdded() && responseMessage.getStat() == FetchStat.SUCCESS && !isDismissed) {

            matchModel = responseMessage.getModel().getMatchInfo().getMatch();
            // With an empty bet list the tabs are hidden and the no-bets text is shown, but the
            // adapter is still set and the progress bar is still hidden below.
            if (responseMessage.getModel().getMatchInfo().getBets().size() == 0) {
                noBets.setVisibility(View.VISIBLE);
                tabs.setVisibility(View.GONE);
            }
            // The adapter gets the match id, the full bet list and the child fragment manager, so
            // its pages are nested under this dialog.
            SelectBetAdapter adapter = new SelectBetAdapter(matchModel.getId(),
                    responseMessage.getModel().getMatchInfo().getBets(), getChildFragmentManager());
            pager.setAdapter(adapter);
            tabs.setViewPager(pager);
            progressBar.setVisibility(View.GONE);

        }
    }

    @Override
    public List<Long> addBetToList(BetModel betMapModel) {
        // Returns the ids displaced by the new bet: empty when nothing was held, otherwise the one
        // previous id. For example, holding id 5 and adding any bet returns [5], even if the new
        // bet has the same id.
        List<Long> replacedList = new ArrayList<>();
        if (this.betModel != null) {


            replacedList.add(this.betModel.getGrabbedBetId());
        }
        this.betModel = betMapModel;

        return replacedList;
    }


    @Override
    public List<Long> addBetsToList(List<BetModel> betModels) {
        return null;
    }

    @Override
    public boolean isSelectedBetAlready(long betId) {
        // With no selection no id can match; otherwise the held bet's grabbed id is compared with
        // betId.
        if (betModel == null) {
            return false;
        }
        return betModel.getGrabbedBetId() == betId;
    }

    @Override
    public void removeBet(long betId) {


    }

    @Override
    public BetMatchClickResult onChildClick(BetGroupModel parent, MatchDetailsBetDataModel child) {

        // Acts as a toggle. With nothing held, the click is PUT. If the held grabbed id is 7 and
        // the clicked bet type is 9, it is a REPLACE that reports [7]. Clicking type 7 again is
        // REMOVED and clears the selection.
        if (betModel == null) {
            betModel = new BetModel(child, matchModel, child.getSubMatch());
            return new BetMatchClickResult(BetMatchClickResult.State.PUT, new ArrayList<>());
        }

        if (betModel.getGrabbedBetId() != child.getBetTypeId()) {
            long replacedId = betModel.getGrabbedBetId();
            betModel = new BetModel(child, matchModel, child.getSubMatch());
            return new BetMatchClickResult(BetMatchClickResult.State.REPLACE, Collections.singletonList(replacedId));
        } else {
            betModel = null;
            return new BetMatchClickResult(BetMatchClickResult.State.REMOVED, new ArrayList<>());
        }

    }

    /**
     * A bet picked on a section page (SimpleBetFragment), handled like a click in the arena list.
     */
    @Override
    public BetMatchClickResult onChildClick(MatchDetailsBetDataModel bet) {
        return onChildClick(bet.getBetGroup(), bet);
    }

    private void onDismiss(BetModel betModel) {

        // The cast requires the host context to be a MainActivity; any other host throws a
        // ClassCastException here.
        new BettingSheetHolder((MainActivity) getContext(), userService);

        // The challenge dialog is shown on the activity's fragment manager rather than this
        // dialog's child manager, so it stays up after this dialog is dismissed below.
        ChallengeCreateDialog.newInstance(CreateChallengeModel.
                createPrivateChallenge(participantId, betModel), 0).show(getActivity().
                getSupportFragmentManager(), "challenge");
        // Calls super.dismiss() because this overload's own name does not dismiss anything.
        super.dismiss();
    }

    @Override
    public void updateDisplay() {

    }

    @Override
    public boolean isMatchBettedAlready(long matchId) {
        // Returns false for any match id, whatever the selection.
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty even when no bet is selected.
        return false;
    }

    @Override
    public void disableSwipeRefresh(int fromPage) {

    }

    @Override
    public void enableSwipeRefresh(int fromPage) {

    }

    @Override
    public TabMenuItem getCurrent() {
        return null;
    }

    @Override
    public void navigate(TabMenuItem item) {

    }

    @Override
    public void onBannerClick(String buttonLink) {

    }

    @Override
    public void onLockedClickListener(BetGroupModel groupModel) {

    }

    @Override
    public void invokeRefresh() {

    }

    @Override
    public int getBetsCount() {
        // Reports zero even while a bet is selected.
        return 0;
    }

    @Override
    public void clearBets() {

    }
}
