/*
 * Shows one day's contract profit-and-loss details in a small shadowed popup. All setup happens in
 * the constructor: it inflates the layout, sizes the window, then fills the date, realised and
 * unrealised PnL, exchange fee and funding fee. Amounts are shown to two places, and the PnL
 * values are coloured by sign. Showing and anchoring the window are left to the caller.
 */
package app.chart;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.ShadowUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.bean.ContractPNLEntity;

import androidx.core.content.ContextCompat;

public class PnlCalendarPopup extends PopupWindow {

    public PnlCalendarPopup(Context context, ContractPNLEntity.PNLDetailEntity pnlDetail) {
        // The layout is inflated with no parent, so its root layout parameters are dropped; the
        // width and height are set explicitly below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_pop_pnl_calendar_item, null);
        setContentView(contentView);
        // Together with setFocusable, this lets a tap outside the popup dismiss it.
        setOutsideTouchable(true);
        setWidth(DensityUtils.dp2px(150f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ShadowUtils.setShadowDrawable(contentView.findViewById(R.id.rootView), ContextCompat.getColor(context, R.color.background0), DensityUtils.dp2Px(4f),
                Color.parseColor("#20000000"), DensityUtils.dp2Px(5f), 0, 0);

        TextView dateTv = contentView.findViewById(R.id.dateTv);
        TextView dailyPnlValueTv = contentView.findViewById(R.id.dailyPnlValueTv);
        TextView unRealizedPnlValueTv = contentView.findViewById(R.id.unRealizedPNLValueTv);
        TextView excFeeValueTv = contentView.findViewById(R.id.excFeeValueTv);
        TextView fundingFeeValueTv = contentView.findViewById(R.id.fundingFeeValueTv);

        dateTv.setText(pnlDetail.timeStr);
        dailyPnlValueTv.setText(DecimalUtils.simplifyNumber(pnlDetail.realisedPnlRv, 2));
        // Zero counts as a gain and takes the up colour.
        if (pnlDetail.realisedPnlRv >= 0) {
            dailyPnlValueTv.setTextColor(ContextCompat.getColor(context, R.color.upColor));
        } else {
            dailyPnlValueTv.setTextColor(ContextCompat.getColor(context, R.color.downColor));
        }
        unRealizedPnlValueTv.setText(DecimalUtils.simplifyNumber(pnlDetail.unrealisedPnlRv, 2));
        if (pnlDetail.unrealisedPnlRv >= 0) {
            unRealizedPnlValueTv.setTextColor(ContextCompat.getColor(context, R.color.upColor));
        } else {
            unRealizedPnlValueTv.setTextColor(ContextCompat.getColor(context, R.color.downColor));
        }

        // The exchange fee gets neither a sign colour nor an added plus sign.
        excFeeValueTv.setText(DecimalUtils.simplifyNumber(pnlDetail.exchangeFeeRv, 2));
        // Only a strictly positive funding fee gets an explicit "+"; zero is shown unsigned.
        if (pnlDetail.fundingFeeRv > 0) {
            fundingFeeValueTv.setText("+" + DecimalUtils.simplifyNumber(pnlDetail.fundingFeeRv, 2));
        } else {
            fundingFeeValueTv.setText(DecimalUtils.simplifyNumber(pnlDetail.fundingFeeRv, 2));
        }
    }
}
