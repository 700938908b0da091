/*
 * A labelled row that inflates its own layout and exposes a title, a value, an optional hint and
 * an arrow through setters. The one- and two-argument constructors chain to the three-argument
 * one, which does all the setup and reads the up, down and neutral colours once. setValueOfPnl
 * uses those colours to tint the value by its sign.
 */
package com.selnenor.app.ui.asset.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.NumberUtils;

import com.selnenor.app.R;

public class AssetDetailItemView extends FrameLayout {
    public TextView titleText;
    public TextView valueText;
    public ImageView arrowIcon;
    public TextView hintText;
    public int upColor;
    public int downColor;
    public int neutralColor;

    public AssetDetailItemView(Context context) {
        this(context, null);
    }

    public AssetDetailItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssetDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.layout_asset_currency_detail_item, this);
        titleText = (TextView) findViewById(R.id.tv_title);
        valueText = (TextView) findViewById(R.id.tv_value);
        hintText = (TextView) findViewById(R.id.tv_hint);
        arrowIcon = (ImageView) findViewById(R.id.img_arrow);
        upColor = context.getResources().getColor(R.color.upColor);
        downColor = context.getResources().getColor(R.color.downColor);
        neutralColor = context.getResources().getColor(R.color.text_h1);
    }

    public void setTitle(String title) {
        this.titleText.setText(title);
    }

    /**
     * An empty or null hint leaves the earlier text and visibility as they were; this method never
     * hides the hint.
     */
    public void setHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            this.hintText.setText(hint);
            this.hintText.setVisibility(VISIBLE);
        }
    }

    public void setTitle(int id) {
        this.titleText.setText(getContext().getString(id));
    }

    /**
     * Sets the underline flag on the title's Paint directly instead of styling the text.
     */
    public void setTitleUnderline(){
        this.titleText.getPaint().setUnderlineText(true);
    }

    /**
     * A null value is ignored, so the previous text stays.
     */
    public void setValue(String value) {
        if (value != null) {
            valueText.setText(value);
        }
    }

    /**
     * The "--" check comes before the sign test, so a placeholder is shown neutral whatever the
     * parse returns. Otherwise zero and positive values get the up colour and negatives get the
     * down colour: "0" is up and "-3.2" is down.
     */
    public void setValueOfPnl(String value) {
        if (value != null) {
            valueText.setText(value);
            double val = NumberUtils.parseDoubleSafe(value);
            boolean ignore = TextUtils.equals("--", value);
            if (ignore) {
                valueText.setTextColor(neutralColor);
            } else if (val >= 0) {
                valueText.setTextColor(upColor);
            } else {
                valueText.setTextColor(downColor);
            }
        }
    }

    /**
     * Nothing in this class hides the arrow again.
     */
    public void showArrow() {
        this.arrowIcon.setVisibility(VISIBLE);
    }
}
