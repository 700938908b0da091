/*
 * One row of NFT details: a title, a value and an optional copy icon, inflated from item_nft_info
 * into a horizontal, vertically centred layout.
 */
package com.selnenor.app.ui.main.tabwallet.web3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.selnenor.app.R;

public class NftInfoItemView extends LinearLayout {
    private ImageView copyIcon;
    private TextView titleView;
    private TextView valueView;

    public NftInfoItemView(Context context) {
        this(context, null);
    }

    public NftInfoItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NftInfoItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        View.inflate(context, R.layout.item_nft_info, this);
        titleView = findViewById(R.id.tv_item_title);
        valueView = findViewById(R.id.tv_item_value);
        copyIcon = findViewById(R.id.iv_copy);
    }

    public void updateData(String title, String value, CopyClickListener cb) {
        titleView.setText(title);
        valueView.setText(value);
        // A null listener hides the icon and also clears any earlier listener.
        copyIcon.setVisibility(cb==null?GONE:VISIBLE);
        copyIcon.setOnClickListener(cb);
    }

    /**
     * A named subtype of OnClickListener that adds no methods, so any click lambda can be passed
     * as one.
     */
    public interface CopyClickListener extends OnClickListener {
    }
}
