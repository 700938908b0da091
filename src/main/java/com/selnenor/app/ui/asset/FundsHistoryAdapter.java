/*
 * Shows funds-history records as list rows: each row is inflated once and its child views are
 * cached in a ViewHolder stored as the row's tag. Callers hand in data through update, which swaps
 * the list and asks the widget to redraw. getView then fills each row from one TransactionRecord:
 * currency name and icon, a type label, the amount coloured by direction, the creation time, the
 * balance and an optional expiry line. A type label comes from the record first and, failing that,
 * from the TypeNameProvider passed to the constructor.
 */
package com.selnenor.app.ui.asset;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.NumberUtils;
import app.util.TimeUtils;
import app.util.currency.CurrencyUtils;
import app.util.currency.FiatCurrencyUtils;

import com.bumptech.glide.Glide;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;

import app.asset.record.TransactionRecord;

import java.util.List;

public class FundsHistoryAdapter extends BaseAdapter {
    /**
     * Raw list of TransactionRecord objects set by update; it stays null until then, and getCount
     * reports that as zero rows.
     */
    public List items;
    public Context context;
    /**
     * May be null; getView then shows an empty type label for records without their own typeStr.
     */
    public TypeNameProvider typeProvider;
    public FundsHistoryAdapter(Context context, TypeNameProvider provider) {
        this.context = context;
        this.typeProvider = provider;
    }


    /**
     * Needed for rows without expiry because a recycled row may still show the status line from an
     * earlier record.
     */
    public final void hideExpiredInfo(ViewHolder vh) {
        vh.statusText.setVisibility(View.GONE);
    }

    /**
     * expiredTimeStr is read as epoch millis and compared with the current time; if it can't be
     * parsed it becomes 0, which counts as already expired. A future expiry gets an orange notice:
     * a date in the current year prints as "MM-dd" (for example "03-15") plus "HH:mm:ss", while a
     * date in another year adds the year.
     */
    public final void bindExpiredInfo(ViewHolder vh,TransactionRecord tr) {
        vh.statusText.setVisibility(View.VISIBLE);
        long expiredTime = NumberUtils.safeLong(tr.expiredTimeStr, 0L);
        long currentTime  = System.currentTimeMillis();
        if (currentTime >= expiredTime) {
            vh.statusText.setText(context.getString(R.string.privilege_expired));
            vh.statusText.setTextColor(context.getColor(R.color.text_h3));
        } else {
            boolean nextYear = !TimeUtils.isSameYear(expiredTime);
            String dateStr = TimeUtils.timeStr(expiredTime,
                    nextYear?"yyyy-MM-dd":"MM-dd" );
            String timeStr = TimeUtils.timeStr(expiredTime,"HH:mm:ss" );
            vh.statusText.setText(StringUtil.getString(R.string.bonus_will_expired_funds, dateStr,
                    timeStr));
            vh.statusText.setTextColor(context.getColor(R.color.orange_main));
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Local copy so a newly inflated row can be assigned without reassigning the parameter.
        View convertViewFinal = convertView;
        if (convertViewFinal == null) {
            convertViewFinal = LayoutInflater.from(context)
                    .inflate(R.layout.layout_funds_history_list_item, null);
            ViewHolder vh = new ViewHolder();
            vh.itemLayout =  convertViewFinal.findViewById(R.id.layout_funds_his_item);
            vh.coinName = (TextView) convertViewFinal.findViewById(R.id.txt_funds_his_list_coin_name);
            vh.coinIcon = (ImageView) convertViewFinal.findViewById(R.id.img_funds_his_list_coin);
            vh.typeText = (TextView) convertViewFinal.findViewById(R.id.txt_funds_his_list_type);
            vh.amountText = (TextView) convertViewFinal.findViewById(R.id.txt_funds_his_list_amount);
            vh.timeText = (TextView) convertViewFinal.findViewById(R.id.txt_funds_his_list_time);
            vh.balanceText = (TextView) convertViewFinal.findViewById(R.id.txt_funds_his_list_balance);
            vh.statusText = convertViewFinal.findViewById(R.id.tv_funds_status);
            // Later calls with this recycled row read the holder back from the tag instead of
            // looking up every child view again.
            convertViewFinal.setTag(vh);
        }
        ViewHolder viewHolder = (ViewHolder) convertViewFinal.getTag();
        // The list must hold TransactionRecord objects, because each one is cast here.
        TransactionRecord tr = (TransactionRecord) items.get(position);

        // 货币名
        if (tr.isFiat) {
            viewHolder.coinName.setText(tr.currency);
            Glide.with(context).load(FiatCurrencyUtils.getIconUrl(tr.currency)).into(viewHolder.coinIcon);
        } else {
            // Non-fiat codes are shown under their configured display name, but the icon is still
            // looked up by the raw currency code.
            String curCurrencyCode = ConfigManager.getInstance().getSpotDisplayCurrencyName(tr.currency);
            viewHolder.coinName.setText(curCurrencyCode);
            Glide.with(context).load(CurrencyUtils.getIconUrl(tr.currency)).into(viewHolder.coinIcon);
        }

        // 流水名

        if (TextUtils.isEmpty(tr.typeStr)) {
            // Setting "" explicitly clears any label left on a recycled row.
            if (typeProvider == null || TextUtils.isEmpty(tr.type)) {
                viewHolder.typeText.setText("");
            }else {
                String typeStr = typeProvider.getTypeStr(tr.type);
                viewHolder.typeText.setText(typeStr);
            }
        } else {
            viewHolder.typeText.setText(tr.typeStr);
        }

        // The expiry line needs both a non-empty expiredTimeStr and a type equal to "4" (case
        // ignored); every other row hides it.
        boolean hasExpiredTime = !TextUtils.isEmpty(tr.expiredTimeStr) && "4".equalsIgnoreCase(tr.type);
        if (hasExpiredTime) {
            bindExpiredInfo(viewHolder,tr);
        } else {
            hideExpiredInfo(viewHolder);
        }
        // 金额
        if (tr.isRise && (!tr.amountStr.contains("+"))) {
            // The plus sign is added only for rising amounts that lack one, so "12.5" becomes
            // "+12.5" and "+12.5" stays as it is; falling amounts are shown unchanged.
            viewHolder.amountText.setText("+" + tr.amountStr);
        } else {
            viewHolder.amountText.setText(tr.amountStr);
        }
        // The colour follows isRise, not the sign inside amountStr.
        viewHolder.amountText.setTextColor(tr.isRise?context.getColor(R.color.upColor):context.getColor(R.color.downColor));

        // 时间
        if (TimeUtils.isSameYear(tr.createTime)) {
            // Timestamps from the current year leave out the year.
            viewHolder.timeText.setText(TimeUtils.timeStr(tr.createTime, "MM-dd HH:mm:ss"));
        } else {
            viewHolder.timeText.setText(TimeUtils.timeStr(tr.createTime, "yyyy-MM-dd HH:mm:ss"));
        }

        // 余额
        viewHolder.balanceText.setText(String.format("%s %s", context.getResources()
                .getString(R.string.accountBalance), tr.balanceStr));

        return convertViewFinal;
    }

    /**
     * Caches a row's child views so binding does no findViewById calls on reuse.
     */
    public static class ViewHolder {
        public View itemLayout;
        public TextView coinName;
        public ImageView coinIcon;
        public TextView typeText;
        public TextView amountText;
        public TextView timeText;
        public TextView balanceText;
        public TextView statusText;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list appear
     * on the next redraw.
     */
    public void update(List<TransactionRecord> list) {
        items = list;
        notifyDataSetChanged();
    }

    /**
     * Turns a record's type code into a display label when the record has no typeStr.
     */
    public interface TypeNameProvider {
        String getTypeStr(String type);
    }
}
