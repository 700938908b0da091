/*
 * Keeps one app-wide list of operation layers (popups) and decides whether one may be shown over
 * an Activity. The list is loaded from LayerRegistry, sorted by priority, and refreshed from the
 * network at most every 30 minutes. tryShowLayer checks the page state and a global daily cap and
 * interval, both kept in preferences as "timestamp-count". It then picks the first layer that
 * passes the time window, platform, language and fatigue filters. While a fetch is running, the
 * show request is parked in pendingAction and replayed by refreshLayers after a successful
 * response. Each show records its time per layer and globally, and a dismissal without navigation
 * tries the next layer.
 */
package app.layer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.config.TradeConfig;
import app.layer.db.LayerRegistry;
import app.net.callback.ResultCallback;
import popup.PopupAnalytics;
import app.setting.LanguageUtils;
import app.util.PreferencesHelper;
import app.util.TimeUtils;

import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.android.runtime.sp.PrefStore;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.operation.layer.bean.LayerBean;
import com.selnenor.app.manager.operation.layer.bean.LayerResponseBean;
import com.selnenor.app.manager.operation.layer.bean.PlanBean;
import com.selnenor.app.manager.operation.layer.bean.TemplateConfigBean;
import com.selnenor.app.manager.operation.layer.ui.BaseLayer;
import com.selnenor.app.manager.operation.layer.ui.Layer;
import com.selnenor.app.manager.operation.layer.ui.LayerFactory;
import com.selnenor.app.message.router.LinkRouter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class LayerManager {

    /**
     * The list is kept sorted by sortLayers, and findEligibleLayer returns the first match, so
     * this order decides which layer wins.
     */
    private final List<LayerBean> layers = new ArrayList<>();
    /**
     * Holds the last successful fetch time under "key_request_layer_time".
     */
    private final PrefStore operationInfo = PreferenceCache.get("selnenor_operation_info");

    // 请求数据成功之后的回调
    private Runnable pendingAction;

    private final LayerRegistry layerRepository;

    public static final LayerManager INSTANCE = new LayerManager();

    public static LayerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads stored layers at class initialisation, so tryShowLayer can work before any network
     * fetch completes.
     */
    private LayerManager() {
        layerRepository = new LayerRegistry();
        layers.addAll(layerRepository.getLayerList());
        sortLayers(layers);
    }

    /**
     * 查找 时间有效 & 渠道匹配 & 符合频控 & 符合语言 & 符合展示规则
     */
    private LayerBean findEligibleLayer(String platform) {
        for (LayerBean layer : layers) {
            // An empty platform skips every layer, so findEligibleLayer returns null.
            if (layer.getPlan() == null || layer.getConfig() == null || TextUtils.isEmpty(platform)) {
                continue;
            }
            PlanBean plan = layer.getPlan();
            long now = System.currentTimeMillis();
            // The window is inclusive: a now equal to the start or end time still passes.
            if (now < plan.getStartTime() || now > plan.getEndTime()) {
                continue;
            }
            PlanBean.PlatformRoute platformRoute = plan.getPlatformRoute();
            // The platform match is a case-insensitive substring test. For example, an app value
            // of "ANDROID,IOS" matches the platform "android".
            if (platformRoute == null || TextUtils.isEmpty(platformRoute.getApp())
                    || !platformRoute.getApp().toUpperCase().contains(platform.toUpperCase())) {
                continue;
            }

            // 语言过滤
            TemplateConfigBean config = layer.getConfig();
            if (!StringUtil.equalsIgnoreCase(LanguageUtils.getAppLanguage(), config.getLanguage())) {
                continue;
            }
            TemplateConfigBean.FatigueRule fatigueRule = config.getFatigueRule();
            // Layers with no fatigue rule, or with a type other than ONCE or MANY, are never
            // returned.
            if (config.getFatigueRule() != null) {
                String type = fatigueRule.getType();
                // 只显示一次
                if (StringUtil.equalsIgnoreCase("ONCE", type)) {
                    // A ONCE layer qualifies only if it has never been shown, meaning its last
                    // show time is 0 or less.
                    if (layer.getLastShowDateTime() <= 0) {
                        return layer;
                    }
                }
                // 可以多次显示
                else if (StringUtil.equalsIgnoreCase("MANY", type)) {
                    long lastShowTime = layer.getLastShowDateTime();
                    // The fatigue interval is in minutes. For example, 30 gives 1,800,000 ms, and
                    // a layer shown within that gap is skipped before the day and time check.
                    if ((now - lastShowTime) < fatigueRule.getFatigueInterval() * 60 * 1000L) {
                        continue;
                    }
                    if (layer.isValidInDaysAndTimes()) {
                        return layer;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Parses "timestamp-count" from preferences and returns the count only when the timestamp
     * falls on the same day as now. For example, "T-3" stored earlier today gives 3. A value that
     * is missing, has no dash, or does not split into exactly two parts counts as 0.
     */
    private int getDailyShowCount() {
        String globalConfigKey = "layer_global_config";
        String configStr = PreferencesHelper.getString(globalConfigKey, "");
        if (TextUtils.isEmpty(configStr) || !configStr.contains("-")) {
            return 0;
        }
        String[] array = configStr.split("-");
        if (array.length != 2) {
            return 0;
        }
        long lastShowTimestamp = Long.parseLong(array[0]);
        int count = Integer.parseInt(array[1]);
        if (TimeUtils.isSameDay(lastShowTimestamp, System.currentTimeMillis())) {
            return count;
        }
        return 0;
    }

    /**
     * Returns 0 when nothing valid is stored, so the interval check in tryShowLayer passes.
     */
    private long getLastGlobalShowTime() {
        String globalConfigKey = "layer_global_config";
        String configStr = PreferencesHelper.getString(globalConfigKey, "");
        if (TextUtils.isEmpty(configStr) || !configStr.contains("-")) {
            return 0;
        }
        String[] array = configStr.split("-");
        if (array.length != 2) {
            return 0;
        }
        return Long.parseLong(array[0]);
    }

    /**
     * Always rewrites the timestamp to now, which also makes it the last global show time. "T-2"
     * from the same day becomes "now-3". A value from an earlier day, or a malformed one, resets
     * to "now-1".
     */
    private void updateDailyShowCount() {
        String globalConfigKey = "layer_global_config";
        String configStr = PreferencesHelper.getString(globalConfigKey, "");
        if (TextUtils.isEmpty(configStr) || !configStr.contains("-")) {
            PreferencesHelper.saveString(globalConfigKey, System.currentTimeMillis() + "-" + 1);
            return;
        }
        String[] array = configStr.split("-");
        if (array.length != 2) {
            PreferencesHelper.saveString(globalConfigKey, System.currentTimeMillis() + "-" + 1);
            return;
        }
        long lastShowTimestamp = Long.parseLong(array[0]);
        int count = Integer.parseInt(array[1]);
        long now = System.currentTimeMillis();
        if (TimeUtils.isSameDay(lastShowTimestamp, now)) {
            PreferencesHelper.saveString(globalConfigKey, now + "-" + (count + 1));
        } else {
            PreferencesHelper.saveString(globalConfigKey, now + "-" + 1);
        }

    }

    private void sortLayers(List<LayerBean> layers) {
        // Sorts by priority, highest first, and breaks ties by newest createTime. For two layers
        // of priority 5 created at 100 and 200, the one created at 200 comes first.
        layers.sort(Comparator.comparingInt(LayerBean::getPriority).reversed().thenComparing(Comparator.comparingLong(LayerBean::getCreateTime).reversed()));
    }

    /**
     * A null response changes nothing and leaves any pendingAction in place. The deferred show
     * runs against the reloaded, re-sorted list and is then cleared.
     */
    private void refreshLayers(LayerResponseBean messageData) {
        if (messageData != null) {
            layerRepository.updateData(messageData.getRows());
            layers.clear();
            layers.addAll(layerRepository.getLayerList());
            sortLayers(layers);
            if (pendingAction != null) {
                pendingAction.run();
                pendingAction = null;
            }
        }
    }

    /**
     * A layer counts as showing when the Activity's layer container exists and has at least one
     * child.
     */
    public boolean isLayerShowing(Activity activity) {
        ViewGroup containerView = BaseLayer.findContainerView(activity);
        return containerView != null && containerView.getChildCount() > 0;
    }

    /**
     * 页面退出
     */
    public boolean onBackPress(Activity activity) {
        // Closes only the top layer and returns true so the caller can consume the back press.
        if (isLayerShowing(activity)) {
            BaseLayer.findContainerView(activity).closeTopLayer();
            return true;
        }
        return false;
    }

    /**
     * 语言切换
     */
    public void onLanguageChanged() {
        // 清除弹窗拉取间隔
        operationInfo.saveLong("key_request_layer_time", 0L);
        // With the saved time reset to 0, now - 0 exceeds 30 minutes, so this request always hits
        // the network.
        requestDialogList();
    }

    /**
     * 请求数据
     */
    public void requestDialogList() {
        // A missing value reads as 0, so the first call always fetches.
        long requestTime = operationInfo.getLong("key_request_layer_time", 0L);
        long now = System.currentTimeMillis();
        // 30分钟请求一次接口
        if ((now - requestTime) > (30 * 60 * 1000)) {
            layerRepository.fetchLayerData(new ResultCallback<LayerResponseBean>() {
                @Override
                public void onError(SelnenorException error) {
                    getLogger().e(error, "request layer error");
                    // A failed fetch drops any deferred show and saves no request time, so the
                    // next call retries at once.
                    pendingAction = null;
                }

                @Override
                public void onSuccess(LayerResponseBean data) {
                    getLogger().d("request layer success");
                    // 设置当前请求时间
                    operationInfo.saveLong("key_request_layer_time", System.currentTimeMillis());
                    // 刷新弹窗数据
                    refreshLayers(data);
                }
            });
        } else {
            Logger2 logger = SelnenorLog.t("LayerManager");
            logger.d("requestDialogList: in request interval, don't need request");
        }
    }


    /**
     * 请求全局数据
     */
    public void requestGlobalData() {
        // Delegates to the registry; nothing in this class reads a result from it.
        layerRepository.getDialogFrequencyConfig();
    }

    /**
     * 显示弹窗
     */
    public void tryShowLayer(Activity context, String platform) {
        // Clears any earlier deferred show, so only the latest call can be replayed after a fetch.
        pendingAction = null;
        // 无效页面则退出
        if (context.isFinishing() || context.isDestroyed() || (context instanceof SelnenorActivity && !((SelnenorActivity) context).isOnForeground())) {
            return;
        }
        // Only one layer is shown at a time; a call while one is visible does nothing.
        if (isLayerShowing(context)) {
            return;
        }
        // 正在请求数据, 请求成功之后再显示弹窗
        if (this.layerRepository.isRequesting()) {
            // The Activity and platform are captured and replayed through showLayerDeferred when
            // refreshLayers runs.
            this.pendingAction = () -> showLayerDeferred(context, platform);
            return;
        }
        // 全局频控过滤: 每天展示次数上限与展示时间间隔
        if (getDailyShowCount() >= TradeConfig.LAYER_GLOBAL_MAX_PER_DAY) {
            return;
        }
        // The global interval is in minutes; if the constant were 10, shows would need at least
        // 600,000 ms between them.
        long lastGlobalShowTime = getLastGlobalShowTime();
        if (System.currentTimeMillis() - lastGlobalShowTime < TradeConfig.LAYER_GLOBAL_INTERVAL_MINUTE * 60 * 1000L) {
            return;
        }
        LayerBean layer = findEligibleLayer(platform);
        if (layer == null) {
            getLogger().d("no showing layer data");
            return;
        }

        Layer layerView = LayerFactory.createLayer(context, layer);
        // The factory may return null for a layer it cannot render, and nothing is shown in that
        // case.
        if (layerView == null) {
            getLogger().d("create layer ui fail");
            return;
        }

        layerView.setCallback(new Layer.LayerCallback() {

            @Override
            public void onShow() {
                recordLayerShown(layer);
            }

            @Override
            public void onButtonClick(int button, TemplateConfigBean.ButtonBean buttonBean) {
                handleButtonClick(context, layerView, button, layer, buttonBean);
            }

            @Override
            public void onDismiss(boolean navigateToTarget) {
                // Only a dismissal without navigation chains to another layer. Because onShow has
                // just updated the global show time, that chained call is still subject to the
                // global interval check.
                if (!navigateToTarget) {
                    // 层级弹窗结束，尝试展示其他弹窗
                    tryShowLayer(context, platform);
                }
            }
        });

        layerView.show();
    }

    private void showLayerDeferred(Activity activity, String platform) {
        tryShowLayer(activity, platform);
    }

    private Logger2 getLogger() {
        return SelnenorLog.t("LayerManager");
    }

    /**
     * Records the click as "button1" for index 0 and "button2" for any other index. A null button
     * leaves the layer open. A JUMP action with link type H5 or INNER_APP navigates and dismisses
     * with true, which stops chaining; every other case dismisses with false.
     */
    private void handleButtonClick(Context context, Layer layer,
                                   int buttonIndex, LayerBean dialogBean, TemplateConfigBean.ButtonBean button) {
        PopupAnalytics.recordLayerClick(dialogBean.getId(), buttonIndex == 0 ? "button1" : "button2");
        if (button == null) {
            return;
        }
        boolean jumped = false;
        if (StringUtil.equalsIgnoreCase(button.getButtonAction(), "JUMP")) {
            if (StringUtil.equalsIgnoreCase(button.getAppLinkType(), "H5")) {
                LinkRouter.jumpH5Page(context, "", button.getAppLink());
                jumped = true;
            } else if (StringUtil.equalsIgnoreCase(button.getAppLinkType(), "INNER_APP")) {
                LinkRouter.jumpInnerPage(context, button.getAppLink());
                jumped = true;
            }
        }
        layer.dismiss(jumped);
    }


    /**
     * Records analytics, adds the show time to the layer and persists it, then bumps the global
     * daily count. This feeds the ONCE and MANY checks and the global cap on later calls.
     */
    private void recordLayerShown(LayerBean layer) {
        PopupAnalytics.recordLayerShow(layer.getId());
        layer.addNewShowTime(System.currentTimeMillis());
        layerRepository.updateDbData(layer);
        updateDailyShowCount();
    }
}
