/*
 * Declares the two lookups shared code needs: app Context and picture selector engine.
 */
package appcontext;

import android.content.Context;

import com.luck.picture.lib.engine.PictureSelectorEngine;

public interface AppProvider {
    Context getAppContext();
    PictureSelectorEngine getPictureSelectorEngine();
}
