/*
 * An abstract floating-window contract: subclasses take a content view, size and gravity, then
 * show the window with init and remove it with dismiss. The position methods default to no-ops
 * that report 0, for windows that cannot move.
 */
package com.selnenor.ui.widget.floatwindow;

import android.view.View;

public abstract class FloatWindow {
    public abstract void init();
    public abstract void dismiss();
    public abstract void setSize(int width,int height);
    public abstract void setView(View view);
    public abstract void setGravity(int gravity,int offX,int offY);

    public void updateXY(int x, int y) {
    }

    public int getX() {
        return 0;
    }

    public int getY() {
        return 0;
    }

    public void setX(int x) {
    }

    public void setY(int y) {
    }
}
