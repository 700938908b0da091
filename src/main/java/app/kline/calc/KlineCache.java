/*
 * Keeps candle lists per cache key in two layers. One is a per-instance memoryCache that callers
 * read and write. The other is a static shared map bounded to 12 keys by LRU order, and saves copy
 * into it. saveDebounced updates memory at once and schedules a copy into the shared map 400 ms
 * later on a single saver thread, replacing any pending save for the same key. flush and shutdown
 * push every in-memory key straight away.
 */
package app.kline.calc;

import app.util.CollectionUtils;

import com.selnenor.view.kline.KLineEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class KlineCache {

    /**
     * The map is access-ordered, so even get changes its internal order; that is why reads also go
     * through this synchronized wrapper.
     */
    public static final Map<String, List<KLineEntity>> sharedCache =
            Collections.synchronizedMap(new LruMap(12));

    public static final ScheduledExecutorService saveExecutor =
            Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "kline-cache-saver");
                t.setPriority(Thread.NORM_PRIORITY);
                return t;
            });

    public static List<KLineEntity> getKlineCacheList(String cacheKey) {
        List<KLineEntity> list = sharedCache.get(cacheKey);
        // Unknown keys give an immutable empty list rather than null, so callers copy before
        // changing it.
        return list != null ? list : Collections.emptyList();
    }

    public static void saveKlineCacheList(String cacheKey, List<KLineEntity> list) {
        // An empty list is ignored, so saving nothing never clears an existing entry.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        List<KLineEntity> cached = sharedCache.get(cacheKey);
        if (cached != null) {
            // Refills the existing list in place under its own lock, so anyone holding that
            // reference sees the new contents rather than a stale list.
            synchronized (cached) {
                cached.clear();
                cached.addAll(list);
            }
        } else {
            sharedCache.put(cacheKey, Collections.synchronizedList(new ArrayList<>(list)));
        }
    }

    /**
     * Each list here is a private copy owned by this instance; saveTasks holds at most one pending
     * save per key.
     */
    public final Map<String, List<KLineEntity>> memoryCache = new ConcurrentHashMap<>();
    public final Map<String, ScheduledFuture<?>> saveTasks = new ConcurrentHashMap<>();

    // Access-ordered map that evicts the least recently used entry beyond its capacity
    public static class LruMap extends LinkedHashMap<String, List<KLineEntity>> {
        public final int maxEntries;

        public LruMap(int maxEntries) {
            // The third argument true makes iteration follow access order, so the eldest entry is
            // the least recently read or written key.
            super(maxEntries, 0.75f, true);
            this.maxEntries = maxEntries;
        }

        @Override
        public boolean removeEldestEntry(Map.Entry<String, List<KLineEntity>> eldest) {
            // Runs after each put: with a limit of 12, adding a 13th key returns true and the
            // eldest key is dropped.
            return size() > maxEntries;
        }
    }

    public List<KLineEntity> getSync(String cacheKey) {
        List<KLineEntity> cached = memoryCache.get(cacheKey);
        if (cached != null) {
            // Returns a copy so the caller can change it without touching the cached list.
            return new ArrayList<>(cached);
        }

        List<KLineEntity> fromDisk = getKlineCacheList(cacheKey);
        if (fromDisk == null) fromDisk = new ArrayList<>();
        // A miss is filled from the shared map, even when that gives an empty list, so later reads
        // of this key stay in memory.
        memoryCache.put(cacheKey, new ArrayList<>(fromDisk));
        return new ArrayList<>(fromDisk);
    }

    public void saveDebounced(String cacheKey, List<KLineEntity> data) {
        if (data == null) return;
        memoryCache.put(cacheKey, new ArrayList<>(data));

        // Cancel the pending save for this key so only the latest data is stored
        ScheduledFuture<?> old = saveTasks.remove(cacheKey);
        if (old != null) {
            // false lets a save that is already running finish; only a save that has not started
            // yet is dropped.
            old.cancel(false);
        }

        ScheduledFuture<?> task = saveExecutor.schedule(() -> {
            // Reads memoryCache when it runs, so it stores the latest data written for the key,
            // not the data from this call.
            persistKey(cacheKey);
        }, 400, TimeUnit.MILLISECONDS);

        saveTasks.put(cacheKey, task);
    }

    public void flush() {
        for (Map.Entry<String, List<KLineEntity>> entry : memoryCache.entrySet()) {
            saveKlineCacheList(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }


    public void shutdown() {
        try {
            for (ScheduledFuture<?> f : saveTasks.values()) {
                if (f != null) {
                    f.cancel(false);
                }
            }
            saveTasks.clear();
        } catch (Throwable ignored) {
        }
        try {
            // Pending saves are cancelled first, then flush writes every key at once, so data
            // still waiting out the delay is stored immediately.
            flush();
        } catch (Throwable ignored) {
        }
    }

    public final void persistKey(String cacheKey) {
        List<KLineEntity> data = memoryCache.get(cacheKey);
        if (data != null) {
            saveKlineCacheList(cacheKey, new ArrayList<>(data));
        }
    }
}
