/*
 * Builds the popup from its view binding in the constructor. The two coin names fill the two
 * options, and a tap maps the quote option to NORMAL and the base option to REVERSE.
 */
package com.selnenor.app.ui.trade.strategy.spot;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selnenor.app.databinding.PopStrategySpotDirectionBinding;

/**
 * Drop-down for the investment unit of a spot grid: the quote coin (NORMAL) or the base coin
 * (REVERSE). A pick closes the popup and goes to the listener; the current one shows selected.
 */
public class DirectionSelectPopup extends PopupWindow {

    public interface OnDirectionSelectListener {
        void onDirectionSelected(SpotStrategyDirectionEnum direction);
    }

    public DirectionSelectPopup(Context context, SpotStrategyDirectionEnum selected, String quoteCoin, String baseCoin,
                                OnDirectionSelectListener listener) {
        super(context);
        PopStrategySpotDirectionBinding binding = PopStrategySpotDirectionBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Because the popup is focusable and has outside touch enabled, a tap outside it closes
        // it.
        setFocusable(true);

        binding.quoteTv.setText(quoteCoin);
        binding.coinTv.setText(baseCoin);
        // If selected is null or neither value, no option is shown selected.
        binding.quoteTv.setSelected(selected == SpotStrategyDirectionEnum.NORMAL);
        binding.coinTv.setSelected(selected == SpotStrategyDirectionEnum.REVERSE);
        binding.quoteTv.setOnClickListener(v -> {
            // The popup closes before the listener runs, so the listener sees it already
            // dismissed.
            dismiss();
            listener.onDirectionSelected(SpotStrategyDirectionEnum.NORMAL);
        });
        binding.coinTv.setOnClickListener(v -> {
            dismiss();
            listener.onDirectionSelected(SpotStrategyDirectionEnum.REVERSE);
        });
    }
}
