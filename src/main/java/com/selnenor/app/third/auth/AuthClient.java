/*
 * Contract for an activity-driven sign-in client. startAuth begins a flow and onActivityResult
 * receives its result. One of two callbacks then reports it: the success one with a token string,
 * the fail one with nothing.
 */
package com.selnenor.app.third.auth;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AuthClient {
    void clearCredentialState();

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    void startAuth(@NotNull Function1<? super String, Unit> successCallback, @NotNull Function0<Unit> failCallback);
}
