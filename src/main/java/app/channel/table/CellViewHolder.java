/*
 * Holds one table cell view and looks up its tv_content text view once in the constructor. setCell
 * can then rebind text on recycling without another findViewById.
 */
package app.channel.table;

import android.view.View;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.selnenor.app.R;

/**
 * A table cell: one line of text.
 */
public class CellViewHolder extends AbstractViewHolder {
    public final TextView tvContent;

    public CellViewHolder(View itemView) {
        super(itemView);
        tvContent = itemView.findViewById(R.id.tv_content);
    }

    public void setCell(String text) {
        tvContent.setText(text);
    }
}
