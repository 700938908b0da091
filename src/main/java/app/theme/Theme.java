/*
 * Gives composable code the app colors and typography through one shared instance. Each getter
 * reads the value provided for the current composition instead of holding a fixed object, so the
 * result depends on where in the UI tree it is called.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Theme {
    public static final int $stable = 0;
    @NotNull
    public static final Theme INSTANCE = new Theme();

    @NotNull
    public final AppKitColors getColors(@Nullable Composer $composer, int $changed) {
        // The trace start and end events are emitted only while a composition trace is running,
        // and they bracket the lookup.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-901919385, $changed, -1, "com.valtatix.appkit.ui.theme.AppKitTheme.<get-colors> (Theme.kt:23)");
        }
        // consume resolves the nearest value provided for this composition local, so a caller
        // under a nested provider gets that provider's colors.
        AppKitColors appKitColors = $composer.consume(AppKitTheme.localColors);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return appKitColors;
    }

    @NotNull
    public final Typography getTypo(@Nullable Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1657966960, $changed, -1, "com.valtatix.appkit.ui.theme.AppKitTheme.<get-typo> (Theme.kt:27)");
        }
        // This is the same lookup as getColors, made against the typography local.
        Typography typography = $composer.consume(AppKitTheme.localTypo);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return typography;
    }
}
