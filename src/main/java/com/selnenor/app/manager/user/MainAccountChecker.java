/*
 * Decides whether the signed-in user is a main account by reading parentId from the shared user
 * service's state.
 */
package com.selnenor.app.manager.user;

import org.jetbrains.annotations.NotNull;

public final class MainAccountChecker {

    @NotNull
    public static final MainAccountChecker INSTANCE = new MainAccountChecker();

    /**
     * 是否主账号
     */
    public final boolean isMainAccount() {
        // A parentId of zero returns true, and any other value returns false.
        return (UserManager.getInstance().getUserInfo().parentId == 0);
    }

}
