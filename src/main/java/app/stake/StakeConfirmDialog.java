/*
 * Bottom sheet that confirms a stake, or an increase of an existing stake, before submitting it.
 * bindViews fills in the net amount, the gas fee, the expiry date and the vePT text from the
 * overview and the constructor arguments. When an increase also moves the expiry, the old date is
 * shown struck through next to the new one. The stake button calls stake2, which shows a loading
 * dialog and submits through StakeRepository. On success it posts a StakeSuccessEvent on the
 * default EventBus and closes the sheet; on error it shows the message in a toast.
 */
package app.stake;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import app.util.NumberUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.main.tabwallet.web3.bean.StakeOverviewBean;

import app.log.LoadingDialog;
import app.log.Toast2;

import java.util.Calendar;

import app.event.StakeSuccessEvent;

import app.net.callback.ResultCallback;

import decoration.DebouncedClickListener;

import app.date.DateUtils;

public class StakeConfirmDialog extends BaseBottomSheetDialog {

    /**
     * May be null; in that case bindViews shows no gas fee and stake2 does not submit.
     */
    public StakeOverviewBean overview;
    /**
     * The chosen expiry; when it is null, no date text is shown and stake2 does not submit.
     */
    public Calendar expiryDate;
    /**
     * The entered amount; the displayed value subtracts the gas fee from it.
     */
    public double amount;
    public boolean increasingStake;
    public String vePtValueText;
    /**
     * Created on the first submit and reused for later attempts.
     */
    public LoadingDialog progressDialog;
    public TextView stakeValueView, expireDateView, vePtValueView, gasFeeValueView, confirmTitleView;
    public View modifyExpiryDateLayout;

    //edit 重質押使用
    public TextView oldExpireDateView, newExpireDateView;

    public StakeConfirmDialog(Context context, StakeOverviewBean overview, Calendar expiryDate, double amount, boolean increasingStake, String vePtValueText) {
        super(context);
        this.overview = overview;
        this.expiryDate = expiryDate;
        this.amount = amount;
        this.increasingStake = increasingStake;
        this.vePtValueText = vePtValueText;
    }

    private void bindViews() {
        stakeValueView = findViewById(R.id.stakeValueTv);
        expireDateView = findViewById(R.id.expireDateTv);
        vePtValueView = findViewById(R.id.getVePTValueTv);
        gasFeeValueView = findViewById(R.id.gasFeeValueTv);
        confirmTitleView = findViewById(R.id.confirmTitleTv);
        modifyExpiryDateLayout = findViewById(R.id.modifyExpiryDateLayout);
        oldExpireDateView = findViewById(R.id.oldExpireDateTv);
        newExpireDateView = findViewById(R.id.newExpireDateTv);

        // The gas fee is parsed from the overview summary with safeDouble, and is 0 when there is
        // no overview.
        double gasFee = overview != null ? NumberUtils.safeDouble(overview.summary.gasFeeRq) : 0;
        // An amount of 10 with a gas fee of 0.5 displays the difference of 9.5 formatted to 8
        // places, while an amount below the fee, such as 0.2, displays 0.00 PT instead of a
        // negative value.
        if (amount >= gasFee) {
            double value = NumberUtils.subtract(amount, gasFee);
            stakeValueView.setText(NumberUtils.safeFixed(value, 8) + " PT");
        } else {
            stakeValueView.setText("0.00 PT");
        }

        if(overview != null) {
            // Shows the gas fee string as received, not the parsed number.
            gasFeeValueView.setText(overview.summary.gasFeeRq + " PT");
            if(increasingStake) {
                confirmTitleView.setText(StringUtil.getString(R.string.web3_confirm_increase_stake));

                // The two-date layout appears only when the existing stake has an expiry and the
                // new one differs from it, even by one millisecond; otherwise the single expiry
                // line stays.
                if (expiryDate != null && overview.myStake.stakedExpiryTime > 0 && expiryDate.getTimeInMillis() != overview.myStake.stakedExpiryTime) {
                    expireDateView.setVisibility(View.GONE);
                    modifyExpiryDateLayout.setVisibility(View.VISIBLE);

                    String oldExpireTime = DateUtils.yyyyMMddUtcFormate.format(overview.myStake.stakedExpiryTime);
                    SpannableString ss = new SpannableString(oldExpireTime);
                    // The strikethrough covers the whole old date string.
                    ss.setSpan(new StrikethroughSpan(), 0 ,oldExpireTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    oldExpireDateView.setText(ss);

                    newExpireDateView.setText(DateUtils.yyyyMMddUtcFormate.format(expiryDate.getTimeInMillis()));
                }
            }
        }

        // Filled whenever a date exists, including when the two-date layout has already hidden
        // this view.
        if(expiryDate != null){
            expireDateView.setText(DateUtils.yyyyMMddUtcFormate.format(expiryDate.getTimeInMillis()));
        }

        vePtValueView.setText(vePtValueText);

        modifyExpiryDateLayout = findViewById(R.id.modifyExpiryDateLayout);
        oldExpireDateView = findViewById(R.id.oldExpireDateTv);
        newExpireDateView = findViewById(R.id.newExpireDateTv);
    }

    private void bindClickListeners() {
        findViewById(R.id.closeIv).setOnClickListener(this::onCloseClick);
        findViewById(R.id.cancelBtn).setOnClickListener(this::onCancelClick);
        // Unlike close and cancel, the stake button uses a DebouncedClickListener and starts the
        // submission.
        findViewById(R.id.stakeBtn).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                stake2();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void onCloseClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onCancelClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_stake_confirm;
    }

    @Override
    public void onCreateView(View view) {
        bindViews();
        bindClickListeners();
    }

    public final void stake2() {
        // Both values are needed for the request, so without them nothing happens and the sheet
        // stays open.
        if (overview == null || expiryDate == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(mContext);
        }
        progressDialog.show();
        // Without an entered amount the gas fee amount is staked
        double stakeAmount = amount == 0 ? NumberUtils.safeDouble(overview.summary.gasFeeRq) : amount;
        // Expiry is sent as epoch milliseconds; for example, an amount of 0 with gasFeeRq of 0.5
        // submits 0.5.
        StakeRepository.getInstance().stake(stakeAmount, expiryDate.getTimeInMillis(), new ResultCallback() {
            @Override
            public void onError(SelnenorException e) {
                // The sheet stays open after an error, so the stake button can be pressed again.
                progressDialog.dismiss();
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(Object o) {
                progressDialog.dismiss();
                // Subscribers on the default EventBus receive the event before the sheet is
                // dismissed.
                org.greenrobot.eventbus.EventBus.getDefault().post(new StakeSuccessEvent());
                dismiss();
            }
        });
    }
}
