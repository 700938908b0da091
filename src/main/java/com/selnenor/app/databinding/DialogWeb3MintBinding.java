/*
 * Inflates or wraps the dialog_web3_mint layout and keeps typed, non-null references to its text
 * views, copy icons, info container and confirm button. Every path to an instance goes through
 * bind, which looks each child up by ID in declaration order and builds the binding only when all
 * are present. When one is absent, bind breaks out with that view's ID still in id and throws a
 * NullPointerException carrying the ID's resource name. The root must be a LinearLayout, because
 * bind casts it before calling the private constructor.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogWeb3MintBinding implements ViewBinding {
  /**
   * Returned by getRoot; comes from the View passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountIdTv;

  @NonNull
  public final TextView blockChainTv;

  @NonNull
  public final TextView campaignDesTv;

  @NonNull
  public final TextView campaignNameTv;

  @NonNull
  public final TextView campaignStatusTv;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final TextView imageUrlTv;

  @NonNull
  public final ImageView imgUrlCopyIv;

  @NonNull
  public final TextView materialTv;

  @NonNull
  public final TextView mintTimeTv;

  @NonNull
  public final TextView sbtDesTv;

  /**
   * The only LinearLayout among the children; its lookup fails the cast if the view with this ID
   * is of another type.
   */
  @NonNull
  public final LinearLayout sbtInfoLayout;

  @NonNull
  public final TextView sbtNameTv;

  @NonNull
  public final ImageView shovelIv;

  @NonNull
  public final TextView sourceTv;

  /**
   * Held as a TextView, and bind looks it up with the same type, so the view with this ID must be
   * a TextView or a subclass.
   */
  @NonNull
  public final TextView supportLayout;

  @NonNull
  public final ImageView walletCopyIv;

  @NonNull
  public final TextView walletTv;

  /**
   * Private, so the only callers are the bind path, which passes every view already checked for
   * null.
   */
  private DialogWeb3MintBinding(@NonNull LinearLayout rootView, @NonNull TextView accountIdTv,
      @NonNull TextView blockChainTv, @NonNull TextView campaignDesTv,
      @NonNull TextView campaignNameTv, @NonNull TextView campaignStatusTv,
      @NonNull MaterialButton confirmBtn, @NonNull TextView idTv, @NonNull TextView imageUrlTv,
      @NonNull ImageView imgUrlCopyIv, @NonNull TextView materialTv, @NonNull TextView mintTimeTv,
      @NonNull TextView sbtDesTv, @NonNull LinearLayout sbtInfoLayout, @NonNull TextView sbtNameTv,
      @NonNull ImageView shovelIv, @NonNull TextView sourceTv, @NonNull TextView supportLayout,
      @NonNull ImageView walletCopyIv, @NonNull TextView walletTv) {
    this.rootView = rootView;
    this.accountIdTv = accountIdTv;
    this.blockChainTv = blockChainTv;
    this.campaignDesTv = campaignDesTv;
    this.campaignNameTv = campaignNameTv;
    this.campaignStatusTv = campaignStatusTv;
    this.confirmBtn = confirmBtn;
    this.idTv = idTv;
    this.imageUrlTv = imageUrlTv;
    this.imgUrlCopyIv = imgUrlCopyIv;
    this.materialTv = materialTv;
    this.mintTimeTv = mintTimeTv;
    this.sbtDesTv = sbtDesTv;
    this.sbtInfoLayout = sbtInfoLayout;
    this.sbtNameTv = sbtNameTv;
    this.shovelIv = shovelIv;
    this.sourceTv = sourceTv;
    this.supportLayout = supportLayout;
    this.walletCopyIv = walletCopyIv;
    this.walletTv = walletTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeb3MintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params stay unresolved until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeb3MintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that inflate returns the layout root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_web3_mint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeb3MintBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves id pointing at the view that was
      // not found.
      id = R.id.accountIdTv;
      TextView accountIdTv = ViewBindings.findChildViewById(rootView, id);
      if (accountIdTv == null) {
        break missingId;
      }

      id = R.id.blockChainTv;
      TextView blockChainTv = ViewBindings.findChildViewById(rootView, id);
      if (blockChainTv == null) {
        break missingId;
      }

      id = R.id.campaignDesTv;
      TextView campaignDesTv = ViewBindings.findChildViewById(rootView, id);
      if (campaignDesTv == null) {
        break missingId;
      }

      id = R.id.campaignNameTv;
      TextView campaignNameTv = ViewBindings.findChildViewById(rootView, id);
      if (campaignNameTv == null) {
        break missingId;
      }

      id = R.id.campaignStatusTv;
      TextView campaignStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (campaignStatusTv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.idTv;
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.imageUrlTv;
      TextView imageUrlTv = ViewBindings.findChildViewById(rootView, id);
      if (imageUrlTv == null) {
        break missingId;
      }

      id = R.id.imgUrlCopyIv;
      // Both copy icons are bound as ImageView; imgUrlCopyIv is checked before walletCopyIv
      // because the lookups follow field order.
      ImageView imgUrlCopyIv = ViewBindings.findChildViewById(rootView, id);
      if (imgUrlCopyIv == null) {
        break missingId;
      }

      id = R.id.materialTv;
      TextView materialTv = ViewBindings.findChildViewById(rootView, id);
      if (materialTv == null) {
        break missingId;
      }

      id = R.id.mintTimeTv;
      TextView mintTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (mintTimeTv == null) {
        break missingId;
      }

      id = R.id.sbtDesTv;
      TextView sbtDesTv = ViewBindings.findChildViewById(rootView, id);
      if (sbtDesTv == null) {
        break missingId;
      }

      id = R.id.sbtInfoLayout;
      LinearLayout sbtInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (sbtInfoLayout == null) {
        break missingId;
      }

      id = R.id.sbtNameTv;
      TextView sbtNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sbtNameTv == null) {
        break missingId;
      }

      id = R.id.shovelIv;
      ImageView shovelIv = ViewBindings.findChildViewById(rootView, id);
      if (shovelIv == null) {
        break missingId;
      }

      id = R.id.sourceTv;
      TextView sourceTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTv == null) {
        break missingId;
      }

      id = R.id.supportLayout;
      // Looked up as a TextView to match the field type; a view of an unrelated type here throws
      // ClassCastException rather than being reported as missing.
      TextView supportLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportLayout == null) {
        break missingId;
      }

      id = R.id.walletCopyIv;
      ImageView walletCopyIv = ViewBindings.findChildViewById(rootView, id);
      if (walletCopyIv == null) {
        break missingId;
      }

      id = R.id.walletTv;
      TextView walletTv = ViewBindings.findChildViewById(rootView, id);
      if (walletTv == null) {
        break missingId;
      }

      // Reached only once every child lookup has returned non-null; the cast of the root is the
      // last check before construction.
      return new DialogWeb3MintBinding((LinearLayout) rootView, accountIdTv, blockChainTv,
          campaignDesTv, campaignNameTv, campaignStatusTv, confirmBtn, idTv, imageUrlTv,
          imgUrlCopyIv, materialTv, mintTimeTv, sbtDesTv, sbtInfoLayout, sbtNameTv, shovelIv,
          sourceTv, supportLayout, walletCopyIv, walletTv);
    }
    // Converts the failing ID to its resource name, so a missing walletTv is reported by the name
    // of R.id.walletTv rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
