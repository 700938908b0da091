/*
 * Wraps the view tree of the frag_withdraw_travel_rule_recipent_info layout and exposes its
 * children as typed fields: the confirm button, four name inputs, two section containers, a
 * description text and a nested title-bar binding. Either inflate overload creates the tree and
 * hands its root to bind. bind resolves each required child by ID and then either returns a fully
 * populated instance or throws on the first ID it cannot find. The title bar is resolved through
 * FragWithdrawTravelRuleTitleBarBinding.bind, so its own required children are checked as part of
 * this bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragWithdrawTravelRuleRecipentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final AppCompatEditText inputMyFirstName;

  @NonNull
  public final AppCompatEditText inputMyLastName;

  @NonNull
  public final AppCompatEditText inputRecipientFirstName;

  @NonNull
  public final AppCompatEditText inputRecipientLastName;

  @NonNull
  public final LinearLayout layoutMyInfo;

  @NonNull
  public final LinearLayout layoutRecipientInfo;

  @NonNull
  public final FragWithdrawTravelRuleTitleBarBinding titleBar;

  @NonNull
  public final TextView tvHeadComplyDesc;

  /**
   * Private, so bind is the only way to get an instance, and an instance only exists once every
   * field has been found non-null.
   */
  private FragWithdrawTravelRuleRecipentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull AppCompatEditText inputMyFirstName,
      @NonNull AppCompatEditText inputMyLastName, @NonNull AppCompatEditText inputRecipientFirstName,
      @NonNull AppCompatEditText inputRecipientLastName, @NonNull LinearLayout layoutMyInfo,
      @NonNull LinearLayout layoutRecipientInfo, @NonNull FragWithdrawTravelRuleTitleBarBinding titleBar,
      @NonNull TextView tvHeadComplyDesc) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputMyFirstName = inputMyFirstName;
    this.inputMyLastName = inputMyLastName;
    this.inputRecipientFirstName = inputRecipientFirstName;
    this.inputRecipientLastName = inputRecipientLastName;
    this.layoutMyInfo = layoutMyInfo;
    this.layoutRecipientInfo = layoutRecipientInfo;
    this.titleBar = titleBar;
    this.tvHeadComplyDesc = tvHeadComplyDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWithdrawTravelRuleRecipentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached, so the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWithdrawTravelRuleRecipentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater.inflate would otherwise
    // return parent instead of the new root and bind would search the wrong tree. parent is still
    // passed so that the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.frag_withdraw_travel_rule_recipent_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWithdrawTravelRuleRecipentInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first. A break out of this labeled block therefore leaves id
    // naming the first view that was not found, and lookups run in field order.
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById searches the children of rootView rather than rootView itself, and it
      // returns null when nothing matches.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.inputMyFirstName;
      AppCompatEditText inputMyFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputMyFirstName == null) {
        break missingId;
      }

      id = R.id.inputMyLastName;
      AppCompatEditText inputMyLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputMyLastName == null) {
        break missingId;
      }

      id = R.id.inputRecipientFirstName;
      AppCompatEditText inputRecipientFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputRecipientFirstName == null) {
        break missingId;
      }

      id = R.id.inputRecipientLastName;
      AppCompatEditText inputRecipientLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputRecipientLastName == null) {
        break missingId;
      }

      id = R.id.layoutMyInfo;
      LinearLayout layoutMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyInfo == null) {
        break missingId;
      }

      id = R.id.layoutRecipientInfo;
      LinearLayout layoutRecipientInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecipientInfo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the title bar at this point means a title bar lacking btnHeadBack or btnHeadClose
      // throws from the nested bind, before tvHeadComplyDesc is ever checked.
      FragWithdrawTravelRuleTitleBarBinding binding_titleBar = FragWithdrawTravelRuleTitleBarBinding.bind(titleBar);

      id = R.id.tvHeadComplyDesc;
      TextView tvHeadComplyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadComplyDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragWithdrawTravelRuleRecipentInfoBinding((LinearLayout) rootView, btnConfirm,
          inputMyFirstName, inputMyLastName, inputRecipientFirstName, inputRecipientLastName,
          layoutMyInfo, layoutRecipientInfo, binding_titleBar, tvHeadComplyDesc);
    }
    // For example, if inputMyLastName is absent, id still holds R.id.inputMyLastName, and the
    // message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
