/*
 * Configures Glide for the app with a 32 MiB memory cache, a 1 GiB disk cache in an images folder
 * under the cache directory, and on-disk caching of transformed results by default. It also adds
 * SVG decoding into PictureDrawable and sends network fetches through the app's shared OkHttp
 * client, wrapped by instrumentation. Glide finds this class through the GlideModule annotation
 * and calls applyOptions and registerComponents when it is first set up.
 */
package com.selnenor.app.third.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.util.Log
import app.glide.ext.SvgDecoder
import app.glide.ext.SvgDrawableTranscoder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.caverock.androidsvg.SVG
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import com.selnenor.android.net.http.HttpClientProvider
import com.selnenor.android.runtime.log.SelnenorLog
import java.io.File
import java.io.InputStream
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl

@NBSInstrumented
@GlideModule
class SelnenorGlideModule : AppGlideModule() {

    companion object {
        private fun getImageCacheDir(context: Context): File {
            // Prefers external cache storage and falls back to internal cache storage when
            // external storage is unavailable.
            val cacheDir = context.externalCacheDir ?: context.cacheDir
            val imageCacheDir = File(cacheDir.absolutePath, "images")
            if (!imageCacheDir.exists()) {
                imageCacheDir.mkdirs()
            }
            return imageCacheDir
        }
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 32 * 1024 * 1024 = 33,554,432 bytes for memory, and the disk limit works out to
        // 1,073,741,824 bytes.
        val maxCacheSize = 32 * 1024 * 1024L
        val maxDiskCacheSize = 1024 * 1024 * 1024L
        builder.setMemoryCache(LruResourceCache(maxCacheSize))
        // The directory is resolved and created through this getter when Glide opens its disk
        // cache, not at this point.
        val diskCacheFactory = DiskLruCacheFactory.CacheDirectoryGetter { getImageCacheDir(context) }
        val logger = SelnenorLog.t("SelnenorGlide")
        logger.d("size=$maxCacheSize, $maxDiskCacheSize")
        builder.setDiskCache(DiskLruCacheFactory(diskCacheFactory, maxDiskCacheSize))
        builder.setLogLevel(Log.ERROR)
        // RESOURCE stores decoded, transformed results on disk instead of the original downloaded
        // bytes, so a transformed image such as a circle crop is reused without decoding it again.
        val opts = RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        builder.setDefaultRequestOptions(opts)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        //注册SVG解码器
        registry.append(InputStream::class.java, SVG::class.java, SvgDecoder())
        //注册SVG到Drawable的转换器
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
        //Image
        val clientBuilder = HttpClientProvider.getDefault(context).createOKHttpClientBuilder()
        val client = NBSOkHttp3Instrumentation.builderInit(clientBuilder)
        // replace removes Glide's built-in URL loaders, so every GlideUrl request goes through
        // this OkHttp client.
        registry.replace(GlideUrl::class.java, InputStream::class.java,
                         OkHttpUrlLoader.Factory(client))
    }

}
