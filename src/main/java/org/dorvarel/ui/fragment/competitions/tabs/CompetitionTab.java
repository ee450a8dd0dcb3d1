/*
 * Shows one competition, of the type passed to newInstance, as a tab. onCreate injects the
 * services and builds a DefaultCompetitionPresenter, a bet-type purchase flow and the match
 * adapter, and onViewCreated starts the first fetch. The presenter calls back into
 * onCompetitionsFetched, which either shows only a message for a missing or already-entered
 * competition or lets init fill the header and set visibility by state. onBetsChanged and
 * onMatchesChanged react to bet edits and to outcomes the presenter reports. The header text views
 * are filled by appending, so every refetch is preceded by clearTopContainerBeforeRefresh.
 */
package org.dorvarel.ui.fragment.competitions.tabs;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.Locale;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.domain.CompetitionType;
import org.dorvarel.model.remote.api.rest.competition.GetActiveCompetitionsWithBetsInteractor;
import org.dorvarel.model.remote.api.rest.energy.EnergyCompetitionAcceptInteractor;
import org.dorvarel.model.remote.api.rest.shop.SingleShopInteractor;
import org.dorvarel.model.remote.entity.CompetitionState;
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement;
import org.dorvarel.model.remote.entity.competition.CompetitionDataModel;
import org.dorvarel.model.remote.entity.matches.championship.specific.ListedMatchModel;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.billing.BillingService;
import org.dorvarel.services.billing.PurchaseCompletedListener;
import org.dorvarel.services.billing.PurchaseFlow;
import org.dorvarel.services.billing.UnlockBetTypesFlow;
import org.dorvarel.services.competitions.CompetitionBetStatus;
import org.dorvarel.services.competitions.CompetitionPresenter;
import org.dorvarel.services.competitions.DefaultCompetitionPresenter;
import org.dorvarel.services.competitions.listener.CompetitionObserver;
import org.dorvarel.services.competitions.listener.OnCompetitionsFetchedListener;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.ProgressDisplay;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.dialogs.AcceptCompetitionDialog;
import org.dorvarel.ui.dialogs.CompetitionPrizeDialog;
import org.dorvarel.ui.dialogs.NoEnergyInfoDialog;
import org.dorvarel.ui.dialogs.ShopDialogFragment;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.competitions.UnlockBetsFlowListener;
import org.dorvarel.ui.fragment.competitions.tabs.adapter.CompetitionMatchAdapter;
import org.dorvarel.ui.fragment.competitions.tabs.adapter.MatchesStateChangedListener;
import org.dorvarel.ui.views.energy.Time;
import org.dorvarel.utils.OddHelper;
import org.dorvarel.utils.sharedPref.CompetitionSharedPrefWrapper;
import org.greenrobot.eventbus.EventBus;

/**
 * One object receives every callback: presenter fetch results and bet outcomes, adapter clicks and
 * selection changes, purchase completion, and progress display for the purchase flow.
 */
public class CompetitionTab extends BaseFragment implements OnCompetitionsFetchedListener,
        MatchesStateChangedListener, ItemClickListener<ListedMatchModel>, CompetitionObserver,
        UnlockBetsFlowListener, PurchaseCompletedListener, ProgressDisplay {

   /**
    * The injected fields are filled in onCreate through the application component, and the
    * presenter, flow and adapter built there read them, so injection must happen first.
    */
   @Inject
   GetActiveCompetitionsWithBetsInteractor getCompetitionsActiveInteractor;
   @Inject
   EnergyCompetitionAcceptInteractor competitionAcceptInteractor;
   @Inject
   UserService userService;
   @Inject
   BillingService billingService;
   @Inject
   FirebaseRemoteConfig firebaseRemoteConfig;
   @Inject
   SingleShopInteractor singleShopInteractor;
   @Inject
   AnalyticsService analyticsService;
   @Inject
   CompetitionSharedPrefWrapper competitionSharedPrefWrapper;

   /**
    * Bet-type unlock purchase, created in onCreate with this fragment as listener, and started
    * from start().
    */
   private PurchaseFlow betTypesPurchaseFlow;

   @BindView(R.id.swipeRefreshLayout)
   SwipyRefreshLayout swipyRefreshLayout;

   @BindView(R.id.progress)
   FrameLayout progressBar;

   /**
    * Holds the combined coefficient and the confirm button; hidden while progress shows and after
    * a competition is accepted.
    */
   @BindView(R.id.coef_sum_container)
   ConstraintLayout coefSumContainer;
   @BindView(R.id.competition_info_container)
   ConstraintLayout competitionInfoContainer;

   /**
    * competitionNumber, status and players are reset to their labels by
    * clearTopContainerBeforeRefresh and then extended by initTopContainer's append calls.
    */
   @BindView(R.id.competition_number)
   TextView competitionNumber;
   @BindView(R.id.status)
   TextView status;
   @BindView(R.id.bet_amount)
   TextView betAmount;
   @BindView(R.id.players)
   TextView players;
   @BindView(R.id.confirm_button)
   AppCompatTextView confirmButton;
   @BindView(R.id.coef_sum)
   TextView coefSum;

   /**
    * Made visible by changeMessageInfoState with one of two texts whenever the match list is not
    * shown.
    */
   @BindView(R.id.competition_info_message)
   TextView competitionInfoMessage;

   @BindView(R.id.recycler_view)
   RecyclerView recyclerView;

   private CompetitionMatchAdapter adapter;

   private CompetitionPresenter competitionPresenter;
   /**
    * Combined coefficient from the last onBetsChanged, shown in the toast of
    * onContainerOddsAndCoef; 0 until the first callback.
    */
   private double leftFinalCoef;
   /**
    * Selected count from the last onBetsChanged, used by onConfirmButtonClick to compute how many
    * matches remain.
    */
   private int selectedMatchesCount = 0;

   /**
    * Stores the type under the "type" key, which onCreate reads back to build the presenter, so
    * the fragment needs these arguments.
    */
   public static CompetitionTab newInstance(CompetitionType competitionType) {
      Bundle args = new Bundle();
      args.putSerializable("type", competitionType);

      CompetitionTab fragment = new CompetitionTab();
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Injection goes through the component of the application reached via the host activity; the
      // construction below depends on the injected fields.
      if (getLifecycleActivity() != null) {
         ((DorvaRelApp) getLifecycleActivity().getApplicationContext()).getComponent().inject(this);
      }
      // The fragment itself is passed twice as a listener argument, along with the current user's
      // id from the short profile.
      competitionPresenter =
               new DefaultCompetitionPresenter((CompetitionType) getArguments().getSerializable("type"),
                        getCompetitionsActiveInteractor,
                        competitionAcceptInteractor,
                        this,
                        competitionSharedPrefWrapper,
                        this,
                        userService.getShortProfile().getUserModel().getId());
      betTypesPurchaseFlow = new UnlockBetTypesFlow(getLifecycleActivity(),
               billingService,
               firebaseRemoteConfig,
               singleShopInteractor,
               this,
               PurchasePlacement.QUICK_BET_DIALOG,
               analyticsService,
               userService);
      // The adapter works on bets through the presenter and formats odds in the user's odd type;
      // both the last argument and setListener register this fragment.
      adapter = new CompetitionMatchAdapter(
               getContext(), competitionPresenter, userService.getOddType(), getLayoutInflater(), this);
      adapter.setListener(this);
   }

   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater,
                            @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
      View v = inflater.inflate(R.layout.fragment_competition_tab, container, false);
      bindView(v);
      return v;
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      recyclerView.setAdapter(adapter);
      recyclerView.setLayoutManager(
               new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));

      // Pull-to-refresh resets the header first because initTopContainer appends, then stores the
      // current coefficients before refetching with the flag set to true.
      swipyRefreshLayout.setOnRefreshListener(direction -> {
         clearTopContainerBeforeRefresh();

         competitionPresenter.storeCurrentCoefs();
         competitionPresenter.fetchCompetitionInfo(CompetitionTab.this, true);
      });
      // The first load runs with the flag false, unlike the refetches on pull-to-refresh, after a
      // purchase and after BET_REMOVED.
      competitionPresenter.fetchCompetitionInfo(this, false);
   }

   @Override
   public void start() {
      // Passes this fragment to the unlock flow's start when the flow exists.
      if (betTypesPurchaseFlow != null) {
         betTypesPurchaseFlow.start(this);
      }
   }

   @Override
   public void displayProgress() {
      progressBar.setVisibility(View.VISIBLE);
      coefSumContainer.setVisibility(View.GONE);
   }

   @Override
   public void hideProgress() {
      progressBar.setVisibility(View.GONE);
      coefSumContainer.setVisibility(View.VISIBLE);
   }

   @Override
   public void purchaseCompleted() {
      userService.invalidate(UserService.InfoKind.PROGRESS);
      userService.syncProfile(UserService.InfoKind.STATS);
      clearTopContainerBeforeRefresh();
      competitionPresenter.storeCurrentCoefs();
      competitionPresenter.fetchCompetitionInfo(this, true);
   }

   @Override
   public void onBetsChanged(double leftFinalCoef, int selectedMatchesCount, boolean isTouchEvent) {
      // Ignored once the fragment is inactive. A combined coefficient of exactly 1 is shown as a
      // plain "1" instead of being formatted for the odd type.
      if (!isActive()) return;
      if (leftFinalCoef == 1) {
         coefSum.setText("1");
      } else {
         coefSum.setText(OddHelper.format(userService.getOddType(), leftFinalCoef));
      }
      this.leftFinalCoef = leftFinalCoef;
      this.selectedMatchesCount = selectedMatchesCount;
      // Appends a "(%d/%d)" pattern to the localized label; with 3 selected of 5 matches and a
      // label "X" the button reads "X(3/5)".
      String confirmText = getString(R.string.confirm).concat("(%d/%d)");
      confirmButton.setText(String.format(confirmText,
               selectedMatchesCount,
               competitionPresenter.getTotalMatchesCount()));

      // Redraws every row so each one reflects the new selection.
      adapter.notifyDataSetChanged();
   }

   @Override
   public void itemClicked(ListedMatchModel listedMatchModel) {
      // Opens match details by posting a navigation message on the default EventBus, with isLive
      // fixed to false.
      int matchId = listedMatchModel.getMatch().getId();

      Bundle bundle = new Bundle();
      bundle.putBoolean("isLive", false);
      bundle.putInt("matchId", matchId);

      EventBus.getDefault()
              .post(new NavigateMessage<>(NavigateMessage.Target.MATCH_DETAILS, bundle));
   }

   @Override
   public void onCompetitionsFetched(CompetitionDataModel competitionDataModel) {
      if (!isActive()) return;

      // The refresh spinner is stopped before any branch, so it ends on every path below.
      swipyRefreshLayout.setRefreshing(false);

      // A null model leaves only the not-available message, with header, progress and list hidden.
      if (competitionDataModel == null) {
         changeMessageInfoState(MessageInfoState.WAIT_FOR_PREVIOUS);
         competitionInfoContainer.setVisibility(View.GONE);
         progressBar.setVisibility(View.GONE);
         recyclerView.setVisibility(View.GONE);
         return;
      }

      // For a participant the refresh layout is hidden too, so no further pull refresh is possible
      // from this tab.
      if (competitionDataModel.isParticipant()) {
         changeMessageInfoState(MessageInfoState.ALREADY_ENTERED);
         competitionInfoContainer.setVisibility(View.GONE);
         progressBar.setVisibility(View.GONE);
         recyclerView.setVisibility(View.GONE);
         swipyRefreshLayout.setVisibility(View.GONE);
         return;
      }

      init(competitionDataModel);

      // Matches load only in these three states; init shows the list only for PENDING, so for
      // STARTED and PROCESSING the items go into a list that init has hidden.
      if (competitionDataModel.getState() == CompetitionState.STARTED ||
               competitionDataModel.getState() == CompetitionState.PROCESSING ||
               competitionDataModel.getState() == CompetitionState.PENDING) {
         adapter.newItems(competitionDataModel.getMatchDetailsDataModelList());
      }
   }

   @OnClick({ R.id.to_prize, R.id.to_prize_2 })
   void onToPrizeButtonClick() {
      // Ignored until the presenter has fetched a competition, since the dialog needs its id.
      if (!competitionPresenter.isFetched()) return;
      new CompetitionPrizeDialog(getContext(), competitionPresenter.getCompetitionId()).show();
   }

   @OnClick(R.id.cancel_button)
   void onCancelButtonClick() {
      // Same guard as the prize buttons: cancelling before a fetch does nothing.
      if (!competitionPresenter.isFetched()) return;
      processCancel();
   }

   @OnClick(R.id.confirm_button)
   void onConfirmButtonClick() {
      // Accepts only when every match has a selection, showing progress until onMatchesChanged
      // hides it. Otherwise a toast gives the remainder, computed from the count the last
      // onBetsChanged reported: 5 total and 3 reported gives 2.
      int selectedMatchesCount = competitionPresenter.getSelectedMatchesCount();
      if (selectedMatchesCount == competitionPresenter.getTotalMatchesCount()) {
         progressBar.setVisibility(View.VISIBLE);
         competitionPresenter.acceptCompetition();
      } else {
         String message = String.format(getString(R.string.remained_matches_befor_accept),
                  competitionPresenter.getTotalMatchesCount()
                           - this.selectedMatchesCount);
         Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
      }
   }

   /**
    * Resets the header to its labels. Needed before each refetch because initTopContainer appends,
    * so without it the numero label "№ 12" would become "№ 1212".
    */
   private void clearTopContainerBeforeRefresh() {
      competitionNumber.setText("\u2116 ");
      status.setText(getString(R.string.status_label));
      players.setText(getString(R.string.players));
      betAmount.setText("");
   }

   /**
    * Sets the header and visibility by competition state; a competition the presenter has not
    * fetched gets the not-available message instead.
    */
   private void init(CompetitionDataModel competitionDataModel) {
      if (!isActive()) return;
      if (!competitionPresenter.isFetched()) {
         competitionInfoContainer.setVisibility(View.GONE);
         changeMessageInfoState(MessageInfoState.WAIT_FOR_PREVIOUS);
         return;
      }

      Spanned playersCountHtmlMessage;

      // PENDING is open for registration and shows the list and coefficient bar. FINISHED and
      // every other state use the closed text and hide the list and the refresh layout.
      switch (competitionDataModel.getState()) {
         case PENDING:
            playersCountHtmlMessage = Html.fromHtml(requireContext().getString(R.string.open_for_registration_html));
            initTopContainer(
                     competitionDataModel,
                     playersCountHtmlMessage);
            recyclerView.setVisibility(View.VISIBLE);
            coefSumContainer.setVisibility(View.VISIBLE);
            break;
         case FINISHED:
            playersCountHtmlMessage = Html.fromHtml(requireContext().getString(R.string.close_for_registration_html));
            initTopContainer(
                     competitionDataModel,
                     playersCountHtmlMessage);
            swipyRefreshLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            changeMessageInfoState(MessageInfoState.WAIT_FOR_PREVIOUS);
            // Participants never reach init, because onCompetitionsFetched returns for them first,
            // so this check passes for every call that gets here.
            if (!competitionDataModel.isParticipant()) {
               competitionInfoContainer.setVisibility(View.VISIBLE);
            }
            break;
         default:
            playersCountHtmlMessage = Html.fromHtml(requireContext().getString(R.string.close_for_registration_html));
            initTopContainer(
                     competitionDataModel,
                     playersCountHtmlMessage);
            swipyRefreshLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            changeMessageInfoState(MessageInfoState.WAIT_FOR_PREVIOUS);
            break;
      }
      // Progress is hidden after every branch of the switch.
      progressBar.setVisibility(View.GONE);
   }

   private void processCancel() {
      // Clears all bets in the presenter and redraws the rows; the cancel button and a successful
      // accept both use it.
      competitionPresenter.clearBets();
      adapter.notifyDataSetChanged();
   }

   @OnClick(R.id.coef_container)
   void onContainerOddsAndCoef() {
      // Formats the number with the default locale.
      String message = String.format(Locale.getDefault(), getString(R.string.final_coef), leftFinalCoef);
      Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
   }

   private void initTopContainer(CompetitionDataModel competition, Spanned playersAmount) {
      // Appends to whatever the labels already hold, while betAmount alone is replaced outright.
      status.append(playersAmount);
      betAmount.setText(String.valueOf(competition.getEnterFee()));
      players.append(String.valueOf(competition.getPlayersAmount()));
      competitionNumber.append(String.valueOf(competition.getId()));
   }

   @Override
   public void onMatchesChanged(CompetitionBetStatus betStatus) {
      if (!isActive()) return;
      switch (betStatus) {
         case NOT_ENOUGH_MONEY:
            Toast.makeText(getContext(), getString(R.string.not_enough_money), Toast.LENGTH_SHORT)
                 .show();
            Bundle bundle = new Bundle();
            // Opens the shop on its packs tab through the EventBus.
            bundle.putSerializable("tab", ShopDialogFragment.Tab.PACKS);
            EventBus.getDefault()
                    .post(new NavigateMessage<>(NavigateMessage.Target.SHOP, bundle));
            break;
         case NOT_ENOUGH_ENERGY:
            // The dialog appears only if the user service also reports too little energy; the host
            // activity must implement Time to supply the remaining time.
            if (!userService.checkIfEnoughEnergy()) {
               new NoEnergyInfoDialog(
                        getLifecycleActivity(),
                        NoEnergyInfoDialog.EnergyDialogType.NO_ENERGY,
                        ((Time) getLifecycleActivity()).getRemainedTime()).show();
            }
            break;
         case BET_CHANGED:
            Toast.makeText(getContext(), R.string.odds_changed, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            break;
         case BET_REMOVED:
            Toast.makeText(getContext(), R.string.bet_removed, Toast.LENGTH_SHORT).show();
            // A removed bet resets the header and refetches, without storing the coefficients
            // first.
            clearTopContainerBeforeRefresh();
            competitionPresenter.fetchCompetitionInfo(this, true);
            break;
         case ACCEPT:
            // On accept, bets are cleared, the list, info and coefficient bar are hidden, progress
            // data is invalidated and synced, and the confirmation dialog is shown.
            changeMessageInfoState(MessageInfoState.ALREADY_ENTERED);
            processCancel();
            recyclerView.setVisibility(View.GONE);
            adapter.clearAll();
            competitionInfoContainer.setVisibility(View.GONE);
            coefSumContainer.setVisibility(View.GONE);
            userService.invalidate(UserService.InfoKind.PROGRESS);
            userService.syncProfile(UserService.InfoKind.PROGRESS);
            new AcceptCompetitionDialog(getContext()).show();
            break;
      }
      progressBar.setVisibility(View.GONE);
   }

   private void changeMessageInfoState(MessageInfoState state) {
      // The message is made visible in both cases; any state other than ALREADY_ENTERED shows the
      // not-available text.
      competitionInfoMessage.setVisibility(View.VISIBLE);
      if (state == MessageInfoState.ALREADY_ENTERED) {
         competitionInfoMessage.setText(getString(R.string.already_entered_competition));
      } else {
         competitionInfoMessage.setText(getString(R.string.competition_not_available));
      }
   }

   /**
    * Chooses which text competitionInfoMessage shows.
    */
   private enum MessageInfoState {
      ALREADY_ENTERED, WAIT_FOR_PREVIOUS
   }
}
