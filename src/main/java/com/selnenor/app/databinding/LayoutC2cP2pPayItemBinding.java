/*
 * Binds the pay item layout: its LinearLayout root, a cursor view and a name text view. The root
 * is stored twice, as rootView and as contentView, and only the two children are looked up by id.
 * Inflate creates the root and hands it to bind, and any missing child ends in a
 * NullPointerException naming its resource.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cP2pPayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  /**
   * A plain View with no cast, so any widget type declared under cursor_view is accepted.
   */
  @NonNull
  public final View cursorView;

  @NonNull
  public final TextView tvName;

  private LayoutC2cP2pPayItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull View cursorView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.cursorView = cursorView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cP2pPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cP2pPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_c2c_p2p_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cP2pPayItemBinding bind(@NonNull View rootView) {
    int id;
    // contentView is cast from the root before any id is set. A root that is not a LinearLayout
    // therefore throws ClassCastException rather than the missing-view error. No break comes
    // before an id is assigned, so id is always set at the throw.
    missingId: {
      // The root layout is itself the content view
      LinearLayout contentView = (LinearLayout) rootView;

      // cursor_view is the first id checked, so it is the one reported if both children are
      // missing.
      id = R.id.cursor_view;
      View cursorView = ViewBindings.findChildViewById(rootView, id);
      if (cursorView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and contentView refer to the same object, so changes made through either field
      // affect one view.
      return new LayoutC2cP2pPayItemBinding((LinearLayout) rootView, contentView,
          cursorView, tvName);
    }
    // Reached only from the two child checks; the root itself can never be reported missing here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
