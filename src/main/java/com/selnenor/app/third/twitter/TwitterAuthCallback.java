package com.selnenor.app.third.twitter;

import androidx.annotation.NonNull;

/**
 * Told once per sign-in: the result, or that the redirect gave no code.
 */
public interface TwitterAuthCallback {

    void onSuccess(@NonNull TwitterAuthResult result);

    void onFail();
}
