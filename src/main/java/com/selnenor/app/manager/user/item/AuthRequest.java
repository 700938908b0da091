/*
 * Bundles one token-based or third-party login request for requestAuthLogin: captcha data, a
 * referral code, the AuthType, and slots for a Twitter or Telegram result.
 */
package com.selnenor.app.manager.user.item;

import com.selnenor.app.third.auth.TelegramAuthManager;
import com.selnenor.app.third.twitter.TwitterAuthResult;

public class AuthRequest {

    public int captchaType;
    public String captchaResult;
    public String referralCode;
    public AuthType authType;
    public TwitterAuthResult twitterAuthResult;
    public TelegramAuthManager.TelegramAuthResult telegramAuthResult;

    public String authToken;
}
