/*
 * Gives typed access to the views of the activity_search_strategy layout. Inflation goes through
 * the inflate overloads to bind, which looks up seven children by id and builds the instance
 * through a private constructor. The fields are final, so a binding keeps the views it found at
 * bind time. If any child is missing, bind throws and no instance is created.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.view.CustomEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchStrategyBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, and bind guarantees that type with its cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain EditText, so callers get only EditText methods on the search field.
   */
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final CustomEmptyView emptyView;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final RoundConstraintLayout layoutInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * Called only from bind, after every view has been found non-null.
   */
  private ActivitySearchStrategyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull CustomEmptyView emptyView,
      @NonNull ImageView ivSearchClear, @NonNull RoundConstraintLayout layoutInput,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.emptyView = emptyView;
    this.ivSearchClear = ivSearchClear;
    this.layoutInput = layoutInput;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and its layout_ attributes
    // produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the result is the layout root rather than parent, and parent
    // serves only for layout params.
    View root = inflater.inflate(R.layout.activity_search_strategy, parent, false);
    // With attachToParent true, parent must be non-null, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchStrategyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups go in the listed order, and the first that returns null breaks out with id naming
    // it. If edtSearch and tvCancel are both absent, only edtSearch appears in the error.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // The generic lookup casts on assignment, so a view with this id but of another class fails
      // with ClassCastException instead of reaching the missing-id report.
      CustomEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivSearchClear;
      ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      RoundConstraintLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all seven lookups have
      // succeeded.
      return new ActivitySearchStrategyBinding((LinearLayout) rootView, edtSearch, emptyView,
          ivSearchClear, layoutInput, recyclerView, refreshLayout, tvCancel);
    }
    // Only a break reaches this. getResourceName expands the id to its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
