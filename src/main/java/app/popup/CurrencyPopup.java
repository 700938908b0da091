/*
 * Dropdown for picking the currency the total-asset figure is shown in. It lists USDT, BTC, the
 * current fiat currency and a last "SHOT_MORE" entry that opens the full chooser. The constructor
 * inflates one row per entry and ticks the row matching the saved choice. Picking a plain entry
 * saves it, records whether it equals the fiat currency, posts CurrencyChangedEvent and closes.
 * The last entry closes the popup and opens the settings chooser, which also changes the fiat
 * currency.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import app.dialog.CurrencyChooser;
import app.event.CurrencyChangedEvent;
import app.util.DensityUtils;
import app.util.DrawableUtils2;
import app.util.PreferencesHelper;
import currency.CurrencyManager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;

import java.util.ArrayList;
import java.util.List;

public class CurrencyPopup extends PopupWindow {
    public final Context context;
    /**
     * Row order follows this list, and selectedIndex and every click index refer to positions in
     * it.
     */
    public final List currencies = new ArrayList(3);
    public final String savedCurrency;
    public final LayoutInflater inflater;

    public int selectedIndex = 0;

    public CurrencyPopup(Context context) {
        super(context);
        this.context = context;
        setWidth(DensityUtils.dp2px(150f, context));
        setHeight(DensityUtils.dp2px(140f, context));
        currencies.add("USDT");
        currencies.add("BTC");
        // If the fiat currency is itself USDT or BTC it appears twice, and indexOf later picks the
        // earlier row.
        currencies.add(CurrencyManager.getInstance().getCurrency());
        currencies.add("SHOT_MORE");
        Drawable drawable = DrawableUtils2.createSolidStrokeDrawable(context, 8, context.getResources().getColor(R.color.card_bg_ahead)
                , 0.5f, context.getResources().getColor(R.color.dividingLine));
        setBackgroundDrawable(drawable);
        inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.layout_asset_currency_pop, null);
        setContentView(contentView);

        // Read once here; selectCurrency compares against this snapshot, not the live value.
        savedCurrency = CurrencyManager.getInstance().getTotalAssetShowCurrency();
        // A saved currency not in the list gives -1, so the USDT row at index 0 gets the tick
        // instead.
        selectedIndex = currencies.indexOf(savedCurrency);
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        LinearLayout containerLayout = contentView.findViewById(R.id.containerLayout);
        addItemViews(containerLayout);
        setAnimationStyle(R.style.AssetSymbolPopAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public final View createItemView(int index) {
        View view = inflater.inflate(R.layout.layout_asset_symbol_pop, null);
        final String currency = (String) currencies.get(index);
        TextView nameTv = (TextView) view.findViewById(R.id.nameTv);
        ImageView imgCheck = (ImageView) view.findViewById(R.id.imgCheck);
        // The "SHOT_MORE" row shows the localized more label with an arrow and never gets
        // selection styling.
        if (currency.equals("SHOT_MORE")) {
            nameTv.setText(context.getString(R.string.chartMore));
            imgCheck.setImageResource(R.drawable.ic_basic_arrow_short_right);
        } else {
            nameTv.setText(currency);
            imgCheck.setImageResource(R.drawable.ic_basic_check_tick);
            if (index == selectedIndex) {
                nameTv.setTextColor(context.getResources().getColor(R.color.text_h1));
                imgCheck.setVisibility(View.VISIBLE);
                imgCheck.setColorFilter(context.getResources().getColor(R.color.text_h1));
            } else {
                nameTv.setTextColor(context.getResources().getColor(R.color.text_h4));
                imgCheck.setVisibility(View.GONE);
            }
        }
        // Each row's listener captures its own index.
        view.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            selectCurrency(index);
            NBSActionInstrumentation.onClickEventExit();
        });
        return view;
    }

    public final void selectCurrency(int index) {
        String newCurrency = (String) currencies.get(index);
        if (newCurrency.equals("SHOT_MORE")) {
            dismiss();
            showCurrencySettings(context);
            return;
        }
        // Choosing the currency that is already saved does nothing and leaves the popup open.
        if (savedCurrency.equals(newCurrency)) {
            return;
        }
        // The flag is true only when the chosen currency equals the fiat currency; picking USDT or
        // BTC sets it false.
        PreferencesHelper.putBoolean("asset_is_local_currency",
                newCurrency.equals(CurrencyManager.getInstance().getCurrency()));
        CurrencyManager.getInstance().setTotalAssetShowCurrency(newCurrency); //保存状态和发出事件
        EventBus.getDefault().post(new CurrencyChangedEvent());
        dismiss();
    }

    public final void addItemViews(LinearLayout containerLayout) {
        for (int i = 0; i < currencies.size(); i++) {
            View view = createItemView(i);
            containerLayout.addView(view);
        }
    }

    public final void showCurrencySettings(Context context) {
        // The chooser opens on the current fiat currency, after this popup is dismissed. Its
        // result sets the flag to true, becomes both the shown and the fiat currency, and is
        // announced by the event.
        CurrencyChooser.showOnSettings(context, CurrencyManager.getInstance().getCurrency(), newCurrency -> {
            PreferencesHelper.putBoolean("asset_is_local_currency", true);
            CurrencyManager.getInstance().setTotalAssetShowCurrency(newCurrency);
            CurrencyManager.getInstance().changFiatCurrency(newCurrency);
            EventBus.getDefault().post(new CurrencyChangedEvent());
        });
    }
}
