/*
 * Binds layout_zalmevik_faq_item, collecting its header, arrow, title, content and divider views
 * into final fields. Inflation and direct binding meet in bind, which walks the five ids in a
 * fixed order. It either builds the holder with all of them or throws, naming the first gap. Each
 * call to bind looks the views up afresh; nothing is cached.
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

/**
 * Holds the views of layout_zalmevik_faq_item. All five children are required, so a layout
 * lacking any of them cannot be bound.
 */
public final class LayoutZalmevikFaqItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so code using it can rely on nothing beyond plain View behaviour.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  /**
   * The generic lookup in bind casts on assignment. If the layout_faq_header id sits on a view
   * that is not a LinearLayout, bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout layoutFaqHeader;

  @NonNull
  public final TextView tvFaqContent;

  @NonNull
  public final TextView tvFaqTitle;

  private LayoutZalmevikFaqItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivArrow, @NonNull LinearLayout layoutFaqHeader,
      @NonNull TextView tvFaqContent, @NonNull TextView tvFaqTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.layoutFaqHeader = layoutFaqHeader;
    this.tvFaqContent = tvFaqContent;
    this.tvFaqTitle = tvFaqTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZalmevikFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZalmevikFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here lets a non-null parent shape the layout params without attaching. addView below
    // attaches when requested and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_zalmevik_faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZalmevikFaqItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The divider is checked first and the title last, so if both are absent the message names
      // divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_faq_header;
      LinearLayout layoutFaqHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaqHeader == null) {
        break missingId;
      }

      id = R.id.tv_faq_content;
      TextView tvFaqContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqContent == null) {
        break missingId;
      }

      id = R.id.tv_faq_title;
      TextView tvFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new LayoutZalmevikFaqItemBinding((LinearLayout) rootView, divider, ivArrow,
          layoutFaqHeader, tvFaqContent, tvFaqTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
