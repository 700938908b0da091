/*
 * Checkbox row with a title and a check image. The constructor inflates the layout, reads title
 * and hint from the TradeCheckbox styleable, and wires two clicks. When a hint exists, a tap on
 * the title opens a bottom tips dialog; a tap on the image toggles the box. The checked flag and
 * the listener are shared by the click handler and both setChecked methods. onlyClickChecked stops
 * a click from unchecking but leaves setChecked free to do so.
 */
package com.selnenor.app.ui.trade.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selnenor.app.R;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.widget.DashTextView;

public class TradeCheckbox extends LinearLayout {

    public interface OnCheckedChangeListener {
        public void onCheckedChanged(boolean checked);
    }

    public DashTextView titleView;
    public ImageView checkImage;
    public boolean checked;
    public boolean onlyClickChecked;// 当前只能点击选中，不能点击取消选中
    public OnCheckedChangeListener listener;

    public TradeCheckbox(Context context) {
        this(context, null);
    }

    public TradeCheckbox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        inflate(context, R.layout.layout_trade_checkbox, this);
        titleView = findViewById(R.id.tv_title);
        checkImage = findViewById(R.id.img_check);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TradeCheckbox);
        // Attributes are read by index into the styleable; a missing title leaves the layout's
        // text as is.
        String title = a.getString(1);
        String hint = a.getString(2);
        a.recycle();

        if (title != null) {
            titleView.setText(title);
        }

        // A non-empty hint turns on the dashed underline and makes the title tappable to show
        // title and hint in a bottom tips dialog.
        if (!StringUtil.isEmpty(hint)) {
            titleView.setDashEnable(true);
            titleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showBottomTips(context, title, hint);
                }
            });
        } else {
            titleView.setDashEnable(false);
        }

        checkImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checked && onlyClickChecked){//当前只能点击选中，不能点击取消选中，则不做处理；
                    return;
                }
                // The image is chosen from the state before the flip, so checked true shows the
                // unchecked image and then becomes false; the listener gets the new value.
                checkImage.setImageResource(checked ? R.drawable.ic_basic_check_square_uncheck : R.drawable.ic_basic_check_square_checked_fill);
                checked = !checked;
                if (listener != null) {
                    listener.onCheckedChanged(checked);
                }
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setTextColor(int color) {
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    /**
     * Notifies the listener even when the value is unchanged.
     */
    public void setChecked(boolean checked) {
        checkImage.setImageResource(checked ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
        this.checked = checked;
        if (listener != null) {
            listener.onCheckedChanged(checked);
        }
    }

    /**
     * With silent true, the image and flag are updated without notifying, so state can be set from
     * code without running listener logic.
     */
    public void setChecked(boolean checked, boolean silent) {
        checkImage.setImageResource(checked ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
        this.checked = checked;
        if (listener != null && !silent) {
            listener.onCheckedChanged(checked);
        }
    }

    public void setDashEnable(boolean enable) {
        if (titleView != null) {
            titleView.setDashEnable(enable);
        }
    }

    /*
    * 当前只能点击选中，不能点击取消选中
    * */
    public void setIsOnlyClickChecked(boolean enable){
        onlyClickChecked = enable;
    }
}
