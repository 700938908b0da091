/*
 * Shows a P2P maker's public profile: the MakerFeature passed in the launch intent fills a header
 * card with name, level badge, trade statistics and average times, and the maker's ads are fetched
 * from the server and listed below it. onCreate runs loadAdvertises before initViews, because
 * loadAdvertises reads makerFeature from the intent and initViews and createTopCard need it. The
 * request callback fills the shared items list and pushes it into the adapter that initViews
 * creates. Scrolling turns the transparent top bar opaque through updateHeaderAlpha, which also
 * switches the back icon color, the title visibility and the status bar style.
 */
package com.selnenor.app.ui.c2c.p2p;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DrawableUtils2;
import app.util.JsonUtil;
import app.util.DecimalUtils;

import app.c2c.C2CUtils;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.context.ThemeManager;
import app.log.Toast2;
import app.url.ApiUrls;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.runtime.widget.recycler.MultiItem;
import com.selnenor.android.runtime.widget.recycler.MultiTypeAdapter;
import com.selnenor.android.runtime.widget.recycler.TypedItemProvider;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.c2c.item.AdvertiseDetail;
import com.selnenor.app.manager.c2c.item.AdvertiseDetailList;
import com.selnenor.app.manager.c2c.item.MakerFeature;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.c2c.C2CHelper;
import com.selnenor.app.ui.widget.CommonTopBar;
import com.selnenor.app.ui.widget.DashTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * C2C MakerProfile
 */
@SuppressLint("DefaultLocale")
@SuppressWarnings("NullableProblems")
@NBSInstrumented
public class P2PMakerActivity extends BaseActivity {


    /**
     * Binds advertise rows; the layout's root view must be a P2PAdvertiseCardView, because
     * onBindHolder casts itemView to that type.
     */
    class AdvertiseItemProvider extends TypedItemProvider<AdvertiseItem> {

        @Override
        public int getLayoutId() {
            return R.layout.layout_c2c_p2p_advertise_list_item;
        }


        /**
         * The provider's view type must equal AdvertiseItem.getItemViewType so the multi-type
         * adapter routes each item to this provider.
         */
        @Override
        public int getItemViewType() {
            return advertiseViewType;
        }

        @Override
        public void onBindHolder(BaseViewHolder2 viewHolder, AdvertiseItem model) {
            ((P2PAdvertiseCardView) viewHolder.itemView).setData(model.detail, 2);
        }
    }

    /**
     * Binds section header rows; the layout root is cast to TextView and given the category title.
     */
    class CategoryItemProvider extends TypedItemProvider<CategoryItem> {

        @Override
        public int getLayoutId() {
            return R.layout.layout_c2c_p2p_maker_list_category;
        }


        @Override
        public int getItemViewType() {
            return categoryViewType;
        }

        @Override
        public void onBindHolder(BaseViewHolder2 viewHolder, CategoryItem model) {
            ((TextView) viewHolder.itemView).setText(model.title);
        }
    }

    /**
     * These shared constants link each MultiItem to its provider; changing one value without the
     * other would leave items with no matching provider.
     */
    static public int categoryViewType = 1, advertiseViewType = 2;

    /**
     * Registers both providers, so the adapter can render the mixed list of headers and ads built
     * in loadAdvertises.
     */
    class MakerAdapter extends MultiTypeAdapter {

        public MakerAdapter(Context context) {
            super(context);
            addItemProvider(new AdvertiseItemProvider());
            addItemProvider(new CategoryItemProvider());
        }
    }

    MakerFeature makerFeature;
    View topPart;
    CommonTopBar topBar;
    MakerAdapter adapter;
    View topCardView;
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    /**
     * Raw list shared between the network callback and the adapter; it is cleared and rebuilt on
     * each successful load.
     */
    List items = new ArrayList();

    class CategoryItem implements MultiItem {
        String title;

        public CategoryItem(String title) {
            this.title = title;
        }

        @Override
        public int getItemViewType() {
            return categoryViewType;
        }
    }


    class AdvertiseItem implements MultiItem {
        AdvertiseDetail detail;

        @Override
        public int getItemViewType() {
            return advertiseViewType;
        }

        public AdvertiseItem(AdvertiseDetail detail) {
            this.detail = detail;
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing instance of this screen
     * in the task before it is shown again.
     */
    public static void start(Context context, MakerFeature makerFeature) {
        Intent i = new Intent(context, P2PMakerActivity.class);
        i.putExtra(P2PMakerActivity.KEY_MAKER_FEATURE, makerFeature);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c2c_p2p_maker);
        loadAdvertises();
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public static final String KEY_MAKER_FEATURE = "key_maker_feature";

    /**
     * The response is grouped into two sections: ads whose side equals "Sell" (case ignored) come
     * first under the c2c_mpadsbuy heading, and every other ad follows under c2c_mpadssell. A
     * section with no ads gets no heading. Each ad is stamped with this maker's feature and
     * lastUserIdNum before binding. On error only a toast is shown and the list keeps its previous
     * content.
     */
    private void loadAdvertises() {
        Intent i = getIntent();
        makerFeature = (MakerFeature) i.getSerializableExtra(KEY_MAKER_FEATURE);
        requestMakerAds(makerFeature.paramAdId, new ResultCallback<List<AdvertiseDetail>>() {
            @Override
            public void onSuccess(List<AdvertiseDetail> advertiseDetails) {
                items.clear();
                List<AdvertiseDetail> buyAds = new ArrayList<>(), sellAds = new ArrayList<>();
                for (AdvertiseDetail advertiseDetail : advertiseDetails) {
                    advertiseDetail.makerFeature = makerFeature;
                    advertiseDetail.lastUserIdNum = makerFeature.lastUserIdNum;
                    if (advertiseDetail.side.equalsIgnoreCase("Sell")) {
                        sellAds.add(advertiseDetail);
                    } else {
                        buyAds.add(advertiseDetail);
                    }
                }

                if (sellAds.size() > 0) {
                    items.add(new CategoryItem(getString(R.string.c2c_mpadsbuy)));
                    for (AdvertiseDetail buyAd : sellAds) {
                        items.add(new AdvertiseItem(buyAd));
                    }
                }

                if (buyAds.size() > 0) {
                    items.add(new CategoryItem(getString(R.string.c2c_mpadssell)));
                    for (AdvertiseDetail sellAd : buyAds) {
                        items.add(new AdvertiseItem(sellAd));
                    }
                }

                adapter.setData(items);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
            }
        });
    }

    /**
     * The header card is attached before the adapter is set, so it becomes the first adapter
     * position; the scroll listener relies on that when it checks for position 0.
     */
    private void initViews() {
        topBar = findViewById(R.id.topbar);
        topBar.setTitle(makerFeature.makerNickName);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MakerAdapter(this);
        adapter.setHeaderView(createTopCard());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // While the header is the first visible position, progress is the card's on-screen
                // y divided by the scroll distance: with topPart 600 px and topBar 150 px the
                // distance is 450, and a card top at -225 gives |-0.5| = 0.5. Once the header has
                // scrolled out, progress is fixed at 1.
                int first = layoutManager.findFirstVisibleItemPosition();
                int[] pos = new int[2];
                topCardView.getLocationOnScreen(pos);
                int bottom = topPart.getHeight() - topBar.getHeight();
                float progress = first == 0 ? (pos[1] * 1f / bottom) : 1;
                updateHeaderAlpha(Math.min(1, Math.abs(progress)));
            }
        });
        // Starts fully transparent so the bar matches the unscrolled header.
        updateHeaderAlpha(0f);
    }

    /**
     * Replaces the color's alpha byte with alpha scaled to 0..255 and clamped. For example, 0.5
     * gives (int) 127.5 = 127, so the result is 0x7F followed by the color's RGB.
     */
    private int withAlpha(float alpha, int color) {
        int firstColor = Math.min(255, Math.max(0, (int) (255 * alpha)));
        return (firstColor << 24) + (0x00ffffff & color);
    }

    /**
     * Interpolates each ARGB channel of the two colors by fraction, using the shared evaluator.
     */
    private int evaluateArgb(float fraction, @ColorInt int startColor, @ColorInt int endColor) {
        return (int) this.argbEvaluator.evaluate(fraction, startColor, endColor);
    }

    /**
     * Inflated without a parent because it is handed to the adapter as its header. An empty
     * nickname shows "--", and its first character becomes the avatar letter. The avatar
     * background color is chosen from lastUserIdNum.
     */
    private View createTopCard() {
        View card = LayoutInflater.from(this).inflate(R.layout.layout_c2c_p2p_maker_topcard, null);
        topCardView = card;
        topPart = card.findViewById(R.id.top_part);
        String name = makerFeature.makerNickName;
        if (StringUtil.isEmpty(name)) {
            name = "--";
        }
        TextView tvFirstname = card.findViewById(R.id.tv_maker_firstname);
        tvFirstname.setText(name.substring(0, 1).toUpperCase());
        tvFirstname.setBackground(DrawableUtils2.createSolidDrawable(this, 20, C2CUtils.getHeadPortraitColor(makerFeature.lastUserIdNum)));
        TextView tvName = card.findViewById(R.id.tv_full_name);
        tvName.setText(name);

        ImageView levelView = card.findViewById(R.id.iv_merchant_auth);
        if (makerFeature.isLevelImgValid()) {
            levelView.setImageResource(makerFeature.getLevelImgRes());
            levelView.setVisibility(View.VISIBLE);
            levelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    C2CHelper.showMakerLevelTips(P2PMakerActivity.this, makerFeature.level);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            levelView.setVisibility(View.GONE);
        }

        // Only the third stat, the rating, gets a dashed title and a click that opens the maker's
        // comments.
        View item1 = card.findViewById(R.id.item1);
        View item2 = card.findViewById(R.id.item2);
        View item3 = card.findViewById(R.id.item3);

        bindDashItem(item1, getString(R.string.c2c_mpnumtrade), String.valueOf(makerFeature.succeedOrderCount), false);
        bindDashItem(item2, getString(R.string.c2c_mpordercom), String.valueOf(makerFeature.getSucceedOrderRate30Str()), false);
        bindDashItem(item3, getString(R.string.c2c_mpurating), String.valueOf(makerFeature.getPositiveFeedbackRateStr()), true);
        item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                MakerCommentActivity.start(P2PMakerActivity.this, makerFeature);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Average times arrive in milliseconds and are divided by 60000: 90000 ms gives 1.5,
        // formatted to two decimals with half-up rounding plus "min". A value of zero or below
        // keeps "--".
        String avrgRelease = "--", avrgPay = "--";
        if (makerFeature.averageReleaseTime > 0) {
            double minTime = DecimalUtils.divide(makerFeature.averageReleaseTime, 60 * 1000.0);
            String result = DecimalUtils.safeFixedHalfUp(minTime, 2);
            avrgRelease = result + "min";
        }
        bindInfoItem(card.findViewById(R.id.item_des_1), getString(R.string.c2c_mpavgrelease), avrgRelease, "");


        if (makerFeature.averagePaymentTime > 0) {
            double minTime = DecimalUtils.divide(makerFeature.averagePaymentTime, 60 * 1000.0);
            String result = DecimalUtils.safeFixedHalfUp(minTime, 2);
            avrgPay = result + "min";
        }
        bindInfoItem(card.findViewById(R.id.item_des_2), getString(R.string.c2c_mpavgpay), avrgPay, "");

        // Builds a breakdown such as "[<buy> 12 / <sell> 8]" shown under the total trade count.
        String scale = StringUtil.format("[%s %s / %s %s]",
                getString(R.string.c2c_buy),
                makerFeature.succeedBuyOrderCount,
                getString(R.string.c2c_sel),
                makerFeature.succeedSellOrderCount);

        bindInfoItem(card.findViewById(R.id.item_des_3), getString(R.string.c2c_mptotaltrades),
                String.valueOf(makerFeature.succeedOrderCount), scale);
        // The status icon is always made visible and only its image reflects userOnlineStatus.
        ImageView ivOnlineStatus = card.findViewById(R.id.ivOnlineStatus);
        ivOnlineStatus.setVisibility(View.VISIBLE);
        ivOnlineStatus.setImageResource(makerFeature.userOnlineStatus ? R.drawable.ic_p2p_ad_online_status : R.drawable.ic_p2p_ad_offline_status);
        return card;
    }

    /**
     * Hides the description view when the text is empty, which is the case for both average-time
     * rows because they pass "".
     */
    private void bindInfoItem(View item, String ttl, String va, String descc) {
        TextView title = item.findViewById(R.id.tv_title);
        TextView value = item.findViewById(R.id.tv_value);
        TextView desc = item.findViewById(R.id.tv_desc);
        title.setText(ttl);
        value.setText(va);
        desc.setText(descc);
        desc.setVisibility(StringUtil.isEmpty(descc) ? View.GONE : View.VISIBLE);
    }

    /**
     * The dash flag switches DashTextView's dashed styling on the title.
     */
    private void bindDashItem(View item, String ttl, String va, boolean dash) {
        DashTextView title = item.findViewById(R.id.tv_title);
        TextView value = item.findViewById(R.id.tv_value);
        title.setText(ttl);
        value.setText(va);
        title.setDashEnable(dash);
    }


    /**
     * Sends a GET with adId as its only query parameter, parses the JSON body into
     * AdvertiseDetailList and passes only its rows to the callback. Errors are forwarded to the
     * callback unchanged.
     */
    private void requestMakerAds(long adId, final ResultCallback<List<AdvertiseDetail>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("adId", String.valueOf(adId));
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/advertise/public/maker-trading-ad-list"), params, new CommonResponseCallback<AdvertiseDetailList>() {
            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(AdvertiseDetailList response, int statusCode) {
                callback.onSuccess(response.rows);
            }

            @Override
            public AdvertiseDetailList parseResponse(String json) {
                return JsonUtil.fromJson(json, AdvertiseDetailList.class);
            }
        });
    }

    /**
     * Uses the same alpha for the top bar background (background0 color). In the light theme the
     * back icon moves from white at 0 to black at 1, and the status bar turns light above 0.5. In
     * the dark theme the icon stays white and the status bar stays dark. The title appears only
     * above 0.95.
     */
    private void updateHeaderAlpha(float alpha) {
        topBar.setBackgroundColor(withAlpha(alpha, getResources().getColor(R.color.background0)));
        int textColor = ThemeManager.getInstance().isDark() ? 0xffffffff : evaluateArgb(alpha, 0xffffffff, 0xff000000);
        topBar.getLeftImageView().setColorFilter(textColor);
        topBar.getTitleTextView().setVisibility(alpha > 0.95f ? View.VISIBLE : View.GONE);
        if (ThemeManager.getInstance().isDark()) {
            setStatusBarLight(false);
        } else {
            setStatusBarLight(alpha > 0.5f);
        }
    }

    /**
     * Adds setLayoutStatusBar to the base window settings; the status bar style is then set by
     * updateHeaderAlpha as the page scrolls.
     */
    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings.setLayoutStatusBar();
    }

    /**
     * Each touch event is reported to the NBS gesture instrumentation before normal dispatch, and
     * the superclass result is returned unchanged.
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

    /**
     * The lifecycle overrides only wrap the superclass call in NBS begin/end markers. onStop
     * reports a single event before delegating.
     */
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
