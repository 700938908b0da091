/*
 * Shows an auto-looping promo banner on the copy trading page, with a page indicator. The
 * constructor runs initView, which inflates the layout and ties the indicator to page changes.
 * bindData then puts a BannerItemAdapter over the items and hides the whole view when the list is
 * empty. A tap goes through onBannerItemClick to handleBannerClick. That method sends two
 * analytics events and then opens the item's link as a web page or as an in-app route. The host
 * must call onUserVisibleChanged to start and stop auto-play.
 */
package com.selnenor.app.ui.leaderboard.kollist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.analytics.Analytics2;
import app.url.ApiUrls;
import app.util.CollectionUtils;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.util.ActivityUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.operation.item.THomeBannerResp;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.third.sensors.AnalyticsEvent;
import com.selnenor.app.ui.main.tabhome.widget.HomeIndicator;
import android.text.TextUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.Arrays;
import java.util.List;

import app.context.ThemeManager;

public class ZalmeVikBannerView extends FrameLayout {

    public Banner bannerView;
    public HomeIndicator indicator;
    /**
     * Kept for the adapter, the activity-validity checks and link routing, all of which run after
     * the constructor.
     */
    public final Context context;


    public ZalmeVikBannerView(Context context) {
        this(context, null);
    }

    public ZalmeVikBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initView runs for every instance and bannerView
     * and indicator are set before any other method is called.
     */
    public ZalmeVikBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Returns without changes when the hosting activity is no longer valid, so the earlier content
     * stays.
     */
    public void bindData(List<THomeBannerResp.THomeBannerItem> data) {
        if (!ActivityUtils.isActivityValid(context)) {
            return;
        }
        if (CollectionUtils.isEmpty(data)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        bannerView.setAdapter(new BannerItemAdapter(data));
        // The library hands the clicked item back as Object; the cast in onBannerItemClick holds
        // because the adapter is built from THomeBannerItem values.
        bannerView.setOnBannerListener((data1, position) -> {
            onBannerItemClick(data1, position);
        });
        // With a single item the indicator is hidden; it is reset to page 0 of data.size() pages
        // to match the freshly set adapter.
        indicator.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
        indicator.onPageChanged(data.size(), 0);
        setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.layout_zalmevik_banner, this);
        bannerView = findViewById(R.id.banner);
        indicator = findViewById(R.id.banner_indicator);

        indicator.setSmallUiStyle();
        // Auto-play advances every 5000 ms once started.
        bannerView.setLoopTime(5000);

        bannerView.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // getRealCount is read from the current adapter, so the indicator follows
                // whichever list was bound last.
                indicator.onPageChanged(bannerView.getRealCount(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public final void onBannerItemClick(Object data1, int position) {
        THomeBannerResp.THomeBannerItem item = (THomeBannerResp.THomeBannerItem) data1;
        handleBannerClick(item, position);
    }

    /**
     * Both analytics events are sent before the link checks, so a click is recorded even when it
     * leads nowhere; item.detail and the current user info are dereferenced directly, so both must
     * be present.
     */
    public final void handleBannerClick(THomeBannerResp.THomeBannerItem item, int position) {
        Analytics2.event("banner_click", Arrays.asList(position + "", item.lang, item.detail.appLink, item.detail.title, item.detail.sceneType, item.detail.bannerLabel));

        AnalyticsEvent.click()
                .putScreenName("copy_trading")
                .putElementContent("copy_trading_homepage")
                .put("uid", String.valueOf(UserManager.getInstance().getUserInfo().userId))
                .put("banner_index", position)
                .put("banner_url", item.detail.appLink)
                .put("banner_lang", item.lang)
                .put("banner_source_page", "copy_trading")
                .put("banner_title", item.detail.title)
                .track();

        String appLinkType = item.detail.appLinkType;
        String appLink = item.detail.appLink;

        // Stops when either the link or its type is empty.
        if (StringUtil.isAnyEmpty(appLink, appLinkType)) {
            return;
        }
        // Non-app links open as a web page; app links are routed in-app
        if (!appLinkType.contains("app")) {
            LinkRouter.jumpH5Page(context, item.detail.title, item.detail.appLink);
        } else {
            if (appLink.startsWith("app://")) {
                LinkRouter.jumpInnerPage(context, appLink);
            }
        }
    }

    /**
     * Ties auto-play to visibility so the banner loops only while the caller reports it as
     * visible.
     */
    public void onUserVisibleChanged(boolean visible) {
        if (visible) {
            bannerView.start();
        } else {
            bannerView.stop();
        }
    }

    /**
     * Inner class so it can use the outer context for inflation, Glide and the validity check.
     */
    public class BannerItemAdapter extends BannerAdapter<THomeBannerResp.THomeBannerItem, BaseViewHolder2> {
        public BannerItemAdapter(List<THomeBannerResp.THomeBannerItem> mDatas) {
            super(mDatas);
        }

        @Override
        public BaseViewHolder2 onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_zalmevik_banner_item, parent, false);
            return new BaseViewHolder2(view);
        }

        @Override
        public void onBindView(BaseViewHolder2 holder, THomeBannerResp.THomeBannerItem item, int position, int size) {
            // Skips binding once the activity is gone, so Glide is not handed a destroyed
            // activity.
            if (!ActivityUtils.isActivityValid(context)) {
                return;
            }
            holder.setText(R.id.tv_title, item.detail.title);
            holder.setText(R.id.tv_desc, item.detail.content);
            ImageView backgroundImageView = (ImageView) holder.findViewById(R.id.iv_icon);

            // Dark theme prefers appImgDark and falls back to appimg when that is empty; light
            // theme always uses appimg.
            String imgUrl = ThemeManager.getInstance().isDark() ? item.detail.appImgDark : item.detail.appimg;
            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = item.detail.appimg;
            }
            // The same skeleton shape shows while loading and stays if the load fails.
            Glide.with(context)
                    .load(ApiUrls.getRealImgUrl(imgUrl))
                    .placeholder(R.drawable.shape_skeleton_8dp)
                    .error(R.drawable.shape_skeleton_8dp)
                    .into(backgroundImageView);
        }
    }
}
