/*
 * Shows a maker's profile screen: an avatar with the name's first letter, a level badge, trade
 * counts, completion and feedback rates, and average release and payment times. onCreate reads the
 * currency extra, which also sends the maker-feature request, then fills the stat views with "--"
 * placeholders and makes the top bar fully transparent. When the request succeeds with a non-null
 * body, onMakerFeatureLoaded binds real values into the same views. It also reveals the entrance
 * layout and wires the pay method and feedback clicks. The stored currency is handed on to the pay
 * method list screen.
 */
package com.selnenor.app.ui.c2c.p2p;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DrawableUtils2;
import app.util.JsonUtil;
import app.util.DecimalUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.c2c.item.MakerFeature;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.c2c.C2CHelper;
import com.selnenor.app.ui.c2c.UserPayMethodListActivity;
import com.selnenor.app.ui.widget.CommonTopBar;
import com.selnenor.app.ui.widget.DashTextView;

import app.c2c.C2CUtils;
import app.context.ThemeManager;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;

/**
 * c2c 用户信息相关
 */
@NBSInstrumented
public class P2PUserCenterActivity extends BaseActivity {

    /**
     * Currency from the launching intent; null when start was given an empty value, because the
     * extra is then never added.
     */
    public String currency;
    /**
     * Blends the back icon between white and black as the bar's opacity changes.
     */
    public final ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    /**
     * Replaces a color's alpha byte with progress scaled to 0..255 and keeps its RGB. For example,
     * progress 0.5 gives (int)127.5 = 127, so the result is (color & 0x00FFFFFF) + (127 << 24).
     * Progress 1.2 gives 306, which is clamped to 255 (opaque). Negative progress is clamped to 0
     * (transparent).
     */
    private int blendAlpha(float progress, int bgOriginalColor) {
        int start = 0;
        int end = 255;
        int alpha = (int) (progress * 255);
        alpha = Math.min(end, Math.max(start, alpha));
        // The low 24 bits keep only RGB and the shifted alpha fills only the top byte, so the
        // addition acts like a bitwise OR. 255 << 24 is a negative int, which is still the usual
        // ARGB form of an opaque color.
        bgOriginalColor = (bgOriginalColor & 0x00FFFFFF) + (alpha << 24);
        return bgOriginalColor;
    }

    /**
     * An empty currency is left out of the intent. With CLEAR_TOP, if this screen is already in
     * the task, the activities above it are cleared instead of another copy being stacked on top.
     */
    public static void start(Context context, String currency) {
        Intent intent = new Intent(context, P2PUserCenterActivity.class);
        if (!TextUtils.isEmpty(currency)) {
            intent.putExtra("currency", currency);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c2c_p2p_user_center);
        // The request is sent before the layout is set up. initLayout only writes placeholders,
        // and the loaded data later overwrites them in the same views.
        readCurrencyFromIntent();
        initLayout();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings self) {
        super.onWindowSettingsCreate(self);
        self.setLayoutStatusBar();
    }

    private void readCurrencyFromIntent() {
        currency = getIntent().getStringExtra("currency");
        requestMakerFeature();
    }

    private void initLayout() {
        bindStatItems();
        View adTopInfo = findViewById(R.id.layout_ad_title);
        if (adTopInfo != null) {
            adTopInfo.setVisibility(View.GONE);
        }
        // At progress 0 the bar is transparent, the back icon is white in both themes, the title
        // is hidden and the status bar is set not light.
        updateTopBarAlpha(0);
    }

    /**
     * Fades the top bar using a progress from 0 to 1. The background alpha comes from blendAlpha,
     * and the title shows only above 0.95. In dark theme the status bar is never set light; in
     * light theme it switches at 0.5. For example, at 0.6 in light theme the alpha is 153, the
     * icon is 60% of the way to black, the title is hidden and setStatusBarLight(true) is called.
     */
    private void updateTopBarAlpha(float progress) {
        CommonTopBar topBar = findViewById(R.id.topbar);
        topBar.setBackgroundColor(blendAlpha(progress, getResources().getColor(R.color.background0)));
        // in light theme the back icon fades from white to black as the bar becomes opaque
        int iconColor = !ThemeManager.getInstance().isDark()
                ? (Integer) colorEvaluator.evaluate(progress, Color.WHITE, Color.BLACK) : Color.WHITE;
        topBar.getLeftImageView().setColorFilter(iconColor);
        View titleTextView = topBar.getTitleTextView();
        titleTextView.setVisibility(progress > 0.95F ? View.VISIBLE : View.GONE);
        if (ThemeManager.getInstance().isDark()) {
            setStatusBarLight(false);
            return;
        }
        setStatusBarLight(progress > 0.5F);
    }

    /**
     * Puts each stat title with a "--" value into its slot, so the screen shows placeholders until
     * onMakerFeatureLoaded binds the same six views again.
     */
    public final void bindStatItems() {
        View markerIcon = findViewById(R.id.layout_marker_icon);
        markerIcon.setBackground(DrawableUtils2.createSolidDrawable(this, 22.0F, Color.parseColor("#348AF1")));
        // stat item
        View item1 = findViewById(R.id.item1);
        bindDashItem(item1, getString(R.string.c2c_mpnumtrade), "--", false);
        View item2 = findViewById(R.id.item2);
        bindDashItem(item2, getString(R.string.c2c_mpordercom), "--", false);
        View item3 = findViewById(R.id.item3);
        bindDashItem(item3, getString(R.string.c2c_mpurating), "--", false);

        View itemDes1 = findViewById(R.id.item_des_1);
        bindDescItem(itemDes1, getString(R.string.c2c_mpavgrelease), "--", "");
        View itemDes2 = findViewById(R.id.item_des_2);
        bindDescItem(itemDes2, getString(R.string.c2c_mpavgpay), "--", "");
        View itemDes3 = findViewById(R.id.item_des_3);
        bindDescItem(itemDes3, getString(R.string.c2c_mptotaltrades), "--", "");
    }

    private void bindDescItem(View view, String title, String value, String desc) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvValue = view.findViewById(R.id.tv_value);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        tvTitle.setText(title);
        tvValue.setText(value);
        tvDesc.setText(desc);
        // The description line is hidden when empty, so only the total-trades item shows its
        // buy/sell split after loading.
        tvDesc.setVisibility(StringUtil.isEmpty(desc) ? View.GONE : View.VISIBLE);
    }

    private void bindDashItem(View view, String title, String value, boolean isDash) {
        DashTextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvValue = view.findViewById(R.id.tv_value);
        tvTitle.setText(title);
        tvValue.setText(value);
        // Turns the title's dash style on or off; after loading, only the rating item has it on.
        tvTitle.setDashEnable(isDash);
    }


    public final void onMakerLevelClick(MakerFeature makerFeature, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        C2CHelper.showMakerLevelTips(this, makerFeature.level);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onFeedbackClick(MakerFeature makerFeature, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        MakerCommentActivity.start(this, makerFeature, 1);
        NBSActionInstrumentation.onClickEventExit();
    }


    public final void onPayMethodClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        UserPayMethodListActivity.start(this, currency);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Failures are ignored. The placeholders then stay and the pay method entry never gets its
     * click listener.
     */
    public final void requestMakerFeature() {
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/delegate-order/maker-feature"), new CommonResponseCallback<MakerFeature>() {
            @Override
            public void onSuccess(MakerFeature entity, int id) {
                onMakerFeatureLoaded(entity);
            }

            @Override
            public MakerFeature parseResponse(String response) {
                return JsonUtil.fromJson(response, MakerFeature.class);
            }

            @Override
            public void onError(SelnenorException exception) {
            }
        });
    }

    /**
     * The entity is non-null here, because onMakerFeatureLoaded returns early on null.
     */
    public final void bindMakerFeature(MakerFeature entity) {
        String nickname = entity.makerNickName;
        nickname = StringUtil.isEmpty(nickname) ? "--" : nickname;
        TextView tvFirstname = findViewById(R.id.tv_maker_firstname);
        // An empty nickname becomes "--", so substring(0, 1) always has a character to take; that
        // case shows "-".
        tvFirstname.setText(nickname.substring(0, 1).toUpperCase());
        tvFirstname.setBackground(DrawableUtils2.createSolidDrawable(this, 20.0F, C2CUtils.getHeadPortraitColor(entity.lastUserIdNum)));

        TextView tvFullname = findViewById(R.id.tv_full_name);
        tvFullname.setText(nickname);


        ImageView ivLevelIcon = findViewById(R.id.iv_merchant_auth);
        // The badge shows only for a valid level image, and tapping it opens the level tips for
        // entity.level.
        if (entity.isLevelImgValid()) {
            ivLevelIcon.setImageResource(entity.getLevelImgRes());
            ivLevelIcon.setVisibility(View.VISIBLE);
            ivLevelIcon.setOnClickListener(v -> onMakerLevelClick(entity, v));
        } else {
            ivLevelIcon.setVisibility(View.GONE);
        }


        // stat item
        View item1 = findViewById(R.id.item1);
        bindDashItem(item1, getString(R.string.c2c_mpnumtrade), String.valueOf(entity.succeedOrderCount), false);
        View item2 = findViewById(R.id.item2);
        bindDashItem(item2, getString(R.string.c2c_mpordercom), String.valueOf(entity.getSucceedOrderRate30Str()), false);
        View item3 = findViewById(R.id.item3);
        // Only the rating item gets a dashed title, and the whole item opens the feedback list for
        // this maker.
        bindDashItem(item3, getString(R.string.c2c_mpurating), String.valueOf(entity.getPositiveFeedbackRateStr()), true);

        item3.setOnClickListener(v -> onFeedbackClick(entity, v));

        String avgReleaseTime = "--";
        // Times are treated as milliseconds: they are divided by 60000 and given a "min" suffix.
        // For example, 90000 becomes 1.5 before rounding half-up to two decimals. Zero or negative
        // values keep "--".
        if (entity.averageReleaseTime > 0) {
            double releaseMinutes = DecimalUtils.divide(entity.averageReleaseTime, 60000d);
            avgReleaseTime = DecimalUtils.safeFixedHalfUp(releaseMinutes, 2) + "min";
        }
        bindDescItem(findViewById(R.id.item_des_1), getString(R.string.c2c_mpavgrelease), avgReleaseTime, "");

        String avgPayTime = "--";
        if (entity.averagePaymentTime > 0) {
            double releaseMinutes = DecimalUtils.divide(entity.averagePaymentTime, 60000d);
            avgPayTime = DecimalUtils.safeFixedHalfUp(releaseMinutes, 2) + "min";
        }
        bindDescItem(findViewById(R.id.item_des_2), getString(R.string.c2c_mpavgpay), avgPayTime, "");

        // Builds the buy/sell breakdown shown under the total, e.g. "[Buy 12 / Sell 8]" with
        // localized words.
        String tradesCondStr = StringUtil.format("[%s %s / %s %s]", getString(R.string.c2c_buy), entity.succeedBuyOrderCount, getString(R.string.c2c_sel), entity.succeedSellOrderCount);
        bindDescItem(findViewById(R.id.item_des_3), getString(R.string.c2c_mptotaltrades), String.valueOf(entity.succeedOrderCount), tradesCondStr);
    }

    /**
     * A null entity leaves the placeholders and attaches no click listeners.
     */
    public final void onMakerFeatureLoaded(MakerFeature entity) {
        if (entity == null) {
            return;
        }
        bindMakerFeature(entity);
        findViewById(R.id.id_entrance_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.id_user_pay_method).setOnClickListener(view -> onPayMethodClick(view));
    }

    /**
     * This override and the lifecycle and key overrides below only wrap the super calls with
     * instrumentation hooks; the behaviour is otherwise the base class's.
     */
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
}
