/*
 * Shows a bottom-sheet list of strings with one highlighted row and a cancel button. create sets
 * the starting selection and the listener, and onCreateView builds the RecyclerView, whose adapter
 * colours each row by comparing its position with selectedPosition. A tap on a different row goes
 * to onItemSelected, which moves the selection, rebinds the two affected rows and tells the
 * listener. The dialog stays open after a selection, but the listener receives it and can dismiss
 * it.
 */
package ui.select;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.app.R;
import app.context.LayoutIds;
import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;

import java.util.List;

public class SelectDialog extends BaseBottomSheetDialog {

    public final List items;
    public SelectListener listener;
    /**
     * Index of the row drawn in the highlight colour; the binder and onItemSelected both compare
     * it with the holder's layout position.
     */
    public int selectedPosition;

    public SelectDialog(Context context, List list) {
        super(context);
        this.items = list;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.dialog_simple_text_select;
    }

    public static SelectDialog create(Context context, List<String> list, int currentIndex, SelectListener listener) {
        SelectDialog dialog = new SelectDialog(context, list);
        dialog.selectedPosition = currentIndex;
        dialog.listener = listener;
        return dialog;
    }

    /**
     * Dismisses the dialog; the NBSActionInstrumentation enter and exit calls bracket the click
     * for that library's tracking.
     */
    private void onCancelClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreateView(View view) {
        view.findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClick);
        RecyclerView recyclerView = view.findViewById(R.id.rv_select_common);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        SelectAdapter adapter = new SelectAdapter(mContext, LayoutIds.item_simple_text_select, items);
        adapter.setOnItemClickListener((holder, data) -> onItemSelected(adapter, holder, data));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 1dp top gap to every row except the first, so spacing appears only
                // between rows.
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition != 0) {
                    outRect.top = DensityUtils.dp2Px(1.0F);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public final void onItemSelected(SelectAdapter adapter, BaseViewHolder2 holder, String text) {
        SelectDialog dialog = this;
        int index = selectedPosition;
        int position = holder.getLayoutPosition();
        // Tapping the row that is already selected does nothing and sends no callback. Example:
        // with row 2 selected, tapping row 5 stores 5, rebinds rows 2 and 5 so their colours swap,
        // then calls onSelected(dialog, 5, text).
        if (index != position) {
            dialog.selectedPosition = position;
            adapter.notifyItemChanged(index);
            adapter.notifyItemChanged(position);
            if (dialog.listener != null) {
                dialog.listener.onSelected(dialog, position, text);
            }
        }
    }

    public class SelectAdapter extends BaseRecyclerAdapter<String> {
        public SelectAdapter(Context context, int defLayoutId, List<String> list) {
            super(context, defLayoutId, list);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, String item) {
            SelectDialog dialog = SelectDialog.this;
            // Both rows passed to notifyItemChanged are rebound here, so the old row turns back to
            // text_h2 and the new one takes theme_main.
            boolean selected = holder.getLayoutPosition() == dialog.selectedPosition;
            TextView textView = holder.findViewById(R.id.tv_text);
            textView.setText(item);
            textView.setTextColor(mContext.getColor(selected ? R.color.theme_main : R.color.text_h2));
        }
    }
}
