/*
 * Decides whether a user enters an experiment by comparing a random draw with a share read from
 * remote config, logs an analytics event for the outcome, and on entry reports it to the server
 * through EnterExperimentInteractor. The caller's listener runs once processing ends: at once when
 * the user is left out, or after the server call returns. Only UNLOCKED_USERS is handled; any
 * other type does nothing.
 */
package org.dorvarel.services.experiments;

import android.os.Bundle;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.experiment.EnterExperimentInteractor;
import org.dorvarel.services.analytics.FirebaseAnalyticsService;

@Singleton
public class ExperimentingService {
	private final EnterExperimentInteractor enterExperimentInteractor;
	private final FirebaseRemoteConfig firebaseRemoteConfig;
	private final FirebaseAnalyticsService firebaseAnalyticsService;
	private final Random random;
	/**
	 * Only the latest entering caller is kept; a second trigger before the response replaces it.
	 */
	private ExperimentTriggeredListener currentExperimentListener;
	private final BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, String>
			onExperimentEntered = new BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, String>() {
		@Override
		public void onFetched(FetchedResponseMessage<ResponseBody, String> message) {
			// Fires whatever the fetch outcome, since the message is not inspected.
			if(currentExperimentListener!=null)currentExperimentListener.onExperimentProcessed();
		}
	};

	@Inject
	public ExperimentingService(EnterExperimentInteractor enterExperimentInteractor,
								FirebaseRemoteConfig firebaseRemoteConfig,
								FirebaseAnalyticsService firebaseAnalyticsService,
								Random random) {
		this.enterExperimentInteractor = enterExperimentInteractor;
		this.firebaseRemoteConfig = firebaseRemoteConfig;
		this.firebaseAnalyticsService = firebaseAnalyticsService;
		this.random = random;
	}

	public void triggerExperiment(ExperimentType experimentType, ExperimentTriggeredListener experimentTriggeredListener) {
		if(experimentType==ExperimentType.UNLOCKED_USERS){
			double share = firebaseRemoteConfig.getDouble("unlocked_users_share");
			boolean decision = getDecisionFromProbability(share);
			if(decision) {
				firebaseAnalyticsService.trackEvent(ExperimentType.UNLOCKED_USERS.name()+"_START", new Bundle());
				currentExperimentListener = experimentTriggeredListener;
				// The server receives the lowercased type name, "unlocked_users".
				enterExperimentInteractor.load(onExperimentEntered, experimentType.name().toLowerCase());
			}else {
				firebaseAnalyticsService.trackEvent(ExperimentType.UNLOCKED_USERS.name()+"_CANCEL", new Bundle());
				if(experimentTriggeredListener!=null)experimentTriggeredListener.onExperimentProcessed();
			}
		}
	}

	private boolean getDecisionFromProbability(double share) {
		// nextDouble draws from [0,1), so a share of 0.3 enters about 30% of users and a share of
		// 1 or more enters everyone.
		return random.nextDouble()<=share;
	}

	public enum ExperimentType{
		UNLOCKED_USERS
	}
	public interface ExperimentTriggeredListener{
		void onExperimentProcessed();
	}
}
