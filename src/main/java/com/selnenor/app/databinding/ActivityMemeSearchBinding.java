/*
 * Binds the search screen layout to typed fields for its clear button, text input, back icon,
 * input container, results list and refresh wrapper. inflate builds the layout and hands its root
 * to bind. bind looks up the six required descendants in order and throws on the first one that is
 * missing. The root must be a ConstraintLayout, which getRoot returns as that type.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.android.runtime.widget.SelnenorRecyclerView;
import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityMemeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final ImageView ivBackSearchMeme;

  @NonNull
  public final ConstraintLayout layoutSearchInputMeme;

  @NonNull
  public final SelnenorRecyclerView recyclerMemeSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this constructor, after confirming that all six views are non-null.
   */
  private ActivityMemeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSearchClear, @NonNull TextInputEditText edtSearch,
      @NonNull ImageView ivBackSearchMeme, @NonNull ConstraintLayout layoutSearchInputMeme,
      @NonNull SelnenorRecyclerView recyclerMemeSearch, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnSearchClear = btnSearchClear;
    this.edtSearch = edtSearch;
    this.ivBackSearchMeme = ivBackSearchMeme;
    this.layoutSearchInputMeme = layoutSearchInputMeme;
    this.recyclerMemeSearch = recyclerMemeSearch;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root. A supplied parent
    // still contributes layout params for that root.
    View root = inflater.inflate(R.layout.activity_meme_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemeSearchBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path can name the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnSearchClear;
      ImageView btnSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClear == null) {
        break missingId;
      }

      // The lookup is typed as TextInputEditText, so a view with this id of another class fails
      // with ClassCastException at this assignment.
      id = R.id.edtSearch;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivBackSearchMeme;
      ImageView ivBackSearchMeme = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSearchMeme == null) {
        break missingId;
      }

      id = R.id.layoutSearchInputMeme;
      ConstraintLayout layoutSearchInputMeme = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchInputMeme == null) {
        break missingId;
      }

      id = R.id.recyclerMemeSearch;
      SelnenorRecyclerView recyclerMemeSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMemeSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout root has a
      // different type.
      return new ActivityMemeSearchBinding((ConstraintLayout) rootView, btnSearchClear, edtSearch,
          ivBackSearchMeme, layoutSearchInputMeme, recyclerMemeSearch, refreshLayout);
    }
    // Example: if recyclerMemeSearch is missing, the four earlier lookups pass and the message
    // names R.id.recyclerMemeSearch as package:id/recyclerMemeSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
