/*
 * Binds the adapter_pnl_filter_symbol row, a LinearLayout holding a check icon and two text views.
 * Either inflate overload builds the row and calls bind. bind looks each child up once and returns
 * a holder whose final fields keep those references.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class AdapterPnlFilterSymbolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView typeTv;

  private AdapterPnlFilterSymbolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkIv, @NonNull TextView titleTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.titleTv = titleTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPnlFilterSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPnlFilterSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Attachment, when requested, is a
    // separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_pnl_filter_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPnlFilterSymbolBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run checkIv, titleTv, typeTv, and id is set before each. A break therefore reports
    // the first one that is absent; for instance, typeTv is named only when the other two were
    // found.
    missingId: {
      id = R.id.checkIv;
      ImageView checkIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is handed a view of
      // another class.
      return new AdapterPnlFilterSymbolBinding((LinearLayout) rootView, checkIv, titleTv, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
