/*
 * Keeps the user's favorite symbols and the pinned "top" subset in memory, mirrored to preferences
 * as JSON array strings, and syncs them with the server. Each edit call (add, delete, pin, unpin,
 * reorder) sends one request and, on success, re-fetches the full list through getFavoriteList,
 * whose parseResponse replaces both lists via updateFromEntity, strips privacy symbols, saves them
 * and notifies the UI. The lazy singleton loads the saved lists in its constructor so lookups
 * answer before any network reply. Failed add, delete and reorder requests also trigger a refresh
 * with no callback to resync local state; failed pin and unpin requests do not.
 */
package app.favorite;

import app.product.SymbolLists;
import app.url.ApiUrls;
import app.event.UiEventNotifier;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.util.JsonUtil;
import app.util.PreferencesHelper;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.bean.FavoriteEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.PrivacyProductManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoriteManager {
    public static FavoriteManager instance;
    /**
     * getFavorSymbols hands out this live list, and updateFromEntity swaps in a new object, so a
     * reference kept from an earlier call stops tracking later updates.
     */
    public ArrayList<String> favorSymbols;
    public final String favorSymbolsKey = "favor_symbols";
    /**
     * When built from a server response every entry here is also in favorSymbols, because each row
     * goes into the full list and pinned rows go here as well.
     */
    public List<String> topFavorSymbols;
    public final String topFavorSymbolsKey = "top_favor_symbols";

    /**
     * Static bridge that lets the anonymous callback in getFavoriteList apply a parsed response to
     * this manager.
     */
    public static void updateFavorites(FavoriteManager favoriteManager, FavoriteEntity favoriteEntity) {
        favoriteManager.updateFromEntity(favoriteEntity);
    }

    /**
     * First call constructs the manager, which also reads the saved lists from preferences; later
     * calls return the same object.
     */
    public static FavoriteManager getInstance() {
        if (instance == null) {
            instance = new FavoriteManager();
        }
        return instance;
    }

    public FavoriteManager() {
        this.favorSymbols = new ArrayList<>();
        this.topFavorSymbols = new ArrayList();
        loadFavorites();
    }

    /**
     * Restores both lists from the JSON array strings persistFavorites writes. A missing key
     * yields the default "", which JSONArray rejects, so on first install both lists stay empty.
     * In the first block the list is cleared only after a successful parse, so a bad string leaves
     * the full list as it was; in the second block clearing comes first, so a bad string leaves
     * the top list empty.
     */
    public final void loadFavorites() {
        JSONArray symbolArray;
        String favorSymbolsJson = PreferencesHelper.getString(this.favorSymbolsKey, "");
        try {
            symbolArray = new JSONArray(favorSymbolsJson);
            this.favorSymbols.clear();
            for (int i = 0; i < symbolArray.length(); i++) {
                this.favorSymbols.add(symbolArray.optString(i));
            }
        } catch (Exception unused) {
        }
        String topFavorSymbolsJson = PreferencesHelper.getString(this.topFavorSymbolsKey, "");
        try {
            this.topFavorSymbols.clear();
            symbolArray = new JSONArray(topFavorSymbolsJson);
            for (int i = 0; i < symbolArray.length(); i++) {
                this.topFavorSymbols.add(symbolArray.optString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null entity or null rows leaves both lists untouched and skips saving and notification.
     * Rows are sorted in place by ascending orderNum, so the caller's entity is reordered too.
     * Example: rows {BTC, 1, status 0} and {ETH, 0, status 1} give favorSymbols [ETH, BTC] and
     * topFavorSymbols [ETH].
     */
    public final void updateFromEntity(FavoriteEntity favoriteEntity) {
        if (favoriteEntity != null && favoriteEntity.rows != null) {
            Collections.sort(favoriteEntity.rows, new Comparator<FavoriteEntity.RowEntity>() {
                @Override
                public int compare(FavoriteEntity.RowEntity rowEntity, FavoriteEntity.RowEntity rowEntity2) {
                    return rowEntity.orderNum - rowEntity2.orderNum;
                }
            });
            ArrayList symbols = new ArrayList(favoriteEntity.rows.size());
            ArrayList topSymbols = new ArrayList();
            for (FavoriteEntity.RowEntity rowEntity : favoriteEntity.rows) {
                if (rowEntity.status == 1) {
                    topSymbols.add(rowEntity.symbol);
                }
                symbols.add(rowEntity.symbol);
            }
            this.favorSymbols = symbols;
            this.topFavorSymbols = topSymbols;
            // Filtering runs before saving so hidden symbols never reach preferences, and
            // notification comes last so listeners read the filtered, saved lists.
            filterPrivacy();
            persistFavorites();
            UiEventNotifier.notifyFavorSymbolChanged();
        }
    }

    /**
     * Writes each list as a JSON array string under its key, the exact format loadFavorites
     * parses; any failure is swallowed, leaving the previous saved values.
     */
    public final void persistFavorites() {
        try {
            JSONArray favorArray = new JSONArray(this.favorSymbols);
            JSONArray topFavorArray = new JSONArray(this.topFavorSymbols);
            PreferencesHelper.saveString(this.favorSymbolsKey, favorArray.toString());
            PreferencesHelper.saveString(this.topFavorSymbolsKey, topFavorArray.toString());
        } catch (Exception unused) {
        }
    }

    /**
     * Exact, case-sensitive match by linear scan of the full list.
     */
    public boolean isFavorSymbol(String symbol) {
        return this.favorSymbols.contains(symbol);
    }

    public boolean isTopFavorSymbol(String symbol) {
        return this.topFavorSymbols.contains(symbol);
    }

    public ArrayList<String> getFavorSymbols() {
        return this.favorSymbols;
    }

    public List<String> getTopFavorSymbols() {
        return this.topFavorSymbols;
    }

    /**
     * Order-sensitive: returns true only when both lists are non-null and differ in size or at
     * some index. Examples: [A, B] vs [B, A] gives true, [A] vs [A] gives false, and [A] vs null
     * gives false because a null on either side counts as no difference.
     */
    public boolean isSymbolListDifferent(List<String> symbols, List<String> otherSymbols) {
        if (!(symbols == null || otherSymbols == null)) {
            if (symbols.size() != otherSymbols.size()) {
                return true;
            }
            for (int i = 0; i < symbols.size(); i++) {
                if (!symbols.get(i).equals(otherSymbols.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes every symbol in the privacy product's contract list and spot list from both lists,
     * and does nothing when there is no privacy product. It changes memory only, so a caller other
     * than updateFromEntity must call persistFavorites itself. remove(Object) drops just the first
     * match, so a symbol listed twice keeps one copy.
     */
    public void filterPrivacy() {
        SymbolLists privacyProduct = PrivacyProductManager.getInstance().getPrivacyProduct();
        if (privacyProduct != null && this.favorSymbols != null) {
            List<String> list = privacyProduct.contractSymbolList;
            if (list != null) {
                for (String symbol : list) {
                    if (this.favorSymbols.contains(symbol)) {
                        this.favorSymbols.remove(symbol);
                    }
                    if (this.topFavorSymbols.contains(symbol)) {
                        this.topFavorSymbols.remove(symbol);
                    }
                }
            }
            if (privacyProduct.spotSymbolList != null) {
                for (String symbol : privacyProduct.spotSymbolList) {
                    if (this.favorSymbols.contains(symbol)) {
                        this.favorSymbols.remove(symbol);
                    }
                    if (this.topFavorSymbols.contains(symbol)) {
                        this.topFavorSymbols.remove(symbol);
                    }
                }
            }
        }
    }

    /**
     * Posts the symbol list and the guide flag (1 or 0) to the edit endpoint. The callback's
     * success value comes from the follow-up list fetch, not from this post, so the caller sees
     * the lists already updated. The error path calls resultCallback without a null check, so it
     * must be non-null.
     */
    public void addFavorite(List<String> symbols, boolean isGuide, final ResultCallback resultCallback) {
        HashMap params = new HashMap(2);
        String realUrl = ApiUrls.getRealUrl(ApiUrls.favor_edit);
        params.put("symbolList", new JSONArray(symbols));
        params.put("isGuide", isGuide ? 1 : 0);
        HttpUtils.postJson(realUrl, params, new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String response) {
                return response;
            }

            @Override
            public void onSuccess(String response, int i) {
                FavoriteManager.this.getFavoriteList(resultCallback);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                resultCallback.onError(selnenorException);
                // A null callback makes this refresh silent; it only resyncs local state with the
                // server after the failed edit.
                FavoriteManager.this.getFavoriteList((ResultCallback) null);
            }
        });
    }

    /**
     * Same flow as addFavorite but sends an HTTP DELETE carrying one symbol to the same edit
     * endpoint.
     */
    public void deleteFavorite(String symbol, final ResultCallback resultCallback) {
        HashMap params = new HashMap(1);
        params.put("symbol", symbol);
        HttpUtils.delete(ApiUrls.getRealUrl(ApiUrls.favor_edit), params, new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String response) {
                return response;
            }

            @Override
            public void onSuccess(String response, int i) {
                FavoriteManager.this.getFavoriteList(resultCallback);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                resultCallback.onError(selnenorException);
                FavoriteManager.this.getFavoriteList((ResultCallback) null);
            }
        });
    }

    /**
     * Parsing also applies the result: parseResponse stores the entity into this manager before
     * onSuccess runs, so local lists update even when resultCallback is null. A null parse result
     * leaves the lists as they were. Both outcomes are null-guarded, which is what lets the edit
     * methods pass null for a refresh-only call.
     */
    public void getFavoriteList(final ResultCallback resultCallback) {
        HttpUtils.get(ApiUrls.getRealUrl(ApiUrls.favor_list), new CommonResponseCallback<FavoriteEntity>() {
            @Override
            public FavoriteEntity parseResponse(String response) {
                FavoriteEntity favoriteEntity = JsonUtil.fromJson(response, FavoriteEntity.class);
                FavoriteManager.updateFavorites(FavoriteManager.this, favoriteEntity);
                return favoriteEntity;
            }

            @Override
            public void onSuccess(FavoriteEntity favoriteEntity, int i) {
                ResultCallback callback = resultCallback;
                if (callback != null) {
                    callback.onSuccess(favoriteEntity);
                }
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                ResultCallback callback = resultCallback;
                if (callback != null) {
                    callback.onError(selnenorException);
                }
            }
        });
    }

    /**
     * Pins one symbol by posting it as a one-element list to the top endpoint, then refreshes
     * through getFavoriteList. On failure it only reports the error, with no resync, and the
     * callback must be non-null.
     */
    public void addTopFavor(String symbol, final ResultCallback callback) {
        HashMap map = new HashMap(2);
        String realUrl = ApiUrls.getRealUrl(ApiUrls.favor_top);
        ArrayList symbolList = new ArrayList();
        symbolList.add(symbol);
        map.put("symbolList", new JSONArray(symbolList));
        HttpUtils.postJson(realUrl, map, new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String response) {
                return response;
            }

            @Override
            public void onSuccess(String response, int index) {
                FavoriteManager.this.getFavoriteList(callback);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }
        });
    }

    /**
     * Unpins one symbol by posting it alone to the delete-top endpoint; success and failure follow
     * the same pattern as addTopFavor.
     */
    public void deleteTopFavor(String symbol, final ResultCallback resultCallback) {
        HashMap params = new HashMap(2);
        String realUrl = ApiUrls.getRealUrl(ApiUrls.favor_deleteTop);
        params.put("symbol", symbol);
        HttpUtils.postJson(realUrl, params, new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String response) {
                return response;
            }

            @Override
            public void onSuccess(String response, int i) {
                FavoriteManager.this.getFavoriteList(resultCallback);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                resultCallback.onError(selnenorException);
            }
        });
    }

    /**
     * Replaces the whole list in one PUT: each row's orderNum is the symbol's index in symbols and
     * status is 1 when it is also in topSymbols, the inverse of what updateFromEntity reads.
     * Example: symbols [A, B, C] with topSymbols [C] send {0, A, 0}, {1, B, 0}, {2, C, 1}. Symbols
     * only in topSymbols are not sent.
     */
    public void editFavorList(List<String> symbols, List<String> topSymbols, final ResultCallback resultCallback) {
        try {
            JSONArray rows = new JSONArray();
            for (int i = 0; i < symbols.size(); i++) {
                String symbol = symbols.get(i);
                JSONObject row = new JSONObject();
                row.put("orderNum", i);
                row.put("symbol", symbol);
                if (topSymbols.contains(symbol)) {
                    row.put("status", 1);
                } else {
                    row.put("status", 0);
                }
                rows.put(row);
            }
            HashMap params = new HashMap();
            params.put("symbolList", rows);
            HttpUtils.putJson(ApiUrls.getRealUrl(ApiUrls.favor_edit), params, new CommonResponseCallback<String>() {
                @Override
                public String parseResponse(String response) {
                    return response;
                }

                @Override
                public void onSuccess(String response, int i) {
                    FavoriteManager.this.getFavoriteList(resultCallback);
                }

                @Override
                public void onError(SelnenorException selnenorException) {
                    resultCallback.onError(selnenorException);
                    FavoriteManager.this.getFavoriteList((ResultCallback) null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            resultCallback.onError(SelnenorException.create(-2));
        }
    }
}
