/*
 * Banner entry with message, scenes, action, content and language text, ordered by sortVal.
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

@Keep
public class CommonBanner {

    public String message = "";
    //使用场景
    public String scenes = "";
    // 操作
    public String action = "";
    //内容
    public String content = "";
    //语言
    public String language = "";
    public int sortVal;
}
