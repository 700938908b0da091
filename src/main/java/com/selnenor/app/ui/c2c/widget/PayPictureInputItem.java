package com.selnenor.app.ui.c2c.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;
import com.selnenor.app.ui.base.BaseActivity;

import app.net.callback.ResultCallback;
import imageutil.GlideUtils;
import app.log.Toast2;
import picker.PickResult;
import picker.PictureHelper;
import app.setting.SettingManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.util.DensityUtils;

/**
 * 图片
 */
public class PayPictureInputItem {

    public BaseActivity activity;
    public View root;
    public TextView tipView;
    public ImageView addImageView;
    public PickResult selectResult;

    /**
     * In detail mode, payItem.value is treated as a relative path and appended to the static image
     * host. Otherwise the image slot starts empty until the user picks a picture.
     */
    public PayPictureInputItem(BaseActivity activity, UserPayMethodData.PayItem payItem, boolean isDetail) {
        this.root = View.inflate(activity, R.layout.pay_input_pic_item, null);
        this.tipView = this.root.findViewById(R.id.tip_name);
        //Display mandatory text
        if (!payItem.optional) {
            // A leading "*" marks a field that is not optional.
            this.tipView.setText("*" + payItem.name);
        } else {
            this.tipView.setText(payItem.name);
        }
        this.activity = activity;
        // The item is stored as the view's tag so that code holding only the inflated view can get
        // back to this item.
        this.root.setTag(this);
        this.addImageView = this.root.findViewById(R.id.imv_add);
        if (isDetail) {
            loadImage("https://static.app.example" + payItem.value);
        }
        this.addImageView.setOnClickListener(v -> PictureHelper.selectPicture(activity, new PictureSelectCallback(this)));
    }

    public final void loadImage(String path) {
        Glide.with(activity).load(path).apply(GlideUtils.bitmapTransform(new RoundedCorners(DensityUtils.dp2Px(12.0F)))).into(addImageView);
    }

    /**
     * This does nothing when no picture is selected. It also does nothing while a loading dialog
     * is showing, so a call during an upload is dropped rather than queued.
     */
    public void uploadSelected() {
        if (selectResult == null) return;
        if (activity.isShowingLoadingDialog()) return;
        activity.showLoadingDialog();
        SettingManager.getInstance().uploadImage(selectResult.selectResultPath, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Escaped quote characters are removed from the returned path before it is stored
                // as the field value.
                selectResult.uploadResultPath = result.replace("\\\"", "");
                activity.cancelLoadingDialog();
            }

            @Override
            public void onError(SelnenorException tError) {
                Toast2.error(tError.errorMsg);
                activity.cancelLoadingDialog();
            }
        });
    }

    /**
     * This returns "" when nothing was picked. After a pick, the value is uploadResultPath, which
     * this class sets only when an upload succeeds.
     */
    public String getInputStr() {
        if (selectResult == null) {
            return "";
        } else {
            return selectResult.uploadResultPath;
        }
    }

    public View getRoot() {
        return root;
    }
}
