/*
 * Binds the pay-method card layout straight into a caller-supplied container instead of owning a
 * separate root. inflate adds the layout's views to parent and then binds parent itself, so
 * getRoot returns that container, typed only as View. bind looks up four child views by id and
 * builds the instance only when all four are present.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cOrderPaymethodCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final View cursorView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * rootView is whatever view bind received and is never cast, so any View works as long as the
   * four ids exist beneath it.
   */
  private LayoutC2cOrderPaymethodCardBinding(@NonNull View rootView,
      @NonNull LinearLayout contentView, @NonNull View cursorView, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.cursorView = cursorView;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, because the inflated views must land in a container.
   */
  @NonNull
  public static LayoutC2cOrderPaymethodCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException named parent, before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to it
    // immediately.
    inflater.inflate(R.layout.layout_c2c_order_paymethod_card, parent);
    // Binds the parent rather than the view returned by inflate, so the lookups search everything
    // under parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutC2cOrderPaymethodCardBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    // The id is stored before each search, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.cursor_view;
      View cursorView = ViewBindings.findChildViewById(rootView, id);
      if (cursorView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutC2cOrderPaymethodCardBinding(rootView, contentView, cursorView, tvName,
          tvTitle);
    }
    // If tv_name were the first view not found, the message would end with a name of the form
    // package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
