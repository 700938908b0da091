/*
 * Shows a staking dashboard with the wallet balance of the stake currency, the staked, vesting and
 * unclaimed amounts, the expiry date, an APR chart and the VIP level, plus stake, add, extend,
 * claim and withdraw buttons and an auto-compound switch. The constructor inflates the layout,
 * binds views and listeners, starts the VIP fetch and shows the loading dialog. getData fetches
 * the overview and the APR series and hides that dialog; it runs from onVisible, after a claim or
 * redeem, and on stake events. The overview is kept in a field and drawn by refreshUi and
 * updateApr, which also dim or enable the buttons from pending stakes, extensions, redemptions and
 * the PT access flag. updateStatus stores the pass entity that the click handlers check before
 * opening stake dialogs, and EventBus registration follows attach and detach.
 */
package com.selnenor.app.ui.main.tabwallet.web3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import app.util.CollectionUtils;
import app.util.NumberUtils;

import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.DallaRixStatusEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.funds.wallet.item.TWOWalletModel;
import com.selnenor.app.manager.trade.fee.UserVipLevel;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.main.tabwallet.web3.bean.StakeAPR;
import com.selnenor.app.ui.main.tabwallet.web3.bean.StakeOverviewBean;
import com.selnenor.app.ui.main.tabwallet.web3.widget.AprChartRenderer;
import android.text.TextUtils;

import app.log.LoadingDialog;
import app.log.Toast2;

import account.fees.VipFeeManager;
import app.config.TradeConfig;
import app.account.service.LendingHelper;
import app.event.UiEvent;
import app.event.StakeSuccessEvent;
import event.MintDallaRixEvent;
import app.net.callback.ResultCallback;
import app.stake.StakeAprDialog;
import app.stake.StakeDialog;
import app.stake.StakeRepository;
import app.stake.StakeUnmintNoticeDialog;
import app.funds.FundsManager;
import decoration.DebouncedClickListener;
import app.date.DateUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * web3 dashboard view
 */
public class DashboardView extends LinearLayout {

    /**
     * These views are assigned in bindViews, which the constructor calls before it returns.
     */
    public TextView ptValue;
    public TextView vePtValue;
    public TextView vestingPtValue;
    public TextView address;
    public TextView stakedValue;
    public TextView expireDate;
    public TextView stakeTip;


    public View stakingDescLayout;
    public View extendDateDescLayout;
    public View waitingWithdrawLayout;

    /**
     * Last APR series that had at least one row. An empty response keeps the previous one. It is
     * passed to StakeAprDialog and stays null until the first non-empty APR fetch.
     */
    public StakeAPR stakeApr;

    public TextView withdrawTransaction;
    public TextView stakingDesc;
    public TextView extendDateDesc;
    /**
     * Pass status copied by updateStatus. onAddressClick compares this copy with the minted
     * status, while the stake handlers read dallaRixEntity.status directly.
     */
    public int status = 0;
    public DallaRixStatusEntity dallaRixEntity;

    public TextView aprValue;
    public ImageView aprImage;
    public TextView unclaimedYield;
    public TextView vipUpgradeDesc;
    public TextView vipLevel;
    /**
     * Latest getOverview result, null until the first success. The button handlers return early
     * while it is null, but confirmAutoCompound sends the toggle without a confirmation dialog
     * instead.
     */
    public StakeOverviewBean overview;
    public View addExtendLayout;
    public View stakeButton;
    public View claimButton;
    public View addButton;
    public View extendButton;
    public View vipLayout;
    public SwitchCompat autoCompoundSwitch;
    public View withdrawButton;
    /**
     * Shared by the initial load and by the claim, redeem and auto-compound requests. The
     * getOverview callbacks in getData dismiss it whichever request showed it.
     */
    public LoadingDialog loadingDialog;
    public StakeAprDialog vePtDialog;

    /**
     * refreshUi sets this when a stake is pending, meaning stakingExpiryTime is above zero or
     * stakingAmountRq parses above zero. It decides whether the delayed reloads after a stake
     * event fetch again.
     */
    public boolean hasStakedAmount = false;

    public DashboardView(Context context) {
        super(context);
        initView();
    }

    @SuppressLint("SetTextI18n")
    public void updateStatus(DallaRixStatusEntity entity) {
        // The entity is stored before the null check, so passing null clears it and makes the
        // click handlers return early. The address check skips drawing when the views are not
        // bound yet.
        this.dallaRixEntity = entity;

        if (entity == null) {
            return;
        }
        if (address == null) {
            return;
        }

        status = entity.status;
        // Addresses of ten or more characters are masked to their first and last four characters.
        // For example, "0xabcdef123456" becomes "0xab****3456". Shorter addresses are shown whole,
        // and an empty address leaves the text unchanged.
        if (status == DallaRixStatus.MINTED.status) {//minted
            if (!TextUtils.isEmpty(entity.address)) {
                if (entity.address.length() > 9) {
                    String h = entity.address.substring(0, 4);
                    String t = entity.address.substring(entity.address.length() - 4);
                    address.setText(h + "****" + t);
                } else {
                    address.setText(entity.address);
                }
            }
        } else {
            // Any status other than minted shows this fixed label in place of the address.
            address.setText("Mint Soul Pass");
        }
    }

    /**
     * Sends two independent requests. The overview request dismisses the loading dialog on both
     * outcomes and redraws through refreshUi on success. The APR request for "1W" only replaces
     * the chart image. This method does not show the loading dialog itself; callers that want it
     * show it first.
     */
    private void getData() {
        StakeRepository.getInstance().getOverview(new ResultCallback<StakeOverviewBean>() {
            @Override
            public void onError(SelnenorException e) {

                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(StakeOverviewBean v) {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
                overview = v;
                refreshUi();
            }
        });
        // A failed APR fetch is ignored, so the previous chart and stakeApr remain.
        StakeRepository.getInstance().getAPR("1W", new ResultCallback<StakeAPR>() {

            @Override
            public void onSuccess(StakeAPR v) {
                if (null == v || CollectionUtils.isEmpty(v.rows)) return;
                stakeApr = v;

                // The series is drawn into a bitmap for the APR image. The detail dialog reads
                // stakeApr separately when it is opened.
                Bitmap bitmap = AprChartRenderer.create(getContext(), v, 20, 12).createBitmap();
                aprImage.setImageBitmap(bitmap);
            }

            @Override
            public void onError(SelnenorException e) {
            }
        });
    }

    private void getVipLevel() {
        // A failure is silent and leaves the VIP views as inflated. On success, the effective
        // level is passed to showVipLevel.
        VipFeeManager.getInstance().fetchVipInfo(new ResultCallback<UserVipLevel>() {
            @Override
            public void onError(SelnenorException e) {
            }

            @Override
            public void onSuccess(UserVipLevel v) {
                showVipLevel(v.effectiveLevel);
            }

        });
    }

    /**
     * Levels 3 and above hide the upgrade hint without any request. Below that, the level config
     * is fetched and looked up by the next level: for vip 1, key 2 gives the PT price, which is
     * formatted with comma grouping into the hint together with that level's name. A missing key
     * hides the hint, and vipLayout becomes visible only after a successful config fetch.
     */
    public final void showVipLevel(int vip) {
        vipLevel.setText(TradeConfig.getVipName(vip));
        if (vip >= 3) {
            vipUpgradeDesc.setVisibility(GONE);
            return;
        }

        StakeRepository.getInstance().getLevelConfig(new ResultCallback<Map<Integer, Double>>() {
            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(Map<Integer, Double> v) {
                vipLayout.setVisibility(VISIBLE);
                Double price = v.get(vip + 1);
                if (price != null) {
                    String priceXt = NumberUtils.doubleToString(price);
                    priceXt = StringUtil.formatNumberComma3(priceXt);
                    if (vipUpgradeDesc != null) {
                        vipUpgradeDesc.setText(StringUtil.format(StringUtil.getString(R.string.web3_x_pt_to_get_vip), priceXt, TradeConfig.getVipName(vip + 1)));
                    }
                } else {
                    if (vipUpgradeDesc != null) {
                        vipUpgradeDesc.setVisibility(GONE);
                    }
                }
            }
        });
    }

    public final void initView() {
        // Inflation must come before bindViews, and bindViews before bindClickListeners, because
        // the listeners are attached to fields that bindViews fills.
        inflate(getContext(), R.layout.layout_web3_dashboard, this);
        bindViews();
        bindClickListeners();
    }

    public final void bindViews() {
        loadingDialog = new LoadingDialog(getContext());
        ptValue = findViewById(R.id.ptValueTv);
        vePtValue = findViewById(R.id.vePtValueTv);
        vestingPtValue = findViewById(R.id.vestingPtValueTv);
        address = findViewById(R.id.addressTv);
        stakedValue = findViewById(R.id.stakedValueTv);
        expireDate = findViewById(R.id.expireDateTv);
        stakeTip = findViewById(R.id.stakeTipTv);


        stakingDescLayout = findViewById(R.id.stakingDescLayout);
        extendDateDescLayout = findViewById(R.id.extendDateDescLayout);
        waitingWithdrawLayout = findViewById(R.id.waitingWithdrawLayout);
        withdrawTransaction = findViewById(R.id.withdrawTransactionTv);

        stakingDesc = findViewById(R.id.stakingDescTv);
        extendDateDesc = findViewById(R.id.extendDateDescTv);

        aprValue = findViewById(R.id.aprValueTv);
        aprImage = findViewById(R.id.aprValueImg);
        unclaimedYield = findViewById(R.id.unclaimedYieldTv);
        vipUpgradeDesc = findViewById(R.id.vipUpgradeDescTv);
        vipLevel = findViewById(R.id.vipLevelTv);
        addExtendLayout = findViewById(R.id.addExtendLayout);
        stakeButton = findViewById(R.id.stakeBtn);
        claimButton = findViewById(R.id.claimBtn);
        addButton = findViewById(R.id.addBtn);
        extendButton = findViewById(R.id.extendBtn);
        vipLayout = findViewById(R.id.vipLayout);
        autoCompoundSwitch = findViewById(R.id.autoCompoundSwitch);
        withdrawButton = findViewById(R.id.withdrawBtn);

        // Tapping the APR item opens the vePT detail dialog with the current APR text and series.
        findViewById(R.id.layout_apr_item).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                openVePtDialog();
            }
        });

        View lendLayout = findViewById(R.id.layout_lending_entrance);
        // The lending entrance is hidden when LendingHelper reports the feature unsupported, but
        // its click listener is still set.
        if (!LendingHelper.INSTANCE.isFeatureSupport()) lendLayout.setVisibility(GONE);
        lendLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                LinkRouter.jumpInnerPage(getContext(), "app://lend.main");
            }
        });

        // The loading dialog shown here stays up until a getOverview callback in getData dismisses
        // it, so getData has to run after construction, for example through onVisible.
        getVipLevel();
        loadingDialog.show();
    }

    public final void bindClickListeners() {
        // The three tip icons open bottom sheets that share one title and differ only in body
        // text; the clicked view is not used.
        findViewById(R.id.stakeTipIv).setOnClickListener(v -> showStakeTip(v));

        findViewById(R.id.rewardsTipTv).setOnClickListener(v -> showRewardsTip(v));

        findViewById(R.id.autoCompoundTipTv).setOnClickListener(v -> showAutoCompoundTip(v));

        findViewById(R.id.addressLayout).setOnClickListener(v -> onAddressClick(v));

        stakeButton.setOnClickListener(v -> onStakeClick(v));

        addButton.setOnClickListener(v -> onAddClick(v));

        extendButton.setOnClickListener(v -> onExtendClick(v));

        claimButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {

                // The confirmation needs the unclaimed amount, so the click does nothing until an
                // overview has loaded.
                if (overview == null) {
                    return;
                }

                // The amount is computed once. It is shown in the dialog and passed on to claim,
                // so the success toast repeats the same figure.
                String amount = NumberUtils.safeFixed(NumberUtils.safeDouble(overview.myRewards.unclaimedAmountRq), 8);
                String msg = StringUtil.format(StringUtil.getString(R.string.web3_claim_rewards_tip), amount);

                new CommonAlertDialog.Builder(getContext())
                        .setMessage(msg)
                        .setMessageColor(getResources().getColor(R.color.text_h1))
                        .setCancelable(true)
                        .setLeftButtonText(StringUtil.getString(R.string.btn_cancel))
                        .setLeftButtonTextColor(ContextCompat.getColor(getContext(), R.color.text_h4))
                        .setRightButtonTextColor(ContextCompat.getColor(getContext(), R.color.main))
                        .setRightButtonText(StringUtil.getString(R.string.btn_confirm))
                        .setRightButtonCallback(dialog -> onConfirm(amount, dialog))
                        .build().show();
            }

            public final void onConfirm(String amount, CommonAlertDialog dialog) {
                claim(amount);
            }
        });

        withdrawButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                if (overview == null) {
                    return;
                }
                // Shows the staked amount with trailing zeros removed, unlike the claim dialog,
                // which keeps the safeFixed form. Confirming calls redeem without an amount.
                String amount = NumberUtils.removeExtraZeroAtEnd(NumberUtils.safeFixed(NumberUtils.safeDouble(overview.myStake.stakedAmountRq), 8));
                String msg = StringUtil.format(StringUtil.getString(R.string.web3_with_draw_desc), amount);


                new CommonAlertDialog.Builder(getContext())
                        .setMessage(msg)
                        .setMessageColor(getResources().getColor(R.color.text_h1))
                        .setCancelable(true)
                        .setLeftButtonText(StringUtil.getString(R.string.btn_cancel))
                        .setLeftButtonTextColor(ContextCompat.getColor(getContext(), R.color.text_h4))
                        .setRightButtonTextColor(ContextCompat.getColor(getContext(), R.color.main))
                        .setRightButtonText(StringUtil.getString(R.string.btn_confirm))
                        .setRightButtonCallback(dialog -> onConfirm(dialog))
                        .build().show();
            }

            private void onConfirm(CommonAlertDialog dialog) {
                redeem();
            }
        });
    }

    // widget click handlers
    public final void showStakeTip(View v) {
        DialogUtils.showBottomTips(getContext(), StringUtil.getString(R.string.shareTips),
                StringUtil.getString(R.string.web3_staking_desc));
    }

    public final void showRewardsTip(View v) {
        DialogUtils.showBottomTips(getContext(), StringUtil.getString(R.string.shareTips),
                StringUtil.getString(R.string.web3_vept_holders_desc));
    }

    public final void showAutoCompoundTip(View v) {
        DialogUtils.showBottomTips(getContext(), StringUtil.getString(R.string.shareTips),
                StringUtil.getString(R.string.web3_auto_compound_desc));
    }

    public final void onAddressClick(View v) {
        // Does nothing until updateStatus has received an entity.
        if (dallaRixEntity == null) {
            return;
        }

        // Uses the status saved by updateStatus. An unminted pass posts MintDallaRixEvent. A
        // minted pass opens the explorer page for its address, with an empty title.
        if (status != DallaRixStatus.MINTED.status) {
            EventBus.getDefault().post(new MintDallaRixEvent());
        } else if (!TextUtils.isEmpty(dallaRixEntity.address)) {
            String url = "https://optimistic.etherscan.io/address/" + dallaRixEntity.address;
            LinkRouter.jumpH5Page(getContext(), "", url);
        }
    }

    public final void onStakeClick(View v) {
        // The checks run in order: no entity does nothing, an unminted pass shows the notice, and
        // a missing overview does nothing. Only then does StakeDialog open, with false as its
        // third argument; the add and extend handlers pass true.
        if (dallaRixEntity == null) {
            return;
        }
        if (dallaRixEntity.status != DallaRixStatus.MINTED.status) {
            new StakeUnmintNoticeDialog(getContext()).show();
            return;
        }

        if (overview == null) {
            return;
        }

        StakeDialog stakeDialog = new StakeDialog(getContext(), overview, false);
        stakeDialog.show();
    }

    public final void onAddClick(View v) {
        if (dallaRixEntity == null) {
            return;
        }

        if (dallaRixEntity.status != DallaRixStatus.MINTED.status) {
            new StakeUnmintNoticeDialog(getContext()).show();
            return;
        }
        if (overview == null) {
            return;
        }

        StakeDialog addStakeDialog = new StakeDialog(getContext(), overview, true);
        addStakeDialog.show();
    }

    public final void onExtendClick(View v) {
        // Goes through the same guards as onAddClick and opens StakeDialog with the same
        // arguments.
        if (dallaRixEntity == null) {
            return;
        }

        if (dallaRixEntity.status != DallaRixStatus.MINTED.status) {
            new StakeUnmintNoticeDialog(getContext()).show();
            return;
        }

        if (overview == null) {
            return;
        }

        StakeDialog extendDialog = new StakeDialog(getContext(), overview, true);
        extendDialog.show();
    }

    public final void confirmAutoCompound() {
        // This runs from the switch listener after the checked state has already flipped, so
        // isChecked is the state being requested. Turning the switch on asks for confirmation,
        // showing the unclaimed amount, when an overview exists. Turning it off sends the request
        // at once.
        if (dallaRixEntity == null) {
            return;
        }

        if (dallaRixEntity.status != DallaRixStatus.MINTED.status) {
            new StakeUnmintNoticeDialog(getContext()).show();
            // keep original switch state without trigger listener again
            autoCompoundSwitch.setOnCheckedChangeListener(null);
            autoCompoundSwitch.setChecked(!autoCompoundSwitch.isChecked());
            bindAutoCompoundListener();
            return;
        }

        if (autoCompoundSwitch.isChecked()) {
            StakeOverviewBean overview = this.overview;
            if (overview == null) {
                sendAutoCompound();
                return;
            }
            // The estimate shown is the current unclaimed reward amount, not a projected daily
            // figure.
            String estimatePt = NumberUtils.safeFixed(NumberUtils.safeDouble(overview.myRewards.unclaimedAmountRq), 8);
            String msg = StringUtil.format("Your daily staking rewards of %s PT will be staked to increase vePT automatically, which will be done everyday after 0:00 UTC", estimatePt);

            new CommonAlertDialog.Builder(getContext())
                    .setMessage(msg)
                    .setMessageColor(getResources().getColor(R.color.text_h1))
                    .setCancelable(true)
                    .setLeftButtonText(StringUtil.getString(R.string.btn_cancel))
                    .setLeftButtonTextColor(ContextCompat.getColor(getContext(), R.color.text_h4))
                    .setRightButtonTextColor(ContextCompat.getColor(getContext(), R.color.main))
                    .setRightButtonText(StringUtil.getString(R.string.btn_confirm))
                    .setLeftButtonCallback(dialog -> onAutoCompoundCancelled(dialog))
                    .setRightButtonCallback(dialog -> onAutoCompoundConfirmed(dialog))
                    .build().show();
        } else {
            sendAutoCompound();
        }
    }

    public final void bindAutoCompoundListener() {
        // Every programmatic setChecked in this class clears the listener first and calls this
        // afterwards, so only user toggles reach confirmAutoCompound.
        autoCompoundSwitch.setOnCheckedChangeListener(
                (buttonView, isChecked) -> onAutoCompoundChecked(buttonView, isChecked));
    }

    public final void claim(String amount) {
        // On success, the loading dialog is dismissed, the toast shows the amount taken from the
        // confirmation dialog, and getData reloads without showing the loading dialog again.
        loadingDialog.show();
        StakeRepository.getInstance().claim(new ResultCallback<Object>() {
            @Override
            public void onError(SelnenorException e) {
                loadingDialog.dismiss();
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(Object v) {
                loadingDialog.dismiss();
                Toast2.success(StringUtil.format(StringUtil.getString(R.string.web3_claim_success_text), amount));
                getData();
            }
        });

    }

    // vept detail dialog
    public final void openVePtDialog() {
        // A new dialog is built on each tap, but not while the previous one is still showing. It
        // gets the APR text as currently displayed and stakeApr, which may still be null.
        if (vePtDialog != null && vePtDialog.isShowing()) {
            return;
        }
        vePtDialog = new StakeAprDialog(getContext(), stakeApr, aprValue.getText().toString());
        vePtDialog.show();
    }

    // auto compound toggle
    public final void sendAutoCompound() {
        // Sends the switch's current state. On failure the switch flips back with the listener
        // detached, so it shows the state it had before the toggle. Success only hides the loading
        // dialog.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        StakeRepository.getInstance().autoCompound(autoCompoundSwitch.isChecked(), new ResultCallback<Object>() {
            @Override
            public void onError(SelnenorException e) {
                loadingDialog.dismiss();

                autoCompoundSwitch.setOnCheckedChangeListener(null);
                autoCompoundSwitch.setChecked(!autoCompoundSwitch.isChecked());
                bindAutoCompoundListener();
            }

            @Override
            public void onSuccess(Object v) {
                loadingDialog.dismiss();

            }
        });
    }

    public final void refreshUi() {
        if (overview != null) {
            // The PT balance comes from the wallet entry for stakeCurrency and is shown with two
            // decimals, or "--" when there is no entry. onWalletDataChange applies the same rule.
            TWOWalletModel walletModel = FundsManager.getInstance().getWalletItem(overview.stakeCurrency);
            if (walletModel != null) {
                ptValue.setText(NumberUtils.safeFixed(NumberUtils.safeDouble(walletModel.displayTotal), 2));
            } else {
                ptValue.setText("--");
            }
            if (overview.myStake != null) {
                // For example, stakingExpiryTime 0 with stakingAmountRq "5" still counts as
                // pending, which lets the delayed reloads after a stake event fetch again.
                if (overview.myStake.stakingExpiryTime > 0 || NumberUtils.safeDouble(overview.myStake.stakingAmountRq) > 0.0d)
                    hasStakedAmount = true;
                else
                    hasStakedAmount = false;
            } else {
                hasStakedAmount = false;
                // Without myStake the method returns here. This skips the remaining fields, the
                // switch listener binding at the end and updateApr.
                return;
            }
            vestingPtValue.setText(getAmountStr(overview.myStake.vestingAmountRq));
            stakedValue.setText(getAmountStr(overview.myStake.stakedAmountRq));
            if (overview.myStake.stakedExpiryTime > 0) {
                expireDate.setText(DateUtils.formatUTCDate(overview.myStake.stakedExpiryTime));
            } else expireDate.setText("--");
            unclaimedYield.setText(getAmountStr(overview.myRewards.unclaimedAmountRq));
            // The listener is detached before the switch is set from the overview so this redraw
            // does not trigger a request. It is rebound at the end of the method.
            autoCompoundSwitch.setOnCheckedChangeListener(null);
            autoCompoundSwitch.setChecked(overview.myRewards.autoCompound);

            // show the button based redeemable value
            if (overview.myStake.canRedeem) {
                withdrawButton.setVisibility(VISIBLE);
                stakeButton.setVisibility(GONE);
                stakeTip.setVisibility(GONE);
                addExtendLayout.setVisibility(GONE);
            } else {
                withdrawButton.setVisibility(GONE);
                // Show the buttons based on whether this is the first stake
                if (overview.myStake.firstStake) { // in the first stake
                    addExtendLayout.setVisibility(GONE);
                    stakeButton.setVisibility(VISIBLE);
                    stakeTip.setVisibility(VISIBLE);
                } else {
                    addExtendLayout.setVisibility(VISIBLE);
                    stakeButton.setVisibility(GONE);
                    stakeTip.setVisibility(GONE);
                }
            }



            // Since && binds tighter than ||, any one of three cases dims stake, add and extend: a
            // pending staking amount, a pending expiry that differs from the staked expiry, or
            // forbidden PT access. For example, stakedExpiryTime 1000 with stakingExpiryTime 2000
            // shows the extend-in-transaction line with the date of 2000.
            if (!TextUtils.isEmpty(overview.myStake.stakingAmountRq) && NumberUtils.safeDouble(overview.myStake.stakingAmountRq) > 0.0d
                    || (overview.myStake.stakingExpiryTime > 0 && overview.myStake.stakingExpiryTime != overview.myStake.stakedExpiryTime)
                    || isPtAccessForbidden()
            ) {
                stakeButton.setAlpha(0.5f);
                stakeButton.setEnabled(false);
                addButton.setAlpha(0.5f);
                addButton.setEnabled(false);
                extendButton.setAlpha(0.5f);
                extendButton.setEnabled(false);

                if (!TextUtils.isEmpty(overview.myStake.stakingAmountRq) && NumberUtils.safeDouble(overview.myStake.stakingAmountRq) > 0.0d) {
                    stakingDescLayout.setVisibility(VISIBLE);
                    stakingDesc.setText(StringUtil.format(StringUtil.getString(R.string.web3_stake_in_transaction), NumberUtils.safeFixed(NumberUtils.safeDouble(overview.myStake.stakingAmountRq), 2)));
                } else {
                    stakingDescLayout.setVisibility(GONE);
                }

                if (overview.myStake.stakingExpiryTime > 0 && overview.myStake.stakingExpiryTime != overview.myStake.stakedExpiryTime) {
                    extendDateDescLayout.setVisibility(VISIBLE);
                    extendDateDesc.setText(StringUtil.format(StringUtil.getString(R.string.web3_extend_in_transaction), DateUtils.yyyyMMddUtcFormate.format(overview.myStake.stakingExpiryTime)));
                } else {
                    extendDateDescLayout.setVisibility(GONE);
                }
            } else {
                // No stake or extension is pending and PT access is allowed, so the display is restored.
                stakingDescLayout.setVisibility(GONE);
                extendDateDescLayout.setVisibility(GONE);
                stakeButton.setAlpha(1f);
                stakeButton.setEnabled(true);
                addButton.setAlpha(1f);
                addButton.setEnabled(true);
                extendButton.setAlpha(1f);
                extendButton.setEnabled(true);
            }

            // This runs after the block above, so a pending redemption dims the stake button even
            // when that block re-enabled it. Add and extend keep whatever state the block above
            // gave them.
            if (!TextUtils.isEmpty(overview.myStake.redeemingAmountRq) &&
                    NumberUtils.safeDouble(overview.myStake.redeemingAmountRq) > 0.0d) {
                stakeButton.setAlpha(0.5f);
                stakeButton.setEnabled(false);
                waitingWithdrawLayout.setVisibility(VISIBLE);
                withdrawTransaction.setText(StringUtil.format(StringUtil.getString(R.string.web3_withdraw_in_transaction), NumberUtils.removeExtraZeroAtEnd(NumberUtils.safeFixed(NumberUtils.safeDouble(overview.myStake.redeemingAmountRq), 8))));
            } else {
                waitingWithdrawLayout.setVisibility(GONE);
            }


            // Amounts below 0.00000001, the smallest step at eight decimal places, count as
            // nothing to claim. Forbidden PT access also dims the claim button.
            if (TextUtils.isEmpty(overview.myRewards.unclaimedAmountRq) || NumberUtils.safeDouble(overview.myRewards.unclaimedAmountRq) < 0.00000001d || isPtAccessForbidden()) {
                claimButton.setAlpha(0.5f);
                claimButton.setEnabled(false);
            } else {
                claimButton.setAlpha(1f);
                claimButton.setEnabled(true);
            }

            // Forbidden access disables the switch, and also dims it, with the same flag.
            autoCompoundSwitch.setEnabled(!isPtAccessForbidden());
            autoCompoundSwitch.setAlpha(isPtAccessForbidden() ? 0.5f : 1f);

            // Sets the switch from the overview again with the listener detached, then binds the
            // listener, which leaves it active for user toggles only.
            autoCompoundSwitch.setOnCheckedChangeListener(null);
            autoCompoundSwitch.setChecked(overview.myRewards.autoCompound);
            bindAutoCompoundListener();

        }

        updateApr();
    }

    public final void updateApr() {
        // This is reached only from refreshUi after myStake was found non-null, which is why
        // myStake is read here without a check. An aprRq of "0.0525" is multiplied by 100 and
        // shown as "5.25%", and values at or below zero show "--".
        if (overview == null) return;
        if (NumberUtils.parseDoubleSafe(overview.summary.aprRq) <= 0) {
            aprValue.setText("--");
        } else {
            aprValue.setText(NumberUtils.safeFixed(NumberUtils.multiply(NumberUtils.parseDoubleSafe(overview.summary.aprRq), 100), 2) + "%");
        }

        // The expiry text repeats the one refreshUi sets. vePT is computed locally by
        // StakeRepository from the staked amount and expiry, not read from the overview.
        if (overview.myStake.stakedExpiryTime > 0) {
            expireDate.setText(DateUtils.formatUTCDate(overview.myStake.stakedExpiryTime));
            double ptNum = NumberUtils.safeDouble(overview.myStake.stakedAmountRq);
            double vePTNum = StakeRepository.getInstance().getVePTNum(ptNum, overview.myStake.stakedExpiryTime);
            vePtValue.setText(NumberUtils.safeFixed(vePTNum, 2));
        } else {
            expireDate.setText("--");
            vePtValue.setText("--");
        }

    }

    public final void redeem() {

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
        // Success does not dismiss the loading dialog here. The getOverview callbacks that getData
        // triggers dismiss it on either outcome.
        StakeRepository.getInstance().redeem(new ResultCallback<Object>() {
            @Override
            public void onError(SelnenorException e) {
                loadingDialog.dismiss();
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(Object v) {
                getData();
            }
        });
    }


    public String getAmountStr(String amountStr) {
        // An empty amount shows "--"; otherwise two decimals are shown, so "3.14159" appears as
        // "3.14".
        if (TextUtils.isEmpty(amountStr)) return "--";
        return NumberUtils.safeFixed(NumberUtils.safeDouble(amountStr), 2);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration pairs with the unregister in onDetachedFromWindow, so events reach the view
        // only while it is attached. The flag reset stops follow-up reloads from a previous
        // attachment.
        EventBus.getDefault().register(this);
        hasStakedAmount = false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    //listen stake success event.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStakeSuccessEvent(StakeSuccessEvent event) {
        // Clears the flag and fetches at once. If a fetch finds a pending stake, scheduleReload
        // fetches again at 2 s and reloadIfStaked once more at 5 s. If no pending stake has been
        // seen, the delayed calls do nothing.
        hasStakedAmount = false;
        postDelayed(() -> scheduleReload(), 2000L);
        getData();
    }

    public final void reloadIfStaked() {
        if (hasStakedAmount) {
            getData();
        }
    }

    public final void scheduleReload() {
        // The second delayed check only fires when this one fetched, giving at most two extra
        // fetches per stake event.
        if (hasStakedAmount) {
            getData();
            postDelayed(() -> reloadIfStaked(), 3000L);
        }
    }

    public void onVisible() {
        // Skips the fetch while the views are unbound, since the callbacks write into them.
        if (ptValue == null) return;
        getData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletDataChange(UiEvent uiEvent) {
        // Only the wallet event with this message updates the PT balance, and only after an
        // overview has supplied stakeCurrency.
        if (overview != null && "_ui_event_wallet".equals(uiEvent.msg)) {
            TWOWalletModel walletModel = FundsManager.getInstance().getWalletItem(overview.stakeCurrency);
            if (walletModel != null) {
                ptValue.setText(NumberUtils.safeFixed(NumberUtils.safeDouble(walletModel.displayTotal), 2));
            } else {
                ptValue.setText("--");
            }
        }
    }

    /**
     * When true, refreshUi dims and disables stake, add, extend, claim and the switch. The setter
     * redraws at once so the change takes effect.
     */
    public boolean ptAccessForbidden = false;

    public void setPTAccessForbidden(boolean access) {
        ptAccessForbidden = access;
        refreshUi();
    }

    public final boolean isPtAccessForbidden() {
        return ptAccessForbidden;
    }

    public final void onAutoCompoundConfirmed(CommonAlertDialog dialog) {
        // The switch already shows the on state, so confirming only sends it. Cancelling in
        // onAutoCompoundCancelled resets the switch to off, because this dialog appears only when
        // the switch was turned on.
        sendAutoCompound();
    }

    public final void onAutoCompoundCancelled(CommonAlertDialog dialog) {
        // turn the switch back off without triggering the listener again
        autoCompoundSwitch.setOnCheckedChangeListener(null);
        autoCompoundSwitch.setChecked(false);
        bindAutoCompoundListener();
    }

    public final void onAutoCompoundChecked(CompoundButton buttonView, boolean isChecked) {
        confirmAutoCompound();
    }

}
