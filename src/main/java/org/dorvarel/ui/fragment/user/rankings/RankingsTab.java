/*
 * Tab fragment that loads one id's day, week and month rankings and shows each list in its own
 * LinearLayout. Loading starts from whichever happens later: the tab becoming visible or the view
 * being created. The content container stays INVISIBLE until a successful fetch, and that also
 * marks whether a load is still needed. A row click maps the ranking type and index back to the
 * stored list and posts a navigation message to the user-details screen with that user's id.
 */
package org.dorvarel.ui.fragment.user.rankings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.rank.RankUserInteractor;
import org.dorvarel.model.remote.entity.rank.RankByIdModel;
import org.dorvarel.model.remote.entity.rank.RankType;
import org.dorvarel.model.remote.entity.rank.RankUserModel;
import org.dorvarel.ui.fragment.BaseTabFragment;
import org.greenrobot.eventbus.EventBus;

public class RankingsTab extends BaseTabFragment implements BaseCachedSharedInteractor.OnFetchedListener<RankByIdModel, Integer>, RankingsAdapter.OnUserRankingClick {

    @BindView(R.id.daily)
    LinearLayout daily;

    @BindView(R.id.monthly)
    LinearLayout monthly;

    @BindView(R.id.weekly)
    LinearLayout weekly;

    @BindView(R.id.progress)
    View progress;

    @BindView(R.id.container)
    View container;

    @Inject
    RankUserInteractor rankUserInteractor;

    /**
     * Read from the "id" argument written by newInstance and passed to every load call.
     */
    private int id;

    /**
     * Hold the lists from the latest successful fetch. onRankingClick indexes into them with the
     * row position.
     */
    private List<RankUserModel> weekRanks;
    private List<RankUserModel> monthRanks;
    private List<RankUserModel> dayRanks;

    /**
     * Remembers the visibility hint, since the hint can arrive before onCreateView has bound the
     * views.
     */
    private boolean visible;

    public static RankingsTab newInstance(int id) {
        RankingsTab rankingsTab = new RankingsTab();
        Bundle args = new Bundle();
        args.putInt("id", id);
        rankingsTab.setArguments(args);
        return rankingsTab;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments().getInt("id");
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visible = isVisibleToUser;
        // daily != null means the views are bound, and an INVISIBLE container means no successful
        // result has been shown yet. Returning to a tab that already loaded therefore does not
        // fetch again.
        if (isVisibleToUser && daily != null && container.getVisibility() == View.INVISIBLE) {
            rankUserInteractor.load(this, id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_rankings_tab, container, false);
        bindView(view);
        // Hides the content until onFetched succeeds. setUserVisibleHint checks this state to
        // decide whether to load.
        this.container.setVisibility(View.INVISIBLE);
        if (this.visible) {
            rankUserInteractor.load(this, id);
        }

        return view;
    }


    @Override
    public void onRankingClick(RankType rankType, int position) {
        Bundle data = new Bundle();
        // The position is the row index fillLayout reported for that type's list. A type not
        // listed here leaves the bundle without an id.
        switch (rankType) {
            case WEEK:
                data.putInt("id", weekRanks.get(position).getId());
                break;
            case MONTH:
                data.putInt("id", monthRanks.get(position).getId());
                break;
            case DAY:
                data.putInt("id", dayRanks.get(position).getId());
                break;
            default:
                break;
        }
        EventBus.getDefault().post(
                new NavigateMessage<>(NavigateMessage.Target.USER_DETAILS, data)
        );
    }

    @Override
    public void onFetched(FetchedResponseMessage<RankByIdModel, Integer> fetchedResponseMessage) {
        // Responses are dropped when isActive() returns false.
        if (!isActive()) {
            return;
        }
        // A non-success response leaves the progress view showing and the container INVISIBLE, so
        // the next visible hint tries again.
        if (fetchedResponseMessage.getStat() == FetchStat.SUCCESS) {
            container.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            RankByIdModel rankByIdModel = fetchedResponseMessage.getModel();
            weekRanks = rankByIdModel.getResponse().getWeek();
            monthRanks = rankByIdModel.getResponse().getMonth();
            dayRanks = rankByIdModel.getResponse().getDay();
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            RankingsAdapter.fillLayout(this, getActivity().getApplicationContext(), RankType.DAY, daily, inflater, dayRanks);
            RankingsAdapter.fillLayout(this, getActivity().getApplicationContext(), RankType.MONTH, monthly, inflater, monthRanks);
            RankingsAdapter.fillLayout(this, getActivity().getApplicationContext(), RankType.WEEK, weekly, inflater, weekRanks);
        }
    }
}
