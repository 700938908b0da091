/*
 * Derives View visibility values: a group is shown only while at least one child is VISIBLE, and a
 * Kotlin predicate maps to VISIBLE or GONE.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

public class ViewVisibilityUtils {
    public static void changeVisibleOnChild(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }

        // INVISIBLE children count as hidden, and a group with no children becomes GONE.
        int visibility = View.GONE;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (viewGroup.getChildAt(i).getVisibility() == View.VISIBLE) {
                visibility = View.VISIBLE;
                break;
            }
        }
        viewGroup.setVisibility(visibility);
    }

    public static int getVisibility(Function0<Boolean> predicate) {
        // The Boolean result is unboxed, so a predicate that returns null throws.
        boolean invoke = predicate.invoke();
        if (invoke) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }
}
