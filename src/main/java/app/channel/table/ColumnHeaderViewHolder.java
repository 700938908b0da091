/*
 * Holds a column header view and caches its tv_content text view at construction. Callers set the
 * header text directly through the public field.
 */
package app.channel.table;

import android.view.View;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.selnenor.app.R;

/**
 * A column header: its title text.
 */
public class ColumnHeaderViewHolder extends AbstractViewHolder {
    public final TextView tvContent;

    public ColumnHeaderViewHolder(View itemView) {
        super(itemView);
        tvContent = itemView.findViewById(R.id.tv_content);
    }
}
