/*
 * Binds the web3 history type selection row layout to typed references for a selection image and a
 * type label. inflate creates the tree and passes it to bind. bind looks up the two children in
 * order and throws on the first missing id. A returned binding holds both views and its
 * LinearLayout root.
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

import androidx.viewbinding.ViewBindings;

public final class AdapterWeb3HistoryTypeSelectBinding implements ViewBinding {
  /**
   * Root of the selection row, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView web3HisSelectTypeTv;

  private AdapterWeb3HistoryTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectIv, @NonNull TextView web3HisSelectTypeTv) {
    this.rootView = rootView;
    this.selectIv = selectIv;
    this.web3HisSelectTypeTv = web3HisSelectTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWeb3HistoryTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWeb3HistoryTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so attachment comes only from addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_web3_history_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWeb3HistoryTypeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // selectIv is looked up before the label. If both are missing, the error reports selectIv.
      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.web3_his_select_type_tv;
      TextView web3HisSelectTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (web3HisSelectTypeTv == null) {
        break missingId;
      }

      // Both views were found. The root must be a LinearLayout.
      return new AdapterWeb3HistoryTypeSelectBinding((LinearLayout) rootView, selectIv,
          web3HisSelectTypeTv);
    }
    // The message carries the resource name of the id that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
