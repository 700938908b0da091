/*
 * Shows a copy-trading leader's home page, either for the signed-in user (isSelf) or for another
 * trader picked through the intent extras. onCreate settles isSelf and traderId, builds the
 * header, tab pager and click handlers, then loads the system config once. Every onResume
 * refetches the profile, the unread-post count and the copier application, and their callbacks
 * fill the header, hand the model to the tab fragments and set the follow/copy button. The fields
 * isFollowing, userModel, copyingCount, maxAllowedTraders and traderStatus are written by those
 * callbacks and read by the click handlers, so clicks made before data arrives are ignored or
 * refused. Collapsing the app bar swaps the large header for a compact title and may send a
 * one-off analytics view.
 */
package com.selnenor.app.ui.leaderboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.leaderboard.item.CopierInfo;
import com.selnenor.app.ui.leaderboard.item.KolConfigModel;
import com.selnenor.app.ui.leaderboard.item.KolUserModel;
import com.selnenor.app.ui.widget.CommonTopBar;
import com.walletconnect.ax1;
import com.walletconnect.bca;
import com.walletconnect.bg5;
import app.util.JsonUtil;
import com.walletconnect.ci0;
import com.walletconnect.db5;
import com.walletconnect.dkc;
import com.walletconnect.eg3;
import com.walletconnect.ex4;
import com.walletconnect.fi2;
import com.walletconnect.fw1;
import com.walletconnect.fx4;
import com.walletconnect.iba;
import com.walletconnect.j9d;
import com.walletconnect.lo4;
import com.walletconnect.nu1;
import com.walletconnect.oe3;
import com.walletconnect.sd9;
import com.walletconnect.sha;
import com.walletconnect.u49;
import com.walletconnect.um9;
import app.analytics.Analytics2;
import com.walletconnect.vja;
import app.util.DensityUtils;
import app.log.Toast2;
import com.walletconnect.zh2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class KolUserHomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Profile being shown. A null or empty value from the intent, or one equal to the signed-in
     * user's value, is replaced in onCreate by String.valueOf(getUserInfo().a).
     */
    public String traderId = "";
    /**
     * Chooses the profile endpoint, the tab set (four tabs instead of two), and whether the
     * follow/copy controls appear.
     */
    public boolean isSelf = true;
    /**
     * When true, the pager opens on index 1, the Positions tab.
     */
    public boolean isCurrent = false;
    /**
     * Starts from the "isFollow" extra, is overwritten by loadTraderDetail from followStatus, and
     * is flipped by followOrUnfollow after each successful request.
     */
    public boolean isFollowing = false;
    /**
     * Filled by loadCopierInfo and loadTraderDetail, and passed as the "status" extra whenever
     * KolTraderSettingActivity is opened.
     */
    public String traderStatus;
    public int copyingCount = 0;
    /**
     * Stays 0.0 until loadSysConfig succeeds, so with copyingCount 0 the check 0.0 <= 0 in onClick
     * refuses a Copier until the config arrives.
     */
    public double maxAllowedTraders = 0.0;
    public TabPagerAdapter pagerAdapter;
    public LinearLayout titleContainer;
    public TextView nickNameView;
    public TextView followerCountView;
    public ImageView headImage;
    public ImageView backImage;
    public ImageView rightImage;
    public SlidingScaleTabLayout copyUserTab;
    /**
     * Bound to the same ViewPager as copyUserTab, but the scroll listener never changes its
     * visibility.
     */
    public SlidingScaleTabLayout copyUserTabAlt;
    public View lineView;
    public List<String> tabTitles;
    public View unsubscribePopupView;
    public PopupWindow unsubscribePopup;
    public AppBarLayout appBarLayout;
    public CommonTopBar topBar;
    public MaterialButton copyTraderButton;
    public RelativeLayout titleLayout;
    public um9 profileFragment;
    public sd9 positionsFragment;
    public fi2 profitSharingFragment;
    public KolUserModel userModel;
    public View starImage;
    public LinearLayout bottomButtonLayout;
    public zh2 copiersFragment;
    public LinearLayout socialLayout;
    /**
     * Makes bindSnsAccounts act once per activity instance, so the onResume refreshes do not
     * append duplicate icons.
     */
    public boolean snsLoaded = false;
    public Context appContext;
    public RelativeLayout commentaryLayout;
    /**
     * Raw verticalOffset from the previous scroll callback (zero or negative), kept to tell the
     * collapse direction.
     */
    public int lastScrollOffset = 0;
    /**
     * Keeps the chart-bottom analytics view to one event per collapse past the threshold.
     */
    public boolean chartEventSent = false;
    public TextView messageCountView;
    public db5 userPrefs;

    /**
     * Passes no extras, so traderId is null in onCreate and the signed-in user's own page opens.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, KolUserHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens another trader's page; isFollow seeds isFollowing until loadTraderDetail replaces it.
     */
    public static void startWithFollow(Context context, String userId, boolean isFollow) {
        Intent intent = new Intent(context, KolUserHomeActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("isFollow", isFollow);
        context.startActivity(intent);
    }

    /**
     * Same as startWithFollow, with isCurrent set to open on the Positions tab.
     */
    public static void startWithCurrent(Context context, String userId, boolean isCurrent, boolean isFollow) {
        Intent intent = new Intent(context, KolUserHomeActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("isCurrent", isCurrent);
        intent.putExtra("isFollow", isFollow);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // Holds the flag that limits the first-settings dialog in applyZalmeVikSettings.
        userPrefs = vja.a("selnenor_copy_trader");
        setContentView(R.layout.avtivity_copy_user_home);
        // Extras are read before initViews because the tab list and fragment arguments depend on
        // isSelf and traderId.
        if (getIntent() != null) {
            traderId = getIntent().getStringExtra("userId");
            isCurrent = getIntent().getBooleanExtra("isCurrent", false);
            isFollowing = getIntent().getBooleanExtra("isFollow", false);
        }
        String currentUserId = String.valueOf(j9d.a().getUserInfo().a);
        // Example: an empty "userId" extra takes this branch, and traderId becomes the signed-in
        // user's value, so the page behaves as the user's own home.
        if (traderId == null || "".equals(traderId) || currentUserId.equals(traderId)) {
            isSelf = true;
            traderId = String.valueOf(j9d.a().getUserInfo().a);
        } else {
            isSelf = false;
        }
        // The view event carries the resolved traderId, or "" if it is somehow still null.
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("trader_id", traderId != null ? traderId : "");
        Analytics2.view("trader_detail", "", attributes);
        // Kept for the network callbacks, which load images with Glide and read strings through
        // it.
        appContext = this;
        initViews();
        // The config is fetched only here, not in refreshData, so maxAllowedTraders is not
        // refreshed on resume.
        loadSysConfig();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings settings) {
        super.onWindowSettingsCreate(settings);
        // The content is not kept clear of the status bar, which is why initViews pushes
        // titleLayout down by the status bar height.
        settings.statusBar().layout().setFitsSystemWindows(false);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Refetching on every resume lets changes made in the settings or copy screens show up
        // when the user comes back.
        refreshData();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void refreshData() {
        // The spinner is hidden by the profile callbacks, and by loadCopierInfo only when that
        // request fails.
        showLoading();
        if (isSelf) {
            loadUserInfo();
        } else {
            loadTraderDetail();
        }
        loadUnreadCount();
        loadCopierInfo();
    }

    private void initViews() {
        appBarLayout = (AppBarLayout) findViewById(R.id.home_head);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        // The top margin equals the system status bar height, or 0 if the platform gives none, so
        // the title row sits just under the status bar.
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        titleParams.topMargin = getStatusBarHeight(this);
        titleLayout.setLayoutParams(titleParams);
        topBar = (CommonTopBar) findViewById(R.id.topbar);
        titleContainer = (LinearLayout) findViewById(R.id.showTitle);
        nickNameView = (TextView) findViewById(R.id.tv_nike_name);
        followerCountView = (TextView) findViewById(R.id.tv_follower_count);
        headImage = (ImageView) findViewById(R.id.iv_head);
        backImage = (ImageView) findViewById(R.id.img_back);
        backImage.setOnClickListener(this);
        tabTitles = new ArrayList<>();
        copyUserTab = (SlidingScaleTabLayout) findViewById(R.id.copy_user_tab);
        copyUserTabAlt = (SlidingScaleTabLayout) findViewById(R.id.copy_user_tab1);
        lineView = findViewById(R.id.view_line);

        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Negating verticalOffset turns it into the collapsed distance in pixels, e.g. -500
            // becomes 500.
            int offset = -verticalOffset;
            // 140dp converted to pixels; the chart event can only fire past this distance.
            int threshold = DensityUtils.a(140.0f);
            // offset is positive and grows as the bar collapses. lastScrollOffset > verticalOffset
            // means verticalOffset fell since the last callback, so the bar is still collapsing.
            // A callback at or below the threshold clears chartEventSent.
            if (offset > threshold && !chartEventSent && lastScrollOffset > verticalOffset) {
                chartEventSent = true;
                Map<String, Object> event = new HashMap<>();
                event.put("trader_id", traderId != null ? traderId : "");
                Analytics2.view("trader_detail_chart_bottom", "", event);
            } else if (offset <= threshold) {
                chartEventSent = false;
            }
            // Stores the raw negative value, which is what the next callback compares
            // verticalOffset against.
            lastScrollOffset = verticalOffset;
            boolean lightStatusBar = true;
            // Past 120dp the compact title replaces the tab strip. Because this is below the 140dp
            // analytics threshold, the title shows before the event can fire.
            if (offset > DensityUtils.a(120.0f)) {
                titleContainer.setVisibility(View.VISIBLE);
                copyUserTab.setVisibility(View.INVISIBLE);
                lineView.setVisibility(View.INVISIBLE);
                // When collapsed the status bar is light unless dkc.b().c() returns true; when
                // expanded it is never light.
                if (dkc.b().c()) {
                    lightStatusBar = false;
                }
            } else {
                titleContainer.setVisibility(View.INVISIBLE);
                copyUserTab.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                lightStatusBar = false;
            }
            setStatusBarLight(lightStatusBar);
        });
        // The titles are added in the same order as the fragments, because the adapter looks both
        // up by the same position.
        tabTitles.add(getString(R.string.copy_Profile));
        tabTitles.add(getString(R.string.copy_Positions));
        ViewPager viewPager = (ViewPager) findViewById(R.id.copy_user_page);
        ArrayList<Fragment> fragments = new ArrayList<>();
        profileFragment = new um9();
        // Each fragment receives traderId before it is attached to the pager.
        profileFragment.w(traderId);
        positionsFragment = new sd9();
        positionsFragment.Y(traderId);
        fragments.add(profileFragment);
        fragments.add(positionsFragment);
        // Only the own page gets the Copiers and Profit Sharing tabs; for other traders
        // copiersFragment and profitSharingFragment stay null.
        if (isSelf) {
            tabTitles.add(getString(R.string.copy_copiers));
            tabTitles.add(getString(R.string.copy_profitSharing));
            copiersFragment = new zh2();
            profitSharingFragment = new fi2();
            fragments.add(copiersFragment);
            fragments.add(profitSharingFragment);
            // For other traders this icon's visibility is set later by updateCopyButton and
            // followOrUnfollow.
            topBar.getRightImageView().setVisibility(View.VISIBLE);
            topBar.getRightImageView().setImageResource(R.drawable.ic_set_kol_top);
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        copyUserTab.setViewPager(viewPager);
        copyUserTabAlt.setViewPager(viewPager);
        // With at most four pages, a limit of 3 on each side keeps every page alive while the user
        // swipes.
        viewPager.setOffscreenPageLimit(3);
        if (isCurrent) {
            viewPager.setCurrentItem(1);
        }
        copyTraderButton = (MaterialButton) findViewById(R.id.btn_copy_trader);
        copyTraderButton.setOnClickListener(this);
        topBar = (CommonTopBar) findViewById(R.id.topbar);
        // Same rule as img_right in onClick: on your own page it opens trader settings, while
        // following it opens the unfollow popup, and otherwise the click does nothing.
        topBar.getRightImageView().setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (isSelf) {
                Intent settingsIntent = new Intent(KolUserHomeActivity.this, KolTraderSettingActivity.class);
                settingsIntent.putExtra("status", traderStatus);
                startActivity(settingsIntent);
            } else if (isFollowing) {
                showUnsubscribePopup();
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        rightImage = (ImageView) findViewById(R.id.img_right);
        rightImage.setOnClickListener(this);
        bottomButtonLayout = (LinearLayout) findViewById(R.id.ll_bottom_button);
        // On the own page the follow/copy bar is hidden and the right image becomes a settings
        // icon.
        if (isSelf) {
            bottomButtonLayout.setVisibility(View.GONE);
            rightImage.setImageResource(R.drawable.ic_set_kolhome);
            rightImage.setPadding(0, 0, 0, 0);
        }
        starImage = findViewById(R.id.iv_star);
        // Leaves 150dp for the neighbouring header views. For example, if dp2Px gives 450 on a
        // 1080px-wide screen, the nickname is capped at 630px.
        int maxWidth = getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2Px(this, 150.0f);
        nickNameView.setMaxWidth(maxWidth);
        socialLayout = (LinearLayout) findViewById(R.id.ll_social);
        commentaryLayout = (RelativeLayout) findViewById(R.id.kolCommentary);
        messageCountView = (TextView) findViewById(R.id.tv_message_count);
        commentaryLayout.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Ignored until a profile response has set userModel, because the commentary screen
            // needs its avatar and nickname.
            if (userModel == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            CommentaryActivity.start(KolUserHomeActivity.this, isSelf, traderId, userModel.avatar, userModel.nickName);
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    private void loadSysConfig() {
        // Only maxAllowedTraderPerCopier is used from the config; a failure is ignored and leaves
        // the field at 0.0.
        u49.d(eg3.f("selnenor-lb/public/data/v3/sys/config"), new ax1<KolConfigModel>() {
            @Override
            public void onSuccess(KolConfigModel response, int code) {
                maxAllowedTraders = response.maxAllowedTraderPerCopier;
            }

            @Override
            public KolConfigModel d(String response) {
                KolConfigModel config = new KolConfigModel();
                try {
                    JSONObject obj = new JSONObject(response);
                    config.fromJson(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return config;
            }

            @Override
            public void c(SelnenorException exception) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        Intent editIntent;
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Mirrors the top-bar right icon handler set in initViews.
            case R.id.img_right:
                if (isSelf) {
                    editIntent = new Intent(KolUserHomeActivity.this, KolTraderSettingActivity.class);
                    editIntent.putExtra("status", traderStatus);
                    startActivity(editIntent);
                } else if (isFollowing) {
                    showUnsubscribePopup();
                }
                break;
            case R.id.btn_copy_trader:
            {
                // Copy clicks are ignored until a profile has loaded.
                if (userModel == null) {
                    break;
                }
                String status = userModel.zalmeVikData.copyStatus;
                // While not following, the button is labelled Follow by updateCopyButton, so a
                // click follows instead of copying.
                if (!isFollowing) {
                    followOrUnfollow();
                    break;
                } else {
                    // updateCopyButton already disables the button for these statuses; this check
                    // refuses them again in case a click still gets through.
                    if ("Copying".equals(status) || "Full".equals(status) || "NotReady".equals(status) || "NA".equals(status)) {
                        break;
                    }
                    // Without getUserInfo().t the role is unknown, so the click does nothing, and
                    // no analytics is sent either.
                    if (j9d.a().getUserInfo().t == null) {
                        break;
                    }
                    Map<String, Object> attributes = new HashMap<>();
                    attributes.put("trader_id", userModel.userId);
                    Analytics2.click("trader_detail", "Copy", attributes);
                    // A Trader role is refused, a Copier is checked against limits here, and any
                    // other role goes through openCopySetting to apply as a Copier first.
                    if ("Trader".equals(j9d.a().getUserInfo().t.role)) {
                        Toast2.success(appContext.getString(R.string.copy_traderCannot));
                    } else if ("Copier".equals(j9d.a().getUserInfo().t.role)) {
                        if (j9d.a().getUserInfo().h != 0) {
                            Toast2.success(appContext.getString(R.string.copy_cannotCopy));
                        } else if (maxAllowedTraders <= copyingCount) {
                            Toast2.success(appContext.getString(R.string.copy_canCopyNum, String.valueOf(maxAllowedTraders)));
                        } else if (userModel != null) {
                            CopySettingActivity.start(KolUserHomeActivity.this, userModel.userId, userModel.avatar, userModel.nickName, false);
                        }
                    } else if (j9d.a().getUserInfo().h != 0) {
                        Toast2.success(appContext.getString(R.string.copy_cannotCopy));
                    } else {
                        openCopySetting();
                    }
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Sends role "Copier" to the application endpoint, stores the returned CopierInfo in the user
     * info, then opens copy settings. userModel is non-null here because onClick checked it, and a
     * failure is silently ignored.
     */
    private void openCopySetting() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("role", "Copier");
        u49.i(eg3.f("selnenor-lb/user/application"), params, new ax1<CopierInfo>() {
            @Override
            public void onSuccess(CopierInfo response, int code) {
                j9d.a().getUserInfo().d(response);
                CopySettingActivity.start(KolUserHomeActivity.this, userModel.userId, userModel.avatar, userModel.nickName, false);
            }

            @Override
            public CopierInfo d(String response) {
                return JsonUtil.fromJson(response, CopierInfo.class);
            }

            @Override
            public void c(SelnenorException exception) {

            }
        });
    }

    /**
     * The popup view and PopupWindow are created on the first call and reused, while the
     * dismiss-text listener is attached again on every call.
     */
    public final void showUnsubscribePopup() {
        if (unsubscribePopupView == null) {
            unsubscribePopupView = getLayoutInflater().inflate(R.layout.layout_popup_unsubscribe, null);
        }
        TextView dismissText = (TextView) unsubscribePopupView.findViewById(R.id.tv_dismiss);
        dismissText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // isFollowing is re-checked at click time, because it may have changed after the
                // popup was shown.
                if (isFollowing) {
                    followOrUnfollow();
                }
                getWindow().getAttributes().alpha = 1.0F;
                unsubscribePopup.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        if (unsubscribePopup == null) {
            unsubscribePopup = new PopupWindow(unsubscribePopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        unsubscribePopup.setOutsideTouchable(true);
        // Dims the whole activity window to half opacity while the popup is open.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5F;
        getWindow().setAttributes(params);
        // Anchored under the top bar's right icon, shifted 20px right and 20px down.
        unsubscribePopup.showAsDropDown(topBar.getRightImageView(), 20, 20);
        // Runs on every dismissal, including outside touches allowed by setOutsideTouchable, and
        // restores full opacity.
        unsubscribePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0F;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Fetches the signed-in user's own profile; used when isSelf is true.
     */
    private void loadUserInfo() {
        u49.d(eg3.f("selnenor-lb/v3/user/me"), new ax1<KolUserModel>() {
            @Override
            public void onSuccess(KolUserModel response, int code) {
                hideLoading();
                // If the response's userId equals getUserInfo().a, the avatar comes from
                // getUserInfo().d rather than from the response.
                String avatar = (response.userId == j9d.a().getUserInfo().a) ?
                        j9d.a().getUserInfo().d : response.avatar;
                ((iba) com.bumptech.glide.a.u(appContext)
                        .m(bg5.a(avatar))
                        .p0(new ex4()))
                        .I0(headImage);
                nickNameView.setText(response.nickName);
                followerCountView.setText(String.valueOf(response.followerCount));
                topBar.setTitle(response.nickName);
                starImage.setVisibility(response.starTrader ? View.VISIBLE : View.GONE);
                // The null checks cover the Copiers and Profit Sharing tabs, which exist only on
                // the own page.
                if (profileFragment != null) {
                    profileFragment.v(response, isSelf);
                }
                if (positionsFragment != null) {
                    // Passes true here and false in loadTraderDetail, matching which endpoint
                    // produced the model.
                    positionsFragment.V(response, true);
                }
                if (copiersFragment != null) {
                    copiersFragment.H(response);
                }
                if (profitSharingFragment != null) {
                    profitSharingFragment.E(response);
                }
                // Set after the fragments are fed; the commentary and copy click handlers read it.
                userModel = response;
                bindSnsAccounts(response.snsAccounts);
                // May show the first-settings dialog, at most once per stored preference flag.
                applyZalmeVikSettings(response);
            }

            @Override
            public KolUserModel d(String response) {
                // accountData, tradeData and snsAccounts are required; if any is missing,
                // getJSONObject or getJSONArray throws and the empty model created here is
                // returned. zalmeVikData is optional for the signed-in user.
                KolUserModel userModel = new KolUserModel();
                try {
                    JSONObject json = new JSONObject(response);
                    JSONObject accountData = json.getJSONObject("accountData");
                    JSONObject tradeData = json.getJSONObject("tradeData");
                    JSONArray snsAccounts = json.getJSONArray("snsAccounts");
                    userModel = JsonUtil.fromJson(response, KolUserModel.class);
                    userModel.accountData.fromJson(accountData);
                    userModel.tradeData.fromJson(tradeData);
                    if (json.has("zalmeVikData")) {
                        JSONObject zalmeVikData = json.getJSONObject("zalmeVikData");
                        userModel.zalmeVikData = JsonUtil.fromJson(zalmeVikData.toString(), KolUserModel.ZalmeVikData.class);
                    }
                    List<KolUserModel.SnsAccounts> snsList = new ArrayList<>();
                    for (int i = 0; i < snsAccounts.length(); i++) {
                        KolUserModel.SnsAccounts snsAccount = JsonUtil.fromJson(snsAccounts.get(i).toString(), KolUserModel.SnsAccounts.class);
                        snsList.add(snsAccount);
                    }
                    userModel.snsAccounts = snsList;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return userModel;
            }

            @Override
            public void c(SelnenorException exception) {
                hideLoading();
                Toast2.error(exception.errorMsg);
                // With error code 30090 the page opens KolDiscoverActivity and closes itself;
                // other errors only show the toast.
                if (exception.errorCode == 30090) {
                    KolDiscoverActivity.start(appContext);
                    KolUserHomeActivity.this.finish();
                }
            }
        });
    }

    /**
     * Runs on every resume. It stores the application result in the user info and refreshes
     * copyingCount and traderStatus, which the copy click and the settings intents use.
     */
    public final void loadCopierInfo() {
        u49.d(eg3.f("selnenor-lb/user/application"), new ax1<CopierInfo>() {
            @Override
            public void onSuccess(CopierInfo response, int code) {
                j9d.a().getUserInfo().d(response);
                copyingCount = response.copierCopyingCount;
                traderStatus = response.status;
                String lbStatus = response.traderCopyStatus;
                // On the own page with traderCopyStatus "NotReady", the dialog appears on every
                // refresh while that status lasts, unlike applyZalmeVikSettings, which is limited
                // by a stored flag.
                if (lbStatus != null && lbStatus.equals("NotReady") && isSelf) {
                    disableCopyButton();
                    showFirstSettingsDialog();
                }
            }

            @Override
            public CopierInfo d(String response) {
                return JsonUtil.fromJson(response, CopierInfo.class);
            }

            @Override
            public void c(SelnenorException exception) {
                hideLoading();
            }
        });
    }

    public final int getStatusBarHeight(Activity activity) {
        int result = 0;
        // Looks up the platform "status_bar_height" dimen by name; a missing resource gives id 0,
        // and the method returns 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public final void loadUnreadCount() {
        HashMap<String, String> params = new HashMap<>();
        params.put("traderId", traderId);
        u49.e(eg3.f("selnenor-lb-community/post/unread"), params, new ax1<String>() {
            @Override
            public void onSuccess(String response, int code) {
                // The body is parsed as a double and truncated, e.g. "3.0" gives 3; counts above
                // 99 show "99+", and zero or negative counts hide the badge while keeping its
                // space.
                int count = new Double(Double.parseDouble(response)).intValue();
                if (count > 0) {
                    messageCountView.setVisibility(View.VISIBLE);
                    messageCountView.setText(count > 99 ? "99+" : "" + count);
                } else {
                    messageCountView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public String d(String response) {
                return response;
            }

            @Override
            public void c(SelnenorException exception) {

            }
        });
    }

    /**
     * Matching is case-sensitive. Any other platform, or null, gives 0, which bindSnsAccounts
     * treats as "skip this account".
     */
    public final int getSnsIconRes(String platform) {
        if ("YouTube".equals(platform)) {
            return R.drawable.youtube;
        } else if ("Twitter".equals(platform)) {
            return R.drawable.ic_copy_twitter;
        } else if ("Telegram".equals(platform)) {
            return R.drawable.copy_telegram;
        } else if ("Discord".equals(platform)) {
            return R.drawable.discord;
        } else {
            return 0;
        }
    }

    /**
     * Appends the account to the platform's base address, and returns "" for unknown platforms.
     * bindSnsAccounts never reaches that case because it skips accounts without an icon.
     */
    public final String buildSnsUrl(String platform, String account) {
        if ("YouTube".equals(platform)) {
            return "https://www.youtube.com/" + account;
        } else if ("Twitter".equals(platform)) {
            return "https://twitter.com/" + account;
        } else if ("Telegram".equals(platform)) {
            return "https://t.me/" + account;
        } else if ("Discord".equals(platform)) {
            return "https://discord.gg/" + account;
        } else {
            return "";
        }
    }

    /**
     * Reads userModel.zalmeVikData before anything else, so userModel must already be set.
     * Example: "Full" shows copy_full and disables the button, while null or any unlisted status
     * shows copy_copy and enables it.
     */
    public final void updateCopyButton() {
        String copyStatus = userModel.zalmeVikData.copyStatus;
        if (isSelf) {
            copyTraderButton.setVisibility(View.GONE);
            return;
        }
        // The not-following branch sets the Follow label but leaves the enabled state as it was.
        if (!isFollowing) {
            copyTraderButton.setText(getText(R.string.copy_Follow));
            rightImage.setVisibility(View.INVISIBLE);
            topBar.getRightImageView().setVisibility(View.INVISIBLE);
            return;
        }
        if ("Copying".equals(copyStatus)) {
            copyTraderButton.setText(getText(R.string.copy_copying));
            disableCopyButton();
        } else if ("Full".equals(copyStatus)) {
            copyTraderButton.setText(getText(R.string.copy_full));
            disableCopyButton();
        } else if ("NotReady".equals(copyStatus)) {
            copyTraderButton.setText(getText(R.string.copy_copy));
            disableCopyButton();
        } else if ("NA".equals(copyStatus)) {
            // "NA" hides the button entirely and also disables it.
            copyTraderButton.setVisibility(View.GONE);
            disableCopyButton();
        } else {
            copyTraderButton.setText(getText(R.string.copy_copy));
            enableCopyButton();
        }
        // The right icons appear only once following is confirmed; they lead to the unfollow
        // popup.
        rightImage.setVisibility(View.VISIBLE);
        topBar.getRightImageView().setVisibility(View.VISIBLE);
    }

    public final void bindSnsAccounts(List<KolUserModel.SnsAccounts> snsAccounts) {
        if (snsLoaded) {
            return;
        }
        // snsLoaded is set even for a null or empty list, so a later refresh that has accounts
        // will not show them.
        if (snsAccounts == null || snsAccounts.isEmpty()) {
            snsLoaded = true;
            socialLayout.setVisibility(View.GONE);
            return;
        }
        socialLayout.setVisibility(View.VISIBLE);
        snsLoaded = true;
        for (int i = 0; i < snsAccounts.size(); i++) {
            KolUserModel.SnsAccounts account = snsAccounts.get(i);
            // The ImageView is created before the icon check and dropped when the platform has no
            // icon.
            ImageView imageView = new ImageView(this);
            int iconRes = getSnsIconRes(account.platform);
            if (iconRes == 0) {
                continue;
            }
            // addView must come first: LinearLayout assigns default LayoutParams when a view is
            // added, and the cast on the next lines relies on that object.
            socialLayout.addView(imageView);
            imageView.setImageResource(iconRes);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.width = DensityUtils.dp2Px(this, 20.0f);
            params.height = DensityUtils.dp2Px(this, 20.0f);
            params.setMargins(0, 0, DensityUtils.dp2Px(this, 12.0f), 0);
            imageView.setLayoutParams(params);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Opens the built address with an ACTION_VIEW intent, using the account
                    // captured for this icon.
                    Intent browserIntent = new Intent("android.intent.action.VIEW",
                            Uri.parse(buildSnsUrl(account.platform, account.account)));
                    startActivity(browserIntent);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    public final void applyZalmeVikSettings(KolUserModel model) {
        // Acts only on the own page. The prefs flag is written before the dialog is shown, so it
        // appears once for each stored "key_user_usdt_settings" state.
        if (isSelf && model != null) {
            KolUserModel.ZalmeVikData zalmeVikData = model.zalmeVikData;
            if (zalmeVikData != null && nu1.c(zalmeVikData.copyingSymbols) &&
                    !userPrefs.e("key_user_usdt_settings", Boolean.FALSE)) {
                userPrefs.g("key_user_usdt_settings", Boolean.TRUE);
                showFirstSettingsDialog();
            }
        }
    }

    /**
     * Fetches another trader's profile by userId; used when isSelf is false.
     */
    public final void loadTraderDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", traderId);
        u49.e(eg3.f("selnenor-lb/v3/user"), params, new ax1<KolUserModel>() {
            @Override
            public void onSuccess(KolUserModel response, int code) {
                // The response can arrive after the activity has begun finishing, so views are not
                // touched then.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                // userModel is set before updateCopyButton, which reads userModel.zalmeVikData.
                userModel = response;
                ci0 options = bca.w0(new sha(16));
                String avatar = (response.userId == j9d.a().getUserInfo().a) ?
                        j9d.a().getUserInfo().d : response.avatar;
                com.bumptech.glide.a.u(appContext)
                        .m(bg5.a(avatar))
                        .a(((bca)((bca) options.e0(R.drawable.seekbar_big_point)).h(oe3.a))
                                .p0(new fx4(appContext, 2, getResources().getColor(R.color.white))))
                        .I0(headImage);
                nickNameView.setText(response.nickName);
                topBar.setTitle(response.nickName);
                followerCountView.setText(String.valueOf(response.followerCount));
                starImage.setVisibility(response.starTrader ? View.VISIBLE : View.GONE);
                if (profileFragment != null) {
                    profileFragment.v(response, isSelf);
                }
                if (positionsFragment != null) {
                    positionsFragment.V(response, false);
                }
                // Follow state from the server replaces the "isFollow" extra; only the exact
                // string "Following" counts as following.
                isFollowing = response.followStatus.equals("Following");
                // Called after isFollowing is updated, because updateCopyButton branches on it.
                updateCopyButton();
                traderStatus = response.status;
                bindSnsAccounts(response.snsAccounts);
                // Hides the spinner last, after the header, fragments and social icons are filled.
                hideLoading();
            }

            @Override
            public KolUserModel d(String response) {
                // Unlike the self endpoint, zalmeVikData is required here; a missing key ends
                // parsing early. Once JsonUtil.b has run, a later JSONException returns the partly
                // filled model.
                KolUserModel userModel = new KolUserModel();
                try {
                    JSONObject json = new JSONObject(response);
                    JSONObject accountData = json.getJSONObject("accountData");
                    JSONObject tradeData = json.getJSONObject("tradeData");
                    JSONObject zalmeVikData = json.getJSONObject("zalmeVikData");
                    JSONArray snsAccounts = json.getJSONArray("snsAccounts");
                    userModel = JsonUtil.fromJson(response, KolUserModel.class);
                    userModel.accountData.fromJson(accountData);
                    userModel.tradeData.fromJson(tradeData);
                    userModel.zalmeVikData = JsonUtil.fromJson(zalmeVikData.toString(), KolUserModel.ZalmeVikData.class);
                    List<KolUserModel.SnsAccounts> snsList = new ArrayList<>();
                    for (int i = 0; i < snsAccounts.length(); i++) {
                        KolUserModel.SnsAccounts snsAccount = JsonUtil.fromJson(snsAccounts.get(i).toString(), KolUserModel.SnsAccounts.class);
                        snsList.add(snsAccount);
                    }
                    userModel.snsAccounts = snsList;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return userModel;
            }

            @Override
            public void c(SelnenorException exception) {
                hideLoading();
                Toast2.error(exception.errorMsg);
                if (exception.errorCode == 30090) {
                    KolDiscoverActivity.start(appContext);
                    // With error 30090, traderId is reset to the signed-in user's value before the
                    // page closes.
                    traderId = String.valueOf(j9d.a().getUserInfo().a);
                    KolUserHomeActivity.this.finish();
                }
            }
        });
    }

    public final void showFirstSettingsDialog() {
        // The fw1.d callback opens KolTraderSettingActivity with the traderStatus current when it
        // runs, not when the dialog was built.
        new fw1.c(this)
                .h(getResources().getColor(R.color.text_h1))
                .g(getString(R.string.copy_firstSettings))
                .b()
                .k(getResources().getColor(R.color.main))
                .j(getString(R.string.copy_goSettings))
                .i(new fw1.d() {
                    @Override
                    public void a(fw1 dialog) {
                        Intent settingsIntent = new Intent(KolUserHomeActivity.this, KolTraderSettingActivity.class);
                        settingsIntent.putExtra("status", traderStatus);
                        startActivity(settingsIntent);
                    }
                }).a().show();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates to the base class; no keys are handled here.
        boolean onKeyDown = super.onKeyDown(keyCode, event);
        return onKeyDown;
    }

    /**
     * Serves the fragment and title lists built in initViews by position; both lists must stay the
     * same length and order.
     */
    public class TabPagerAdapter extends lo4 {
        public ArrayList<Fragment> fragments;
        public List<String> titles;

        public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int e() {
            return fragments.size();
        }

        // Always report POSITION_NONE so pages are rebuilt on notifyDataSetChanged
        @Override
        public int f(Object object) {
            return -2;
        }

        @Override
        public void b(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence g(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment u(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Picks the unfollow or follow endpoint from the current isFollowing. Only a successful
     * response flips it; on error the state is kept and a toast is shown.
     */
    public final void followOrUnfollow() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", traderId);
        showLoading();
        u49.i(eg3.f(isFollowing ? "selnenor-lb/user/unfollow" : "selnenor-lb/user/follow"),
                params, new ax1<String>() {
                    @Override
                    public void onSuccess(String response, int code) {
                        isFollowing = !isFollowing;
                        // Following reveals rightImage, and unfollowing removes it from layout
                        // with GONE.
                        if (isFollowing) {
                            rightImage.setVisibility(View.VISIBLE);
                        } else {
                            rightImage.setVisibility(View.GONE);
                        }
                        // After unfollowing, the button is re-enabled as Follow so the next click
                        // follows again. After following, updateCopyButton applies the copy
                        // status, which needs userModel to be set.
                        if (!isFollowing) {
                            enableCopyButton();
                            topBar.getRightImageView().setVisibility(View.INVISIBLE);
                            copyTraderButton.setText(getText(R.string.copy_Follow));
                        } else {
                            updateCopyButton();
                        }
                        hideLoading();
                    }

                    @Override
                    public String d(String response) {
                        return response;
                    }

                    @Override
                    public void c(SelnenorException exception) {
                        hideLoading();
                        Toast2.error(exception.errorMsg);
                    }
                });
    }

    /**
     * Only the enabled flag changes; callers set the label separately.
     */
    public final void enableCopyButton() {
        copyTraderButton.setEnabled(true);
    }

    public final void disableCopyButton() {
        copyTraderButton.setEnabled(false);
    }
}
