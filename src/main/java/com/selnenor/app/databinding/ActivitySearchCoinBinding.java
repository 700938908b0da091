/*
 * Gives typed access to the views of the activity_search_coin layout. Either inflate overload
 * builds the view tree and passes its root to bind, which finds thirteen child views by id and
 * hands them to the private constructor. bind can also be called on a tree that already exists.
 * Every field is final and set once, so an instance holds the views found at bind time, and a
 * missing child stops construction with an exception that names its id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

public final class ActivitySearchCoinBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final View headDivider;

  @NonNull
  public final View ivDigitalDivider;

  @NonNull
  public final View ivFiatDivider;

  @NonNull
  public final LinearLayout layoutDigitalFiat;

  @NonNull
  public final RelativeLayout layoutDigitalTitle;

  @NonNull
  public final RelativeLayout layoutFiatTitle;

  @NonNull
  public final RoundLinearLayout layoutPendingNotice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDigitalTitle;

  @NonNull
  public final TextView tvFiatTitle;

  @NonNull
  public final TextView tvPendingNotice;

  /**
   * Private, so bind is the only way to create an instance; every argument has already been
   * checked non-null there.
   */
  private ActivitySearchCoinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSearchClear, @NonNull TextInputEditText edtSearch,
      @NonNull View headDivider, @NonNull View ivDigitalDivider, @NonNull View ivFiatDivider,
      @NonNull LinearLayout layoutDigitalFiat, @NonNull RelativeLayout layoutDigitalTitle,
      @NonNull RelativeLayout layoutFiatTitle, @NonNull RoundLinearLayout layoutPendingNotice,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDigitalTitle,
      @NonNull TextView tvFiatTitle, @NonNull TextView tvPendingNotice) {
    this.rootView = rootView;
    this.btnSearchClear = btnSearchClear;
    this.edtSearch = edtSearch;
    this.headDivider = headDivider;
    this.ivDigitalDivider = ivDigitalDivider;
    this.ivFiatDivider = ivFiatDivider;
    this.layoutDigitalFiat = layoutDigitalFiat;
    this.layoutDigitalTitle = layoutDigitalTitle;
    this.layoutFiatTitle = layoutFiatTitle;
    this.layoutPendingNotice = layoutPendingNotice;
    this.recyclerView = recyclerView;
    this.tvDigitalTitle = tvDigitalTitle;
    this.tvFiatTitle = tvFiatTitle;
    this.tvPendingNotice = tvPendingNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params and
    // nothing is attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params for the
    // root. The explicit addView below does the attaching, and bind always receives the layout's
    // own root rather than parent.
    View root = inflater.inflate(R.layout.activity_search_coin, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break leaves the block at the first null lookup, with id still holding that view's id.
    // Falling through to the return means all thirteen were found. Lookups run in a fixed order,
    // so if both edt_search and recycler_view are absent, only edt_search is reported.
    missingId: {
      id = R.id.btn_search_clear;
      ImageView btnSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.headDivider;
      View headDivider = ViewBindings.findChildViewById(rootView, id);
      if (headDivider == null) {
        break missingId;
      }

      id = R.id.ivDigitalDivider;
      View ivDigitalDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDigitalDivider == null) {
        break missingId;
      }

      id = R.id.ivFiatDivider;
      View ivFiatDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivFiatDivider == null) {
        break missingId;
      }

      id = R.id.layout_digital_fiat;
      LinearLayout layoutDigitalFiat = ViewBindings.findChildViewById(rootView, id);
      if (layoutDigitalFiat == null) {
        break missingId;
      }

      id = R.id.layoutDigitalTitle;
      RelativeLayout layoutDigitalTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutDigitalTitle == null) {
        break missingId;
      }

      id = R.id.layoutFiatTitle;
      RelativeLayout layoutFiatTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiatTitle == null) {
        break missingId;
      }

      id = R.id.layout_pending_notice;
      RoundLinearLayout layoutPendingNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPendingNotice == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDigitalTitle;
      TextView tvDigitalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalTitle == null) {
        break missingId;
      }

      id = R.id.tvFiatTitle;
      TextView tvFiatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFiatTitle == null) {
        break missingId;
      }

      id = R.id.tv_pending_notice;
      TextView tvPendingNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingNotice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root fails here with
      // ClassCastException, after all lookups have succeeded.
      return new ActivitySearchCoinBinding((LinearLayout) rootView, btnSearchClear, edtSearch,
          headDivider, ivDigitalDivider, ivFiatDivider, layoutDigitalFiat, layoutDigitalTitle,
          layoutFiatTitle, layoutPendingNotice, recyclerView, tvDigitalTitle, tvFiatTitle,
          tvPendingNotice);
    }
    // Reached only through a break. getResourceName gives the full package:id/entry name, so a
    // missing edt_search yields a message ending in id/edt_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
