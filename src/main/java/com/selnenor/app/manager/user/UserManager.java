/*
 * Hands out one process-wide UserService2, created lazily as a UserManagerImpl on the first call.
 */
package com.selnenor.app.manager.user;

public class UserManager {

    public static volatile UserService2 instance;

    public static UserService2 getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two instances, and volatile makes the stored reference visible to other
                // threads.
                if (instance == null) {
                    instance = new UserManagerImpl();
                }
            }
        }
        return instance;
    }
}
