/*
 * Shows a match's per-period score table inside a details slide. onCreate reads the match id that
 * newInstance put in the arguments. onViewCreated then injects dependencies and asks the details
 * interactor for that match, and the result arrives in onFetched. While the fragment is started,
 * timer update messages from EventBus carry a newer match and also rebuild the table. Each rebuild
 * constructs a Table, which parses the match into headers and two score rows and then replaces the
 * children of tableView with a header row, a home row, a divider and an away row.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.MatchTimerUpdateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.ui.fragment.BaseTabFragment;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.PicassoHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StatsSlide extends BaseTabFragment implements BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer> {

    /**
     * Fragments need a public no-argument constructor; the match id is passed through newInstance
     * and the arguments bundle instead.
     */
    public StatsSlide() {
    }

    @BindView(R.id.table)
    LinearLayout tableView;
    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;

    /**
     * Id of the match whose details are loaded, read from the "id" argument in onCreate; getInt
     * gives 0 if the key is absent.
     */
    private int matchId;

    /**
     * Most recent table; each fetch result or timer message replaces it and redraws tableView.
     */
    private Table table;

    /**
     * Latest match data, taken from whichever came last, a fetch or a timer message.
     */
    private MatchDetailsDataModel currentMatch;

    /**
     * The id travels in the arguments bundle so it survives the system recreating the fragment.
     */
    public static StatsSlide newInstance(int id) {
        StatsSlide fragment = new StatsSlide();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection happens here, and the interactor is null until this call runs, so the load
        // call must come after it.
        DorvaRelApp app = (DorvaRelApp) getActivity().getApplicationContext();
        app.getComponent().inject(this);

        // Passes this fragment as the listener, so the result comes back through onFetched.
        matchesDetailsRequestInteractor.load(this, matchId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        // onCreate runs before onCreateView and onViewCreated, so matchId is set before load uses
        // it.
        matchId = extras.getInt("id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slide_stats, container, false);
        bindView(view);

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop stops timer messages from reaching a fragment that is no longer
        // started.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered guard avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread because building a Table changes views. The message's match
     * replaces currentMatch, and the table is rebuilt from scratch right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpdateMessage(MatchTimerUpdateMessage matchTimerUpdateMessage) {

        Log.d("UPDATE_MATCH", "MESSAGE GOT IN STATS SLIDE");
        currentMatch = matchTimerUpdateMessage.getMatch();

        table = new Table(currentMatch);
    }

    @Override
    public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> msg) {
        // A result for an inactive fragment is dropped before it can touch views or currentMatch.
        if(!isActive()) return;
        if (msg.getStat() == FetchStat.SUCCESS) {
            currentMatch = msg.getModel().getMatchInfo().getMatch();
            Log.d("UPDATE_MATCH", "STATS FETCHED...");
            table = new Table(currentMatch);
        } else {
            // On failure the previous table, if there is one, stays on screen.
            Toast.makeText(getActivity(), R.string.invalid_server_response,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Its constructor builds and draws the table in one step. parse leaves headers, firstRow and
     * secondRow with the same number of entries, one per column, on every path.
     */
    private class Table {
        private List<String> headers;
        /**
         * The match this table was built from; addRowColumn reads its sport icon for the serving
         * mark.
         */
        private MatchDetailsDataModel currentMatch;
        private List<String> firstRow;
        private List<String> secondRow;

        private int textSize;

        Table(MatchDetailsDataModel currentMatch) {
            Log.d("UPDATE_MATCH", "UPDATING STATS SCREEN");
            this.currentMatch = currentMatch;

            // parse must run before drawing, because the column counts and text sizes below depend
            // on the lists it fills.
            parse(currentMatch.getSport().getPeriod(), currentMatch.getResultRow());
            // The whole table is redrawn on each build, so rows from an earlier build do not pile
            // up.
            tableView.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            LinearLayout headerView = (LinearLayout) inflater.inflate(R.layout.match_stat_header_item, null);
            LinearLayout containerHeader = (LinearLayout) headerView.findViewById(R.id.container);
            int textSize = 12;
            // Wider tables get smaller text. At 6 columns the text drops to 10sp, and above 6 the
            // serve, game and score headers are also shortened to single letters, with both serve
            // and score becoming "S".
            if (headers.size() > 5) {
                textSize = 10;
                if (headers.size() > 6) {
                    Collections.replaceAll(headers, getString(R.string.serve), "S");
                    Collections.replaceAll(headers, getString(R.string.game), "G");
                    Collections.replaceAll(headers, getString(R.string.score_stat), "S");
                }
            }
            for (String header : headers) {
                addHeaderColumn(containerHeader, header, textSize);
            }
            tableView.addView(headerView);
            LinearLayout homeView = (LinearLayout) inflater.inflate(R.layout.match_stat_row, null);
            LinearLayout homeContainer = (LinearLayout) homeView.findViewById(R.id.container);
            textSize = 12;
            // Row text size uses the same limit of 5 columns; secondRow has as many entries as
            // headers, so header and row cells share one size.
            if (secondRow.size() > 5) {
                textSize = 10;
            }
            for (int i = 0; i < firstRow.size(); i++) {
                // Only the last cell, the overall score, is bold.
                addRowColumn(homeContainer, firstRow.get(i), i == firstRow.size() - 1, textSize);
            }
            PicassoHelper.with(getActivity())
                    .setImageUrl(currentMatch.getHomeTeam().getPhotoUrl())
                    .setImageView((ImageView) homeView.findViewById(R.id.icon))
                    .load();
            tableView.addView(homeView);
            View dividerView = new View(getActivity());
            dividerView.setBackgroundColor(getResources().getColor(R.color.achievement_divider_color));
            // A one-pixel line across the full width separates the home and away rows.
            dividerView.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 1));
            tableView.addView(dividerView);
            LinearLayout awayView = (LinearLayout) inflater.inflate(R.layout.match_stat_row, null);
            LinearLayout awayContainer = (LinearLayout) awayView.findViewById(R.id.container);
            for (int i = 0; i < secondRow.size(); i++) {
                addRowColumn(awayContainer, secondRow.get(i), i == secondRow.size() - 1, textSize);
            }
            PicassoHelper.with(getActivity())
                    .setImageUrl(currentMatch.getAwayTeam().getPhotoUrl())
                    .setImageView((ImageView) awayView.findViewById(R.id.icon))
                    .load();
            tableView.addView(awayView);
        }


        /**
         * Example: period "1st, 2nd, 3rd", row "x (6-4,3-6)", serve 2, no game. The second
         * space-separated token "(6-4,3-6)" loses its first and last character, and each "a-b"
         * pair gives home 6,3 and away 4,6. headers take the first two labels, serve 2 puts "+"
         * before the away cells and a space before the home ones, and the score is appended last,
         * giving serve, 1st, 2nd, score.
         */
        private void parse(String period, String row) {
            firstRow = new ArrayList<>();
            secondRow = new ArrayList<>();
            String rawPeriod = period;
            // Scheduled matches show only the score column, whatever period text they carry.
            if (currentMatch.getState() == MatchState.SCHEDULED) {
                rawPeriod = null;
            }
            if (rawPeriod != null) {
                headers = new ArrayList<>();
                // Serve and game headers are added first because their cells are inserted at the
                // front of the rows further down.
                if (currentMatch.getServe() != null)
                    headers.add(getString(R.string.serve));
                if (currentMatch.getGame() != null)
                    headers.add(getString(R.string.game));
                try {
                    // Any malformed row lands in the catch below. Causes include a missing second
                    // token, a pair without a hyphen, or fewer period labels than result pairs,
                    // which makes subList throw.
                    String resultRow = row.split(" ")[1];
                    resultRow = resultRow.substring(1, resultRow.length() - 1);
                    for (String res : resultRow.split(",")) {
                        String[] scores = res.split("-");
                        Log.d("PARSETEST", "ROW RESTULT");
                        firstRow.add(scores[0]);
                        secondRow.add(scores[1]);
                    }
                    String[] rawHeaders = rawPeriod.split(", ");
                    // Only as many period labels as there are result pairs are used, so labels
                    // beyond the played periods are dropped.
                    headers.addAll(Arrays.asList(rawHeaders).subList(0, firstRow.size()));
                    if (currentMatch.getServe() != null) {
                        // A serve of 1 marks the home row and any other value marks the away row;
                        // the other row gets a single space so both rows keep the same column
                        // count.
                        if (currentMatch.getServe() == 1) {
                            firstRow.add(0, "+");
                            secondRow.add(0, " ");
                        } else {
                            secondRow.add(0, "+");
                            firstRow.add(0, " ");
                        }
                    }
                    if (currentMatch.getGame() != null) {
                        // A game array with fewer than two entries throws and falls back. The game
                        // cell follows the serve cell when there is one, otherwise it comes first.
                        int gameIndex = currentMatch.getServe() != null ? 1 : 0;
                        firstRow.add(gameIndex, currentMatch.getGame()[0]);
                        secondRow.add(gameIndex, currentMatch.getGame()[1]);
                    }
                } catch (Exception e) {
                    // On any failure the partial period data is discarded, leaving only the score
                    // column.
                    headers = new ArrayList<>();
                    firstRow.clear();
                    secondRow.clear();
                }
            } else {
                headers = new ArrayList<>();
            }
            // The total score always comes last, on the success, fallback and scheduled paths
            // alike.
            headers.add(getResources().getString(R.string.score_stat));
            firstRow.add(FormatHelper.getScoreFormatted(currentMatch.getScoreHome().floatValue()));
            secondRow.add(FormatHelper.getScoreFormatted(currentMatch.getScoreAway().floatValue()));
        }

        /**
         * Width 0 with weight 1 gives every header cell an equal share of the row, the same as the
         * row cells below.
         */
        private void addHeaderColumn(LinearLayout container, String header, int textSize) {
            TextView headerView = new TextView(getActivity());
            headerView.setText(header);
            headerView.setTextColor(Color.WHITE);
            headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            headerView.setTypeface(Typeface.DEFAULT_BOLD);
            headerView.setGravity(Gravity.CENTER);
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT, 1);

            headerView.setLayoutParams(layoutParams);
            container.addView(headerView);
        }

        private void addRowColumn(LinearLayout container, String text, boolean isBold, int textSize) {
            // Only the exact string "+" becomes an icon; the single space in the other row stays
            // an empty text cell of the same width.
            if (text.equals("+")) {
                // serving side is marked with the sport icon
                final ImageView imageView = new ImageView(getActivity());
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                        0, (int) getResources().getDimension(R.dimen.image_serve_size), 1);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                imageView.setLayoutParams(layoutParams);
                container.addView(imageView);
                PicassoHelper.with(getActivity())
                        .setImageView(imageView)
                        .setImageUrl(currentMatch.getSport().getPhotoUrl())
                        .load();
            } else {
                TextView headerView = new TextView(getActivity());
                headerView.setText(text);
                headerView.setTextColor(Color.WHITE);
                if (isBold) {
                    headerView.setTypeface(Typeface.DEFAULT_BOLD);
                }
                headerView.setGravity(Gravity.CENTER);
                headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT, 1);
                headerView.setLayoutParams(layoutParams);
                container.addView(headerView);
            }
        }
    }
}
