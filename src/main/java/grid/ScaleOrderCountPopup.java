/*
 * Shows a small drop-down list of order counts with the current count highlighted, and reports a
 * different pick to a listener. The constructor sets up the window, fills a RecyclerView adapter
 * and scrolls to the current value. A click goes through selectItem, which dismisses the window
 * and notifies the listener only when the value changed. The listener must be set through
 * setOnSelectListener before a click, or the pick is not reported.
 */
package grid;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;
import app.util.DrawableUtils2;

import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public class ScaleOrderCountPopup extends PopupWindow {

    public ScaleOrderCountPopup(Context context,String selectedValue) {
        mContext = context;

        this.selectedValue = selectedValue;

        View popupView = LayoutInflater.from(context).inflate(R.layout.layout_scale_order_count_select_pop, null);
        Drawable drawable = DrawableUtils2.createSolidStrokeDrawable(context,4, ContextCompat.getColor(context, R.color.background2),0.5f,ContextCompat.getColor(mContext,R.color.divider_color));
        setBackgroundDrawable(drawable);
        setContentView(popupView);
        setOutsideTouchable(true);
        setWidth(DensityUtils.dp2Px(56f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.AssetSymbolPopAnimation);
        // Because the window is focusable and touches outside it are allowed, a tap outside the
        // popup dismisses it.
        setFocusable(true);
        setTouchable(true);


        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new SelnenorLinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // The loop runs i from 1 to 19 and adds i+1, so the list holds "2" through "20" (19
        // items). The value v therefore sits at index v-2.
        List<String> data = new ArrayList<>(20);
        for(int i=1; i < 20; i++){
            data.add(String.valueOf(i+1));
        }
        @ColorInt
        int backgroundColor = ContextCompat.getColor(mContext, R.color.background2);
        adapter = new BaseRecyclerAdapter<String>(context, R.layout.layout_order_count_tv,data) {

            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, String orderCount) {
                TextView textView = (TextView) holder.findViewById(R.id.tv);
                textView.setText(orderCount);
                // Only the row whose text equals selectedValue, ignoring case, gets the divider
                // color; every other row is reset to the plain background, because recycled views
                // keep their last color. selectedValue must be non-null here.
                if(selectedValue.equalsIgnoreCase(orderCount)){
                    textView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.divider_color));
                }else {
                    textView.setBackgroundColor(backgroundColor);
                }
            }
        };
        // After the adapter is set, the list scrolls to position selectedValue-2. For example, "5"
        // goes to position 3, which holds "5". A selectedValue that is not an integer makes the
        // constructor throw NumberFormatException.
        recyclerView.setAdapter(adapter);
        //自动滚到选择的数量
        recyclerView.scrollToPosition(Integer.parseInt(selectedValue)-2);

        adapter.setOnItemClickListener((holder, item) -> {
            selectItem(holder, (String) item);
        });
    }

    public Context mContext;
    public BaseRecyclerAdapter adapter;

    /**
     * This is set only in the constructor and is not changed by a selection, so each popup
     * compares against the value it was opened with.
     */
    public String selectedValue;


    public OnSelectListener listener;

    /**
     * The popup is dismissed on every click. The listener is called only when the clicked text
     * differs from selectedValue by exact equals, and receives it parsed to an int, for example
     * "7" gives 7.
     */
    public final void selectItem(BaseViewHolder2 holder, String item) {
        dismiss();
        if(!selectedValue.equals(item) && listener!= null){
            listener.onSelect(Integer.parseInt(item));
        }

    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {

        void onSelect(int count);
    }
}
