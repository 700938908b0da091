/*
 * Gives typed access to the fragment_price_indicates_adjust_layout layout, a LinearLayout root
 * holding three MultiChoiceIndicatesView views with ids id_boll_alert, id_kdj_alert and
 * id_rsi_alert. inflate builds the tree and passes it to bind, which resolves all three ids before
 * calling the private constructor, so the fields are never null.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.alert.view.MultiChoiceIndicatesView;

import androidx.viewbinding.ViewBindings;

public final class FragmentPriceIndicatesAdjustLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the camel-case forms of the snake-case layout ids, for example id_boll_alert
   * becomes idBollAlert.
   */
  @NonNull
  public final MultiChoiceIndicatesView idBollAlert;

  @NonNull
  public final MultiChoiceIndicatesView idKdjAlert;

  @NonNull
  public final MultiChoiceIndicatesView idRsiAlert;

  private FragmentPriceIndicatesAdjustLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MultiChoiceIndicatesView idBollAlert, @NonNull MultiChoiceIndicatesView idKdjAlert,
      @NonNull MultiChoiceIndicatesView idRsiAlert) {
    this.rootView = rootView;
    this.idBollAlert = idBollAlert;
    this.idKdjAlert = idKdjAlert;
    this.idRsiAlert = idRsiAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places the returned root.
   */
  @NonNull
  public static FragmentPriceIndicatesAdjustLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceIndicatesAdjustLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build matching layout params; attaching is done
    // separately by the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_price_indicates_adjust_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All three views share one class, so a view of another class under one of these ids surfaces as
   * a ClassCastException at the assignment, not through the missing-id path.
   */
  @NonNull
  public static FragmentPriceIndicatesAdjustLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.id_boll_alert;
      MultiChoiceIndicatesView idBollAlert = ViewBindings.findChildViewById(rootView, id);
      if (idBollAlert == null) {
        break missingId;
      }

      id = R.id.id_kdj_alert;
      MultiChoiceIndicatesView idKdjAlert = ViewBindings.findChildViewById(rootView, id);
      if (idKdjAlert == null) {
        break missingId;
      }

      id = R.id.id_rsi_alert;
      MultiChoiceIndicatesView idRsiAlert = ViewBindings.findChildViewById(rootView, id);
      if (idRsiAlert == null) {
        break missingId;
      }

      return new FragmentPriceIndicatesAdjustLayoutBinding((LinearLayout) rootView, idBollAlert,
          idKdjAlert, idRsiAlert);
    }
    // id still holds the failed lookup's resource id, for example R.id.id_kdj_alert if only that
    // view is absent, and is turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
