/*
 * Lets the viewer choose one bet of a match to answer a battle with. onViewCreated injects
 * dependencies, reads the SelectBetForChallengeModel from the arguments, binds views, shows both
 * players and starts loading the match details with this fragment as listener. onFetched fills the
 * match header and hands the bet sections to SectionsAdapter, whose rows report taps to
 * onBetClicked. onBetClicked keeps the chosen row, bet and section name in fields, and
 * onConfirmClick joins them with the model into a FinalAcceptBetForChallengeModel.
 */
package org.dorvarel.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.domain.FinalAcceptBetForChallengeModel;
import org.dorvarel.model.domain.SelectBetForChallengeModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.entity.bets.BetGroupSectionModel;
import org.dorvarel.model.remote.entity.bets.BetSectionModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsBetDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.model.remote.api.rest.shop.ExchangeTicketsInteractor;
import org.dorvarel.model.remote.api.rest.shop.SingleShopInteractor;
import org.dorvarel.model.remote.api.rest.shop.UnlocksShopInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.billing.BillingService;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.views.PagerSlidingTabStrip;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.PicassoHelper;

/**
 * Picks the bet with which the viewer joins a battle: both players, the battle's match, and the
 * match's bets in one tab per section. Confirming goes back to the battle's ChallengeStatusDialog
 * with the chosen bet, where the join is sent. Written for the app from its callers (ChallengeStatusDialog) and its
 * checked-in _ViewBinding and _MembersInjector.
 */
public class SelectBetForChallengeDialog extends DialogFragment
        implements BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer> {

    /**
     * Filled by the inject call in onViewCreated, so it is null before that.
     */
    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;

    @BindView(R.id.firstUserName)
    TextView firstUserName;
    @BindView(R.id.secondUserName)
    TextView secondUserName;
    @BindView(R.id.firstUser)
    ImageView firstUserPhoto;
    @BindView(R.id.secondUser)
    ImageView secondUserPhoto;
    @BindView(R.id.sportIcon)
    ImageView sportIcon;
    @BindView(R.id.league)
    TextView league;
    @BindView(R.id.itemBetslipTeamNames)
    TextView teamNames;
    @BindView(R.id.datetime)
    TextView dateTime;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.progress)
    View progress;

    /**
     * Read from the arguments in onViewCreated; onConfirmClick copies the players, match,
     * challenge, prize and buy-in from it.
     */
    private SelectBetForChallengeModel model;
    /**
     * selectedBet, selectedSection and selectedRow change together in onBetClicked. A null
     * selectedBet means nothing is chosen yet, which onConfirmClick checks.
     */
    private MatchDetailsBetDataModel selectedBet;
    private String selectedSection;
    /**
     * The row drawn with the selection background, kept so the next pick can reset it.
     */
    private View selectedRow;
    private Unbinder unbinder;

    /**
     * The model is stored under the key "model", the same key onViewCreated reads it back with.
     */
    public static SelectBetForChallengeDialog newInstance(SelectBetForChallengeModel model) {
        SelectBetForChallengeDialog dialog = new SelectBetForChallengeDialog();
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_select_bet_for_challenge, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The inject call right after super must run before the load at the end of this method,
        // which uses the injected interactor.
        super.onViewCreated(view, savedInstanceState);
        ((DorvaRelApp) requireActivity().getApplicationContext()).getComponent().inject(this);
        model = (SelectBetForChallengeModel) requireArguments().getSerializable("model");
        // Binding comes before any view is touched; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        firstUserName.setText(model.getFirstUserName());
        secondUserName.setText(model.getSecondUserName());
        PicassoHelper.with(getActivity()).setImageUrl(model.getFirstUserPhotoUrl())
                .setImageView(firstUserPhoto).placeholder(R.drawable.user_round_avatar).load();
        PicassoHelper.with(getActivity()).setImageUrl(model.getSecondUserPhotoUrl())
                .setImageView(secondUserPhoto).placeholder(R.drawable.user_round_avatar).load();
        // The spinner stays up until onFetched hides it, on success and on failure alike.
        progress.setVisibility(View.VISIBLE);
        // Loads by match id; the result comes back through onFetched on this fragment.
        matchesDetailsRequestInteractor.load(this, model.getMatchId());
    }

    @Override
    public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> message) {
        // The answer can arrive after the dialog has left its activity; returning then avoids
        // touching views that may already be cleared.
        if (!isAdded()) return;
        progress.setVisibility(View.GONE);
        // A status other than SUCCESS, or a missing model, ends in a toast and leaves the header
        // and pager empty.
        if (message.getStat() != FetchStat.SUCCESS || message.getModel() == null) {
            Toast.makeText(getContext(), R.string.error_occured, Toast.LENGTH_SHORT).show();
            return;
        }
        MatchDetailsDataModel match = message.getModel().getMatchInfo().getMatch();
        // Home and away names joined by a dash, e.g. home "Lions" and away "Bears" give "Lions -
        // Bears".
        teamNames.setText(String.format(Locale.getDefault(), "%s - %s",
                match.getHomeTeam().getName(), match.getAwayTeam().getName()));
        // League and sport icon are optional; when either is absent, its view keeps what the
        // layout gives it.
        if (match.getLeague() != null) league.setText(match.getLeague().getName());
        if (match.getSport() != null && match.getSport().getPhotoUrl() != null) {
            Picasso.get().load(match.getSport().getPhotoUrl()).into(sportIcon);
        }
        dateTime.setText(DateHelper.getDateTime(match.getDate()));
        List<BetSectionModel> sections = message.getModel().getMatchInfo().getBets();
        // A null section list becomes an empty one, so the pager shows no pages instead of failing
        // in getCount.
        viewPager.setAdapter(new SectionsAdapter(sections == null ? new ArrayList<>() : sections));
        tabs.setViewPager(viewPager);
    }

    @OnClick(R.id.closeButton)
    public void onCloseButtonClick() {
        dismiss();
    }

    /** Without a chosen bet the dialog stays and says so. */
    @OnClick(R.id.confirm)
    public void onConfirmClick() {
        if (selectedBet == null) {
            Toast.makeText(getContext(), R.string.select_bet_to_accept, Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins the battle data from the arguments with the chosen bet and the name of the section
        // it was picked in.
        FinalAcceptBetForChallengeModel accept = new FinalAcceptBetForChallengeModel();
        accept.setFirstUserName(model.getFirstUserName());
        accept.setFirstUserPhotoUrl(model.getFirstUserPhotoUrl());
        accept.setSecondUserName(model.getSecondUserName());
        accept.setSecondUserPhotoUrl(model.getSecondUserPhotoUrl());
        accept.setMatchId(model.getMatchId());
        accept.setChallengeId(model.getChallengeId());
        accept.setPrize(model.getPrize());
        accept.setBuyIn(model.getBuyIn());
        accept.setGrabbedBetId(selectedBet.getGrabbedBetId().intValue());
        accept.setGrabbedBetCoef(selectedBet.getGrabbedCoeficient());
        accept.setBetLabel(selectedBet.getBetName());
        accept.setBetSection(selectedSection);
        // This dialog is dismissed before ChallengeStatusDialog opens, so only one of them is on
        // screen. The activity's fragment manager is used because this fragment is being removed.
        dismiss();
        ChallengeStatusDialog.newInstance(model.getChallengeId(), accept).show(requireActivity().getSupportFragmentManager(), null);
    }

    private void onBetClicked(View row, MatchDetailsBetDataModel bet, String section) {
        // Taps on unavailable bets are ignored and leave any earlier choice in place.
        if (!bet.getIsAvailable()) return;
        // Only one row is highlighted at a time: the old row gets its normal background back
        // before the new one is marked.
        if (selectedRow != null) selectedRow.setBackgroundResource(R.drawable.challenge_bet_background);
        row.setBackgroundResource(R.drawable.challenge_bet_selection_background);
        selectedRow = row;
        selectedBet = bet;
        selectedSection = section;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound view fields once the view goes away.
        unbinder.unbind();
    }

    /** One page per bet section, listing its groups' bets as rows of name and coefficient. */
    private class SectionsAdapter extends PagerAdapter {
        /**
         * Used as given; onFetched passes an empty list instead of null.
         */
        private final List<BetSectionModel> sections;

        SectionsAdapter(List<BetSectionModel> sections) {
            this.sections = sections;
        }

        @Override
        public int getCount() {
            return sections.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles are the section names, the same names onBetClicked stores as
            // selectedSection.
            return sections.get(position).getSection().getName();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is built anew as a ScrollView over a vertical list, with one row per bet
            // across all of the section's groups in order; e.g. groups of 2 and 3 bets give 5
            // rows.
            BetSectionModel section = sections.get(position);
            ScrollView scroll = new ScrollView(container.getContext());
            LinearLayout rows = new LinearLayout(container.getContext());
            rows.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(rows);
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            for (BetGroupSectionModel group : section.getGroups()) {
                for (MatchDetailsBetDataModel bet : group.getBets()) {
                    // Inflated with rows as parent but not attached, so the layout params fit it;
                    // addView attaches each row below. The coefficient shows with two decimals in
                    // the default locale, e.g. 1.5 as "1.50".
                    View row = inflater.inflate(R.layout.item_challenge_select_bet, rows, false);
                    ((TextView) row.findViewById(R.id.name)).setText(bet.getBetName());
                    ((TextView) row.findViewById(R.id.group)).setText(group.getGroup().getName());
                    ((TextView) row.findViewById(R.id.coef)).setText(
                            String.format(Locale.getDefault(), "%.2f", bet.getGrabbedCoeficient()));
                    // Captured per row, so a tap reports the section its bet belongs to.
                    String sectionName = section.getSection().getName();
                    row.setOnClickListener(v -> onBetClicked(v, bet, sectionName));
                    rows.addView(row);
                }
            }
            // The page must be added to the container here; the returned ScrollView is the key
            // that isViewFromObject compares with and destroyItem removes.
            container.addView(scroll);
            return scroll;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * The page fragment of one bet section in another version of this dialog, named only by its
     * checked-in _MembersInjector; this version lists the sections' bets in plain views (above), so
     * the class holds just the fields that injector fills.
     */
    public static class SimpleBetFragment extends Fragment {
        @Inject
        UserService userService;
        @Inject
        MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;
        @Inject
        BillingService billingService;
        @Inject
        SingleShopInteractor singleShopInteractor;
        @Inject
        FirebaseRemoteConfig firebaseRemoteConfig;
        @Inject
        ExchangeTicketsInteractor exchangeTicketsInteractor;
        @Inject
        UnlocksShopInteractor unlocksShopInteractor;
        @Inject
        AnalyticsService analyticsService;
        @Inject
        VideoRewardService videoRewardService;
    }
}
