/*
 * Holds app-wide currency state in one lazily created instance: the chosen fiat currency, a
 * separate total-asset display currency, and the USD-to-fiat and USD-to-USDT rates.
 * subscribeFiatCurrency resets the fiat rate and requests the currency's index feed. Incoming
 * index or tick data then sets fiatRate, which every fiat conversion divides by. Signs come from
 * the list fetched through FiatCurrencyList and cached in symbolSigns. ratePosted limits
 * ExchangeRateEvent to one post until subscribeFiatCurrency clears it.
 */
package currency;

import android.text.TextUtils;

import app.config.TradeConfig;
import event.ExchangeRateEvent;
import app.event.UiEventNotifier;
import app.market2.MarketManager;
import app.market3.TickData;
import app.net.callback.ResultCallback;
import app.util.DecimalUtils;
import app.util.PreferencesHelper;
import app.util.currency.CurrencyUtils;

import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.socket.SocketManager;

import org.greenrobot.eventbus.EventBus;

import app.funds.FinancialData;

import java.util.ArrayList;
import java.util.HashMap;

import app.market.index.IndexPriceData;

public class CurrencyManager {

	public String fiatCurrency = "";       // 法币 货币
	public String specialCurrency = "";   //  特殊  货币
	/**
	 * Raw scaled value of the last accepted update; the reset value 10^8 matches fiatRate 1 under
	 * the 10^8 scale of IndexPriceData.
	 */
	public double lastIndexPrice;   //  最近 指数 价格
	public double fiatRate;         // 法币 汇率
	/**
	 * USD price of one USDT, taken from the USDT index feed; it stays 1.0 until that feed arrives.
	 */
	public double usdtRate = 1.0;

	public boolean hasIndexPrice;
	public boolean ratePosted = false;

	public ArrayList currencies = new ArrayList();  // 货币 列表
	public final HashMap symbolSigns = new HashMap();
	public final FiatCurrencyList currencyList = new FiatCurrencyList();

	public static CurrencyManager instance = null;

	public CurrencyManager() {
		fiatCurrency = PreferencesHelper.getString("current_currency", "USD");
		TradeConfig.CURRENT_CURRENCY = fiatCurrency;
		// Read after fiatCurrency is set, so with no saved choice the total-asset currency
		// defaults to the fiat currency.
		specialCurrency = PreferencesHelper.getString("CONVERSION_CURRENCY", getCurrency());
		lastIndexPrice = Math.pow(10, 8);
		fiatRate = 1;
		hasIndexPrice = false;

		loadCurrencies(null);
	}

	public static CurrencyManager getInstance() {
		if (instance == null) {
			instance = new CurrencyManager();
		}

		return instance;
	}

	//   更换 法币 货币
	public void changFiatCurrency(String name) {

		// Runs before fiatCurrency is overwritten, because subscribeFiatCurrency compares the new
		// name with the current one to decide whether to reset the rate and drop the old feed.
		subscribeFiatCurrency(name);
		fiatCurrency = name;
		TradeConfig.CURRENT_CURRENCY = name;
		PreferencesHelper.saveString("current_currency", name);

		boolean accordingToFiat = PreferencesHelper.getBoolean("asset_is_local_currency", true);
		if (accordingToFiat) {
			this.setTotalAssetShowCurrency(fiatCurrency);
		}
	}

	/**
	 * plus goes first, and the sign goes after a leading minus; with no sign the currency code is
	 * appended. With sign $, value -12.50 and empty plus the result is -$12.50; a code EUR missing
	 * from a loaded list gives 12.50EUR.
	 */
	public String combineFiatCurrencySymbol(String valueStr, String plus) {
		String sign = getCurrencySymbolSign(this.fiatCurrency);
		if (TextUtils.isEmpty(sign)) {
			return plus + valueStr + this.fiatCurrency;
		} else if (valueStr.startsWith("-")) {
			return plus + "-" + sign + valueStr.substring(1);
		} else {
			return plus + sign + valueStr;
		}
	}

	public String combineSpecialCurrencySymbol(String valueStr, String plus) {
		String sign = getCurrencySymbolSign(this.specialCurrency);
		if (TextUtils.isEmpty(sign)) {
			return plus + valueStr + this.specialCurrency;
		} else if (valueStr.startsWith("-")) {
			return plus + "-" + sign + valueStr.substring(1);
		} else {
			return plus + sign + valueStr;
		}
	}

	public double conversionToUsdt(double usdValue) {
		// A zero rate returns the input unchanged instead of dividing by zero.
		if (this.usdtRate == 0)
			return usdValue;

		return DecimalUtils.divide(usdValue, this.usdtRate);
	}

	public String convertSpotValueToFiatStr(String symbol, double value) {

		// Market price times amount gives USD, which is then turned into fiat: price 2 and amount
		// 3 give 6 USD, shown with two decimals after the fiat sign.
		double p = CurrencyUtils.getMarketPrice(symbol);
		double usd = DecimalUtils.multiply(p, value); // value in USD

		double f = convertUSDValueToFiatCurrencyValue(usd);

		// fiat show 2 digits
		// 法币 展示 2 位数
		return getFiatCurrencySymbolSign() + DecimalUtils.safeFixed(f, 2);
	}

	// 兑换 USD 值到 法币 货币 的值
	public double convertUSDValueToFiatCurrencyValue(double usd) {
		if (this.fiatCurrency.equals("USD")) {
			// unnecessary conversion for USD
			// USD 不需要转化
			return usd;
		}

		// Until an index price arrives for a non-USD fiat, USD amounts pass through, because
		// fiatRate still holds the placeholder 1.
		if (!this.hasIndexPrice)
			return usd;

		if (fiatRate == 0) {
			return 0;
		}

		// fiatRate is the USD value of one fiat unit, so 100 USD at rate 0.125 gives 800.
		return DecimalUtils.divide(usd, fiatRate);
	}

	public double convertUsdToUsdt(double usd) {
		if (this.usdtRate == 0)
			return usd;

		return DecimalUtils.divide(usd, this.usdtRate);
	}

	/**
	 * 加载 货币
	 * @param callback
	 */
	public final void loadCurrencies(final ResultCallback callback) {

		this.currencyList.getCurrencyList(new ResultCallback<ArrayList<FiatCurrency>>() {
			@Override
			public void onSuccess(ArrayList<FiatCurrency> obj) {
				// A null or empty result keeps the earlier list and signs, and the callback still
				// gets the current list. The list assigned here is FiatCurrencyList's own member
				// list, so both objects then share it.
				if (obj != null && obj.size() > 0) {
					currencies = obj;
					symbolSigns.clear();
					for (FiatCurrency currency : obj) {
						symbolSigns.put(currency.code, currency.sign);
					}
				}

				if (callback != null) {
					callback.onSuccess(currencies);
				}
			}

			@Override
			public void onError(SelnenorException error) {
				if (callback != null) {
					callback.onError(error);
				}
			}
		});
	}

	// 发布汇率事件
	public final void postExchangeRateEvent() {

		if (!ratePosted) {
			EventBus.getDefault().post(new ExchangeRateEvent());
			ratePosted = true;
		}
	}

	public final double convertUsdToSpecial(double usd) { // Tether BTC USD
		// If the special currency equals fiat, the fiat rate is reused. Otherwise its spot index
		// price is taken as its USD price, so 100 USD at 50000 gives 0.002. A price of 0 falls
		// back to the fiat value.
		if (this.specialCurrency.equals(this.fiatCurrency)) {
			// unnecessary conversion
			return convertUSDValueToFiatCurrencyValue(usd);
		}

		double rate = MarketManager.getInstance().getSpot24HIndexPrice(this.specialCurrency);
		if (rate == 0) {
			// unexpected
			return convertUSDValueToFiatCurrencyValue(usd);
		}

		return DecimalUtils.divide(usd, rate);
	}


	// 法币 货币 订阅
	public final void subscribeFiatCurrency(String newSymbol) {

		// USD has no feed, so the rate state is reset to the identity and the event is posted at
		// once; no later data would trigger it.
		if (newSymbol.equals("USD")) {
			this.hasIndexPrice = false;
			this.lastIndexPrice = Math.pow(10, 8);
			this.fiatRate = 1;

			this.fiatCurrency = "USD";

			// usd will never receive price data, but it does not cause problem
			// usd 将永远不会收到 价格信息，但是不会造成 问题
			postExchangeRateEvent();

			this.ratePosted = true;
			return;
		}

		this.ratePosted = false;

		// Resubscribing the same currency keeps the known rate; switching discards it until new
		// data arrives. ratePosted was cleared just above so the first matching update posts
		// again.
		if (!newSymbol.equals(fiatCurrency)) {
			this.hasIndexPrice = false;
			this.lastIndexPrice = Math.pow(10, 8);
			this.fiatRate = 1;
		}

		String ns;
		if (newSymbol.startsWith("."))
			ns = newSymbol;
		else
			ns = "." + newSymbol;


		String oldSymbol = fiatCurrency != null && !fiatCurrency.startsWith(".") ? "." + fiatCurrency : "";
		// The old feed is unsubscribed only if a previous currency exists, differs from the new
		// one, and its dotted symbol is not in the config's index symbol set.
		if (!TextUtils.isEmpty(fiatCurrency) && !ConfigManager.getInstance().isContainsIndexSymbol(oldSymbol)
				&& !fiatCurrency.equals(newSymbol)) {
			// unsubscribe 取消 预定
			String os;
			if (fiatCurrency.startsWith("."))
				os = fiatCurrency;
			else
				os = "." + fiatCurrency;

			SocketManager.getInstance().unsubscribeTick(os);
		}


		SocketManager.getInstance().subscribeIndexPrice(ns);
	}

	public String getCurrency() {
		return fiatCurrency;

	}

	// 获取 货币 标识
	public String getCurrencySymbolSign(String currency) {

		// common currency
		// 通用 货币
		if (currency.equals("USD")) {
			return "$";
		} else if (currency.equals("BTC")) {
			return "฿";
		} else if (currency.equals("USDT")) {
			return "₮";
		}

		String symbol = currency;
		// Before the list loads, the code itself serves as the sign. After it loads, a code
		// missing from the list gives an empty sign, so the combine methods append the code
		// instead.
		if (symbolSigns.isEmpty()) {
			// has not got the currency symbol
			// return currency symbol as is
			// 没有 货币 符号,      返回原来的 货币 符号
		} else {
			Object sign = symbolSigns.get(currency);
			if (sign == null) {
				return "";
			}

			symbol = (String) sign;
		}

		return symbol;
	}

	public void getCurrencySymbols(final ResultCallback callback) {

		// A non-empty cache answers at once. callback must be non-null on both paths, since it is
		// called without a check.
		if (!currencies.isEmpty()) {
			callback.onSuccess(currencies);
			return;
		}


		loadCurrencies(new ResultCallback<ArrayList<FiatCurrency>>() {
			@Override
			public void onSuccess(ArrayList<FiatCurrency> obj) {
				callback.onSuccess(obj);
			}

			@Override
			public void onError(SelnenorException error) {
				callback.onError(error);
			}
		});
	}

	// 货币 标志
	public String getFiatCurrencySymbolSign() {
		return getCurrencySymbolSign(fiatCurrency);
	}

	// 获取汇率值
	public double getFiatRateValue() {
		return fiatRate;
	}

	public String getSpecialCurrencyValue(FinancialData.AssetSummary as) {
		int precision = this.specialCurrency.equals("BTC") ? 8 : 2;

		double v = as.usdValue;
		// USDT and BTC take the values already in the summary. Any other special currency that
		// differs from fiat shows the raw USD value.
		if (this.specialCurrency.equals(this.fiatCurrency)) {
			v = convertUSDValueToFiatCurrencyValue(v);
		} else if ("USDT".equals(this.specialCurrency)) {
			v = as.usdtValue;
		} else if ("BTC".equals(this.specialCurrency)) {
			v = as.btcValue;
		}

		return DecimalUtils.safeFixed(v, precision);
	}

	public String getSpecialCurrencyValueByUsdvalue(double v) {
		int precision = this.specialCurrency.equals("BTC") ? 8 : 2;

		// Goes through convertUsdToSpecial, so unlike getSpecialCurrencyValue it prices BTC and
		// USDT from spot index data, not summary fields.
		v = convertUsdToSpecial(v);

		return DecimalUtils.safeFixed(v, precision);
	}


	// 获取 总的 资产 展示
	public String getTotalAssetShowCurrency() {
		return this.specialCurrency;
	}

	public void onReceiveIndexPriceData(IndexPriceData data) {
		// Symbols are compared as given, with no dot stripping. The scale is fixed at 10^8: an
		// indexPriceEv of 12500000 gives fiatRate 0.125. An unchanged value returns after the
		// event post.
		if (data.symbol.equals(this.fiatCurrency)) {
			postExchangeRateEvent();
			if (data.indexPriceEv == lastIndexPrice)
				return;

			lastIndexPrice = data.indexPriceEv;
			this.hasIndexPrice = true;

			fiatRate = DecimalUtils.divide(data.indexPriceEv, Math.pow(10, 8));
		}

		if (data.symbol.equals("USDT")) {
			// USDT updates apply whatever the fiat choice and feed the two USDT conversions.
			this.usdtRate = data.indexPrice;
		}
	}

	// 设置 总资产 显示
	public void setTotalAssetShowCurrency(String s) {
		PreferencesHelper.saveString("CONVERSION_CURRENCY", s);
		this.specialCurrency = s;

	}

	// 开始监听 法币
	public void startListenCurrency() {
		subscribeFiatCurrency(this.fiatCurrency);
	}

	public void onReceiveIndexPriceData(TickData data) {
		// Dots are stripped so .EUR matches EUR. Ticks carry their own scale: last 12345 with
		// scale 5 gives fiatRate 0.12345. Scale 0 marks a price as received but leaves fiatRate
		// unchanged.
		long index = data.last;
		int scale = data.scale;

		// remove dot
		if (data.symbol.replaceAll("\\.", "").equals(this.fiatCurrency)) {
			postExchangeRateEvent();
			if (index == lastIndexPrice)
				return;

			lastIndexPrice = index;
			this.hasIndexPrice = true;

			if (scale != 0) {
				fiatRate = DecimalUtils.divide(index, Math.pow(10, (double) scale));
			}


			UiEventNotifier.notifyExchangeRateData("");

		}
	}
}
