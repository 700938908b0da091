/*
 * Runs the contract trading screen. It inflates one binding, wires the in-scroll header, the
 * floating header, the mini K-line, the order book, the order form and the order tabs, and passes
 * the chosen symbol to all of them through setSymbol. The constructor must run initViews2 before
 * bindListeners and setSymbol, because both read the child views and the handler that initViews2
 * creates. EventBus handlers, the discount observer and the funding Timer follow the attach/detach
 * cycle, while most data work waits for visibleToUser. Two repeating loops update the UI: a
 * one-second Timer for the funding countdown and TradeViewHandler messages for the pre-listing
 * countdown.
 */
package com.selnenor.app.ui.main.tabcontract.trade;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.icu.util.Calendar;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.KeyboardUtils;
import app.util.PreferencesHelper;
import app.util.TimeUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.ProductConfigReadyWatcher;
import com.selnenor.app.core.config.item.BaseProduct;
import com.selnenor.app.databinding.LayoutContractTradeBinding;
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.manager.funds.ras.RasManager;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.third.sensors.AnalyticsEvent;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.main.tabcontract.dialog.TradFiRiskTipDialog;
import com.selnenor.app.ui.main.tabcontract.guide.FuturesGuideManager;
import com.selnenor.app.ui.main.widget.TradeAnnouncementView;
import com.selnenor.app.ui.mocktrading.MockTradingActivity;
import com.selnenor.app.ui.trade.contract.PilotAgreementDialog;
import com.selnenor.app.ui.trade.contract.PilotCustomSettings;
import com.selnenor.app.ui.trade.contract.leverage.ModifyLeverageModeDialog;
import com.selnenor.app.ui.trade.contract.setting.ContractCustomSettings;
import com.selnenor.app.ui.trade.contract.setting.ContractMarginModeDialog;
import com.selnenor.app.ui.trade.contract.setting.ContractTradeSettings;
import com.selnenor.app.ui.trade.contract.tabview.ContractOrderTabView;
import com.selnenor.app.ui.view.FirstUpNestedScrollView;
import com.selnenor.app.ui.widget.FlipCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.ThreadMode;

import app.account.service.ContractHelper;
import app.analytics.Analytics2;
import app.bonus.voucher.BonusVoucherManager;
import app.config.TradeConfig;
import app.contract.BotTradeFundsManager;
import app.contract.alert.ClosePosAlertManager;
import app.event.ClosePosAlertEvent;
import app.event.LastTradePriceEvent;
import event.RasUpdateEvent;
import event.ShowMultiAssetsGuideEvent;
import event.TradeUIChangeEvent;
import event.MultiAssetsSwitchCheckEvent;
import app.event.SymbolRefresh;
import app.event.UiEvent;
import app.funds.FundsManager;
import app.leverage.LeverageUtils;
import app.leverage.dialog.ModifyLeverageDialog;
import app.market2.MarketManager;
import app.model.ContractTicker;
import app.model.MarketTicker;
import app.net.callback.ResultCallback;
import app.text.SpanBuilder;
import app.trade.dialog.DepositTransferDialog;
import app.trade.dialog.LeverageNoticeDialog;
import app.ui.closepos.ClosePosAlertDialog;
import app.url.ApiUrls;
import app.util.currency.ContractUtils;
import account.fees.VipFeeManager;
import decoration.DebouncedClickListener;
import network.YieldRewardManager;
import renravia.PtAndBonusDiscountDialog;
import app.date.DateUtils;
import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Child views report back through the listener lambdas bound in bindListeners; createOrderView
 * also receives this instance through setTradeView, so it can call back directly.
 */
@NBSInstrumented
public class ContractTradeView extends LinearLayout
{
	public Context context;
	public TradeHeaderView headerPresenter;
	public TradeOrderBookView orderBookView;
	public ContractOrderTabView orderTabView;
	/**
	 * Currently shown contract symbol. setSymbol may swap it for a default pair when the config
	 * has no such product, so read it after that call rather than keeping the argument.
	 */
	public String mSymbol;
	public ContractTradeCreateOrderView createOrderView;
	public TradeKLineView kLineView;
	public View headerRoot;
	/**
	 * Never reassigned here, so both header presenters, the order book and the video-guide key are
	 * built in contract mode.
	 */
	public boolean isSpot = false;
	public LayoutContractTradeBinding mViewBinding;

	public View renraViaLayout;
	public FlipCardView flipCardView;
	public FirstUpNestedScrollView scrollView;
	public TextView leverageTypeTv, leverageLongTv, leverageShortTv, leverageMergeTv, marginModeTv, fundingCountDownTv, fundingCountdownValueTv;
	public View preListLayout;
	public TextView preListSymbolTv;
	public TextView listTimeTv;
	public TextView hour1Tv;
	public TextView hour2Tv;
	public TextView minute1Tv;
	public TextView minute2Tv;
	public TextView second1Tv;
	public TextView second2Tv;
	/**
	 * Labels for leverageTypeTv. The isolated label is set in the constructor and the cross label
	 * in initViews2, both before the first updateLeverageDisplay.
	 */
	public String isolatedModeText;
	public String crossModeText;
	/**
	 * What code of the only message TradeViewHandler acts on: one tick of the pre-listing
	 * countdown.
	 */
	public final int MSG_UPDATE = 1;
	public SmartRefreshLayout refreshLayout;
	public TradeAnnouncementView announcementView;
	public View pilotNoticeLayout;
	/**
	 * Set only by onVisibleToUser and false at start, so countdowns, alerts and 24h updates stay
	 * idle until the host reports the view visible.
	 */
	public boolean visibleToUser;
	/**
	 * Product found by the last updatePreListState; TradeViewHandler keeps ticking only while this
	 * is non-null.
	 */
	public BaseProduct preListProduct;
	public TradeViewHandler mHandler = null;
	/**
	 * Predicted funding rate with a percent sign, or the placeholder "--" until a ticker supplies
	 * one; the first real value makes onMessageReceive start the funding timer.
	 */
	public String predFundingRate = "--";
	/**
	 * Background timer behind the funding countdown; startFundingTimer replaces it each time, and
	 * it is cancelled on detach or when the view is hidden.
	 */
	public Timer countdownTimer;
	public View tradeContentView;
	public View leverageAndFundingLayout;
	public LinearLayout fundingLayout;
	public View leverageFullLayout;
	public View fundingFullLayout;
	public int screenWidth;
	public View scrollContentView;
	public View floatHeaderRoot;
	/**
	 * Second header, pinned at the top once the in-scroll header passes under the status bar; it
	 * is kept in step with headerPresenter for symbol, mini K-line toggle, visibility and refresh.
	 */
	public TradeHeaderView floatHeaderPresenter;
	public boolean pendingFirstLayout = true;  //待触发高亮引导
	/**
	 * Checks for setSymbol whether product config is loaded, and calls back into setSymbol once
	 * the config becomes ready.
	 */
	public ProductConfigReadyWatcher configWatcher = new ProductConfigReadyWatcher();
	/**
	 * Timestamps that throttle ticker updates to one per 300 ms and last-trade events to one per
	 * 100 ms; events inside the window are dropped, not deferred.
	 */
	public long lastUpdateTime = System.currentTimeMillis();
	public long lastTradeEventTime = 0;
	/**
	 * Held in a field so that onDetachedFromWindow can remove the same instance.
	 */
	private final Observer<Boolean> discountObserver = discountState -> onDiscountStateChanged(discountState);

	public ContractTradeView(Context context)
	{
		this(context, null);
	}

	public ContractTradeView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		// The binding is attached to this view. headerRoot is the in-scroll header, and its screen
		// position decides when the floating header shows.
		mViewBinding = LayoutContractTradeBinding.inflate(LayoutInflater.from(context), this, true);		headerRoot = mViewBinding.headerLayout.getRoot();
		headerPresenter = new TradeHeaderView(context, mViewBinding.headerLayout, isSpot);
		floatHeaderRoot = mViewBinding.floatHeaderView.getRoot();
		announcementView = floatHeaderRoot.findViewById(R.id.announcementView);
		floatHeaderPresenter = new TradeHeaderView(context, mViewBinding.floatHeaderView, isSpot);
		floatHeaderRoot.setBackgroundColor(ContextCompat.getColor(this.context, R.color.background_level0));
		isolatedModeText = StringUtil.getString(R.string.tradeIsolated);
		// initViews2 must run first: it finds every child view and creates mHandler, which
		// bindListeners and setSymbol both use.
		initViews2();
		bindListeners();
		// Starts on the symbol that TradeSymbolManager supplies; setSymbol later stores the
		// resolved symbol through saveSelectSymbol.
		mSymbol = TradeSymbolManager.INSTANCE.getDefaultSymbol();
		setSymbol(mSymbol);
	}

	public final Logger2 getLogger()
	{
		return SelnenorLog.forTag("ContractTradeView");
	}



	/**
	 * Every listener target is a field that initViews2 fills, so this must run after it.
	 */
	public final void bindListeners()
	{
		refreshLayout.setOnRefreshListener(refresh -> onRefresh(refresh));
		//当第一个头部滚动不可见的时候，显示的第二个头部的回调
		floatHeaderPresenter.setHeaderDelegate(new TradeHeaderView.HeaderDelegate()
		{
			@Override
			public void onClickMiniKline(boolean show)
			{
				// Copies the toggle onto the in-scroll header; the delegate below does the
				// reverse, so both headers always carry the same mini K-line flag.
				setKLineVisible(show);
				headerPresenter.setMiniKLineShow(show);
			}
		});

		//第一个页面头部header的迷你K线点击时间的回调
		headerPresenter.setHeaderDelegate(new TradeHeaderView.HeaderDelegate()
		{
			@Override
			public void onClickMiniKline(boolean clickShow)
			{
				floatHeaderPresenter.setMiniKLineShow(clickShow);
				setKLineVisible(clickShow);
			}
		});
		mViewBinding.leverageModeLayout.setOnClickListener(v -> onLeverageModeClick(v));
		mViewBinding.leverageValueLayout.setOnClickListener(v -> onLeverageValueClick(v));

		createOrderView.setOnHeightChangeListener(height -> onHeightChanged(height));
		// Focusing an order input scrolls the chart out of view, as described in
		// scrollToKLineIfNeeded.
		createOrderView.setOnEtFocusListener(this::scrollToKLineIfNeeded);

		fundingCountDownTv.setOnClickListener(v -> onFundingRateHelpClick(v));
		orderBookView.setOrderBookClickCallback(price -> onOrderBookPriceClick(price));
		kLineView.setOnPriceSelectChangeCallback(price -> onPriceSelectChange(price));
		createOrderView.setOnTradeUnitChangeListener((unit, unitStr) -> onTradeUnitChanged(unit, unitStr));

		// Read once here. onScrollChanged compares the header's screen top with this value to
		// decide when to pin the floating header.
		int statusBarHeight = DensityUtils.getStatusBarHeight(getContext());

		scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener()
		{
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
			{
				onScrollChanged(statusBarHeight, v, scrollX, scrollY, oldScrollX, oldScrollY);
			}
		});
		scrollView.setInterceptCallback(new FirstUpNestedScrollView.MaxScrollProvider()
		{
			@Override
			public int getMaxScrollY()
			{
				// Gives FirstUpNestedScrollView the content height minus the order tab height,
				// e.g. 3000 − 1800 = 1200 px.
				return scrollContentView.getHeight() - orderTabView.getHeight();
			}
		});
		// Any touch on the scroll area clears the order-form focus and hides the keyboard;
		// returning false leaves the touch for the scroll view to handle.
		scrollView.setOnTouchListener((v, event) -> onScrollTouch(v, event));
		renraViaLayout.findViewById(R.id.btnCloseRenraVia).setOnClickListener(v -> onRenraViaCloseClick(v));
		// observeForever has no lifecycle owner, so the matching removeObserver in
		// onDetachedFromWindow is needed.
		VipFeeManager.getInstance().contractDiscountState.observeForever(discountObserver);
		if (this.context instanceof BaseActivity)
		{
			BaseActivity activity = (BaseActivity) this.context;
			// Bound to the activity lifecycle, so it is registered only when the context is a
			// BaseActivity; each change rebuilds the banner cards.
			BonusVoucherManager.futuresPrivilegeLiveData.observe(activity, futuresCards -> onFuturesPrivilegeChanged(futuresCards));
		}

		findViewById(R.id.pilotNoticeCloseIv).setOnClickListener(v -> onPilotNoticeCloseClick(v));

		mViewBinding.preContractNoticeCloseIv.setOnClickListener(v -> onPreContractNoticeCloseClick(v));
		marginModeTv.setOnClickListener(v -> onMarginModeClick(v));
	}

	/**
	 * Shows the multi-assets overlay at most once. It needs the account gray flag, an unset
	 * contract_guide_multi_2 key and a visible margin-mode label, and it sets the key before
	 * adding the overlay. The context must be a MainTabActivity, because the overlay goes into its
	 * mRootView.
	 */
	public final void showMultiAssetsGuide()
	{
		if (!RasManager.getInstance().isInMaAccountGray())
		{
			return;
		}
		if (PreferencesHelper.getBoolean("contract_guide_multi_2", false))
		{
			return;
		}
		if (marginModeTv == null || marginModeTv.getVisibility() != VISIBLE)
		{
			return;
		}
		PreferencesHelper.putBoolean("contract_guide_multi_2", true);
		View view = LayoutInflater.from(getContext()).inflate(R.layout.guide_contract_trade_multi_assets, null);
		//先设置View位置，再放到根布局
		FrameLayout contentLayout = view.findViewById(R.id.contentLayout);
		int[] location = new int[2];
		marginModeTv.getLocationOnScreen(location);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
		// Anchors the bubble to the label: its top sits 2 dp above the label, and its right edge
		// lies 34 dp right of the label's left edge. For example, a 1080 px screen, label x 900
		// and 34 dp = 102 px give rightMargin 78.
		layoutParams.topMargin = location[1] - DensityUtils.dp2px(2);
		layoutParams.rightMargin = DensityUtils.getScreenWidth() - location[0] - DensityUtils.dp2px(34);
		view.findViewById(R.id.okBtn).setOnClickListener(v -> removeGuideView(view, v));
		((MainTabActivity) context).mRootView.addView(view);
	}

	/**
	 * Click handler for the guide's OK button; it removes the whole overlay from MainTabActivity's
	 * root between instrumentation enter and exit calls.
	 */
	public final void removeGuideView(View view, View v)
	{
		NBSActionInstrumentation.onClickEventEnter(view);
		((MainTabActivity) context).mRootView.removeView(view);
		NBSActionInstrumentation.onClickEventExit();
	}

	//预上架的话就显示预上架状态，隐藏其他的状态
	public final void showPreListState()
	{
		preListLayout.setVisibility(VISIBLE);
		tradeContentView.setVisibility(GONE);
		leverageAndFundingLayout.setVisibility(GONE);
		headerPresenter.setMiniKLineEnable(false);
		floatHeaderPresenter.setMiniKLineEnable(false);
		// The K-line shows only when the header toggle is on and the view is visible;
		// showTradingState applies the same rule.
		setKLineVisible(headerPresenter.isMiniKLineShow() && visibleToUser);
	}



	public final void showPositionModeDialog(boolean isUSDT)
	{
		new PtAndBonusDiscountDialog(context, mSymbol, isUSDT).show();
	}
	//显示交易状态，隐藏预上架状态
	public final void showTradingState()
	{
		preListLayout.setVisibility(GONE);
		tradeContentView.setVisibility(VISIBLE);
		leverageAndFundingLayout.setVisibility(VISIBLE);
		headerPresenter.setMiniKLineEnable(true);
		floatHeaderPresenter.setMiniKLineEnable(true);
		setKLineVisible(headerPresenter.isMiniKLineShow() && visibleToUser);
	}

	//更新待上市倒计时相关
	public final void updatePreListCountdown(long listTime)
	{
		if (!visibleToUser)
		{
			return;
		}
		// timeDifference is in milliseconds, and totalTimeMilis holds whole seconds despite its
		// name. Once the listing time has passed, the view switches to trading state and no
		// further tick is scheduled.
		long timeDifference = listTime - System.currentTimeMillis();
		long totalTimeMilis = timeDifference / 1000;
		if (timeDifference <= 0)
		{
			showTradingState();
		}
		else
		{

			// Splits the seconds into h/m/s digits: 3,725,000 ms → 3725 s → 1 h with 125 s left →
			// 2 min 5 s, shown as 01:02:05.
			long hours = totalTimeMilis / 3600;
			long divisor = totalTimeMilis - (hours * 3600);
			long minutes = divisor / 60;
			totalTimeMilis = divisor - (minutes * 60);
			String hourStr = StringUtil.getTwoNumStr((int) (hours));
			hour1Tv.setText(hourStr.substring(0, 1));
			hour2Tv.setText(hourStr.substring(1));
			String minStr = StringUtil.getTwoNumStr((int) (minutes));
			minute1Tv.setText(minStr.substring(0, 1));
			minute2Tv.setText(minStr.substring(1));
			String secondStr = StringUtil.getTwoNumStr((int) (totalTimeMilis));
			second1Tv.setText(secondStr.substring(0, 1));
			second2Tv.setText(secondStr.substring(1));
			// Queues the next tick through TradeViewHandler, which calls back here while
			// preListProduct is set. The visibleToUser check at the top ends the loop when the
			// view is hidden, and onVisibleToUser restarts it through updatePreListState.
			mHandler.sendEmptyMessageDelayed(MSG_UPDATE, 1000);
		}
	}

	//更新杠杆显示
	public final void updateLeverageDisplay()
	{
		if (TextUtils.isEmpty(mSymbol) || leverageTypeTv == null)
		{
			return;
		}
		// Snapshot of all four label texts, so the order form is notified only when something on
		// screen actually changed.
		String tradeBefore = leverageTypeTv.getText().toString() + leverageLongTv.getText().toString() + leverageShortTv.getText().toString() + leverageMergeTv.getText().toString();
		// Two-way position mode shows separate long and short leverages and takes the
		// cross/isolated label from the long side; one-way mode shows a single merged value.
		if (ConfigManager.getInstance().isTwoWayPositionMode(mSymbol))
		{
			leverageMergeTv.setVisibility(GONE);
			leverageLongTv.setVisibility(VISIBLE);
			leverageShortTv.setVisibility(VISIBLE);
			if (LeverageUtils.isCrossLeverage(mSymbol, "Long"))
			{
				leverageTypeTv.setText(crossModeText);
			}
			else
			{
				leverageTypeTv.setText(isolatedModeText);
			}
			leverageLongTv.setText(LeverageUtils.getDisplayLeverage(mSymbol, "Long") + "x");
			leverageShortTv.setText(LeverageUtils.getDisplayLeverage(mSymbol, "Short") + "x");
		}
		else
		{
			leverageMergeTv.setVisibility(VISIBLE);
			leverageLongTv.setVisibility(GONE);
			leverageShortTv.setVisibility(GONE);
			if (LeverageUtils.isCrossLeverage(mSymbol, "Merged"))
			{
				leverageTypeTv.setText(crossModeText);
			}
			else
			{
				leverageTypeTv.setText(isolatedModeText);
			}
			leverageMergeTv.setText(LeverageUtils.getDisplayLeverage(mSymbol, "Merged") + "x");
		}
		String tradeAfter = leverageTypeTv.getText().toString() + leverageLongTv.getText().toString() + leverageShortTv.getText().toString() + leverageMergeTv.getText().toString();
		//如果杠杆发生修改，做通知
		boolean equal =StringUtil.equals(tradeBefore, tradeAfter);
		if (!equal)
		{
			// Lets the order form recompute for the new leverage; a repeated update with unchanged
			// text sends nothing.
			if(!equal&&createOrderView !=null){
				createOrderView.onUpdateLeverage();
			}
		}
	}

	public final void updateMarginModeText(){
		if(marginModeTv == null){
			return;
		}
		// Picks a one-letter label from RasManager's multi-assets mode; it is refreshed on
		// RasUpdateEvent and in setSymbol.
		if(RasManager.getInstance().isMultiAssetsMode()){
			marginModeTv.setText("M");
		}else{
			marginModeTv.setText("S");
		}
	}
	/**
	 * Keeps kLineView's own user-visible flag in step with its View visibility.
	 */
	public final void setKLineVisible(boolean show)
	{
		kLineView.setVisibility(show ? VISIBLE : GONE);
		kLineView.setUserVisible(show);
	}
	/**
	 * Rebuilds the rotating banner cards for the current symbol and rebinds the banner click. It
	 * runs on symbol change, on becoming visible, and on discount-state and futures-privilege
	 * changes.
	 */
	public final void updateBannerCards(){
		if (TextUtils.isEmpty(mSymbol))
		{
			return;
		}
		boolean show = false;
		boolean isInYieldSymbol = false;
		ContractHelper contractHelper = ContractHelper.INSTANCE;
		if (contractHelper.isUSDTContract(mSymbol) || contractHelper.isUSDCContract(mSymbol))
		{
			// The discount card applies only to USDT and USDC contracts, and only when fee
			// deduction is open and RenraVia is not enabled.
			show = VipFeeManager.getInstance().isOpenContractFeeDeduct() && !contractHelper.isRenraViaEnable();
		}
		YieldRewardManager yieldRewardManager = YieldRewardManager.INSTANCE;
		if(yieldRewardManager.isOnline()){
			isInYieldSymbol = yieldRewardManager.isYieldSymbol(mSymbol);
		}
		List<FlipCardView.FlipContent> flipContents = new ArrayList<>();
		//显示PT和福利中心的卡片显示逻辑
		String ptContractDiscountKey = "contract_trade_pt_discount_tip";
		// Holds the date the banner was last closed. When it equals today, no card is built and
		// the banner stays hidden until the date changes.
		String closeSp = PreferenceCache.get("selnenor_trade_settings").getString(ptContractDiscountKey, "");
		String today = DateUtils.formatDate(Calendar.getInstance().getTimeInMillis(), DateUtils.yyyyMMdd);
		boolean isToday = closeSp.equals(today);
		if (!isToday)
		{
			if (show)
			{
				FlipCardView.FlipContent content = FlipCardView.FlipContent.Companion.createRenraVia(
						context.getString(R.string.pt_discount_tip, VipFeeManager.getInstance().getContractDiscountValue() + "%"));
				flipContents.add(content);
			}
			if (isInYieldSymbol)
			{
				FlipCardView.FlipContent btcYield = FlipCardView.FlipContent.Companion.createBtcYield(
						context.getString(R.string.yield_btc_holding, DecimalUtils.removeExtraZeroAtEnd(yieldRewardManager.getApr()) + "%")
				);
				flipContents.add(btcYield);
			}
			// The voucher card appears once the cashback amount reaches the threshold; an equal
			// amount counts.
			if (BonusVoucherManager.getCashbackVoucherAmount(true) >= BonusVoucherManager.getThreshold())
			{
				FlipCardView.FlipContent card = FlipCardView.FlipContent.Companion.createBonusVoucher(
						context.getString(R.string.privilege_futures_cashback_voucher_format,
										  DecimalUtils.formatDouble(BonusVoucherManager.getCashbackVoucherAmount(true), 0)));
				flipContents.add(card);
			}
		}
		// An empty list hides the banner and stops flipping; otherwise the cards go in the order
		// discount, yield, voucher.
		if (flipContents.isEmpty())
		{
			renraViaLayout.setVisibility(View.GONE);
			flipCardView.stopAutoFlip();
		}
		else
		{
			renraViaLayout.setVisibility(View.VISIBLE);
			flipCardView.setContents(flipContents);
		}

		// Effectively final copy for the click listener below; each rebuild replaces that
		// listener.
		boolean isYield = isInYieldSymbol;
		renraViaLayout.setOnClickListener((new DebouncedClickListener()
		{
			@Override
			public void doClick(View v)
			{
				NBSActionInstrumentation.onClickEventEnter(v);
				// Routes by the card on screen at click time: the yield page, the voucher landing
				// page, or otherwise the discount dialog.
				FlipCardView.ContentType curContentType = flipCardView.getCurrentContentType();
				if (FlipCardView.ContentType.BtcYield.INSTANCE.equals(curContentType))
				{
					YieldRewardManager.INSTANCE.jumpYieldPage(getContext());
				}
				else if (FlipCardView.ContentType.BonusVoucher.INSTANCE.equals(curContentType))
				{
					BonusVoucherManager.reportTradingRewards("futuresBanner");
					BonusVoucherManager.jumpToLandPage(v.getContext(), 3);
				}
				else
				{
					showPositionModeDialog(isYield);
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		}));
	}

	/**
	 * Shows predFundingRate together with the time left until the next funding slot; slots are
	 * multiples of the symbol's interval hours counted from the day's hour 0.
	 */
	public final void updateFundingCountdown()
	{
		if (this.fundingCountdownValueTv == null) return;
		long curTime = DateUtils.getUTCDate(System.currentTimeMillis());
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(curTime);
		int interval = ContractUtils.getFundingIntervalHours(mSymbol);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		// hour / interval is integer division, so floor changes nothing. For interval 8 at
		// 13:20:05 the result is (1+1)*8 = 16, and countdown = 3*3600 − 20*60 − 5 = 9595 s; at
		// hour 23 the next slot is 24, the following midnight.
		int nextCollectHour = (int) ((Math.floor(hour / interval)  + 1 )* interval);
		//下一个小时 = （下一个hour - 当前hour）小时 - 当前min * 分钟 - 当前second * 秒
		int countdown = (nextCollectHour - hour) * 3600 - min * 60 - second;
		String countdownStr = StringUtil.getCountDownDisplay(countdown * 1000L);
		fundingCountdownValueTv.setText(this.predFundingRate + " / " + countdownStr);
	}

	/**
	 * Lays out the leverage/funding row and the order-form/order-book row as a 60/40 split. Right
	 * trade mode puts the 60% side (leverage and order form) on the right; otherwise it sits on
	 * the left. A 1080 px screen gives 648 px and 432 px.
	 */
	public final void updateLayoutForTradeMode()
	{
		if (leverageFullLayout == null || fundingLayout == null)
		{
			return;
		}
		screenWidth = DensityUtils.getScreenWidth();
		if (ContractCustomSettings.get().isRightTradeMode())
		{
            // 左右交换
			RelativeLayout.LayoutParams levLayoutParams = (RelativeLayout.LayoutParams) leverageFullLayout.getLayoutParams();
			levLayoutParams.width = (int) (screenWidth * 0.6);
			levLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
			levLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			int padding = DensityUtils.dp2Px(8);
			leverageFullLayout.setPadding(padding, 0, DensityUtils.dp2Px(15), 0);

			RelativeLayout.LayoutParams fundingLayoutParams = (RelativeLayout.LayoutParams) fundingFullLayout.getLayoutParams();
			fundingLayoutParams.width = (int) (screenWidth * 0.4);
			fundingLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
			fundingLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			fundingLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
			fundingFullLayout.setPadding(DensityUtils.dp2Px(15), 0, DensityUtils.dp2Px(7), 0);

			RelativeLayout.LayoutParams createOrderViewLayoutParams = (RelativeLayout.LayoutParams) createOrderView.getLayoutParams();
			createOrderViewLayoutParams.width = (int) (screenWidth * 0.6);
			createOrderViewLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
			createOrderViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			createOrderView.setPadding(DensityUtils.dp2Px(8), 0, DensityUtils.dp2Px(15), 0);

			RelativeLayout.LayoutParams orderBookViewLayoutParams = (RelativeLayout.LayoutParams) orderBookView.getLayoutParams();
			orderBookViewLayoutParams.width = (int) (screenWidth * 0.4);
			orderBookViewLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
			orderBookViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			orderBookView.setPadding(DensityUtils.dp2Px(8), 0, DensityUtils.dp2Px(7), 0);
		}
		else
		{
            // 正常交易方式
			RelativeLayout.LayoutParams levLayoutParams = (RelativeLayout.LayoutParams) leverageFullLayout.getLayoutParams();
			levLayoutParams.width = (int) (screenWidth * 0.6);
			levLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
			levLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			leverageFullLayout.setPadding(DensityUtils.dp2Px(15), 0, DensityUtils.dp2Px(8), 0);


			RelativeLayout.LayoutParams fundingLayoutParams = (RelativeLayout.LayoutParams) fundingFullLayout.getLayoutParams();
			fundingLayoutParams.width = (int) (screenWidth * 0.4);
			fundingLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
			fundingLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			fundingLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
			fundingFullLayout.setPadding(DensityUtils.dp2Px(7), 0, DensityUtils.dp2Px(15), 0);

			RelativeLayout.LayoutParams createOrderViewLayoutParams = (RelativeLayout.LayoutParams) createOrderView.getLayoutParams();
			createOrderViewLayoutParams.width = (int) (screenWidth * 0.6);
			createOrderViewLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
			createOrderViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
			createOrderView.setPadding(DensityUtils.dp2Px(15), 0, DensityUtils.dp2Px(8), 0);

			RelativeLayout.LayoutParams orderBookViewLayoutParams = (RelativeLayout.LayoutParams) orderBookView.getLayoutParams();
			orderBookViewLayoutParams.width = (int) (screenWidth * 0.4);
			orderBookViewLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
			orderBookViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
			orderBookView.setPadding(0, 0, DensityUtils.dp2Px(15), 0);
		}

	}

	/**
	 * Y of the in-scroll header's top on screen, in pixels; onScrollChanged compares it with the
	 * status bar height.
	 */
	public final int getHeaderTopOnScreen()
	{
		int[] location = new int[2];
		headerRoot.getLocationOnScreen(location);
		return location[1];
	}

	/**
	 * Draws the countdown at once, then replaces any previous timer with one that ticks every
	 * second after a one-second delay. The TimerTask runs off the UI thread, so each tick posts
	 * the redraw to fundingCountdownValueTv.
	 */
	public final void startFundingTimer()
	{
		if(this.fundingCountdownValueTv == null) return;
		updateFundingCountdown();
		if (countdownTimer != null)
		{
			countdownTimer.cancel();
		}
		TimerTask task = new TimerTask()
		{
			@Override
			public void run()
			{
				if(ContractTradeView.this.fundingCountdownValueTv == null) return;
				fundingCountdownValueTv.post(() -> updateCountdownOnUi());

			}

			private void updateCountdownOnUi()
			{
				updateFundingCountdown();
			}
		};
		countdownTimer = new Timer();
		countdownTimer.schedule(task, 1000, 1000);
	}

	/**
	 * Sends the settings request to both header copies.
	 */
	public void onContractSettingRequested()
	{
		if (headerPresenter != null)
		{
			headerPresenter.onContractSettingRequested();
		}
		if (floatHeaderPresenter != null)
		{
			floatHeaderPresenter.onContractSettingRequested();
		}
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Registered on attach and unregistered on detach. The @Subscribe handlers follow that pairing.
		EventBus.getDefault().register(this);
		VipFeeManager.getInstance().contractDiscountState.observeForever(discountObserver);
		// Restarts the funding timer only when already visible; otherwise onVisibleToUser starts
		// it.
		if (visibleToUser)
		{
			startFundingTimer();
		}
	}

	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		EventBus.getDefault().unregister(this);
		VipFeeManager.getInstance().contractDiscountState.removeObserver(discountObserver);
		// Stops the funding ticks, so the Timer thread no longer posts redraws to a detached view.
		if (countdownTimer != null)
		{
			countdownTimer.cancel();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLastTradeEvent(LastTradePriceEvent event)
	{
		// Drops events for other symbols and forwards at most one per 100 ms to the order tabs; an
		// event arriving 50 ms after the last forwarded one is discarded.
		if (!StringUtil.equals(event.symbol, mSymbol))
		{
			return;
		}
		if (System.currentTimeMillis() - lastTradeEventTime > 100)
		{
			orderTabView.onLastTradeEvent(event);
			lastTradeEventTime = System.currentTimeMillis();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onClosePosAlertEvent(ClosePosAlertEvent event)
	{
		// Alerts that arrive while the view is hidden stay in ClosePosAlertManager, and
		// showClosePosAlerts picks them up from onVisibleToUser.
		if (visibleToUser)
		{
			showClosePosAlerts();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageReceive(UiEvent event)
	{
		if (mSymbol == null || !visibleToUser)
		{
			return;
		}
		// The order tabs see every UI event before the ticker throttle below, so that throttle
		// never skips them.
		orderTabView.receiveMsgAndRefresh(event);
		if (event.msg.equals("_ui_event_Contract_24h"))
		{
			ContractTicker contractTicker = (ContractTicker) event.data;
			if (mSymbol.equals(contractTicker.symbol))//防止切换币对之后的UI错误
			{
				// At most one 24h update per 300 ms reaches the headers and the funding rate; the
				// rest are dropped.
				if (System.currentTimeMillis() - this.lastUpdateTime < 300)
				{
					return;
				}
				this.lastUpdateTime = System.currentTimeMillis();
				if (headerPresenter != null)
				{
					headerPresenter.onMarket24HDataReceive(event);
				}
				if (floatHeaderPresenter != null)
				{
					floatHeaderPresenter.onMarket24HDataReceive(event);
				}

				if (!TextUtils.isEmpty(contractTicker.predFundingRateStr) && !"--".equals(contractTicker.predFundingRateStr))
				{
					String rateStr = contractTicker.predFundingRateStr + "%";
					// The first real rate to replace the placeholder starts the timer so the
					// countdown appears; later rates only swap the text, which the next tick
					// shows.
					if("--".equals(this.predFundingRate)){
						this.predFundingRate = rateStr;
						startFundingTimer();
					}else{
						this.predFundingRate = rateStr;
					}
				}
			}
		}
		else if (event.msg.equals("_ui_event_aop"))
		{
			// The other message handled here only refreshes the leverage labels.
			updateLeverageDisplay();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onZeroPositionReceive(SymbolRefresh event)
	{
		// An empty symbol refreshes the leverage only; a matching symbol also refreshes the order
		// form's position mode; any other symbol is ignored.
		if (TextUtils.isEmpty(event.symbol))
		{
			updateLeverageDisplay();
		}
		else if (event.symbol.equals(mSymbol))
		{
			updateLeverageDisplay();
			createOrderView.updatePositionMode();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMultiAssetsSwitchCheckEvent(MultiAssetsSwitchCheckEvent event)
	{
		if (orderTabView == null)
		{
			return;
		}
		//1.查看是否有持仓
		List<TPositionModel> positionList = FundsManager.getInstance().getHaseSizePositionList();
		positionList.addAll(BotTradeFundsManager.getInstance().getAirDropPositionList());
		if (!CollectionUtils.isEmpty(positionList))
		{
			orderTabView.setCurrentItem(0);
			if (scrollView != null)
			{
				// 100000 is beyond the content height, so the scroll view clamps it and lands at
				// the bottom with the tabs in view.
				scrollView.smoothScrollTo(0, 100000);
			}
			return;
		}
		List<TContractOrderModel> activeAndConditionContractOrderList = FundsManager.getInstance().getActiveAndConditionContractOrderList();
		if (!CollectionUtils.isEmpty(activeAndConditionContractOrderList))
		{
			orderTabView.setCurrentItem(1);
			if (scrollView != null)
			{
				scrollView.smoothScrollTo(0, 100000);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRasUpdateEvent(RasUpdateEvent event)
	{
		updateMarginModeText();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onShowMultiAssetsGuideEvent(ShowMultiAssetsGuideEvent event)
	{
		if (scrollView == null)
		{
			return;
		}
		// Scrolls past the K-line first, so the margin-mode label is in its final place before its
		// screen position is read.
		scrollView.smoothScrollTo(0, kLineView.getHeight());
		//滑动后过100毫秒再检查是否显示多资产引导
		scrollView.postDelayed(this::checkShowMultiAssetsGuide, 100);
	}

	public final void checkShowMultiAssetsGuide(){
		// Runs only in MainTabActivity with a symbol and a visible label. contract_guide_multi_1
		// must already be set and contract_guide_multi_2 not yet, and the guide then shows after
		// another 300 ms.
		if(!TextUtils.isEmpty(mSymbol) && context!=null && context instanceof MainTabActivity && marginModeTv!=null &&marginModeTv.getVisibility()==VISIBLE){
			if(PreferencesHelper.getBoolean("contract_guide_multi_1", false) && !PreferencesHelper.getBoolean("contract_guide_multi_2", false)){
				postDelayed(this::showMultiAssetsGuide,300);
			}
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onTradeUIChange(TradeUIChangeEvent event)
	{
		// Reapplies the left/right split when the trade mode setting changes.
		updateLayoutForTradeMode();
	}

	public final void scrollToKLine() {
		// Scrolls to half the screen height, not to the K-line's measured height; onVisibleToUser
		// calls it while contract_guide_multi_1 is unset.
		this.scrollView.scrollTo(0, (DensityUtils.getScreenHeight() / 2));
	}

	public boolean isScrollBelowKLineChart()
	{
		if (scrollView == null)
		{
			return false;
		}
		if (kLineView == null || kLineView.getVisibility() != VISIBLE)
		{
			return false;
		}
		// True whenever the offset differs from the K-line height, whether scrolled above it or
		// past it; false when there is no scroll view or the K-line is hidden.
		return scrollView.getScrollY() != kLineView.getHeight();
	}

	public void onVisibleToUser(boolean visibleToUser)
	{
		// Passes the visibility to every child first, then runs the visible-only work: position
		// request, funding timer, leverage, alerts, banner, pre-list state and guides.
		this.visibleToUser = visibleToUser;

		if (headerPresenter != null)
		{
			headerPresenter.setIsVisibleToUser(visibleToUser);
		}
		if (floatHeaderPresenter != null)
		{
			floatHeaderPresenter.setIsVisibleToUser(visibleToUser);
		}
		if (createOrderView != null)
		{
			createOrderView.onVisibleToUser(visibleToUser);
		}
		if (this.orderBookView != null)
		{
			this.orderBookView.onVisibleToUser(visibleToUser);
		}
		setKLineVisible(headerPresenter.isMiniKLineShow() && visibleToUser);
		kLineView.onVisibleToUser(visibleToUser);
		if (visibleToUser)
		{
			String selectSymbol = mSymbol;
			String currency = ConfigManager.getInstance().contractCurrency(selectSymbol);
			// Requests positions for the current symbol in its settlement currency each time the
			// view is shown.
			FundsManager.getInstance().requestPositionBySymbol(selectSymbol, currency);
			startFundingTimer();
			updateLeverageDisplay();
			showClosePosAlerts();
			updateBannerCards();
			updatePreListState(false);
			checkShowMultiAssetsGuide();
			if(!PreferencesHelper.getBoolean("contract_guide_multi_1", false)){
				scrollView.postDelayed(this::scrollToKLine, 100);
			}
			BonusVoucherManager.refreshBonusVoucher(3);
		}
		else if (countdownTimer != null)
		{
			countdownTimer.cancel();
		}
		orderTabView.updateUserVisible(visibleToUser);
	}

	public final void onRefresh(RefreshLayout refreshLayout)
	{
		headerPresenter.onRefresh();
		floatHeaderPresenter.onRefresh();
		createOrderView.onRefresh();
		orderBookView.onRefresh();
		kLineView.onRefresh();
		// Ends the refresh animation after 1000 ms, whether or not the children's refreshes have
		// finished.
		this.refreshLayout.finishRefresh(1000);
	}

	public final void onTradeUnitChanged(int unitType, String baseUnit)
	{
		// The order book reformats its sizes for the new unit, and the order tabs refresh.
		if (orderBookView != null)
		{
			orderBookView.setTradeUnit(unitType, baseUnit);
		}
		if (orderTabView != null)
		{
			orderTabView.onTradeUnitChange();
		}
	}

	public final void onScrollChanged(int statusBarHeight, NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
	{
		// The floating header appears once the real header's top reaches the status bar and hides
		// when the header comes back below it. At scrollY ≤ 0 it is hidden regardless.
		if(this.getHeaderTopOnScreen() <= statusBarHeight){
			if(this.floatHeaderRoot!=null && this.floatHeaderRoot.getVisibility()!= VISIBLE){
				floatHeaderRoot.setVisibility(VISIBLE);
				// The announcement view is told only when the floating header turns visible, not
				// on every scroll.
				announcementView.onFloatVisible();
			}
		}else{
			if(this.floatHeaderRoot!=null && this.floatHeaderRoot.getVisibility()== VISIBLE){
				floatHeaderRoot.setVisibility(GONE);
			}
		}
		if (scrollY <= 0)
		{
			if(this.floatHeaderRoot!=null && this.floatHeaderRoot.getVisibility()== VISIBLE){
				floatHeaderRoot.setVisibility(GONE);
			}
		}
	}

	public final boolean onScrollTouch(View v, MotionEvent event)
	{
		if (createOrderView != null)
		{
			createOrderView.clearInputFocus();
			KeyboardUtils.hideInputKeyboard(getContext(), this);
		}
		return false;
	}

	public final void showClosePosAlerts()
	{
		// Shows all pending alerts in one dialog, stores the alert show times, then clears and
		// nulls the manager's list. The dismiss listener calls back here, so alerts that arrived
		// in the meantime show next; with none left, the chain ends.
		if (!CollectionUtils.isEmpty(ClosePosAlertManager.getInstance().mClosePosAlertList))
		{
			// Copies the list because the manager's list is cleared just after.
			ClosePosAlertDialog dialog = new ClosePosAlertDialog(context, new ArrayList<>(ClosePosAlertManager.getInstance().mClosePosAlertList));
			dialog.setOnDismissListener(dialog1 -> onClosePosAlertDismiss(dialog1));
			dialog.show();
			if (!StringUtil.isEmpty(ClosePosAlertManager.getInstance().mOldCoinAlertShowTime))
			{
				PreferencesHelper.saveString("close_alert_old_coin", ClosePosAlertManager.getInstance().mOldCoinAlertShowTime);
			}

			if (!StringUtil.isEmpty(ClosePosAlertManager.getInstance().mNewCoinAlertShowTime))
			{
				PreferencesHelper.saveString("close_alert_new_coin", ClosePosAlertManager.getInstance().mNewCoinAlertShowTime);
			}

			if (ClosePosAlertManager.getInstance().mClosePosAlertList != null)
			{
				ClosePosAlertManager.getInstance().mClosePosAlertList.clear();
				ClosePosAlertManager.getInstance().mClosePosAlertList = null;
			}
		}
	}

	public final void onClosePosAlertDismiss(DialogInterface dialog)
	{
		showClosePosAlerts();
	}

	public final void showFaucetGuide()
	{
		// Runs only in mock trading inside MockTradingActivity, and only once: faucet_guide_show
		// defaults to true and is set to false before the overlay is added.
		if (!TradeConfig.isInMockTrading() || !(getContext() instanceof MockTradingActivity))
		{
			return;
		}
		if (!PreferencesHelper.getBoolean("faucet_guide_show", true))
		{
			return;
		}
		PreferencesHelper.putBoolean("faucet_guide_show", false);
		View view = LayoutInflater.from(getContext()).inflate(R.layout.guide_mock_trading_faucent, null);
		//先设置View位置，再放到根布局
		FrameLayout contentLayout = view.findViewById(R.id.contentLayout);
		// Places the bubble at the faucet position that the header reports, as left and top
		// margins in pixels.
		int[] location = headerPresenter.getFaucetLocation();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
		layoutParams.topMargin = location[1];
		layoutParams.leftMargin = location[0];
		view.findViewById(R.id.okBtn).setOnClickListener(v -> onFaucetGuideOk(view, v));
		((MockTradingActivity) context).mRootView.addView(view);
	}

	public final void onRenraViaCloseClick(View v)
	{
		NBSActionInstrumentation.onClickEventEnter(v);
		renraViaLayout.setVisibility(View.GONE);
		// Stores today's date; updateBannerCards compares against it to keep every banner card
		// hidden for the rest of the day.
		String today = DateUtils.formatDate(Calendar.getInstance().getTimeInMillis(), DateUtils.yyyyMMdd);
		PreferenceCache.get("selnenor_trade_settings").saveString("contract_trade_pt_discount_tip", today);
		NBSActionInstrumentation.onClickEventExit();
	}

	public final void onDiscountStateChanged(Boolean discountState)
	{
		updateBannerCards();
		renraViaLayout.postDelayed(this::updateBannerCards, 1000);
	}

	public final void onFuturesPrivilegeChanged(List futuresCards)
	{
		updateBannerCards();
	}

	public final void onFaucetGuideOk(View maskView, View okBtn)
	{
		NBSActionInstrumentation.onClickEventEnter(maskView);
		((MockTradingActivity) context).mRootView.removeView(maskView);
		NBSActionInstrumentation.onClickEventExit();
	}

	public final void showLeverageSelectDialog()
	{
		new ModifyLeverageDialog(context, mSymbol, null).show();
	}

	public void setSymbol(String symbol)
	{
		// An empty symbol is ignored, and the current one stays.
		if (TextUtils.isEmpty(symbol))
		{
			return;
		}
		getLogger().d("setSymbol:%s", symbol);
		mSymbol = symbol;
		// When config is not ready, the watcher logs config_not_init; once ready, it logs
		// config_ready and re-enters setSymbol with the same symbol. Only when this returns true
		// is the symbol checked against the product list.
		boolean watching = this.configWatcher.checkConfigReady(new ProductConfigReadyWatcher.ConfigStateListener()
		{
			@Override
			public void onConfigLoading()
			{
				Map params = new HashMap<>();
				params.put("scene", "contractTrade");
				params.put("symbol", mSymbol);
				Analytics2.eventByMap("config_not_init", params);
			}

			@Override
			public void onConfigReady()
			{
				Map params = new HashMap<>();
				params.put("scene", "contractTrade");
				params.put("symbol", mSymbol);
				Analytics2.eventByMap("config_ready", params);
				setSymbol(mSymbol);
			}
		});
		if (watching)
		{
			BaseProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(mSymbol);
			// An unknown product falls back to BTCMUSDT in mock trading, else to BTCUSDT, before
			// any child receives the symbol.
			if (contractProduct == null)
			{
				if (TradeConfig.isInMockTrading())
				{
					mSymbol = "BTCMUSDT";
				}
				else
				{
					mSymbol = "BTCUSDT";
				}
			}
		}
		// Every child gets the resolved symbol; orderTabView first gets its pilot flag, which is
		// forced to false in new pilot mode.
		kLineView.setSymbol(mSymbol);
		if (headerPresenter != null)
		{
			headerPresenter.setSymbol(mSymbol);
		}
		if (floatHeaderPresenter != null)
		{
			floatHeaderPresenter.setSymbol(mSymbol);
		}
		if (createOrderView != null)
		{
			createOrderView.setSymbol(mSymbol);
		}
		if (orderBookView != null)
		{
			orderBookView.setSymbol(mSymbol);
		}
		if (orderTabView != null)
		{
			if (TradeConfig.isNewPilotMode)
			{
				orderTabView.setIsPilot(false);
			}
			else
			{
				orderTabView.setIsPilot(SymbolUtils.isPilot(mSymbol));
			}
			orderTabView.setSymbol(mSymbol);
		}
		updateLeverageDisplay();

		String currency = ConfigManager.getInstance().contractCurrency(mSymbol);
		FundsManager.getInstance().requestPositionBySymbol(mSymbol, currency);
		MarketTicker itemModel = MarketManager.getInstance().getContractItemModel(mSymbol);
		// Seeds the rate from the cached market ticker, so the countdown text need not wait for
		// the next 24h event.
		if (itemModel != null && !TextUtils.isEmpty(itemModel.predFundingRateStr) && !"--".equals(itemModel.predFundingRateStr))
		{
			this.predFundingRate = itemModel.predFundingRateStr + "%";
		}

		startFundingTimer();
		//记录用户最近一次的币对
		TradeSymbolManager.INSTANCE.saveSelectSymbol(mSymbol);
		updateBannerCards();
		//回置UI,如果上次浏览了底部Tab
		if (scrollView != null)
		{
			// Resets the scroll position and the tab list to the top for the new symbol.
			scrollView.smoothScrollTo(0, 0);
			orderTabView.scrollToTop();
		}
		//切换币对，更新Notice 显示
		if (SymbolUtils.isDelistingContract(mSymbol) && !PreferencesHelper.getBoolean("key_delisting_notice_close_" + mSymbol, false))
		{
			// The delisting notice takes precedence: when it shows, the pilot and pre-contract
			// notices keep whatever visibility they had.
			mViewBinding.delistingNoticeLayout.setVisibility(VISIBLE);
			mViewBinding.delistingNoticeLayout.updateData(mSymbol, false);
		}
		else
		{
			mViewBinding.delistingNoticeLayout.setVisibility(GONE);

			// The pilot and pre-contract notices each show unless closed for this symbol; the
			// close handlers store the flags per symbol.
			if (SymbolUtils.isPilot(mSymbol) && !PreferencesHelper.getBoolean("key_pilot_notice_close_" + mSymbol, false))
			{
				pilotNoticeLayout.setVisibility(VISIBLE);
			}
			else
			{
				pilotNoticeLayout.setVisibility(GONE);
			}

			if (SymbolUtils.isPreContract(mSymbol) && !PreferencesHelper.getBoolean("key_pre_contract_notice_close_" + mSymbol, false))
			{
				mViewBinding.preContractNoticeLayout.setVisibility(VISIBLE);
			}
			else
			{
				mViewBinding.preContractNoticeLayout.setVisibility(GONE);
			}
		}
		requestPilotSettingsIfNeeded();
		//切换预上架和交易的状态
		if (preListLayout != null)
		{
			// Switches between the pre-listing and trading layouts for the new symbol.
			updatePreListState(true);
		}
		// The margin-mode label shows only for USDT contracts (case-insensitive) that are not
		// pilot, and only when RasManager reports the account in its gray group.
		if (RasManager.getInstance().isInMaAccountGray() && StringUtil.equalsIgnoreCase(currency, "USDT") && !SymbolUtils.isPilot(mSymbol))
		{
			marginModeTv.setVisibility(View.VISIBLE);
		}
		else
		{
			marginModeTv.setVisibility(View.GONE);
		}
		updateMarginModeText();
		// The risk-warning check runs last, after every child has the new symbol.
		TradFiRiskTipDialog.Companion.checkAndShowRiskWarn(context,mSymbol);
	}

	public final void updatePreListState(boolean fromSetSymbol)
	{
		// Only the PreList status counts; a product in any other status, or no product, shows the
		// trading layout.
		BaseProduct product = ConfigManager.getInstance().getContractPreListProductBySymbol(mSymbol);
		preListProduct = product;
		String updateStatus = "";
		if (preListProduct != null)
		{
			updateStatus = preListProduct.updateStatus();
		}
		//预上架状态
		if (preListProduct != null && "PreList".equals(updateStatus))
		{
			showPreListState();
			// Starts the per-second countdown loop, which does nothing while the view is hidden.
			updatePreListCountdown(preListProduct.listTime);
			String symbolName = ConfigManager.getInstance().getDisplayName(mSymbol) + " " + StringUtil.getString(R.string.contractPerpetual);
			preListSymbolTv.setText(symbolName);
			listTimeTv.setText(StringUtil.getString(R.string.coinpair_pairslistingtime) + " "
							   + TimeUtils.timeStr(preListProduct.listTime, "yyyy-MM-dd HH:mm:ss"));
		}
		else
		{
			showTradingState();
		}
	}

	public final void onHeightChanged(int height)
	{
		if (orderBookView != null)
		{
			// The order book takes the order form's new height 10 ms later; this is skipped when
			// there is no order book.
			this.postDelayed(new UpdateHeightRunnable(this, height), 10);
		}
	}

	public final void scrollToKLineIfNeeded()
	{
		// Only scrolls down to the chart's edge: at or above the K-line height it moves to exactly
		// that height, and further down nothing changes.
		if (scrollView.getScrollY() <= kLineView.getHeight())
		{
			scrollView.smoothScrollTo(0, kLineView.getHeight());
		}
	}

	public final void onPilotNoticeCloseClick(View view)
	{
		NBSActionInstrumentation.onClickEventEnter(view);
		pilotNoticeLayout.setVisibility(View.GONE);
		// setSymbol reads this per-symbol flag, so the notice stays closed for this symbol only.
		String key = "key_pilot_notice_close_" + mSymbol;
		PreferencesHelper.putBoolean(key, true);
		NBSActionInstrumentation.onClickEventExit();
	}

	public final void onFundingRateHelpClick(View view)
	{
		NBSActionInstrumentation.onClickEventEnter(view);
		// Each character 8 in the description text is replaced with the symbol's funding interval
		// in hours.
		DialogUtils.showBottomTips(getContext(),
								   context.getString(R.string.shareTips),
								   context.getString(R.string.trade_funding_rate_desc).replace("8",
																							   String.valueOf(ContractUtils.getFundingIntervalHours(
																									   mSymbol))));
		NBSActionInstrumentation.onClickEventExit();
	}

	public final void onOrderBookPriceClick(double price)
	{
		if (createOrderView != null)
		{
			createOrderView.onOrderBookClick(price);
		}
	}

	public final void onLeverageModeClick(View view)
	{
		NBSActionInstrumentation.onClickEventEnter(view);
		AnalyticsEvent.click().putScreenName("futures").putElementContent("margin_mode_toggle").put("symbol", mSymbol).track();
		new ModifyLeverageModeDialog(context, mSymbol).show();
		NBSActionInstrumentation.onClickEventExit();
	}

	public final void onMarginModeClick(View view){
		NBSActionInstrumentation.onClickEventEnter(view);
		AnalyticsEvent.click().putScreenName("futures").putElementContent("margin_mode_toggle").put("symbol", mSymbol).track();
		new ContractMarginModeDialog(context).show();
		NBSActionInstrumentation.onClickEventExit();
	}
	public final void onPreContractNoticeCloseClick(View view)
	{
		NBSActionInstrumentation.onClickEventEnter(view);
		mViewBinding.preContractNoticeLayout.setVisibility(GONE);
		String key = "key_pre_contract_notice_close_" + mSymbol;
		PreferencesHelper.putBoolean(key, true);
		NBSActionInstrumentation.onClickEventExit();
	}

	public final void onLeverageValueClick(View view)
	{
		NBSActionInstrumentation.onClickEventEnter(view);
		AnalyticsEvent.click().putScreenName("futures").putElementContent("leverage_selector").put("symbol", mSymbol).track();
		// Looks for positions with size and for active or conditional orders on this symbol. If
		// either exists and the confirm setting is on, a notice dialog comes before the leverage
		// picker.
		boolean hasPosition = false;
		List<TPositionModel> positionList = FundsManager.getInstance().getHaseSizePositionList();
		if (!CollectionUtils.isEmpty(positionList))
		{
			for (TPositionModel model : positionList)
			{
				if (model.symbol.equals(mSymbol))
				{
					hasPosition = true;
					break;
				}
			}
		}
		boolean hasOrder = false;
		List<TContractOrderModel> orderList = FundsManager.getInstance().getActiveAndConditionContractOrderList();
		if (!CollectionUtils.isEmpty(orderList))
		{
			for (TContractOrderModel model : orderList)
			{
				if (model.symbol.equals(mSymbol))
				{
					hasOrder = true;
					break;
				}
			}
		}
		if (ContractTradeSettings.get().confirmAdjustLeverage && (hasPosition || hasOrder))
		{
			LeverageNoticeDialog dialog = new LeverageNoticeDialog(context);
			// The picker opens only through the notice's click listener.
			dialog.setOnDialogClickListener(() -> showLeverageSelectDialog());
			dialog.show();
		}
		else
		{
			new ModifyLeverageDialog(context, mSymbol, null).show();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	public final void onPriceSelectChange(float price)
	{
		//选中K线后，根据设置来判断是否需要自动采用选中的K线的价格
		if (ContractCustomSettings.get().isTapFillPrice())
		{
			if (createOrderView != null)
			{
				createOrderView.onOrderBookClick(price);
			}
		}
	}

	//显示视频引导
	public final boolean showFuturesGuide()
	{
		String abTag;
		// Returns true when the video guide was shown. The guide runs once per key; the
		// deposit-transfer check then runs when the guide is dismissed, or at once if the guide
		// was already seen.
		String chartShowKey = FuturesGuideManager.getVideoGuideSaveKey(isSpot);
		if (isSpot)
		{
			abTag = "spot_charts";
		}
		else
		{
			abTag = "contract_charts";
		}
		boolean needShowChart = PreferencesHelper.getBoolean(chartShowKey, true);
		if (needShowChart)
		{
			Dialog dialogFragment = FuturesGuideManager.showGuideDialog((AppCompatActivity) context, mSymbol);
			dialogFragment.show();
			dialogFragment.setOnDismissListener(dialog -> onChartGuideDismissed(abTag, dialog));
			PreferencesHelper.putBoolean(chartShowKey, false);
			return true;
		}
		else
		{
			DepositTransferDialog.checkAndShow(context, mSymbol, true, abTag);
			return false;
		}
	}

	public final void updatePreContractNotice()
	{
		String preContractNotice = StringUtil.getString(R.string.pre_risk_dis) + ": " + StringUtil.getString(R.string.pre_contract_trade_notice) + " ";
		String leanMore = StringUtil.getString(R.string.bot_details);
		// Appends the learn-more text, underlines it and makes it clickable; the
		// LinkMovementMethod set below lets the TextView deliver that click.
		SpannableString spannableString = SpanBuilder.create(preContractNotice + leanMore).addUnderlinePart(leanMore).addClickPart(leanMore, ContextCompat.getColor(context, R.color.text_h1), true, v -> onPreContractHelpClick(v)).build();
		mViewBinding.preContractNoticeTv.setText(spannableString);
		mViewBinding.preContractNoticeTv.setMovementMethod(LinkMovementMethod.getInstance());
	}

	public final void onPreContractHelpClick(View v)
	{
		NBSActionInstrumentation.onClickEventEnter(v);
		LinkRouter.jumpH5Page(getContext(), "", ApiUrls.getReleaseReferenceH5DomainUrl("help-center/pre-market-futures"));
		NBSActionInstrumentation.onClickEventExit();
	}

	public final void onChartGuideDismissed(String abTag, DialogInterface dialog)
	{
		DepositTransferDialog.checkAndShow(context, mSymbol, true, abTag);
	}


	public final void requestPilotSettingsIfNeeded(){
		// For a pilot symbol whose settings status is false, fetches the settings. If the status
		// is still false and the view is visible when the call succeeds, the agreement dialog
		// shows; errors are ignored.
		if(SymbolUtils.isPilot(mSymbol) && !PilotCustomSettings.get().getStatus()){
			PilotCustomSettings.get().requestPilotSettings(new ResultCallback<Boolean>()
			{
				@Override
				public void onSuccess(Boolean data)
				{
					if(visibleToUser){
						if(!PilotCustomSettings.get().getStatus()){
							new PilotAgreementDialog(getContext()).show();
						}
					}
				}

				@Override
				public void onError(SelnenorException e)
				{
				}
			});
		}
	}

	public final void bindPreListViews()
	{
		// The pre-listing countdown uses six digit views, two each for hours, minutes and seconds,
		// which updatePreListCountdown fills.
		preListLayout = findViewById(R.id.preListLayout);
		preListSymbolTv = (TextView) findViewById(R.id.preListSymbolTv);
		listTimeTv = (TextView) findViewById(R.id.listTimeTv);
		hour1Tv = (TextView) findViewById(R.id.hour1Tv);
		hour2Tv = (TextView) findViewById(R.id.hour2Tv);
		minute1Tv = (TextView) findViewById(R.id.minute1Tv);
		minute2Tv = (TextView) findViewById(R.id.minute2Tv);
		second1Tv = (TextView) findViewById(R.id.second1Tv);
		second2Tv = (TextView) findViewById(R.id.second2Tv);
	}

	public final void initViews2()
	{
		refreshLayout = findViewById(R.id.refreshLayout);
		// Pull-to-refresh starts disabled; onRefresh is wired in bindListeners.
		refreshLayout.setEnableRefresh(false);
		scrollView = findViewById(R.id.scrollView);
		scrollContentView = findViewById(R.id.scroll_content_view);
		pilotNoticeLayout = findViewById(R.id.pilotNoticeLayout);
		kLineView = findViewById(R.id.small_kline_view);
		kLineView.setupController();
		renraViaLayout = findViewById(R.id.renraViaLayout);
		flipCardView = findViewById(R.id.flipCardView);
		leverageFullLayout = findViewById(R.id.leverageFullLayout);
		fundingFullLayout = findViewById(R.id.fundingFullLayout);
		fundingLayout = findViewById(R.id.fundingLayout);
		leverageTypeTv = (TextView) findViewById(R.id.leverageTypeTv);
		leverageMergeTv = (TextView) findViewById(R.id.leverageMergeTv);
		leverageLongTv = (TextView) findViewById(R.id.leverageLongTv);
		leverageShortTv = (TextView) findViewById(R.id.leverageShortTv);
		marginModeTv = findViewById(R.id.marginModeTv);
		crossModeText = StringUtil.getString(R.string.tradeCross);
		createOrderView = findViewById(R.id.createOrderView);
		// Gives the order form a back reference to this view.
		createOrderView.setTradeView(this);
		orderBookView = findViewById(R.id.orderBookView);
		orderBookView.setIsSpot(isSpot);
		fundingCountDownTv = (TextView) findViewById(R.id.fundingCountDownTv);
		fundingCountDownTv.setText(StringUtil.format("%s / %s",
															 StringUtil.getString(R.string.trade_funding),
															 StringUtil.getString(R.string.trade_count_down)));
		fundingCountdownValueTv = (TextView) findViewById(R.id.fundingCountdownValueTv);
		orderTabView = findViewById(R.id.order_position_view);
		orderTabView.initViews(1);
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				//先等UI测量完成以后，再处理tabView的高度，order占据空余空间
				int height = getHeight();
				// Waits for a non-zero height, then removes itself so this runs once. The order
				// tabs get the full view height minus the header, e.g. 2000 − 400 = 1600 px.
				if (height > 0)
				{
					getViewTreeObserver().removeOnGlobalLayoutListener(this);
					ViewGroup.LayoutParams layoutParams = orderTabView.getLayoutParams();
					layoutParams.height = height - headerRoot.getHeight();
					orderTabView.setLayoutParams(layoutParams);
					// The guides fire from this single pass only if the view is already visible at
					// that moment.
					if (pendingFirstLayout)
					{
						if (visibleToUser)
						{
							pendingFirstLayout = false;
							showFuturesGuide();
							showFaucetGuide();
						}
					}
				}
			}
		});
		leverageAndFundingLayout = findViewById(R.id.leverageAndFundingLayout);
		tradeContentView = findViewById(R.id.tradeContentView);
		// The layout split needs createOrderView and orderBookView, both found above.
		updateLayoutForTradeMode();
		// Created before setSymbol runs, because setSymbol can start the pre-list countdown that
		// posts to this handler.
		mHandler = new TradeViewHandler(this);
		bindPreListViews();
		updatePreContractNotice();
	}

	/**
	 * Main-thread handler for the pre-listing countdown; the WeakReference means a pending delayed
	 * tick does not keep the view reachable.
	 */
	public static class TradeViewHandler extends MainThreadHandler
	{
		private WeakReference<ContractTradeView> tradeViewRef = null;

		public TradeViewHandler(ContractTradeView view)
		{
			tradeViewRef = new WeakReference<>(view);
		}

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			if (tradeViewRef != null)
			{
				ContractTradeView tradeView = tradeViewRef.get();
				if (tradeView != null)
				{
					if (msg.what == tradeView.MSG_UPDATE)
					{
						if (tradeView.preListProduct != null)
						{
							tradeView.updatePreListCountdown(tradeView.preListProduct.listTime);
						}
						else
						{
							removeMessages(tradeView.MSG_UPDATE);
						}
					}
				}
			}
		}
	}

}
