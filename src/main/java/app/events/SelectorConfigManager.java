/*
 * Lazily created singleton that keeps a stack of SelectorConfig objects in one shared list.
 * Callers push with addSelectorConfigQueue, read the newest with getSelectorConfig, and pop it
 * with destroy. reset destroys every entry and empties the list.
 */
package app.events;

import java.util.LinkedList;

import com.luck.picture.lib.config.SelectorConfig;

public class SelectorConfigManager {
    public final LinkedList selectorConfigs = new LinkedList<SelectorConfig>();

    public static volatile SelectorConfigManager INSTANCE;

    /**
     * Double-checked locking: the volatile INSTANCE field lets the unsynchronized first check see
     * a fully built object, and the second check inside the lock stops two threads from each
     * creating one.
     */
    public static SelectorConfigManager getInstance() {
        if (INSTANCE == null) {
            synchronized (SelectorConfigManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SelectorConfigManager();
                }
            }
        }

        return INSTANCE;
    }

    public void addSelectorConfigQueue(SelectorConfig selectorConfig) {
        selectorConfigs.add(selectorConfig);
    }

    /**
     * Destroys the newest entry and removes it. On an empty list, this destroys a fresh config
     * that was never stored, and the remove changes nothing.
     */
    public void destroy() {
        final SelectorConfig selectorConfig = getSelectorConfig();
        if (selectorConfig != null) {
            selectorConfig.destroy();
            selectorConfigs.remove(selectorConfig);
        }
    }

    /**
     * When the list is empty, returns a new SelectorConfig without adding it, so repeated calls
     * return different objects.
     */
    public SelectorConfig getSelectorConfig() {
        if (selectorConfigs.size() > 0) {
            return (SelectorConfig) selectorConfigs.getLast();
        } else {
            return new SelectorConfig();
        }
    }

    public void reset() {
        for (int i = 0; i < selectorConfigs.size(); i++) {
            final SelectorConfig selectorConfig = (SelectorConfig) selectorConfigs.get(i);
            if (selectorConfig != null) {
                selectorConfig.destroy();
            }
        }
        selectorConfigs.clear();
    }
}
