/*
 * Adapter for the left column of the two-column popup. It shows one row per SelectItem with its
 * titleStr, and tints the row whose title matches selectedTitle with the main color. The highlight
 * goes by title string, so rows sharing a title are highlighted together. setSelectTitle moves the
 * highlight and setData swaps the list, and both redraw all rows.
 */
package app.wallet.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;

import java.util.List;

public class LeftListAdapter extends BaseAdapter {
    public List<SelectItem> items;
    public Context context;
    public String selectedTitle;

    public LeftListAdapter(Context context, List<SelectItem> items, String selectedTitle) {
        this.context = context;
        this.items = items;
        this.selectedTitle = selectedTitle;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_history_list_pop_left, null);
            viewHolder = new ViewHolder();
            viewHolder.titleText = convertView.findViewById(R.id.tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SelectItem item = items.get(position);
        viewHolder.titleText.setText(item.titleStr);
        // The color is set in both branches because a recycled row would otherwise keep the tint
        // of the row it last showed.
        if (StringUtil.equals(item.titleStr, selectedTitle)) {
            viewHolder.titleText.setTextColor(context.getResources().getColor(R.color.main));
        } else {
            viewHolder.titleText.setTextColor(context.getResources().getColor(R.color.text_h1));
        }
        return convertView;
    }

    public void setData(List<SelectItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * Called after a left row is tapped; notifying redraws every row so the old highlight is
     * cleared along with the new one set.
     */
    public void setSelectTitle(String selectedTitle) {
        this.selectedTitle = selectedTitle;
        this.notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView titleText;
    }
}
