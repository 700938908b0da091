/*
 * Holds three composable lambdas, built once as static fields, for a wallet list screen: an
 * all-wallets icon and two buttons that render WalletConnectAll with the label "240+" and a no-op
 * click action. Each field wraps a Function object whose boxed invoke unboxes the arguments and
 * calls a static body method. Every body follows one pattern: skip when the change flags show
 * nothing changed and the composer is skipping, otherwise open a trace section if tracing is on,
 * emit the content and close the trace. The fields are public and not final, so the getters return
 * whatever they hold at call time.
 */
package app.wallet.select;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.valtatix.appkit.ui.components.internal.commons.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class WalletListSelectComposables {
    /**
     * Shared instance; the getters read static fields, so every caller sees the same lambdas.
     */
    @NotNull
    public static final WalletListSelectComposables INSTANCE = new WalletListSelectComposables();
    /**
     * The boxed invoke casts its arguments, so the first must be a Boolean and the third a Number
     * or a ClassCastException is thrown.
     */
    public static Function3 allWalletsIconLambda = ComposableLambdaKt.composableLambdaInstance(-2144932752, false, new Function3() {
        public final void invoke(boolean z, Composer composer, int i) {
            WalletListSelectComposables.allWalletsIcon$lambda$0(z, composer, i);
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            invoke(((Boolean) obj).booleanValue(), (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }
    });
    /**
     * Takes only the composer and the change flags; the boxed invoke requires the second argument
     * to be a Number.
     */
    public static Function2 secondaryButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1604406561, false, new Function2() {
        public final void invoke(Composer composer, int i) {
            WalletListSelectComposables.secondaryButtonLambda$lambda$1(composer, i);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    });
    public static Function2 primaryButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1301519170, false, new Function2() {
        public final void invoke(Composer composer, int i) {
            WalletListSelectComposables.primaryButtonLambda$lambda$3(composer, i);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    });

    public static final Unit allWalletsIcon$lambda$0(boolean z, Composer composer, int i) {
        // i holds the change flags: with i = 16, i & 17 is 16, so a skipping composer skips the
        // body; with i = 17 the masked value is 17 and the icon is emitted.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            // Trace start and end are guarded by the same isTraceInProgress check, so they pair up
            // when tracing is on and are skipped otherwise.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2144932752, i, -1, "com.valtatix.appkit.ui.components.internal.walletconnect.ComposableSingletons$WalletConnectListSelectKt.lambda$-2144932752.<anonymous> (WalletConnectListSelect.kt:19)");
            }
            // The boolean z is not passed on to the icon.
            a0_2.AllWalletsIcon_Iv8Zu3U(0, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit secondaryButtonLambda$lambda$1(Composer composer, int i) {
        // Masked with 3 here: i = 2 with a skipping composer skips, while i = 0 or 3 renders the
        // button.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1604406561, i, -1, "com.valtatix.appkit.ui.components.internal.walletconnect.ComposableSingletons$WalletConnectListSelectKt.lambda$-1604406561.<anonymous> (WalletConnectListSelect.kt:31)");
            }
            // The click action is cached in the composition slot: the first run finds the empty
            // marker, creates the no-op Function0 and stores it, and later recompositions reuse
            // that same instance.
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new Function0() {
                    @Override
                    public final Object invoke() {
                        return WalletListSelectComposables.secondaryButtonLambda$lambda$1$lambda$0();
                    }
                };
                composer.updateRememberedValue(objRememberedValue);
            }
            // Both buttons pass "240+", false and their remembered no-op action; they differ only
            // in the last two integers.
            WalletListSelectKt.WalletConnectAll("240+", false, (Function0) objRememberedValue, composer, 390, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Click action for the secondary button; does nothing and returns Unit.
     */
    public static final Unit secondaryButtonLambda$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    public static final Unit primaryButtonLambda$lambda$3(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1301519170, i, -1, "com.valtatix.appkit.ui.components.internal.walletconnect.ComposableSingletons$WalletConnectListSelectKt.lambda$-1301519170.<anonymous> (WalletConnectListSelect.kt:32)");
            }
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new Function0() {
                    @Override
                    public final Object invoke() {
                        return WalletListSelectComposables.primaryButtonLambda$lambda$3$lambda$2();
                    }
                };
                composer.updateRememberedValue(objRememberedValue);
            }
            // Same call as the secondary button apart from the integers 438 and 0.
            WalletListSelectKt.WalletConnectAll("240+", false, (Function0) objRememberedValue, composer, 438, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit primaryButtonLambda$lambda$3$lambda$2() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the current value of allWalletsIconLambda, typed for callers.
     */
    @NotNull
    public final Function3<Boolean, Composer, Integer, Unit> getAllWalletsIconLambda() {
        return allWalletsIconLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getSecondaryButtonLambda() {
        return secondaryButtonLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getPrimaryButtonLambda() {
        return primaryButtonLambda;
    }
}
