/*
 * Holds a BaseUserModel and a UserProgressModel, set only by the constructor. The getters hand out
 * the same instances, so changes made through their setters show through this holder.
 */
package org.dorvarel.model.remote.entity.user;

public class ShortUserProfileModel {

    private final BaseUserModel userModel;
    private final UserProgressModel userProgressModel;

    public ShortUserProfileModel(BaseUserModel userModel, UserProgressModel userProgressModel) {
        this.userModel = userModel;
        this.userProgressModel = userProgressModel;
    }

    public BaseUserModel getUserModel() {
        return userModel;
    }

    public UserProgressModel getUserProgressModel() {
        return userProgressModel;
    }
}
