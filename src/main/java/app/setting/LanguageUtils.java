/*
 * Works out the app's display language and builds a Context that shows it. The language is looked
 * up in this order: the cached appLanguage, then the stored "app_language" preference, then the
 * system locale. It is kept only if it matches an entry in getAvailableLanguages, otherwise "en"
 * is used. getAppLanguage fills the cache once, and setAppLanguage updates both the cache and the
 * preference. createLanguageContext swaps in the app locale only when the context's first locale
 * has a different language.
 */
package app.setting;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import app.util.CollectionUtils;

import app.referral.PrivacyLanguageManager;

import com.selnenor.android.runtime.sp.PreferenceCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The three static lists are read by index, so entry i in each describes one language: index 0
 * gives "English", "en" and "US". Keep their order and length in step.
 */
public class LanguageUtils {
    // 语言列表
    public static List languageNames = Arrays.asList("English", "한국어", "русский", "日本語", "EspañoI", "Türkçe", "Deutsch", "Português", "Tiếng Việt");
    // 语言代码,如: zh--中文,中文在中国; en--英语;
    public static List languageCodes = Arrays.asList("en", "ko", "ru", "ja", "es", "tr", "de", "pt", "vi");
    // 地区代码,如:CN--中国
    public static List countryCodes = Arrays.asList("US", "KR", "RU", "JP", "ES", "TR", "DE", "PT", "VN");

    /**
     * The returned entries are matched against plain language codes such as "ko" in
     * getAvailableLanguages.
     */
    public static List getHiddenLanguages() {
        return PrivacyLanguageManager.INSTANCE.getHideLanguageList();
    }

    /**
     * 判断两个语言是相同的
     */
    public static boolean isSameLanguage(Locale locale1, Locale locale2) {
        if (locale1 == null || locale2 == null) {
            return false;
        }
        // Only the language part is compared, so en_US and en_GB count as the same language.
        return locale1.getLanguage().equalsIgnoreCase(locale2.getLanguage());
    }

    /**
     * 根据APP设置计算当前语言
     */
    public static String calculateLanguage() {
        // The cached value wins, so once appLanguage is set the stored preference is not read
        // again here.
        String language = appLanguage;
        if (TextUtils.isEmpty(language)) {
            language = PreferenceCache.get("selnenor_app_settings").getString("app_language", "");
        }
        if (TextUtils.isEmpty(language)) {
            language = getSystemLanguage();
        }
        // The candidate must be an available, non-hidden language, so a system "fr" or a hidden
        // code falls through to "en".
        for (LanguageInfo lan : getAvailableLanguages()) {
            if (lan.locale.getLanguage().equalsIgnoreCase(language)) {
                return lan.locale.getLanguage();
            }
        }
        return "en";
    }

    /**
     * 创建使用APP语言的Context
     *
     * @param context Activity Context
     * @return 已经被替换好语言的Context
     */
    public static Context createLanguageContext(Context context) {
        // A null context yields null rather than a wrapped context.
        if (context == null) {
            return null;
        }
        Locale appLocale = getAppLocale();
        if (appLocale != null) {
            Configuration configuration = context.getResources().getConfiguration();
            LocaleList localeList = configuration.getLocales();
            // An empty locale list falls back to the JVM default locale for the comparison.
            Locale defaultLocale = localeList.isEmpty() ? Locale.getDefault() : localeList.get(0);
            if (!isSameLanguage(defaultLocale, appLocale)) {
                // The configuration is copied before setLocale, so the original context's
                // configuration is left unchanged.
                configuration = new Configuration(configuration); //拷贝
                configuration.setLocale(appLocale);
                configuration.setLocales(new LocaleList(appLocale));
                context = context.createConfigurationContext(configuration);
            }
        }
        return context;
    }

    /**
     * Cache shared by the getters, null until getAppLanguage or setAppLanguage assigns it.
     */
    public static String appLanguage;

    /**
     * 获取APP语言
     *
     * @return 语言
     */
    public static String getAppLanguage() {
        if (!TextUtils.isEmpty(appLanguage)) {
            return appLanguage;
        }
        // Resolved only on the first call, then reused until setAppLanguage replaces it.
        appLanguage = calculateLanguage();
        return appLanguage;
    }

    /**
     * 获取APP语言的名字
     */
    public static String getAppLanguageName() {
        String lan = getAppLanguage();
        for (LanguageInfo l : getAvailableLanguages()) {
            if (l.locale.getLanguage().equalsIgnoreCase(lan)) {
                return l.name;
            }
        }
        // Empty when the cached language is no longer in the available list, for example after it
        // becomes hidden.
        return "";
    }

    /**
     * 获取APP当前语言的Locale对象.
     *
     * @return APP语言的locale
     */
    public static Locale getAppLocale() {
        String lan = getAppLanguage();
        for (LanguageInfo l : getAvailableLanguages()) {
            if (l.locale.getLanguage().equalsIgnoreCase(lan)) {
                return l.locale;
            }
        }
        // en_US is returned when the cached language has since been hidden or removed.
        return new Locale("en", "US");
    }

    public static List<LanguageInfo> getAvailableLanguages() {
        List<Object> hiddenList = getHiddenLanguages();
        List<LanguageInfo> langList = new ArrayList<>();
        for (int i = 0; i < languageCodes.size(); i++) {
            String code = (String) languageCodes.get(i);
            // With an empty hidden list all nine languages are kept, in languageCodes order;
            // otherwise matching codes are skipped.
            if (CollectionUtils.isEmpty(hiddenList) || !hiddenList.contains(code)) {
                langList.add(new LanguageInfo((String) languageNames.get(i), new Locale(code, (String) countryCodes.get(i))));
            }
        }

        return langList;
    }

    public static String getSystemLanguage() {
        // Reads the system-wide configuration rather than this app's resources, so the in-app
        // language choice does not affect it.
        Locale locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        return locale.getLanguage().toLowerCase();
    }

    /**
     * 设置APP语言设置
     *
     * @param language 语言类型
     * @return 是否成功设置语言了
     */
    public static boolean setAppLanguage(String language) {
        // This equality check is case-sensitive, while the match below ignores case, so "EN" while
        // the app language is "en" reaches the loop.
        if (TextUtils.isEmpty(language) || language.equals(getAppLanguage())) {
            return false;
        }
        for (LanguageInfo lan : getAvailableLanguages()) {
            if (lan.locale.getLanguage().equalsIgnoreCase(language)) {
                // The value is cached and saved exactly as passed, and an unavailable language
                // returns false with nothing changed.
                appLanguage = language;
                PreferenceCache.get("selnenor_app_settings").saveString("app_language", language);
                return true;
            }
        }
        return false;
    }

    public static class LanguageInfo {
        public LanguageInfo(String name, Locale locale) {
            this.name = name;
            this.locale = locale;
        }

        public Locale locale;   // 本地化以后的数据信息
        public String name;     // 本地化以后国家显示的名称

    }
}
