/*
 * Gives typed access to the views of activity_personal_information: a logout button, an avatar row
 * with its image and arrow, and four included item rows. Both inflate overloads forward to bind,
 * which also accepts a root inflated elsewhere. bind finds each child in a fixed order. For each
 * of the four item rows, it wraps the found view in its own LayoutPersionalInfoItemBinding through
 * that class's bind, so the result nests four child bindings. The first lookup that returns null
 * ends the labeled block, and the method throws instead of returning.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPersonalInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final ImageView idPrefArrow;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Each of the four LayoutPersionalInfoItemBinding fields is a nested binding built from the view
   * found under its own id. The rows stay distinct even though they share one binding type.
   */
  @NonNull
  public final LayoutPersionalInfoItemBinding layoutAccountType;

  @NonNull
  public final LayoutPersionalInfoItemBinding layoutEmail;

  @NonNull
  public final LayoutPersionalInfoItemBinding layoutNickname;

  @NonNull
  public final LayoutPersionalInfoItemBinding layoutUid;

  @NonNull
  public final LinearLayout llItemAvatar;

  private ActivityPersonalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLogout, @NonNull ImageView idPrefArrow,
      @NonNull ImageView ivAvatar, @NonNull LayoutPersionalInfoItemBinding layoutAccountType,
      @NonNull LayoutPersionalInfoItemBinding layoutEmail,
      @NonNull LayoutPersionalInfoItemBinding layoutNickname,
      @NonNull LayoutPersionalInfoItemBinding layoutUid, @NonNull LinearLayout llItemAvatar) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.idPrefArrow = idPrefArrow;
    this.ivAvatar = ivAvatar;
    this.layoutAccountType = layoutAccountType;
    this.layoutEmail = layoutEmail;
    this.layoutNickname = layoutNickname;
    this.layoutUid = layoutUid;
    this.llItemAvatar = llItemAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, and both
    // paths return through bind.
    View root = inflater.inflate(R.layout.activity_personal_information, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_logout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.id_pref_arrow;
      ImageView idPrefArrow = ViewBindings.findChildViewById(rootView, id);
      if (idPrefArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_account_type;
      // Looked up as a plain View because only the nested binding is kept.
      View layoutAccountType = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountType == null) {
        break missingId;
      }
      // The wrap runs after the null check and inside the labeled block, so a null view never
      // reaches LayoutPersionalInfoItemBinding.bind.
      LayoutPersionalInfoItemBinding binding_layoutAccountType = LayoutPersionalInfoItemBinding.bind(layoutAccountType);

      id = R.id.layout_email;
      View layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }
      LayoutPersionalInfoItemBinding binding_layoutEmail = LayoutPersionalInfoItemBinding.bind(layoutEmail);

      id = R.id.layout_nickname;
      View layoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickname == null) {
        break missingId;
      }
      LayoutPersionalInfoItemBinding binding_layoutNickname = LayoutPersionalInfoItemBinding.bind(layoutNickname);

      id = R.id.layout_uid;
      View layoutUid = ViewBindings.findChildViewById(rootView, id);
      if (layoutUid == null) {
        break missingId;
      }
      LayoutPersionalInfoItemBinding binding_layoutUid = LayoutPersionalInfoItemBinding.bind(layoutUid);

      id = R.id.ll_item_avatar;
      LinearLayout llItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llItemAvatar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root is cast to LinearLayout, so a layout
      // with a different root type throws ClassCastException here.
      return new ActivityPersonalInformationBinding((LinearLayout) rootView, btnLogout,
          idPrefArrow, ivAvatar, binding_layoutAccountType, binding_layoutEmail,
          binding_layoutNickname, binding_layoutUid, llItemAvatar);
    }
    // id names the lookup that failed. If layout_email were absent, the message would end in
    // id/layout_email, and the nickname, uid and avatar-row lookups would never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
