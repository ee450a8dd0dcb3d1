/*
 * Shows a placed betlist once it loads, and offers a video bonus tied to it. The constructor
 * injects the services. onStart connects this dialog as the video reward client under the
 * betlist's referenced id and, until a betlist has arrived, asks the interactor for it; onStop
 * disconnects the client again. A successful fetch fills the bet list, total odds and stake, then
 * asks for video reward info on that stake, and the reward callbacks show or hide the bonus views.
 * The stored betlist keeps a later onStart from fetching again and lets the video button redeem
 * the reward.
 */
package org.dorvarel.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.SingleBetlistInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel;
import org.dorvarel.model.remote.entity.betslip.SingleBetlistModel;
import org.dorvarel.services.offer.PromoService;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.views.AlphaPressButton;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.OddHelper;

/** Shown once a betlist is placed: its bets, total odds and stake, and a video bonus for it when one is offered. */
public class BetPlacedDialog extends BaseBlurredDialog implements
        BaseCachedSharedInteractor.OnFetchedListener<SingleBetlistModel, Integer>,
        VideoRewardService.VideoRewardServiceClient {

    @Inject
    SingleBetlistInteractor singleBetlistInteractor;

    @Inject
    UserService userService;

    @Inject
    VideoRewardService videoRewardService;

    RecyclerView bets;
    TextView odds;
    TextView placed;
    View stats;
    View progress;
    View consolationPrize;
    TextView consolationPrizeAmount;
    AlphaPressButton videoButton;
    TextView multiplyBonusTitle;

    /**
     * Kept for showing the reward dialog and reading its strings after a redeemed video.
     */
    private final Activity activity;
    private final long betlistId;
    /**
     * Null until a fetch succeeds; it gates both the reload in onStart and the redeem in
     * onVideoButtonClicked.
     */
    private BetsListModel betListModel;

    public BetPlacedDialog(Activity activity, long betlistId) {
        super(activity);
        this.activity = activity;
        this.betlistId = betlistId;
        ((DorvaRelApp) activity.getApplicationContext()).getComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bet_placed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which has already set this dialog's layout.
        bets.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The same referenced id is used to connect, disconnect, query and redeem, which ties
        // every reward call to this one betlist.
        videoRewardService.connectClient(PromoService.PromoPlacement.BET_PLACED, getReferencedId(), this);
        if (betListModel == null) {
            // The interactor takes an int id, so the long betlist id is narrowed here.
            singleBetlistInteractor.load(this, (int) betlistId);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        videoRewardService.disconnectClient(PromoService.PromoPlacement.BET_PLACED, getReferencedId());
    }

    @Override
    public void onFetched(FetchedResponseMessage<SingleBetlistModel, Integer> responseMessage) {
        // A failed fetch, a null model or a model without a betlist all count as an error: the
        // spinner goes and a toast shows, but the stats stay hidden.
        if (responseMessage.getStat() != FetchStat.SUCCESS
                || responseMessage.getModel() == null || responseMessage.getModel().getBetListModel() == null) {
            progress.setVisibility(View.GONE);
            Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
            return;
        }
        betListModel = responseMessage.getModel().getBetListModel();
        progress.setVisibility(View.GONE);
        stats.setVisibility(View.VISIBLE);
        bets.setAdapter(new PlacedBetsAdapter(betListModel.getPlacedBets(), userService.getOddType()));
        odds.setText(OddHelper.format(userService.getOddType(), betListModel.getFinalCoeficient()));
        placed.setText(FormatHelper.getDialogBetcoinsFormated(betListModel.getMoneyPlaced()));
        // The bonus offer is asked for only now, because it depends on the stake, which comes from
        // the loaded betlist.
        videoRewardService.getVideoRewardInfo(PromoService.PromoPlacement.BET_PLACED,
                betListModel.getMoneyPlaced(), getReferencedId());
    }

    @Override
    public void onVideoRewardInfoUpdated(boolean available, long amount) {
        // One flag drives all three bonus views, so they are shown or hidden together.
        int visibility = available ? View.VISIBLE : View.GONE;
        consolationPrize.setVisibility(visibility);
        multiplyBonusTitle.setVisibility(visibility);
        videoButton.setVisibility(visibility);
        // Amount and title are written only when a bonus is available; hidden views keep their old
        // text.
        if (available) {
            consolationPrizeAmount.setText(String.valueOf(amount));
            multiplyBonusTitle.setText(R.string.bet_placed_video_bonus);
        }
    }

    @Override
    public void onVideoRewardRequestProcessed(VideoRewardService.RewardedVideoResult result, long amount) {
        // The bonus views are hidden whatever the result, and the reward dialog follows only on
        // SUCCESS.
        onVideoRewardInfoUpdated(false, 0);
        if (result == VideoRewardService.RewardedVideoResult.SUCCESS) {
            RewardReceivedDialog.showDialog(activity, (int) amount,
                    activity.getString(R.string.bet_placed_reward_title),
                    activity.getString(R.string.bet_placed_reward_got));
        }
    }

    public void onVideoButtonClicked() {
        // The stake comes from the loaded betlist, so a click before it arrives does nothing.
        if (betListModel == null) return;
        videoRewardService.redeemReward(PromoService.PromoPlacement.BET_PLACED,
                betListModel.getMoneyPlaced(), getReferencedId());
    }

    public void onCloseClick() {
        dismiss();
    }

    /**
     * For example, betlist 42 gives "betlist_42".
     */
    private String getReferencedId() {
        return "betlist_" + betlistId;
    }

    /**
     * One row per placed bet: the match, and the pick with its odds.
     */
    private static class PlacedBetsAdapter extends RecyclerView.Adapter<PlacedBetsAdapter.Holder> {

        private final List<BetsPlaceModel> items;
        private final OddType oddType;

        PlacedBetsAdapter(List<BetsPlaceModel> items, OddType oddType) {
            // A null list becomes an empty one, so getItemCount returns 0 rather than failing.
            this.items = items != null ? items : new ArrayList<>();
            this.oddType = oddType;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            BetsPlaceModel bet = items.get(position);
            if (bet.getSportMatch() != null) {
                // Gives "Home - Away" from the two team names.
                holder.match.setText(String.format(Locale.getDefault(), "%s - %s",
                        bet.getSportMatch().getHomeTeam().getName(), bet.getSportMatch().getAwayTeam().getName()));
            } else {
                // Rows are recycled, so the match line is cleared explicitly when a bet has no
                // match.
                holder.match.setText("");
            }
            // For example, a bet named "1" at odds shown as 2.10 reads "1  2.10", with two spaces
            // between them.
            holder.pick.setText(String.format(Locale.getDefault(), "%s  %s", bet.getBetName(),
                    OddHelper.format(oddType, bet.getPlacedCoeficient())));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView match;
            final TextView pick;

            Holder(View itemView) {
                super(itemView);
                // The row uses the platform two-line item: text1 holds the match and text2 the
                // pick.
                match = itemView.findViewById(android.R.id.text1);
                pick = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
