/*
 * Listens for two socket message types and turns incremental account pushes into user-info updates
 * and EventBus events. registerSocketMsgReceiver starts a HandlerThread and registers the instance
 * for types 105 and 123, so onReceiveSocketMsg runs on that thread's looper. Type 105 with a true
 * value subscribes to the account service again. Type 123 carries a JSONObject that
 * handleAccountPush checks against the logged-in user before applying it. The shared instance is
 * created lazily, and unsubscribe ends the subscription through SocketManager.
 */
package app.account.service;

import android.os.HandlerThread;

import app.event.AccountUpgradeEvent;
import app.event.ContractBotSubAccountChangedEvent;
import app.event.ZalmeVikSubAccountChangedEvent;
import app.event.SpotBotSubAccountChangedEvent;
import app.util.JsonUtil;

import com.selnenor.app.core.socket.SocketManager;
import com.selnenor.app.core.socket.SocketMsgReceiver;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.item.TUserInfo;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

import socket.message.SocketMessage;

public class AccountServiceManager implements SocketMsgReceiver {
    /**
     * Shared instance, set on the first getInstance call and returned by every later one.
     */
    public static AccountServiceManager instance;

    /**
     * The lock is taken only while the instance is still null, so calls after creation return
     * without synchronizing; the second null check stops two racing threads from each building an
     * instance.
     */
    public static AccountServiceManager getInstance() {
        if(instance == null){
            synchronized (AccountServiceManager.class){
                if(instance == null){
                    instance = new AccountServiceManager();
                }
            }
        }
        return instance;
    }
    public void unsubscribe(){
        SocketManager.getInstance().unSubscribeAccountService();
    }
    public final void handleAccountPush(JSONObject data) {
        // Only pushes whose uid matches the logged-in user and whose pushType is "incremental" are
        // handled; anything else is dropped. Because isLogin is tested first, getUserInfo is
        // reached only when a user is logged in.
        if(UserManager.getInstance().isLogin() && data.optInt("uid") == UserManager.getInstance().getUserInfo().userId && "incremental".equals(data.optString("pushType"))){
            JSONArray payload = data.optJSONArray("payload");
            if(payload != null && payload.length() > 0){
                // Only the first payload element is read, and any later elements are ignored.
                JSONObject temp = payload.optJSONObject(0);
                String bizType = temp.optString("bizType","");
                String bizChangeType = temp.optString("bizChangeType","");
                JSONObject content = temp.optJSONObject("content");
                if(content != null){
                    // User info is replaced from content for every bizType, not only ACCOUNT, and
                    // this happens before any event is posted.
                    TUserInfo userInfo = JsonUtil.fromJson(content.toString(), TUserInfo.class);
                    UserManager.getInstance().updateUserInfo(userInfo);
                    if("ACCOUNT".equals(bizType)){
                        // Each change type maps to one event, ADD and RELEASE of the same
                        // sub-account kind post the same event, and unknown change types post
                        // nothing.
                        if("ACCOUNT_UPGRADE".equals(bizChangeType)){
                            EventBus.getDefault().post(new AccountUpgradeEvent());
                        }else if("COPY_TRADE_VIRTUAL_SUB_ACCOUNT_ADD".equals(bizChangeType) || "COPY_TRADE_VIRTUAL_SUB_ACCOUNT_RELEASE".equals(bizChangeType)){
                            EventBus.getDefault().post(new ZalmeVikSubAccountChangedEvent());
                        }else if("CONTRACT_BOT_TRADE_VIRTUAL_SUB_ACCOUNT_ADD".equals(bizChangeType) || "CONTRACT_BOT_TRADE_VIRTUAL_SUB_ACCOUNT_RELEASE".equals(bizChangeType)){
                            EventBus.getDefault().post(new ContractBotSubAccountChangedEvent());
                        }else if("SPOT_BOT_TRADE_VIRTUAL_SUB_ACCOUNT_ADD".equals(bizChangeType) || "SPOT_BOT_TRADE_VIRTUAL_SUB_ACCOUNT_RELEASE".equals(bizChangeType)){
                            EventBus.getDefault().post(new SpotBotSubAccountChangedEvent());
                        }
                    }
                }
            }
        }
    }

    // 105 carries a Boolean that triggers resubscription, 123 carries the account push payload
    @Override
    public void onReceiveSocketMsg(SocketMessage message) {
        if(message.type == 105){
            // Only a true value leads to resubscribing; false returns without doing anything.
            Boolean isReconnected = (Boolean) message.data;
            if (!isReconnected){
                return;
            }
            SocketManager.getInstance().subscribeAccountService();
        } else if (message.type == 123){
            JSONObject data = (JSONObject) message.data;
            handleAccountPush(data);
        }
    }

    @Override
    public void registerSocketMsgReceiver() {
        // Each call starts a new thread, and its looper is passed on so messages for types 105 and
        // 123 are delivered on that thread rather than the caller's.
        HandlerThread handlerThread = new HandlerThread("AccountServiceManager");
        handlerThread.start();
        SocketManager.getInstance().getMessageDispatcher().registerReceiver(this, "AccountServiceManager", new int[]{105, 123}, handlerThread.getLooper());

    }
}
