/*
 * Sizes and fills a MsgView badge whose layout params must be RelativeLayout params; both methods
 * do nothing for a null view.
 */
package app.ui.tab;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selnenor.android.view.flycotablayout.widget.MsgView;

public class MsgViewUtils {

    /**
     * size is in pixels and is applied to both width and height.
     */
    public static void setSize(MsgView mv, int size) {
        if (mv == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mv.getLayoutParams();
        params.width = size;
        params.height = size;
        mv.setLayoutParams(params);
    }

    public static void show(MsgView mv, int num) {
        if (mv == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mv.getLayoutParams();
        DisplayMetrics dm = mv.getResources().getDisplayMetrics();
        mv.setVisibility(View.VISIBLE);
        // A count of zero or less shows a plain 5dp dot with no stroke and no text.
        if (num <= 0) {
            mv.setStrokeWidth(0);
            mv.setText("");
            params.width = (int) (5 * dm.density);
            params.height = (int) (5 * dm.density);
            mv.setLayoutParams(params);
        } else {
            // Positive counts get an 18dp-tall badge: one digit is an 18dp square, for example 36
            // by 36 px at density 2.0; two digits wrap their content with 6dp side padding; 100
            // and up show 99+.
            params.height = (int) (18 * dm.density);
            if (num < 10) {
                params.width = (int) (18 * dm.density);
                mv.setText(num + "");
            } else if (num < 100) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mv.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                mv.setText(num + "");
            } else {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mv.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                mv.setText("99+");
            }
            mv.setLayoutParams(params);
        }
    }
}
