/*
 * Gives typed access to the hints_input_view layout: a LinearLayout root around an input box with
 * a TradeEditText, a clear icon and several hint and unit text views. The inflate overloads
 * produce the tree and pass it to bind. bind resolves all eight children before the private
 * constructor stores them. Binding is all or nothing: the first id that cannot be found ends it
 * with an exception, and no instance is returned.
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

import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;

import androidx.viewbinding.ViewBindings;

public final class HintsInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TradeEditText editText;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RoundConstraintLayout layoutInput;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvInputHint;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValueLimit;

  private HintsInputViewBinding(@NonNull LinearLayout rootView, @NonNull TradeEditText editText,
      @NonNull ImageView ivClear, @NonNull RoundConstraintLayout layoutInput,
      @NonNull TextView tvEmptyHint, @NonNull TextView tvErrorHint, @NonNull TextView tvInputHint,
      @NonNull TextView tvUnit, @NonNull TextView tvValueLimit) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivClear = ivClear;
    this.layoutInput = layoutInput;
    this.tvEmptyHint = tvEmptyHint;
    this.tvErrorHint = tvErrorHint;
    this.tvInputHint = tvInputHint;
    this.tvUnit = tvUnit;
    this.tvValueLimit = tvValueLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintsInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into
    // LayoutParams; pass a parent via the other overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintsInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the next step so the
    // inflated root, not the parent, is bound.
    View root = inflater.inflate(R.layout.hints_input_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintsInputViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each of the eight lookups, so a break carries out the id of the
      // first view not found; if tvUnit were missing, the six views found before it are dropped
      // and the error names tvUnit.
      id = R.id.editText;
      // The cast requires the view with this id to be a TradeEditText; a plain EditText under the
      // same id throws ClassCastException rather than the missing-view error.
      TradeEditText editText = (TradeEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      // This child has the library type RoundConstraintLayout, so a plain ConstraintLayout under
      // this id also fails the cast.
      RoundConstraintLayout layoutInput = (RoundConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.tvEmptyHint;
      TextView tvEmptyHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tvErrorHint;
      TextView tvErrorHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tvInputHint;
      TextView tvInputHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputHint == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvValueLimit;
      TextView tvValueLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueLimit == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several are TextView, so
      // swapping two of them compiles but binds the wrong views.
      return new HintsInputViewBinding((LinearLayout) rootView, editText, ivClear, layoutInput,
          tvEmptyHint, tvErrorHint, tvInputHint, tvUnit, tvValueLimit);
    }
    // Reached only through a break; the full resource name identifies which of the eight ids is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
