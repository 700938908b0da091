/*
 * Binds the layout_c2c_order_faq_item layout, inflating it into a caller's parent and using that
 * parent as the binding's root. bind resolves the four children, an arrow image, a header layout,
 * and content and title texts, in that order. The first one missing ends the search, and its ID
 * name goes into the NullPointerException message.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cOrderFaqItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutC2cOrderFaqItemBinding(@NonNull View rootView, @NonNull ImageView imgArrow,
      @NonNull LinearLayout layoutHeader, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.layoutHeader = layoutHeader;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cOrderFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at run time, since the annotation alone does not; the message is the
    // parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so parent, not the inflate
    // result, is passed to bind.
    inflater.inflate(R.layout.layout_c2c_order_faq_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutC2cOrderFaqItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.img_arrow;
      // With several views absent, only img_arrow is reported, because the checks run in field
      // order and stop at the first null.
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // R.id.tv_title is one app-wide constant, also used by the other order bindings; this lookup
      // only sees views beneath the given rootView.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is applied to the root, so any parent type the caller supplied is accepted.
      return new LayoutC2cOrderFaqItemBinding(rootView, imgArrow, layoutHeader, tvContent, tvTitle);
    }
    // getResourceName converts the ID that failed into a readable package:id/name string for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
