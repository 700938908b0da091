/*
 * Keeps one shared manager that fetches close-position alert screens from the server and announces
 * new ones on the event bus. After it registers, it gets socket messages of type 105 and 120 on
 * its own handler thread. A true 105 subscribes to contract-business pushes and fetches at once. A
 * 120 payload that lists a close-position event schedules a fetch on a disk-IO task after a
 * one-second pause, and a slippage-setting event reloads the slip settings. A fetch compares the
 * server's timestamps with the last-shown ones read from preferences and keeps only screens whose
 * group advanced. It puts them and the new timestamps in public fields for whoever handles the
 * event.
 */
package app.contract.alert;

import android.os.HandlerThread;

import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.JsonUtil;
import app.util.PreferencesHelper;
import app.util.TaskExecutor;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.bean.ClosePosAlertEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.socket.SocketManager;
import com.selnenor.app.core.socket.SocketMsgReceiver;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.trade.contract.setting.SlipSettingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.event.ClosePosAlertEvent;

import app.net.callback.CommonResponseCallback;

import app.url.ApiUrls;

import org.greenrobot.eventbus.EventBus;

import socket.message.SocketMessage;

public class ClosePosAlertManager implements SocketMsgReceiver {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile ClosePosAlertManager instance;

    /**
     * Set from the response's lastTimeNs when a fetch yields screens. This class never writes it
     * to preferences, so the next fetch still compares against the stored "close_alert_new_coin"
     * value.
     */
    public String mNewCoinAlertShowTime;
    public String mOldCoinAlertShowTime;
    /**
     * Matched case-sensitively against each payload item's eventType, unlike the slippage check.
     */
    public final String closePositionType="closePosition";
    /**
     * Replaced, not appended to, on each fetch that finds at least one new screen. It stays null
     * until then.
     */
    public List<ClosePosAlertEntity.ScreensEntity> mClosePosAlertList;

    public static ClosePosAlertManager getInstance() {
        // The unsynchronized first check skips the lock once the instance exists. The second
        // check, inside the lock, stops two threads that both saw null from each creating a
        // manager.
        if (instance == null) {
            synchronized (ClosePosAlertManager.class) {
                if (instance == null) {
                    instance = new ClosePosAlertManager();
                }
            }
        }
        return instance;
    }


    /**
     * Requests the alert list unless the "close_pos_data_not_alert" preference is true. It sends
     * both stored timestamps so the server can judge what is new. The callback runs later, and
     * errors are ignored.
     */
    public final void fetchAlertList() {
        if (PreferencesHelper.getBoolean("close_pos_data_not_alert", false)) {
            return;
        }
        // Both default to "0", so on a first fetch any positive server timestamp counts as new.
        String lastTimeNs = PreferencesHelper.getString("close_alert_new_coin", "0");
        String coinLastTimeNs = PreferencesHelper.getString("close_alert_old_coin", "0");
        Map<String, String> params = new HashMap<>(2);
        params.put("lastTimeNs", lastTimeNs);
        params.put("coinLastTimeNs", coinLastTimeNs);

        HttpUtils.get(ApiUrls.getRealUrl("contract-biz/closePosition/getAlertList"),
                params,
                new CommonResponseCallback<ClosePosAlertEntity>() {
                    @Override
                    public ClosePosAlertEntity parseResponse(String body) {
                        return JsonUtil.fromJson(body, ClosePosAlertEntity.class);
                    }

                    @Override
                    public void onSuccess(ClosePosAlertEntity response, int code) {
                        // A null response or an empty screen list leaves the previous list and
                        // timestamps untouched and posts nothing.
                        if (response != null && !CollectionUtils.isEmpty(response.screens)) {
                           List<ClosePosAlertEntity.ScreensEntity> tempList=new ArrayList<>(2);
                            for (int i = 0; i < response.screens.size(); i++) {
                                ClosePosAlertEntity.ScreensEntity item = response.screens.get(i);
                                // Screens are split by contract kind: two-way symbols are gated by
                                // lastTimeNs, others by coinLastTimeNs. Example: stored lastTimeNs
                                // "100" and response "150", stored coinLastTimeNs "200" and
                                // response "200". Every two-way screen is kept and the rest are
                                // dropped, since 200 is not greater than 200.
                                if (SymbolUtils.isSupportTwoWayContract(item.symbol)) {
                                    if (DecimalUtils.safeDouble(response.lastTimeNs) > DecimalUtils.safeDouble(lastTimeNs)) {
                                        tempList.add(item);
                                    }
                               } else {
                                    if (DecimalUtils.safeDouble(response.coinLastTimeNs)
                                            > DecimalUtils.safeDouble(coinLastTimeNs)) {
                                        tempList.add(item);
                                    }
                                }
                            }
                            // Only a non-empty result replaces the list and timestamps and posts
                            // the event, so subscribers never get an empty list through this path.
                            if (tempList.size()>0){
                                mClosePosAlertList =tempList;
                                mOldCoinAlertShowTime =response.coinLastTimeNs;
                                mNewCoinAlertShowTime =response.lastTimeNs;
                                EventBus.getDefault().post(new ClosePosAlertEvent());
                            }
                        }
                    }

                    @Override
                    public void onError(SelnenorException ex) {
                    }
                });
    }


    /**
     * Blocks the calling thread for one second before fetching, so it must run off the main
     * thread; handlePayload hands it to a disk-IO task. An interrupt during the sleep is rethrown
     * unchecked, and no fetch happens.
     */
    public final void delayedFetchAlertList() {
        // Wait a moment before requesting the alert list
        try {
            Thread.sleep(1000);
            fetchAlertList();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onReceiveSocketMsg(SocketMessage msg) {
        // Only types 105 and 120 are registered for this receiver. Any other type matches no case
        // and is ignored.
        switch (msg.type) {
            case 105:
                // The 105 data is read as a boolean. Only true subscribes and fetches; false does
                // nothing.
                if ((boolean) msg.data) {
                    SocketManager.getInstance().subscribeContractBiz();

                    fetchAlertList();

                }
                break;

            case 120:
                JSONObject json = ((JSONObject) msg.data);
                handlePayload(json);
                break;
        }
    }

    private void handlePayload(JSONObject json) {
        // Pushes are dropped while logged out, so neither a fetch nor a slip-setting request is
        // made then.
        if(!UserManager.getInstance().isLogin()){
            return;
        }

        json.optString("pushType");

        boolean hasClosePos = false;
        boolean hasSlipSetting = false;
            JSONArray payload = json.optJSONArray("payload");
            // One payload may carry several events. The two flags collapse repeats, so each action
            // runs at most once per message.
            if (payload != null && payload.length() > 0) {
                for (int i = 0; i < payload.length(); i++) {
                    JSONObject item = payload.optJSONObject(i);
                    if (item == null) continue;
                    String eventType = item.optString("eventType");
                    if (closePositionType.equals(eventType)) {
                        hasClosePos = true;
                    }
                    if ("slippageSetting".equalsIgnoreCase(eventType)) {
                        hasSlipSetting = true;
                    }
                }
            }

            if (hasClosePos) {
                TaskExecutor.INSTANCE.executeDiskIOTask(this::delayedFetchAlertList);
            }

            if (hasSlipSetting) {
                SlipSettingManager.getInstance().requestSlipSettings(null);
            }
    }

    @Override
    public void registerSocketMsgReceiver() {
        // Each call starts a thread whose looper delivers this receiver's messages. Socket
        // callbacks and the fetches they trigger therefore run off the main thread.
        HandlerThread handlerThread = new HandlerThread("ContractServiceManager");
        handlerThread.start();
        SocketManager.getInstance().getMessageDispatcher().registerReceiver(
                this,
                "ContractServiceManager",
                new int[]{
                        105,
                        120
                },
                handlerThread.getLooper());
    }

    /**
     * Ends the contract-business subscription made on a true 105 message. The socket receiver
     * itself stays registered.
     */
    public void unsubscribe() {
        SocketManager.getInstance().unSubscribeContractBiz();
    }


}
