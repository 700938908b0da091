/*
 * Banner definition selected by platform, scene and language, carrying a title and a link; all
 * fields default to empty strings.
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

@Keep
public class BannerConfig {
    // 终端
    public String platform = "";

    //  banner位置
    public String scene = "";

    // 多语言
    public String language = "";

    // banner标题
    public String bannerTitle = "";

    // 活动地址
    public String bannerLink = "";


}
