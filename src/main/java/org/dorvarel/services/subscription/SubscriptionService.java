package org.dorvarel.services.subscription;

import java.util.List;

import org.dorvarel.model.remote.entity.subscription.MatchSubscriptionModel;
import org.dorvarel.model.remote.entity.subscription.SubscriptionType;

/**
 * The user's match notifications: which matches they follow and which events of each (start,
 * score, finish) they are told about.
 */
public interface SubscriptionService {

    /**
     * Loads one page (0 first) of the followed matches.
     */
    void getAllSubscriptions(int page, AllSubscriptionsLoadListener listener);

    /**
     * Loads the notification types chosen for one match.
     */
    void getMatchSubscriptions(int matchId, MatchSubscriptionsLoadListener listener);

    /**
     * Makes the match's notifications exactly the given types: each type is switched on or off.
     */
    void updateMatchSubscriptions(int matchId, List<SubscriptionType> subscriptions);

    /**
     * action 1 switches the type on, 2 switches it off.
     */
    void changeSubscriptionForMatch(int matchId, SubscriptionType type, int action);

    /**
     * Stops every notification of the match.
     */
    void remove(int matchId);

    /**
     * Stops the notifications of every match.
     */
    void removeAll();

    interface AllSubscriptionsLoadListener {
        void onAllSubscriptionsGot(List<MatchSubscriptionModel> matchSubscriptions, int page, boolean success);
    }

    interface MatchSubscriptionsLoadListener {
        void onMatchSubscriptionsGot(List<SubscriptionType> subscriptions, boolean success);
    }
}
