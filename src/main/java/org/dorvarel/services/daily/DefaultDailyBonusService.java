/*
 * Grants daily bonuses through a choice dialog, a reward fetch, an optional rewarded-video top-up
 * and a result dialog. getDaily creates one DailyBonusRequest that every later callback reads. A
 * selection in the HOME dialog loads the reward through getRewardForDayInteractor, whose answer
 * goes to incrementalBonusListener and then onBonusTaken. When a video was requested, the result
 * dialog waits for onVideoRewardRequestProcessed; otherwise it appears at once. attach must come
 * before getDaily, because each entry point returns early while no Activity is held.
 */
package org.dorvarel.services.daily;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.dorvarel.R;
import org.dorvarel.bus.DailyBonusButtonUpdate;
import org.dorvarel.bus.OfferMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.reward.DailyRewardInfoInteractor;
import org.dorvarel.model.remote.api.rest.reward.GetRewardForDayInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.promo.PromoType;
import org.dorvarel.model.remote.entity.reward.DailyBonusItem;
import org.dorvarel.model.remote.entity.shop.RewardState;
import org.dorvarel.model.remote.entity.user.UserProgressModel;
import org.dorvarel.model.remote.entity.user.reward.RewardDataModel;
import org.dorvarel.services.offer.OfferService;
import org.dorvarel.services.offer.PromoService;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.ProgressDisplay;
import org.dorvarel.ui.dialogs.IncrementalDailyBonusDialog;
import org.dorvarel.ui.dialogs.RewardReceivedDialog;
import org.dorvarel.ui.dialogs.ShopBonusNotAvailableDialog;
import org.greenrobot.eventbus.EventBus;

public class DefaultDailyBonusService implements DailyBonusService, VideoRewardService.VideoRewardServiceClient {

	private Activity context;
	private ProgressDisplay progressDisplay;
	private final DailyRewardInfoInteractor dailyRewardInfoInteractor;
	private final GetRewardForDayInteractor getRewardForDayInteractor;
	private final UserService userService;
	/**
	 * Cached state per type, filled by setDailyAvailable and emptied whenever a bonus is taken; a
	 * missing key reads as CONSUMED.
	 */
	private final Map<DailyBonusType, RewardState> available;
	private final VideoRewardService videoRewardService;
	/**
	 * The one pending request; a new getDaily replaces it, and it is cleared on cancel, refusal or
	 * a failed fetch.
	 */
	private DailyBonusRequest bonusRequest;

	/**
	 * multiplyRequested has no accessor and is read and written directly by the outer class.
	 */
	public static class DailyBonusRequest{
		private boolean dialogShown;
		/**
		 * Held weakly so the request does not keep the caller alive; once the listener is
		 * collected, callbacks to it are skipped.
		 */
		private WeakReference<OnDailyBonusListener> listener;
		private DailyBonusType type;
		private RewardDataModel reward;
		private boolean multiplyRequested;

		public boolean isDialogShown() {
			return dialogShown;
		}

		public void setDialogShown(boolean dialogShown) {
			this.dialogShown = dialogShown;
		}

		public WeakReference<OnDailyBonusListener> getListener() {
			return listener;
		}

		public void setListener(WeakReference<OnDailyBonusListener> listener) {
			this.listener = listener;
		}

		public DailyBonusType getType() {
			return type;
		}

		public void setType(DailyBonusType type) {
			this.type = type;
		}

		public RewardDataModel getReward() {
			return reward;
		}

		public void setReward(RewardDataModel reward) {
			this.reward = reward;
		}
	}
	private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserProgressModel>, DailyBonusItem> incrementalBonusListener =
			new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserProgressModel>, DailyBonusItem>() {
		@Override
		public void onFetched(FetchedResponseMessage<ResponseModel<UserProgressModel>, DailyBonusItem> message) {
			// Answers that arrive after detach are dropped before any UI is touched.
			if (!isAttached()) return;
			try {
				if (progressDisplay != null) progressDisplay.hideProgress();
			} catch (Exception e) {
			}
			if (message.getModel() != null && message.getStat() == FetchStat.SUCCESS) {
				RewardDataModel rewardDataModel = new RewardDataModel();
				// Amounts come from the DailyBonusItem carried as the message id, not from the
				// response body: an item with 5 tickets and 100 betcoins yields tickets 5, amount
				// 100.
				rewardDataModel.setTickets(message.getId().getTickets().intValue());
				rewardDataModel.setAmount(message.getId().getBetcoins().intValue());
				// Drops cached reward info so the next read reflects this claim.
				dailyRewardInfoInteractor.invalidate();
				onBonusTaken(rewardDataModel);
			} else {
				// A null model or any non-success status is shown as already claimed, and the
				// request ends with a false callback.
				Toast.makeText(context, R.string.daily_bonus_already, Toast.LENGTH_SHORT).show();
				OnDailyBonusListener listener = bonusRequest != null ? bonusRequest.getListener().get() : null;
				if (listener != null) listener.onDailyBonusGot(false);
				bonusRequest = null;
			}
		}
	};

	public DefaultDailyBonusService(DailyRewardInfoInteractor dailyRewardInfoInteractor, GetRewardForDayInteractor getRewardForDayInteractor, UserService userService, VideoRewardService videoRewardService) {
		this.getRewardForDayInteractor = getRewardForDayInteractor;
		this.dailyRewardInfoInteractor = dailyRewardInfoInteractor;
		this.videoRewardService = videoRewardService;
		this.userService = userService;
		this.available = new HashMap<>();
	}
	@Override
	public void attach(Activity context, ProgressDisplay progressDisplay, OfferService offerService) {
		this.context = context;
		this.progressDisplay=progressDisplay;
	}

	public void detach() {
		this.context = null;
		this.progressDisplay=null;
	}

	public void onResume() {
		if(!isAttached()) return;
	}

	public void getDaily(DailyBonusType type, final OnDailyBonusListener dailyBonusListener) {
		if(!isAttached()) return;
		bonusRequest = new DailyBonusRequest();
		bonusRequest.setType(type);
		bonusRequest.setListener(new WeakReference<>(dailyBonusListener));

		// The home bonus dialog is shown regardless of the cached state
		RewardState state = getBonusAvailableState(type);
		// ENERGY goes on only when AVAILABLE: CONSUMED gives the toast, any other state gives the
		// not-available dialog, and the listener hears false either way.
		if(state!=RewardState.AVAILABLE && type!=DailyBonusType.HOME){
			bonusRequest = null;
			if(state==RewardState.CONSUMED)
				Toast.makeText(context,R.string.daily_bonus_already,Toast.LENGTH_SHORT).show();
			else new ShopBonusNotAvailableDialog(context).show();
			if(dailyBonusListener != null) dailyBonusListener.onDailyBonusGot(false);
			return;
		}
		// Progress stays up until the fetch answers or the dialog is canceled.
		if(progressDisplay!=null)progressDisplay.displayProgress();
		switch (type){
			case HOME:
				new IncrementalDailyBonusDialog(context, new IncrementalDailyRewardListener() {
					@Override
					public void onSelected(DailyBonusType type, DailyBonusItem item, boolean watchRequested) {
						// The service registers as video client before fetching so the later video
						// result reaches onVideoRewardRequestProcessed.
						videoRewardService.connectClient(PromoService.PromoPlacement.DAILY_BONUS,null,DefaultDailyBonusService.this);
						// The request may have been cleared in the meantime; then no fetch is
						// made.
						if(bonusRequest!=null) {
							bonusRequest.multiplyRequested = watchRequested;
							getRewardForDayInteractor.load(incrementalBonusListener, item);
						}
					}

					@Override
					public void onCanceled() {
						try {
							if (progressDisplay != null)
								progressDisplay.hideProgress();
						}catch (Exception e){
							e.printStackTrace();
						}
						bonusRequest = null;
					}
				}).show();

				break;
		}

	}

	public RewardState getBonusAvailableState(DailyBonusType type){
		// Example: {ENERGY: null} gives NOT_AVAILABLE for ENERGY, and an empty map gives CONSUMED
		// for every type.
		if(available!=null&&available.containsKey(type)) {
			RewardState state = available.get(type);
			return state==null?RewardState.NOT_AVAILABLE:state;
		}
		else return RewardState.CONSUMED;
	}

	public void setDailyAvailable(RewardState available, DailyBonusType type){
		// Overwrites one type's state; storing null reads back as NOT_AVAILABLE.
		this.available.put(type, available);
	}

	public void reset(){
		// Only the reward info cache is invalidated; the availability map is left as it is.
		dailyRewardInfoInteractor.invalidate();
	}
	/**
	 * Runs at most once per request, guarded by dialogShown, and only after a reward is stored;
	 * the listener hears true before any dialog, and only HOME requests get the dialog.
	 */
	private void showResultDialog(){
		if(!isAttached()) return;
		if(bonusRequest==null||bonusRequest.isDialogShown()) return;
		if(bonusRequest.getReward()==null) return;
		bonusRequest.setDialogShown(true);
		int amount = bonusRequest.getReward().getAmount();
		OnDailyBonusListener listener = bonusRequest.getListener().get();
		if (listener!=null) listener.onDailyBonusGot(true);
		if (bonusRequest.getType()==DailyBonusType.HOME) {
			RewardReceivedDialog rewardReceivedDialog = RewardReceivedDialog.showDialog(context,amount, context.getString(R.string.daily_bonus), context.getString(R.string.daily_bonus_got), !bonusRequest.multiplyRequested);
			// The interstitial offer follows only bonuses taken without a video, and is posted
			// when the reward dialog is dismissed.
			if(!bonusRequest.multiplyRequested){
				rewardReceivedDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						EventBus.getDefault().post(new OfferMessage(PromoType.INTERSTITIAL, PromoService.PromoPlacement.DAILY_BONUS));
					}
				});
			}
		}
	}

	private boolean isAttached() {
		return context !=null;
	}

	private void onBonusTaken(RewardDataModel rewardDataModel) {
		// After clearing, every type reads CONSUMED until setDailyAvailable is called again, and a
		// button update with false is posted.
		available.clear();
		EventBus.getDefault().post(new DailyBonusButtonUpdate(false));
		if(bonusRequest==null) return;
		bonusRequest.setReward(rewardDataModel);
		// With a video requested, the base amount goes to the video service and the dialog waits
		// for its callback.
		if(bonusRequest.multiplyRequested)
			videoRewardService.redeemReward(PromoService.PromoPlacement.DAILY_BONUS,bonusRequest.getReward().getAmount(),null);
		else showResultDialog();
	}

	@Override
	public void onVideoRewardRequestProcessed(VideoRewardService.RewardedVideoResult status, long reward) {
		if(bonusRequest==null||!isAttached()) return;
		// Base 100 plus a video reward of 50 shows 150; any other status shows the base amount.
		if(status==VideoRewardService.RewardedVideoResult.SUCCESS)
			bonusRequest.reward.setAmount(bonusRequest.reward.getAmount()+(int)reward);
		showResultDialog();
	}

	@Override
	public void onVideoRewardInfoUpdated(boolean available, long amount) {

	}
}
