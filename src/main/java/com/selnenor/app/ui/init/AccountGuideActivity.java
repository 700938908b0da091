/*
 * Shows an onboarding screen with an auto-rotating banner of three icon-and-text slides and two
 * buttons that hand off to login or registration and then close this screen. onCreate inflates the
 * layout, builds and starts the banner in initView, and only then binds the buttons. A page-change
 * listener on the banner keeps the separate indicator view in step with the visible slide.
 * Registration first asks the risk warning manager and stops if it reports a dialog. The
 * lifecycle, touch and key overrides wrap each superclass call in performance instrumentation
 * hooks.
 */
package com.selnenor.app.ui.init;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.login.LoginActivity;
import com.selnenor.app.ui.main.tabhome.widget.HomeIndicator;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics2;
import app.config.WelcomeBonusManager;
import app.risk.RiskWarningManager;

@NBSInstrumented
public class AccountGuideActivity extends BaseActivity {

    /**
     * Assigned in initView; the page listener reads its real count on every page change.
     */
    public Banner banner;

    private void bindClickListeners() {
        findViewById(R.id.createAccountBtn).setOnClickListener(this::onCreateAccountClick);
        findViewById(R.id.loginBtn).setOnClickListener(this::onLoginClick);
    }

    /**
     * The instrumentation enter and exit calls bracket the whole navigation, including the
     * finish() inside openRegister.
     */
    private void onCreateAccountClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        openRegister();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onLoginClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        openLogin();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The slides rotate every 3000 ms. The bonus value in the first slide's text is read once
     * here, so a later change to it shows only when the screen is rebuilt.
     */
    private void initView() {
        banner = findViewById(R.id.banner);
        HomeIndicator indicator = findViewById(R.id.banner_indicator);
        indicator.setGapWidthDp(10);
        banner.setLoopTime(3000);
        List<BannerItem> bannerItems = new ArrayList<>();
        bannerItems.add(
                new BannerItem(
                        R.drawable.ic_register_account_rewards,
                        StringUtil.getString(
                                this,
                                R.string.rebatePtoonuseswaitingforyou,
                                WelcomeBonusManager.INSTANCE.getWelcomeBonusOff())));
        bannerItems.add(
                new BannerItem(
                        R.drawable.ic_register_account_credit,
                        getString(R.string.rebateInstantlandsafelybuy)));
        bannerItems.add(
                new BannerItem(
                        R.drawable.ic_register_account_fast,
                        getString(R.string.rebateHeastestrypt)));
        banner.setAdapter(new GuideBannerAdapter(this, bannerItems));
        banner.start();
        banner.addOnPageChangeListener(
                new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(
                            int position, float positionOffset, int positionOffsetPixels) {}

                    @Override
                    public void onPageSelected(int position) {
                        // Forwards the banner's own item count with the selected position so the
                        // indicator highlights the matching dot.
                        indicator.onPageChanged(banner.getRealCount(), position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {}
                });
        // Seeds the indicator before any page event arrives: with the three items built above it
        // starts at count 3, position 0.
        indicator.onPageChanged(bannerItems.size(), 0);
    }

    /**
     * Records the click, opens the login flow with argument 1, then finishes so Back does not
     * return to this guide.
     */
    public final void openLogin() {
        Analytics2.click("start", "log_in");
        LoginActivity.startLogin(this, 1);
        finish();
    }

    public final void openRegister() {
        // A true result means a warning dialog was shown, so no click is recorded and the screen
        // stays open for the user to act on the dialog.
        if (RiskWarningManager.INSTANCE.checkAndShowWarningDialog(this, true)) {
            return;
        }
        Analytics2.click("start", "create_account");
        LoginActivity.startRegister(this, 1);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_guide);
        initView();
        bindClickListeners();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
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

    /**
     * Data for one slide: a drawable resource id and the text already resolved for display.
     */
    public static class BannerItem {

        public int iconRes;
        public String text;

        public BannerItem(int iconRes, String text) {
            this.iconRes = iconRes;
            this.text = text;
        }
    }

    /**
     * Inner (non-static) adapter that turns the slide list into banner pages. The context is used
     * only to get a layout inflater.
     */
    public class GuideBannerAdapter
            extends BannerAdapter<BannerItem, GuideBannerAdapter.BannerViewHolder> {

        public final Context context;

        public GuideBannerAdapter(Context context, List<BannerItem> bannerItems) {
            super(bannerItems);
            this.context = context;
        }

        @Override
        public void onBindView(
                BannerViewHolder holder, BannerItem data, int position, int size) {
            // Holders are recycled between slides, so cancelling before playing restarts any
            // animation left from the previous bind instead of carrying it over.
            holder.animationView.setImageResource(data.iconRes);
            holder.animationView.setRepeatCount(LottieDrawable.INFINITE);
            holder.animationView.cancelAnimation();
            holder.animationView.playAnimation();
            holder.titleView.setText(data.text);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the banner's recycler attaches the item view itself.
            View view =
                    LayoutInflater.from(context)
                            .inflate(R.layout.layout_guide_banner_item, parent, false);
            return new BannerViewHolder(view);
        }

        public class BannerViewHolder extends RecyclerView.ViewHolder {

            public LottieAnimationView animationView;
            public TextView titleView;

            public BannerViewHolder(View itemView) {
                super(itemView);
                animationView = itemView.findViewById(R.id.img_icon);
                titleView = itemView.findViewById(R.id.tv_title);
            }
        }
    }
}
