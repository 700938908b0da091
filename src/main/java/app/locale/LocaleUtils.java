/*
 * Switches the app's resource locale and records the choice. setAppLanguage uses the first
 * non-negative language type and otherwise resets to Locale.getDefault(). setLocale and saveLocale
 * pass a "language$country" string, or the follow-system value, to p.putString and then call
 * applyLocale. applyLocale updates the Resources configuration only when language or country
 * differs, while resetSystemLocale always applies the default and records nothing.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.luck.picture.lib.utils.p;

import java.lang.ref.WeakReference;
import java.util.Locale;

public abstract class LocaleUtils {
	public static void setLocale(Context context, Locale locale) {
		saveLocale(context, locale, false);
	}

	public static void saveLocale(Context context, Locale locale, boolean useSystemLocale) {
		if (useSystemLocale) {
			p.putString(context, "KEY_LOCALE", "VALUE_FOLLOW_SYSTEM");
		} else {
			// For example, language "zh" and country "CN" give "zh$CN".
			p.putString(context, "KEY_LOCALE", locale.getLanguage() + "$" + locale.getCountry());
		}
		// The given locale is applied even when useSystemLocale is true; only the recorded value
		// differs.
		applyLocale(context, locale);
	}

	/**
	 * Equal references, including two nulls, match; a single null never does; two Strings use
	 * equals, and any other pair is compared char by char.
	 */
	public static boolean isSameText(final CharSequence source, final CharSequence anotherSequence) {
		if (source == anotherSequence) return true;
		if (source == null || anotherSequence == null) return false;
		int length = source.length();
		if (length != anotherSequence.length()) return false;
		if (source instanceof String && anotherSequence instanceof String) return source.equals(anotherSequence);
		for (int i = 0; i < length; i++) {
			if (source.charAt(i) != anotherSequence.charAt(i)) return false;
		}
		return true;
	}

	/**
	 * 重置应用的多语言配置信息为系统跟随模式
	 *
	 * @param context 应用的全局上下文
	 */
	public static void resetSystemLocale(Context context) {
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		configuration.setLocale(Locale.getDefault());
		// The returned context is not kept; the change takes effect through updateConfiguration on
		// the existing Resources.
		context.createConfigurationContext(configuration);
		resources.updateConfiguration(configuration, displayMetrics);
	}

	/**
	 * 应用指定的多语言配置信息到应用的上下文中
	 *
	 * @param context 应用的全局上下文
	 * @param locale 指定的多语言配置信息
	 */
	public static void applyLocale(Context context, Locale locale) {
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();
		Locale systemLocale = configuration.locale;
		//如果设置的多语言和当前的语言没有改变，那么就不需要再做应用上下文配置的操作
		if (isSameText(systemLocale.getLanguage(), locale.getLanguage()) && isSameText(systemLocale.getCountry(), locale.getCountry())) {
			return;
		}
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		configuration.setLocale(locale);
		context.createConfigurationContext(configuration);
		resources.updateConfiguration(configuration, displayMetrics);
	}

	/**
	 * 设置应用内多语言
	 *
	 * @param context 上下文
	 */
	public static void setAppLanguage(Context context, int defaultLangType, int defaultLangType1) {
		// get() is called while the context parameter is still held, so it returns that same
		// context.
		WeakReference<Context> weakReference = new WeakReference<>(context);
		// For example, (2, 5) uses type 2, (-1, 5) uses type 5, and (-1, -1) resets to the system
		// default.
		if (defaultLangType >= 0) {
			setLocale(weakReference.get(), LanguageType.getLanguage(defaultLangType));
		} else {
			if (defaultLangType1 >= 0) {
				setLocale(weakReference.get(), LanguageType.getLanguage(defaultLangType1));
			} else {
				resetSystemLocale(weakReference.get());
			}
		}
	}
}
