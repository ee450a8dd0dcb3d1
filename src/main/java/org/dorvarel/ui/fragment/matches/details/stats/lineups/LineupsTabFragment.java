/*
 * Shows one team's lineup for a match. Once the tab is both visible and has a view, it asks the
 * injected interactor for the match's lineups. The result arrives through onFetched, which hands
 * it to displayScreen. That method splits the chosen side's players into starting, substitution
 * and missing lists, fills one LinearLayout with rows for each, and optionally draws the players
 * on a field whose background Picasso loads. matchId and teamType travel in the arguments Bundle
 * written by newInstance. The filled flag stops later visibility hints from loading again.
 */
package org.dorvarel.ui.fragment.matches.details.stats.lineups;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.stats.LineupsInteractor;
import org.dorvarel.model.remote.entity.matches.stats.highlights.HighlightEvent;
import org.dorvarel.model.remote.entity.matches.stats.lineups.LineupsResponseModel;
import org.dorvarel.model.remote.entity.matches.stats.lineups.LineupsResponsePlayerModel;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.matches.details.stats.h2h.TeamType;
import org.dorvarel.utils.DimensionsUtil;
import org.dorvarel.utils.PicassoHelper;

public class LineupsTabFragment extends BaseFragment implements BaseCachedSharedInteractor.OnFetchedListener<LineupsResponseModel, Integer> {
    @Inject
    LineupsInteractor lineupsInteractor;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.lineup_starting)
    LinearLayout starting;
    @BindView(R.id.lineup_substitutions)
    LinearLayout substitutions;
    @BindView(R.id.lineup_missing)
    LinearLayout missing;
    @BindView(R.id.field)
    LinearLayout field;
    private int matchId;
    private TeamType teamType;
    private LayoutInflater inflater;
    /**
     * Set to true at the start of displayScreen and never reset here, so once data has been shown,
     * setUserVisibleHint stops starting new loads.
     */
    private boolean filled;
    /**
     * The keys "matchId" and "teamType" must match the ones read back in onCreate, or the fragment
     * gets 0 and null.
     */
    public static LineupsTabFragment newInstance(final int matchId, final TeamType teamType) {
        final LineupsTabFragment fragment = new LineupsTabFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("matchId", matchId);
        bundle.putSerializable("teamType", teamType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) (getActivity().getApplicationContext())).getComponent().inject(this);
        matchId = getArguments().getInt("matchId");
        teamType = (TeamType) getArguments().getSerializable("teamType");
        // Kept for fillList, which inflates rows long after onCreateView's own inflater parameter
        // has gone out of scope.
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lineups_tab, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is skipped here. onViewCreated covers that
        // case through getUserVisibleHint().
        if(isVisibleToUser && getView() != null && !filled){
            lineupsInteractor.load(this, matchId);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        bindView(view);
        // Unlike setUserVisibleHint, this path does not check filled, so each new view of a
        // visible tab starts a load.
        if (getUserVisibleHint()) {
            lineupsInteractor.load(this, matchId);
        }
    }

    /**
     * Expects data.getResponse().getLineups() to be present; each branch below reads from it.
     */
    private void displayScreen(LineupsResponseModel data) {
        filled = true;
        final String fieldPhotoUrl = data.getResponse().getLineups().getFieldPhotoUrl();
        final List<LineupsResponsePlayerModel> players;
        // Any value other than HOME, null included, selects the away list.
        if (teamType == TeamType.HOME) {
            players = data.getResponse().getLineups().getHome();
        } else {
            players = data.getResponse().getLineups().getAway();
        }
        // The field background is applied asynchronously through fieldBackLoader, possibly after
        // the lists below are already filled.
        Picasso.get().load(fieldPhotoUrl).into(fieldBackLoader);
        Log.d("LINEUPS", "DISPLAY FIELD = " + data.getResponse().getLineups().getDisplayField());
        // When displayField is false the field layout is hidden. Otherwise it is handed to Field
        // together with the same player list used for the three lists.
        if(!data.getResponse().getLineups().getDisplayField()){
            field.setVisibility(View.GONE);
        }else{
            new Field(field, players).fill();
        }
        final List<LineupsResponsePlayerModel> startingPlayers = new ArrayList<>();
        final List<LineupsResponsePlayerModel> missingPlayers = new ArrayList<>();
        final List<LineupsResponsePlayerModel> substitutionPlayers = new ArrayList<>();
        // Players keep their response order within each list, and a state not named in the switch
        // puts the player in no list.
        for (LineupsResponsePlayerModel model : players) {
            switch (model.getLineupState()) {
                case SUBSTITUTION:
                    substitutionPlayers.add(model);
                    break;
                case STARTING:
                    startingPlayers.add(model);
                    break;
                case MISSING:
                    missingPlayers.add(model);
                    break;
            }
        }
        fillList(starting, startingPlayers);
        fillList(substitutions, substitutionPlayers);
        fillList(missing, missingPlayers);
    }

    /**
     * Clearing first means a second call replaces the rows instead of appending to them.
     */
    private void fillList(LinearLayout parent, List<LineupsResponsePlayerModel> players) {
        parent.removeAllViews();
        for (int i = 0; i < players.size(); i++) {
            final LineupsResponsePlayerModel model = players.get(i);
            View view = inflater.inflate(R.layout.item_lineups_player_list, parent, false);
            // Rows alternate by index within this list: 0 dark, 1 light, 2 dark, and so on.
            view.setBackgroundColor(ContextCompat.getColor(getActivity(), i % 2 == 0 ? R.color.lineups_dark_back : R.color.lineups_light_back));
            ((TextView) view.findViewById(R.id.name)).setText(model.getName());
            PicassoHelper.with(getActivity()).setImageUrl(model.getPhotoUrl()).setImageView((ImageView) view.findViewById(R.id.player)).load();
            PicassoHelper.with(getActivity()).setImageUrl(model.getIconUrl()).setImageView((ImageView) view.findViewById(R.id.country)).load();
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.events);
            // Each event adds one 16dp-by-16dp icon, in the order the model returns them.
            for (HighlightEvent event : model.getEvents()) {
                final ImageView eventView = new ImageView(getActivity());

                eventView.setLayoutParams(new LinearLayout.LayoutParams(DimensionsUtil.getPixelsFromDp(getActivity(), 16), DimensionsUtil.getPixelsFromDp(getActivity(), 16)));
                layout.addView(eventView);
                PicassoHelper.with(getActivity()).setImageUrl(event.getIconUrl()).setImageView(eventView).load();
            }
            parent.addView(view);
        }
    }

    /**
     * Held in a final field so the same Target instance receives every field-photo load for this
     * fragment.
     */
    private final Target fieldBackLoader = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Drops the bitmap when the fragment is no longer active, since field and
            // getActivity() may no longer be usable.
            if(!isActive()){
                return;
            }
            field.setBackground(new BitmapDrawable(getActivity().getResources(), bitmap));
        }

        // On failure the field keeps whatever background it already had.
        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(final Drawable placeHolderDrawable) {
            Log.d("TAG", "Prepare Load");
        }
    };

    @Override
    public void onFetched(FetchedResponseMessage<LineupsResponseModel, Integer> responseMessage) {
        // A response that arrives after the fragment stops being active is ignored, and its views
        // are left untouched.
        if(!isActive()){
            return;
        }
        // The spinner hides for every status. Only a SUCCESS with a non-null model goes on to
        // displayScreen.
        progress.setVisibility(View.GONE);
        if (responseMessage.getStat() == FetchStat.SUCCESS) {
            if (responseMessage.getModel() != null) {
                displayScreen(responseMessage.getModel());
            }
        }
    }
}
