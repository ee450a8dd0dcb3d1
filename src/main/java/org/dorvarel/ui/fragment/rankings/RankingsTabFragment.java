/*
 * Shows one ranking list (day, week or month), picked by the "type" argument, with a podium header
 * and an optional pinned row for the current user. A load starts only when the tab is visible to
 * the user and the view exists, and it can start from two paths: setUserVisibleHint and
 * onUserReady. Both call rankInteractor.load with this fragment as the listener. onFetched then
 * merges the fetched ranks with the signed-in profile into rankingsInfo, hands the list to the
 * adapter, fills the pinned row and rebuilds the header. Row clicks post a navigation message
 * carrying the clicked user's id.
 */
package org.dorvarel.ui.fragment.rankings;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tooltip.Tooltip;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.domain.RankingsInfo;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.rank.RankInteractor;
import org.dorvarel.model.remote.entity.rank.RankModel;
import org.dorvarel.model.remote.entity.rank.RankType;
import org.dorvarel.model.remote.entity.rank.RankUserModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.controls.RoiView;
import org.dorvarel.ui.fragment.BaseFragmentWithProfileInfo;
import org.dorvarel.ui.fragment.rankings.adapter.RankItemAdapter;
import org.dorvarel.utils.LevelColorFormatter;
import org.dorvarel.utils.PicassoHelper;
import org.dorvarel.utils.RankingFormatter;
import org.dorvarel.utils.RankingsInfoAggregator;
import org.greenrobot.eventbus.EventBus;

/**
 * Receives rank results as the interactor's fetch listener and row clicks as the adapter's click
 * listener.
 */
public class RankingsTabFragment extends BaseFragmentWithProfileInfo implements BaseCachedSharedInteractor.OnFetchedListener<RankModel, RankType>, RankItemAdapter.OnRankingClickListener {

    @BindView(R.id.main)
    View main;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.country)
    ImageView country;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.my_rank)
    View myRank;

    @BindView(R.id.rankLevel)
    TextView level;

    @BindView(R.id.first_divider)
    View firstDivider;
    @BindView(R.id.second_divider)
    View secondDivider;

    @BindView(R.id.header)
    FrameLayout header;

    @BindView(R.id.roiView)
    RoiView roiView;

    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Tracks the last value given to setUserVisibleHint, so onUserReady loads only for the tab
     * currently on screen.
     */
    private boolean visible;
    /**
     * Set once a result arrives and reset in onCreateView, so a rebuilt view loads again the next
     * time it becomes visible.
     */
    private boolean loaded;
    private RankType rankType;
    private RankItemAdapter adapter;
    @Inject
    RankInteractor rankInteractor;
    @Inject
    UserService userService;
    /**
     * Holds the last aggregated result; onRankingClick and createHeader read it, so both rely on
     * onFetched having succeeded at least once.
     */
    private RankingsInfo rankingsInfo;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment.
     */
    private Handler handler = new Handler();


    /**
     * Stores the type in the arguments bundle under "type", which onCreate reads back; arguments
     * are kept when the system re-creates the fragment.
     */
    public static RankingsTabFragment newInstance(RankType rankType) {
        Log.d("RANKS", "CREATED TAB " + rankType);
        RankingsTabFragment rankListFragment = new RankingsTabFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", rankType);
        rankListFragment.setArguments(bundle);
        return rankListFragment;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        setControllingMenus(false);
        // A missing arguments bundle (null) or a value of another type throws here; either case
        // falls back to the monthly ranking.
        try {
            rankType = (RankType) getArguments().getSerializable("type");
        } catch (Exception e) {
            e.printStackTrace();
            rankType = RankType.MONTH;
        }
    }

    @Override
    protected List<UserService.InfoKind> getMandatoryUserInfoKinds() {
        // Lists RANKS as the only user info kind this screen marks as mandatory.
        return Arrays.asList(UserService.InfoKind.RANKS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rankings_tab, container, false);
        // Fills the @BindView fields from the inflated layout; the views set up below depend on
        // this having run first.
        bindView(view);
        adapter = new RankItemAdapter(getActivity(), this);
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The spinner stays visible until onFetched hides it, including when the profile fetch
        // failed and no load starts.
        progress.setVisibility(View.VISIBLE);
        firstDivider.setBackgroundResource(R.drawable.divider_item_horizontal);
        secondDivider.setBackgroundResource(R.drawable.divider_item_horizontal);
        loaded = false;
        return view;
    }

    @Override
    protected void onUserReady(FullUserProfileModel userModel, boolean success) {
        // A failed profile fetch starts no load, so the spinner keeps showing.
        if (!success) return;
        // Invisible tabs skip this path and load later through setUserVisibleHint.
        if (visible) {
            rankInteractor.load(this, rankType);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visible = true;
            if (!loaded) {
                // The visibility hint can arrive before onCreateView has run; in that case list is
                // still null, so the load waits for onUserReady instead.
                if (list != null) {
                    rankInteractor.load(this, rankType);
                }
            }
        } else {
            visible = false;
        }
    }


    @Override
    public void onRankingClick(int position) {
        Bundle bundle = new Bundle();
        // The position indexes rankingsInfo.getRanks(), the same list given to the adapter, so row
        // indices and this list line up.
        bundle.putInt("id", rankingsInfo.getRanks().get(position).getId());
        bundle.putBoolean("return", true);
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.USER_DETAILS, bundle));
    }

    @Override
    public void onFetched(FetchedResponseMessage<RankModel, RankType> responseMessage) {
        // Results that arrive after the fragment is no longer active are dropped before any view
        // is touched.
        if (!isActive()) return;
        progress.setVisibility(View.GONE);
        // The flag is set before aggregation, so a failed aggregation does not re-trigger a load
        // on the next visibility change; the failure is only reported and the previous list and
        // header stay.
        loaded = true;
        try {
            rankingsInfo = RankingsInfoAggregator.aggregateRankInfo(responseMessage.getModel().getResponse().getRanks(),
                    getProfileIfFetched(),
                    rankType);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return;
        }
        adapter.newItems(rankingsInfo.getRanks());
        // Ranks 1 to 3 already appear in the podium header, so the pinned row shows only from rank
        // 4 on: rank 3 hides it, rank 4 shows it.
        if (rankingsInfo.getMe().getRank() > 3) {
            myRank.setVisibility(View.VISIBLE);
            level.setText(String.valueOf(rankingsInfo.getMe().getLevel()));
            level.setBackgroundResource(LevelColorFormatter.getShapeForLevel(rankingsInfo.getMe().getLevel()));
            main.setVisibility(View.VISIBLE);
            name.setText(rankingsInfo.getMe().getName());
            position.setText(RankingFormatter.formatRanking(rankingsInfo.getMe().getRank()));
            if (rankingsInfo.getMe().getCountry() != null) {
                PicassoHelper.with(getActivity())
                        .setImageUrl(rankingsInfo.getMe().getCountry().getPhoto())
                        .setImageView(country)
                        .load();
            }
            roiView.setValue(rankingsInfo.getMe().getRoi(), rankingsInfo.getMe().getChange());
            PicassoHelper.with(getActivity())
                    .setImageView(icon)
                    .setImageUrl(rankingsInfo.getMe().getPhotoUrl())
                    .placeholder(R.drawable.user_round_avatar)
                    .load();
            // The highlighted background and white position text match the adapter's styling for
            // the ME row.
            myRank.setBackgroundResource(R.drawable.ranking_me_shape);
            position.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        } else {
            myRank.setVisibility(View.GONE);
        }
        // The header is rebuilt on every successful fetch.
        createHeader();
    }

    private void createHeader() {
        int resource;
        // DAY and any other value fall through to the daily header layout.
        switch (rankType) {
            case MONTH:
                resource = R.layout.header_all_ranks;
                break;
            case WEEK:
                resource = R.layout.header_monthly_ranks;
                break;
            case DAY:
            default: {
                resource = R.layout.header_daily_ranks;
            }
        }
        // The header is inflated without attaching, then replaces the old children, so repeated
        // fetches swap the header rather than stack copies.
        View headerLayout = getLayoutInflater().inflate(resource, header, false);
        header.removeAllViews();
        header.addView(headerLayout);
        // The three podium slots are filled from the first, second and third users of the
        // aggregated result.
        RankingHeaderHolder holder = new RankingHeaderHolder(headerLayout);
        holder.setFirstUser(rankingsInfo.getFirstUser());
        holder.setSecondUser(rankingsInfo.getSecondUser());
        holder.setThirdUser(rankingsInfo.getThirdUser());
    }

    private void displayTooltip(View v, String text) {
        // setDismissOnClick lets a tap close the tooltip before the 2000 ms timer.
        Tooltip tooltip = new Tooltip.Builder(v)
                .setCancelable(true)
                .setDismissOnClick(true)
                .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.blackCyan))
                .setText(text)
                .show();
        // The delayed dismiss still runs after an earlier tap, and any exception it throws is
        // ignored.
        handler.postDelayed(() -> {
            try {
                tooltip.dismiss();
            } catch (Exception ignore) {
            }
        }, 2000);
    }


}
