/*
 * The server info reply, holding the server's current timestamp; an absent key reads as 0.
 */
package org.dorvarel.model.remote.entity.server;

import com.google.gson.annotations.SerializedName;

public class ServerInfo {

    /**
     * Server time in seconds.
     */
    @SerializedName("current_timestamp")
    private long currentTimestamp;

    public long getCurrentTimestamp() {
        return currentTimestamp;
    }
}
