package com.selnenor.app.ui.leaderboard;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.core.content.ContextCompat;

@NBSInstrumented
public class MyCopyPositionFragment extends FrameLayout implements View.OnClickListener {
    RoundTextView currentTabView;
    RoundTextView historyTabView;

    MyCopyCurrentPositionView currentPositionView;
    MyCopyPositionHistoricalView historicalPositionView;

    Boolean historyTabSelected = false;
    Context context;

    public MyCopyPositionFragment(Context context){
        super(context);
        this.context = context;
        initLayout();
    }

    private void bindViews() {
        currentTabView = findViewById(R.id.tv_current);
        historyTabView =  findViewById(R.id.tv_history);

        currentTabView.setOnClickListener(this);
        historyTabView.setOnClickListener(this);


        currentPositionView = findViewById(R.id.myCopyCurrentPosView);
        historicalPositionView = findViewById(R.id.myCopyHistoricalPosView);
        // The initial state, current visible and history hidden, must match historyTabSelected =
        // false.
        historicalPositionView.setVisibility(View.GONE);

        styleTab(currentTabView, true);
        styleTab(historyTabView, false);
    }

    private void initLayout(){
        View.inflate(context, R.layout.fragment_copy_copying_position, this);
        bindViews();
    }

    /**
     * Both states keep stroke width 1, so the tab size does not change on switch. Checked is
     * outlined, unchecked is filled.
     */
    private void styleTab(RoundTextView view, boolean checked){
        Context context = getContext();
        if(checked){
            view.getDelegate().setStrokeWidth(1f);
            view.getDelegate().setStrokeColor(ContextCompat.getColor(context, R.color.text_h1));
            view.getDelegate().setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            view.setTextColor(ContextCompat.getColor(context, R.color.text_h1));
        }else{
            view.getDelegate().setStrokeWidth(1f);
            view.getDelegate().setStrokeColor(ContextCompat.getColor(context, R.color.transparent));
            view.getDelegate().setBackgroundColor(ContextCompat.getColor(context, R.color.background_level1));
            view.setTextColor(ContextCompat.getColor(context, R.color.text_h3));
        }
        view.getDelegate().update();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if(view.getId() == R.id.tv_current){
            // Clicking the active tab does nothing. onClickEventExit must still run on every
            // return path to pair with onClickEventEnter.
            if(!historyTabSelected){
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            historicalPositionView.setVisibility(View.GONE);
            currentPositionView.setVisibility(View.VISIBLE);
            styleTab(currentTabView, true);
            styleTab(historyTabView, false);
            historyTabSelected = false;
        }else if(view.getId() == R.id.tv_history){
            if (historyTabSelected){
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            currentPositionView.setVisibility(View.GONE);
            historicalPositionView.setVisibility(View.VISIBLE);
            styleTab(currentTabView, false);
            styleTab(historyTabView, true);
            historyTabSelected = true;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
