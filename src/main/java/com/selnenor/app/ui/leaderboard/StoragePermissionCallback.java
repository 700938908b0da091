/*
 * Permission result handler for ShowPhotoActivity. When storage access is granted, it saves the
 * image on the currently visible page through ImageSaver; when access is denied, it shows a
 * permission alert.
 */
package com.selnenor.app.ui.leaderboard;

import app.file.PermissionListener;

import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.ImageSaver;

import app.log.Toast2;

import java.util.List;

public class StoragePermissionCallback implements PermissionListener {
    private final ShowPhotoActivity host;

    public StoragePermissionCallback(ShowPhotoActivity hostActivity) {
        this.host = hostActivity;
    }

    @Override
    public void onGranted() {

        try{

            int currentItem = host.pager.getCurrentItem();

            // The bounds check keeps the array access in range. Any exception thrown while saving
            // is caught and reported as a toast.
            if (currentItem <= host.images.length - 1){
                ImageSaver.downloadImg(host, host.images[currentItem]);
            }
        } catch (Exception e){
            Toast2.success("save error");
        }



    }

    @Override
    public void onDenied(List<String> deniedPermissions, boolean neverAskAgain) {
        // The same alert is shown whether or not neverAskAgain is set.
        DialogUtils.showPermissionAlertDialog(host);
    }
}
