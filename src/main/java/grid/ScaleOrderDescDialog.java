/*
 * Bottom sheet that shows the scale-order description layout. It inflates only the layout resource
 * returned by getLayoutResId and binds nothing in onCreateView.
 */
package grid;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;

public class ScaleOrderDescDialog extends BaseBottomSheetDialog {

    public ScaleOrderDescDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_scale_order_desc;
    }

    @Override
    public void onCreateView(View view) {

    }
}
