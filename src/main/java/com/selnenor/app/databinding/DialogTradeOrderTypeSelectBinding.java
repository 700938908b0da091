/*
 * Binds the dialog_trade_order_type_select layout, whose five children are each wrapped in a
 * LayoutCommonSelectItemBinding rather than held as raw views. bind finds each child container by
 * ID and immediately hands it to LayoutCommonSelectItemBinding.bind, so every nested binding is
 * built before the next ID is looked up. The resulting object lets a caller reach the rows
 * layoutLimit, layoutLimitCondition, layoutMarket, layoutMarketCondition and layoutScale through
 * their own binding types. Instances come from inflate, which delegates to bind, or from bind
 * directly.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class DialogTradeOrderTypeSelectBinding implements ViewBinding {
    /**
     * Nested bindings rather than views: their getRoot and typed children come from
     * LayoutCommonSelectItemBinding, which this class does not define.
     */
    @NonNull
    public final LayoutCommonSelectItemBinding layoutLimit;
    @NonNull
    public final LayoutCommonSelectItemBinding layoutLimitCondition;
    @NonNull
    public final LayoutCommonSelectItemBinding layoutMarket;
    @NonNull
    public final LayoutCommonSelectItemBinding layoutMarketCondition;
    @NonNull
    public final LayoutCommonSelectItemBinding layoutScale;
    @NonNull
    private final LinearLayout rootView;

    private DialogTradeOrderTypeSelectBinding(
            @NonNull LinearLayout rootView,
            @NonNull LayoutCommonSelectItemBinding layoutLimit,
            @NonNull LayoutCommonSelectItemBinding layoutLimitCondition,
            @NonNull LayoutCommonSelectItemBinding layoutMarket,
            @NonNull LayoutCommonSelectItemBinding layoutMarketCondition,
            @NonNull LayoutCommonSelectItemBinding layoutScale) {
        this.rootView = rootView;
        this.layoutLimit = layoutLimit;
        this.layoutLimitCondition = layoutLimitCondition;
        this.layoutMarket = layoutMarket;
        this.layoutMarketCondition = layoutMarketCondition;
        this.layoutScale = layoutScale;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogTradeOrderTypeSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogTradeOrderTypeSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_trade_order_type_select, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogTradeOrderTypeSelectBinding bind(@NonNull View view) {
        int i = R.id.layoutLimit;
        // The lookup returns a plain View with no cast, because its type is settled by the nested
        // binding's own bind call.
        View layoutLimitView = ViewBindings.findChildViewById(view, i);
        if (layoutLimitView != null) {
            // The nested bind runs before the next lookup, so any exception it throws for this row
            // leaves the later rows unchecked.
            LayoutCommonSelectItemBinding layoutLimit = LayoutCommonSelectItemBinding.bind(layoutLimitView);
            i = R.id.layoutLimitCondition;
            View layoutLimitConditionView = ViewBindings.findChildViewById(view, i);
            if (layoutLimitConditionView != null) {
                LayoutCommonSelectItemBinding layoutLimitCondition = LayoutCommonSelectItemBinding.bind(layoutLimitConditionView);
                i = R.id.layoutMarket;
                View layoutMarketView = ViewBindings.findChildViewById(view, i);
                if (layoutMarketView != null) {
                    LayoutCommonSelectItemBinding layoutMarket = LayoutCommonSelectItemBinding.bind(layoutMarketView);
                    i = R.id.layoutMarketCondition;
                    View layoutMarketConditionView = ViewBindings.findChildViewById(view, i);
                    if (layoutMarketConditionView != null) {
                        LayoutCommonSelectItemBinding layoutMarketCondition = LayoutCommonSelectItemBinding.bind(layoutMarketConditionView);
                        i = R.id.layoutScale;
                        View layoutScaleView = ViewBindings.findChildViewById(view, i);
                        if (layoutScaleView != null) {
                            // layoutScale is bound inline inside the constructor call instead of
                            // in a local, but it is still bound only after its container is found.
                            return new DialogTradeOrderTypeSelectBinding((LinearLayout) view, layoutLimit, layoutLimitCondition, layoutMarket, layoutMarketCondition, LayoutCommonSelectItemBinding.bind(layoutScaleView));
                        }
                    }
                }
            }
        }
        // The message names only the five container IDs checked here. A failure inside a nested
        // bind escapes from that call and never reaches this line.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
