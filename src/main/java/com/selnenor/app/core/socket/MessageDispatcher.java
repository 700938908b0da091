/*
 * Delivers websocket messages to registered SocketMsgReceiver objects on the looper each one
 * chose. Registration wraps a receiver in a DispatchTarget with its own Handler and records that
 * target under each message type it asked for. dispatchToType posts to the targets of one type,
 * while broadcast posts to every target whatever its types. All three collections are read and
 * changed only under one lock, and the receivers run later on their own loopers.
 */
package com.selnenor.app.core.socket;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import app.analytics.EventReporter;
import app.crash.CrashReporter;

import com.selnenor.android.runtime.log.SelnenorLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import socket.message.SocketMessage;

/**
 * websocket 业务数据的分发器，子线程
 */

public class MessageDispatcher {

    /**
     * Default looper for receivers that give none; the static block starts it when the class
     * loads, so getLooper returns a live looper.
     */
    public static final HandlerThread dispatchThread = new HandlerThread("MessageDispatcher_Default");

    static{
        dispatchThread.start();
    }

    /**
     * Pairs one receiver with a Handler on its chosen looper; the tag names the logger and error
     * reports for that receiver.
     */
    public static class DispatchTarget {

        public final Handler handler;

        public final SocketMsgReceiver listener;

        public final String tag;


        public DispatchTarget(SocketMsgReceiver listener, Looper looper, String tag){
            this.tag = tag;
            this.listener = listener;
            handler = new Handler(looper,this::handleMessage);
        }

        /**
         * Any exception from the receiver is logged and reported here instead of reaching the
         * looper, so one failing message does not stop the thread. Returning true tells Handler
         * that the message has been handled.
         */
        public final boolean handleMessage(Message msg){
            try {
                listener.onReceiveSocketMsg(new SocketMessage(msg.what, msg.obj));
            } catch (Exception e) {
                SelnenorLog.forTag(tag).logThrowable(e);
                CrashReporter.getInstance().recordException(e);
                EventReporter.reportEvent("app_exception", tag, e);
            }
            return true;
        }

        public void sendToHandler(int what,Object msg){
            handler.obtainMessage(what,msg).sendToTarget();
        }

    }

    /**
     * Guards registeredListeners, dispatchTargets and receiversByType together.
     */
    public final Object lock = new Object();

    /**
     * A receiver found here is ignored by later registerReceiver calls, so a second registration
     * with extra types adds nothing.
     */
    public final Set<SocketMsgReceiver> registeredListeners = new HashSet<>();

    /**
     * 注册Listener的Handler
     */
    public final Set<DispatchTarget> dispatchTargets = new HashSet<>();

    /**
     * 记录所有要监听的类型
     */
    public final SparseArray<List<DispatchTarget>> receiversByType = new SparseArray<>();


    /**
     * 广播给所有的 Listener
     *
     * @param msgType 消息类型
     * @param msg     消息内容
     */
    public void broadcast(int msgType, Object msg) {
        synchronized (lock) {
            for (DispatchTarget target : dispatchTargets) {
                target.sendToHandler(msgType,msg);
            }
        }
    }

    /**
     * 派送给对于类型的所有 Listener
     */
    public void dispatchToType(int msgType, Object msg) {
        // Type 0 and null payloads are dropped; broadcast has no such check and does pass null, as
        // with message 10002.
        if (msgType == 0 || msg == null) {
            return;
        }
        synchronized (lock) {
            List<DispatchTarget> targets = receiversByType.get(msgType);
            if (targets == null || targets.size() == 0) {
                return;
            }
            for (DispatchTarget target : targets) {
                target.sendToHandler(msgType,msg);
            }
        }
    }

    /**
     * 注册 Listener
     *
     * @param tag      标记
     * @param types    要监听的数据
     */
    public void registerReceiver(SocketMsgReceiver listener, String tag, int[] types) {
        registerReceiver(listener, tag, types, null);
    }

    /**
     * 注册 Listener
     *
     * @param tag      标记
     * @param types    要监听的数据
     * @param looper   指定运行的 Looper
     */
    public void registerReceiver(SocketMsgReceiver listener, String tag, int[] types,Looper looper) {
        // An empty type array registers nothing, so the receiver also gets no broadcasts.
        if (types.length == 0) {
            return;
        }
        if (looper == null) {
            looper = dispatchThread.getLooper();
        }
        synchronized (lock) {
            if (registeredListeners.contains(listener)) {
                return;
            }
            // A listener gets one target, made here. The contains check below therefore only
            // filters types repeated within the same array.
            DispatchTarget target = new DispatchTarget(listener, looper, "MessageDispatcher_" + tag);
            dispatchTargets.add(target);
            registeredListeners.add(listener);
            for (int type : types) {
                List<DispatchTarget> listeners = receiversByType.get(type);
                if (listeners == null) {
                    listeners = new ArrayList<>();
                    receiversByType.put(type, listeners);
                }
                if (!listeners.contains(target)) {
                    listeners.add(target);
                }
            }
        }
    }

}
