/*
 * Base class for pager pages. It builds its content view once and reuses it, and it tracks whether
 * the page is both marked user-visible and has a view. On the first call, onPageCreate builds the
 * view through the subclass's onCreateView. On later calls it detaches the cached view from its
 * old parent. Either way it then re-runs the visibility check. updatePageUserVisible stores the
 * flag and calls onPageUserVisibleChange only when the combined result flips, so subclasses see
 * changes rather than every call.
 */
package com.selnenor.android.runtime.widget.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import app.context.StringIds;

import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;

public abstract class AbstractPage implements Page {
    protected static boolean DEBUG = false;
    protected Context mContext;
    protected View mContentView;
    /**
     * Raw flag set by callers; isPageUserVisible combines it with whether a content view exists.
     */
    public boolean userVisible;
    /**
     * Last combined result reported, used to suppress repeat callbacks; it starts false, so the
     * first time the page becomes visible with a view, one change fires.
     */
    public boolean lastUserVisible;

    public AbstractPage(Context context) {
        mContext = context;
    }

    /**
     * Finds the main scroll view of the page by its tag.
     */
    public View getMainScrollView() {
        final View view = getView();
        return view == null ? null :
                view.findViewWithTag(mContext.getString(StringIds.user_journey_scrollable_view_tag));
    }

    public abstract View onCreateView(ViewGroup parent);

    @Override
    public View getView() {
        return mContentView;
    }

    @Override
    public abstract CharSequence getTitle();

    @CallSuper
    @Override
    public View onPageCreate(ViewGroup parent) {
        if (DEBUG) {
            log().d("onPageCreate");
        }

        // A reused view may still be attached from an earlier creation; detaching it lets the
        // adapter add it again, since addView rejects a child that already has a parent.
        if (mContentView != null) {
            ViewGroup contentParent = (ViewGroup) mContentView.getParent();
            if (contentParent != null) {
                contentParent.removeView(mContentView);
            }
        } else {
            mContentView = onCreateView(parent);
        }

        // 设置页面userVisible（调用子类回调）
        updatePageUserVisible(userVisible);

        return mContentView;
    }

    /**
     * Update page user visible.
     *
     * @param userVisible true if user visible; false otherwise.
     */
    public final void updatePageUserVisible(boolean userVisible) {
        this.userVisible = userVisible;

        // Example: userVisible true with no view yet gives false, so no callback fires until
        // onPageCreate sets mContentView and re-runs this check. The callback receives the raw
        // flag, not the combined value.
        boolean newUserVisible = isPageUserVisible();
        if (lastUserVisible != newUserVisible) {
            lastUserVisible = newUserVisible;
            onPageUserVisibleChange(userVisible);
        }
    }

    /**
     * Get if page is user visible.
     *
     * @return true if user visible; false otherwise.
     */
    public final boolean isPageUserVisible() {
        // FIXME mContentView和userVisible由onPageCreate和updatePageUserVisible保证同步
        return userVisible && mContentView != null;
    }

    public void onPageUserVisibleChange(boolean userVisible) {

    }

    @CallSuper
    @Override
    public void onPageDestroy() {
        if (DEBUG) {
            log().d("onPageDestroy");
        }
    }

    /**
     * Logger tagged with the runtime subclass's simple name, fetched on each call.
     */
    public final Logger2 log() {
        return SelnenorLog.t(getClass().getSimpleName());
    }
}
