/*
 * A LinearLayoutManager that behaves like its parent except that its layout pass swallows
 * exceptions.
 */
package com.selnenor.android.runtime.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SelnenorLinearLayoutManager extends LinearLayoutManager {

    public SelnenorLinearLayoutManager(Context context) {
        super(context);
    }

    public SelnenorLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SelnenorLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any Exception thrown by the parent layout pass is caught and its stack trace printed, so
        // it does not propagate out of onLayoutChildren to the RecyclerView.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
