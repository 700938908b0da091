package app.util.cache;

import com.selnenor.app.ui.web.cache.PreloadManager;

import kotlin.jvm.functions.Function2;

public final class CacheInvokeLambda implements Function2 {
    public final int $preloadTargetSlot;
    public final String $cacheKey;
    public final PreloadManager.PreloadCallback $preloadCallback;

    // the callback argument is kept and handed to preloadRange
    public CacheInvokeLambda(int i, PreloadManager.PreloadCallback preloadCallback, String str) {
        this.$preloadTargetSlot = i;
        this.$preloadCallback = preloadCallback;
        this.$cacheKey = str;
    }

    /**
     * Both arguments must be Integer or null or the casts throw. preloadRange receives the callback
     * given at construction.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return PreloadManager.preloadRange(this.$preloadTargetSlot, this.$preloadCallback, this.$cacheKey, (Integer) p1, (Integer) p2);
    }
}
