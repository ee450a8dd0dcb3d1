/*
 * Shows one team. Once the user's favourites are available, it requests the team's details and
 * then fills in the logo, the name, up to five recent-result entries, and the future and past
 * match lists. The user can also star the team. The team id comes from the arguments and drives
 * both the details request and the favourite toggle. Starring edits the favourite id list from the
 * profile and sends the whole list, after which favoriteTeamsSentListener refreshes the cached
 * profile data. Clicks on a match are posted to the default EventBus as a navigation request.
 */
package org.dorvarel.ui.fragment.team;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.teams.SingleTeamInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.SendFavoriteTeamsInteractor;
import org.dorvarel.model.remote.api.rest.user.UserInteractor;
import org.dorvarel.model.remote.entity.teams.SingleTeamModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.fragment.BaseFragmentWithProfileInfo;
import org.dorvarel.ui.fragment.matches.details.sections.views.LastActionItemView;
import org.dorvarel.ui.fragment.team.adapter.TeamMatchAdapter;
import org.dorvarel.utils.Convertor;
import org.dorvarel.utils.PicassoHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own listener for team-detail results and as the click target for the match rows that
 * TeamMatchAdapter builds.
 */
public class TeamFragment extends BaseFragmentWithProfileInfo implements BaseCachedSharedInteractor.OnFetchedListener<SingleTeamModel, Integer>,
        TeamMatchAdapter.OnTeamMatchClickListener {

    @Inject
    SingleTeamInfoInteractor singleTeamInfoInteractor;
    @Inject
    UserInteractor userInteractor;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.teamName)
    TextView teamName;
    @BindView(R.id.stats)
    LinearLayout stats;
    @BindView(R.id.nextMatches)
    LinearLayout nextMatches;
    @BindView(R.id.lastMatches)
    LinearLayout lastMatches;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.fav)
    ImageView favorite;
    @Inject
    SendFavoriteTeamsInteractor sendFavoriteTeamsInteractor;
    /**
     * Read from the "teamId" argument in onCreate and never changed afterwards.
     */
    private int teamId;

    /**
     * When the favourites request answers and the fragment is still active, this listener drops
     * the cached favourites in UserService and asks it to resync them. It also invalidates
     * userInteractor's entry for the current user id.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, int[]> favoriteTeamsSentListener = new BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, int[]>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseBody, int[]> message) {
            if (!isActive())
                return;
            getUserService().invalidate(UserService.InfoKind.FAVOURITES);
            getUserService().syncProfile(UserService.InfoKind.FAVOURITES);
            userInteractor.invalidate(getUserService().getShortProfile().getUserModel().getId());
        }
    };

    public static TeamFragment newInstance(int teamId) {
        TeamFragment fragment = new TeamFragment();
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be built through
        // newInstance.
        teamId = getArguments().getInt("teamId");
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    }

    @OnClick(R.id.fav)
    public void onFavClick() {
        // A click before the profile is fetched does nothing, since the current favourites are not
        // yet known.
        if (getProfileIfFetched() == null)
            return;
        List<Integer> ids = getProfileIfFetched().getUserFavouritesInfoModel().getFavouriteTeamsIds();
        // The star image changes right away, before the server replies.
        if (ids.contains(teamId)) {
            favorite.setImageResource(R.drawable.star_empty);
            Convertor.integerToInt(ids);

            // Removes every copy of teamId, not just the first, unboxing each Integer for the
            // comparison. For example, [3, 8, 3] with teamId 3 becomes [8].
            Iterator<Integer> iterator = ids.iterator();
            while (iterator.hasNext()) {
                Integer i = iterator.next();
                if (i == teamId) {
                    iterator.remove();
                }
            }
            // Sends the whole remaining list, converted to int[], rather than a single removal.
            sendFavoriteTeamsInteractor.load(favoriteTeamsSentListener, Convertor.integerToInt(ids));
        } else {
            // Allows at most three favourites. With [4, 7], adding team 9 gives [4, 7, 9]. With
            // three ids already saved, only a toast is shown and nothing is sent.
            if (ids.size() < 3) {
                favorite.setImageResource(R.drawable.star);
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_click);
                favorite.startAnimation(animation);
                ids.add(teamId);
                sendFavoriteTeamsInteractor.load(favoriteTeamsSentListener, Convertor.integerToInt(ids));
            } else {
                Toast.makeText(getActivity(), R.string.three_teams, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected List<UserService.InfoKind> getMandatoryUserInfoKinds() {
        // FAVOURITES is the profile part this screen reads, in onUserReady and onFavClick.
        return Arrays.asList(UserService.InfoKind.FAVOURITES);
    }

    @Override
    protected void onUserReady(FullUserProfileModel userModel, boolean firstLoad) {
        // Only the first profile delivery triggers the team request and sets the star; later
        // deliveries leave the page alone.
        if (!firstLoad)
            return;
        singleTeamInfoInteractor.load(this, teamId);
        if (userModel.getUserFavouritesInfoModel().getFavouriteTeamsIds().contains(teamId)) {
            favorite.setImageResource(R.drawable.star);
        } else {
            favorite.setImageResource(R.drawable.star_empty);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_info, container, false);
        bindView(view);
        // The content stays hidden behind the progress view until onFetched reports success.
        this.container.setVisibility(View.INVISIBLE);
        this.progress.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onFetched(FetchedResponseMessage<SingleTeamModel, Integer> message) {

        if (!isActive())
            return;

        // On failure the spinner is removed, but the content stays invisible and only a toast
        // appears.
        if (message.getStat() == FetchStat.SUCCESS) {
            container.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            PicassoHelper.with(getActivity().getApplicationContext())
                    .setImageUrl(message.getModel().getSingleTeamResponseModel().getTeam().getPhotoURL()).setImageView(icon).load();
            teamName.setText(message.getModel().getSingleTeamResponseModel().getTeam().getName());
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            String lastActions = message.getModel().getSingleTeamResponseModel().getTeam().getLastActions();
            if (!TextUtils.isEmpty(message.getModel().getSingleTeamResponseModel().getTeam().getLastActions())) {
                // one entry per character, only the last five are shown
                String[] split = lastActions.split("(?!^)");
                // Picks the start index for the last five entries. For example, "abcdefg" splits
                // into 7 entries, count becomes 2, and entries c through g are added to stats.
                // With five entries or fewer, none are skipped.
                int count = 0;
                if (split.length > 5) {
                    count = split.length - 5;
                }
                for (int i = count; i < split.length; i++) {
                    new LastActionItemView(getActivity()).setCharacter(split[i]).setLinear(stats).setUp();
                }
            }
            // Future matches fill nextMatches and old matches fill lastMatches, and this fragment
            // receives their clicks.
            TeamMatchAdapter.fillLayout(getActivity().getApplicationContext(), nextMatches, this,
                    inflater, message.getModel().getSingleTeamResponseModel().getMatches().getFuture());
            TeamMatchAdapter.fillLayout(getActivity().getApplicationContext(), lastMatches, this,
                    inflater, message.getModel().getSingleTeamResponseModel().getMatches().getOld());
            Animation animation1 = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.zoom_click);
            icon.startAnimation(animation1);
            Animation animation2 = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.slide_from_bottom);
            stats.startAnimation(animation2);
        } else {
            progress.setVisibility(View.GONE);
            Toast.makeText(getActivity(), R.string.error_occured, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void matchClicked(int matchId, boolean isLive) {
        // The keys matchId and isLive are what the navigation target receives. Whichever
        // subscriber handles NavigateMessage on the default bus performs the move.
        Bundle data = new Bundle();
        data.putInt("matchId", matchId);
        data.putBoolean("isLive", isLive);
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.MATCH_DETAILS, data));
    }
}
