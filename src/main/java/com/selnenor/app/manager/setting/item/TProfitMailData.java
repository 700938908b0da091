/*
 * @Keep holder of one profit-email notification flag.
 */
package com.selnenor.app.manager.setting.item;

import androidx.annotation.Keep;

@Keep
public class TProfitMailData {
    /** 盈利邮件通知开关 */
    public boolean profitEmailFlag;
}
