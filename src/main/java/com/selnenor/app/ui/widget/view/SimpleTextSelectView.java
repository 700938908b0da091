/*
 * A clickable field that shows the text of one chosen entry from a list of typed items and, when
 * there is more than one entry, opens a selection dialog on tap. updateData installs the list and
 * a valid position, then refreshes the label and the arrow. A dialog pick goes through
 * onDialogItemSelected, which reuses updateData, notifies the listener and closes the dialog.
 * updateData must run before a click or getCurrentItem, because both read the list.
 */
package com.selnenor.app.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.widget.TextSelectDialog;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SimpleTextSelectView extends FrameLayout {
    /**
     * One entry: the text shown in the field and in the dialog, plus an integer type that
     * setSelectType uses to find it.
     */
    public static class SelectItem {
        public final String text;
        public final int type;

        public SelectItem(int type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    public ImageView arrowView;
    public TextView textView;
    public List<SelectItem> items;
    public int selectedPos;
    public OnItemSelectedListener selectedCallback;

    public interface OnItemSelectedListener {
        void onSelected(int position, SelectItem item);
    }

    public SimpleTextSelectView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SimpleTextSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SimpleTextSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_simple_text_select_view, this, true);
        arrowView = findViewById(R.id.iv_arrow);
        textView = findViewById(R.id.tv_text);
        // The click handler is set once here, so every tap goes to onSelectClick with the
        // constructor's context.
        setOnClickListener(v -> onSelectClick(context, v));
    }

    public final void onDialogItemSelected(TextSelectDialog dialog, String text, int pos) {
        // Reapplies the current list with the chosen index, so the label is updated before the
        // listener sees the new position.
        setSelectPos(pos);
        if (selectedCallback != null) {
            selectedCallback.onSelected(pos, items.get(pos));
        }
        dialog.dismiss();
    }

    public final void onSelectClick(Context context, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // With zero or one entry there is nothing to choose, so no dialog opens; updateData hides
        // the arrow in the same case.
        if (items.size() <= 1) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Dialog rows come from getDialogData in list order, so a row index equals the index into
        // items.
        new TextSelectDialog(context, getDialogData(), selectedPos, this::onDialogItemSelected).show();
        NBSActionInstrumentation.onClickEventExit();
    }

    public SelectItem getCurrentItem() {
        return items.get(getPosition());
    }

    public int getPosition() {
        return selectedPos;
    }

    public void setDisableMode() {
        setEnabled(false);
        setBackgroundResource(R.drawable.edt_bg_disable_corner_8dp);
        arrowView.setVisibility(GONE);
    }

    public void setOnSelectedCallback(OnItemSelectedListener onSelectedCallback) {
        this.selectedCallback = onSelectedCallback;
    }

    private void setSelectPos(int pos) {
        updateData(this.items, pos);
    }

    /**
     * Picks the first item whose type matches; if none matches, the selection stays as it was.
     */
    public void setSelectType(int type) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).type == type) {
                    setSelectPos(i);
                    break;
                }
            }
        }
    }

    public void updateData(List<SelectItem> items) {
        updateData(items, 0);
    }

    public void updateData(List<SelectItem> items, int defSelectIndex) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // An index outside the list falls back to 0; with three items, both 5 and -1 select the
        // first.
        if (items.size() <= defSelectIndex || defSelectIndex < 0) {
            defSelectIndex = 0;
        }
        this.items = items;
        this.selectedPos = defSelectIndex;
        if (items.isEmpty()) {
            textView.setText("");
        } else {
            textView.setText(items.get(defSelectIndex).text);
        }
        arrowView.setVisibility(items.size() <= 1 ? GONE : VISIBLE);
    }

    private List<String> getDialogData() {
        List<String> strings = new ArrayList<>();
        for (SelectItem item : items) {
            strings.add(item.text);
        }
        return strings;
    }
}
