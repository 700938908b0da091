/*
 * Static lookups for the status bar height and for the top and bottom window insets around a view.
 * Inset lookups use the root view's inset rectangle when the view's context is a SelnenorActivity;
 * otherwise they climb the parent chain to the nearest WindowFitTarget, and return 0 for a null
 * view or when neither is found.
 */
package app.insets;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.fitwindow.WindowFitTarget;

public class InsetsUtils {
    public static int statusBarHeight = 0;

    /**
     * Only positive values are stored; 0 or a negative value keeps the previous height, which
     * starts at 0.
     */
    public static void setStatusBarHeight(int statusBarHeight2) {
        if (statusBarHeight2 > 0) {
            statusBarHeight = statusBarHeight2;
        }
    }

    public static int getStatusBarHeight() {
        return statusBarHeight;
    }

    public static int getWindowInsetBottom(View view) {
        if (view != null) {
            Context context = view.getContext();
            if (context instanceof SelnenorActivity) {
                return ((SelnenorActivity) context).getRootView().getWindowInsetRect().bottom;
            }
            // The walk stops at the first WindowFitTarget ancestor, so an inner target wins over
            // any outer ones.
            for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
                if (parent instanceof WindowFitTarget) {
                    return ((WindowFitTarget) parent).getWindowInsetRect().bottom;
                }
            }
        }
        return 0;
    }

    public static int getWindowInsetTop(View view) {
        if (view != null) {
            Context context = view.getContext();
            if (context instanceof SelnenorActivity) {
                return ((SelnenorActivity) context).getRootView().getWindowInsetRect().top;
            }
            // Same lookup order as getWindowInsetBottom, reading the top edge of the inset
            // rectangle instead.
            for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
                if (parent instanceof WindowFitTarget) {
                    return ((WindowFitTarget) parent).getWindowInsetRect().top;
                }
            }
        }
        return 0;
    }
}
