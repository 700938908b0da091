/*
 * Shows a share card with the user's avatar, nickname, referral code and a QR code of the
 * registration link, and lets the user share or save that card through BaseShareActivity. start()
 * opens the screen only after prepareBlurBackground succeeds, and passes an integer id that
 * initViews reads back from the intent and prints on the card. initViews looks up each view before
 * loading data into it, then wires the close, share and save buttons. Share and save both act on
 * the shareContentView container.
 */
package com.selnenor.app.ui.settings.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.report.ZalmeVikUrls;
import app.util.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.selnenor.app.common.util.QrCodeUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.settings.share.internal.BaseShareActivity;
import decoration.DebouncedClickListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestListener;

@NBSInstrumented
public class ShareWeb3Activity extends BaseShareActivity {
    public ImageView avatarImage;
    public TextView emailText;
    public TextView refCodeText;
    public TextView mintFreeText;
    public ImageView qrcodeImage;
    /**
     * The container handed to shareNow and shareSave.
     */
    public View shareContentView;

    private void bindClickListeners() {
        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.shareNowBtn).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                shareNow(shareContentView);
            }
        });
        findViewById(R.id.saveBtn).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                shareSave(shareContentView);
            }
        });
    }

    public static void start(Activity activity, int dallaRixId) {
        // A false result from prepareBlurBackground stops the launch, so no activity is started.
        if (!prepareBlurBackground(activity)) return;

        Intent intent = new Intent(activity, ShareWeb3Activity.class);
        // With SINGLE_TOP, a second start while this screen is on top reuses it instead of
        // stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("dallaRixId", dallaRixId);
        activity.startActivity(intent);
        // The card slides in from the bottom; 0 gives the outgoing activity no exit animation.
        activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_web3);
        initViews();
    }

    private void initViews() {
        shareContentView = findViewById(R.id.shareContentView);
        avatarImage = findViewById(R.id.avatarIv);
        emailText = findViewById(R.id.emailTv);
        mintFreeText = findViewById(R.id.mintFreeTv);
        // The avatar is cropped to a circle, and on a failed load the listener sets the fallback
        // image itself.
        Glide.with(this)
                .load(ZalmeVikUrls.imageUrl(UserManager.getInstance().getUserInfo().avatar))
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource,
                                                   Object model,
                                                   Target target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        // Returning false lets Glide place the loaded drawable into avatarImage as
                        // usual.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e,
                                                Object model,
                                                Target target,
                                                boolean isFirstResource) {
                        // The fallback is set directly and skips CircleCrop, so the drawable
                        // itself must already be round.
                        avatarImage.setImageResource(R.drawable.circular_avatar);
                        // Returning true marks the failure as handled, so Glide leaves the target
                        // as set above.
                        return true;
                    }

                })
                .transform(new CircleCrop())
                .into(avatarImage);
        emailText.setText(UserManager.getInstance().getUserInfo().getSafeDisplayNickName());

        qrcodeImage = findViewById(R.id.web3_share_qrcode_iv);
        refCodeText = findViewById(R.id.refCodeTv);

        // The QR encodes the registration link with the current referral code. Its size is 60 dp
        // converted to pixels.
        Bitmap bitmap = QrCodeUtils.createQRCodeBitmap(ReferralLinks.getRegistrationLink(),
                DensityUtils.dp2Px(60f));
        qrcodeImage.setImageBitmap(bitmap);

        // The localized label and the code are joined by a space. With no main user, only the
        // label shows.
        refCodeText.setText(StringUtil.format("%s %s",
                StringUtil.getString(R.string.tasksReferralCode),
                ReferralLinks.getReferralCode()));

        bindClickListeners();

        TextView dallaRixIdText = findViewById(R.id.dallaRixIdTv);
        // The id falls back to 0 when the intent carries no such extra.
        int dallaRixId = getIntent().getIntExtra("dallaRixId", 0);
        dallaRixIdText.setText("Acme Soul Pass ID: " + dallaRixId);

        ImageView shareImg = findViewById(R.id.shareIv);
        // Only the top two corners are rounded, by 12 dp; the bottom corners stay square.
        float radius = DensityUtils.dp2Px(12f);
        // CenterCrop runs first, so the rounded corners are cut from the already cropped image.
        Glide.with(this)
                .load(R.drawable.web3_share_img)
                .centerCrop()
                .transform(new CenterCrop(), new GranularRoundedCorners(radius, radius, 0.f, 0.f))
                .into(shareImg);

        mintFreeText.setText(StringUtil.getString(R.string.web3_mint_for_free_share));
    }
}
