/*
 * Hosts a fixed list of AlertBasePage objects as recycler rows, each page building its own view,
 * while setShow picks the single visible page.
 */
package app.alert.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.ui.alert.page.AlertBasePage;

import java.util.List;

public class AlertPageAdapter extends BaseRecyclerAdapter<AlertBasePage> {


    public AlertPageAdapter(Context context, List<AlertBasePage> data) {
        super(context);
        mData = data;
    }

    @Override
    public int getDefItemViewType(int position) {
        // Each position is its own view type, so onCreateDefViewHolder can use viewType as the
        // index of the page whose view it builds.
        return position;
    }

    @Override
    public void onBindDefViewHolder(BaseViewHolder2 holder, AlertBasePage item) {
        holder.setVisibility(item.isVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public BaseViewHolder2 onCreateDefViewHolder(ViewGroup parent, int viewType) {
        AlertBasePage page = mData.get(viewType);
        View view = page.createView(parent);
        return new BaseViewHolder2(view);
    }

    public void setShow(int index) {
        for (int i = 0; i < mData.size(); i++) {
            AlertBasePage page = mData.get(i);
            // Only the page at index stays visible; an index outside the list hides every page.
            page.setVisible(i == index);
        }
        notifyDataSetChanged();
    }
}
