/*
 * Presents a gallery banner of referral posters and lets the user share or save the one in view.
 * start launches it only when prepareBlurBackground succeeds. onCreate sets up the banner and
 * requests banner config. loadBanners waits for the first image to preload before creating
 * ShareBannerAdapter and revealing the banner. The adapter renders each item's image, a QR code
 * for a registration link carrying the item id, and the referral code, and records each bound
 * holder by position. The share and save buttons use that record through findCurrentBannerView.
 * imageReady gates the whole chain.
 */
package com.selnenor.app.ui.settings.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.QrCodeUtils;
import com.selnenor.app.manager.operation.OperationManager;
import com.selnenor.app.manager.operation.item.THomeNoticeResp;
import com.selnenor.app.ui.settings.share.internal.BaseShareActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import app.net.callback.ResultCallback;
import app.url.ApiUrls;
import app.analytics.Analytics2;
import app.log.Toast2;
import com.bumptech.glide.request.RequestListener;
import decoration.DebouncedClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class ShareAppActivity extends BaseShareActivity {
    public View loadingView;
    public Banner banner;
    public ShareBannerAdapter adapter;
    /**
     * This is set only after the first banner image has preloaded and the adapter exists.
     * findCurrentBannerView checks it before touching adapter, which is null until then.
     */
    public boolean imageReady;

    private void initBannerViews() {
        loadingView = findViewById(R.id.content_loading_view);
        banner = findViewById(R.id.content_banner);
        // Gallery spacing scales with screen width in dp using integer division. A 360 dp screen
        // gives pageMargin 30 and startItemPadding 18; a 411 dp screen gives 34 and 20.
        int screenWidthDp = DensityUtils.px2dp(this, DensityUtils.getScreenWidth());
        int pageMargin = screenWidthDp / 12;
        int startItemPadding = screenWidthDp / 20;
        banner.setBannerGalleryEffect(pageMargin, startItemPadding);
        // Listeners are bound before any banner data arrives, which is why both button handlers
        // accept a null current view.
        bindClickListeners();
    }

    public static void start(Activity activity, String fromPage) {
        if (prepareBlurBackground(activity)) {
            Intent intent = new Intent(activity, ShareAppActivity.class);
            intent.putExtra("from_page", fromPage);
            // SINGLE_TOP reuses an instance already at the top of the task rather than opening
            // another. The slide-in animation then applies to the entry, with no exit animation
            // for the caller.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);
        initBannerViews();
        // This is requested only after initBannerViews, because the success path writes into
        // loadingView and banner.
        requestBanners();
        // Shows the "link copied" toast shortly after the screen opens
        getMainThreadHandler().postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                Toast2.success(getString(R.string.inviteLinkCopied));
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 350L);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public final void bindClickListeners() {
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.btn_share_now).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                try {
                    // The click is reported before the view lookup, so it is counted even when no
                    // banner is ready and nothing gets shared.
                    Analytics2.click(mFromPage, "sharenow");
                    View view = findCurrentBannerView();
                    // A null view means the banner is not ready yet, and the tap then does
                    // nothing.
                    if (view != null) shareNow(view);
                } catch (Exception e) {
                    // Any failure in the lookup or in sharing is logged instead of escaping the
                    // click handler.
                    log().e(e);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                try {
                    View view = findCurrentBannerView();
                    if (view != null) shareSave(view);
                } catch (Exception e) {
                    log().e(e);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public final void requestBanners() {
        // The 6 is passed through unchanged. On success only the rows list reaches loadBanners.
        OperationManager.getInstance().requestBannerConfig(6, new ResultCallback<THomeNoticeResp>() {
            @Override
            public void onSuccess(THomeNoticeResp resp) {
                loadBanners(resp.rows);
            }

            // Errors are ignored, so the loading view stays up and imageReady stays false, which
            // leaves share and save doing nothing.
            @Override
            public void onError(SelnenorException exception) {
            }
        });
    }

    // Preloads the first banner image and only then shows the banner
    public final void loadBanners(final List<THomeNoticeResp.TNoticeItem> items) {
        // A null or empty rows list leaves the screen in its loading state.
        if (items == null || items.isEmpty()) return;
        // Only items.get(0) is fetched, as a bitmap with all disk caching, so the later load of
        // the same URL in onBindView can come from the disk cache.
        Glide.with(ShareAppActivity.this)
                .asBitmap()
                .load(ApiUrls.getRealImgUrl(items.get(0).detail.appimg))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<Bitmap> target, boolean isFirstResource) {
                        // Returning true marks the failure as handled and changes nothing else, so
                        // the loading view remains visible.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(@Nullable Bitmap resource, @Nullable Object model, @Nullable Target<Bitmap> target, @Nullable DataSource dataSource, boolean isFirstResource) {
                        // The flag is set in the same callback that creates the adapter, so a
                        // click handled afterwards finds a usable adapter.
                        imageReady = true;
                        loadingView.setVisibility(View.GONE);
                        banner.setVisibility(View.VISIBLE);
                        adapter = new ShareBannerAdapter(ShareAppActivity.this, items);
                        banner.setAdapter(adapter);
                        return true;
                    }
                }).preload();
    }

    @Nullable
    public final View findCurrentBannerView() {
        if (!imageReady) return null;
        // The current item can include the banner's loop padding pages; getRealPosition maps it to
        // the data index. For example, with looping, displayed item 1 is data item 0.
        int currentPos = banner.getCurrentItem();
        int realPos = adapter.getRealPosition(currentPos);
        // The holder comes from the map filled in onBindView, which is keyed by the same data
        // position, so only pages that have been bound can be found.
        ShareBannerAdapter.ShareBannerViewHolder viewHolder = adapter.getViewHolder(realPos);
        // Share and save receive the share_content view from the item layout, not the whole item
        // view.
        return viewHolder.shareContent;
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

    public class ShareBannerAdapter extends BannerAdapter<THomeNoticeResp.TNoticeItem, ShareBannerAdapter.ShareBannerViewHolder> {
        public final Context context;
        /**
         * Entries are added as pages are bound. A later bind at the same position replaces the
         * earlier holder, so the map keeps the most recent holder for each position.
         */
        public Map<Integer, ShareBannerViewHolder> viewHolders = new HashMap<>();

        public ShareBannerAdapter(Context context, List<THomeNoticeResp.TNoticeItem> datas) {
            super(datas);
            this.context = context;
        }

        public ShareBannerViewHolder getViewHolder(int position) {
            return viewHolders.get(position);
        }

        @Override
        public ShareBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_share_app_banner_item, parent, false);
            return new ShareBannerViewHolder(view);
        }

        @Override
        public void onBindView(ShareBannerViewHolder holder, THomeNoticeResp.TNoticeItem data, int position, int size) {
            Glide.with(context)
                    .load(ApiUrls.getRealImgUrl(data.detail.appimg))
                    .into(holder.imageBig);

            // Each poster's QR code encodes the registration link with the item's id appended, so
            // different banner items produce different codes.
            String linkUrl = ReferralLinks.getRegistrationLink() + "&id=" + data.id;
            int qrSize = DensityUtils.dp2Px(60.0F);
            Bitmap bitmap = QrCodeUtils.createQRCodeBitmap(linkUrl, qrSize);
            holder.qrCodeImage.setImageBitmap(bitmap);
            holder.referralCodeText.setText(ReferralLinks.getReferralCode());
            // Recording the holder here is what lets findCurrentBannerView reach the views of the
            // bound page.
            viewHolders.put(position, holder);
        }

        public class ShareBannerViewHolder extends RecyclerView.ViewHolder {
            public View shareContent;
            public ImageView imageBig;
            public ImageView qrCodeImage;
            public TextView referralCodeText;
            public TextView scanText;

            public ShareBannerViewHolder(@NonNull View itemView) {
                super(itemView);
                shareContent = itemView.findViewById(R.id.share_content);
                imageBig = itemView.findViewById(R.id.img_big);
                qrCodeImage = itemView.findViewById(R.id.id_qrcode_img_code);
                referralCodeText = itemView.findViewById(R.id.id_qrcode_tv_referral);
                scanText = itemView.findViewById(R.id.id_qrcode_tv_scan);
            }
        }
    }
}
