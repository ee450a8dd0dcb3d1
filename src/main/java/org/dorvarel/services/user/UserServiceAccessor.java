package org.dorvarel.services.user;

import javax.inject.Inject;

/**
 * Holds the UserService for classes the framework creates; it is set once the accessor is passed
 * to AppComponent.inject.
 */
public class UserServiceAccessor {

    @Inject
    UserService userService;

    public UserService getUserService() {
        return userService;
    }
}
