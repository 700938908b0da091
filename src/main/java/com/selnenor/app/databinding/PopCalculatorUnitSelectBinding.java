/*
 * Wraps the pop_calculator_unit_select layout so callers reach its root LinearLayout and its three
 * TextViews (coinTv, countTv, uTv) through typed fields instead of repeated lookups. Either
 * inflate overload builds the view tree and passes it to bind, which finds each child by id and
 * creates the instance. bind can also wrap a tree that was inflated elsewhere. Every field is set
 * once in the constructor and never changes after that.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class PopCalculatorUnitSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView coinTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView uTv;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind passes a
   * non-null view for every parameter.
   */
  private PopCalculatorUnitSelectBinding(@NonNull LinearLayout rootView_, @NonNull TextView coinTv,
      @NonNull TextView countTv, @NonNull LinearLayout rootView, @NonNull TextView uTv) {
    this.rootView_ = rootView_;
    this.coinTv = coinTv;
    this.countTv = countTv;
    this.rootView = rootView;
    this.uTv = uTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PopCalculatorUnitSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCalculatorUnitSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only supplies layout
    // params and the next line does the attaching. Passing true with a null parent throws at
    // parent.addView.
    View root = inflater.inflate(R.layout.pop_calculator_unit_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCalculatorUnitSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break leaves the missing view's id for the
    // message below. Example: coinTv is found and countTv is null, so id is R.id.countTv and the
    // exception names countTv.
    missingId: {
      id = R.id.coinTv;
      TextView coinTv = ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      // The cast runs only after coinTv and countTv are found. It throws ClassCastException if the
      // layout root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.uTv;
      TextView uTv = ViewBindings.findChildViewById(rootView, id);
      if (uTv == null) {
        break missingId;
      }

      return new PopCalculatorUnitSelectBinding((LinearLayout) rootView, coinTv, countTv, root, uTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
