/*
 * Counts down to the builder's expiry time and closes the offer when it passes. bind stores the
 * expiry, asks the server for its clock, shows a first value and posts tick one second later. tick
 * reposts itself every second while the view is attached. A successful server answer sets
 * timestampCorrection, so later ticks measure against server time.
 */
package org.dorvarel.ui.dialogs.offer;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.databinding.OfferTimerItemBinding;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.rest.ServerInfoInteractor;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.entity.server.ServerInfo;
import org.dorvarel.utils.DateHelper;

/**
 * Counts down to the offer's expiry on the server clock and closes the offer when it runs out.
 */
public class TimerContent extends PlacedOfferItemContent {
    private static final long TICK_MILLIS = 1000;

    private OfferTimerItemBinding binding;
    private long expiresAt;
    // Offset between server time and the local clock
    private long timestampCorrection;

    @Inject
    ServerInfoInteractor serverInfoInteractor;

    /**
     * Example: a server time of 1,000,000 ms and a local time of 999,000 ms give a correction of
     * 1,000, so each tick treats now as one second past the local clock. Until a success arrives
     * the correction stays 0.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ServerInfo, Void> serverInfoListener = message -> {
        if (message.getStat() == FetchStat.SUCCESS) {
            timestampCorrection = DateHelper.getMillisFromSeconds(message.getModel().getCurrentTimestamp())
                    - System.currentTimeMillis();
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long timeLeft = expiresAt - (System.currentTimeMillis() + timestampCorrection);
            // At or past expiry the offer closes and no further tick is posted.
            if (timeLeft <= 0) {
                getOnDismiss().invoke();
                return;
            }
            binding.timerTv.setText(DateHelper.formatMillisToHourMinSecs(timeLeft));
            // Stops by itself once the view has left the window.
            if (binding.getRoot().isAttachedToWindow()) {
                binding.getRoot().postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public TimerContent(String id, OfferItemContent.LayoutParams layoutParams) {
        super(id, layoutParams);
    }

    /**
     * The element is made with its constructor, so the interactor is injected here, before bind
     * loads through it.
     */
    @Override
    public ViewBinding viewBinding(Context context) {
        ((DorvaRelApp) context.getApplicationContext()).getComponent().inject(this);
        binding = OfferTimerItemBinding.inflate(LayoutInflater.from(context));
        return binding;
    }

    @Override
    public void bind(OfferFragment.Builder builder) {
        expiresAt = builder.getExpiresAt();
        serverInfoInteractor.load(serverInfoListener, null);
        // The first text uses the local clock only. It is clamped at 0, so an expiry already in
        // the past shows zero and not a negative time.
        binding.timerTv.setText(DateHelper.formatMillisToHourMinSecs(
                Math.max(0, expiresAt - System.currentTimeMillis())));
        binding.getRoot().postDelayed(tick, TICK_MILLIS);
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.offer_timer_item;
    }
}
