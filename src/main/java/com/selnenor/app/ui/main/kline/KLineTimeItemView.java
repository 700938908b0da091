/*
 * A tab cell for one candle interval: it inflates its layout, keeps the title TextView and the
 * KLineTimeType it stands for, and shows selection as bold text in a darker color. setTimeType
 * stores the type and takes the title from KLineTimeConfig, while setText changes only the title.
 */
package com.selnenor.app.ui.main.kline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnenor.app.R;
import com.selnenor.app.manager.kline.item.KLineTimeType;

import app.kline2.KLineTimeConfig;

public class KLineTimeItemView extends LinearLayout {

    public TextView titleView;

    public KLineTimeType timeType;

    public KLineTimeItemView(Context context) {
        this(context,null);
    }

    public KLineTimeItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public KLineTimeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    /**
     * Runs from the constructor chain, so every cell starts in the unselected style.
     */
    public final void inflateLayout(){
        View.inflate(getContext(), R.layout.layout_kline_time_item,this);
        titleView = findViewById(R.id.titleTv);
        setSelect(false);
    }

    public KLineTimeType getTimeType() {
        return timeType;
    }

    public void setSelect(boolean selected){
        titleView.getPaint().setFakeBoldText(selected);
        // Selected cells use text_h1 and unselected ones text_h3.
        titleView.setTextColor(getResources().getColor(selected? R.color.text_h1: R.color.text_h3));
    }

    public void setText(String title ){
        titleView.setText(title);
    }

    public void setTimeType(KLineTimeType timeType) {
        this.timeType = timeType;
        String title = KLineTimeConfig.getInstance().getDisplayStr(timeType,getContext());
        titleView.setText(title);
    }

}
