/*
 * Holds the signed-in user's open positions and per-symbol position mode in memory, backed by a
 * per-user cache. init restores the perpetual and moc snapshots saved earlier. requestPositions,
 * throttled by a per-user timestamp, downloads both snapshots, caches each under its own key and
 * merges them into the maps. updateSymbolPosition and updatePosMode apply single changes. Entries
 * are only added or replaced by key here, and both sources share one set of maps.
 */
package com.selnenor.app.core.config;

import android.text.TextUtils;

import app.context.WebDebugHelper;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;
import app.util.BuildInfo;
import app.util.PreferencesHelper;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.manager.user.UserManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PositionConfig {

    public final String allPositionKey = "all_position";
    public final String mocAllPositionKey = "moc_all_position";
    public static PositionConfig instance;
    /**
     * Keyed by symbol plus posSide as one string, so symbol "BTCUSD" with side "Long" is stored
     * under "BTCUSDLong".
     */
    public Map positionMap = new ConcurrentHashMap();
    /**
     * Maps a symbol to its position mode string; "Hedged" is the value isPositionTwoWayMode tests
     * for.
     */
    public Map posModeMap = new ConcurrentHashMap();

    public static PositionConfig getInstance() {
        if(instance == null) {
            synchronized (PositionConfig.class) {
                if(instance == null) {
                    instance = new PositionConfig();
                }
            }
        }

        return instance;
    }

    public TPositionModel getPositionBySymbolAndSide(String symbol, String posSide) {
        if(TextUtils.isEmpty(symbol)) {
            return null;
        }

        // Uses the same concatenated key as parsePositions and returns null when nothing is stored
        // for that pair.
        return (TPositionModel) positionMap.get(symbol + posSide);
    }

    public void init() {
        // The cache name carries the user id, so each account reads only its own snapshots.
        String uid = "" + UserManager.getInstance().getUserInfo().userId;
        //读取全量持仓信息
        String historyJson = PreferenceCache.get("selnenor_position_config"+uid).getString(allPositionKey, "");
        // Without a perpetual snapshot, the method returns before reading the moc one as well.
        boolean result = !TextUtils.isEmpty(historyJson);
        if (!result) {
            return;
        }

        if(!TextUtils.isEmpty(historyJson)) {
            parsePositions(historyJson);
        }

        //初始化全量moc持仓信息
        String mocHistoryJson = PreferenceCache.get("selnenor_position_config"+uid).getString(mocAllPositionKey, "");
        boolean mocResult = !TextUtils.isEmpty(mocHistoryJson);
        if (!mocResult) {
            return;
        }

        if(!TextUtils.isEmpty(mocHistoryJson)) {
            parsePositions(mocHistoryJson);
        }
    }

    /**
     * Expects an array of objects that each hold a positions array. Every entry becomes a
     * TPositionModel marked as not from the socket and replaces any stored entry with the same
     * symbol and side. An exception stops the parse but keeps the entries already added.
     */
    private void parsePositions(String historyJson) {
        try {
            JSONArray jsonArray = new JSONArray(historyJson);
            for(int i = 0; i<jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                JSONArray postionsArray = jsonObject.optJSONArray("positions");
                for(int j = 0; j<postionsArray.length();j++) {
                    JSONObject posInfo = postionsArray.optJSONObject(j);
                    TPositionModel position = new TPositionModel(posInfo, true);
                    position.isFromSocket = false;
                    positionMap.put(position.symbol+position.posSide, position);
                    posModeMap.put(position.symbol, position.posMode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean isPositionTwoWayMode(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return false;
        }
        String mode = (String)posModeMap.get(symbol);
        return "Hedged".equals(mode);
    }

    public void requestPositions() {
        String uid = "" + UserManager.getInstance().getUserInfo().userId;
        // Same throttle as the coin config: in release builds without web debugging, nothing is
        // requested within CONFIG_UPDATE_INTERVAL of the last response.
        long last = PreferencesHelper.getLong("all_position_config_update_time" + uid, 0);
        long currentTimeMillis = System.currentTimeMillis();
        long duration = currentTimeMillis - last;
        if (duration < ConfigManager.CONFIG_UPDATE_INTERVAL && BuildInfo.isBuildRelease() && !WebDebugHelper.isOpen()) {
            return;
        }
        //获取永续全量持仓
        HttpUtils.get(ApiUrls.getRealUrl("g-accounts/accountPositionsForAll", false), new CommonResponseCallback<Object>() {
            @Override
            public Object parseResponse(String response) {
                PreferencesHelper.saveLong("all_position_config_update_time" + uid, System.currentTimeMillis());
                PreferenceCache.get("selnenor_position_config"+uid).saveString(allPositionKey, response);
                parsePositions(response);
                return response;
            }

            @Override
            public void onSuccess(Object response, int id) {

            }

            @Override
            public void onError(SelnenorException exception) {
                exception.printStackTrace();
            }
        });

        //获取moc全量持仓
        HttpUtils.get(ApiUrls.getRealUrl("moc/"+"g-accounts/accountPositionsForAll", false), new CommonResponseCallback<Object>() {
            @Override
            public Object parseResponse(String response) {
                PreferencesHelper.saveLong("all_position_config_update_time" + uid, System.currentTimeMillis());
                PreferenceCache.get("selnenor_position_config"+uid).saveString(mocAllPositionKey, response);
                parsePositions(response);
                return response;
            }

            @Override
            public void onSuccess(Object response, int id) {

            }

            @Override
            public void onError(SelnenorException exception) {
                exception.printStackTrace();
            }
        });
    }

    public void updatePosMode(String symbol, String posMode) {
        // An empty symbol or mode leaves the map unchanged.
        if (TextUtils.isEmpty(symbol) || TextUtils.isEmpty(posMode)) {
            return;
        }
        posModeMap.put(symbol, posMode);
    }

    public void updateSymbolPosition(TPositionModel position) {
        if(position == null) {
            return;
        }

        // Replaces the stored position for this symbol and side, then passes the mode through
        // updatePosMode so an empty mode does not overwrite the stored one.
        positionMap.put(position.symbol + position.posSide, position);
        updatePosMode(position.symbol, position.posMode);
    }
}
