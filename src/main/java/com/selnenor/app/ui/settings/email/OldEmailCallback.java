/*
 * Callback contract that passes a listener a boolean flag and four non-null no-argument actions:
 * confirm, dismiss, ask-support and verify-code.
 */
package com.selnenor.app.ui.settings.email;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface OldEmailCallback {
    void oldEmailAvailable(
            boolean old,
            @NotNull Function0<Unit> confirmCallback,
            @NotNull Function0<Unit> dismissCallback,
            @NotNull Function0<Unit> AskSupportCallback,
            @NotNull Function0<Unit> verifyCodeCallback);
}
