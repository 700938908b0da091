/*
 * Tracks whether night mode is on, loading the flag from stored preferences when the single shared
 * instance is built. Each change is applied through UiModeManager or AppCompatDelegate and then
 * saved back under the same key.
 */
package app.context;

import android.app.UiModeManager;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import app.util.BuildInfo;
import app.util.PreferencesHelper;

public class ThemeManager {

  public boolean nightMode;

  public ThemeManager() {
    nightMode = PreferencesHelper.getBoolean("theme_is_night_key", false);
  }

  public abstract static class Holder {
    /**
     * This instance is created when Holder initializes, which getInstance() triggers on its first
     * call, so the preference read happens at that point.
     */
    public static ThemeManager instance = new ThemeManager();

    public static ThemeManager get() {
      return instance;
    }
  }

  public static ThemeManager getInstance() {
    return Holder.get();
  }

  /**
   * The field is set before the change is applied and saved, so isDark() reports the requested
   * value even if a later step throws.
   */
  public final void setNightMode(boolean b) {
    nightMode = b;
    if (BuildInfo.AT_LEAST_31) {
      UiModeManager uiModeManager = (UiModeManager) AppGlobals.getAppContext().getSystemService(Context.UI_MODE_SERVICE);
      uiModeManager.setApplicationNightMode(b ? UiModeManager.MODE_NIGHT_YES : UiModeManager.MODE_NIGHT_NO);
    } else {
      AppCompatDelegate.setDefaultNightMode(b ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
    PreferencesHelper.putBoolean("theme_is_night_key", b);
  }

  public boolean isDark() {
    return nightMode;
  }

  public void switchToDark() {
    setNightMode(true);
  }

  public void switchToLight() {
    setNightMode(false);
  }
}
