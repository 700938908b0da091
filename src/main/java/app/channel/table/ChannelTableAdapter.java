/*
 * Adapter that feeds a TableView whose cells, column headers and row headers are all plain
 * strings. For each region the library first calls a create method, which inflates that region's
 * layout into a view holder, and then a bind method, which writes the string into that holder.
 * Every view-type method returns 0, so each region has a single holder class. Cell views and
 * row-header views are both forced to cellHeight, so each row header stays level with its row of
 * cells.
 */
package app.channel.table;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.selnenor.app.R;

import app.channel.table.CellViewHolder;
import app.channel.table.ColumnHeaderViewHolder;
import app.channel.table.RowHeaderViewHolder;

public class ChannelTableAdapter
        extends AbstractTableAdapter<String, String, String> {
    /**
     * Height in pixels written into the layout params of each cell and row-header view when its
     * holder is created; changing it later does not resize holders that already exist.
     */
    public int cellHeight;

    public ChannelTableAdapter(int cellHeight) {
        this.cellHeight = cellHeight;
    }

    /**
     * Creates the Cell ViewHolder. Cell rows take the configured cell height.
     *
     * @param viewType : This value comes from #getCellItemViewType method.
     * @see #getCellItemViewType(int);
     */
    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflating with the parent and attachToRoot false gives the view layout params from the
        // parent, so getLayoutParams() on the next line is not null.
        View layout = layoutInflater.inflate(R.layout.channel_comparision_table_cell_layout, parent, false);
        // Uses the same height as the row headers, so cell rows and header rows line up.
        layout.getLayoutParams().height = cellHeight;
        return new CellViewHolder(layout);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, String cellItemModel,
                                     int columnPosition, int rowPosition) {
        String pCell = cellItemModel;
        // The cast holds because onCreateCellViewHolder only ever returns a CellViewHolder.
        CellViewHolder viewHolder = (CellViewHolder) holder;
        viewHolder.setCell(pCell);
    }

    @Override
    public int getCellItemViewType(int columnPosition) {
        // Returning 0 for every column makes the library use one cell holder type throughout.
        return 0;
    }

    /**
     * Creates the Column Header ViewHolder.
     *
     * @param viewType : This value comes from #getColumnHeaderItemViewType method.
     * @see #getColumnHeaderItemViewType(int);
     */
    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Column headers keep the height set in their own layout; only cells and row headers are
        // resized.
        View layout = layoutInflater.inflate(R.layout.channel_comparision_table_column_header_layout, parent, false);
        return new ColumnHeaderViewHolder(layout);
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, String text, int position) {
        ColumnHeaderViewHolder viewHolder = (ColumnHeaderViewHolder) holder;
        viewHolder.tvContent.setText(text);
    }

    @Override
    public int getColumnHeaderItemViewType(int position) {
        return 0;
    }

    /**
     * Creates the Row Header ViewHolder. Row headers take the configured cell height.
     *
     * @param viewType : This value comes from #getRowHeaderItemViewType method.
     * @see #getRowHeaderItemViewType(int);
     */
    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.channel_comparision_table_row_header_layout, parent, false);
        // Must match the cell height, or the row headers drift out of line with the cells.
        layout.getLayoutParams().height = cellHeight;
        return new RowHeaderViewHolder(layout);
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, String rowHeaderItemModel, int position) {
        RowHeaderViewHolder rowHeaderViewHolder = (RowHeaderViewHolder) holder;
        rowHeaderViewHolder.tvContent.setText(rowHeaderItemModel);
    }

    @Override
    public int getRowHeaderItemViewType(int position) {
        return 0;
    }

    @Override
    public View onCreateCornerView(ViewGroup parent) {
        // The corner view fills the space where the column-header row meets the row-header column.
        return LayoutInflater.from(parent.getContext()).
                inflate(R.layout.channel_comparision_table_corner_layout, parent, false);
    }
}
