/*
 * Composes LoadingButton inside a restart group. It provides the AppKit theme around a prebuilt
 * content lambda and registers itself so Compose can rerun it when the group needs recomposing.
 */
package com.valtatix.appkit.ui.components.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

import app.theme.AppKitTheme;

public abstract class LoadingButtonKt {
    public static final void LoadingButton(@Nullable Composer $composer, int $changed) {
        Composer $composer2 = $composer.startRestartGroup(1266701057);
        // Unlike the singleton bodies, any nonzero $changed runs the body here; only 0 together
        // with a skipping composer skips.
        if (($changed != 0 || !$composer2.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1266701057, $changed, -1, "com.valtatix.appkit.ui.components.button.LoadingButton (LoadingButton.kt:17)");
            }
            AppKitTheme.ProvideAppKitThemeComposition(LoadingButtonSingletons.INSTANCE.getLambda$_1155637235$appkit_release(), $composer2, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // endRestartGroup may return null, and then no rerun is registered.
        ScopeUpdateScope it = $composer2.endRestartGroup();
        if (it != null) {
            it.updateScope((composer, force) -> LoadingButton$lambda$0($changed, composer, (int) force));
        }
    }

    public static final Unit LoadingButton$lambda$0(int $changed, Composer $composer, int $force) {
        // A rerun calls LoadingButton again with bit 0 set on the original flags, passed through
        // updateChangedFlags first.
        LoadingButton($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
