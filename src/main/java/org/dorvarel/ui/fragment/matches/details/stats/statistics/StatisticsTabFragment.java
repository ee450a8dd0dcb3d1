/*
 * Shows the stats of one statistics group of a match as a vertical list. It reads the match id and
 * a group index from its arguments and loads the whole statistics model through the injected
 * interactor. From the result, onFetched passes only the group at that index to the adapter.
 * Unlike the pager fragment, it starts its load unconditionally in onViewCreated.
 */
package org.dorvarel.ui.fragment.matches.details.stats.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import org.dorvarel.ui.fragment.matches.details.stats.statistics.adapter.StatisticsAdapter;

public class StatisticsTabFragment extends BaseFragment
    implements BaseCachedSharedInteractor.OnFetchedListener<StatisticsResponseModel, Integer> {
  @Inject StatisticsInteractor statisticsInteractor;
  @BindView(R.id.list) RecyclerView list;
  @BindView(R.id.progress) View progress;

  private StatisticsAdapter adapter;
  /**
   * Position of this tab's group in the returned statistics list. It is set from the "index"
   * argument in onViewCreated and used in onFetched.
   */
  private int index;

  public static StatisticsTabFragment newInstance(int matchId, int index) {
    Bundle args = new Bundle();
    args.putInt("matchId", matchId);
    args.putInt("index", index);

    StatisticsTabFragment fragment = new StatisticsTabFragment();
    fragment.setArguments(args);
    return fragment;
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
    return inflater.inflate(R.layout.fragment_match_statistics_tab, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindView(view);
    int id = getArguments().getInt("matchId");
    this.index = getArguments().getInt("index");

    adapter = new StatisticsAdapter(getActivity());
    list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
        false));
    list.setAdapter(adapter);

    // Requests the full statistics model for the match, with this fragment as the listener. Each
    // tab fetches the same model and keeps only its own group.
    statisticsInteractor.load(this, id);
  }

  @Override
  public void onFetched(FetchedResponseMessage<StatisticsResponseModel,
      Integer> responseMessage) {
    if (!isActive()) {
      return;
    }

    progress.setVisibility(View.GONE);

    // The size check guards the get(index) below. With three groups, for example, an index of 3 or
    // more returns here and leaves the list empty.
    if (responseMessage.getStat() != FetchStat.SUCCESS
        || responseMessage.getModel().getStatisticsResponseDataModel() == null
        || responseMessage.getModel().getStatisticsResponseDataModel().getStatistics() == null
        || responseMessage.getModel().getStatisticsResponseDataModel()
        .getStatistics().size() <= index) {
      return;
    }

    // The cast selects a StatisticsGroup, and its stats are appended to the adapter.
    adapter.addAll(((StatisticsGroup) responseMessage.getModel().getStatisticsResponseDataModel()
        .getStatistics().get(index)).getStats());
  }
}
