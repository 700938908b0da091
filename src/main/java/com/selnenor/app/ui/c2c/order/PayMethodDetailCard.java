/*
 * Shows the full details of one payment method. These are its name with a colour marker, one
 * copyable row per "text" item, an optional note from a "textbox" item, and an optional picture
 * that opens a preview dialog on tap. setPayMethod is the single entry point: on each new method
 * it first strips the rows from the previous bind, then rebuilds from the content list.
 */
package com.selnenor.app.ui.c2c.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;
import com.selnenor.app.ui.c2c.widget.PicturePreviewDialog;
import com.selnenor.app.ui.settings.widget.TitleHintPreference;

import app.c2c.C2CPayMethodHelper;

import app.url.ApiUrls;

import decoration.DebouncedClickListener;

public class PayMethodDetailCard extends FrameLayout {
    public Context context;
    public UserPayMethodData payMethod;

    public PayMethodDetailCard(Context context) {
        this(context, null);
    }

    public PayMethodDetailCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayMethodDetailCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.context = context;
        View.inflate(context, R.layout.layout_c2c_order_paymethod_detail_card, this);
    }

    public void setPayMethod(UserPayMethodData payMethod) {
        if (payMethod == null || this.payMethod == payMethod) {
            return;
        }
        this.payMethod = payMethod;
        View cursorView = findViewById(R.id.cursor_view);
        cursorView.setBackgroundColor(C2CPayMethodHelper.getPayRemarkColor(payMethod.name));
        TextView tvName = findViewById(R.id.tv_name);
        tvName.setText(payMethod.name);
        LinearLayout itemContainer = findViewById(R.id.item_container);
        // The loop runs from the end so removing a child does not shift the indices still to be
        // visited. Only TitleHintPreference rows are removed, so the container's other views from
        // the layout remain.
        for (int i = itemContainer.getChildCount() - 1; i >= 0; i--) {
            if (itemContainer.getChildAt(i) instanceof TitleHintPreference) {
                itemContainer.removeViewAt(i);
            }
        }
        // With null or empty content, the rows are still cleared, but the note and picture keep
        // their earlier visibility.
        if (payMethod.content != null && payMethod.content.size() > 0) {
            UserPayMethodData.PayItem textBoxExt = null;
            UserPayMethodData.PayItem picturePayItem = null;

            // Types are matched case-insensitively and unknown types are skipped. Text rows are
            // added in list order, while for "picture" and "textbox" the last matching item wins.
            // With two picture items, only the second is shown.
            for (UserPayMethodData.PayItem item : payMethod.content) {
                // item.type must be non-null, since equalsIgnoreCase is called on it.
                if (item.type.equalsIgnoreCase("picture")) {
                    picturePayItem = item;
                } else if (item.type.equalsIgnoreCase("textbox")) {
                    textBoxExt = item;
                } else if (item.type.equalsIgnoreCase("text")) {
                    TitleHintPreference preference = new TitleHintPreference(context);
                    preference.setTitle(item.name);
                    preference.setHintNumberText(item.value);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    // Each row gets a 12dp top margin to separate it from the view above.
                    params.topMargin = DensityUtils.dp2px(12);
                    preference.setCopyEnable();
                    itemContainer.addView(preference, params);
                }
            }

            TextView tvNote = findViewById(R.id.tv_pay_note);
            // The note shows only when a textbox item exists and its value is non-empty. Otherwise
            // it is hidden.
            if (textBoxExt != null && !TextUtils.isEmpty(textBoxExt.value)) {
                tvNote.setVisibility(VISIBLE);
                tvNote.setText(textBoxExt.value);
            } else {
                tvNote.setVisibility(GONE);
            }
            View layoutPicture = findViewById(R.id.layout_item_picture);
            if (picturePayItem == null) {
                layoutPicture.setVisibility(GONE);
            } else {
                layoutPicture.setVisibility(VISIBLE);
                TextView tvPictureName = layoutPicture.findViewById(R.id.tv_picture_name);
                ImageView imgPicture = layoutPicture.findViewById(R.id.img_picture);
                tvPictureName.setText(picturePayItem.name);
                // The stored value goes through ApiUrls to get the address that is loaded. It is
                // final so the click listener can reuse the same address for the preview.
                final String imgUrl = ApiUrls.getRealImgUrl(picturePayItem.value);
                Glide.with(context).load(imgUrl).into(imgPicture);
                imgPicture.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void doClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        PicturePreviewDialog.start(context, imgUrl);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }
    }
}
