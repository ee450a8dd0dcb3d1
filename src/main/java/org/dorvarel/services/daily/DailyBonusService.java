/*
 * Contract for claiming daily bonuses per type: attach a screen, read or set each type's
 * RewardState, request a bonus, and hear the outcome through OnDailyBonusListener.
 */
package org.dorvarel.services.daily;

import android.app.Activity;

import org.dorvarel.model.remote.entity.shop.RewardState;
import org.dorvarel.services.offer.OfferService;
import org.dorvarel.ui.ProgressDisplay;

public interface DailyBonusService {
	void attach(Activity context, ProgressDisplay progressDisplay, OfferService offerService);

	void detach();

	void onResume();

	void getDaily(DailyBonusType type, OnDailyBonusListener dailyBonusListener);

	RewardState getBonusAvailableState(DailyBonusType type);

	void setDailyAvailable(RewardState available, DailyBonusType type);

	void reset();

	/**
	 * Each type carries a short string name returned by getName; setName changes it for every
	 * holder of the constant, since each enum constant is a single shared instance.
	 */
	enum DailyBonusType{
		HOME("daily"),
		ENERGY("energy");

		private String name;

		DailyBonusType(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	interface OnDailyBonusListener{
		void onDailyBonusGot(boolean received);
	}
}
