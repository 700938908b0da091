/*
 * Typed counterpart of Glide's RequestOptions: every builder override calls the base method and
 * casts the result back, so a chain stays GlideRequestOptions from start to end, and static
 * factories give one-call starting points. The six argument-free presets (fit center, center
 * inside, center crop, circle crop, no transformation, no animation) are built on first use,
 * auto-cloned and cached in static fields. Factories that take arguments build a new instance on
 * every call because their result depends on the argument.
 */
package app.glide.ext;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Cached presets, each null until its factory's first call and then reused for the life of the
     * process.
     */
    public static GlideRequestOptions fitCenterOptions = null;
    public static GlideRequestOptions centerInsideOptions = null;
    public static GlideRequestOptions centerCropOptions = null;
    public static GlideRequestOptions circleCropOptions = null;
    public static GlideRequestOptions noTransformationOptions = null;
    public static GlideRequestOptions noAnimationOptions = null;

    /**
     * Fresh options carrying only the given transformation; unlike the presets it is not cached,
     * so callers may keep changing it.
     */
    public static GlideRequestOptions bitmapTransform(Transformation transformation) {
        return new GlideRequestOptions().transform(transformation);
    }

    /**
     * Merges another options object into this one with the base merge rules, keeping the subclass
     * type for further chaining.
     */
    @Override
    public GlideRequestOptions apply(BaseRequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    /**
     * Turns on auto-clone and locks this object, so any later builder call acts on a copy; the
     * cached presets depend on this to be shared.
     */
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    /**
     * Each override here changes only the declared return type; the cast holds because the base
     * builder returns this object or, once auto-clone is on, a copy of the same class.
     */
    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    /**
     * Narrows the decoded resource class for requests built from these options.
     */
    @Override
    public GlideRequestOptions decode(Class<?> cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    @Override
    public GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    /**
     * Selects which data the disk cache keeps for this request.
     */
    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    /**
     * Sets how the source is scaled down before decoding; the crop presets set their own strategy
     * through the base class.
     */
    @Override
    public GlideRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions encodeFormat(Bitmap.CompressFormat compressFormat) {
        return (GlideRequestOptions) super.encodeFormat(compressFormat);
    }

    /**
     * Quality for re-encoding bitmaps into the cache, passed to the base unchanged.
     */
    @Override
    public GlideRequestOptions encodeQuality(int i) {
        return (GlideRequestOptions) super.encodeQuality(i);
    }

    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    public GlideRequestOptions format(DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    /**
     * Chooses the video frame time to decode; the value is forwarded as given.
     */
    @Override
    public GlideRequestOptions frame(long j) {
        return (GlideRequestOptions) super.frame(j);
    }

    /**
     * Freezes these options: after this the base class rejects direct changes unless auto-clone is
     * enabled.
     */
    @Override
    public GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean z) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(z);
    }

    /**
     * The optional variants apply their crop only to resource types the base class can transform
     * instead of failing for other types.
     */
    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    /**
     * Stores an arbitrary Glide option value; the type parameter ties the value to the option's
     * type at the call site.
     */
    @Override
    public <Y> GlideRequestOptions set(Option option, Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float f) {
        return (GlideRequestOptions) super.sizeMultiplier(f);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean z) {
        return (GlideRequestOptions) super.skipMemoryCache(z);
    }

    @Override
    public GlideRequestOptions theme(Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @Override
    public GlideRequestOptions timeout(int i) {
        return (GlideRequestOptions) super.timeout(i);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean z) {
        return (GlideRequestOptions) super.useAnimationPool(z);
    }

    @Override
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean z) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(z);
    }

    /**
     * Returns a copy that can be changed without affecting this object, which is the way to derive
     * new options from a cached preset.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions error(Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    @Override
    public GlideRequestOptions fallback(Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }

    @Override
    public GlideRequestOptions optionalTransform(Transformation transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    /**
     * Fixed target size in pixels, width then height, overriding the view's measured size.
     */
    @Override
    public GlideRequestOptions override(int i, int i2) {
        return (GlideRequestOptions) super.override(i, i2);
    }

    @Override
    public GlideRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    /**
     * First call creates and caches the preset; every later call returns that same auto-cloned
     * object.
     */
    public static GlideRequestOptions centerCropTransform() {
        if (centerCropOptions == null) {
            centerCropOptions = new GlideRequestOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    public static GlideRequestOptions centerInsideTransform() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new GlideRequestOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    public static GlideRequestOptions circleCropTransform() {
        if (circleCropOptions == null) {
            circleCropOptions = new GlideRequestOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    /**
     * From here the argument-taking factories each start from a new instance and apply one
     * setting, so repeated calls never share state.
     */
    public static GlideRequestOptions decodeTypeOf(Class<?> cls) {
        return new GlideRequestOptions().decode(cls);
    }

    public static GlideRequestOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
        return new GlideRequestOptions().diskCacheStrategy(strategy);
    }

    public static GlideRequestOptions downsampleOf(DownsampleStrategy downsampleStrategy) {
        return new GlideRequestOptions().downsample(downsampleStrategy);
    }

    public static GlideRequestOptions encodeFormatOf(Bitmap.CompressFormat compressFormat) {
        return new GlideRequestOptions().encodeFormat(compressFormat);
    }

    public static GlideRequestOptions encodeQualityOf(int i) {
        return new GlideRequestOptions().encodeQuality(i);
    }

    /**
     * Drawable overload; errorOf(int) below takes a resource id instead.
     */
    public static GlideRequestOptions errorOf(Drawable drawable) {
        return new GlideRequestOptions().error(drawable);
    }

    public static GlideRequestOptions fitCenterTransform() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new GlideRequestOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    public static GlideRequestOptions formatOf(DecodeFormat decodeFormat) {
        return new GlideRequestOptions().format(decodeFormat);
    }

    public static GlideRequestOptions frameOf(long j) {
        return new GlideRequestOptions().frame(j);
    }

    /**
     * Preset that turns off the load animation, cached like the crop presets.
     */
    public static GlideRequestOptions noAnimation() {
        if (noAnimationOptions == null) {
            noAnimationOptions = new GlideRequestOptions().dontAnimate().autoClone();
        }
        return noAnimationOptions;
    }

    /**
     * Preset that removes any transformation, cached like the other presets.
     */
    public static GlideRequestOptions noTransformation() {
        if (noTransformationOptions == null) {
            noTransformationOptions = new GlideRequestOptions().dontTransform().autoClone();
        }
        return noTransformationOptions;
    }

    /**
     * Generic factory for any Option, forwarding the value through set.
     */
    public static <T> GlideRequestOptions option(Option option, T t) {
        return new GlideRequestOptions().set(option, t);
    }

    public static GlideRequestOptions overrideOf(int i, int i2) {
        return new GlideRequestOptions().override(i, i2);
    }

    public static GlideRequestOptions placeholderOf(Drawable drawable) {
        return new GlideRequestOptions().placeholder(drawable);
    }

    public static GlideRequestOptions priorityOf(Priority priority) {
        return new GlideRequestOptions().priority(priority);
    }

    public static GlideRequestOptions signatureOf(Key key) {
        return new GlideRequestOptions().signature(key);
    }

    public static GlideRequestOptions sizeMultiplierOf(float f) {
        return new GlideRequestOptions().sizeMultiplier(f);
    }

    public static GlideRequestOptions skipMemoryCacheOf(boolean z) {
        return new GlideRequestOptions().skipMemoryCache(z);
    }

    public static GlideRequestOptions timeoutOf(int i) {
        return new GlideRequestOptions().timeout(i);
    }

    /**
     * Resource-id overloads of the error, override and placeholder factories; overrideOf(int) uses
     * one value for both width and height.
     */
    public static GlideRequestOptions errorOf(int i) {
        return new GlideRequestOptions().error(i);
    }

    public static GlideRequestOptions overrideOf(int i) {
        return new GlideRequestOptions().override(i);
    }

    public static GlideRequestOptions placeholderOf(int i) {
        return new GlideRequestOptions().placeholder(i);
    }

    /**
     * Resource-id forms of the error and fallback builders, alongside the Drawable forms above.
     */
    @Override
    public GlideRequestOptions error(int i) {
        return (GlideRequestOptions) super.error(i);
    }

    @Override
    public GlideRequestOptions fallback(int i) {
        return (GlideRequestOptions) super.fallback(i);
    }

    /**
     * Applies the transformation only to resources of the given class, skipping other classes
     * instead of failing.
     */
    @Override
    public <Y> GlideRequestOptions optionalTransform(Class<Y> cls, Transformation transformation) {
        return (GlideRequestOptions) super.optionalTransform(cls, transformation);
    }

    @Override
    public GlideRequestOptions override(int i) {
        return (GlideRequestOptions) super.override(i);
    }

    @Override
    public GlideRequestOptions placeholder(int i) {
        return (GlideRequestOptions) super.placeholder(i);
    }

    @Override
    public GlideRequestOptions transform(Transformation transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    /**
     * Deprecated plural form, forwarded unchanged to the base method; the varargs overload below
     * is the current entry point.
     */
    @Override
    @Deprecated
    @SafeVarargs
    public final GlideRequestOptions transforms(Transformation... transformations) {
        return (GlideRequestOptions) super.transforms(transformations);
    }

    /**
     * Applies several transformations to the same resource, in the order given.
     */
    @Override
    @SafeVarargs
    public final GlideRequestOptions transform(Transformation... transformations) {
        return (GlideRequestOptions) super.transform(transformations);
    }

    /**
     * Registers a transformation for one resource class, replacing any earlier one for that class
     * through the base method.
     */
    @Override
    public <Y> GlideRequestOptions transform(Class<Y> cls, Transformation transformation) {
        return (GlideRequestOptions) super.transform(cls, transformation);
    }
}
