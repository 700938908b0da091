/*
 * Callback receiving the x and y coordinates of a click on a floating window.
 */
package com.selnenor.ui.widget.floatwindow;

public interface FloatWindowClickListener {
    void onClick(float x,float y);
}
