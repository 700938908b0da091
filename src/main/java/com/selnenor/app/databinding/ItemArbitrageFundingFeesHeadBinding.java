/*
 * Binds the item_arbitrage_funding_fees_head layout, a ConstraintLayout root with one
 * LabelValueItemLayout child, to typed fields. inflate builds the tree and passes it to bind. bind
 * looks up the single child by id and constructs the object only if that child is found.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.view.LabelValueItemLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemArbitrageFundingFeesHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelValueItemLayout itemLayout;

  private ItemArbitrageFundingFeesHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelValueItemLayout itemLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArbitrageFundingFeesHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArbitrageFundingFeesHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below so the method still returns the
    // inflated root.
    View root = inflater.inflate(R.layout.item_arbitrage_funding_fees_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArbitrageFundingFeesHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With one lookup, a break can only mean itemLayout is missing, so id always names it in the
      // error.
      id = R.id.itemLayout;
      // The cast requires the view under this id to be a LabelValueItemLayout; any other type
      // throws ClassCastException instead of the missing-view error.
      LabelValueItemLayout itemLayout = (LabelValueItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ItemArbitrageFundingFeesHeadBinding((ConstraintLayout) rootView, itemLayout);
    }
    // Only the break reaches here; the full resource name is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
