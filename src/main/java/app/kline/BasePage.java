/*
 * Base for controllers that wrap an existing view inside an activity. Both constructors store the
 * activity and view, then call initView, setListener and initData in that order, so subclasses
 * bind views, attach listeners and load data in fixed steps.
 */
package app.kline;

import android.app.Activity;
import android.view.View;

public abstract class BasePage {
    public Activity mActivity;
    public View mView;
    public boolean mIsSpotPage;

    /**
     * The hooks run inside this constructor, before the subclass constructor body and field
     * initializers, so subclass fields are not yet assigned while the hooks run.
     */
    public BasePage(Activity activity, View view) {
        mActivity = activity;
        mView = view;
        initView();
        setListener();
        initData();
    }

    public BasePage(Activity activity, View view, boolean isSpotPage) {
        mActivity = activity;
        mView = view;
        mIsSpotPage = isSpotPage;
        initView();
        setListener();
        initData();
    }

    public abstract void initView();

    public abstract void setListener();

    public abstract void initData();

    /**
     * The cast is unchecked; asking for the wrong view type fails with ClassCastException where
     * the result is used.
     */
    public <T extends View> T findViewById(int id) {
        return (T) mView.findViewById(id);
    }

    public String getString(int strId) {
        return mActivity.getResources().getString(strId);
    }

    /**
     * Empty by default; subclasses may override it to release resources.
     */
    public void onDestroyView() {

    }
}
