/*
 * Wraps the slip-selection dialog layout as final fields: a LinearLayout root with a confirm
 * button, a description text, an edit field and five RoundTextView chips. Both inflate overloads
 * funnel into bind, which resolves all eight children in a fixed order. It then either builds the
 * binding through the private constructor or throws, naming the first id it could not find. The
 * fields are assigned once and never change, so a binding stays tied to the view tree it was built
 * from.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

public final class DialogSlipSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final RoundTextView fivePercentTv;

  @NonNull
  public final RoundTextView halfOnePercentTv;

  @NonNull
  public final RoundTextView onePercentTv;

  @NonNull
  public final EditText slipEt;

  @NonNull
  public final RoundTextView threePercentTv;

  @NonNull
  public final RoundTextView twoPercentTv;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private DialogSlipSelectBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton confirmBtn,
      @NonNull TextView descTv, @NonNull RoundTextView fivePercentTv,
      @NonNull RoundTextView halfOnePercentTv, @NonNull RoundTextView onePercentTv,
      @NonNull EditText slipEt, @NonNull RoundTextView threePercentTv,
      @NonNull RoundTextView twoPercentTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.descTv = descTv;
    this.fivePercentTv = fivePercentTv;
    this.halfOnePercentTv = halfOnePercentTv;
    this.onePercentTv = onePercentTv;
    this.slipEt = slipEt;
    this.threePercentTv = threePercentTv;
    this.twoPercentTv = twoPercentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSlipSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSlipSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent and still return
    // the new root. Adding it afterwards keeps bind working on the root rather than on parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_slip_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSlipSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block is the single exit for failures: any null lookup breaks out with id still
    // holding the id just tried. For example, if confirmBtn and descTv are found but fivePercentTv
    // is not, id is R.id.fivePercentTv at the break and the exception names that view. The later
    // ids are never checked.
    missingId: {
      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.fivePercentTv;
      RoundTextView fivePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (fivePercentTv == null) {
        break missingId;
      }

      id = R.id.halfOnePercentTv;
      RoundTextView halfOnePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (halfOnePercentTv == null) {
        break missingId;
      }

      id = R.id.onePercentTv;
      RoundTextView onePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (onePercentTv == null) {
        break missingId;
      }

      id = R.id.slipEt;
      EditText slipEt = ViewBindings.findChildViewById(rootView, id);
      if (slipEt == null) {
        break missingId;
      }

      id = R.id.threePercentTv;
      RoundTextView threePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (threePercentTv == null) {
        break missingId;
      }

      id = R.id.twoPercentTv;
      RoundTextView twoPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (twoPercentTv == null) {
        break missingId;
      }

      return new DialogSlipSelectBinding((LinearLayout) rootView, confirmBtn, descTv,
          fivePercentTv, halfOnePercentTv, onePercentTv, slipEt, threePercentTv, twoPercentTv);
    }
    // getResourceName turns the int id into a readable string in package:type/entry form, so the
    // message shows the view's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
