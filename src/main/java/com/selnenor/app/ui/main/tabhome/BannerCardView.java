package com.selnenor.app.ui.main.tabhome;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics2;
import app.net.callback.ResultCallback;
import ui.decoration.HorizontalSpacingDecoration;
import imageload.GlideUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.url.ApiUrls;
import app.util.CollectionUtils;
import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ActivityUtils;
import com.selnenor.app.manager.operation.OperationHttpApi;
import com.selnenor.app.manager.operation.item.THomeBannerResp;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.main.tabhome.widget.HomeIndicator;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home-page carousel card. It shows cached banners, or one blank placeholder, at once, then
 * replaces them with the network result.
 */
@NBSInstrumented
public class BannerCardView extends BaseCardView {

    public Banner banner;
    public final Context context;
    public int imageWidth;
    public int imageHeight;
    public HomeIndicator indicator;
    public Drawable placeholder;


    public BannerCardView(Context context) {
        this(context, null);
    }

    public BannerCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }


    public void bindData(List<THomeBannerResp.THomeBannerItem> dataList) {
        // Skips binding once the hosting activity is gone, because a network callback can arrive
        // after the page has closed.
        if (!ActivityUtils.isActivityValid(context)) {
            return;
        }
        // A null or empty list, including the one passed on a request error, hides the whole card.
        if (CollectionUtils.isEmpty(dataList)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(dataList);
        banner.setAdapter(pagerAdapter);
        banner.setOnBannerListener(this::onBannerClick);
        // The page indicator is shown only when there is more than one banner to page through.
        indicator.setVisibility(dataList.size() > 1 ? View.VISIBLE : View.GONE);
        indicator.onPageChanged(dataList.size(), 0);
        setVisibility(dataList.size() > 0 ? VISIBLE : GONE);
    }

    public final void initView(Context context) {
        View.inflate(context, R.layout.layout_home_card_banner, this);
        banner = findViewById(R.id.frag_home_banner);
        indicator = findViewById(R.id.banner_indicator);
        // Width is the screen minus 30dp of side margins, and the height keeps a 375:115 ratio. At
        // 1080px and 3x density, 1080 - 90 = 990 and 990 * 115 / 375 = 303. Multiplying before
        // dividing keeps integer precision.
        imageWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(30, context);
        imageHeight = imageWidth * 115 / 375;
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_home_banner);
        // Scales the placeholder to the exact slot size so it fills the same bounds as a loaded
        // image.
        bitmap = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, false);
        placeholder = new BitmapDrawable(context.getResources(), bitmap);
        int space = DensityUtils.dp2px(15, context);
        banner.addItemDecoration(new HorizontalSpacingDecoration(space, space));
        // Auto-advances every 7000 ms while the banner is started.
        banner.setLoopTime(7000);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Uses the real item count so the indicator ignores any extra pages the looping
                // banner adds.
                indicator.onPageChanged(banner.getRealCount(), position);
            }
        });
        // Shows the cache first, then always requests fresh data.
        loadBanners(true);
    }

    public final void onBannerClick(Object data, int position) {
        THomeBannerResp.THomeBannerItem bannerItem = (THomeBannerResp.THomeBannerItem) data;
        handleBannerClick(bannerItem, position);
    }

    public final void handleBannerClick(THomeBannerResp.THomeBannerItem bannerItem, int position) {
        Analytics2.event("banner_click", Arrays.asList(position + "", bannerItem.lang, bannerItem.detail.appLink, bannerItem.detail.title, bannerItem.detail.sceneType, bannerItem.detail.bannerLabel));
        String type = bannerItem.detail.appLinkType;
        String link = bannerItem.detail.appLink;
        // A blank placeholder item has an empty detail, so clicking it only logs here and returns.
        if (link == null || link.isEmpty() || type == null || type.isEmpty()) {
            SelnenorLog.t("BannerCardView").d("jumpByBanner ----- type = %s, link = %s", type, link);
            return;
        }
        if (type.contains("app")) {
            if (link.startsWith("app://")) {
                LinkRouter.jumpInnerPage(context, link);
            }
        } else {
            LinkRouter.jumpH5Page(context, bannerItem.detail.title, bannerItem.detail.appLink);
        }
    }

    /**
     * With useCache, cached rows are bound at once, or a single empty item keeps the card's slot
     * visible. The network request runs in both modes and its result replaces whatever was bound,
     * so an error hides the card even after cached rows were shown.
     */
    public final void loadBanners(boolean useCache) {
        if (useCache) {
            THomeBannerResp cacheResp = OperationHttpApi.INSTANCE.getCacheHomeAdBannerList();
            if (cacheResp != null && !CollectionUtils.isEmpty(cacheResp.rows)) {
                bindData(cacheResp.rows);
            } else {
                List<THomeBannerResp.THomeBannerItem> placeHolderData = new ArrayList<>(1);
                THomeBannerResp.THomeBannerItem item = new THomeBannerResp.THomeBannerItem();
                item.detail = new THomeBannerResp.THomeBannerItemObj();
                placeHolderData.add(item);
                bindData(placeHolderData);
            }
        }


        OperationHttpApi.INSTANCE.getHomeAdBannerList(new ResultCallback<THomeBannerResp>() {
            @Override
            public void onSuccess(THomeBannerResp result) {
                bindData(result.rows);
            }

            @Override
            public void onError(SelnenorException phe) {
                bindData(null);
            }
        });
    }

    public class BannerPagerAdapter extends BannerAdapter<THomeBannerResp.THomeBannerItem, BannerPagerAdapter.BannerViewHolder> {

        /**
         * Corner radius of 12dp, computed once for each adapter instance.
         */
        public int radius = DensityUtils.dp2Px(context, 12);

        public BannerPagerAdapter(List<THomeBannerResp.THomeBannerItem> dataList) {
            super(dataList);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            FrameLayout frameLayout = new FrameLayout(parent.getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.setLayoutParams(params);
            ImageView imageView = new ImageView(parent.getContext());
            // The image keeps the fixed computed size and is centred inside a full-size frame.
            FrameLayout.LayoutParams innerParams = new FrameLayout.LayoutParams(imageWidth, imageHeight);
            innerParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(innerParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            frameLayout.addView(imageView);
            return new BannerViewHolder(frameLayout, imageView);
        }

        @Override
        public void onBindView(BannerViewHolder holder, THomeBannerResp.THomeBannerItem data, int position, int size) {
            // Glide rejects loads for a destroyed activity, so the load is skipped once it is
            // gone.
            if (ActivityUtils.isActivityValid(context)) {
                Glide.with(context)
                        .load(ApiUrls.getRealImgUrl(data.detail.appimg))
                        .placeholder(placeholder)
                        .apply(GlideUtils.bitmapTransform(new RoundedCorners(radius)))
                        .error(placeholder).into(holder.imageView);
            }


        }

        public class BannerViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public BannerViewHolder(View itemView, ImageView imageView) {
                super(itemView);
                this.imageView = imageView;
            }
        }
    }

    @Override
    public void onRefresh() {
        loadBanners(false);
    }

    @Override
    public void onUserVisibleChanged(boolean visible) {
        // Auto-play runs only while the card is visible to the user.
        if (visible) {
            banner.start();
        } else {
            banner.stop();
        }
    }

}
