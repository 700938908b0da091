// Stand-in for the TableView library (com.evrencoskun.tableview, not served by any registry): only the members this app calls.
package com.evrencoskun.tableview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.List;

/**
 * A table of a corner view, a row of column headers, and one row per row header with its cells,
 * scrolling sideways when wider than the view. Rows are separated by lines of the separator colour.
 * Every view is created once per setAllItems, so it suits small tables.
 */
public class TableView extends FrameLayout {
    private final LinearLayout table;
    private AbstractTableAdapter adapter;
    private int separatorColor = Color.LTGRAY;
    private boolean ignoreSelectionColors;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        // Only sideways scrolling is set up, and the whole table moves as one, corner and row
        // headers included, so rows past the view's height cannot be reached. The library instead
        // scrolls its cells both ways and keeps the column headers along the top and the row
        // headers along the side.
        scroll.addView(table, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applySeparator();
    }

    public AbstractTableAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(AbstractTableAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setTableView(this);
        }
        rebuild();
    }

    public void setSeparatorColor(int color) {
        separatorColor = color;
        applySeparator();
    }

    /** The stand-in draws no selection colours, so this is only remembered. */
    public void setIgnoreSelectionColors(boolean ignore) {
        ignoreSelectionColors = ignore;
    }

    public boolean isIgnoreSelectionColors() {
        return ignoreSelectionColors;
    }

    private void applySeparator() {
        GradientDrawable line = new GradientDrawable();
        line.setColor(separatorColor);
        line.setSize(1, 1);
        table.setDividerDrawable(line);
        table.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    /** Recreates every row from the adapter's items. */
    @SuppressWarnings("unchecked")
    public void rebuild() {
        table.removeAllViews();
        if (adapter == null) {
            return;
        }
        List<Object> columns = adapter.getColumnHeaderItems();
        List<Object> rowHeaders = adapter.getRowHeaderItems();
        List<List<Object>> cells = adapter.getCellItems();

        LinearLayout header = newRow();
        header.addView(adapter.onCreateCornerView(header));
        for (int c = 0; c < columns.size(); c++) {
            AbstractViewHolder holder = adapter.onCreateColumnHeaderViewHolder(header, adapter.getColumnHeaderItemViewType(c));
            adapter.onBindColumnHeaderViewHolder(holder, columns.get(c), c);
            header.addView(holder.itemView);
        }
        table.addView(header);

        for (int r = 0; r < rowHeaders.size(); r++) {
            LinearLayout row = newRow();
            AbstractViewHolder rowHolder = adapter.onCreateRowHeaderViewHolder(row, adapter.getRowHeaderItemViewType(r));
            adapter.onBindRowHeaderViewHolder(rowHolder, rowHeaders.get(r), r);
            row.addView(rowHolder.itemView);
            List<Object> rowCells = r < cells.size() ? cells.get(r) : null;
            if (rowCells != null) {
                for (int c = 0; c < rowCells.size(); c++) {
                    AbstractViewHolder cellHolder = adapter.onCreateCellViewHolder(row, adapter.getCellItemViewType(c));
                    adapter.onBindCellViewHolder(cellHolder, rowCells.get(c), c, r);
                    row.addView(cellHolder.itemView);
                }
            }
            table.addView(row);
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable line = new GradientDrawable();
        line.setColor(separatorColor);
        line.setSize(1, 1);
        row.setDividerDrawable(line);
        row.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }
}
