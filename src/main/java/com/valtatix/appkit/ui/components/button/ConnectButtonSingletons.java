/*
 * Prebuilds Compose lambdas that render ConnectButton in fixed configurations, plus one that draws
 * a loading spinner, so every caller gets the same instances. Each button field wraps a static
 * method that runs only when Compose doesn't skip it. That method remembers a do-nothing callback
 * in the composer and calls ConnectButton with a size, two booleans and that callback. The getters
 * on INSTANCE expose the static fields under names built from their numeric keys.
 */
package com.valtatix.appkit.ui.components.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class ConnectButtonSingletons {
    /**
     * Shared instance; all fields are static, so its getters only read class state.
     */
    @NotNull
    public static final ConnectButtonSingletons INSTANCE = new ConnectButtonSingletons();
    /**
     * Wraps ConnectButtonSpinnerLambda.INSTANCE, which takes a Color besides the composer and
     * flags, hence Function3 rather than Function2. The same key reappears as that lambda's trace
     * id and in its getter name.
     */
    @NotNull
    public static Function3 spinnerLambda = ComposableLambdaKt.composableLambdaInstance(-1964528207, false, ConnectButtonSpinnerLambda.INSTANCE);
    /**
     * Each button field is built once when the class loads, with false as the tracking flag, keyed
     * by the same integer its body passes to traceEventStart. This one renders the NORMAL size
     * with both booleans false.
     */
    @NotNull
    public static Function2 normalButtonLambda = ComposableLambdaKt.composableLambdaInstance(-250461425, false,
            (Function2<Composer, Integer, Unit>) ($composer, $changed) -> normalButtonContent$lambda$0($composer, (int) $changed));
    /**
     * Same as normalButtonLambda except that it passes ConnectButtonSize.SMALL.
     */
    @NotNull
    public static Function2 smallButtonLambda = ComposableLambdaKt.composableLambdaInstance(2102327406, false,
            (Function2<Composer, Integer, Unit>) ($composer, $changed) -> smallButtonContent$lambda$1($composer, (int) $changed));
    /**
     * NORMAL size with both booleans false, but with a different pair of trailing integers from
     * normalButtonLambda.
     */
    @NotNull
    public static Function2 normalButtonPlainLambda = ComposableLambdaKt.composableLambdaInstance(227190443, false,
            (Function2<Composer, Integer, Unit>) ($composer, $changed) -> normalButtonPlainContent$lambda$2($composer, (int) $changed));
    /**
     * SMALL counterpart of normalButtonPlainLambda, using the same trailing integers.
     */
    @NotNull
    public static Function2 smallButtonPlainLambda = ComposableLambdaKt.composableLambdaInstance(94866698, false,
            (Function2<Composer, Integer, Unit>) ($composer, $changed) -> smallButtonPlainContent$lambda$3($composer, (int) $changed));
    /**
     * NORMAL size with the first boolean true, unlike the four fields above.
     */
    @NotNull
    public static Function2 normalButtonLoadingLambda = ComposableLambdaKt.composableLambdaInstance(-1193280245, false,
            (Function2<Composer, Integer, Unit>) ($composer, $changed) -> normalButtonLoadingContent$lambda$4($composer, (int) $changed));
    /**
     * SMALL counterpart of normalButtonLoadingLambda, also passing true as the first boolean.
     */
    @NotNull
    public static Function2 smallButtonLoadingLambda = ComposableLambdaKt.composableLambdaInstance(-227717428, false,
            (Function2<Composer, Integer, Unit>) ($composer, $changed) -> smallButtonLoadingContent$lambda$5($composer, (int) $changed));

    private ConnectButtonSingletons() {
    }

    /**
     * Body behind normalButtonLambda. It returns Unit so the wrapping Function2 has a value, and
     * the five bodies below follow the same steps with different arguments.
     */
    public static final Unit normalButtonContent$lambda$0(Composer $composer, int $changed) {
        // Runs the body unless the low two bits of $changed equal 2 while the composer is
        // skipping. For example, $changed 2 with skipping true skips; $changed 3 runs, since 3 & 3
        // is 3; and $changed 2 with skipping false also runs.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            // The start and end trace calls sit behind the same isTraceInProgress check, so they
            // are emitted as a pair.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-250461425, $changed, -1, "com.valtatix.appkit.ui.components.button.ComposableSingletons$ConnectButtonKt.lambda$-250461425.<anonymous> (ConnectButton.kt:75)");
            }
            // The first composition finds the Empty marker and stores a new callback. Later
            // compositions read that stored instance back, so ConnectButton keeps getting the same
            // object rather than a fresh lambda each time.
            Object it$iv = $composer.rememberedValue();
            if (it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0<Unit>) () -> normalButtonContent$lambda$0$0();
                $composer.updateRememberedValue(it$iv);
            }
            // Arguments go in this order: size, two booleans, the remembered callback, the
            // composer, then two integers that are passed through as they stand.
            ConnectButtonKt.ConnectButton(ConnectButtonSize.NORMAL, false, false, (Function0) it$iv, $composer, 3078, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping still advances the composer to the end of the current group.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The remembered callback; it does nothing and returns Unit, so ConnectButton invoking it has
     * no effect.
     */
    public static final Unit normalButtonContent$lambda$0$0() {
        return Unit.INSTANCE;
    }

    /**
     * Same steps as the normal body, with SMALL as the size.
     */
    public static final Unit smallButtonContent$lambda$1(Composer $composer, int $changed) {
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2102327406, $changed, -1, "com.valtatix.appkit.ui.components.button.ComposableSingletons$ConnectButtonKt.lambda$2102327406.<anonymous> (ConnectButton.kt:76)");
            }
            Object it$iv = $composer.rememberedValue();
            if (it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0<Unit>) () -> smallButtonContent$lambda$1$0();
                $composer.updateRememberedValue(it$iv);
            }
            ConnectButtonKt.ConnectButton(ConnectButtonSize.SMALL, false, false, (Function0) it$iv, $composer, 3078, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit smallButtonContent$lambda$1$0() {
        return Unit.INSTANCE;
    }

    /**
     * Plain normal body; it differs from normalButtonContent$lambda$0 only in the trailing
     * integers passed to ConnectButton.
     */
    public static final Unit normalButtonPlainContent$lambda$2(Composer $composer, int $changed) {
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(227190443, $changed, -1, "com.valtatix.appkit.ui.components.button.ComposableSingletons$ConnectButtonKt.lambda$227190443.<anonymous> (ConnectButton.kt:84)");
            }
            Object it$iv = $composer.rememberedValue();
            if (it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0<Unit>) () -> normalButtonPlainContent$lambda$2$0();
                $composer.updateRememberedValue(it$iv);
            }
            ConnectButtonKt.ConnectButton(ConnectButtonSize.NORMAL, false, false, (Function0) it$iv, $composer, 3462, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit normalButtonPlainContent$lambda$2$0() {
        return Unit.INSTANCE;
    }

    /**
     * SMALL version of the plain body.
     */
    public static final Unit smallButtonPlainContent$lambda$3(Composer $composer, int $changed) {
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(94866698, $changed, -1, "com.valtatix.appkit.ui.components.button.ComposableSingletons$ConnectButtonKt.lambda$94866698.<anonymous> (ConnectButton.kt:85)");
            }
            Object it$iv = $composer.rememberedValue();
            if (it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0<Unit>) () -> smallButtonPlainContent$lambda$3$0();
                $composer.updateRememberedValue(it$iv);
            }
            ConnectButtonKt.ConnectButton(ConnectButtonSize.SMALL, false, false, (Function0) it$iv, $composer, 3462, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit smallButtonPlainContent$lambda$3$0() {
        return Unit.INSTANCE;
    }

    /**
     * Loading normal body; it passes true as the first boolean, with its own trailing integers.
     */
    public static final Unit normalButtonLoadingContent$lambda$4(Composer $composer, int $changed) {
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1193280245, $changed, -1, "com.valtatix.appkit.ui.components.button.ComposableSingletons$ConnectButtonKt.lambda$-1193280245.<anonymous> (ConnectButton.kt:93)");
            }
            Object it$iv = $composer.rememberedValue();
            if (it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0<Unit>) () -> normalButtonLoadingContent$lambda$4$0();
                $composer.updateRememberedValue(it$iv);
            }
            ConnectButtonKt.ConnectButton(ConnectButtonSize.NORMAL, true, false, (Function0) it$iv, $composer, 3126, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit normalButtonLoadingContent$lambda$4$0() {
        return Unit.INSTANCE;
    }

    /**
     * SMALL version of the loading body.
     */
    public static final Unit smallButtonLoadingContent$lambda$5(Composer $composer, int $changed) {
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-227717428, $changed, -1, "com.valtatix.appkit.ui.components.button.ComposableSingletons$ConnectButtonKt.lambda$-227717428.<anonymous> (ConnectButton.kt:94)");
            }
            Object it$iv = $composer.rememberedValue();
            if (it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0<Unit>) () -> smallButtonLoadingContent$lambda$5$0();
                $composer.updateRememberedValue(it$iv);
            }
            ConnectButtonKt.ConnectButton(ConnectButtonSize.SMALL, true, false, (Function0) it$iv, $composer, 3126, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit smallButtonLoadingContent$lambda$5$0() {
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the current value of its public static field, so a field reassigned
     * elsewhere changes what the getter hands out. An underscore in a name stands for the minus
     * sign of a negative key.
     */
    @NotNull
    public final Function3<Color, Composer, Integer, Unit> getLambda$_1964528207$appkit_release() {
        return spinnerLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda$_250461425$appkit_release() {
        return normalButtonLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda$2102327406$appkit_release() {
        return smallButtonLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda$227190443$appkit_release() {
        return normalButtonPlainLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda$94866698$appkit_release() {
        return smallButtonPlainLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda$_1193280245$appkit_release() {
        return normalButtonLoadingLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda$_227717428$appkit_release() {
        return smallButtonLoadingLambda;
    }
}
