/*
 * Header card at the top of a wallet account tab. The constructor inflates the layout, wires click
 * handlers and shows a "--" placeholder total. setAccountPage then binds the owning tab and
 * account type, and sets which titles and sections are visible. The tab pushes figures in through
 * the fill methods, and most of them mask values with asterisks when TradeConfig reports numbers
 * as hidden. The accountPage and accountType fields are read later by the click handlers and fill
 * methods. Most type-specific behaviour does nothing until setAccountPage has run, and
 * onEnableAccountClick needs it to have run first.
 */
package com.selnenor.app.ui.main.tabwallet.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.DrawableUtils2;

import com.bumptech.glide.Glide;
import com.selnenor.app.R;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.core.config.MarginRiskCalculator;
import com.selnenor.app.core.config.item.MarginRiskType;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.asset.FundsHistoryActivity;
import com.selnenor.app.ui.funds.spot.SpotPnlActivity;
import com.selnenor.app.ui.main.tabspot.trade.MarginRiskDialog;
import com.selnenor.app.ui.web.WebViewActivity;
import com.selnenor.app.ui.widget.DashTextView;
import android.text.TextUtils;

import app.popup.CurrencyPopup;

import app.config.TradeConfig;

import app.account.service.LendingHelper;
import app.account.service.SpotMarginHelper;

import app.navigation.ActivityLauncher;

import app.context.ThemeManager;

import decoration.DebouncedClickListener;

import androidx.core.content.ContextCompat;

import com.selnenor.app.ui.main.tabwallet.tab.BaseWalletTab;

import earn2.AppUrls;

import currency.CurrencyManager;

import app.analytics.Analytics2;

public class AccountHeadCardView extends FrameLayout {

    protected TextView mTvAssetTitle;
    public TextView tvAssetValue;
    public TextView tvAssetUnit;
    public ImageView imgAssetDisplay;

    public View layoutAssetSubContainer;
    public View layoutAssetSub1;
    public TextView tvAssetSubValue1;
    public View layoutAssetSub2;
    public TextView tvAssetSubValue2;

    public View layoutAssetDetail;
    public TextView tvDetailValue1;
    public TextView tvDetailValue2;
    public TextView tvDetailValue3;

    public View layoutRiskLevel;
    public ImageView imgRiskLevel;
    public TextView tvRiskValue;

    protected View mBtnWallet;
    protected View mBtnFundHistory;
    public View btnWeb3Entrance;
    public View btnEnableAccount;
    /**
     * Non-null only between a togglePopup call that opens the currency popup and its dismissal;
     * togglePopup uses it to decide between opening and closing.
     */
    public CurrencyPopup popupWindow;

    /**
     * The tab that owns this card, assigned in setAccountPage; the eye toggle, the enable-account
     * button and popup dismissal all call back into it.
     */
    public BaseWalletTab accountPage;
    /**
     * Chooses which sections setAccountPage shows, which fund history code is sent and whether the
     * risk and enable-account logic runs; it is null until setAccountPage.
     */
    public AccountType accountType;

    public AccountHeadCardView(Context context) {
        this(context, null);
    }

    public AccountHeadCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountHeadCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The four-argument FrameLayout constructor is used with a default style resource of 0.
        super(context, attrs, defStyleAttr, 0);
        // Inflating with this as root attaches the layout directly to the card, so every lookup
        // below finds its children.
        View view = inflate(context, R.layout.layout_wallet_page_heard_card, this);
        mTvAssetTitle = view.findViewById(R.id.tv_asset_title);
        tvAssetValue = view.findViewById(R.id.tv_asset_value);
        tvAssetUnit = view.findViewById(R.id.tv_asset_unit);
        imgAssetDisplay = view.findViewById(R.id.img_asset_display);
        // The card does not flip masking itself; it asks the tab to toggle, and nothing happens
        // before setAccountPage supplies a tab.
        imgAssetDisplay.setOnClickListener(new DebouncedClickListener() {
            @Override public void doClick(View v) {
                if(accountPage != null) {
                    accountPage.toggleShowNumber();
                }

            }
        });
        // Tapping the currency unit opens the currency popup, or closes it if it is already open.
        tvAssetUnit.setOnClickListener(new DebouncedClickListener() {
            @Override public void doClick(View v) {
                togglePopup(tvAssetUnit);
            }
        });

        layoutAssetSubContainer = view.findViewById(R.id.layout_asset_sub_container);
        layoutAssetSub1 = view.findViewById(R.id.layout_asset_sub_1);
        // Each sub value view is looked up inside its own row, so the rows can be shown or hidden
        // as units by fillAssetSub.
        tvAssetSubValue1 = layoutAssetSub1.findViewById(R.id.tv_asset_sub_value_1);
        layoutAssetSub2 = view.findViewById(R.id.layout_asset_sub_2);
        tvAssetSubValue2 = layoutAssetSub2.findViewById(R.id.tv_asset_sub_value_2);

        layoutAssetDetail = view.findViewById(R.id.layout_asset_detail);
        tvDetailValue1 = view.findViewById(R.id.tv_detail_value_1);
        tvDetailValue2 = view.findViewById(R.id.tv_detail_value_2);
        tvDetailValue3 = view.findViewById(R.id.tv_detail_value_3);

        layoutRiskLevel = view.findViewById(R.id.layout_risk_level);
        // The risk row is made visible only for SpotMargin in setAccountPage, so in practice this
        // dialog opens only from that account.
        layoutRiskLevel.setOnClickListener(new DebouncedClickListener() {
            @Override public void doClick(View v) {
                MarginRiskDialog dialog = new MarginRiskDialog(getContext());
                dialog.show();
            }
        });
        imgRiskLevel = view.findViewById(R.id.img_risk_level);
        tvRiskValue = view.findViewById(R.id.tv_risk_value);

        mBtnWallet = view.findViewById(R.id.btn_wallet);
        mBtnFundHistory = view.findViewById(R.id.btn_history);
        mBtnFundHistory.setOnClickListener(new DebouncedClickListener() {
            // For Overview, or while accountType is still null, no branch matches and tapping does
            // nothing.
            @Override public void doClick(View v) {
                // fund type codes passed to the funds history screen
                if (accountType == AccountType.Spot) {
                    FundsHistoryActivity.startWithFundType(context, "0");
                } else if (accountType == AccountType.SpotMargin) {
                    FundsHistoryActivity.startWithFundType(context, "4");
                } else if (accountType == AccountType.Contract) {
                    FundsHistoryActivity.startWithFundType(context, "1");
                } else if (accountType == AccountType.Pilot) {
                    FundsHistoryActivity.startWithFundType(context, "7");
                } else if (accountType == AccountType.Fiat) {
                    FundsHistoryActivity.startWithFundType(context, "5");
                } else if (accountType == AccountType.Investment) {
                    FundsHistoryActivity.startWithFundType(context, "2");
                } else if (accountType == AccountType.Lending) {
                    FundsHistoryActivity.startWithFundType(context, "6");
                }

            }
        });

        btnWeb3Entrance = view.findViewById(R.id.btn_web3_entrance);
        // The theme is read once here, so the entrance background does not follow a later theme
        // change on an existing view. Dark theme gets an outlined shape in the divider colour;
        // light theme gets a solid shape in the text colour.
        if (ThemeManager.getInstance().isDark()) {
            btnWeb3Entrance.setBackground(DrawableUtils2.createStrokeDrawable(context, 12, 1.0F,
                    ContextCompat.getColor(context, R.color.dividingLine)));
        } else {
            btnWeb3Entrance.setBackground(
                    DrawableUtils2.createSolidDrawable(context, 12.0F, ContextCompat.getColor(context, R.color.text_h1)));
        }
        btnWeb3Entrance.setOnClickListener(new DebouncedClickListener() {
            @Override public void doClick(View v) {
                ActivityLauncher.startWeb3MainActivity(context);
            }
        });

        btnEnableAccount = findViewById(R.id.btn_enable_account);
        // Routed through onEnableAccountClick, which needs accountPage to be set.
        btnEnableAccount.setOnClickListener(v -> onEnableAccountClick(v));

        // accountType is still null at this point, so updateEnableAccountVisibility leaves the
        // enable button as the layout defines it.
        fillTotalAsset("--");
    }

    public final void onEnableAccountClick(View v) {
        // The tab decides what enabling means for the current account type; accountPage must
        // already be set by setAccountPage.
        accountPage.onClickEnableAccount(accountType);
    }

    public void fillAssetDetail(String value1, String value2) {
        // The third detail value defaults to empty for account types that use only two detail
        // rows.
        fillAssetDetail(value1, value2, "");
    }

    public void fillAssetDetail(String value1, String value2, String value3) {
        // When numbers are hidden, all three rows show asterisks, including a third row whose
        // value was empty.
        if (TradeConfig.isShowNumbers()) {
            tvDetailValue1.setText(value1);
            tvDetailValue2.setText(value2);
            tvDetailValue3.setText(value3);
        } else {
            tvDetailValue1.setText("******");
            tvDetailValue2.setText("******");
            tvDetailValue3.setText("******");
        }
    }

    public void fillAssetSub(String value1, Boolean isUp1, String value2, Boolean isUp2) {
        // An empty or null value hides its row whatever the masking state, so masking never
        // reveals a row that has no data.
        layoutAssetSub1.setVisibility(TextUtils.isEmpty(value1) ? GONE : VISIBLE);
        layoutAssetSub2.setVisibility(TextUtils.isEmpty(value2) ? GONE : VISIBLE);

        if (!TextUtils.isEmpty(value1)) {
            // This cast requires the sub value view's parent to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvAssetSubValue1.getLayoutParams();
            if (TradeConfig.isShowNumbers()) {
                tvAssetSubValue1.setText(value1);
                // A null isUp1 means no direction, so the neutral colour is used; true gives the
                // up colour and false the down colour. For example, ("+12.3", true) shows
                // green-style up text.
                if (isUp1 == null) {
                    tvAssetSubValue1.setTextColor(ContextCompat.getColor(getContext(), R.color.text_h1));
                } else if (isUp1) {
                    tvAssetSubValue1.setTextColor(ContextCompat.getColor(getContext(), R.color.upColor));
                } else {
                    tvAssetSubValue1.setTextColor(ContextCompat.getColor(getContext(), R.color.downColor));
                }
                lp.topMargin = 0;
            } else {
                tvAssetSubValue1.setTextColor(ContextCompat.getColor(getContext(), R.color.text_h1));
                tvAssetSubValue1.setText("******");
                lp.topMargin = DensityUtils.dp2Px(3.0F);
            }
        }

        // Same rules as the first row, applied independently to value2 and isUp2.
        if (!TextUtils.isEmpty(value2)) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvAssetSubValue2.getLayoutParams();
            if (TradeConfig.isShowNumbers()) {
                tvAssetSubValue2.setText(value2);
                if (isUp2 == null) {
                    tvAssetSubValue2.setTextColor(ContextCompat.getColor(getContext(), R.color.text_h1));
                } else if (isUp2) {
                    tvAssetSubValue2.setTextColor(ContextCompat.getColor(getContext(), R.color.upColor));
                } else {
                    tvAssetSubValue2.setTextColor(ContextCompat.getColor(getContext(), R.color.downColor));
                }

                lp.topMargin = 0;
            } else {
                tvAssetSubValue2.setTextColor(ContextCompat.getColor(getContext(), R.color.text_h1));
                tvAssetSubValue2.setText("******");
                lp.topMargin = DensityUtils.dp2Px(3.0F);
            }

        }
    }

    public void fillRiskLevel(double netEquity) {
        // Only the SpotMargin card has a risk row; other account types return without touching it.
        if (accountType != AccountType.SpotMargin) {
            return;
        }
        Context context = getContext();
        // When the user has not enabled margin, the card shows the low-risk icon with neutral "--"
        // text instead of a computed level.
        if (!SpotMarginHelper.INSTANCE.isUserEnable()) {
            imgRiskLevel.setImageResource(R.drawable.ic_margin_level_low);
            tvRiskValue.setTextColor(ContextCompat.getColor(context, R.color.text_h1));
            tvRiskValue.setText("--");
            return;
        } else {
            // The calculator maps net equity to a risk band. Any band other than LOW or MIDDLE,
            // null included, falls through to the high icon and the down colour.
            MarginRiskType type = MarginRiskCalculator.getRiskType(netEquity);
            int color;
            if (type == MarginRiskType.LOW) {
                imgRiskLevel.setImageResource(R.drawable.ic_margin_level_low);
                color = ContextCompat.getColor(context, R.color.upColor);
            } else if (type == MarginRiskType.MIDDLE) {
                imgRiskLevel.setImageResource(R.drawable.ic_margin_level_middle);
                color = ContextCompat.getColor(context, R.color.risk_middle);
            } else {
                imgRiskLevel.setImageResource(R.drawable.ic_margin_level_high);
                color = ContextCompat.getColor(context, R.color.downColor);
            }
            tvRiskValue.setTextColor(color);
            // The figure is formatted by DecimalUtils.safeFixed with a precision of 2 and is
            // written even when other figures are masked.
            tvRiskValue.setText(DecimalUtils.safeFixed(netEquity, 2));
        }
    }

    public void fillTotalAsset(String value) {
        // Runs first so the enable button matches the user's current state on every total refresh,
        // once accountType is known.
        updateEnableAccountVisibility();
        if (TradeConfig.isShowNumbers()) {
            tvAssetValue.setText(value);
        } else {
            tvAssetValue.setText("******");
        }
        // The unit text comes from CurrencyManager on every fill, so a currency chosen in the
        // popup appears on the next fill.
        tvAssetUnit.setText(CurrencyManager.getInstance().getTotalAssetShowCurrency());

        // The eye icon shows the current masking state so the user can see what tapping it will
        // do.
        int imgRes = TradeConfig.isShowNumbers() ? R.drawable.ic_security_eye_open : R.drawable.ic_security_eye_close;
        imgAssetDisplay.setImageDrawable(getContext().getDrawable(imgRes));
    }

    public final void onPopupDismissed() {
        // Clearing the reference lets the next tap on the unit create a fresh popup rather than
        // dismiss a stale one.
        popupWindow = null;
        if (accountPage != null) {
            // Asks the tab to refresh after the popup closes; nothing happens if no tab is bound.
            accountPage.refreshData(true);
        }

    }

    public final void togglePopup(View anchorView) {
        // Opening builds a new popup each time below the anchor and routes its dismissal to
        // onPopupDismissed; closing dismisses it and clears the reference.
        if (popupWindow == null) {
            popupWindow = new CurrencyPopup(getContext());
            popupWindow.showAsDropDown(anchorView, 0, 0, Gravity.CENTER);
            popupWindow.setOnDismissListener(() -> onPopupDismissed());
        } else {
            popupWindow.dismiss();
            popupWindow = null;
        }

    }

    public final void updateEnableAccountVisibility() {
        // Only SpotMargin and Lending control this button, and each shows it only while that
        // account is not enabled for the user. Other types leave its visibility as it was.
        if (accountType == AccountType.SpotMargin) {
            boolean isUserEnabled = SpotMarginHelper.INSTANCE.isUserEnable();
            btnEnableAccount.setVisibility(isUserEnabled ? GONE : VISIBLE);
        } else if(accountType == AccountType.Lending) {
            boolean isUserEnabled = LendingHelper.INSTANCE.isUserEnable();
            btnEnableAccount.setVisibility(isUserEnabled ? GONE : VISIBLE);
        }

    }

    /**
     * Most branches only turn sections on, so calling this again with a different type on the same
     * view does not hide sections shown by the earlier call.
     */
    public void setAccountPage(BaseWalletTab page, AccountType type) {
        Context context = getContext();
        accountPage = page;
        accountType = type;

        TextView detailTitle1 = layoutAssetDetail.findViewById(R.id.tv_detail_title_1);
        TextView detailTitle2 = layoutAssetDetail.findViewById(R.id.tv_detail_title_2);
        TextView detailTitle3 = layoutAssetDetail.findViewById(R.id.tv_detail_title_3);
        // Overview, Contract, Pilot and Fiat set no detail titles, so their detail layout keeps
        // its layout-defined visibility.
        if (type == AccountType.Overview) { // Overview

        } else if (type == AccountType.Spot) {
            mBtnFundHistory.setVisibility(VISIBLE);
        } else if (type == AccountType.SpotMargin) {
            // SpotMargin shows two detail titles; only Lending turns on the third detail row
            // below.
            detailTitle1.setText(R.string.margin_net_equity);
            detailTitle2.setText(R.string.margin_total_debt);
            layoutAssetDetail.setVisibility(VISIBLE);
        } else if (type == AccountType.Lending) {
            detailTitle1.setText(R.string.margin_net_equity);
            detailTitle2.setText(R.string.lending_total_interest);
            detailTitle3.setText(R.string.margin_total_debt);
            layoutAssetDetail.setVisibility(VISIBLE);
            View layoutDetail3 = layoutAssetDetail.findViewById(R.id.layout_detail_3);
            layoutDetail3.setVisibility(VISIBLE);
        } else if (type == AccountType.Contract) {

        } else if (type == AccountType.Pilot) {

        } else if (type == AccountType.Fiat) {

        } else if (type == AccountType.Investment) {
            mBtnFundHistory.setVisibility(VISIBLE);
            detailTitle1.setText(R.string.assetsTlinterestearn);
            detailTitle2.setText(R.string.assetsYestinterestearn);
            layoutAssetDetail.setVisibility(VISIBLE);
        }

        // A second pass configures the sub asset rows, independent of the detail titles set above.
        if (type == AccountType.Spot) {
            layoutAssetSubContainer.setVisibility(VISIBLE);
            layoutAssetSub1.setVisibility(VISIBLE);
            DashTextView tvTitle1 = layoutAssetSub1.findViewById(R.id.tv_asset_sub_title_1);
            // Spot shows only the first sub row, titled with a trailing colon; tapping the title
            // explains the formula in a bottom sheet.
            tvTitle1.setText(context.getString(R.string.spot_pnl_today_pnl) + ":");
            tvTitle1.setOnClickListener(new DebouncedClickListener() {
                @Override public void doClick(View v) {
                    DialogUtils.showBottomTips(context,
                            R.string.spot_pnl_today_pnl,
                            R.string.spot_pnl_today_pnl_formula);
                }
            });
            tvAssetSubValue1.setOnClickListener(new DebouncedClickListener() {
                @Override public void doClick(View v) {
                    // accountType is checked again at click time, since the field is read when the
                    // tap happens rather than when the listener was attached.
                    if (accountType == AccountType.Spot) {
                        Analytics2.click("spot_account", "today_pnl");
                        SpotPnlActivity.start(getContext(), "");
                    }
                }
            });
        } else if (type == AccountType.Contract || type == AccountType.Pilot) {
            layoutAssetSubContainer.setVisibility(VISIBLE);
            DashTextView tvTitle1 = layoutAssetSub1.findViewById(R.id.tv_asset_sub_title_1);
            DashTextView tvTitle2 = layoutAssetSub2.findViewById(R.id.tv_asset_sub_title_2);

            tvTitle1.setDashEnable(true);
            layoutAssetSub1.setOnClickListener(new DebouncedClickListener() {
                @Override public void doClick(View v) {
                    DialogUtils.showBottomTips(getContext(),
                            R.string.shareTips,
                            R.string.transactionTreatyTotalunreants);
                }
            });
            tvTitle2.setDashEnable(false);
            layoutAssetSub1.setVisibility(VISIBLE);
            tvTitle1.setText(context.getString(R.string.assetsTlunrealizedpnl) + ":");
            tvTitle2.setText(context.getString(R.string.accountBonus) + ":");
        } else {
            // Every other type hides the whole container, so values passed to fillAssetSub for
            // them stay out of sight.
            layoutAssetSubContainer.setVisibility(GONE);
        }

        // The risk row is only ever turned on here, for SpotMargin, to match the early return in
        // fillRiskLevel.
        if (accountType == AccountType.SpotMargin) {
            layoutRiskLevel.setVisibility(VISIBLE);
        }

        if (accountType == AccountType.Overview) {
            // The web3 entrance appears only on the Overview card for main accounts, with an
            // animated icon loaded through Glide.
            boolean isSubAccount = !UserManager.getInstance().getUserInfo().isMainAccount();
            btnWeb3Entrance.setVisibility(isSubAccount ? GONE : VISIBLE);
            ImageView imgWeb3 = btnWeb3Entrance.findViewById(R.id.img_web3);
            Glide.with(getContext()).load(R.drawable.gif_icon_web3_enter).into(imgWeb3);
        } else {
            btnWeb3Entrance.setVisibility(GONE);
        }

        if (accountType == AccountType.Investment) {
            // Only Investment shows the wallet button, which opens the earnings page in a web
            // view.
            mBtnWallet.setVisibility(VISIBLE);
            mBtnWallet.setOnClickListener(new DebouncedClickListener() {
                @Override public void doClick(View v) {
                    WebViewActivity.start(getContext(), "", AppUrls.getMyEarningUrl());
                }
            });
        }

        // Reapplies the enable-button rule now that accountType is known, since the constructor's
        // call ran while it was still null.
        updateEnableAccountVisibility();
    }
}
