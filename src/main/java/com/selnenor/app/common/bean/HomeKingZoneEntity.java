package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

import android.text.TextUtils;

import app.setting.LanguageUtils;

import java.util.List;

@Keep
public class HomeKingZoneEntity {
    public int id;//"id": 1,
    public String itemKey;//"itemKey": "topic",
    public String linkType;//"linkType": "web"
    public String title;
    public int orderNum;//"orderNum": 1,
    public String webLink;
    public String dayIcon;//"dayIcon":"",
    public String nightIcon;//"nightIcon":"",
    public int status;//"status": 1

    public String functionType;
    public int functionTypeOrder;//"functionTypeOrder", 1
    public String cornerIcon;
    public List<LangsEntity> langs;


    @Keep
    public static class LangsEntity {
        public String lang;
        public String title;

    }

    /**
     * Examples: zh turns .com/page into .com/cn/page, en leaves it unchanged, and fr gives
     * .com/fr/page. Links without .com/ are returned as given. The app language is read on every
     * call, so the result follows the current setting.
     */
    public String getH5Url() {
        if (TextUtils.isEmpty(webLink)) {
            return "";
        }

        String url = webLink;

        if (url.startsWith("app://")) {
            return "";
        }
        if (url.contains(".com/")) {
            String language = LanguageUtils.getAppLanguage();
            if ("zh".equals(language)) {
                // replaceFirst takes a regex, so the dot is escaped. Only the first .com/ changes,
                // even if the link holds more than one.
                url = url.replaceFirst("\\.com/", ".com/cn/");
            } else if (!"en".equals(language)) {
                url = url.replaceFirst("\\.com/", ".com/" + language + "/");
            }
        }

        return url;
    }
}
