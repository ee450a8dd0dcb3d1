/*
 * Carries one immutable int, followerId, fixed at construction.
 */
package org.dorvarel.bus;

public class DisplayFollowMessage {
    private final int followerId;

    public DisplayFollowMessage(int followerId) {
        this.followerId = followerId;
    }
}
