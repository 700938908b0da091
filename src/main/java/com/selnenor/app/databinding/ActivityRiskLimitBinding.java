/*
 * Exposes the risk-limit layout's ListView and hint TextView from a LinearLayout root. Both
 * inflate overloads end in bind, which looks up the two children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRiskLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a ListView rather than a RecyclerView, so any adapter set on it must be a ListAdapter.
   */
  @NonNull
  public final ListView listRiskLimit;

  @NonNull
  public final TextView txtRisklimitHint;

  private ActivityRiskLimitBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listRiskLimit, @NonNull TextView txtRisklimitHint) {
    this.rootView = rootView;
    this.listRiskLimit = listRiskLimit;
    this.txtRisklimitHint = txtRisklimitHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiskLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiskLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_risk_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiskLimitBinding bind(@NonNull View rootView) {
    int id;
    // With list_risk_limit present and txt_risklimit_hint absent, the first check passes, the
    // second breaks out, and id still holds R.id.txt_risklimit_hint for the message.
    missingId: {
      id = R.id.list_risk_limit;
      ListView listRiskLimit = ViewBindings.findChildViewById(rootView, id);
      if (listRiskLimit == null) {
        break missingId;
      }

      id = R.id.txt_risklimit_hint;
      TextView txtRisklimitHint = ViewBindings.findChildViewById(rootView, id);
      if (txtRisklimitHint == null) {
        break missingId;
      }

      return new ActivityRiskLimitBinding((LinearLayout) rootView, listRiskLimit, txtRisklimitHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name, so the message ends in something like
    // id/txt_risklimit_hint.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
