/*
 * Base fragment that builds its content view once, keeps it in mRootView and reports changes in
 * whether the user can see it. onCreateView builds the view through buildContentView, which
 * prefers the ViewBinding from onCreateViewBinding over the layout id from getLayoutResId, then
 * calls the onCreateView(View) hook; onDestroyView drops the cached view. onStart and onStop
 * toggle mIsForeground, and they, onResume, onPause and onHiddenChanged all call
 * updateUserVisible, which calls onUserVisibleChanged only when isUserVisible's answer differs
 * from the last one. Several lifecycle methods are also bracketed by NBSFragmentSession begin and
 * end calls or followed by FragmentTrackHelper calls.
 */
package com.selnenor.android.runtime.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.context.AppGlobals;

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;

@NBSInstrumented
public abstract class BaseFragment extends Fragment {
    /**
     * When true, lifecycle and visibility steps write debug lines through log(); each call site
     * checks this flag first.
     */
    protected boolean DEBUG = false;

    public View mRootView;

    protected String baseTag = getClass().getSimpleName();

    /**
     * Stays true through the first onResume, including any onUserVisibleChanged call it triggers,
     * and is cleared only after that.
     */
    protected boolean isFirstResume = true;

    /**
     * True between onStart and onStop; it is one of the three conditions in isUserVisible.
     */
    public boolean mIsForeground;

    /**
     * Null until the first updateUserVisible, so that first call always notifies; afterwards it
     * holds the last value reported.
     */
    public Boolean lastUserVisible;

    /**
     * @param rootView 有可能为null
     */
    public void onCreateView(View rootView) {
    }

    /**
     * Returns the binding root when onCreateViewBinding gives one, else inflates getLayoutResId
     * unless it is the -1 default, else null, which then reaches onCreateView(View). Inflating
     * with attach false leaves adding the view to container to the fragment manager.
     */
    public View buildContentView(LayoutInflater inflater, ViewGroup container) {
        ViewBinding viewBinding = onCreateViewBinding(inflater, container);
        if (viewBinding != null) return viewBinding.getRoot();
        if (getLayoutResId() != -1) {
            return inflater.inflate(getLayoutResId(), container, false);
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        if (DEBUG) log().d("onCreateView, mRootView=%s", mRootView);
        // A view still held in mRootView is reused, and it must leave its old parent first, since
        // adding a view that already has a parent throws IllegalStateException.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        } else {
            mRootView = buildContentView(inflater, container);
            onCreateView(mRootView);
        }
        View view = mRootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (DEBUG) log().d("onHiddenChanged: %s", hidden);
        updateUserVisible();
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @NBSInstrumented
    @androidx.annotation.CallSuper
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view,  savedInstanceState);
    }

    @Override
    @NBSInstrumented
    @androidx.annotation.CallSuper
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        if (DEBUG) log().d("onResume");
        updateUserVisible();
        // Cleared after updateUserVisible so an onUserVisibleChanged call made during the first
        // resume still sees true.
        isFirstResume = false;
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    public Context getResourceContext() {
        if (getActivity() != null)  return getActivity();
        return AppGlobals.getActivityContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cache makes the next onCreateView build a fresh view; getContentView
        // returns null until then.
        mRootView = null;
        if (DEBUG) log().d("onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (DEBUG) log().d("onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (DEBUG) log().d("onPause");
        updateUserVisible();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DEBUG)  log().d("onCreate");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        if (DEBUG) log().d("onStart");
        // Set before updateUserVisible so the check sees the new state; onStop does the same with
        // false.
        mIsForeground = true;
        updateUserVisible();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (DEBUG) log().d("onStop");
        mIsForeground = false;
        updateUserVisible();
    }

    public final void updateUserVisible() {
        boolean userVisible = isUserVisible();
        if (DEBUG) log().d("updateUserVisible: %s", userVisible);
        // Example: onStart computes true and reports it; onResume computes true again and returns
        // here; onHiddenChanged after hiding computes false and reports false.
        if (lastUserVisible != null && lastUserVisible == userVisible) return;
        lastUserVisible = userVisible;
        onUserVisibleChanged(userVisible);
    }

    /**
     * @return 是否可见
     */
    public boolean isUserVisible() {
        if (DEBUG) log().d("isAdd=%s, isHidden=%s, mIsForeground=%s", isAdded(), isHidden(), mIsForeground);
        // All three must hold, so a started fragment that is hidden reports false.
        return isAdded() && !isHidden() && mIsForeground;
    }

    public void onUserVisibleChanged(boolean visible) {
        if (DEBUG) log().d("onUserVisibleChanged: %s", visible);
    }

    public View getContentView() {
        return mRootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(@IdRes int id) {
        // Throws NullPointerException when no view is cached, that is before onCreateView or after
        // onDestroyView.
        return mRootView.findViewById(id);
    }

    @NonNull
    public Logger2 log() {
        // The tag is the runtime subclass's simple name, and a logger is requested on every call.
        return SelnenorLog.forTag(getClass().getSimpleName());
    }

    @LayoutRes
    public int getLayoutResId() {
        // -1 means no layout; subclasses override this or onCreateViewBinding, and the binding
        // wins when both are given.
        return -1;
    }

    public ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
