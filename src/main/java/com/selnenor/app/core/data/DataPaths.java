/*
 * Builds file paths inside an app-private directory: getDataDir returns that directory's absolute
 * path with a trailing slash, or an empty string if anything throws, and getGlobalSingleDBName
 * appends the prefixed database file name to it.
 */
package com.selnenor.app.core.data;

import app.context.AppGlobals;

public class DataPaths {
    public  final String keyPrefix = "data_";

    public final  String dirName = "phemexdata";

    public DataPaths(){

    }

    public String getDataDir(){
        try {
            String dirPath = AppGlobals.getAppContext().getDir(dirName, 0).getAbsolutePath();
            dirPath = dirPath.endsWith("/") ? dirPath : dirPath + "/";
            return dirPath;
        } catch (Exception ex) {
            return "";
        }
    }

    public String getGlobalSingleDBName(){
        return getDataDir() + keyPrefix + "global2.db";
    }

}
