/*
 * Shows a pre-match card for one match: both teams' names and crests, time left to kick-off, date,
 * time, and each team's last-actions string as a row of single-character items. The match id
 * travels in the fragment arguments from newInstance() to onCreate(); onViewCreated() injects the
 * interactor and starts the load, and onFetched() fills the bound views. Tapping a crest posts a
 * navigation event to that team's details, but only once a fetch has stored the match.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.ui.fragment.BaseTabFragment;
import org.dorvarel.ui.fragment.matches.details.sections.views.LastActionItemView;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.PicassoHelper;
import org.greenrobot.eventbus.EventBus;

public class CompetitionMatchSlide extends BaseTabFragment implements BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer> {
    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;
    @BindView(R.id.homeImage)
    ImageView homeImage;
    @BindView(R.id.homeTeamName)
    TextView homeTeamName;
    @BindView(R.id.kickOff)
    TextView kickOff;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.awayImage)
    ImageView awayImage;
    @BindView(R.id.awayTeamName)
    TextView awayTeamName;
    @BindView(R.id.awayButtons)
    LinearLayout awayButtons;
    @BindView(R.id.homeButtons)
    LinearLayout homeButtons;
    private int matchId;
    /**
     * Null until the first successful fetch; the click handlers read team ids from it.
     */
    private MatchDetailsDataModel match;

    public static CompetitionMatchSlide newInstance(int matchId) {
        CompetitionMatchSlide fragment = new CompetitionMatchSlide();
        Bundle args = new Bundle();
        // The key "id" must match the one read back in onCreate().
        args.putInt("id", matchId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchId = getArguments().getInt("id");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        // This fragment is passed as the listener, so the result comes back through onFetched().
        matchesDetailsRequestInteractor.load(this, matchId);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slide_competition_match, container, false);
        bindView(view);
        return view;
    }


    @Override
    public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> response) {
        // Non-success results are ignored, leaving the views as inflated.
        if (response.getStat() == FetchStat.SUCCESS) {
            // Returns before touching any bound view when isActive() reports false.
            if (!isActive()) {
                return;
            }
            match = response.getModel()
                    .getMatchInfo()
                    .getMatch();
            loadImages();
            homeTeamName.setText(match.getHomeTeam()
                    .getName());
            awayTeamName.setText(match.getAwayTeam()
                    .getName());
            // Seconds until kick-off: the match timestamp in milliseconds minus now, divided by
            // 1000; a kick-off 90 000 ms away gives 90, and a kick-off already past gives a
            // negative value.
            int timeForKickOff = (int) (((DateHelper.getTimestamp(match.getDate()) - System.currentTimeMillis())) / 1000);
            kickOff.setText(getString(R.string.kick_off_in, DateHelper.formatMinHourDay(timeForKickOff, getActivity())));
            date.setText(DateHelper.getDate(match.getDate()));
            time.setText(DateHelper.getTime(match.getDate()));
            setUpCircleHistory(match.getHomeTeam().getLastActions(), match.getAwayTeam().getLastActions());
        }
    }

    private void loadImages() {
        PicassoHelper.with(getContext())
                .setImageView(homeImage)
                .setImageUrl(match.getHomeTeam()
                        .getPhotoUrl())
                .load();
        PicassoHelper.with(getContext())
                .setImageView(awayImage)
                .setImageUrl(match.getAwayTeam()
                        .getPhotoUrl())
                .load();
    }

    @OnClick(R.id.homeImage)
    public void onHomeClick() {
        if (match == null) {
            return;
        }
        // The team id goes under "id" in the bundle carried by the navigation message.
        Bundle bundle = new Bundle();
        bundle.putInt("id", match.getHomeTeam()
                .getId());
        EventBus.getDefault()
                .post(new NavigateMessage<>(NavigateMessage.Target.TEAM_DETAILS, bundle));
    }

    @OnClick(R.id.awayImage)
    public void onAwayClick() {
        if (match == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("id", match.getAwayTeam()
                .getId());
        EventBus.getDefault()
                .post(new NavigateMessage<>(NavigateMessage.Target.TEAM_DETAILS, bundle));
    }


    /**
     * Each string is read one character per item and only its last five characters are shown; e.g.
     * "WLDWWLW" has length 7, so offset is 2 and items are built for "DWWLW".
     */
    private void setUpCircleHistory(String homeActions, String awayActions) {
        // Both rows are cleared first so a repeated fetch replaces the items instead of adding to
        // them.
        this.homeButtons.removeAllViews();
        this.awayButtons.removeAllViews();
        if (homeActions != null) {
            // The lookahead splits at every position except the start, giving one string per
            // character: "WLD" becomes ["W", "L", "D"].
            String[] characters = homeActions.split("(?!^)");
            // An empty string would split into a single empty element, so it is skipped here
            // rather than drawn as one blank item.
            if (!TextUtils.isEmpty(homeActions)) {

                int offset = 0;
                if (characters.length > 5) offset = characters.length - 5;
                for (int i = offset; i < characters.length; i++) {
                    new LastActionItemView(getActivity())
                            .setCharacter(characters[i])
                            .setLinear(homeButtons)
                            .setUp();
                }
            }
        }
        if (awayActions != null) {
            String[] characters = awayActions.split("(?!^)");
            if (!TextUtils.isEmpty(awayActions)) {

                int offset = 0;
                if (characters.length > 5) offset = characters.length - 5;
                for (int i = offset; i < characters.length; i++) {
                    new LastActionItemView(getActivity())
                            .setCharacter(characters[i])
                            .setLinear(awayButtons)
                            .setUp();
                }
            }
        }


    }


    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}
