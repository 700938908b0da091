/*
 * Connects photo picking, camera capture and optional cropping to a PictureCallback for a
 * FragmentActivity. register or registerWithCrop must run in the activity's onCreate, because the
 * ActivityResult API requires launchers to be registered before the activity starts. The launchers
 * and the callbacks are kept in four static WeakHashMaps keyed by activity. The selectPicture
 * overloads fetch the pick launcher and store the callback, and the registered lambdas look that
 * callback up again when a result arrives. Camera capture goes through PictureSelector and can
 * pass the captured file to a CropCallback; the crop result comes back through the crop launcher.
 * unRegister clears all four maps for the activity.
 */
package picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;

import com.selnenor.android.runtime.log.SelnenorLog;

import app.events.CropUtils;
import com.luck.picture.lib.config.SelectMimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.WeakHashMap;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public class PictureHelper {

    public static final boolean   DEBUG               = SelnenorLog.isDebug();
    /**
     * Pick launchers created by register or registerWithCrop; selectPicture reads them and does
     * nothing when none is present.
     */
    public final static WeakHashMap pickLaunchers   =
            new WeakHashMap(1);
    /**
     * Holds the most recent PictureCallback per activity; every open call overwrites it, and the
     * result lambdas read it only when a result arrives.
     */
    public final static WeakHashMap pickCallbacks   =
            new WeakHashMap(1);
    /**
     * Written only when a non-null CropCallback is passed. An earlier entry therefore stays in
     * place until unRegister runs or a new non-null CropCallback replaces it.
     */
    public final static WeakHashMap cropCallbacks   =
            new WeakHashMap(1);
    /**
     * Only registerWithCrop fills this map, so cropping can happen only on activities registered
     * that way.
     */
    public final static WeakHashMap cropLaunchers   =
            new WeakHashMap(1);

    public static WeakHashMap getCropCallbacks() {
        return cropCallbacks;
    }

    public static WeakHashMap getCropLaunchers() {
        return cropLaunchers;
    }

    /**
     * Captures one image with the PictureSelector camera and always delivers it uncropped; the
     * CropCallback is only stored for later crop-enabled flows. A null activity, or one that is
     * not a FragmentActivity, fails the instanceof check and nothing happens.
     */
    public static void openCameraForImage(Activity activity, CropCallback cropCallback, PictureCallback callback) {


        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            pickCallbacks.put(fragmentActivity, callback);
            if (null != cropCallback)
                cropCallbacks.put(fragmentActivity, cropCallback);
            PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // A null or empty result list is reported as a cancellation; when
                            // several items arrive, only the first is used.
                            if (result == null || result.size() == 0) {
                                callback.onCancel();
                                return;
                            }
                            LocalMedia localMedia = result.get(0);
                            callback.onResult(PickResult.create(localMedia));
                        }

                        @Override
                        public void onCancel() {
                            callback.onCancel();
                        }
                    });

        }

    }

    /**
     * 使用方法：
     * <p>
     * 这个就是图片选取注册,必须在所在的activity或者fragment的onCreate()就注册好,要对应 unRegister()方法;
     * <p>
     * 因为会生成一些全局缓存，要避免内存泄漏，所以要在activity或者fragment的destroy()调用 unRegister()取消注册
     */
    public static void register(FragmentActivity activity) {
        // A null activity is skipped silently; selectPicture later finds no launcher and also does
        // nothing.
        if (null == activity) return;

        //注册选取图片回调
        ActivityResultLauncher pickImageLauncher =
                activity.registerForActivityResult(new ActivityResultContracts
                        .PickVisualMedia(), uri -> {
                    //获取回调接口
                    PictureCallback pictureCallback = (PictureCallback) pickCallbacks.get(activity);
                    // The callback is looked up when the result arrives, so it is whichever one
                    // was stored last for this activity; with none stored, the result is dropped.
                    if (pictureCallback != null) {
                        // The PickVisualMedia contract delivers a null uri when the user closes
                        // the picker without choosing.
                        if (uri != null) {
                            PickResult pickResult = new PickResult();
                            pickResult.uri = uri;
                            // The content uri is copied into a cache file so callers get a file
                            // path; if the copy fails, path falls back to uri.getPath().
                            pickResult.path = copyToLocalFile(activity, uri);
                            // No crop or compression happens on this route, so the final path
                            // equals the copied path.
                            pickResult.selectResultPath = pickResult.path;
                            pictureCallback.onResult(pickResult);
                        } else {
                            pictureCallback.onCancel();
                        }
                    }
                });
        pickLaunchers.put(activity, pickImageLauncher);
    }

    /**
     * 使用方法：
     * <p>
     * 这个就是图片选取注册,必须在所在的activity或者fragment的onCreate()就注册好,要对应 unRegister()方法;
     * <p>
     * 因为会生成一些全局缓存，要避免内存泄漏，所以要在activity或者fragment的destroy()调用 unRegister()取消注册
     */
    public static void registerWithCrop(FragmentActivity activity) {
        // As in register, a null activity registers nothing.
        if (null == activity) return;

        //注册选取图片回调
        ActivityResultLauncher pickImageLauncher =
                activity.registerForActivityResult(new ActivityResultContracts
                        .PickVisualMedia(), uri -> {
                    //获取回调接口
                    PictureCallback pictureCallback = (PictureCallback) pickCallbacks.get(activity);
                    if (pictureCallback != null) {
                        if (uri != null) {
                            //是否需要剪切
                            ActivityResultLauncher cropLaunch = (ActivityResultLauncher) cropLaunchers.get(activity);
                            CropCallback          crop        = (CropCallback) cropCallbacks.get(activity);
                            // Cropping starts only when both the crop launcher registered further
                            // down this method and a CropCallback stored by an earlier open call
                            // exist; otherwise the pick is delivered uncropped, as in register.
                            if (null != cropLaunch && null != crop) {
                                // The crop target is a CROP_-prefixed name from DateUtils with
                                // .jpg, placed in getFilesDir.
                                String                 distCropFile = DateUtils.getCreateFileName("CROP_") + ".jpg";
                                //这个file是应用私有文件目录
                                File      cacheDir          = activity.getApplicationContext().getFilesDir();
                                // The picked content uri is passed as the crop source without
                                // copying, and existingPaths is null. The CropCallback must launch
                                // through cropLaunch so the result reaches the lambda below.
                                crop.onStartCrop(activity, uri,
                                        Uri.fromFile(new File(cacheDir,
                                                distCropFile)), null, cropLaunch);
                            } else {
                                PickResult pickResult = new PickResult();
                                pickResult.uri = uri;
                                pickResult.path = copyToLocalFile(activity, uri);
                                pickResult.selectResultPath = pickResult.path;
                                pictureCallback.onResult(pickResult);
                            }

                        } else {
                            pictureCallback.onCancel();
                        }
                    }
                });
        pickLaunchers.put(activity, pickImageLauncher);

        //支持裁剪：注册剪切回调
        ActivityResultLauncher cropLauncher =
                activity.registerForActivityResult(new ActivityResultContracts
                        .StartActivityForResult(), result -> {
                    //获取回调接口
                    PictureCallback pictureCallback = (PictureCallback) pickCallbacks.get(activity);
                    // Without a stored PictureCallback the crop result is ignored.
                    if (pictureCallback == null) {
                        return;
                    }

                    // Any result code other than RESULT_OK, such as the user backing out of the
                    // crop screen, is reported as onCancel.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data      = result.getData();
                        Uri    resultUri = null;
                        if (data != null) {
                            // CropUtils.getOutput reads the cropped file uri from the result
                            // intent; path and selectResultPath both take that uri's path, with no
                            // copy.
                            resultUri = CropUtils.getOutput(data);
                            PickResult pickResult = new PickResult();
                            pickResult.uri = resultUri;
                            pickResult.path = resultUri.getPath();
                            pickResult.selectResultPath = resultUri.getPath();
                            pictureCallback.onResult(pickResult);
                        } else {
                            pictureCallback.onCancel();
                        }
                    } else {
                        pictureCallback.onCancel();
                    }

                });
        cropLaunchers.put(activity, cropLauncher);

    }

    /**
     * 打开相册选取图片
     */
    public static void selectPicture(Activity activity, PictureCallback callback) {
        // Passing no CropCallback leaves any CropCallback stored earlier in place, so
        // registerWithCrop activities may still crop.
        selectPicture(activity, null, callback);
    }

    /**
     * Works like openCameraForImage, but returns early on a null activity or callback. When a
     * CropCallback is given, the captured image goes through the crop launcher, which exists only
     * after registerWithCrop.
     */
    public static void takePictureFromCamera(Activity activity, CropCallback cropCallback, PictureCallback callback) {
        if (null == activity) {
            return;
        }
        if (null == callback) {
            return;
        }

        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            // The callback is stored before launching so that registerWithCrop's crop lambda can
            // deliver the cropped result to it.
            pickCallbacks.put(fragmentActivity, callback);
            if (null != cropCallback)
                cropCallbacks.put(fragmentActivity, cropCallback);
            PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result == null || result.size() == 0) {
                                callback.onCancel();
                                return;
                            }

                            LocalMedia localMedia = result.get(0);
                            PickResult pickResult = PickResult.create(localMedia);
                            // Whether to crop depends on this call's cropCallback argument. When
                            // it is non-null, the map lookup below returns the CropCallback that
                            // was just put.
                            if (cropCallback == null) {
                                callback.onResult(pickResult);
                                return;
                            }
                            //是否需要剪切
                            ActivityResultLauncher cropLaunch = (ActivityResultLauncher) getCropLaunchers().get(activity);
                            CropCallback          crop        = (CropCallback) getCropCallbacks().get(activity);
                            // If registerWithCrop was never called, no crop launcher exists and
                            // the uncropped result is delivered instead.
                            if (null != cropLaunch && null != crop) {
                                String                 distCropFile = DateUtils.getCreateFileName("CROP_") + ".jpg";
                                //这个file是应用私有文件目录
                                File cacheDir = activity.getApplicationContext().getFilesDir();
                                // The crop source is built from pickResult.path, the selector's
                                // real path, not from selectResultPath, so cropping starts from
                                // the uncompressed image.
                                File cameraFile = new File(pickResult.path);
                                crop.onStartCrop(activity,
                                        Uri.fromFile(cameraFile),
                                        Uri.fromFile(new File(cacheDir,
                                                distCropFile)), null, cropLaunch);
                            } else {
                                callback.onResult(pickResult);
                            }
                        }

                        @Override
                        public void onCancel() {
                            callback.onCancel();
                        }
                    });

        }

    }


    /**
     * Copies the content behind a picker uri into the app cache and returns the local file path,
     * or the uri's own path if it cannot be read.
     */
    private static String copyToLocalFile(Activity activity, Uri uri) {
        // The extension comes from the resolver's MIME type, e.g. image/png gives .png; when the
        // map yields no extension, .jpg is used.
        String ext = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(activity.getContentResolver().getType(uri));
        File dest = new File(activity.getApplicationContext().getCacheDir(),
                DateUtils.getCreateFileName("PICK_") + (ext == null ? ".jpg" : "." + ext));
        // Try-with-resources closes both streams; the destination file is opened before the input
        // is checked.
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(dest)) {
            // openInputStream may return null, and that case is handled as an I/O failure.
            if (in == null) throw new IOException("no input stream");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return dest.getAbsolutePath();
        } catch (IOException e) {
            // The partly written file is deleted before falling back to the uri's own path.
            dest.delete();
            return uri.getPath();
        }
    }

    /**
     * 取消注册，防止泄漏
     */
    public static void unRegister(FragmentActivity activity) {
        // Only the map entries are dropped; removal order does not matter because each map is
        // independent.
        pickLaunchers.remove(activity);
        cropLaunchers.remove(activity);
        cropCallbacks.remove(activity);
        pickCallbacks.remove(activity);
    }

    /**
     * 打开相册选取图片
     */
    public static void selectPicture(Activity activity, CropCallback cropCallback, PictureCallback callback) {
        // Launches the system photo picker limited to images. A null activity or callback, a
        // non-FragmentActivity, or an activity with no registered pick launcher all return without
        // doing anything.
        if (null == activity) {
            return;
        }
        if (null == callback) {
            return;
        }

        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            ActivityResultLauncher launcher =
                    (ActivityResultLauncher) pickLaunchers.get(fragmentActivity);
            if (launcher == null) {
                return;
            }
            // The callbacks are stored only after the launcher check, so a failed call leaves no
            // entries behind.
            pickCallbacks.put(fragmentActivity, callback);
            if (null != cropCallback)
                cropCallbacks.put(fragmentActivity, cropCallback);
            // The result goes to the lambda that register or registerWithCrop attached to this
            // launcher.
            launcher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia
                            .ImageOnly.INSTANCE)
                    .build());
        }

    }
}
