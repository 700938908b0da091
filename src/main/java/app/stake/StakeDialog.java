/*
 * Collects a stake amount and a lock expiry date, shows the expected vePT gain and gas fee, and
 * opens a confirmation dialog with those values. onCreateView runs initViews and then
 * bindListeners. The expiry is held in selectedDate as a UTC Calendar, set either by a
 * quick-period option (periodType) or directly from the date picker or the existing expiry
 * (periodType -1). Changes to the amount or the date recompute the vePT text, and amount edits and
 * picker choices also refresh the stake button. Between show and dismiss the dialog listens on
 * EventBus, closing on stake success and refreshing the balance on wallet events.
 */
package app.stake;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.DecimalUtils;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.funds.wallet.item.TWOWalletModel;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.app.ui.main.tabwallet.web3.bean.StakeOverviewBean;

import androidx.core.content.ContextCompat;
import app.date.DateUtils;
import app.event.StakeSuccessEvent;
import app.event.UiEvent;
import app.funds.FundsManager;
import decoration.DebouncedClickListener;

import java.util.Calendar;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 质押/增持弹窗
 */
public class StakeDialog extends BaseBottomSheetDialog {
    /**
     * Supplies the gas fee, stake currency and the user's current stake; balance and vePT updates
     * return early when it is null.
     */
    private StakeOverviewBean stakeOverview;
    /**
     * When true, the quick-period row is hidden, the titles switch to the increase/extend texts,
     * and the date is prefilled from the existing expiry; it is also passed on to the confirm
     * dialog.
     */
    private boolean isExtend;

    private TextView ptBalanceView;
    /**
     * 质押金额输入框
     */
    private TradeEditText stakeAmountInput;
    /**
     * 质押金额/增持金额
     */
    private TextView stakeAmountTitle;
    /**
     * 锁仓到期时间/延长锁仓至
     */
    private TextView expiryDateTitle;
    /**
     * 锁仓到期时间
     */
    private TextView dateView;

    /**
     * 选择的到期时间，时区为UTC时间
     */
    private Calendar selectedDate;
    // vePT
    private TextView vePtValue;
    // gas费用
    private TextView gasFeeValue;
    /**
     * Gas-fee explanation panel, shown by tapping the gas-fee title and hidden again by its own
     * close icon.
     */
    private View gasFeeTipLayout;
    // 质押、增持按钮
    private MaterialButton stakeButton;
    private TextView oneMonthText;
    private TextView threeMonthText;
    private TextView sixMonthText;
    private TextView oneYearText;
    private TextView twoYearText;

    // 快捷选择的锁仓时长
    private final int optionOneMonth = 1;
    private final int optionThreeMonths = 3;
    private final int optionSixMonths = 6;
    private final int optionOneYear = 11;
    private final int optionTwoYears = 21;
    /**
     * Holds one of the option constants, or -1 once a date was set directly; updatePeriodUi maps
     * each constant to a day count (30, 90, 180, 365, 730), so the constants act only as
     * identifiers.
     */
    private int periodType = optionOneMonth;

    // 通用文本颜色
    private int selectedColor;
    /**
     * Read in initViews before the first updatePeriodUi call, which paints the active option with
     * selectedColor and the rest with normalColor.
     */
    private int normalColor;

    /**
     * Only stores the arguments; views are looked up later, in onCreateView.
     */
    public StakeDialog(Context context, StakeOverviewBean stakeOverview, boolean isExtend) {
        super(context);

        this.stakeOverview = stakeOverview;
        this.isExtend = isExtend;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_stake;
    }

    /**
     * Colours and every view must be assigned before updateBalanceUi and updatePeriodUi run at the
     * end, since both write into these views.
     */
    private void initViews() {
        selectedColor = ContextCompat.getColor(mContext, R.color.text_h1);
        normalColor = ContextCompat.getColor(mContext, R.color.text_h3);

        gasFeeValue = findViewById(R.id.gasFeeValueTv);
        gasFeeTipLayout = findViewById(R.id.gasFeeTipLayout);
        vePtValue = findViewById(R.id.vePtValueTv);

        stakeAmountTitle = findViewById(R.id.stakeAmountTitleTv);
        expiryDateTitle = findViewById(R.id.expiryDateTitleTv);

        stakeAmountInput = findViewById(R.id.stakeAmountEt);
        stakeAmountInput.setFloatAvailable(true);
        // Starting limits; updateBalanceUi calls setInitValue again with the wallet balance in
        // place of Integer.MAX_VALUE once project config and a wallet item exist.
        stakeAmountInput.setInitValue(Integer.MAX_VALUE, 8, 0.01);
        ptBalanceView = findViewById(R.id.ptBalanceTv);
        dateView = findViewById(R.id.dateTv);
        oneMonthText = findViewById(R.id.oneMonthTv);

        threeMonthText = findViewById(R.id.threeMonthTv);
        sixMonthText = findViewById(R.id.sixMonthTv);
        oneYearText = findViewById(R.id.oneYearTv);
        twoYearText = findViewById(R.id.twoYearTv);
        stakeButton = findViewById(R.id.stakeBtn);
        // The button starts disabled at half opacity and only refreshStakeButtonState enables it.
        stakeButton.setEnabled(false);
        stakeButton.setAlpha(0.5F);

        TextView gasFeeTipTv = findViewById(R.id.gasFeeTipTv);
        if (stakeOverview != null) {
            gasFeeTipTv.setText(StringUtil.format(StringUtil.getString(R.string.web3_gas_fee_tip), stakeOverview.summary.gasFeeRq));
        }
        // With the default one-month option, updatePeriodUi sets selectedDate to 30 days from now
        // at 00:00 UTC, so computeVePtText has a date to work with.
        updateBalanceUi();
        updatePeriodUi();
        if (isExtend) {
            findViewById(R.id.quickDateLayout).setVisibility(View.GONE);
            stakeAmountTitle.setText(StringUtil.getString(R.string.web3_increase_amount));
            expiryDateTitle.setText(StringUtil.getString(R.string.web3_extend_lock_time));
            // An existing expiry replaces the quick-period date; periodType -1 makes the second
            // updatePeriodUi call only recompute vePT instead of overwriting selectedDate, and
            // with an empty amount and unchanged date the text reads "0 vePT".
            if (stakeOverview.myStake.stakedExpiryTime > 0) {
                // 用户做过质押
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTimeInMillis(stakeOverview.myStake.stakedExpiryTime);
                selectedDate = calendar;
                periodType = -1;
                updatePeriodUi();
                dateView.setText(DateUtils.fullUtcFormate.format(selectedDate.getTimeInMillis()));
            }
        }

    }

    @Override
    public void onCreateView(View view) {
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        findViewById(R.id.closeIv).setOnClickListener(this::onCloseClick);
        findViewById(R.id.maxTv).setOnClickListener(this::onMaxClick);
        stakeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                // Hands the current amount, date and displayed vePT text to the confirm dialog;
                // this dialog stays open until a StakeSuccessEvent arrives.
                new StakeConfirmDialog(mContext, stakeOverview, selectedDate, stakeAmountInput.getEditTextValue(), isExtend, vePtValue.getText().toString()).show();
            }
        });
        findViewById(R.id.gasFeeTitleTv).setOnClickListener(this::onGasFeeTitleClick);
        findViewById(R.id.gasFeeLayoutCloseIv).setOnClickListener(this::onGasFeeCloseClick);
        findViewById(R.id.dateSelectIv).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                // The picker bounds depend on the existing stake, so it does not open without
                // stake data.
                if (null == stakeOverview || stakeOverview.myStake == null) {
                    return;
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
                datePickerDialog.setTitle(StringUtil.getString(R.string.web3_choose_lock_time));
                long currentTime = System.currentTimeMillis();
                long stakedTime = stakeOverview.myStake.stakedExpiryTime;
                // Bounds start from the later of now and the existing expiry, so an extension
                // cannot pick a day before the current lock ends.
                long lastTime = Math.max(currentTime, stakedTime);

                int minDays;
                // Example: no stake and minStakeDays 30 gives an earliest day 30 days from now; an
                // expiry two weeks ahead gives an earliest day of expiry plus one day and a latest
                // of expiry plus 730 days.
                if (stakedTime <= 0) {
                    // 未质押时最少锁仓天数取项目配置，默认30天
                    minDays = StakeRepository.PROJECT != null ? StakeRepository.PROJECT.minStakeDays : 30;
                } else {
                    minDays = 1;
                }
                Calendar minDay = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                minDay.setTimeInMillis(lastTime);
                minDay.add(Calendar.DATE, minDays);
                datePickerDialog.getDatePicker().setMinDate(minDay.getTimeInMillis());
                // 最大 2年
                Calendar maxDay = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                maxDay.setTimeInMillis(lastTime);
                maxDay.add(Calendar.DATE, 2 * 365);
                datePickerDialog.getDatePicker().setMaxDate(maxDay.getTimeInMillis());

                // 上次的选择
                if (selectedDate != null) {
                    // Reopens the picker on the previous choice; Calendar months and DatePicker
                    // months are both zero-based, so the value passes straight through.
                    datePickerDialog.getDatePicker().updateDate(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
                }

                datePickerDialog.setOnDateSetListener((datePicker, year, month, day) -> {
                    // The picked day is stored at 00:00 UTC, the same form updatePeriodUi
                    // produces, so comparisons against stakedExpiryTime work on whole days.
                    selectedDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    selectedDate.set(Calendar.YEAR, year);
                    selectedDate.set(Calendar.MONTH, month);
                    selectedDate.set(Calendar.DAY_OF_MONTH, day);
                    selectedDate.set(Calendar.HOUR_OF_DAY, 0);
                    selectedDate.set(Calendar.MINUTE, 0);
                    selectedDate.set(Calendar.SECOND, 0);
                    selectedDate.set(Calendar.MILLISECOND, 0);
                    dateView.setText(DateUtils.formatUTCDate(selectedDate.getTimeInMillis()));
                    vePtValue.setText(computeVePtText());
                    // Marks the date as custom so no quick option stays highlighted;
                    // updatePeriodUi then only recomputes vePT and leaves selectedDate as picked.
                    periodType = -1;
                    updatePeriodUi();
                    refreshStakeButtonState();
                });
                datePickerDialog.show();
            }
        });

        oneMonthText.setOnClickListener(this::onOneMonthClick);
        // Labels for three, six and twenty-four months are built from format strings with the
        // count filled in.
        threeMonthText.setText(StringUtil.format(StringUtil.getString(R.string.web3_x_months), String.valueOf(3)));
        threeMonthText.setOnClickListener(this::onThreeMonthClick);
        sixMonthText.setText(StringUtil.format(StringUtil.getString(R.string.web3_x_months), String.valueOf(6)));
        sixMonthText.setOnClickListener(this::onSixMonthClick);
        oneYearText.setOnClickListener(this::onOneYearClick);
        twoYearText.setText(StringUtil.format(StringUtil.getString(R.string.web3_x_years), String.valueOf(2)));
        twoYearText.setOnClickListener(this::onTwoYearClick);
        // Every amount edit recomputes the vePT gain and the button state.
        stakeAmountInput.setValueChangeCallback(this::onStakeAmountChanged);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onMaxClick(View view) {
        // Fills the input with the full wallet total of the stake currency; does nothing when the
        // wallet has no item for it.
        TWOWalletModel walletModel = FundsManager.getInstance().getWalletItem(stakeOverview.stakeCurrency);
        if (walletModel != null) {
            stakeAmountInput.setTextValue(DecimalUtils.safeDouble(walletModel.displayTotal));
        }
    }

    private void onGasFeeTitleClick(View view) {
        if (gasFeeTipLayout.getVisibility() != View.VISIBLE) {
            gasFeeTipLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onGasFeeCloseClick(View view) {
        gasFeeTipLayout.setVisibility(View.GONE);
    }

    private void onOneMonthClick(View view) {
        periodType = optionOneMonth;
        updatePeriodUi();
    }

    private void onThreeMonthClick(View view) {
        periodType = optionThreeMonths;
        updatePeriodUi();
    }

    private void onSixMonthClick(View view) {
        periodType = optionSixMonths;
        updatePeriodUi();
    }

    private void onOneYearClick(View view) {
        periodType = optionOneYear;
        updatePeriodUi();
    }

    private void onTwoYearClick(View view) {
        periodType = optionTwoYears;
        updatePeriodUi();
    }

    /**
     * Recomputes from the input field itself rather than from the callback arguments.
     */
    private void onStakeAmountChanged(double value, int decimal) {
        vePtValue.setText(computeVePtText());
        refreshStakeButtonState();
    }

    /**
     * Enables the button when the amount covers the minimum stake plus gas fee; otherwise only a
     * pure extension (zero amount, new date, existing staked amount above zero) enables it.
     * Example: minimum 10 and gas 0.5 need 10.5; 10.4 with a new date stays disabled because the
     * amount is not zero.
     */
    private void refreshStakeButtonState() {

        // Without project config the button keeps whatever state it had, disabled at start.
        if (StakeRepository.PROJECT == null) {
            return;
        }
        //增持
        double needMinBalance = DecimalUtils.add(StakeRepository.PROJECT.minStakeAmountRq, DecimalUtils.safeDouble(stakeOverview.summary.gasFeeRq));
        if (stakeAmountInput.getEditTextValue() >= needMinBalance) {
            stakeButton.setAlpha(1);
            stakeButton.setEnabled(true);
        } else {
            //延长到期时间
            if (selectedDate != null && selectedDate.getTimeInMillis() != stakeOverview.myStake.stakedExpiryTime) {
                if (stakeAmountInput.getEditTextValue() == 0 && DecimalUtils.safeDouble(stakeOverview.myStake.stakedAmountRq) > 0) {
                    stakeButton.setAlpha(1);
                    stakeButton.setEnabled(true);
                } else {
                    stakeButton.setAlpha(0.5F);
                    stakeButton.setEnabled(false);
                }

            } else {
                //设置不可点击
                stakeButton.setAlpha(0.5F);
                stakeButton.setEnabled(false);
            }
        }
    }

    /**
     * Shows the gas fee and balance to two decimals and sets the input hint to the allowed range.
     * Example: minimum 10, gas 0.5, balance 100 gives a hint from 10.5 to 100; a balance of 10.5
     * or less shows only 10.5.
     */
    private void updateBalanceUi() {
        if (stakeOverview == null) {
            return;
        }
        gasFeeValue.setText(DecimalUtils.safeFixed(DecimalUtils.safeDouble(stakeOverview.summary.gasFeeRq), 2) + " " + stakeOverview.stakeCurrency);
        TWOWalletModel walletModel = FundsManager.getInstance().getWalletItem(stakeOverview.stakeCurrency);
        if (walletModel == null) {
            // "--" marks a balance that could not be read because the wallet has no item for this
            // currency.
            ptBalanceView.setText("--");
            return;
        }
        String balance = DecimalUtils.safeFixed(DecimalUtils.safeDouble(walletModel.displayTotal), 2);
        ptBalanceView.setText(StringUtil.format(StringUtil.getString(R.string.web3_pt_balance) + ": %sPT", balance));
        if (StakeRepository.PROJECT != null) {
            double gasFee = DecimalUtils.safeDouble(stakeOverview.summary.gasFeeRq);
            if (DecimalUtils.safeDouble(walletModel.displayTotal) <= DecimalUtils.add(StakeRepository.PROJECT.minStakeAmountRq, gasFee)) {
                stakeAmountInput.setHint(DecimalUtils.safeFixed(DecimalUtils.add(StakeRepository.PROJECT.minStakeAmountRq, gasFee), 8));
            } else {
                stakeAmountInput.setHint(DecimalUtils.safeFixed(DecimalUtils.add(StakeRepository.PROJECT.minStakeAmountRq, gasFee), 8) + " - " + balance);
            }
            // Caps the input at the wallet total, replacing the Integer.MAX_VALUE limit set in
            // initViews.
            stakeAmountInput.setInitValue(DecimalUtils.safeDouble(walletModel.displayTotal), 8, 0.01);
        }
    }

    /**
     * Gain is vePT for (existing amount plus input) locked until selectedDate, minus vePT for the
     * existing amount at its current expiry, clamped at zero and shown to two decimals. Example:
     * 120 after and 100 before shows a 20 vePT gain; 90 after shows 0.
     */
    private String computeVePtText() {
        if (stakeOverview == null) {
            return "--";
        }
        if (stakeAmountInput.getEditTextValue() == 0 && selectedDate.getTimeInMillis() == stakeOverview.myStake.stakedExpiryTime) {
            return "0 vePT";
        }
        double myPledgeNum = DecimalUtils.safeDouble(stakeOverview.myStake.stakedAmountRq);
        double myVePT = StakeRepository.getInstance().getVePTNum(myPledgeNum, stakeOverview.myStake.stakedExpiryTime);
        double afExpectedVePT = StakeRepository.getInstance().getVePTNum(DecimalUtils.add(stakeAmountInput.getEditTextValue(), myPledgeNum), selectedDate.getTimeInMillis());
        double gainVePT = DecimalUtils.subtract(afExpectedVePT, myVePT);
        return DecimalUtils.safeFixed(gainVePT <= 0 ? 0 : gainVePT, 2) + " vePT";
    }

    /**
     * Resets every option colour, highlights the chosen one, adds its day count to the current UTC
     * time, truncates to midnight and stores the result as selectedDate. Example: three months
     * picked at any hour gives the day 90 days ahead at 00:00 UTC.
     */
    private void updatePeriodUi() {
        oneMonthText.setTextColor(normalColor);
        threeMonthText.setTextColor(normalColor);
        sixMonthText.setTextColor(normalColor);
        oneYearText.setTextColor(normalColor);
        twoYearText.setTextColor(normalColor);
        // A directly chosen date is kept; only the vePT text is refreshed.
        if (periodType == -1) {
            // 直接选择了截止日期
            vePtValue.setText(computeVePtText());
            return;
        }
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (periodType == optionOneMonth) {
            oneMonthText.setTextColor(selectedColor);
            calendar.add(Calendar.DATE, 30);
        } else if (periodType == optionThreeMonths) {
            threeMonthText.setTextColor(selectedColor);

            calendar.add(Calendar.DATE, 90);
        } else if (periodType == optionSixMonths) {
            sixMonthText.setTextColor(selectedColor);
            calendar.add(Calendar.DATE, 180);
        } else if (periodType == optionOneYear) {
            oneYearText.setTextColor(selectedColor);
            calendar.add(Calendar.DATE, 365);
        } else if (periodType == optionTwoYears) {
            twoYearText.setTextColor(selectedColor);
            calendar.add(Calendar.DATE, 2 * 365);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        dateView.setText(DateUtils.fullUtcFormate.format(calendar.getTimeInMillis()));
        // 选择确定好日期后即更新 质押日期
        selectedDate = calendar;
        vePtValue.setText(computeVePtText());
    }

    @Override
    public void dismiss() {
        // Paired with the register in show, so the dialog receives events only while it is open.
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void show() {
        super.show();
        // Registration follows super.show, so events are handled only once the dialog is showing.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStakeSuccessEvent(StakeSuccessEvent event) {
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletDataChange(UiEvent event) {
        // Reacts only to the wallet message while showing, and updates just the balance text,
        // leaving the hint and input limit from updateBalanceUi unchanged; a missing wallet item
        // blanks the text.
        if (stakeOverview != null && isShowing() && "_ui_event_wallet".equals(event.msg)) {
            if (!isShowing()) {
                return;
            }
            if (ptBalanceView == null) {
                return;
            }
            TWOWalletModel walletModel = FundsManager.getInstance().getWalletItem(stakeOverview.stakeCurrency);
            if (walletModel != null) {
                String balance = DecimalUtils.safeFixed(DecimalUtils.safeDouble(walletModel.displayTotal), 2);
                ptBalanceView.setText(StringUtil.format(StringUtil.getString(R.string.web3_pt_balance) + ": %sPT", balance));
            } else {
                ptBalanceView.setText("");
            }
        }
    }
}
