/*
 * Offers to cancel a bet list for a betcoin refund and sends the cancel request when the user
 * accepts. onCreate injects dependencies, shows the progress view and asks getCancelBetInteractor
 * for the refund info of betlistId. The dialog itself receives that answer in onFetched, which
 * closes on failure or stores the info and shows the amount. onOkClick only starts
 * cancelBetInteractor once that info is stored. Its onBetCanceled listener then refreshes the
 * user's progress, closes the dialog and posts a BetlistUpdatedMessage on the default EventBus.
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

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.BetlistUpdatedMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.shop.CancelBetInteractor;
import org.dorvarel.model.remote.api.rest.shop.GetCancelBetInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.analytics.TrackEventType;
import org.dorvarel.model.remote.entity.shop.CancelBetInfoModel;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.controls.ArcTextView;
import org.dorvarel.utils.FormatHelper;
import org.greenrobot.eventbus.EventBus;

public class CancelBetDialog extends BaseBlurredDialog implements BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<CancelBetInfoModel>, Long> {

    @BindView(R.id.subMessage)
    TextView subMessage;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.label)
    ArcTextView label;
    @BindView(R.id.betcoins)
    TextView betcoins;

    @BindView(R.id.contentGroup)
    View contentGroup;

    @Inject
    UserService userService;
    @Inject
    GetCancelBetInteractor getCancelBetInteractor;
    @Inject
    CancelBetInteractor cancelBetInteractor;


    @Inject
    AnalyticsService analyticsService;


    /**
     * Stays null until a successful onFetched; onOkClick uses it to decide whether a cancel is
     * allowed.
     */
    private CancelBetInfoModel cancelBetInfoModel;
    /**
     * The same id is the key for both the info request and the cancel request.
     */
    private long betlistId;




    public CancelBetDialog(Context context, long betlistId) {
        super(context);
        this.betlistId = betlistId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp)getContext().getApplicationContext()).getComponent().inject(this);
        label.setText(getContext().getString(R.string.cancel_bet));
        message.setText(R.string.cancel_bet_offer);
        // INVISIBLE keeps the content's layout space while the progress view shows, so the dialog
        // does not resize when the info arrives.
        contentGroup.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
        getCancelBetInteractor.load(this, betlistId);
    }


    @OnClick(R.id.ok)
    public void onOkClick(){
        // While the info is still loading, or if loading failed, OK simply closes the dialog and
        // never sends a cancel request.
        if(cancelBetInfoModel==null){
            dismiss();
            return;
        }
        progress.setVisibility(View.VISIBLE);
        contentGroup.setVisibility(View.GONE);
        contentGroup.setVisibility(View.INVISIBLE);
        cancelBetInteractor.load(onBetCanceled, betlistId);

        // The event is sent when the request starts, before its result is known, so failed cancels
        // are counted too.
        analyticsService.sendTrackEvent(TrackEventType.SELL_BET);
    }


    @OnClick(R.id.close)
    public void onCloseClick(){
        dismiss();
    }

    @Override
    public void onFetched(FetchedResponseMessage<ResponseModel<CancelBetInfoModel>, Long> responseMessage) {
        // Any status other than SUCCESS closes the dialog with no message shown.
        if(responseMessage.getStat()!= FetchStat.SUCCESS){
            dismiss();
            return;
        }
        contentGroup.setVisibility(View.VISIBLE);
        progress.setVisibility(View.INVISIBLE);
        // On SUCCESS the model and its response are read without null checks.
        cancelBetInfoModel = responseMessage.getModel().getResponse();
        // Shows the refund amount from getMoneyReturn, formatted for the shop by FormatHelper.
        betcoins.setText(FormatHelper.getShopBetcoinsFormated(responseMessage.getModel().getResponse().getMoneyReturn()));
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sell_bet;
    }


    /**
     * A separate listener field is needed because the dialog already implements OnFetchedListener
     * with other type arguments, and Java does not allow one class to implement the same generic
     * interface twice.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<BetsListModel, Long> onBetCanceled = new BaseCachedSharedInteractor.OnFetchedListener<BetsListModel, Long>() {
        @Override
        public void onFetched(FetchedResponseMessage<BetsListModel, Long> responseMessage) {
            if (responseMessage.getStat() != FetchStat.SUCCESS) {
                // If the dialog was already dismissed when the failure arrives, the views are left
                // untouched.
                if (!isShowing()) {
                    return;
                }
                message.setVisibility(View.VISIBLE);
                subMessage.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                // After a failure the dialog stays open with its messages shown and the progress
                // hidden.
                Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
                return;
            }

            progress.setVisibility(View.GONE);
            // Cancelling changes the user's progress, so that info is invalidated and then synced
            // again.
            userService.invalidate(UserService.InfoKind.PROGRESS);
            userService.syncProfile(UserService.InfoKind.PROGRESS);
            dismiss();
            // Posted after dismiss so that subscribers elsewhere can reload the bet list.
            EventBus.getDefault().post(new BetlistUpdatedMessage());
        }
    };
}
