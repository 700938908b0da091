/*
 * Full-screen viewer that pages through image addresses passed in the launching Intent, starting
 * at a given index. onCreate reads the "images" array and the "index" extra before initView, which
 * depends on both. Each ViewPager page is a zoomable PhotoView filled by Glide, and a counter
 * shows the current position out of the total. The upload button asks for storage permission
 * through StoragePermissionCallback, which reads pager and images to save the visible image. The
 * remaining lifecycle and input overrides pass through to NBS instrumentation hooks around the
 * normal calls.
 */
package com.selnenor.app.ui.leaderboard;

import app.file.PermissionRequest;
import app.file.StoragePermissions;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.app.R;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.leaderboard.photoview.PhotoView;

@NBSInstrumented
public class ShowPhotoActivity extends BaseActivity {


    public ViewPager pager;

    /**
     * Image sources for Glide, one per page. Set from the "images" extra and read by the adapter,
     * the counter and StoragePermissionCallback.
     */
    public String[] images;
    public TextView indexView;

    /**
     * Zero-based page shown first. The counter shows it one-based, so 0 with four images reads
     * "1/4".
     */
    public int startIndex = 0;

    private void onBackClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }


    private void onUploadClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        PermissionRequest.with(this).permission(StoragePermissions.STORAGE).request(new StoragePermissionCallback(this));
        NBSActionInstrumentation.onClickEventExit();
    }

    private void initView() {

        // setSystemUiVisibility replaces the whole flag set, so only the light-status-bar flag
        // remains on the decor view.
        int visibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(visibility);

        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);

        pager = findViewById(R.id.photo_pager);

        // Converts 15 dp into pixels for the gap between pages; at density 3.0 this gives 45 px.
        int pixelX = (int) (getResources().getDisplayMetrics().density * 15);
        pager.setPageMargin(pixelX);

        indexView = findViewById(R.id.tv_index);
        // Set here because the page listener is added after setCurrentItem and does not report the
        // starting page.
        indexView.setText((startIndex + 1) + "/" + images.length);

        // Pages are built on demand and removed when the ViewPager discards them. The returned key
        // is the PhotoView itself, which is why isViewFromObject compares by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new PhotoView is created for each instantiated page, and Glide loads
                // images[position] into it asynchronously.
                PhotoView photoView = new PhotoView(ShowPhotoActivity.this);
                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(ShowPhotoActivity.this).load(images[position]).into(photoView);
                container.addView(photoView);
                return photoView;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        // Called after setAdapter because the ViewPager needs its adapter to know how many pages
        // exist before it can jump to one.
        pager.setCurrentItem(startIndex);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexView.setText((position + 1) + "/" + images.length);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The save flow starts only from this button, and only after the permission result reaches
        // StoragePermissionCallback.
        findViewById(R.id.iv_upload).setOnClickListener(this::onUploadClick);

    }


    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to have an effect. Any
     * exception is printed and otherwise ignored, so window setup cannot stop onCreate.
     */
    public final void setupStatusBar() {
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        // Runs before setContentView and before the extras are read, so the window colour is set
        // first.
        setupStatusBar();
        setContentView(R.layout.activity_photo_show);

        Intent intent = getIntent();
        if (intent != null) {
            // Both extras keep their previous values when there is no Intent. The index falls back
            // to 0 when the extra is absent.
            images = intent.getStringArrayExtra("images");
            startIndex = intent.getIntExtra("index", 0);
        }

        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSetting) {
        super.onWindowSettingsCreate(windowSetting);
        windowSetting.setLayoutStatusBar().setStatusBarLight(false);
    }
    /**
     * The gesture hook sees each touch event before normal dispatch, and the result of super is
     * returned unchanged.
     */
    public boolean dispatchTouchEvent(MotionEvent motionevent) {
        NBSGestureInstrument.dispatchTouchEvent(motionevent);

        return super.dispatchTouchEvent(motionevent);
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    public void onStop() {
        // Unlike the other lifecycle hooks, this one makes a single instrumentation call before
        // super, with no matching end call.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
