/*
 * Plain data holder for one boolean flag and one string link.
 */
package com.selnenor.app.manager.global.bean;

import androidx.annotation.Keep;

@Keep
public class SocialRewardConfig {
    public boolean access;
    public String link;
}
