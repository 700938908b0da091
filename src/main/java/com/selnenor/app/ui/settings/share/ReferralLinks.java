/*
 * Gives the signed-in user's referral code, and a registration link that carries that code as a
 * query parameter. With no main user, the code is empty and the link ends without one.
 */
package com.selnenor.app.ui.settings.share;

import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.UserStateInfo;

public class ReferralLinks {
    public static String getReferralCode() {
        UserStateInfo user = UserManager.getInstance().getMainUserInfo();
        return user != null ? user.referralCode : "";
    }

    public static String getRegistrationLink() {
        return "https://acme.example/register?platform=app&referralCode=" +
               getReferralCode();
    }
}
