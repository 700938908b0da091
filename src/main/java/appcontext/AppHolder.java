/*
 * Holds one process-wide AppProvider and forwards both of its lookups to it. Each lookup returns
 * null until setApp has installed a provider.
 */
package appcontext;

import android.content.Context;

import com.luck.picture.lib.engine.PictureSelectorEngine;

public class AppHolder implements AppProvider
{
    public static AppHolder instance=null;
    /**
     * Creates the shared instance lazily and checks again inside the class lock, so concurrent
     * first calls build only one instance.
     */
    public static AppHolder getInstance() {
        if(instance==null) {
            synchronized (AppHolder.class) {
                if(instance==null) {
                    instance=new AppHolder();
                }
            }
        }
        return instance;
    }


    public AppProvider app;
    public AppProvider getApp() {
        return app;
    }
    public void setApp(AppProvider app) {
        this.app = app;
    }


    @Override
    public Context getAppContext() {
        if(app==null) return null;
        return app.getAppContext();
    }
    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        if(app==null) return null;
        return app.getPictureSelectorEngine();
    }
}
