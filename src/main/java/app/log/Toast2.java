/*
 * Shows short typed notices (success, error, warn, info) through ToastUtil from any thread. The
 * static shortcuts and the with overloads create a ToastBuilder. Its type methods set type and
 * message, then showAsync runs showToast on the main thread, either directly or by posting to the
 * shared main-thread Handler. A builder made without an argument binds to the foreground activity
 * from AppState, and it keeps a context only if that activity is a SelnenorActivity that is
 * neither finishing nor destroyed. cancel dismisses the Snackbar weakly held in pendingDialog, if
 * it is still reachable, and clears the reference.
 */
package app.log;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;

import app.snackbar.Snackbar;

import com.selnenor.android.runtime.app.AppState;
import com.selnenor.android.runtime.app.SelnenorActivity;

import java.lang.ref.WeakReference;

/**
 * Toast 提示工具类
 * <p>
 * 使用方法：
 * <pre>
 *     // 在 Activity 中使用
 *     Toast2.with(this).success("操作成功");
 *
 *     // 或者直接使用静态方法
 *     Toast2.success("成功");
 *     Toast2.error("错误");
 *     Toast2.info("信息");
 *     Toast2.warn("警告");
 * </pre>
 */
public class Toast2 {

    /**
     * Created at class load on the main Looper, so work posted from background threads runs on the
     * UI thread.
     */
    public static final Handler mainHandler = new Handler(android.os.Looper.getMainLooper());
    /**
     * Raw WeakReference; cancel casts its target to Snackbar, so anything stored here must be a
     * Snackbar or cancel throws ClassCastException.
     */
    public static WeakReference pendingDialog;

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * 获取 ToastBuilder 构建器（用于链式调用）
     */
    public static ToastBuilder with(Context context) {
        // An Activity goes through the checking activity constructor. Any other context yields a
        // builder bound to the foreground activity, not to the context passed in.
        if (context instanceof Activity) {
            return with(((Activity) context));
        }
        return new ToastBuilder();
    }
    public static ToastBuilder with(Activity context) {
        return new ToastBuilder(context);
    }


    public static ToastBuilder with(FrameLayout rootLayout) {
        return new ToastBuilder(rootLayout);
    }

    public static ToastBuilder with(Dialog dialog) {
        return new ToastBuilder(dialog);
    }

    /**
     * 取消当前显示的 Toast
     */
    public static void cancel() {
        // get() is called again because the referent can be cleared between calls; the reference
        // is reset only when the first get() found a live object.
        if (pendingDialog != null && pendingDialog.get() != null) {
            Snackbar snackbar = ((Snackbar) pendingDialog.get());
            if (snackbar != null) {
                snackbar.dismiss(false);
            }
            pendingDialog = null;
        }
    }

    /**
     * 显示成功提示 Toast
     */
    public static void success(String msg) {
        new ToastBuilder().success(msg);
    }

    /**
     * 显示成功提示 Toast
     */
    public static void success(@StringRes int resId) {
        new ToastBuilder().success(resId);
    }

    /**
     * 显示错误提示 Toast
     */
    public static void error(String msg) {
        new ToastBuilder().error(msg);
    }

    /**
     * 显示错误提示 Toast
     */
    public static void error(@StringRes int resId) {
        new ToastBuilder().error(resId);
    }

    /**
     * 显示信息提示 Toast
     */
    public static void info(String msg) {
        new ToastBuilder().info(msg);
    }

    /**
     * 显示信息提示 Toast
     */
    public static void info(@StringRes int resId) {
        new ToastBuilder().info(resId);
    }

    /**
     * 显示警告提示 Toast
     */
    public static void warn(String msg) {
        new ToastBuilder().warn(msg);
    }

    /**
     * 显示警告提示 Toast
     */
    public static void warn(@StringRes int resId) {
        new ToastBuilder().warn(resId);
    }

    /**
     * 显示长时长的成功提示
     */
    public static void longSuccess(String msg) {
        // duration 1 selects the long display. Any other value, including the default 0, gives the
        // short one, because showToast tests duration == 1.
        new ToastBuilder().duration(1).success(msg);
    }

    /**
     * 显示长时长的错误提示
     */
    public static void longError(String msg) {
        new ToastBuilder().duration(1).error(msg);
    }

    public static void longInfo(String msg) {
        new ToastBuilder().duration(1).info(msg);
    }

    public static void longWarn(String msg) {
        new ToastBuilder().duration(1).warn(msg);
    }

    /**
     * Toast 构建器类，支持链式调用
     */
    public static class ToastBuilder {
        public String message;
        public int duration = 0;  // 0=短时长, 1=长时长
        /**
         * Set by the type method just before showing; showToast maps every value other than 1 and
         * 2 to the normal style.
         */
        public int type;  // 1=success, 2=error, 3=warn, 4=info
        /**
         * Stays null when the activity check fails. String messages still show, since showToast
         * ignores context, but resource-id messages are dropped.
         */
        public Context context;
        public FrameLayout rootLayout;

        public ToastBuilder(Activity activity) {
            // A non-Selnenor, finishing or destroyed activity leaves both context and rootLayout
            // null rather than throwing.
            if (activity != null &&
                    activity instanceof SelnenorActivity &&
                    !activity.isFinishing() &&
                    !activity.isDestroyed()) {
                this.context = activity;
                this.rootLayout = ((SelnenorActivity) activity).getRootView();
            }
        }
        public ToastBuilder(FrameLayout rootLayout) {
            // Precondition: rootLayout must not be null, since getContext is called on it
            // directly.
            this.context = rootLayout.getContext();
            this.rootLayout = rootLayout;
        }
        public ToastBuilder(Dialog dialog) {
            this.context = dialog.getContext();
            // Precondition: the dialog must have a window. The search starts from its decor view
            // and walks upward.
            this.rootLayout = findContentLayout(dialog.getWindow().getDecorView());
        }

        /**
         * Climbs the parent chain from view. It returns the first FrameLayout whose id is
         * android.R.id.content, otherwise the last FrameLayout seen, or null when there is none or
         * view is null.
         */
        public final FrameLayout findContentLayout(View view) {
            FrameLayout contentLayout = null;
            while (true) {
                if (view instanceof FrameLayout){
                    if (view.getId() ==  android.R.id.content){
                        return (FrameLayout) view;
                    }else {
                        contentLayout = (FrameLayout) view;
                    }
                }
                if (view != null) {
                    ViewParent parent = view.getParent();
                    // A parent that is not a View, such as a window's view root, ends the walk;
                    // from a decor view only that view itself is examined.
                    if (parent instanceof View){
                        view = (View) parent;
                    }else {
                        view = null;
                    }
                }
                if (view == null){
                    break;
                }
            }
            return contentLayout;
        }

        public ToastBuilder() {
            // The foreground activity may be null or fail the checks; either case leaves context
            // and rootLayout null.
            this(AppState.getInstance().getForegroundActivity());
        }

        /**
         * 设置显示持续时间
         */
        public ToastBuilder duration(int duration) {
            this.duration = duration;
            return this;
        }

        /**
         * 显示成功提示
         */
        public void success(String msg) {
            type = 1;
            this.message = msg;
            showAsync();
        }

        /**
         * 显示错误提示
         */
        public void error(String msg) {
            type = 2;
            this.message = msg;
            showAsync();
        }

        /**
         * 显示信息提示
         */
        public void info(String msg) {
            type = 4;
            this.message = msg;
            showAsync();
        }

        /**
         * 显示警告提示
         */
        public void warn(String msg) {
            type = 3;
            this.message = msg;
            showAsync();
        }

        public void success(@StringRes int resId) {
            // Without a context the resource id cannot be resolved, so the call returns without
            // showing anything.
            if (context != null) {
                success(context.getString(resId));
            }
        }

        public void error(@StringRes int resId) {
            if (context != null) {
                error(context.getResources().getString(resId));
            }
        }

        public void info(@StringRes int resId) {
            if (context != null) {
                info(context.getResources().getString(resId));
            }
        }

        public void warn(@StringRes int resId) {
            if (context != null) {
                warn(context.getResources().getString(resId));
            }
        }
        public final void showAsync() {
            // On the main thread the toast shows synchronously. From other threads it is posted,
            // so the builder's fields are read when the post runs, not at call time.
            if (Toast2.isMainThread()) {
                Toast2.showBuilder(this);
            } else {
                getMainHandler().post(() -> showNow());
            }
        }

        public final void showNow() {
            Toast2.showBuilder(this);
        }
    }

    public static boolean isMainThread() {
        return isCurrentThreadMain();
    }

    public static boolean isCurrentThreadMain() {
        // Compares the main Looper's thread with the caller's thread by identity, so this is true
        // only on the UI thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void showBuilder(ToastBuilder builder) {
        Toast2.showToast(builder);
    }

    /**
     * 静态方法直接显示 Toast
     */
    public static void showToast(ToastBuilder builder) {
        // Type maps to UI style: 2 (error) gives STYLE_ERROR, 1 (success) gives STYLE_SUCCESS, and
        // warn or info give STYLE_NORMAL.
        // Only type, message and duration reach the display. Context and rootLayout matter only
        // for resource lookup.
        int uiStyle = builder.type == 2 ? ToastUtil.STYLE_ERROR
                : (builder.type == 1 ? ToastUtil.STYLE_SUCCESS : ToastUtil.STYLE_NORMAL);
        // Worked example: longWarn sets duration 1 and type 3, which gives STYLE_NORMAL with a
        // long duration.
        ToastUtil.INSTANCE.newBuilder()
                .setUIStyle(uiStyle)
                .setMessage(builder.message)
                .setLongDuration(builder.duration == 1)
                .show();
    }
}
