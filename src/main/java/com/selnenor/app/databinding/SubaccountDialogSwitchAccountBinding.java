/*
 * Binds the subaccount_dialog_switch_account layout: a close ImageView, a loading FrameLayout, a
 * MaxHeightRecyclerView and a nested item view. The nested view is wrapped in its own
 * SubaccountDialogSwitchAccountItemBinding. bind resolves the children in order, delegates the
 * nested view to the item binding's bind, and then builds this binding. The root is stored twice:
 * privately for getRoot and in a public field named rootView.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.recycler.MaxHeightRecyclerView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class SubaccountDialogSwitchAccountBinding implements ViewBinding {
  /**
   * Holds the same root object as the public rootView field; the underscore keeps it apart from
   * that field name.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView btnClose;

  /**
   * Not a view but a nested binding, built by passing the layoutMainAccount view to the item
   * binding's bind; its views are reached through this object.
   */
  @NonNull
  public final SubaccountDialogSwitchAccountItemBinding layoutMainAccount;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  /**
   * The same LinearLayout as the private root, since bind passes one cast object to both
   * parameters; it is public and needs no getRoot call.
   */
  @NonNull
  public final LinearLayout rootView;

  private SubaccountDialogSwitchAccountBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView btnClose,
      @NonNull SubaccountDialogSwitchAccountItemBinding layoutMainAccount,
      @NonNull FrameLayout loadingView, @NonNull MaxHeightRecyclerView recyclerView,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.btnClose = btnClose;
    this.layoutMainAccount = layoutMainAccount;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the private copy; it is the same instance as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static SubaccountDialogSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubaccountDialogSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subaccount_dialog_switch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubaccountDialogSwitchAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layoutMainAccount;
      // Kept as a plain View because it is not stored directly; only its nested binding is kept.
      View layoutMainAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainAccount == null) {
        break missingId;
      }
      // Runs before loadingView and recyclerView are checked. If the nested layout is missing
      // ivChecked or tvName, the item binding throws its own exception first. That message names a
      // nested id, even when later views here are also absent.
      SubaccountDialogSwitchAccountItemBinding binding_layoutMainAccount = SubaccountDialogSwitchAccountItemBinding.bind(layoutMainAccount);

      id = R.id.loadingView;
      FrameLayout loadingView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast once into a local that becomes the public rootView field, while the constructor's
      // first argument casts the same view again. Both fields end up holding one instance.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // Reached only after all four lookups and the nested bind succeed.
      return new SubaccountDialogSwitchAccountBinding((LinearLayout) rootView, btnClose,
          binding_layoutMainAccount, loadingView, recyclerView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
