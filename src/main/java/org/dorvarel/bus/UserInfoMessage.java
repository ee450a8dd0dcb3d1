/*
 * Carries one user id, fixed at construction and returned unchanged by getUserId.
 */
package org.dorvarel.bus;

public class UserInfoMessage {
    private final int userId;

    public UserInfoMessage(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
