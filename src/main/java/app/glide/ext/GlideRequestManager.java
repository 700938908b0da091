/*
 * Makes a Glide RequestManager hand out GlideRequestBuilder instances and keep its stored options
 * as GlideRequestOptions. The as override is where builders are created. The base starters
 * asBitmap, asDrawable, asFile, asGif, downloadOnly and load build their requests through as, and
 * that is why their results can be cast here. Methods that return the manager narrow the return
 * type so option calls can be chained on it.
 */
package app.glide.ext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.net.URL;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.Lifecycle;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, RequestManagerTreeNode treeNode, Lifecycle lifecycle, Context context) {
        super(glide, treeNode, lifecycle, context);
    }

    // Options that are not GlideRequestOptions get wrapped in one first.
    @Override
    public void setRequestOptions(RequestOptions options) {
        // An instance that is already of this type goes to the base unchanged; any other options
        // object has its settings applied onto a new empty instance, so the base always receives
        // GlideRequestOptions.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }

    /**
     * Adds a listener that runs for each request this manager starts, in addition to any listeners
     * set on a single request.
     */
    @Override
    public GlideRequestManager addDefaultRequestListener(RequestListener requestListener) {
        return (GlideRequestManager) super.addDefaultRequestListener(requestListener);
    }

    @Override
    public synchronized GlideRequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
        // Merges requestOptions into the current defaults; setDefaultRequestOptions further down
        // replaces the defaults instead.
        return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public <ResourceType> GlideRequestBuilder as(Class<ResourceType> resourceClass) {
        // Builds the object directly rather than calling super; without this override the casts in
        // asBitmap, load and the others would throw ClassCastException.
        return new GlideRequestBuilder(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder asFile() {
        return (GlideRequestBuilder) super.asFile();
    }

    @Override
    public GlideRequestBuilder asGif() {
        return (GlideRequestBuilder) super.asGif();
    }

    @Override
    public GlideRequestBuilder download(Object model) {
        // The base starts from downloadOnly, so the result loads model into a File.
        return (GlideRequestBuilder) super.download(model);
    }

    @Override
    public GlideRequestBuilder downloadOnly() {
        return (GlideRequestBuilder) super.downloadOnly();
    }

    @Override
    public synchronized GlideRequestManager setDefaultRequestOptions(RequestOptions requestOptions) {
        // Replaces the defaults wholesale, discarding whatever applyDefaultRequestOptions merged
        // earlier.
        return (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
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
    public GlideRequestBuilder load(String url) {
        return (GlideRequestBuilder) super.load(url);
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
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public GlideRequestBuilder load(Object model) {
        // Model types with no dedicated overload arrive here and are resolved by the registered
        // model loaders when the request runs.
        return (GlideRequestBuilder) super.load(model);
    }
}
