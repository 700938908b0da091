package com.selnenor.ui.widget.floatwindow;

/**
 * What happens to a FloatWindow2 window: shown, hidden, removed, and each new position while it is
 * dragged or docked.
 */
public interface FloatViewStateListener {
    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    void onBackToDesktop();
}
