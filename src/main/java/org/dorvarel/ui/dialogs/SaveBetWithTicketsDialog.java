/*
 * Asks the user to spend tickets to save a bet list. onCreate injects dependencies and requests
 * the ticket price for betlistId; onFetched stores that price in ticketsNeeded and shows it. OK
 * either closes at once when ticketsNeeded is zero or sends the save request, whose reply goes to
 * onBetSaved. After a successful save, success is set and the user's progress is requested, and
 * onProfileFetched then dismisses the dialog. onDismiss reports onSaved or onCanceled to the
 * BetSavedListener according to success.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Set;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.GetSavingBetInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.SaveBetInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.bets.SavingBetInfo;
import org.dorvarel.model.remote.entity.user.UserProgressModel;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.fragment.shop.BetSavedListener;
import org.greenrobot.eventbus.EventBus;

public class SaveBetWithTicketsDialog extends BaseBlurredDialog implements BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<SavingBetInfo>, Long>, UserService.UserInfoListener {

    @BindView(R.id.subMessage)
    TextView subMessage;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.message)
    TextView message;
    @Inject
    UserService userService;
    @Inject
    GetSavingBetInfoInteractor getSavingBetInfoInteractor;
    @Inject
    SaveBetInteractor saveBetInteractor;
    @Inject
    AnalyticsService analyticsService;

    /**
     * Ticket price for this bet list. It stays 0 until the price request succeeds, and 0 makes OK
     * just close the dialog.
     */
    private long ticketsNeeded;
    private long betlistId;
    /**
     * Set only after the save request succeeds. It is read both to let onProfileFetched dismiss
     * and to choose onSaved over onCanceled.
     */
    private boolean success;
    private BetSavedListener betSavedListener;

    // On success, refreshes the user's progress; the dialog closes once the profile is fetched.
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserProgressModel>, Long> onBetSaved = new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserProgressModel>, Long>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<UserProgressModel>, Long> responseMessage) {
            // On failure, the views hidden by onOkClick are restored and a toast is shown, but
            // only while the dialog is still on screen. success stays false.
            if (responseMessage.getStat() != FetchStat.SUCCESS) {
                if (isShowing()) {
                    message.setVisibility(View.VISIBLE);
                    subMessage.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    Toast.makeText(getContext(), R.string.error_occured, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            progress.setVisibility(View.GONE);
            success = true;
            // PROGRESS is invalidated and then requested with this dialog as the listener, so the
            // answer arrives in onProfileFetched.
            userService.invalidate(UserService.InfoKind.PROGRESS);
            userService.getProfile(SaveBetWithTicketsDialog.this, UserService.InfoKind.PROGRESS);
        }
    };

    public SaveBetWithTicketsDialog(Context context, long betlistId, BetSavedListener betSavedListener) {
        super(context);
        this.betlistId = betlistId;
        this.betSavedListener = betSavedListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_save_bet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getContext().getApplicationContext()).getComponent().inject(this);
        // Relies on the injection on the line above; the price reply arrives in this dialog's
        // onFetched.
        getSavingBetInfoInteractor.load(this, betlistId);
    }

    @OnClick(R.id.ok)
    public void onOkClick() {
        // Zero covers both a price request that has not yet succeeded and a price of 0. In either
        // case the dialog closes with success false, so the listener gets onCanceled.
        if (ticketsNeeded == 0) {
            dismiss();
            return;
        }
        // The messages become INVISIBLE rather than GONE, so the layout keeps its size while the
        // progress view shows.
        progress.setVisibility(View.VISIBLE);
        message.setVisibility(View.INVISIBLE);
        subMessage.setVisibility(View.INVISIBLE);
        saveBetInteractor.load(onBetSaved, betlistId);
    }

    private void offerToBuyTickets(boolean showToast) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tab", ShopDialogFragment.Tab.PACKS);
        bundle.putBoolean("close", true);
        if (showToast) {
            Toast.makeText(getContext(), R.string.not_enough_tickets, Toast.LENGTH_SHORT).show();
        }
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.SHOP, bundle));
    }

    @OnClick(R.id.close)
    public void onCloseClick() {
        // An explicit close reports cancellation unless a save has already succeeded.
        dismiss();
    }


    @Override
    public void onFetched(FetchedResponseMessage<ResponseModel<SavingBetInfo>, Long> message) {
        // A failed price request leaves ticketsNeeded and the price text as they were.
        if (message.getStat() != FetchStat.SUCCESS) return;
        // The chained assignment stores the ticket count in both the field and a local used for
        // the text. Example: a response of 15 tickets sets ticketsNeeded to 15 and shows "15".
        long price = this.ticketsNeeded = (message.getModel().getResponse().getTickets());
        this.price.setText(String.valueOf(price));
    }

    @Override
    public void onProfileFetched(FullUserProfileModel fullUserProfileModel, Set<UserService.InfoKind> infoKinds, FetchStat fetchStat) {
        // Because success is set before this profile request, a failed profile fetch still lets
        // the dialog close after a save. Closing also needs a nonzero price and bet list id.
        // Example: success true, a failed fetch, ticketsNeeded 15 and betlistId 42 dismiss the
        // dialog.
        if (fetchStat == FetchStat.SUCCESS || success) {
            if (ticketsNeeded != 0 && betlistId != 0) dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (betSavedListener != null) {
            if (success) betSavedListener.onSaved();
            else betSavedListener.onCanceled();
        }
    }
}
