/*
 * @Keep list response: a total count plus rows of countries, each with a full name, two short
 * names and a phone prefix.
 */
package com.selnenor.app.manager.setting.item;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class KycCountryList {
    public int total;
    public List<Country> rows;

    @Keep
    public static class Country {
        public String fullName = "";
        public String simpleName = "";
        public String simpleNameThree = "";
        public String phoneNoPrefix = "";
    }
}
