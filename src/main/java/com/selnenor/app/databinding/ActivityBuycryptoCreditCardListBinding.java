/*
 * Binds the credit card list screen's views to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up the add-card button, the bottom button area, the list and the tab strip under the root, and
 * fails naming the first one it cannot find. The instance only holds references; whoever adds
 * getRoot to a window or parent owns the views.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityBuycryptoCreditCardListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the layout's root container because bind
   * casts the passed root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddCard;

  @NonNull
  public final LinearLayout layoutBottomBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingScaleTabLayout slideTabLayout;

  /**
   * Private, so an instance exists only once bind has found every view, which is what keeps each
   * public field non-null.
   */
  private ActivityBuycryptoCreditCardListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddCard, @NonNull LinearLayout layoutBottomBtn,
      @NonNull RecyclerView recyclerView, @NonNull SlidingScaleTabLayout slideTabLayout) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.layoutBottomBtn = layoutBottomBtn;
    this.recyclerView = recyclerView;
    this.slideTabLayout = slideTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuycryptoCreditCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach means the root gets no layout params from a container until some
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuycryptoCreditCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted, so the parent still supplies
    // layout params and the addView below attaches exactly once; passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_buycrypto_credit_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuycryptoCreditCardListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.btn_add_card;
      MaterialButton btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.layout_bottom_btn;
      LinearLayout layoutBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slide_tab_layout;
      SlidingScaleTabLayout slideTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideTabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, after all
      // four lookups have already succeeded.
      return new ActivityBuycryptoCreditCardListBinding((LinearLayout) rootView, btnAddCard,
          layoutBottomBtn, recyclerView, slideTabLayout);
    }
    // Example: if btn_add_card is found but layout_bottom_btn is not, id still holds
    // R.id.layout_bottom_btn here, so the message names that resource rather than a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
