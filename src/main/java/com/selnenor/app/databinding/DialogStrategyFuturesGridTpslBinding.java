/*
 * Holds typed references to the confirm button, the two price inputs, the two label-value rows and
 * the two price-type labels of the dialog_strategy_futures_grid_tpsl layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every child by id and
 * either returns a filled binding or throws, naming the first id it could not find. The fields are
 * final and set once in the private constructor, so a binding comes only from bind and never
 * changes what it points at.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import com.selnenor.app.ui.trade.strategy.view.HintsInputView;
import com.selnenor.app.ui.widget.view.LabelValueItemLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogStrategyFuturesGridTpslBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final HintsInputView hintsInputBottom;

  @NonNull
  public final HintsInputView hintsInputTop;

  @NonNull
  public final LabelValueItemLayout labelValueLastPrice;

  @NonNull
  public final LabelValueItemLayout labelValueMarketPrice;

  @NonNull
  public final TextView tvPriceTypeBottom;

  @NonNull
  public final TextView tvPriceTypeTop;

  private DialogStrategyFuturesGridTpslBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull HintsInputView hintsInputBottom,
      @NonNull HintsInputView hintsInputTop, @NonNull LabelValueItemLayout labelValueLastPrice,
      @NonNull LabelValueItemLayout labelValueMarketPrice, @NonNull TextView tvPriceTypeBottom,
      @NonNull TextView tvPriceTypeTop) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.hintsInputBottom = hintsInputBottom;
    this.hintsInputTop = hintsInputTop;
    this.labelValueLastPrice = labelValueLastPrice;
    this.labelValueMarketPrice = labelValueMarketPrice;
    this.tvPriceTypeBottom = tvPriceTypeBottom;
    this.tvPriceTypeTop = tvPriceTypeTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrategyFuturesGridTpslBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left unattached,
    // so the caller must place getRoot into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategyFuturesGridTpslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching makes it return the parent instead
    // of the layout root. Passing parent here only lets it build layout params for the root, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_strategy_futures_grid_tpsl, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrategyFuturesGridTpslBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById searches the descendants of rootView, and its result type is inferred
      // from the variable. A view with this id but of another class fails with ClassCastException
      // here instead of yielding null.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.hintsInputBottom;
      HintsInputView hintsInputBottom = ViewBindings.findChildViewById(rootView, id);
      if (hintsInputBottom == null) {
        break missingId;
      }

      id = R.id.hintsInputTop;
      HintsInputView hintsInputTop = ViewBindings.findChildViewById(rootView, id);
      if (hintsInputTop == null) {
        break missingId;
      }

      id = R.id.labelValueLastPrice;
      LabelValueItemLayout labelValueLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelValueLastPrice == null) {
        break missingId;
      }

      id = R.id.labelValueMarketPrice;
      LabelValueItemLayout labelValueMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelValueMarketPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTypeBottom;
      TextView tvPriceTypeBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTypeBottom == null) {
        break missingId;
      }

      id = R.id.tvPriceTypeTop;
      TextView tvPriceTypeTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTypeTop == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout; binding a root of any other type
      // throws ClassCastException at this cast.
      return new DialogStrategyFuturesGridTpslBinding((ConstraintLayout) rootView, btnConfirm,
          hintsInputBottom, hintsInputTop, labelValueLastPrice, labelValueMarketPrice,
          tvPriceTypeBottom, tvPriceTypeTop);
    }
    // This line is reached only by a break, so id still holds the first lookup that failed, in the
    // order above. For example, if btnConfirm is found but hintsInputBottom is not, the message
    // ends with the resource name of hintsInputBottom, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
