/*
 * List adapter for the popup's selectable rows. Each SelectItem shows its listStr and an optional
 * endStr, and the row matching the current selection is tinted with the main color while the
 * others get the normal text color. When a SelectItem is given, the match is by identity.
 * Otherwise it is by titleStr and, when both sides have one, endStr. setData swaps in another
 * list, such as a filtered one, and redraws.
 */
package app.wallet.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnenor.app.R;

import java.util.List;

public class FundsHistoryAdapter extends BaseAdapter {
    public List<SelectItem> items;
    public Context context;
    public String selectedTitle;
    public String selectedEnd;
    public SelectItem selectedItem;

    public FundsHistoryAdapter(Context context, List<SelectItem> items, SelectItem selectedItem, String selectedTitle, String selectedEnd) {
        this.context = context;
        this.items = items;
        this.selectedTitle = selectedTitle;
        this.selectedItem = selectedItem;
        this.selectedEnd = selectedEnd;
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
        // Row views are recycled: the holder is built once on inflation and fetched from the tag
        // afterwards, so every bound field must be set again on each call, which is why endText is
        // cleared when the item has no end text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_funds_history_pop_item, null);
            viewHolder = new ViewHolder();
            viewHolder.listText = convertView.findViewById(R.id.txt_funds_his_pop);
            viewHolder.endText = convertView.findViewById(R.id.txt_end);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SelectItem item = items.get(position);
        if (!TextUtils.isEmpty(item.endStr)) {
            viewHolder.endText.setText(item.endStr);
        } else {
            viewHolder.endText.setText("");
        }
        viewHolder.listText.setText(item.listStr);


        boolean checked = false;
        // Only the very same instance counts as selected; an equal-looking copy does not.
        if (selectedItem != null) {
            checked = selectedItem == item;
        } else {
            // Fallback by title, tightened when both the item's endStr and selectedEnd are
            // non-empty. Example: selectedTitle "A" and selectedEnd "" checks every item titled
            // "A", whatever its endStr.
            checked = item.titleStr.equals(selectedTitle);
            if (!TextUtils.isEmpty(item.endStr) && !TextUtils.isEmpty(selectedEnd)) {
                checked = item.titleStr.equals(selectedTitle) && item.endStr.equals(selectedEnd);
            }
        }
        if (checked) {
            viewHolder.listText.setTextColor(context.getResources().getColor(R.color.main));
        } else {
            viewHolder.listText.setTextColor(context.getResources().getColor(R.color.text_h1));
        }
        return convertView;
    }

    /**
     * Replaces only the list reference; positions passed to getItem now index into the new list.
     */
    public void setData(List<SelectItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView listText;
        public TextView endText;
    }
}
