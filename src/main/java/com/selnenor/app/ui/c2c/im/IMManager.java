/*
 * Keeps one process-wide manager that asks the server for two IM channels: a notify channel for
 * the user and a chat channel for one order. It logs the Sendbird SDK in with the returned user id
 * and session token, then watches the SDK's channel list. A new last message on the notify channel
 * is decoded into an order status event, and a change in the chat channel's unread count posts a
 * badge event, both on the default EventBus. resume() creates the notify channel if needed and
 * connects; stop() cancels pending retries and disconnects.
 */
package com.selnenor.app.ui.c2c.im;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.Observer;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.third.sendbird.SendbirdManager;
import com.selnenor.app.ui.c2c.im.model.IMChannelModel;
import com.selnenor.app.ui.c2c.im.model.IMMessageType;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;
import android.text.TextUtils;

import app.url.ApiUrls;
import app.util.CollectionUtils;
import app.util.JsonUtil;
import org.greenrobot.eventbus.EventBus;
import app.im.ImOrderMessage;
import app.im.UnreadBadge;
import app.net.callback.CommonResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMManager {

    private final String tag = getClass().getSimpleName();
    private static IMManager instance;

    /**
     * Creates the instance on first call; its constructor registers the channel list observer with
     * observeForever, and nothing here removes it.
     */
    public static IMManager get() {
        if (instance == null) {
            instance = new IMManager();
        }
        return instance;
    }

    private Handler handler = null;

    private IMChannelModel imModel = null;
    private IMChannelModel notifyModel = null;

    private IMManager() {
        handler = new MainThreadHandler();
        SendbirdManager.INSTANCE.getChannelList().observeForever(channelListObserver);
    }

    /**
     * Text, data and creation time of the last handled notify message joined together, so a
     * re-emitted list with the same last message is skipped.
     */
    private String lastMessageSignature;
    private Observer<List<GroupChannel>> channelListObserver = new Observer<List<GroupChannel>>() {

        @Override
        public void onChanged(List<GroupChannel> groupChannelList) {
            if (CollectionUtils.isEmpty(groupChannelList)) {
                return;
            }

            for (GroupChannel channel : groupChannelList) {
                if (channel.getUrl().equals(getNotifyModel().channelUrl)) {
                    BaseMessage message = channel.getLastMessage();
                    String messageSignature = message.getMessage() + message.getData() + message.getCreatedAt();
                    if (messageSignature == null || messageSignature.equals(lastMessageSignature)) {
                        continue;
                    }

                    lastMessageSignature = messageSignature;

                    try {
                        String metaData = message.getData();
                        String jsonString = message.getMessage();

                        // The text must be a JSON array of IMMessageType names, and the data a
                        // JSON object mapping each IM user id to an index in that array, plus
                        // orderId. Example: text
                        // ["BUYER_PENDING_PAYMENT","SELLER_PENDING_PAYMENT"], data
                        // {"u7":"1","orderId":"42"} and imUserId u7 give index 1, so
                        // SELLER_PENDING_PAYMENT is posted for order 42.
                        JSONArray imMsgArray = new JSONArray(jsonString);
                        JSONObject uidData = new JSONObject(metaData);
                        String index = uidData.optString(IMManager.get().getNotifyModel().imUserId);
                        String orderId = uidData.optString("orderId");

                        // A missing key gives an empty string and parseInt throws, as do a
                        // non-numeric orderId and an unknown name in valueOf. The catch drops such
                        // a message after its signature was stored, so it is not tried again.
                        int i = Integer.parseInt(index);
                        if (imMsgArray.length() > i) {
                            IMMessageType imMessageType = IMMessageType.valueOf(imMsgArray.optString(i));
                            EventBus.getDefault().post(new ImOrderMessage(imMessageType, Integer.parseInt(orderId)));
                        }

                    } catch (Exception e) {
                        // 非法数据，丢弃。
                    }
                } else if (channel.getUrl().equals(getIMModel().channelUrl)) {
                    // The badge event is posted only when the SDK's count differs from the stored
                    // one, which is then updated for the next comparison.
                    int unreadMessageCount = channel.getUnreadMessageCount();
                    if (unreadMessageCount != getIMModel().unreadMsgCount) {
                        getIMModel().unreadMsgCount = unreadMessageCount;
                        EventBus.getDefault().post(new UnreadBadge(unreadMessageCount));
                    }
                }
            }
        }
    };

    /**
     * Counts failed attempts for both channel requests; a success of either, or stop(), resets it.
     */
    private int retryCount = 0;
    private void createNotifyChannel() {

        // Keeps one notify channel request at a time; the flag is cleared on error or once the
        // response is parsed.
        if (notifyChannelCreating) {
            return;
        }

        notifyChannelCreating = true;

        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/c2c/im/notify/channel"), new CommonResponseCallback<IMChannelModel>() {
            @Override
            public void onError(SelnenorException errorData) {

                notifyChannelCreating = false;

                // Retries up to six times, five seconds apart, on the main-thread handler.
                if (retryCount < 6) {
                    retryCount++;
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            createNotifyChannel();
                        }

                    }, 5 * 1000);
                }
            }

            @Override
            public IMChannelModel parseResponse(String result) {
                notifyChannelCreating = false;
                return JsonUtil.fromJson(result, IMChannelModel.class);
            }

            @Override
            public void onSuccess(IMChannelModel data, int rawId) {

                getLogger().d("IMManager, createNotifyChannel=%s", JsonUtil.toJson(data));

                // Stored before listening starts so the observer can match this channel URL.
                notifyModel = data;

                initSdk(data.imUserId, data.sessionToken);

                SendbirdManager.INSTANCE.listenToChannel(data.channelUrl);
                SendbirdManager.INSTANCE.connect(null);

                retryCount = 0;
            }

        });
    }

    private boolean notifyChannelCreating = false;

    public void createChatChannel(long orderId) {

        // Requests only for a nonzero order id, and only when no chat model is held, its URL is
        // empty, or it belongs to another order.
        if ((imModel == null || imModel.channelUrl.isEmpty() || imModel.orderId != orderId) && orderId != 0) {

            Map<String, String> params = new HashMap<>();
            params.put("orderId", orderId + "");

            HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/c2c/im/chat/channel"), params, new CommonResponseCallback<IMChannelModel>() {
                @Override
                public void onError(SelnenorException errorData) {

                    // Same limit and delay as the notify channel; because retryCount is shared,
                    // notify failures not yet cleared by a success leave fewer retries here.
                    if (retryCount < 6) {
                        retryCount++;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                createChatChannel(orderId);
                            }
                        }, 5 * 1000);
                    }
                }

                @Override
                public IMChannelModel parseResponse(String result) {
                    return JsonUtil.fromJson(result, IMChannelModel.class);
                }

                @Override
                public void onSuccess(IMChannelModel data, int rawId) {

                    imModel = data;
                    initSdk(data.imUserId, data.sessionToken);
                    SendbirdManager sdkManager = SendbirdManager.INSTANCE;

                    // Seeds the unread count from the SDK's cached channel, or 0 if it is not
                    // cached, so the observer posts a badge only on a later change.
                    GroupChannel channel = sdkManager.getChannel(data.channelUrl);

                    if (channel != null) {
                        getIMModel().unreadMsgCount = channel.getUnreadMessageCount();
                    } else {
                        getIMModel().unreadMsgCount = 0;
                    }

                    // Keeps the requested order id so the check at the top skips repeat calls for
                    // this order.
                    getIMModel().orderId = orderId;

                    sdkManager.listenToChannel(data.channelUrl);

                    retryCount = 0;
                }
            });
        }
    }

    private static final String APP_ID_PROD = "YOUR_SENDBIRD_PROD_APP_ID";
    private static final String APP_ID_PRE = "YOUR_SENDBIRD_TEST_APP_ID";

    public static String getAppId() {
        if (ApiUrls.isProdEvn()) {
            return APP_ID_PROD;
        } else {
            return APP_ID_PRE;
        }
    }


    private void initSdk(String userId, String sessionToken) {
        SendbirdManager.INSTANCE.initSdk(getAppId(), userId, sessionToken);
    }

    /**
     * Never returns null; until a chat channel exists a new blank model comes back each time, so
     * values written into it are lost.
     */
    public IMChannelModel getIMModel() {
        if (imModel == null) {
            return new IMChannelModel();
        }

        return imModel;
    }

    public IMChannelModel getNotifyModel() {
        if (notifyModel == null) {
            return new IMChannelModel();
        }

        return notifyModel;
    }

    public void resume() {
        if (notifyModel == null) {
            createNotifyChannel();
        }
        SendbirdManager.INSTANCE.connect(null);
    }

    /**
     * Removes every pending retry from the handler, then resets the retry budget for the next
     * resume().
     */
    public void stop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        SendbirdManager.INSTANCE.disconnect();
        retryCount = 0;
    }


    public void openChannel(Context context, OrderInfo orderInfo) {
        if (getIMModel() != null) {
            startChatActivity(context, orderInfo);
        } else {
            getLogger().d("openChannel, orderInfo.id = " + orderInfo.id);
            createChatChannel(orderInfo.id);
        }
    }

    private Logger2 getLogger() {
        return SelnenorLog.t("IMManager");
    }

    /**
     * Does nothing when the current chat model has no channel URL.
     */
    private void startChatActivity(Context context, OrderInfo orderInfo) {
        IMChannelModel model = getIMModel();
        if (model == null || TextUtils.isEmpty(model.channelUrl)) {
            return;
        }
        C2CIMChannelActivity.start(context, model, orderInfo);
    }
}
