/*
 * Handles Firebase Cloud Messaging callbacks. The data map of each incoming message goes to
 * PushEventsService under the message id. It is then copied into a Bundle and posted on the
 * default EventBus as DisplayEventPushMessage for whatever screen is subscribed. A refreshed token
 * is passed to SendPushTokenInteractor.
 */
package org.dorvarel.services;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import org.dorvarel.bus.DisplayEventPushMessage;
import org.dorvarel.model.remote.api.rest.user.SendPushTokenInteractor;
import org.dorvarel.services.push.PushEventsService;
import org.greenrobot.eventbus.EventBus;

/**
 * Receives pushes: each one is stored as an event and announced to the running app. A new push
 * token is sent to the backend.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    PushEventsService pushEventsService;
    @Inject
    SendPushTokenInteractor sendPushTokenInteractor;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so both fields are set before any callback uses
        // them.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        pushEventsService.saveEvent(remoteMessage.getMessageId(), data);

        Bundle bundle = new Bundle();
        // Every data value is a string, so each entry maps onto putString unchanged.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        EventBus.getDefault().post(new DisplayEventPushMessage(bundle));
    }

    @Override
    public void onNewToken(String token) {
        sendPushTokenInteractor.load(null, token);
    }
}
