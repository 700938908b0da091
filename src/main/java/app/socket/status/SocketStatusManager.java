/*
 * Tracks whether the socket is connected and keeps a poor-network flag that is debounced from
 * socket messages, then posts both on the EventBus. Messages of types 10000, 10001 and 10002 reach
 * onReceiveSocketMsg after registerSocketMsgReceiver has been called. Connection changes post a
 * ConnectionEvent. Latency samples and explicit poor signals go through notifyNetPoor, which
 * stores the flag, clears poorCount and posts a PoolFlag. Because the constructor registers with
 * the EventBus, every AppForegroundEvent clears the poor flag.
 */
package app.socket.status;

import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.core.socket.SocketManager;
import com.selnenor.app.core.socket.SocketMsgReceiver;
import com.selnenor.app.ui.widget.NetworkTipWidget;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.event.ConnectionEvent;
import app.event.PoolFlag;

import socket.message.SocketMessage;

import event.AppForegroundEvent;

public class SocketStatusManager implements SocketMsgReceiver {

    public static boolean logEnabled;

    public static volatile SocketStatusManager instance;

    /**
     * 是否连接socket
     */
    public boolean connected = false;
    /**
     * 是否网络差:true为差
     */
    public boolean poor = false;
    /**
     * Counts consecutive latency samples whose verdict disagrees with poor; an agreeing sample or
     * any notifyNetPoor call resets it to 0.
     */
    public int poorCount = 0;

    private Logger2 logger() {
        return SelnenorLog.t("SocketStatusManager");
    }

    public SocketStatusManager() {
        EventBus.getDefault().register(this);
    }

    /**
     * Double-checked locking on the volatile field builds the shared manager lazily, on first
     * call.
     */
    public static SocketStatusManager getInstance() {
        if (null == instance) {
            synchronized (SocketStatusManager.class) {
                if (null == instance) {
                    instance = new SocketStatusManager();
                }
            }
        }
        return instance;
    }

    public final void notifyNetPoor(boolean poor) {
        if (logEnabled) {
            logger().d("notifyNetPoor, poor = %s", poor);
        }
        this.poor = poor;
        poorCount = 0;
        EventBus.getDefault().post(new PoolFlag(poor));
    }

    public boolean isConnect() {
        return connected;
    }

    public boolean isPoor() {
        return poor;
    }

    @Override
    public void onReceiveSocketMsg(SocketMessage msg) {
        // 连接状态变化
        if (msg.type == 10000) {
            connected = msg.getDataBoolean();
            if (logEnabled) {
                SelnenorLog.t("SocketStatusManager").d("post socketConnectChangeEvent: connected = %s", connected);
            }
            // notify others
            EventBus.getDefault().post(new ConnectionEvent(connected));

            // After a connection change, a disconnected network as reported by NetworkTipWidget
            // clears the poor flag.
            if (NetworkTipWidget.isNetDisconnect()) {
                notifyNetPoor(false);
                return;
            }
        } else if (msg.type == 10001) {
            // 超过阈值视为网络差，连续3次与当前状态不同才通知
            boolean poor = msg.getDataLong() > 3000L;
            // Example with poor false: values 3500, 3200, 2800 give counts 1, 2 and then a reset
            // to 0, while 3500, 3100, 4000 reach 3 and call notifyNetPoor(true); exactly 3000
            // counts as not poor.
            if (this.poor == poor) {
                poorCount = 0;
                return;
            }
            poorCount += 1;
            if (poorCount >= 3) {
                notifyNetPoor(poor);
            }
        } else if (msg.type == 10002) {
            notifyNetPoor(true);
        }
    }

    @Override
    public void registerSocketMsgReceiver() {
        int[] receiveTypes = {10000, 10001, 10002};
        SocketManager.getInstance().getMessageDispatcher()
                .registerReceiver(this, "SocketStatusManager", receiveTypes);
    }

    @Subscribe
    public void onAppForeground(AppForegroundEvent event) {
        if (logEnabled) {
            logger().d("onAppForeground");
        }
        notifyNetPoor(false);
    }
}
