/*
 * Read-only holder for one user setting entry: a business key, its value string, the owning user
 * id and a version number. @Keep stops code shrinking from removing or renaming it. getBizValue
 * reads the field bizVal.
 */
package com.selnenor.app.ui.trade.contract.setting.bean;

import androidx.annotation.Keep;

/**
 *	自定义配置（用户设置）
 */
@Keep
public class CustomSettingBean {

	private String bizKey;
	private String bizVal;
	private int userId;
	private long version;

	public String getBizKey() {
		return bizKey;
	}

	public String getBizValue() {
		return bizVal;
	}

	public int getUserId() {
		return userId;
	}

	public long getVersion() {
		return version;
	}

}
