/*
 * Shows a home-screen carousel of operations banners that advances on its own, keeps a
 * "current/total" indicator in step and routes clicks. On construction it inflates its layout,
 * hooks a page listener to the indicator, then calls loadBanners(true). That binds cached rows at
 * once, or a single blank item in skeleton mode when there is no cache, and then fires a network
 * request whose success or error rebinds the carousel. Each bindData call installs a fresh
 * SmallBannerAdapter, whose skeleton flag picks the item layout and whether anything is drawn.
 * Refreshes skip the cache, and visibility changes start or stop auto-play.
 */
package com.selnenor.app.ui.main.tabhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.Analytics2;
import app.text.SpanBuilder;
import app.url.ApiUrls;
import app.net.callback.ResultCallback;
import app.util.CollectionUtils;
import app.context.ThemeManager;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ActivityUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.operation.OperationHttpApi;
import com.selnenor.app.manager.operation.item.THomeBannerResp;
import com.selnenor.app.manager.operation.item.THomeBannerResp.THomeBannerItem;
import com.selnenor.app.manager.operation.item.THomeBannerResp.THomeBannerItemObj;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.web.cache.PreloadManager;
import android.text.TextUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页小banner，直接对接运营配置接口
 */
public class SmallBannerCardView extends BaseCardView {

    private Banner banner;
    private TextView indicatorView;
    private final Context context;


    public SmallBannerCardView(Context context) {
        this(context, null);
    }

    public SmallBannerCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallBannerCardView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }


    private void initView(Context context) {
        View.inflate(context, R.layout.layout_home_card_small_banner, this);
        banner = findViewById(R.id.frag_home_banner);
        indicatorView = findViewById(R.id.tvIndicator);
        // Auto-advance interval in milliseconds, so a started banner turns the page every seven
        // seconds.
        banner.setLoopTime(7000);

        banner.addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // updateIndicator adds one to the position, so position 0 shows as "1".
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // Cache-first load, so the card shows content or a placeholder before the network answers.
        loadBanners(true);
    }

    /**
     * With cache true, cached rows or a skeleton are bound first; in every case the network
     * request still follows, and its callback replaces whatever is on screen.
     */
    private void loadBanners(boolean cache) {
        if (cache) {
            THomeBannerResp cahe = OperationHttpApi.INSTANCE.getCacheHomeSmallBannerList();
            if (cahe == null || CollectionUtils.isEmpty(cahe.rows)) {
                // One blank item is bound with isSkeleton true; detail is filled in because the
                // click handler reads its fields.
                List<THomeBannerItem> skeletonList = new ArrayList<>(1);
                THomeBannerItem dumpBanner = new THomeBannerItem();
                dumpBanner.detail = new THomeBannerItemObj();
                skeletonList.add(dumpBanner);
                bindData(true, skeletonList);
            } else {
                bindData(false, cahe.rows);
            }
        }

        OperationHttpApi.INSTANCE.getHomeSmallBannerList(new ResultCallback<THomeBannerResp>() {
            @Override
            public void onSuccess(THomeBannerResp result) {
                // Fresh rows replace cached or skeleton content; null or empty rows make bindData
                // hide the card.
                bindData(false, result.rows);
            }

            @Override
            public void onError(SelnenorException e) {
                // A failed request passes null, which bindData treats as empty, hiding the whole
                // card even if cached banners were shown.
                bindData(false, null);
            }
        });
    }

    /**
     * Does nothing once the hosting activity is no longer valid; null or empty rows hide the card,
     * otherwise it becomes visible and gets a new adapter.
     */
    public void bindData(boolean isSkeleton, List<THomeBannerItem> rows) {
        if (!ActivityUtils.isActivityValid(context)) {
            return;
        }
        if (CollectionUtils.isEmpty(rows)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        boolean isShowSkeleton = isSkeleton;
        // A new adapter per call carries the skeleton flag, so moving from skeleton to real data
        // also switches the item layout.
        banner.setAdapter(new SmallBannerAdapter(isShowSkeleton, rows));
        banner.setOnBannerListener((obj, i) -> onBannerItemClick(obj, i));

        // Resets the indicator to the first page of the new data.
        updateIndicator(0);

        setVisibility(rows.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void onBannerItemClick(Object data, int position) {
        // The listener hands items over as Object; the adapter is typed to THomeBannerItem, which
        // makes the cast hold.
        handleBannerClick((THomeBannerItem) data, position);
    }

    private void handleBannerClick(THomeBannerItem data, int position) {
        //上报埋点
        Analytics2.event("banner_click", Arrays.asList(
                position + "",
                data.lang,
                data.detail.appLink,
                data.detail.title,
                data.detail.sceneType,
                data.detail.bannerLabel));

        String appType = data.detail.appLinkType;
        String appLink = data.detail.appLink;

        if(!StringUtil.isAnyEmpty(appLink, appType)){
            if(!appType.contains("app")){
                //跳转h5的处理
                LinkRouter.jumpH5Page(context, data.detail.title, data.detail.appLink);
            }else{
                if(appLink.startsWith("app://")){
                    //跳往app内部
                    LinkRouter.jumpInnerPage(context, appLink);
                }
            }
        }
    }

    /**
     * Renders text such as "2/5" with the current number coloured text_h1; println is zero-based,
     * so 1 shows as 2. The indicator is hidden when there is at most one real page.
     */
    private void updateIndicator(int println) {
        String now = println + 1 + "";
        String total = "/" + banner.getRealCount();
        indicatorView.setVisibility(banner.getRealCount() > 1 ? View.VISIBLE : View.GONE);
        indicatorView.setText(SpanBuilder.create(now + total)
                .addForegroundPart(now, ContextCompat.getColor(getContext(), R.color.text_h1))
                .build());
    }


    /**
     * The skeleton flag is fixed at construction: it picks the placeholder item layout and turns
     * onBindView into a no-op.
     */
    class SmallBannerAdapter extends BannerAdapter<THomeBannerItem, BaseViewHolder2> {

        boolean isShowSkeleton;

        public SmallBannerAdapter(boolean isShowSkeleton, List<THomeBannerItem> mDatas) {
            super(mDatas);
            this.isShowSkeleton = isShowSkeleton;
        }

        @Override
        public void onBindView(BaseViewHolder2 holder, THomeBannerItem itemBean, int position, int size) {
            if (isShowSkeleton) {
                return;
            }
            if (!ActivityUtils.isActivityValid(context)) {
                return;
            }
            holder.setText(R.id.tv_title, itemBean.detail.title);
            holder.setText(R.id.tv_desc, itemBean.detail.linkTitle);
            ImageView ivIcon = holder.findViewById(R.id.iv_icon);

            String imgUrl;
            // The dark-theme image is used in dark mode, falling back to the light image when the
            // dark URL is empty.
            if (ThemeManager.getInstance().isDark()) {
                imgUrl = itemBean.detail.appImgDark;
            } else {
                imgUrl = itemBean.detail.appimg;
            }
            //这里预加载
            PreloadManager.INSTANCE.preloadUrl(itemBean.detail.getH5Url());
            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = itemBean.detail.appimg;
            }
            // Image paths go through ApiUrls, and the 8dp skeleton shape covers both loading and
            // failure.
            Glide.with(context).load(ApiUrls.getRealImgUrl(imgUrl))
                    .placeholder(R.drawable.shape_skeleton_8dp)
                    .error(R.drawable.shape_skeleton_8dp)
                .into(ivIcon);
        }

        @Override
        public BaseViewHolder2 onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(isShowSkeleton ? R.layout.layout_home_card_small_banner_item_skeleton : R.layout.layout_home_card_small_banner_item, parent, false);
            return new BaseViewHolder2(view);
        }
    }


    @Override
    public void onRefresh() {
        // Refresh goes straight to the network and skips the cache or skeleton step.
        loadBanners(false);
    }

    @Override
    public void onUserVisibleChanged(boolean isVisibleToUser) {
        // Auto-play runs only while the card is visible to the user.
        if (isVisibleToUser) {
            banner.start();
        } else {
            banner.stop();
        }
    }
}
