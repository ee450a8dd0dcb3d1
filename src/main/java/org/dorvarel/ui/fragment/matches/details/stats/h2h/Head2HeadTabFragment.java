/*
 * Shows the head-to-head summary for one match: a list of past games, home-win, draw and away-win
 * bars, and rows of per-team stat icons. onViewCreated sets up the list and requests the
 * head-to-head data. onFetched fills the list, bars and stat rows from the response. Tapping a
 * stat row shows a short-lived tooltip with its value, and tapping a game posts a navigation
 * message to that match's details.
 */
package org.dorvarel.ui.fragment.matches.details.stats.h2h;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tooltip.Tooltip;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.stats.Head2HeadInteractor;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.stats.h2h.Head2HeadDataModel;
import org.dorvarel.model.remote.entity.matches.stats.h2h.Head2HeadResponseModel;
import org.dorvarel.model.remote.entity.matches.stats.h2h.StatModel;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.matches.details.stats.h2h.adapter.TeamHead2HeadAdapter;
import org.dorvarel.utils.PicassoHelper;
import org.greenrobot.eventbus.EventBus;

public class Head2HeadTabFragment extends BaseFragment implements
        BaseCachedSharedInteractor.OnFetchedListener<Head2HeadResponseModel, Integer>,
        TeamHead2HeadAdapter.OnMatchClickListener {

    @Inject
    Head2HeadInteractor head2HeadInteractor;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.homeStats)
    LinearLayout homeStats;
    @BindView(R.id.awayStats)
    LinearLayout awayStats;
    @BindView(R.id.progressHome)
    ProgressBar progressHome;
    @BindView(R.id.progressAway)
    ProgressBar progressAway;
    @BindView(R.id.progressDraw)
    ProgressBar progressDraw;
    @BindView(R.id.progressHomeTitle)
    TextView progressHomeTitle;
    @BindView(R.id.progressAwayTitle)
    TextView progressAwayTitle;
    @BindView(R.id.progressDrawTitle)
    TextView progressDrawTitle;
    private TeamHead2HeadAdapter adapter;
    private int matchId;
    /**
     * Posts the delayed tooltip dismissal.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        matchId = getArguments().getInt("matchId");
    }

    public static Head2HeadTabFragment newInstance(int matchId) {
        Head2HeadTabFragment view = new Head2HeadTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", matchId);
        view.setArguments(bundle);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_h2h_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bindView(view);
        adapter = new TeamHead2HeadAdapter(getActivity(), this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), manager.getOrientation());
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.h2h_divider));
        list.setLayoutManager(manager);
        list.addItemDecoration(dividerItemDecoration);
        list.setAdapter(adapter);
        // The load starts only after the adapter is attached, because onFetched adds the games
        // straight into it.
        head2HeadInteractor.load(this, matchId);
    }

    @Override
    public void onFetched(FetchedResponseMessage<Head2HeadResponseModel, Integer> responseMessage) {
        if (!isActive()) {
            return;
        }
        // Past games go to the list. The head-to-head totals below drive the bars and their
        // titles.
        adapter.addAll(responseMessage.getModel().getResponse().getH2h().getGames());
        Head2HeadDataModel data = responseMessage.getModel().getResponse().getH2h().getHeadToHead();
        // Each bar uses the match count as its maximum and a win or draw count as its progress,
        // and its title reads count/total. For example, 3 home wins in 10 matches fills the home
        // bar to 30% and shows "3/10". Locale.getDefault() formats the digits for the device
        // locale.
        progressHomeTitle.setText(String.format(Locale.getDefault(), "%d/%d", data.getHomeWins(), data.getMatchCount()));
        progressAway.setMax(data.getMatchCount());
        progressAway.setProgress(data.getAwayWins());
        progressHome.setMax(data.getMatchCount());
        progressHome.setProgress(data.getHomeWins());
        progressDraw.setMax(data.getMatchCount());
        progressDraw.setProgress(data.getDraws());
        progressDrawTitle.setText(String.format(Locale.getDefault(), "%d/%d", data.getDraws(), data.getMatchCount()));
        progressAwayTitle.setText(String.format(Locale.getDefault(), "%d/%d", data.getAwayWins(), data.getMatchCount()));

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Stat rows are filled only for a side whose list is present. A null list leaves that
        // layout empty.
        if (data.getHomeStats() != null) {
            fillStats(data.getHomeStats(), homeStats, inflater);
        }
        if (data.getAwayStats() != null) {
            fillStats(data.getAwayStats(), awayStats, inflater);
        }
    }

    /**
     * Adds one row per stat to the given layout. Each row shows the stat's value as text, has a
     * click handler that shows that value in a tooltip, and loads its icon from the stat's URL
     * through PicassoHelper. Rows are inflated unattached and then added with addView. An empty
     * list adds nothing.
     */
    private void fillStats(List<StatModel> stats, LinearLayout layout, LayoutInflater inflater) {
        // stat is final so each row's click handler keeps its own stat.
        for (final StatModel stat : stats) {
            View item = inflater.inflate(R.layout.item_h2h_stat, homeStats, false);
            layout.addView(item);
            ((TextView) item.findViewById(R.id.count)).setText(stat.getValue());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    displayTooltip(v, stat.getValue());
                }
            });
            PicassoHelper.with(getActivity())
                    .setImageView((ImageView) item.findViewById(R.id.icon))
                    .setImageUrl(stat.getIconUrl())
                    .load();
        }
    }

    /**
     * Shows a cancelable tooltip that also closes when tapped, then dismisses it after 2000 ms
     * through the handler.
     */
    private void displayTooltip(View v, String message) {
        final Tooltip tooltip = new Tooltip.Builder(v)
                .setCancelable(true)
                .setDismissOnClick(true)
                .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mirageDark))
                .setText(message)
                .show();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any exception thrown by the delayed dismiss is swallowed, so it does not leave
                // the handler callback.
                try {
                    tooltip.dismiss();
                } catch (Exception e) {
                }
            }
        }, 2000);
    }

    @Override
    public void onMatchClicked(MatchDetailsDataModel match) {
        // A game without a match or an id is ignored, since the id is unboxed into the bundle.
        if (match == null || match.getId() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", match.getId());
        bundle.putBoolean("isLive", false);
        // Navigation is left to whatever subscribes to NavigateMessage on the default EventBus,
        // with isLive set to false.
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.MATCH_DETAILS, bundle));
    }
}
