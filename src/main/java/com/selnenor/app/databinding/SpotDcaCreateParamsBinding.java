/*
 * Turns the spot_dca_create_params layout into a typed holder of fifteen child views under a
 * LinearLayout root: a symbol icon, ten label-value rows, a profit chart and three text views.
 * inflate builds the layout detached, optionally adds it to the parent, and passes it to bind,
 * which resolves each child by ID in the order the fields are declared. A binding is constructed
 * only when every lookup succeeds, so each public field is non-null once the binding exists, and
 * the fields are final, so they keep pointing at the same views.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.chart.ProfitChartView;
import com.selnenor.app.ui.widget.view.LabelValueItemLayout;

import androidx.viewbinding.ViewBindings;

public final class SpotDcaCreateParamsBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, typed as LinearLayout because bind casts
     * the layout root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSymbol;

    @NonNull
    public final LabelValueItemLayout labelValueAmountMultiplier;

    @NonNull
    public final LabelValueItemLayout labelValueMaxCycle;

    @NonNull
    public final LabelValueItemLayout labelValuePriceStep;

    @NonNull
    public final LabelValueItemLayout labelValuePriceStepMultiplier;

    @NonNull
    public final LabelValueItemLayout labelValueRuntime;

    @NonNull
    public final LabelValueItemLayout labelValueStartCondition;

    @NonNull
    public final LabelValueItemLayout labelValueStopCondition;

    @NonNull
    public final LabelValueItemLayout labelValueStopLoss;

    @NonNull
    public final LabelValueItemLayout labelValueTotalRoi;

    @NonNull
    public final LabelValueItemLayout labelValueTpCycle;

    @NonNull
    public final ProfitChartView profitChartView;

    @NonNull
    public final TextView tvEstApr;

    @NonNull
    public final TextView tvStrategyName;

    @NonNull
    public final TextView tvSymbolName;

    /**
     * Only bind calls this private constructor, after every argument has been found, so it stores
     * the references without checking them.
     */
    private SpotDcaCreateParamsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSymbol,
            @NonNull LabelValueItemLayout labelValueAmountMultiplier,
            @NonNull LabelValueItemLayout labelValueMaxCycle,
            @NonNull LabelValueItemLayout labelValuePriceStep,
            @NonNull LabelValueItemLayout labelValuePriceStepMultiplier,
            @NonNull LabelValueItemLayout labelValueRuntime,
            @NonNull LabelValueItemLayout labelValueStartCondition,
            @NonNull LabelValueItemLayout labelValueStopCondition,
            @NonNull LabelValueItemLayout labelValueStopLoss,
            @NonNull LabelValueItemLayout labelValueTotalRoi,
            @NonNull LabelValueItemLayout labelValueTpCycle,
            @NonNull ProfitChartView profitChartView, @NonNull TextView tvEstApr,
            @NonNull TextView tvStrategyName, @NonNull TextView tvSymbolName) {
        this.rootView = rootView;
        this.ivSymbol = ivSymbol;
        this.labelValueAmountMultiplier = labelValueAmountMultiplier;
        this.labelValueMaxCycle = labelValueMaxCycle;
        this.labelValuePriceStep = labelValuePriceStep;
        this.labelValuePriceStepMultiplier = labelValuePriceStepMultiplier;
        this.labelValueRuntime = labelValueRuntime;
        this.labelValueStartCondition = labelValueStartCondition;
        this.labelValueStopCondition = labelValueStopCondition;
        this.labelValueStopLoss = labelValueStopLoss;
        this.labelValueTotalRoi = labelValueTotalRoi;
        this.labelValueTpCycle = labelValueTpCycle;
        this.profitChartView = profitChartView;
        this.tvEstApr = tvEstApr;
        this.tvStrategyName = tvStrategyName;
        this.tvSymbolName = tvSymbolName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent: the root gets no layout params from a parent and stays detached.
     */
    @NonNull
    public static SpotDcaCreateParamsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpotDcaCreateParamsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root rather than the parent;
        // any attaching happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.spot_dca_create_params, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpotDcaCreateParamsBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup, so after a break it names exactly the
        // view that was not found.
        int id;
        // Each lookup breaks out of this labeled block on its first null and skips the rest; for
        // example, if ivSymbol and labelValueAmountMultiplier resolve but labelValueMaxCycle does
        // not, id stays R.id.labelValueMaxCycle, the twelve later lookups never run, and only that
        // one view is reported.
        missingId: {
            id = R.id.ivSymbol;
            ImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
            if (ivSymbol == null) {
                break missingId;
            }

            id = R.id.labelValueAmountMultiplier;
            LabelValueItemLayout labelValueAmountMultiplier = ViewBindings.findChildViewById(rootView, id);
            if (labelValueAmountMultiplier == null) {
                break missingId;
            }

            id = R.id.labelValueMaxCycle;
            LabelValueItemLayout labelValueMaxCycle = ViewBindings.findChildViewById(rootView, id);
            if (labelValueMaxCycle == null) {
                break missingId;
            }

            id = R.id.labelValuePriceStep;
            LabelValueItemLayout labelValuePriceStep = ViewBindings.findChildViewById(rootView, id);
            if (labelValuePriceStep == null) {
                break missingId;
            }

            id = R.id.labelValuePriceStepMultiplier;
            LabelValueItemLayout labelValuePriceStepMultiplier = ViewBindings.findChildViewById(rootView, id);
            if (labelValuePriceStepMultiplier == null) {
                break missingId;
            }

            id = R.id.labelValueRuntime;
            LabelValueItemLayout labelValueRuntime = ViewBindings.findChildViewById(rootView, id);
            if (labelValueRuntime == null) {
                break missingId;
            }

            id = R.id.labelValueStartCondition;
            LabelValueItemLayout labelValueStartCondition = ViewBindings.findChildViewById(rootView, id);
            if (labelValueStartCondition == null) {
                break missingId;
            }

            id = R.id.labelValueStopCondition;
            LabelValueItemLayout labelValueStopCondition = ViewBindings.findChildViewById(rootView, id);
            if (labelValueStopCondition == null) {
                break missingId;
            }

            id = R.id.labelValueStopLoss;
            LabelValueItemLayout labelValueStopLoss = ViewBindings.findChildViewById(rootView, id);
            if (labelValueStopLoss == null) {
                break missingId;
            }

            id = R.id.labelValueTotalRoi;
            LabelValueItemLayout labelValueTotalRoi = ViewBindings.findChildViewById(rootView, id);
            if (labelValueTotalRoi == null) {
                break missingId;
            }

            id = R.id.labelValueTpCycle;
            LabelValueItemLayout labelValueTpCycle = ViewBindings.findChildViewById(rootView, id);
            if (labelValueTpCycle == null) {
                break missingId;
            }

            id = R.id.profitChartView;
            // findChildViewById's generic return lets the assignment take the expected type
            // without a written cast, so a view of another class under this ID fails with
            // ClassCastException rather than returning null.
            ProfitChartView profitChartView = ViewBindings.findChildViewById(rootView, id);
            if (profitChartView == null) {
                break missingId;
            }

            id = R.id.tvEstApr;
            TextView tvEstApr = ViewBindings.findChildViewById(rootView, id);
            if (tvEstApr == null) {
                break missingId;
            }

            id = R.id.tvStrategyName;
            TextView tvStrategyName = ViewBindings.findChildViewById(rootView, id);
            if (tvStrategyName == null) {
                break missingId;
            }

            id = R.id.tvSymbolName;
            TextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
            if (tvSymbolName == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the root cast requires the layout
            // root to be a LinearLayout.
            return new SpotDcaCreateParamsBinding((LinearLayout) rootView, ivSymbol,
                    labelValueAmountMultiplier, labelValueMaxCycle, labelValuePriceStep,
                    labelValuePriceStepMultiplier, labelValueRuntime, labelValueStartCondition,
                    labelValueStopCondition, labelValueStopLoss, labelValueTotalRoi,
                    labelValueTpCycle, profitChartView, tvEstApr, tvStrategyName, tvSymbolName);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name so the
        // message identifies the view; a break out of the block above is the only way to reach
        // this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
