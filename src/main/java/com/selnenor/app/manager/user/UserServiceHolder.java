package com.selnenor.app.manager.user;

/**
 * The user service under the name many screens use: {@link #getInstance()} is
 * {@link UserManager#getInstance()}.
 */
public final class UserServiceHolder {

    private UserServiceHolder() {
    }

    public static UserService2 getInstance() {
        return UserManager.getInstance();
    }
}
