/*
 * Shows the header of a K-line page for one symbol: the current price, change rate, high, low and
 * turnover, plus for contracts a selectable price source with a secondary price. setSymbol fills
 * the views from the market ticker through updateTicker and then from KLineManager prices through
 * updatePriceDisplay. Later KLinePriceEvent posts for the same symbol rerun updatePriceDisplay on
 * the main thread. The selected source lives in KLineSettings: updatePriceLabels and
 * updatePriceDisplay read it, and the source dialog changes it, with its dismissal also forwarding
 * it to the chart presenter. The view registers on the default EventBus when built and unregisters
 * when the activity is destroyed.
 */
package app.kline;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.LayoutContractPriceBinding;
import com.selnenor.app.manager.kline.item.KLinePriceSource;
import com.selnenor.app.ui.main.kline.settings.KLineSettings;
import com.selnenor.app.ui.main.tabcontract.dialog.PriceSourceSelectDialog;

import app.kline2.KLineManager;

import app.event.price.KLinePriceEvent;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.market2.MarketManager;

import app.kline3.KLineChartPresenter;

import decoration.DebouncedClickListener;

import app.model.MarketTicker;

import app.text.NumberFormatter;

/**
 * 最新价格表头视图，显示最新价格及涨跌幅
 */
public class PriceHeaderView extends BasePage {

    /**
     * Bound to the root given to the constructor; used for the source selector, the subtitle, the
     * secondary value and the main price written by updatePriceDisplay.
     */
    public LayoutContractPriceBinding binding;

    public TextView priceTv, changeRateTv;
    public TextView highPriceTv;//最高价
    public TextView lowPriceTv;//最低价
    public TextView volumeTv;//交易量
    public int upColor, downColor;
    /**
     * Decimal places for every price formatted in updatePriceDisplay; stays 2 until setSymbol
     * reads the symbol's precision from ConfigManager.
     */
    public int pricePrecision = 2;//价格精度
    public String symbol = "";
    /**
     * Only assigned in setSymbol, so before that it is false and ticker lookups use the contract
     * market even if the constructor was told spot; the constructor argument only drives view
     * visibility.
     */
    public boolean isSpot;//显示的是否为现货
    /**
     * Null until setKLineController is called; the dialog dismissal checks it before forwarding
     * the price source.
     */
    public KLineChartPresenter kLineController;

    public PriceHeaderView(Activity activity, View root, boolean isSpot) {
        super(activity, root, isSpot);
        binding = LayoutContractPriceBinding.bind(root);
        EventBus.getDefault().register(this);
        ((AppCompatActivity) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                EventBus.getDefault().unregister(PriceHeaderView.this);
            }
        });
        updatePriceLabels();
        // Spot pages show one price only, so the source selector and the secondary price row are
        // hidden.
        binding.layoutPriceType.setVisibility(isSpot ? View.GONE : View.VISIBLE);
        binding.tvPriceSubTitle.setVisibility(isSpot ? View.GONE : View.VISIBLE);
        binding.tvPriceSubValue.setVisibility(isSpot ? View.GONE : View.VISIBLE);
        binding.layoutPriceType.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                PriceSourceSelectDialog.Companion.show(activity).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Runs however the dialog is closed and reads the source back from
                        // KLineSettings, not from the dialog; only the labels refresh here, so the
                        // price values keep the old source until the next price event or
                        // setSymbol.
                        if (kLineController != null) {
                            kLineController.setPriceSource(
                                KLineSettings.getInstance().getContractPriceSource());
                        }
                        updatePriceLabels();
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        priceTv = (TextView) findViewById(R.id.priceTv);
        changeRateTv = (TextView) findViewById(R.id.changeRateTv);
        highPriceTv = (TextView) findViewById(R.id.highPriceValueTv);
        lowPriceTv = (TextView) findViewById(R.id.lowPriceValueTv);
        volumeTv = (TextView) findViewById(R.id.volumeValueTv);
        upColor = mActivity.getResources().getColor(R.color.upColor);
        downColor = mActivity.getResources().getColor(R.color.downColor);
    }

    /**
     * 更新tickers数据
     */
    public final void updateTicker() {
        // Only null is rejected; an empty symbol still reaches the MarketManager lookup.
        if (symbol == null) return;
        MarketTicker model = null;
        if (isSpot) {
            model = MarketManager.getInstance().getSpotItemModel(symbol);
        } else {
            model = MarketManager.getInstance().getContractItemModel(symbol);
        }
        if (model == null) return;
        // The price is recorded with LastPriceHelper before its color is read, so the color is
        // computed with this ticker's price in place.
        LastPriceHelper.updateLastPrice(model.price);
        priceTv.setText(model.priceStr);
        priceTv.setTextColor(LastPriceHelper.getPriceColor(mActivity));
        changeRateTv.setText(model.getchangeRateStr() + "%");
        if (model.isRise) {
            changeRateTv.setTextColor(upColor);
        } else {
            changeRateTv.setTextColor(downColor);
        }
        volumeTv.setText(model.turnoverStr);
        // High and low are shown as the ticker's raw strings here, whereas updatePriceDisplay
        // reformats them to pricePrecision.
        highPriceTv.setText(model.highStr);
        lowPriceTv.setText(model.lowStr);
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
        // Precision must be set before updatePriceDisplay, which formats with it, and isSpot before
        // updateTicker and updatePriceDisplay, which pick the ticker source by it.
        pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
        isSpot = SymbolUtils.isSpot(symbol);
        // updatePriceDisplay runs second, so for a non-empty symbol its KLineManager price is
        // written after the ticker price that updateTicker set.
        updateTicker();
        updatePriceDisplay();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(KLinePriceEvent event) {
        // With no symbol set, every event is ignored; otherwise only events for the current symbol
        // pass, e.g. current "A" and event "B" returns early, and a null event symbol also fails
        // equals.
        if (!TextUtils.isEmpty(symbol)) {
            if (!symbol.equals(event.getSymbol())) return;
            updatePriceDisplay();
        }
    }


    // 更新Label
    public final void updatePriceLabels() {
        KLinePriceSource priceSource = KLineSettings.getInstance().getContractPriceSource();
        binding.tvPriceType.setText(
            KLinePriceSource.Companion.getPriceSourceTitle(mActivity, priceSource));
        // The subtitle names the price shown beside the main one: mark price when last price is
        // selected, otherwise last price; this pairing must match the branches in
        // updatePriceDisplay.
        if (priceSource == KLinePriceSource.LastPrice) {
            binding.tvPriceSubTitle.setText(KLinePriceSource.Companion.getPriceSourceTitle(
                mActivity,
                KLinePriceSource.MarkPrice));
        } else {
            binding.tvPriceSubTitle.setText(KLinePriceSource.Companion.getPriceSourceTitle(
                mActivity,
                KLinePriceSource.LastPrice));
        }
    }

    // 更新 Price Display
    public final void updatePriceDisplay() {
        if (TextUtils.isEmpty(symbol)) return;
        KLineManager klineManager = KLineManager.getInstance();
        double lastPrice = klineManager.getLastPrice(symbol, KLinePriceSource.LastPrice);
        // mIsSpotPage comes from the base page and picks the layout here, while the ticker lookup
        // below goes by the isSpot field set in setSymbol.
        if (mIsSpotPage) {
            // Formatted to pricePrecision decimal places with comma3Style grouping, like every
            // price in this method.
            String price = NumberFormatter.of(lastPrice).precision(pricePrecision).comma3Style().toPlainString();
            binding.priceTv.setText(price);
        } else {
            double indexPrice = klineManager.getLastPrice(symbol, KLinePriceSource.IndexPrice);
            double markPrice = klineManager.getLastPrice(symbol, KLinePriceSource.MarkPrice);
            KLinePriceSource priceSource = KLineSettings.getInstance().getContractPriceSource();
            // Index and mark sources show their own price large with last price as the secondary
            // value; any other source, last price included, shows last price large with mark price
            // as the secondary value.
            if (priceSource == KLinePriceSource.IndexPrice) {
                binding.priceTv.setText(
                    NumberFormatter.of(indexPrice).precision(pricePrecision).comma3Style()
                        .toPlainString());
                binding.tvPriceSubValue.setText(
                    NumberFormatter.of(lastPrice).precision(pricePrecision).comma3Style().toPlainString());
            } else if (priceSource == KLinePriceSource.MarkPrice) {
                binding.priceTv.setText(
                    NumberFormatter.of(markPrice).precision(pricePrecision).comma3Style().toPlainString());
                binding.tvPriceSubValue.setText(
                    NumberFormatter.of(lastPrice).precision(pricePrecision).comma3Style().toPlainString());
            } else {
                binding.priceTv.setText(
                    NumberFormatter.of(lastPrice).precision(pricePrecision).comma3Style().toPlainString());
                binding.tvPriceSubValue.setText(
                    NumberFormatter.of(markPrice).precision(pricePrecision).comma3Style().toPlainString());
            }
        }
        priceTv.setTextColor(LastPriceHelper.getPriceColor(mActivity));
        MarketTicker model = null;
        if (isSpot) {
            model = MarketManager.getInstance().getSpotItemModel(symbol);
        } else {
            model = MarketManager.getInstance().getContractItemModel(symbol);
        }
        // Without a ticker the prices above are already updated, but change rate, turnover, high
        // and low keep their previous text.
        if (model == null) return;
        changeRateTv.setText(model.getchangeRateStr() + "%");
        if (model.isRise) {
            changeRateTv.setTextColor(upColor);
        } else {
            changeRateTv.setTextColor(downColor);
        }
        volumeTv.setText(model.turnoverStr);
        highPriceTv.setText(
            NumberFormatter.of(model.highStr).precision(pricePrecision).comma3Style().toPlainString());
        lowPriceTv.setText(
            NumberFormatter.of(model.lowStr).precision(pricePrecision).comma3Style().toPlainString());
    }


    /**
     * Must be set before the source dialog is dismissed for the chart to follow a source change.
     */
    public void setKLineController(KLineChartPresenter controller) {
        this.kLineController = controller;
    }
}
