/*
 * Shows the user's pass card. The constructor inflates layout_soul_pass and binds views and click
 * handlers, and later calls to updateStatus switch between the unminted panel with its mint button
 * and the minted panel with pass id, masked wallet address and chain name. The mint button asks
 * Web3Repository through mintCheck, behind a LoadingDialog, and either opens the DallaRixManager
 * web page or shows MintCheckDialog. Below the card, a two-page AutoHeightViewPager holds SbtView
 * and CampaignView and is resized to the page selected on each change. statusEntity is written
 * only by updateStatus and read by the share handler.
 */
package com.selnenor.app.ui.main.tabwallet.web3;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.MintCheckEntity;
import com.selnenor.app.common.bean.DallaRixStatusEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.settings.share.ShareWeb3Activity;
import com.selnenor.app.ui.view.AutoHeightViewPager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.pager.TabPagerAdapter;

import app.stake.MintCheckDialog;
import app.stake.Web3Repository;

import app.analytics.Analytics2;

import dallarix.DallaRixManager;

import app.navigation.ActivityLauncher;

import app.net.callback.ResultCallback;

import app.log.LoadingDialog;

@NBSInstrumented
public class DallaRixView extends LinearLayout {
    /**
     * Kept from the constructor and passed to the child pages, dialogs and launchers. Sharing only
     * works when this is an Activity.
     */
    public Context context;
    /**
     * Last status set by updateStatus and compared with the DallaRixStatus constants. It is 0
     * before any update and after an update with a null entity.
     */
    public int status = 0;
    public AutoHeightViewPager viewPager;
    public SlidingScaleTabLayout tabLayout;
    public View metaDataLayout;
    public TextView blockchainText;
    public TextView passIdText;
    public TextView walletAddressText;
    /**
     * Formatted into web3_earn_hold for the first mint condition. bindViews sets it again to the
     * same value before it is used.
     */
    public String assetType = "PT";
    public View mintDataLayout;
    public View unMintLayout;
    public MaterialButton mintButton;
    public TextView mintConditionText;
    /**
     * Null until updateStatus receives an entity, and set back to null when updateStatus is called
     * with null. onShareClick does nothing while it is null.
     */
    public DallaRixStatusEntity statusEntity;
    /**
     * Non-null only between showLoadingDialog and cancelLoadingDialog.
     */
    public LoadingDialog loadingDialog;

    public DallaRixView(Context context) {
        super(context);
        this.context = context;
        // Both constructors inflate at once, so every view field is bound by the time construction
        // returns.
        inflateLayout();
    }

    public DallaRixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    /**
     * Nulling the field makes a second call do nothing and makes the next showLoadingDialog create
     * a fresh dialog.
     */
    public void cancelLoadingDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    /**
     * The order matters: bindViews needs the inflated layout for findViewById, and
     * bindClickListeners uses the metaDataLayout, mintButton and viewPager fields that bindViews
     * sets.
     */
    public final void inflateLayout() {
        inflate(getContext(), R.layout.layout_soul_pass, this);
        bindViews();
        bindClickListeners();
    }

    public final void bindViews() {
        assetType = "PT";
        passIdText = findViewById(R.id.passIdTv);
        blockchainText = findViewById(R.id.blockchainTv);
        walletAddressText = findViewById(R.id.walletAddressTv);
        metaDataLayout = findViewById(R.id.metaDataLayout);
        mintDataLayout = findViewById(R.id.mintDataLayout);
        unMintLayout = findViewById(R.id.unMintLayout);
        // The card starts in the unminted state. updateStatus later flips these two panels
        // together.
        mintDataLayout.setVisibility(GONE);
        unMintLayout.setVisibility(VISIBLE);
        mintButton = findViewById(R.id.mintBtn);

        mintConditionText = findViewById(R.id.mintConditionTv);
        // Builds a numbered three-line list. Only the first item takes an argument, assetType
        // formatted into web3_earn_hold; the other two are plain strings.
        mintConditionText.setText(StringUtil.format("1. %s\n2. %s\n3. %s", StringUtil.format(StringUtil.getString(R.string.web3_earn_hold), assetType),
                StringUtil.getString(R.string.web3_gov_via_pd), StringUtil.getString(R.string.web3_ph_web3_idpass)));
        tabLayout = findViewById(R.id.web3_tab_layout);
        viewPager = findViewById(R.id.web3_viewpager);

        List<String> tabs = new ArrayList<>(2);
        tabs.add("SBT");
        tabs.add(StringUtil.getString(R.string.web3_campaigns));

        List<View> views = new ArrayList<>(2);
        views.add(new SbtView(this.context));
        views.add(new CampaignView(this.context));

        // Each page is registered under its index, so resetHeight(position) in the page-change
        // listener can size the pager to that page.
        for (int i = 0; i < views.size(); i++) {
            viewPager.setViewForPosition(views.get(i), i);
        }

        viewPager.setScrollable(false);
        // The tab titles and the pages are paired by list order, so "SBT" goes with SbtView and
        // the campaigns title with CampaignView.
        viewPager.setAdapter(new TabPagerAdapter(views, tabs));
        tabLayout.setViewPager(viewPager);

    }

    public final void openWeb3Detail(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        ActivityLauncher.startWeb3DetailActivity(context);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Each click handler wraps its work in onClickEventEnter and onClickEventExit, and the exit
     * call has to run on every return path. That is why the early return below repeats it.
     */
    public final void onShareClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // 分享
        if (statusEntity == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // ShareWeb3Activity.start needs an Activity, so with any other kind of context the click
        // does nothing.
        if (context instanceof Activity) {
            ShareWeb3Activity.start((Activity) context, statusEntity.dallaRixId);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onMintClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        mintForFree();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onLearnMoreClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        DallaRixManager.getInstance().jumpDallaRixWebView(context);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onDiscordClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        LinkRouter.openOuterBrowser(context, "https://discord.com/invite/example");
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Logs an analytics click, shows the loading dialog, then asks the repository whether the user
     * may mint. Qualified users go straight to the web page. Others get MintCheckDialog built from
     * the same response. An error only removes the loading dialog and shows the user no message.
     */
    public final void mintForFree() {
        Analytics2.click("phemexsoulpass", "mintforfree");
        showLoadingDialog();
        Web3Repository.getInstance().mintCheck(new ResultCallback<MintCheckEntity>() {
            @Override
            public void onSuccess(MintCheckEntity data) {
                cancelLoadingDialog();
                if (data.qualified) {
                    DallaRixManager.getInstance().jumpDallaRixWebView(DallaRixView.this.context);
                } else {
                    // 弹窗！
                    new MintCheckDialog(DallaRixView.this.context, data).show();
                }
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
            }
        });
    }

    /**
     * Every lambda forwards to a named handler so that the instrumentation calls stay in one place
     * per action.
     */
    public final void bindClickListeners() {
        metaDataLayout.setOnClickListener(v -> openWeb3Detail(v));
        findViewById(R.id.shareLayout).setOnClickListener(v -> onShareClick(v));
        mintButton.setOnClickListener(v -> onMintClick(v));
        findViewById(R.id.learnMoreTv).setOnClickListener(v -> onLearnMoreClick(v));
        findViewById(R.id.discordTv).setOnClickListener(v -> onDiscordClick(v));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resizes the pager to the newly selected page so its height follows the page now
                // shown.
                viewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void showLoadingDialog() {
        // Returns early while a dialog is already showing, so repeated taps do not stack dialogs.
        // A dialog that was dismissed but not cancelled is replaced by a new one.
        if (loadingDialog != null && loadingDialog.isShowing()) return;
        loadingDialog = new LoadingDialog(DallaRixView.this.context);
        loadingDialog.show();
    }

    /**
     * Stores the entity and status before the view check, so onShareClick always sees the newest
     * entity. Each call first resets to the unminted layout. It then shows the minted panel only
     * for MINTED or REVOKING; for any other status only the button label changes, to web3_minting
     * during MINTING and to web3_mint_for_free otherwise.
     */
    public void updateStatus(DallaRixStatusEntity statusEntity) {
        this.statusEntity = statusEntity;
        if (statusEntity != null) {
            status = statusEntity.status;
        } else {
            status = 0;
        }
        if (mintDataLayout == null) return;
        mintDataLayout.setVisibility(GONE);
        metaDataLayout.setVisibility(GONE);
        unMintLayout.setVisibility(VISIBLE);

        if (status == DallaRixStatus.MINTED.status ||
                status == DallaRixStatus.REVOKING.status) {
            mintDataLayout.setVisibility(VISIBLE);
            metaDataLayout.setVisibility(VISIBLE);
            unMintLayout.setVisibility(GONE);
            if (statusEntity != null) {
                passIdText.setText(String.valueOf(statusEntity.dallaRixId));
                if (!TextUtils.isEmpty(statusEntity.address)) {
                    // Addresses longer than 9 characters keep their first and last 4 characters
                    // around "****", so the 12-character "0xabcdef1234" becomes "0xab****1234".
                    // Addresses of up to 9 characters are shown whole, and an empty or null
                    // address leaves the previous text.
                    if (statusEntity.address.length() > 9) {
                        String addressHead = statusEntity.address.substring(0, 4);
                        String addressTail = statusEntity.address.substring(statusEntity.address.length() - 4);
                        walletAddressText.setText(addressHead + "****" + addressTail);
                    } else {
                        walletAddressText.setText(statusEntity.address);
                    }
                }

                blockchainText.setText(statusEntity.chainName);
            }
        } else {
            if (status == DallaRixStatus.MINTING.status) {
                mintButton.setText(StringUtil.getString(R.string.web3_minting));
            } else {
                mintButton.setText(StringUtil.getString(R.string.web3_mint_for_free));
            }
        }


    }

}
