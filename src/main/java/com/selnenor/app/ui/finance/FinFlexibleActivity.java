/*
 * Shows one currency's flexible-earn position and sends the user on to transfer in, transfer out
 * or funds history. onCreate reads the currency and a flag from the intent, wires the buttons,
 * registers two observers on FinanceDataManager's product and account states, then asks for both
 * loads. The product observer drives the transfer-in button and the ladder APY dialog. The account
 * observer stores the matching FinItem in a field and fills the balance, earnings, bonus and
 * rate-boost texts. The transfer handlers read that shared field, so they do nothing until account
 * data has arrived.
 */
package com.selnenor.app.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Observer;

import app.analytics.Analytics2;
import ui.FinanceCalculator;
import app.util.DecimalUtils;
import app.util.TimeUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.ActivityFinFlexibleBinding;
import com.selnenor.app.manager.trade.item.FinProductData;
import com.selnenor.app.manager.trade.item.FinanceAccountData;
import com.selnenor.app.ui.asset.FundsHistoryActivity;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.finance.dialog.EarlyRedemptionDialog;
import com.selnenor.app.ui.finance.dialog.LadderApyDialog;
import com.selnenor.app.ui.finance.model.EarnProductAssets;
import com.selnenor.app.ui.finance.model.EarnType;
import com.selnenor.app.ui.finance.model.FinanceDataManager;

import java.util.Arrays;

/** 理财-活期详情页 */
@NBSInstrumented
public class FinFlexibleActivity extends BaseActivity {

	/**
	 * Inflated in onCreate before any listener or observer can reach it.
	 */
	private ActivityFinFlexibleBinding viewBinding;

	/**
	 * Currency code from the "withdraw_currency" extra; used for the title, the FinItem lookup,
	 * the product map lookup and scale queries.
	 */
	private String currency;

	/**
	 * Read from the "from_usr_model" extra with false as default; only forwarded to the
	 * transfer-out page.
	 */
	private boolean fromUserModel;

	/**
	 * Latest FinItem for currency, replaced on every account-data emission and null until a match
	 * arrives; the transfer handlers treat null as do nothing.
	 */
	private FinanceAccountData.FinItem finItem;

	/**
	 * The extra keys written here must match the ones onCreate reads back.
	 */
	public static void goFinFlexibleActivity(Context context, String currency, boolean fromUserModel) {
		Intent intent = new Intent(context, FinFlexibleActivity.class);
		intent.putExtra("withdraw_currency", currency);
		intent.putExtra("from_usr_model", fromUserModel);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSAppInstrumentation.activityCreateBeginIns(this);
		super.onCreate(savedInstanceState);
		viewBinding = ActivityFinFlexibleBinding.inflate(getLayoutInflater());
		setContentView(viewBinding.getRoot());

		currency = getIntent().getStringExtra("withdraw_currency");
		fromUserModel = getIntent().getBooleanExtra("from_usr_model", false);
		viewBinding.topBar.getRightImageView().setOnClickListener(this::onHistoryClick);

		viewBinding.topBar.setTitle(currency + "-" + getString(R.string.investmentFlexible));
		viewBinding.headCard.btnTransferIn.setOnClickListener(this::onTransferInClick);
		viewBinding.headCard.btnTransferOut.setOnClickListener(this::onTransferOutClick);

		// Observers are attached before the loads are requested, so the LiveData results of these
		// loads reach observers that are already registered.
		observeFinanceData();
		loadFinanceData();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void onHistoryClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view);
		// After opening the history page, finish closes this one, so going back from history does
		// not return here.
		FundsHistoryActivity.start(this, currency, "2", null);
		finish();
		NBSActionInstrumentation.onClickEventExit();
	}

	private void onTransferInClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view);
		// Ignored until the account observer has set finItem.
		if (finItem != null) {
			EarnTransferInActivity.Companion.startFlexibleEarn(mContext, currency);
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	private void onTransferOutClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view);
		if (finItem != null) {
			FinanceAccountData.FinItem.DemandVoucher demandVoucher = finItem.demandVoucher;
			// 如果有进行中的临时加息
			if (demandVoucher != null && demandVoucher.status == 200) {
				// A voucher with status 200 routes the transfer out through EarlyRedemptionDialog,
				// whose button continues to goTransferOut; no voucher or any other status goes
				// straight there.
				EarlyRedemptionDialog dialog = new EarlyRedemptionDialog(this, finItem.currency, finItem.demandVoucher, new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v);
						goTransferOut();
						NBSActionInstrumentation.onClickEventExit();
					}
				});
				dialog.show();
			} else {
				goTransferOut();
			}
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Callers check that finItem is non-null first. The amount passed excludes the trial-fund
	 * bonus: a raw balance of 500 with a bonus of 100 passes 400, still in scaled units.
	 */
	private void goTransferOut() {
		Analytics2.click("flexible","transfer_out");
		FintransferOutActivity.
				goFintransferOutActivity(this, currency,
						finItem.demandBalanceEv - finItem.demandBonusEv, fromUserModel);
	}

	/**
	 * Both results come back through the states observed in observeFinanceData, not through this
	 * call.
	 */
	private void loadFinanceData() {
		FinanceDataManager.INSTANCE.loadAccountData(true, null);
		FinanceDataManager.INSTANCE.loadProductData(true, null);
	}

	private void observeFinanceData() {
		FinanceDataManager.INSTANCE.getProductAssetState().observe(this, new Observer<EarnProductAssets>() {
			@Override
			public void onChanged(EarnProductAssets data) {
				// A buyable flexible product enables the button with transfer-in text; otherwise
				// it is disabled and shows the sold-out text.
				if (data.checkCanBuyOfCurrency(currency, EarnType.Flexible)) {
					viewBinding.headCard.btnTransferIn.setEnabled(true);
					viewBinding.headCard.btnTransferIn.setText(R.string.investmentTransferIn);
				} else {
					viewBinding.headCard.btnTransferIn.setEnabled(false);
					viewBinding.headCard.btnTransferIn.setText(R.string.investment_soldOut);
				}

				FinProductData.FinHomeItem homeItem = data.getFlexibleProductMap().get(currency);
				if (homeItem != null) {
					// Only a non-empty ladder list dashes the APY text and makes it open
					// LadderApyDialog; a listener set here stays attached across later emissions.
					if (homeItem.ladderApyVos != null && homeItem.ladderApyVos.size() > 0) {
						viewBinding.headCard.tvYesterdayApy.setDashEnable(true);
						viewBinding.headCard.tvYesterdayApy.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								NBSActionInstrumentation.onClickEventEnter(v);
								// Uses the FinItem currency once account data is loaded, else the
								// intent currency.
								LadderApyDialog dialog = new LadderApyDialog(FinFlexibleActivity.this,
										finItem != null ? finItem.currency : currency, homeItem.ladderApyVos);
								dialog.show();
								NBSActionInstrumentation.onClickEventExit();
							}
						});
					}
				}


			}
		});

		// 账户数据
		FinanceDataManager.INSTANCE.getAccountDataState().observe(this, new Observer<FinanceAccountData>() {
			@Override
			public void onChanged(FinanceAccountData data) {
				// When no item matches, the early return leaves the views as they were and the
				// transfer buttons stay inert.
				finItem = FinanceCalculator.getFinItemByCurrency(data, currency);
				if (finItem == null) {
					return;
				}

				// Raw amounts are integers scaled by 10^valueScale: with valueScale 8, a
				// demandBalanceEv of 150000000 becomes 1.5, then goes to safeFixed with 8 as the
				// digit count.
				int valueScale = ConfigManager.getInstance().currencyValueScale(currency);
				viewBinding.headCard.tvBalanceAmount.setText(DecimalUtils.safeFixed(
						DecimalUtils.divide(finItem.demandBalanceEv, Math.pow(10, valueScale)), 8));

				viewBinding.headCard.tvYesEarn.setText(DecimalUtils.safeFixed(
						DecimalUtils.divide(finItem.yesterdayDemandInterest, Math.pow(10, valueScale)), 8));
				viewBinding.headCard.tvTotalEarn.setText(DecimalUtils.safeFixed(
						DecimalUtils.divide(finItem.totalDemandInterestEv, Math.pow(10, valueScale)), 8));
				viewBinding.headCard.tvYesterdayApy.setText(FinanceCalculator.rateStr(finItem.yesterdayRateEr, finItem.currency));

				// The trial-fund line is shown only for a positive bonus and hidden otherwise.
				if (finItem.demandBonusEv > 0) {
					viewBinding.headCard.tvBonusDesc.setVisibility(View.VISIBLE);
					viewBinding.headCard.tvBonusDesc.setText(getString(R.string.investmentTrialFund) + ": " +
							DecimalUtils.safeFixed(DecimalUtils.divide(finItem.demandBonusEv, Math.pow(10, valueScale)), 8)
					);
				} else {
					viewBinding.headCard.tvBonusDesc.setVisibility(View.GONE);
				}

				if (finItem.demandVoucher != null) {
					viewBinding.headCard.tvRateUp.setVisibility(View.VISIBLE);
					// Status 300 shows the ended heading and a summary in the h2 colour; any other
					// status shows the boosting heading and a summary in the up colour.
					if (finItem.demandVoucher.status == 300) {
						viewBinding.headCard.tvRateUp.setText(getResources().getString(R.string.investment_BoostEnded));
						String finishedText = getResources().getString(R.string.investment_BoostFlexB);
						String endTime = TimeUtils.timeStr(finItem.demandVoucher.endTime, "yyyy-MM-dd");
						int scale = ConfigManager.getInstance().currencyValueScale(finItem.currency);
						int orderScale = ConfigManager.getInstance().getContractOrderPrecision(finItem.currency);
						// The boosted amount is capped at maxAmount: amount 300 with maxAmount 200
						// uses 200, then scales by 10^scale and formats to the currency's order
						// precision.
						String amountStr = DecimalUtils.safeFixed(
								Math.min(finItem.demandVoucher.amount, finItem.demandVoucher.maxAmount) / Math.pow(10, scale), orderScale);
						// days, rate, capped amount with currency, end date
						finishedText = String.format(finishedText, finItem.demandVoucher.countDays + "", finItem.demandVoucher.getRateStr(),
								amountStr + finItem.currency, endTime);
						viewBinding.headCard.tvRateUp.setUnderLine(finishedText, R.color.text_h2, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								NBSActionInstrumentation.onClickEventEnter(v);
								Analytics2.event("rate_up_finished_click", Arrays.asList("assets"));
								NBSActionInstrumentation.onClickEventExit();
							}
						});
					} else {
						// increasing
						viewBinding.headCard.tvRateUp.setText(String.format(getResources().getString(R.string.investment_APYBoosting), "+"
								+ DecimalUtils.safeFixed(finItem.demandVoucher.ratioEr / Math.pow(10, valueScale - 2), 2) + "%"));
						// Both the heading above and this summary turn ratioEr into a percentage
						// by dividing by 10^(valueScale-2): with valueScale 8, a ratioEr of
						// 5000000 becomes 5, formatted with 2 places and a "%" suffix.
						String increasingText = getResources().getString(R.string.investment_BoostFlexA);
						int scale = ConfigManager.getInstance().currencyValueScale(finItem.currency);
						int orderScale = ConfigManager.getInstance().getContractOrderPrecision(finItem.currency);
						String amountStr = DecimalUtils.safeFixed(
								Math.min(finItem.demandVoucher.amount, finItem.demandVoucher.maxAmount) / Math.pow(10, scale), orderScale);
						increasingText = String.format(increasingText, finItem.demandVoucher.countDays + "",
								DecimalUtils.safeFixed(finItem.demandVoucher.ratioEr / Math.pow(10, valueScale - 2), 2) + "%", amountStr + finItem.currency);
						viewBinding.headCard.tvRateUp.setUnderLine(increasingText, R.color.upColor, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								NBSActionInstrumentation.onClickEventEnter(v);
								Analytics2.event("rate_uping_click", Arrays.asList("assets"));
								NBSActionInstrumentation.onClickEventExit();
							}
						});
					}
					// Returning here skips the hide below, so tvRateUp is hidden only when there
					// is no voucher.
					return;
				}
				viewBinding.headCard.tvRateUp.setVisibility(View.GONE);

			}
		});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Reports the touch to the gesture instrumentation, then dispatches it normally.
		NBSGestureInstrument.dispatchTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRestart() {
		// This and the other lifecycle overrides only wrap their super call in NBS begin/end
		// instrumentation, with no logic of their own.
		NBSAppInstrumentation.activityRestartBeginIns(this);
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this);
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onStart() {
		NBSAppInstrumentation.activityStartBeginIns(this);
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onStop() {
		NBSAppInstrumentation.activityStop(this);
		super.onStop();
	}

}
