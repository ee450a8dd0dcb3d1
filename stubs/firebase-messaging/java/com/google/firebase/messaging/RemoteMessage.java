// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push's id and data.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Built from an id and a copied data map, where the library's message comes from a Bundle.
 */
public class RemoteMessage {
    private final String messageId;
    private final Map<String, String> data;

    public RemoteMessage(String messageId, Map<String, String> data) {
        this.messageId = messageId;
        this.data = new HashMap<>(data);
    }

    public String getMessageId() {
        return messageId;
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }
}
