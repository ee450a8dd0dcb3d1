package org.dorvarel.model.remote.entity.notifications;

/**
 * Item type of the notifications list adapter. It has no fields: the adapter keeps its rows as
 * MatchSubscriptionModel.
 */
public class NotificationMatch {
}
