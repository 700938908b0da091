/*
 * Shows an arbitrary view as a floating window by reaching into a Toast through reflection.
 * setView puts the view on the toast, then hookToastWindow fetches the toast's internal mTN
 * object, its show and hide methods and its window LayoutParams, and rewrites flags, size and
 * animation. init and dismiss then call those methods directly instead of Toast.show. Because the
 * params are written during setView, setSize must come first to take effect, and init or dismiss
 * work only after setView; before that, the failure is caught and printed.
 */
package com.selnenor.ui.widget.floatwindow;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ToastFloatWindow extends FloatWindow {

    public Toast toast;
    /**
     * Filled by hookToastWindow; they stay null until setView succeeds.
     */
    public Method showMethod,hideMethod;
    public Object toastTn;
    public int width;
    public int height;

    public ToastFloatWindow(Context context) {
        toast = new Toast(context);
    }

    @Override
    public void init() {
        try {
            showMethod.invoke(toastTn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try{
            hideMethod.invoke(toastTn);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setView(View view) {
        toast.setView(view);
        // The view is set first because the hook copies toast.getView() into mNextView.
        hookToastWindow();
    }

    @Override
    public void setSize(int width, int height) {
        // Only stored here; the size reaches the window when hookToastWindow copies it into the
        // params during setView.
        this.width = width;
        this.height = height;
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public final void hookToastWindow() {
        try {
            // get the mTN field
            Field tnField = toast.getClass().getDeclaredField("mTN");
            tnField.setAccessible(true);
            toastTn = tnField.get(toast);
            // get the mTN.show() and hide()
            showMethod = toastTn.getClass().getMethod("show");
            hideMethod = toastTn.getClass().getMethod("hide");
            // get the mTN.mParams field
            Field tnParamsField = toastTn.getClass().getDeclaredField("mParams");
            tnParamsField.setAccessible(true);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) tnParamsField.get(toastTn);
            // The window never takes focus, so keys stay with the app, and touches outside it pass
            // through to the windows behind.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.width = width;
            params.height = height;
            // Zero disables the window's enter and exit animations.
            params.windowAnimations = 0;
            // reset the mTN.mNextView field
            Field tnNextViewField = toastTn.getClass().getDeclaredField("mNextView");
            tnNextViewField.setAccessible(true);
            // Pointing mNextView at the toast's view makes the reflected show method display this
            // view.
            tnNextViewField.set(toastTn,toast.getView());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
