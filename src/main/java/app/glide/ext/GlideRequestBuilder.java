/*
 * Narrows the chained option and load calls of Glide's RequestBuilder so they return
 * GlideRequestBuilder, which keeps a call chain typed to this class from start to finish. Most
 * overrides call the base method and cast the result. The cast holds because the base returns this
 * builder, or a copy of it, and so the result already has this runtime type. GlideRequestManager
 * creates instances through the four-argument constructor. getDownloadOnlyRequest uses the
 * two-argument constructor to point the current request at File.
 */
package app.glide.ext;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;
import java.net.URL;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder whose chained calls keep returning this type.
 */
public class GlideRequestBuilder extends RequestBuilder implements Cloneable {

    /**
     * Builds on an existing builder but re-targets it to resourceClass; getDownloadOnlyRequest
     * passes this builder here to get a File request.
     */
    public GlideRequestBuilder(Class resourceClass, RequestBuilder other) {
        super(resourceClass, other);
    }

    /**
     * Called from GlideRequestManager.as, which passes itself as requestManager, so requests built
     * here belong to that manager.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    /**
     * Appends to the listeners already registered, whereas listener below replaces them.
     */
    @Override
    public GlideRequestBuilder addListener(RequestListener requestListener) {
        return (GlideRequestBuilder) super.addListener(requestListener);
    }

    @Override
    public GlideRequestBuilder centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public GlideRequestBuilder centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    public GlideRequestBuilder circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    @Override
    public GlideRequestBuilder decode(Class<?> resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public GlideRequestBuilder disallowHardwareConfig() {
        return (GlideRequestBuilder) super.disallowHardwareConfig();
    }

    @Override
    public GlideRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestBuilder dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    @Override
    public GlideRequestBuilder dontTransform() {
        return (GlideRequestBuilder) super.dontTransform();
    }

    /**
     * The strategy decides how a source larger than the target is scaled down while decoding.
     */
    @Override
    public GlideRequestBuilder downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    @Override
    public GlideRequestBuilder encodeFormat(Bitmap.CompressFormat format) {
        return (GlideRequestBuilder) super.encodeFormat(format);
    }

    /**
     * Used together with encodeFormat when a bitmap is encoded; Bitmap.compress takes 0 to 100 and
     * ignores the quality for lossless PNG.
     */
    @Override
    public GlideRequestBuilder encodeQuality(int quality) {
        return (GlideRequestBuilder) super.encodeQuality(quality);
    }

    @Override
    public GlideRequestBuilder fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    @Override
    public GlideRequestBuilder format(DecodeFormat format) {
        return (GlideRequestBuilder) super.format(format);
    }

    /**
     * The time is in microseconds, so 1_500_000 selects the video frame at 1.5 seconds.
     */
    @Override
    public GlideRequestBuilder frame(long frameTimeMicros) {
        return (GlideRequestBuilder) super.frame(frameTimeMicros);
    }

    // Builds a File request carrying the download-only options.
    @Override
    public GlideRequestBuilder getDownloadOnlyRequest() {
        // No cast is needed here, because apply on the new builder is already narrowed to this
        // type.
        return new GlideRequestBuilder(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Replaces every listener added earlier, so calling it after addListener drops those
     * listeners.
     */
    @Override
    public GlideRequestBuilder listener(RequestListener requestListener) {
        return (GlideRequestBuilder) super.listener(requestListener);
    }

    /**
     * With true, a resource found in neither the memory cache nor the disk cache makes the request
     * fail instead of fetching from the source.
     */
    @Override
    public GlideRequestBuilder onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequestBuilder) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    public GlideRequestBuilder optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public GlideRequestBuilder optionalCircleCrop() {
        return (GlideRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public GlideRequestBuilder optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public GlideRequestBuilder priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public <Y> GlideRequestBuilder set(Option option, Y value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public GlideRequestBuilder signature(Key signature) {
        return (GlideRequestBuilder) super.signature(signature);
    }

    /**
     * The base accepts values from 0 to 1 and scales the target size, so 0.5 on a 200x100 view
     * loads a 100x50 image.
     */
    @Override
    public GlideRequestBuilder sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestBuilder) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public GlideRequestBuilder theme(Resources.Theme theme) {
        return (GlideRequestBuilder) super.theme(theme);
    }

    /**
     * The timeout is in milliseconds and applies to fetching the model over HTTP.
     */
    @Override
    public GlideRequestBuilder timeout(int timeout) {
        return (GlideRequestBuilder) super.timeout(timeout);
    }

    @Override
    @Deprecated
    public GlideRequestBuilder transforms(Transformation... transformations) {
        // Kept deprecated to match the base; transform(Transformation...) further down takes the
        // same arguments.
        return (GlideRequestBuilder) super.transforms(transformations);
    }

    @Override
    public GlideRequestBuilder transition(TransitionOptions transitionOptions) {
        return (GlideRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    public GlideRequestBuilder useAnimationPool(boolean useAnimationPool) {
        return (GlideRequestBuilder) super.useAnimationPool(useAnimationPool);
    }

    @Override
    public GlideRequestBuilder useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceExecutorPool) {
        return (GlideRequestBuilder) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceExecutorPool);
    }

    /**
     * Merges the given options into this builder; getDownloadOnlyRequest relies on this method to
     * add the download-only options.
     */
    @Override
    public GlideRequestBuilder apply(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    @Override
    public GlideRequestBuilder fallback(Drawable drawable) {
        return (GlideRequestBuilder) super.fallback(drawable);
    }

    @Override
    public GlideRequestBuilder optionalTransform(Transformation transformations) {
        return (GlideRequestBuilder) super.optionalTransform(transformations);
    }

    /**
     * Width and height in pixels, used in place of the size measured from the target view.
     */
    @Override
    public GlideRequestBuilder override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public GlideRequestBuilder placeholder(Drawable drawable) {
        return (GlideRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public GlideRequestBuilder clone() {
        // The copy comes from Object.clone, so its runtime class is still GlideRequestBuilder and
        // the cast holds; later option calls on the copy leave this builder unchanged.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder error(Drawable drawable) {
        return (GlideRequestBuilder) super.error(drawable);
    }

    @Override
    public GlideRequestBuilder fallback(int resourceId) {
        return (GlideRequestBuilder) super.fallback(resourceId);
    }

    @Override
    public <Y> GlideRequestBuilder optionalTransform(Class<Y> resourceClass, Transformation transformation) {
        return (GlideRequestBuilder) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * Sets a square size, so override(300) is the same as override(300, 300).
     */
    @Override
    public GlideRequestBuilder override(int size) {
        return (GlideRequestBuilder) super.override(size);
    }

    @Override
    public GlideRequestBuilder placeholder(int resourceId) {
        return (GlideRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public GlideRequestBuilder thumbnail(RequestBuilder thumbnailRequest) {
        return (GlideRequestBuilder) super.thumbnail(thumbnailRequest);
    }

    @Override
    public GlideRequestBuilder transform(Transformation transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder error(int resourceId) {
        return (GlideRequestBuilder) super.error(resourceId);
    }

    @Override
    @SafeVarargs
    public final GlideRequestBuilder thumbnail(RequestBuilder... requests) {
        return (GlideRequestBuilder) super.thumbnail(requests);
    }

    @Override
    public GlideRequestBuilder transform(Transformation... transformations) {
        return (GlideRequestBuilder) super.transform(transformations);
    }

    /**
     * Starts the given request when this one fails, instead of showing a fixed error drawable.
     */
    @Override
    public GlideRequestBuilder error(RequestBuilder request) {
        return (GlideRequestBuilder) super.error(request);
    }

    @Override
    public GlideRequestBuilder thumbnail(float sizeMultiplier) {
        // Loads the same model at this fraction of the target size first; 0.1 on a 500x500 target
        // shows a 50x50 preview until the full image arrives.
        return (GlideRequestBuilder) super.thumbnail(sizeMultiplier);
    }

    @Override
    public <Y> GlideRequestBuilder transform(Class<Y> resourceClass, Transformation transformation) {
        return (GlideRequestBuilder) super.transform(resourceClass, transformation);
    }

    @Override
    public GlideRequestBuilder load(Object model) {
        // The load overloads differ only in the model type they pass to the base; each returns the
        // builder with its model set.
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public GlideRequestBuilder load(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    @Override
    public GlideRequestBuilder load(Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    @Override
    public GlideRequestBuilder load(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    @Deprecated
    public GlideRequestBuilder load(URL url) {
        return (GlideRequestBuilder) super.load(url);
    }

    @Override
    public GlideRequestBuilder load(Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    public GlideRequestBuilder load(File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    @Override
    public GlideRequestBuilder load(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder load(byte[] model) {
        // For byte arrays the base also turns off disk caching and memory caching, unless options
        // set earlier already chose them.
        return (GlideRequestBuilder) super.load(model);
    }
}
