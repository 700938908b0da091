/*
 * Bottom sheet showing a tips image whose height is set in onCreateView so the image keeps a
 * 945:1065 width-to-height ratio across the screen width minus 15dp.
 */
package com.selnenor.app.ui.trade.contract.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.util.DensityUtils;

import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;

public class TapPriceTipsDialog extends BaseBottomSheetDialog {


    public TapPriceTipsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_contract_tap_price_tips;
    }

    @Override
    public void onCreateView(View view) {
        ImageView imgTips = view.findViewById(R.id.img_tips);
        ViewGroup.LayoutParams layoutParams = imgTips.getLayoutParams();
        // The code multiplies before the integer division to keep precision. For example, a usable
        // width of 1065px gives 1065*1065/945 = 1200px.
        int height = (DensityUtils.getScreenWidth() - DensityUtils.dp2Px(15.0F)) * 1065 / 945;
        layoutParams.height = height;
        imgTips.setLayoutParams(layoutParams);

    }

}
