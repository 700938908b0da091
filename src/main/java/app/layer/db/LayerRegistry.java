/*
 * Holds the in-memory list of layer beans, loaded from the layer table at construction, and keeps
 * it in step with the database. fetchLayerData requests the available layer list from the server
 * and hands the parsed response to the caller. updateData merges a new list into memory, carrying
 * each old layer's show times over by id, and rewrites the table from it. getDialogFrequencyConfig
 * loads the global layer frequency limits into TradeConfig.
 */
package app.layer.db;

import androidx.annotation.Nullable;

import app.config.TradeConfig;
import app.db.OperationDbManager;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.setting.LanguageUtils;
import app.url.ApiUrls;
import app.util.AppIntentHelper;
import app.util.JsonUtil;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.operation.layer.bean.LayerBean;
import com.selnenor.app.manager.operation.layer.bean.LayerResponseBean;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class LayerRegistry {

    /**
     * Read once in the constructor; getLayerList returns this same list, so callers see later
     * merges and clears.
     */
    public final List<LayerBean> layers;
    /**
     * Set before a request starts and cleared in both callbacks, so a fetchLayerData call while
     * one is in flight returns at once without calling its callback.
     */
    public volatile boolean requesting;

    public LayerRegistry() {
        layers = OperationDbManager.getInstance().getLayerDb().getLayerList();
    }

    @Nullable
    public final LayerBean findLayer(LayerBean find) {
        for (LayerBean layerBean : layers) {
            if (find.getId() == layerBean.getId()) {
                return layerBean;
            }
        }
        return null;
    }

    public void clearDataWithCurrentLang(String currentLang){
        // Memory is emptied fully, while the database keeps rows whose language matches
        // currentLang.
        layers.clear();
        OperationDbManager.getInstance().getLayerDb().deleteInvalidLanguage(currentLang);
    }

    public List<LayerBean> getLayerList() {
        return layers;
    }

    public final void saveLayers(List<LayerBean> list) {
        OperationDbManager.getInstance().getLayerDb().resetLayerBean(list);
    }

    public final void mergeLayers(List<LayerBean> input){
        // A null input empties memory; through updateData that empty list is then saved, and
        // resetLayerBean clears the table.
        if (input == null) {
            layers.clear();
            return;
        }
        for (LayerBean layerBean : input) {
            LayerBean oldLayer = findLayer(layerBean);
            if (null == oldLayer) {
                continue;
            }
            // Locally recorded show times survive a refresh for layers whose id is still present;
            // unmatched incoming layers keep their own value.
            layerBean.setAllShowTimes(oldLayer.getAllShowTimes());
        }
        layers.clear();
        layers.addAll(input);
    }

    public void fetchLayerData(ResultCallback callback) {
        if (requesting) {
            logger().d("layer is requesting, return");
            return;
        }
        requesting = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("channel", "ANDROID");
        map.put("platform", "ANDROID");
        map.put("scene", "HOME");
        map.put("language", LanguageUtils.getAppLanguage());
        // "JP" when AppIntentHelper.isJpApp is true for the package name, otherwise "GLOBAL".
        map.put("site", AppIntentHelper.isJpApp("com.selnenor.app")?"JP":"GLOBAL");
        String url = ApiUrls.getRealUrl("selnenor-activity/dialog/available/list");
        HttpUtils.get(url, map, new CommonResponseCallback<LayerResponseBean>() {
            @Override
            public void onError(SelnenorException exception) {
                requesting = false;
                if (null != callback) {
                    callback.onError(exception);
                }
            }

            @Override
            public void onSuccess(LayerResponseBean layerResponseBean, int code) {
                requesting = false;
                if (null != callback) {
                    // The parsed response goes to the caller; nothing is merged or saved here.
                    callback.onSuccess(layerResponseBean);
                }
            }

            @Override
            public LayerResponseBean parseResponse(String response) {
                return JsonUtil.fromJson(response, LayerResponseBean.class);
            }
        });
    }

    public void getDialogFrequencyConfig() {
        String url = ApiUrls.getRealUrl("selnenor-activity/dialog/frequency/config");
        HttpUtils.get(url, new CommonResponseCallback<String>() {
            @Override
            public void onError(SelnenorException exception) {

            }

            @Override
            public void onSuccess(String s, int code) {

            }

            @Override
            public String parseResponse(String response) {
                try {
                    JSONObject rootJson = new JSONObject(response);
                    // Missing keys fall back to 1; a response that is not valid JSON leaves both
                    // values as they were.
                    TradeConfig.LAYER_GLOBAL_MAX_PER_DAY = rootJson.optInt("globalMaxPerDay", 1);
                    TradeConfig.LAYER_GLOBAL_INTERVAL_MINUTE = rootJson.optInt("globalIntervalMinutes", 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            }
        });
    }

    public boolean isRequesting() {
        return requesting;
    }

    public void updateData(List<LayerBean> layers) {
        mergeLayers(layers);
        saveLayers(this.layers);
    }

    public void updateDbData(LayerBean layerBean) {
        // Writes one row only; the in-memory list is not touched.
        OperationDbManager.getInstance().getLayerDb().updateLayerBean(layerBean);
    }

    public final Logger2 logger() {
        return SelnenorLog.t("LayerRegistry");
    }

}
