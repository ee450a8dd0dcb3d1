/*
 * Shows a match's statistics as a tabbed pager with one tab per statistics group, each tab titled
 * by its group's title. The injected interactor loads the statistics model and reports back to
 * onFetched, which builds a TabAdapter and connects the pager to the tab strip. A load starts when
 * the fragment becomes visible to the user. If that happens before the views are bound, the
 * request is remembered in needsToLoad and carried out in onViewCreated. The match id comes from
 * the "matchId" argument and is read in onViewCreated.
 */
package org.dorvarel.ui.fragment.matches.details.stats.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.stats.StatisticsInteractor;
import org.dorvarel.model.remote.entity.matches.stats.statistics.StatisticsGroup;
import org.dorvarel.model.remote.entity.matches.stats.statistics.StatisticsResponseModel;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.matches.details.stats.statistics.adapter.TabAdapter;
import org.dorvarel.ui.views.PagerSlidingTabStrip;
import org.dorvarel.utils.DimensionsUtil;

public class StatisticsFragment extends BaseFragment
    implements BaseCachedSharedInteractor.OnFetchedListener<
        StatisticsResponseModel, Integer> {
  @Inject StatisticsInteractor statisticsInteractor;

  @BindView(R.id.pager) ViewPager pager;
  @BindView(R.id.progress) View progress;
  @BindView(R.id.tabs) PagerSlidingTabStrip tabStrip;
  /**
   * Set when the fragment became visible before its views existed. onViewCreated consumes and
   * clears it, so one deferred request leads to exactly one load.
   */
  private boolean needsToLoad;
  private int id;

  public static StatisticsFragment newInstance(int id) {
    Bundle args = new Bundle();
    args.putInt("matchId", id);

    StatisticsFragment fragment = new StatisticsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (!isVisibleToUser) {
      return;
    }

    // pager is bound only in onViewCreated, and id is read right after it there. A null pager
    // therefore means the id is not yet known, so the load is postponed.
    if (pager == null) {
      needsToLoad = true;
    } else {
      needsToLoad = false;
      statisticsInteractor.load(this, id);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((DorvaRelApp) getActivity().getApplicationContext())
            .getComponent().inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_match_statistics, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindView(view);
    this.id = getArguments().getInt("matchId");

    // Keeps two pages on each side of the current one alive, so neighbouring tabs are not rebuilt
    // when the user swipes between them.
    pager.setOffscreenPageLimit(2);
    if (needsToLoad) {
      needsToLoad = false;
      statisticsInteractor.load(this, id);
    }
  }

  @Override
  public void onFetched(FetchedResponseMessage<StatisticsResponseModel,
      Integer> responseMessage) {
    if (!isActive()) {
      return;
    }

    // The spinner is hidden before the status check, so a failed or empty response leaves a blank
    // screen rather than endless progress.
    progress.setVisibility(View.GONE);

    // Any non-success status, missing data model or missing statistics list stops here without
    // creating an adapter.
    if (responseMessage.getStat() != FetchStat.SUCCESS
        || responseMessage.getModel().getStatisticsResponseDataModel() == null
        || responseMessage.getModel().getStatisticsResponseDataModel().getStatistics() == null) {
      return;
    }

    // Titles are collected in list order, so tab i carries the title of group i. For example,
    // groups [Shots, Passes] give the tabs "Shots" and "Passes".
    List<String> titles = new ArrayList<>();
    List<StatisticsGroup> groups = responseMessage.getModel()
        .getStatisticsResponseDataModel().getStatistics();
    for (StatisticsGroup group : groups) {
      titles.add(group.getTitle());
    }

    TabAdapter adapter = new TabAdapter(getChildFragmentManager(), id, titles);
    pager.setAdapter(adapter);

    tabStrip.setShouldExpand(true);
    tabStrip.setIndicatorColorResource(R.color.colorAccent);
    // The 4 dp indicator height is converted to pixels for the current screen density.
    tabStrip.setIndicatorHeight(DimensionsUtil.getPixelsFromDp(getActivity(), 4));
    tabStrip.setViewPager(pager);
  }
}
