/*
 * Lets a user pick an avatar or background image: a preset from a server list, a camera photo, or
 * a gallery picture. Camera and gallery images are cropped first and then uploaded.
 * selectAvatarAndUpload fills the avatars cache while it is empty, then showAvatarDialog opens
 * HeadChooseDialog. A preset choice goes straight to the callback as its URL. A camera or gallery
 * choice launches SelnenorCropActivity at a size chosen by type, and the cropped file passes
 * through uploadPickedAvatar to uploadAvatar for a multipart post. The passed activity's loading
 * dialog is shown and hidden around each network step.
 */
package com.selnenor.app.manager.user;

import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.JsonUtil;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ImageUtil;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.settings.crop.SelnenorCropActivity;
import app.dialog.HeadChooseDialog;
import app.url.ApiUrls;
import picker.PictureCallback;
import picker.PictureHelper;
import picker.PickResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AvatarManager {
    /**
     * Image types; the two _BG values select the wide crop box and are mapped back to their base
     * type before upload.
     */
    public static final String TYPE_IMG_USER_PERSON = "user";
    public static final String TYPE_IMG_USER_GROUP = "group";
    public static final String TYPE_IMG_USER_GROUP_BG = "group_bg";
    public static final String TYPE_IMG_USER_PERSON_BG = "user_bg";

    /**
     * Stays unset until a fetch succeeds; selectAvatarAndUpload fetches again whenever
     * CollectionUtils.isEmpty reports it empty. Because the manager is shared, so is this cache.
     */
    public List avatars;

    public AvatarManager() {

    }

    public static AvatarManager getInstance() {
        // Holder's static field is built when Holder is first initialized, which happens on the
        // first call here. The public constructor can still create separate instances, each with
        // its own avatars cache.
        return Holder._holder;
    }

    public static abstract class Holder {
        public static AvatarManager _holder = new AvatarManager();
    }

    public void getAvatars(final ResultCallback callback) {
        // Reads the "rows" array of the response as strings. A missing array or malformed JSON
        // gives an empty list rather than an error. The callback may be null.
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/users/avatars"), new CommonResponseCallback<List<String>>() {

            @Override
            public List<String> parseResponse(String response) {
                List<String> imgs = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray jsonArray = obj.optJSONArray("rows");
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            imgs.add(jsonArray.optString(i));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return imgs;
            }

            @Override
            public void onSuccess(List<String> list, int code) {
                if (null != callback) callback.onSuccess(list);
            }

            @Override
            public void onError(SelnenorException e) {
                if (null != callback) callback.onError(e);
            }
        });
    }

    public void selectAvatarAndUpload(BaseActivity mActivity, String type, ResultCallback callback) {
        // Without a cached list, the dialog opens only after the fetch returns, whether it
        // succeeded or failed.
        if (CollectionUtils.isEmpty(avatars)) {
            mActivity.showLoadingDialog();
            getAvatars(new ResultCallback<List<String>>() {
                @Override
                public void onError(SelnenorException e) {
                    mActivity.cancelLoadingDialog();
                    // A fetch error is not passed to callback; the dialog opens with whatever
                    // avatars already held.
                    showAvatarDialog(mActivity, type, callback);
                }

                @Override
                public void onSuccess(List<String> data) {
                    mActivity.cancelLoadingDialog();
                    // An empty successful result is cached too, so the next call fetches again.
                    avatars = data;
                    showAvatarDialog(mActivity, type, callback);
                }
            });
        } else {
            showAvatarDialog(mActivity, type, callback);
        }
    }

    public final void showAvatarDialog(BaseActivity mActivity, String type, ResultCallback callback) {
        // When the activity is finishing or destroyed, nothing is shown and callback is never
        // called.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) return;
        String avatar = UserManager.getInstance().getUserInfo().avatar;
        new HeadChooseDialog(mActivity, type, avatars, avatar, new HeadChooseDialog.HeadChooseListener() {
            @Override
            public void takePhotoFromDefault(String url) {
                // A preset choice hands its URL to callback without upload or changeAvtar;
                // applying it is left to the caller.
                callback.onSuccess(url);
            }

            @Override
            public void takePhotoFromCamera() {
                takePictureWithCrop(mActivity,type,callback);
            }

            @Override
            public void takePhotoFromGallery() {
                onPhotoFromGallery(mActivity, type, callback);
            }
        }).show();
    }

    public final void takePictureWithCrop(BaseActivity mActivity, String type, ResultCallback callback) {
        float width;
        float height;
        // Background types get a wide box; the others get a square. For example, if dp2Px(40) is
        // 120 and dp2Px(125) is 375 on a 1080-px-wide screen, width is 1080 - 120 = 960 and height
        // is 960 * 375 / 1080 ≈ 333.3. A square with dp2Px(280) = 840 would be 840 by 840.
        if ((TYPE_IMG_USER_PERSON_BG.equals(type) || TYPE_IMG_USER_GROUP_BG.equals(type))) {
            width = DensityUtils.getScreenWidth() - DensityUtils.dp2Px(40.0F);
            height = width * DensityUtils.dp2Px(125.0F) / DensityUtils.getScreenWidth();
        } else {
            width = DensityUtils.dp2Px(280.0F);
            height = width;
        }

        float finalWidth = width;
        float finalHeight = height;
        // The crop step runs inside PictureHelper; only its result reaches uploadPickedAvatar. A
        // cancel does nothing, so callback gets no call at all.
        PictureHelper.takePictureFromCamera(mActivity,(context,imageCropUrl,outputUrl,pictureParameterStyle,launcher)->{
            SelnenorCropActivity.launch(mActivity,finalWidth,finalHeight,imageCropUrl,outputUrl,launcher);
        }, new PictureCallback() {
            @Override
            public void onResult(PickResult result) {
                uploadPickedAvatar(mActivity,type,result,callback);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Sets the account avatar to img through UserManager and hides the loading dialog before
     * forwarding either outcome to callback.
     */
    public void changeAvtar(BaseActivity mActivity, String img, ResultCallback callback) {
        mActivity.showLoadingDialog();
        UserManager.getInstance().requestChangeAvatar(img, new ResultCallback<String>() {
            @Override
            public void onError(SelnenorException e) {
                mActivity.cancelLoadingDialog();
                callback.onError(e);
            }

            @Override
            public void onSuccess(String data) {
                mActivity.cancelLoadingDialog();
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Same crop sizing as takePictureWithCrop, but the source is a gallery pick; a cancel also
     * leaves callback uncalled.
     */
    public void onPhotoFromGallery(BaseActivity mActivity, String type, ResultCallback callback) {
        float width;
        float height;
        if (TYPE_IMG_USER_PERSON_BG.equals(type) || TYPE_IMG_USER_GROUP_BG.equals(type)) {
            width = DensityUtils.getScreenWidth() - DensityUtils.dp2Px(40.0F);
            height = width * DensityUtils.dp2Px(125.0F) / DensityUtils.getScreenWidth();
        } else {
            width = DensityUtils.dp2Px(280.0F);
            height = width;
        }
        float finalWidth = width;
        float finalHeight = height;
        PictureHelper.selectPicture(mActivity,(context,imageCropUrl,outputUrl,pictureParameterStyle,launcher)->{
            SelnenorCropActivity.launch(mActivity,finalWidth, finalHeight,imageCropUrl,outputUrl,launcher);
        }, new PictureCallback() {
            @Override
            public void onResult(PickResult result) {
                uploadPickedAvatar(mActivity,type,result,callback);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    public final void uploadPickedAvatar(BaseActivity mActivity, String type, PickResult result, ResultCallback callback) {
        // Wraps callback so the string parsed from the upload response reaches the dialog's
        // caller.
        uploadAvatar(mActivity, type, result, new ResultCallback<String>() {
            @Override
            public void onError(SelnenorException e) {
                if (null != callback) callback.onError(e);
            }

            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

        });
    }

    public final void uploadAvatar(BaseActivity mActivity, String type, PickResult result, ResultCallback callback) {
        // background images are uploaded under their base type
        if (TYPE_IMG_USER_GROUP_BG.equals(type)) {
            type = TYPE_IMG_USER_GROUP;
        } else if (TYPE_IMG_USER_PERSON_BG.equals(type)) {
            type = TYPE_IMG_USER_PERSON;
        }

        mActivity.showLoadingDialog();
        String path = result.selectResultPath;
        // The upload name is the text after the last '/'; for example, /data/x/crop.jpg gives
        // crop.jpg. A path with no '/' keeps the whole string, since lastIndexOf returns -1 and
        // substring starts at 0.
        String name = path.substring(path.lastIndexOf("/") + 1);
        String url = ApiUrls.getRealUrl("selnenor-user/users/uploadAvatarImage");
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        byte[] bytes = ImageUtil.compressBitmap(path, 1024 * 1024);
        // A null result from compressBitmap ends the upload quietly: the loading dialog is hidden
        // and callback is not called.
        if (null == bytes) {
            mActivity.cancelLoadingDialog();
            return;
        }
        // Posts the bytes as the "file" part under name, with type sent as a form field.
        HttpUtils.postMultiPart(url, "file", name, bytes, params, new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String s) {
                // The body is read as a single JSON string value.
                return JsonUtil.fromJson(s, String.class);
            }

            @Override
            public void onError(SelnenorException e) {
                mActivity.cancelLoadingDialog();
                callback.onError(e);
            }

            @Override
            public void onSuccess(String s, int code) {
                mActivity.cancelLoadingDialog();
                // An empty result string is dropped, so callers see neither success nor error.
                if ("".equals(s)) {
                    return;
                }
                callback.onSuccess(s);
            }

        });
    }

}
