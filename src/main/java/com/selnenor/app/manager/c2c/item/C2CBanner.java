/*
 * Wraps a list of banners, each with a link, title, language and platform.
 */
package com.selnenor.app.manager.c2c.item;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class C2CBanner {
    public List<Banner> rows;


    /**
     * A single banner entry within the list.
     */
    @Keep
    public static class Banner{
        public String bannerLink;
        public String language;
        public String platform;
        public String object;
        public String bannerTitle;
    }
}
