/*
 * Lets a caller wait for product configuration. checkConfigReady returns true at once when
 * ConfigManager reports init complete; otherwise it calls onConfigLoading and keeps the listener.
 * The EventBus subscriber registered in the constructor notifies that listener on the main thread
 * when a ProductConfigReadyEvent arrives, then unregisters itself.
 */
package com.selnenor.app.core.config;

import app.event.ProductConfigReadyEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductConfigReadyWatcher {

    public ConfigStateListener listener;
    public ConfigReadyEventSubscriber subscriber;

    /**
     * Registers even when the config is already ready; only releaseSubscriber unregisters.
     */
    public ProductConfigReadyWatcher() {
        subscriber = new ConfigReadyEventSubscriber();
        EventBus.getDefault().register(subscriber);
    }

    public final void releaseSubscriber() {
        if (subscriber != null) {
            EventBus.getDefault().unregister(subscriber);
            subscriber = null;
        }
    }

    public class ConfigReadyEventSubscriber {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onProductConfigReadyEvent(ProductConfigReadyEvent event) {
            if (listener != null) {
                listener.onConfigReady();
            }
            // Released even when no listener is set, so an event before checkConfigReady is not
            // seen later.
            releaseSubscriber();
        }
    }

    public boolean checkConfigReady(ConfigStateListener listener) {
        if (ConfigManager.getInstance().isInitComplete()) {
            // The ready branch clears the listener and does not call onConfigReady.
            this.listener = null;
            return true;
        } else {
            listener.onConfigLoading();
            this.listener = listener;
            return false;
        }
    }

    public interface ConfigStateListener {
        void onConfigReady();
        void onConfigLoading();
    }
}
