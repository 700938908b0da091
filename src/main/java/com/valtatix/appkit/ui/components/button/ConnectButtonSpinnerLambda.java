/*
 * Draws a loading spinner as a Compose lambda that takes a color, a composer and change flags. Its
 * shared INSTANCE is what ConnectButtonSingletons wraps as spinnerLambda.
 */
package com.valtatix.appkit.ui.components.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import com.valtatix.appkit.ui.components.internal.commons.LoadingSpinnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;

public final class ConnectButtonSpinnerLambda implements Function3 {
    public static final ConnectButtonSpinnerLambda INSTANCE = new ConnectButtonSpinnerLambda();

    ConnectButtonSpinnerLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The untyped entry point unboxes the Color to its packed long and the flags Number to an
        // int, then returns Unit.
        invoke_ek8zF_U(((Color) obj).unbox_impl(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke_ek8zF_U(long color, @Nullable Composer $composer, int $changed) {
        // Skips only when bits 0 and 4 of $changed read exactly 16 and the composer is skipping.
        // For example, 16 & 17 is 16, so it may skip, while 17 & 17 is 17, so it draws.
        if ((($changed & 17) == 16) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1964528207, $changed, -1, "com.valtatix.appkit.ui.components.button.ComposableSingletons$ConnectButtonKt.lambda$-1964528207.<anonymous> (ConnectButton.kt:51)");
        }
        LoadingSpinnerKt.LoadingSpinner_Dgg1HvE(Dp.constructor_impl((float) 2), Dp.constructor_impl((float) 10), 0, $composer, 54, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

}
