package app.util.cache;

import com.selnenor.app.ui.web.cache.PreloadManager;

import kotlin.jvm.functions.Function2;

public final class CacheInvokeLambda implements Function2 {
    public final int $preloadTargetSlot;
    public final String $cacheKey;

    // the callback argument is accepted but not kept
    public CacheInvokeLambda(int i, PreloadManager.PreloadCallback preloadCallback, String str) {
        this.$preloadTargetSlot = i;
        this.$cacheKey = str;
    }

    /**
     * Both arguments must be Integer or null or the casts throw. preloadRange always receives null
     * where a callback could go.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return PreloadManager.preloadRange(this.$preloadTargetSlot, null, this.$cacheKey, (Integer) p1, (Integer) p2);
    }
}
