/*
 * RecyclerView adapter that lays out rows in this order: an optional header, then either the data
 * rows or a single empty-state row, then an optional footer. getItemCount and getItemViewType
 * agree on this layout and use reserved view types for the three extra rows; data rows take their
 * type from getDefItemViewType. A data index is the adapter position minus one when a header
 * exists. Binding, item clicks, getDataAt and getIndexOfData all repeat that offset. Rows are
 * inflated from a ViewBinding class if one was given, otherwise from layoutId, and subclasses bind
 * each model in onBindDefViewHolder.
 */
package com.selnenor.android.runtime.widget.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    /**
     * Backing list; constructors and setters replace null with a new empty list before storing it.
     */
    protected List<T> mData;
    public final Context mContext;
    /**
     * Layout inflated for data rows when no binding class is set; it is -1 from the constructors
     * that take no layout.
     */
    public final int layoutId;
    public boolean emptyViewEnabled = false;
    public OnItemClickListener<T> onItemClickListener;
    public View emptyView;
    public boolean footerViewEnabled = false;
    /**
     * Header and footer are vertical LinearLayout wrappers created by setHeaderView and
     * setFooterView; the caller's view is added inside them.
     */
    public LinearLayout headerView;
    public LinearLayout footerView;
    public OnItemChildClickListener<T> onItemChildClickListener;
    public OnItemChildLongClickListener<T> onItemChildLongClickListener;
    /**
     * Inflate method looked up from bindingClass on the first data-row creation and reused
     * afterwards.
     */
    public Method inflateMethod;
    public Class bindingClass;

    public static OnItemClickListener getOnItemClickListener(BaseRecyclerAdapter adapter) {
        return adapter.onItemClickListener;
    }

    public static boolean hasHeader(BaseRecyclerAdapter adapter) {
        return adapter.hasHeaderView();
    }

    public final boolean shouldShowEmptyView() {
        // The empty row appears only when it is enabled, a view is set, and the list holds no
        // items.
        return emptyViewEnabled && emptyView != null && mData.size() == 0;
    }

    public final boolean shouldShowFooterView() {
        return footerViewEnabled && footerView != null;
    }

    public final boolean hasHeaderView() {
        // Unlike the footer and empty view, the header has no enable flag; setting a view is
        // enough to show it.
        return headerView != null;
    }

    public BaseRecyclerAdapter(Context context) {
        this(context, -1);
    }

    public BaseRecyclerAdapter(Context context, Class<? extends ViewBinding> bindingClass) {
        // This delegation ends in the four-argument constructor, which sets bindingClass to null,
        // so the assignment must come after it.
        this(context, -1);
        this.bindingClass = bindingClass;
    }


    public BaseRecyclerAdapter(Context context, int layoutId) {
        this(context, layoutId, new ArrayList<T>());
    }

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.bindingClass = null;

        mContext = context;
        this.layoutId = layoutId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder2 holder;
        // Header, footer and empty rows each reuse one shared view, so each can occupy at most one
        // row.
        switch (viewType) {
            case CUSTOM_VIEW_TYPE_HEADER:
                holder = createBaseViewHolder(headerView);
                break;
            case CUSTOM_VIEW_TYPE_FOOTER:
                holder = createBaseViewHolder(footerView);
                break;
            case CUSTOM_VIEW_TYPE_EMPTY:
                holder = createBaseViewHolder(emptyView);
                break;
            default:
                final BaseViewHolder2 itemHolder = onCreateDefViewHolder(parent, viewType);
                holder = itemHolder;
                // The click listener is attached only if one is already set when the holder is
                // created; holders created earlier keep no listener.
                if (onItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            // Example: with a header, adapter position 3 maps to data index 2. The
                            // range check drops clicks on removed rows, whose position is -1.
                            int position = itemHolder.getAdapterPosition();
                            if (hasHeaderView()) {
                                position--;
                            }
                            if (position >= 0 && position < mData.size()) {
                                onItemClickListener.onItemClick(itemHolder, mData.get(position));
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }

                holder.itemView.setOnLongClickListener(null);
                break;
        }
        return holder;
    }

    public BaseViewHolder2 onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // If the binding inflater returns null, this falls through to inflating layoutId; anything
        // it throws is wrapped in a RuntimeException.
        if (bindingClass != null) {
            try {
                if (inflateMethod == null) {
                    inflateMethod = BindingInflaterKt.getInflateMethod(bindingClass);
                }

                ViewBinding binding = BindingInflaterKt.inflateViewBinding(inflateMethod, parent);

                if(binding != null) {
                    return new BaseViewHolder2(binding);
                }
            } catch (Throwable t) {
                throw new RuntimeException("ERROR on inflate binding", t);
            }
        }

        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        return new BaseViewHolder2(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        int type = holder.getItemViewType();
        switch (type) {
            case CUSTOM_VIEW_TYPE_HEADER:
                break;
            case CUSTOM_VIEW_TYPE_FOOTER:
                break;
            case CUSTOM_VIEW_TYPE_EMPTY:
                break;
            default:
                // Example: with a header, position 1 binds mData index 0.
                if (hasHeaderView()) {
                    position--;
                }
                onBindDefViewHolder(holder, mData.get(position));
        }
    }

    public void onBindViewHolder(BaseViewHolder2 holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            // With no payloads, the base adapter calls the two-argument onBindViewHolder override
            // below, which performs a full bind.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            int type = holder.getItemViewType();
            switch (type) {
                case CUSTOM_VIEW_TYPE_HEADER:
                    break;
                case CUSTOM_VIEW_TYPE_FOOTER:
                    break;
                case CUSTOM_VIEW_TYPE_EMPTY:
                    break;
                default:
                    if (hasHeaderView()) {
                        position--;
                    }
                    // A non-empty payload goes to the partial-bind hook, which does nothing unless
                    // a subclass overrides it.
                    onBindDefViewHolder(holder, mData.get(position), payloads);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Tags the row with its position before casting and dispatching to the typed overload.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        onBindViewHolder((BaseViewHolder2) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        onBindViewHolder((BaseViewHolder2) holder, position, payloads);
    }

    public abstract void onBindDefViewHolder(BaseViewHolder2 helper, T model);

    public void onBindDefViewHolder(BaseViewHolder2 helper, T model, List<Object> payload) {
    }

    @Override
    public int getItemCount() {
        int count;
        if (shouldShowEmptyView()) {
            // Example: empty state with a header and a footer gives 1 + 1 + 1 = 3 rows; five items
            // with only a header gives 6.
            count = 1;
        } else {
            count = mData.size();
        }
        if (hasHeaderView()) {
            count++;
        }
        if (shouldShowFooterView()) {
            count++;
        }
        return count;
    }

    public BaseViewHolder2 createBaseViewHolder(View view) {
        return new BaseViewHolder2(view);
    }

    public int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // In the empty state there are at most three rows. Position 0 is the header or the empty
        // row. Position 1 is the empty row or the footer. Position 2 is the footer only when both
        // a header and a footer exist.
        if (shouldShowEmptyView()) {
            boolean hasHeader = hasHeaderView();
            if (position == 0) {
                if (hasHeader) {
                    return CUSTOM_VIEW_TYPE_HEADER;
                } else {
                    return CUSTOM_VIEW_TYPE_EMPTY;
                }
            } else if (position == 1) {
                if (hasHeader) {
                    return CUSTOM_VIEW_TYPE_EMPTY;
                } else {
                    return CUSTOM_VIEW_TYPE_FOOTER;
                }
            } else if (position == 2 && shouldShowFooterView()) {
                return CUSTOM_VIEW_TYPE_FOOTER;
            } else {
                return CUSTOM_VIEW_TYPE_EMPTY;// just for item count > 3.
            }
        } else {
            boolean hasHeader = hasHeaderView();
            boolean hasFooter = shouldShowFooterView();
            if (hasHeader && position == 0) {
                return CUSTOM_VIEW_TYPE_HEADER;
            } else if (hasFooter && position == getItemCount() - 1) {
                return CUSTOM_VIEW_TYPE_FOOTER;
            } else {
                int dataPosition = position;
                if (hasHeader) {
                    dataPosition--;
                }
                if (dataPosition < mData.size()) {
                    return getDefItemViewType(dataPosition);
                }
                return getDefItemViewType(position);
            }
        }
    }

    public boolean isEmptyView(int position) {
        return getItemViewType(position) == CUSTOM_VIEW_TYPE_EMPTY;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setEmptyView(int layoutResId) {
        setEmptyView(layoutResId, true);
    }

    public void setEmptyView(int layoutResId, boolean isBindViewType) {
        // Inflated without a parent; setEmptyView below replaces the layout params anyway.
        View view = LayoutInflater.from(mContext).inflate(layoutResId, null);
        setEmptyView(view, isBindViewType);
    }

    public void setEmptyView(View emptyView, boolean isBindViewType) {
        this.emptyView = emptyView;
        // Detaching from any earlier parent lets RecyclerView attach the view.
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) (emptyView.getParent())).removeView(emptyView);
        }
        // A true isBindViewType makes the empty view match the parent's height; false wraps its
        // content.
        this.emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, isBindViewType ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setFooterView(int layoutResId) {
        View view = LayoutInflater.from(mContext).inflate(layoutResId, null);
        setFooterView(view, 0, 0, 0);
    }

    public void setFooterView(View view) {
        setFooterView(view, 0, 0, 0);
    }

    public void setFooterView(View view, int topDp, int leftDp, int rightDp) {
        // The container is created once, and later calls replace its only child. The -1 and -2
        // values are MATCH_PARENT and WRAP_CONTENT.
        if (footerView == null) {
            footerView = new LinearLayout(mContext);
            footerView.setOrientation(LinearLayout.VERTICAL);
            footerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        } else {
            footerView.removeAllViews();
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        // Margins are given in dp and converted to pixels here; only top, left and right are set.
        lp.topMargin = DensityUtils.dp2px(topDp);
        lp.leftMargin = DensityUtils.dp2px(leftDp);
        lp.rightMargin = DensityUtils.dp2px(rightDp);
        footerView.addView(view, lp);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setHeaderView(View view) {
        // Same single-child container as the footer, but with no margins.
        if (headerView == null) {
            headerView = new LinearLayout(mContext);
            headerView.setOrientation(LinearLayout.VERTICAL);
            headerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        } else {
            headerView.removeAllViews();
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        headerView.addView(view, lp);
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Neither enable setter notifies the adapter; refresh it afterwards so the row count and view
     * types update.
     */
    public void setEmptyViewEnable(boolean enable) {
        emptyViewEnabled = enable;
    }

    public void setFooterViewEnable(boolean enable) {
        footerViewEnabled = enable;
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list without notifying; the caller must notify before the RecyclerView next reads
     * the count.
     */
    public void setDataOnly(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    public List<T> getData() {
        return mData == null ? new ArrayList<T>() : mData;
    }

    public int getIndexOfData(Object item) {
        final int dataIndex = mData.indexOf(item);
        // Maps a data index to an adapter position. Example: with a header, index 2 returns 3; -1
        // for a missing item is passed through unshifted.
        return hasHeaderView() && dataIndex >= 0 ? dataIndex + 1 : dataIndex;
    }

    @Nullable
    public T getDataAt(int position) {
        // Inverse of getIndexOfData; header, footer and out-of-range positions give null.
        if (hasHeaderView()) {
            position--;
        }
        if (mData != null && position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
    }

    public void setOnItemChildClickListener(OnItemChildClickListener<T> listener) {
        onItemChildClickListener = listener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener<T> listener) {
        onItemChildLongClickListener = listener;
    }

    public OnItemChildClickListener<T> getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public OnItemChildLongClickListener<T> getOnItemChildLongClickListener() {
        return onItemChildLongClickListener;
    }

    /**
     * Reserved view types; getDefItemViewType must not return these values, or data rows would be
     * handled as header, footer or empty rows.
     */
    public static final int CUSTOM_VIEW_TYPE_HEADER = 10001;
    public static final int CUSTOM_VIEW_TYPE_FOOTER = 10003;
    public static final int CUSTOM_VIEW_TYPE_EMPTY = 10004;
}
