/*
 * Fetches the supported fiat currencies over HTTP and caches the visible ones in one list.
 * getCurrencyList answers from that cache when it is non-empty. Otherwise it requests the misc
 * endpoint, whose parseResponse fills the list before onSuccess hands that same list object to the
 * caller.
 */
package currency;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.exception.SelnenorException;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.url.ApiUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class is used to load the supported fiat currencies list.
 */
// 法币 列表
public class FiatCurrencyList {

    // 货币 列表
    public final ArrayList<FiatCurrency> currencies = new ArrayList<FiatCurrency>();

    public final void parseCurrencies(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            JSONArray jsonArray = jsonObject.optJSONArray("fiat");

            // Without a fiat array, or on malformed JSON, the current list stays as it was; a
            // present array replaces it entirely.
            if (jsonArray != null) {
                currencies.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject fiatObject = jsonArray.optJSONObject(i);
                    FiatCurrency fiatCurrency = new FiatCurrency();
                    fiatCurrency.phraseFromJson(fiatObject);
                    // 只保留可见的货币
                    if (fiatCurrency.visible) {
                        currencies.add(fiatCurrency);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public ArrayList<FiatCurrency> getCurrency() {
        return currencies;
    }

    // 获取 货币列表
    public void getCurrencyList(final ResultCallback<ArrayList<FiatCurrency>> callback) {
        // An empty parse result leaves the cache empty, so the next call requests again.
        if (currencies.size() > 0) {
            if (callback != null) {
                callback.onSuccess(currencies);
            }

            return;
        }

        HttpUtils.get(ApiUrls.getRealUrl("exchange-user/public/misc"), new CommonResponseCallback<ArrayList<FiatCurrency>>() {
            @Override
            public ArrayList<FiatCurrency> parseResponse(String result) {
                parseCurrencies(result);
                return currencies;
            }

            @Override
            public void onSuccess(ArrayList<FiatCurrency> currencies, int id) {
                if (callback != null) {
                    // Passes the member list itself, so callers that keep it share this cache.
                    callback.onSuccess(FiatCurrencyList.this.currencies);
                }
            }

            @Override
            public void onError(SelnenorException error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }
}
