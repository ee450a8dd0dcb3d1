// Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging is not
// served here). No messages or tokens arrive: nothing calls these callbacks in this build.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
