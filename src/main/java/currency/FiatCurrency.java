/*
 * Reads one fiat currency entry from JSON, keeping empty defaults for missing fields.
 */
package currency;

import org.json.JSONObject;

public class FiatCurrency {

	public String code = "";  // 代码
	public String sign = ""; // 标志
	public boolean visible = true;  // 可见

	/**
	 * 从 JSON 解析
	 */
	public void phraseFromJson(JSONObject jsonObject) {
		if (jsonObject == null)
			return;

		code = jsonObject.optString("code", "");
		sign = jsonObject.optString("sign", "");
		// A missing visible field counts as 1, so entries are visible by default.
		visible = jsonObject.optInt("visible", 1) == 1;
	}
}
