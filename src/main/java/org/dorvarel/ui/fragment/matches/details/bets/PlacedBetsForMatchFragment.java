/*
 * Lists the bets placed on one match, page by page, and lets the user copy a bet to their own list
 * or open its author. The match id arrives in the arguments. onViewCreated builds the list and a
 * ContinuationTokenPaginator, which asks for pages through loadItems, and also starts loading the
 * match details that copying needs. Both loads report back through the two listener fields, which
 * touch the fragment only while isActive() is true. While the view exists, the parent's swipe
 * refresh is turned off with PAGE_IRRELEVANT, and onDestroyView turns it back on.
 */
package org.dorvarel.ui.fragment.matches.details.bets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.PlacedBetsForMatchInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.model.remote.entity.matches.details.PlacedBetInfoModel;
import org.dorvarel.model.remote.entity.matches.details.PlacedBetsForMatchResponseModel;
import org.dorvarel.services.analytics.UserEventTrackingService;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.common.ContinuationTokenPaginator;
import org.dorvarel.ui.common.Paginator;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel;
import org.dorvarel.ui.fragment.matches.details.MatchRefreshProdiver;
import org.greenrobot.eventbus.EventBus;

public class PlacedBetsForMatchFragment extends BaseFragment
    implements Paginator.DynamicPageContentLoader, PlacedBetActionsListener {

  @BindView(R.id.list)
  RecyclerView list;

  @Inject
  UserEventTrackingService userEventTrackingService;

  @Inject
  MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;

  @Inject
  PlacedBetsForMatchInteractor placedBetsForMatchInteractor;

  @Inject
  UserService userService;

  @Inject
  BetListAppender betListAppender;

  @BindView(R.id.swipy)
  SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.progressBar)
  View progress;

  private PlacedBetsAdapter adapter;
  /**
   * Match id read from the arguments; both loads are keyed by it.
   */
  private int id;
  private MatchRefreshProdiver matchRefreshProdiver;
  private ContinuationTokenPaginator paginator;
  /**
   * Set only by a successful match load and null until then, which keeps onCopyBetAction from
   * doing anything.
   */
  private MatchDetailsDataModel match;

  private final BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer>
      onMatchFetched =
          new BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer>() {
            @Override
            public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> response) {

              // Callbacks can arrive after the fragment has left the screen, hence the isActive
              // check on every branch.
              if (response.getStat() == FetchStat.SUCCESS && isActive()) {
                match = response.getModel().getMatchInfo().getMatch();
              }
            }
          };

  private final BaseCachedSharedInteractor.OnFetchedListener<
          ResponseModel<PlacedBetsForMatchResponseModel>, Integer>
      onBetsFetched =
          new BaseCachedSharedInteractor.OnFetchedListener<
              ResponseModel<PlacedBetsForMatchResponseModel>, Integer>() {
            @Override
            public void onFetched(
                FetchedResponseMessage<ResponseModel<PlacedBetsForMatchResponseModel>, Integer>
                    response) {

              if (response.getStat() == FetchStat.SUCCESS && isActive()) {
                progress.setVisibility(View.GONE);
                List<PlacedBetInfoModel> bets = response.getModel().getResponse().getBets();
                // A null token means the first page was requested, so the list is replaced; with a
                // token, the page is appended. The token is read before requestCompleted stores
                // the next one, so these steps must stay in this order.
                if (paginator.getContinuationToken() == null) {
                  adapter.newItems(bets);
                } else {
                  adapter.addItems(bets);
                }
                paginator.requestCompleted(
                    response.getModel().getResponse().getContinuationToken());
              } else if (isActive()) {
                // On failure the loading state ends and the current token is kept, so the same
                // page can be requested again.
                progress.setVisibility(View.GONE);
                paginator.requestCompleted(paginator.getContinuationToken());
              }
            }
          };

  /**
   * Stores the match id under the key that onCreate reads back.
   */
  public static PlacedBetsForMatchFragment newInstance(int matchId) {
    PlacedBetsForMatchFragment fragment = new PlacedBetsForMatchFragment();
    Bundle args = new Bundle();
    args.putInt("id", matchId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Dependencies are injected in this method, before onViewCreated reads userService and the
    // interactors.
    super.onCreate(savedInstanceState);
    ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    id = getArguments().getInt("id");
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_placed_bets, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindView(view);
    // The odd type is read once here; the adapter keeps it until the view is rebuilt.
    adapter = new PlacedBetsAdapter(getActivity(), userService.getOddType(), this);
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    DividerItemDecoration itemDecorator =
        new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
    itemDecorator.setDrawable(
        ContextCompat.getDrawable(getActivity(), R.drawable.white_line_separator));
    list.setLayoutManager(layoutManager);
    list.addItemDecoration(itemDecorator);
    list.setAdapter(adapter);

    // The parent can be null (see onFragmentAttached), so the swipe-refresh calls are guarded.
    if (matchRefreshProdiver != null) {
      matchRefreshProdiver.disableSwipeRefresh(MatchRefreshProdiver.PAGE_IRRELEVANT);
    }
    // The paginator drives this fragment's own SwipeRefreshLayout and calls loadItems with a
    // continuation token.
    paginator = new ContinuationTokenPaginator(list, swipeRefreshLayout, this);
    paginator.attach();
    matchesDetailsRequestInteractor.load(onMatchFetched, id);
  }

  @Override
  protected void onFragmentAttached(Context context) {
    super.onFragmentAttached(context);
    setControllingMenus(false);
    try {
      // Casting a null parent succeeds and leaves the field null; any other parent must implement
      // MatchRefreshProdiver, or attaching fails with a ClassCastException.
      matchRefreshProdiver = (MatchRefreshProdiver) getParentFragment();
    } catch (ClassCastException castException) {
      throw new ClassCastException(getParentFragment() + " should implement MatchRefreshProvider");
    }
  }

  @Override
  public void loadItems(String continuationToken) {
    Bundle bundle = new Bundle();
    // The token travels in a Bundle next to the match id, and the result comes back through
    // onBetsFetched.
    bundle.putString("continuationToken", continuationToken);
    placedBetsForMatchInteractor.load(onBetsFetched, id, bundle);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (matchRefreshProdiver != null) {
      matchRefreshProdiver.enableSwipeRefresh(MatchRefreshProdiver.PAGE_IRRELEVANT);
    }
  }

  @Override
  public void onCopyBetAction(PlacedBetInfoModel betInfoModel) {
    // Copying needs both a grabbed bet and the loaded match to build a BetModel; otherwise the tap
    // is silently ignored.
    if (betInfoModel.getGrabbedBet() != null && match != null) {
      userEventTrackingService.trackBetCopied();
      BetModel bet = new BetModel(betInfoModel, match);
      betListAppender.addBetToList(bet);
    }
  }

  @Override
  public void onUserSelected(int id) {
    Bundle bundle = new Bundle();
    // Here id is the selected user's id, which shadows the match id field.
    bundle.putInt("id", id);
    EventBus.getDefault()
        .post(new NavigateMessage<>(NavigateMessage.Target.USER_DETAILS, bundle));
  }
}
