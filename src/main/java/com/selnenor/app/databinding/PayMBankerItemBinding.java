/*
 * Holds direct references to the seven required child views of the pay_m_banker_item layout, so
 * callers read them as fields instead of searching the tree. Both inflate overloads create the
 * view tree and hand it to bind. bind resolves each ID in a fixed order and constructs the binding
 * only when every lookup succeeds, and it can also wrap a tree inflated elsewhere. The constructor
 * is private, so bind is the only way an instance is made, and its fields are final.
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

public final class PayMBankerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankBranch;

  @NonNull
  public final ImageView mEdit;

  @NonNull
  public final TextView mName;

  @NonNull
  public final View mTag;

  @NonNull
  public final TextView usrBankName;

  @NonNull
  public final TextView usrId;

  @NonNull
  public final TextView usrName;

  private PayMBankerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bankBranch,
      @NonNull ImageView mEdit, @NonNull TextView mName, @NonNull View mTag,
      @NonNull TextView usrBankName, @NonNull TextView usrId, @NonNull TextView usrName) {
    this.rootView = rootView;
    this.bankBranch = bankBranch;
    this.mEdit = mEdit;
    this.mName = mName;
    this.mTag = mTag;
    this.usrBankName = usrBankName;
    this.usrId = usrId;
    this.usrName = usrName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMBankerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMBankerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and inflate returns the
    // inflated view itself; with true it would return the parent, and bind would then search the
    // wrong root.
    View root = inflater.inflate(R.layout.pay_m_banker_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMBankerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null the break leaves id
    // naming that first missing view for the message below, and later IDs are not checked.
    missingId: {
      id = R.id.bank_branch;
      TextView bankBranch = ViewBindings.findChildViewById(rootView, id);
      if (bankBranch == null) {
        break missingId;
      }

      id = R.id.m_edit;
      ImageView mEdit = ViewBindings.findChildViewById(rootView, id);
      if (mEdit == null) {
        break missingId;
      }

      id = R.id.m_name;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.m_tag;
      View mTag = ViewBindings.findChildViewById(rootView, id);
      if (mTag == null) {
        break missingId;
      }

      id = R.id.usr_bank_name;
      TextView usrBankName = ViewBindings.findChildViewById(rootView, id);
      if (usrBankName == null) {
        break missingId;
      }

      id = R.id.usr_id;
      TextView usrId = ViewBindings.findChildViewById(rootView, id);
      if (usrId == null) {
        break missingId;
      }

      id = R.id.usr_name;
      TextView usrName = ViewBindings.findChildViewById(rootView, id);
      if (usrName == null) {
        break missingId;
      }

      return new PayMBankerItemBinding((LinearLayout) rootView, bankBranch, mEdit, mName, mTag,
          usrBankName, usrId, usrName);
    }
    // getResourceName expands the int into a package-qualified name ending in id/usr_name, for
    // example, and throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
