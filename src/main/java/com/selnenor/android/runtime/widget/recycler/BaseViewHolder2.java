/*
 * ViewHolder that wraps either a plain item view or a ViewBinding whose root becomes the item
 * view. The helper setters look children up through findViewById, which caches each lookup by id
 * so repeated binds skip the tree search. setVisibility collapses the whole row to zero size when
 * it is set to GONE and restores the saved size later. bindChildClick and bindChildLongClick route
 * child clicks to the adapter's child listeners, which are read and handed the model at click
 * time.
 */
package com.selnenor.android.runtime.widget.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import decoration.DebouncedClickListener;

public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Id-to-view cache filled by findViewById. A missing id is stored as null, and null reads as a
     * miss, so that id is searched again on every call.
     */
    public SparseArray views = new SparseArray();
    /**
     * Width and height the row had before it became GONE, restored when it turns visible again.
     */
    public int savedWidth;
    public int savedHeight;

    public ViewBinding binding;
    /** The same binding, under the name Kotlin callers read it by. */
    public ViewBinding holderBinding;

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    public BaseViewHolder2(ViewBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
        this.holderBinding = binding;
    }

    public ViewBinding retrieveBinding() {
        return binding;
    }

    /**
     * Unchecked cast; VB must match the binding the holder was built with, or the caller fails
     * with a ClassCastException on use.
     */
    public <VB extends ViewBinding> VB getHolderBinding() {
        return (VB) binding;
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = findViewById(viewId);
        textView.setText(text);
    }

    public void setText(int viewId, String text) {
        TextView textView = findViewById(viewId);
        textView.setText(text);
    }

    public void setTextColor(int viewId, int color) {
        TextView textView = findViewById(viewId);
        textView.setTextColor(color);
    }

    public void setTextColorRes(int viewId, int colorId) {
        TextView textView = findViewById(viewId);
        // The colour resource is resolved through the TextView's own context.
        Context context = textView.getContext();
        if (context != null)
            textView.setTextColor(context.getColor(colorId));
    }

    public void setBackground(int viewId, Drawable drawable) {
        View view = findViewById(viewId);
        view.setBackground(drawable);
    }

    public void setVisibility(int visibility) {
        // The early return keeps a repeated GONE call from overwriting the saved size with the
        // zeroed params.
        if (visibility == itemView.getVisibility()) {
            //no need to change
            return;
        }
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();

        // Example: a row 120 wide and -2 high stores those values and shrinks to 0 by 0; returning
        // to VISIBLE restores 120 and -2. Switching between VISIBLE and INVISIBLE leaves the size
        // untouched.
        if (visibility == View.GONE) {
            savedWidth = layoutParams.width;
            savedHeight = layoutParams.height;
            layoutParams.width = 0;
            layoutParams.height = 0;
        } else if (itemView.getVisibility() == View.GONE) {
            layoutParams.width = savedWidth;
            layoutParams.height = savedHeight;
        }

        itemView.setLayoutParams(layoutParams);
        itemView.setVisibility(visibility);
    }

    public void setVisible(int viewId, int visibility) {
        findViewById(viewId).setVisibility(visibility);
    }

    public void setEnable(int viewId, boolean enable) {
        findViewById(viewId).setEnabled(enable);
    }

    public <T extends View> T findViewById(int viewId) {
        View view = (View) this.views.get(viewId);
        if (view == null) {
            // The cast to T is unchecked, so asking for the wrong view type fails at the caller.
            view = itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }

        return (T) view;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        findViewById(viewId).setOnClickListener(listener);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public <E> void bindChildClick(final View childView, final BaseRecyclerAdapter adapter) {
        // The listener is read from the adapter on each click, so one set after binding still
        // takes effect.
        childView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
                if (listener != null) {
                    // getDataAt applies the header offset and returns null for position -1 or for
                    // out-of-range positions; the listener is still called with that null.
                    listener.onItemChildClick(adapter, childView, adapter.getDataAt
                            (getAdapterPosition()));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public <E> void bindChildLongClick(final View childView, final BaseRecyclerAdapter adapter) {
        childView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                NBSActionInstrumentation.onLongClickEventEnter(v);
                OnItemChildLongClickListener listener = adapter.getOnItemChildLongClickListener();
                // With no listener set, the press is reported as not consumed.
                boolean consumed = listener != null && listener.onItemChildLongClick(adapter, childView,
                        adapter.getDataAt(getAdapterPosition()));
                NBSActionInstrumentation.onLongClickEventExit();
                // A consumed long press is not followed by a click.
                return consumed;
            }
        });
    }


}
