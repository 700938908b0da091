/*
 * Bottom sheet that shows the menu adapter in a four-column grid and connects its edit button and
 * item taps to overridable hooks. Data arrives through updateData, and per-entry badge changes
 * through updateItem. Subclasses override onMenuItemClick and onConfirmClick to react, and
 * isEditModeEnable to turn editing off.
 */
package app.bottommenu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;

public class BottomMenuDialog extends BaseBottomSheetDialog {

    private final BottomMenuAdapter menuAdapter = new BottomMenuAdapter();

    public BottomMenuDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_bottom_menu;
    }

    /**
     * When overridden to return false, the edit button is hidden and the features title gets a
     * 16dp bottom margin instead.
     */
    protected boolean isEditModeEnable() {
        return true;
    }

    @Override
    public void onCreateView(View rootView) {
        TextView featuresTitle = rootView.findViewById(R.id.featuresTitle);
        if (!isEditModeEnable()){
            // The cast requires the title's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) featuresTitle.getLayoutParams();
            layoutParams.bottomMargin = DensityUtils.dp2Px(16.0F);
            featuresTitle.setLayoutParams(layoutParams);
        }
        RecyclerView rvBottomSheet = rootView.findViewById(R.id.rv_bottom_sheet);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Section titles take all four spans, so each starts its own row; every other row
                // takes one column.
                return menuAdapter.isSectionTitle(position) ? 4 : 1;
            }
        });
        rvBottomSheet.setLayoutManager(gridLayoutManager);
        rvBottomSheet.setAdapter(menuAdapter);
        TextView editTextView = rootView.findViewById(R.id.tv_edit);
        if (isEditModeEnable()){
            editTextView.setVisibility(View.VISIBLE);
            editTextView.setOnClickListener(v->onEditClick(editTextView, v));
        }else {
            editTextView.setVisibility(View.GONE);
        }
        menuAdapter.setOnItemClickListener(this::onMenuItemClick);
    }

    /**
     * Menu Item点击回调
     */
    protected void onMenuItemClick(MenuData.MenuEntry item) {

    }

    public void updateData(MenuData data) {
        menuAdapter.updateData(data);
    }

    /**
     * Runs both when entering and when leaving edit mode. The label reads confirm while editing.
     * onConfirmClick gets the top item after changeEditMode, so on leaving, an invalid removal has
     * already been reverted.
     */
    private void onEditClick(TextView editTextView,View v) {
        menuAdapter.changeEditMode();
        editTextView.setText(menuAdapter.isInEditMode() ? R.string.btn_confirm : R.string.sb_text_button_edit);
        onConfirmClick(menuAdapter.getTopMenuItem());
    }

    protected void onConfirmClick( @Nullable MenuData.TopItem topItem) {
    }

    /**
     * 单个条目更新数据
     */
    public void updateItem(final String dataType,final Object data) {
        // Badge updates that arrive while the dialog is hidden are dropped, not queued.
        if (isShowing()) {
            menuAdapter.updateDataByDataType(dataType, data);
        }
    }
}
