/*
 * Holds the preference key for the session value, a string key named session_key that
 * PreferenceKeyFactory builds once.
 */
package com.valtatix.appkit.domain;

import org.jetbrains.annotations.NotNull;

import preferences.PreferenceKey;
import preferences.PreferenceKeyFactory;

public abstract class SessionKeys {

    @NotNull
    public static final PreferenceKey.TypedPreferenceKey sessionKey = PreferenceKeyFactory.stringKey("session_key");
    
}
