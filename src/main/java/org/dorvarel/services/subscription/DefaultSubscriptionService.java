/*
 * Backs SubscriptionService with four backend interactors built from the context in the
 * constructor, and passes results back through the listeners. A read counts as successful only
 * when the stat is SUCCESS and the message carries a model; on failure the listener gets null data
 * and false. Writes go one notification type at a time through changeSubscriptionForMatch, so one
 * change can become several server requests. A write's callback only drops cached match state in
 * the single-match interactor, so a later getMatchSubscriptions asks the server again. The caller
 * is never told when a write finishes.
 */
package org.dorvarel.services.subscription;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.rest.subscription.GetAllSubscriptionsInteractor;
import org.dorvarel.model.remote.api.rest.subscription.GetSingleMatchSubscriptionsInteractor;
import org.dorvarel.model.remote.api.rest.subscription.RemoveAllMatchSubscriptionsInteractor;
import org.dorvarel.model.remote.api.rest.subscription.SubscribeToMatchInteractor;
import org.dorvarel.model.remote.entity.subscription.SubscriptionModel;
import org.dorvarel.model.remote.entity.subscription.SubscriptionResponseModel;
import org.dorvarel.model.remote.entity.subscription.SubscriptionType;

/**
 * SubscriptionService over the subscription interactors of the backend.
 */
public class DefaultSubscriptionService implements SubscriptionService {

    /**
     * Rows the server sends per page; page n starts at offset n * PAGE_SIZE.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Sent as the "action" value of a change request, matching the 1 and 2 that the interface
     * describes.
     */
    private static final int ACTION_ON = 1;
    private static final int ACTION_OFF = 2;

    private final GetAllSubscriptionsInteractor getAllSubscriptionsInteractor;
    private final GetSingleMatchSubscriptionsInteractor getSingleMatchSubscriptionsInteractor;
    private final SubscribeToMatchInteractor subscribeToMatchInteractor;
    private final RemoveAllMatchSubscriptionsInteractor removeAllMatchSubscriptionsInteractor;

    public DefaultSubscriptionService(Context context) {
        getAllSubscriptionsInteractor = new GetAllSubscriptionsInteractor(context);
        getSingleMatchSubscriptionsInteractor = new GetSingleMatchSubscriptionsInteractor(context);
        subscribeToMatchInteractor = new SubscribeToMatchInteractor(context);
        removeAllMatchSubscriptionsInteractor = new RemoveAllMatchSubscriptionsInteractor(context);
    }

    @Override
    public void getAllSubscriptions(final int page, final AllSubscriptionsLoadListener listener) {
        // The interactor takes a row offset rather than a page number, so page 2 asks from row 40.
        // The page is handed back so the listener can place the rows. A successful answer with no
        // response body gives a null list with success still true.
        getAllSubscriptionsInteractor.load(message -> {
            boolean success = message.getStat() == FetchStat.SUCCESS && message.getModel() != null;
            SubscriptionResponseModel response = success ? message.getModel().getResponse() : null;
            listener.onAllSubscriptionsGot(response != null ? response.getSubscriptions() : null, page, success);
        }, page * PAGE_SIZE);
    }

    @Override
    public void getMatchSubscriptions(int matchId, final MatchSubscriptionsLoadListener listener) {
        getSingleMatchSubscriptionsInteractor.load(message -> {
            boolean success = message.getStat() == FetchStat.SUCCESS && message.getModel() != null;
            // A successful answer always gives a list, empty when the model has no subscription
            // part, so null means only failure.
            listener.onMatchSubscriptionsGot(success ? toTypes(message.getModel().getSubscription()) : null, success);
        }, matchId);
    }

    @Override
    public void updateMatchSubscriptions(int matchId, List<SubscriptionType> subscriptions) {
        // Sends one request per enum constant. With [SCORE], SCORE is switched on (1) and every
        // other type off (2).
        for (SubscriptionType type : SubscriptionType.values()) {
            changeSubscriptionForMatch(matchId, type, subscriptions.contains(type) ? ACTION_ON : ACTION_OFF);
        }
    }

    @Override
    public void changeSubscriptionForMatch(int matchId, SubscriptionType type, int action) {
        // The callback ignores the outcome, so the cached state is dropped even when the change
        // failed.
        Bundle params = new Bundle();
        // Locale.ROOT keeps the lower-casing the same on every device, so START is sent as
        // "start".
        params.putString("event", type.name().toLowerCase(Locale.ROOT));
        params.putInt("action", action);
        // The cached state of the match is stale once the server has the change.
        subscribeToMatchInteractor.load(message -> getSingleMatchSubscriptionsInteractor.invalidate(matchId), matchId, params);
    }

    @Override
    public void remove(int matchId) {
        for (SubscriptionType type : SubscriptionType.values()) {
            // Has the same effect as updateMatchSubscriptions with an empty list.
            changeSubscriptionForMatch(matchId, type, ACTION_OFF);
        }
    }

    @Override
    public void removeAll() {
        // Clears the cached subscription state of every match, not just one.
        removeAllMatchSubscriptionsInteractor.load(message -> getSingleMatchSubscriptionsInteractor.clearCache(), null);
    }

    private static List<SubscriptionType> toTypes(SubscriptionModel subscription) {
        List<SubscriptionType> types = new ArrayList<>();
        // A null part gives an empty list, read as no notifications chosen.
        if (subscription != null) {
            if (subscription.isStart()) types.add(SubscriptionType.START);
            if (subscription.isScore()) types.add(SubscriptionType.SCORE);
            if (subscription.isFinish()) types.add(SubscriptionType.FINISH);
        }
        return types;
    }
}
