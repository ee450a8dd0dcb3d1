/*
 * Shows one rewarded-video offer for the DEFAULT promo placement and lets the user start it. When
 * its view is made, the fragment connects itself as the client of VideoRewardService and asks for
 * the offer. The answer comes through onVideoRewardInfoUpdated, which sets the text and the
 * button. A tap disables the button and redeems the reward. onVideoRewardRequestProcessed then
 * shows a toast and asks for the offer again, so the button comes back only if another video is
 * available. The client is disconnected with the view.
 */
package org.dorvarel.ui.fragment.shop.promo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.services.offer.PromoService;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.utils.FormatHelper;

/** The shop's "earn betcoins" page: a rewarded video, offered while one is available. */
public class PromoFragment extends BaseFragment implements VideoRewardService.VideoRewardServiceClient {

    /**
     * Connect, disconnect, info and redeem calls all pass this same placement, so they all refer
     * to the one client.
     */
    private static final PromoService.PromoPlacement PLACEMENT = PromoService.PromoPlacement.DEFAULT;

    @Inject
    VideoRewardService videoRewardService;

    private TextView text;
    private Button watchVideo;

    public static PromoFragment newInstance() {
        return new PromoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) requireContext().getApplicationContext()).getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_promo, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        text = view.findViewById(R.id.promo_text);
        watchVideo = view.findViewById(R.id.promo_watch_video);
        watchVideo.setOnClickListener(v -> {
            // Disabled at once, so a second tap cannot start another redeem before the service
            // answers.
            watchVideo.setEnabled(false);
            videoRewardService.redeemReward(PLACEMENT, null, null);
        });
        // Connected before asking, so the answer reaches this page; disconnected with the view.
        videoRewardService.connectClient(PLACEMENT, null, this);
        videoRewardService.getVideoRewardInfo(PLACEMENT, null, null);
    }

    @Override
    public void onDestroyView() {
        // Pairs with connectClient in onViewCreated, with the same placement and null second
        // argument, and runs before the view is torn down.
        videoRewardService.disconnectClient(PLACEMENT, null);
        super.onDestroyView();
    }

    @Override
    public void onVideoRewardRequestProcessed(VideoRewardService.RewardedVideoResult result, long amount) {
        // Answers that arrive while isActive() is false are dropped, with no toast and no new
        // request.
        if (!isActive()) return;
        if (result == VideoRewardService.RewardedVideoResult.SUCCESS) {
            Toast.makeText(getActivity(), getString(R.string.promo_reward_received,
                    FormatHelper.getShopBetcoinsFormated(amount)), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
        }
        // Asking again refreshes the offer. That is the only path that re-enables the button after
        // a tap.
        videoRewardService.getVideoRewardInfo(PLACEMENT, null, null);
    }

    @Override
    public void onVideoRewardInfoUpdated(boolean available, long amount) {
        if (!isActive()) return;
        watchVideo.setEnabled(available);
        if (available) {
            text.setText(getString(R.string.promo_video_reward, FormatHelper.getShopBetcoinsFormated(amount)));
        } else {
            text.setText(R.string.promo_video_not_available);
        }
    }
}
