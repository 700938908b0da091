/*
 * Binds a dialog layout with a header holding a title and close icon, and a scrollable body
 * holding a file type input, requirements list, tip card, upload area with placeholder or selected
 * file row, reupload controls and a confirm button. inflate creates the views from the layout
 * resource and passes the root to bind. bind resolves twenty-one children by id in a fixed order,
 * casts the root to FrameLayout partway through, and builds the binding through the private
 * constructor. A missing child stops binding with NullPointerException naming its resource, so a
 * returned binding has no null fields.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.AutoFitTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Twenty-one child views plus the root are held as final fields. The root appears twice: as
 * private rootView_ for getRoot() and as the public rootView.
 */
public final class KycDialogLegendPoaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView btnDeleteProof;

  @NonNull
  public final RoundTextView btnReupload;

  @NonNull
  public final RoundLinearLayout inputAddressFileType;

  @NonNull
  public final RoundLinearLayout layoutDocRequirements;

  @NonNull
  public final FrameLayout layoutHead;

  @NonNull
  public final LinearLayout layoutSelectedFile;

  @NonNull
  public final RoundLinearLayout layoutTipCard;

  @NonNull
  public final RoundLinearLayout layoutUploadArea;

  @NonNull
  public final LinearLayout layoutUploadPlaceholder;

  @NonNull
  public final RoundLinearLayout layoutUploadReason;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAddressFileType;

  @NonNull
  public final TextView tvClickToUpload;

  @NonNull
  public final TextView tvDocRequirementsList;

  @NonNull
  public final AutoFitTextView tvHeadTitle;

  @NonNull
  public final TextView tvPoaDesc;

  @NonNull
  public final TextView tvPoaTip;

  @NonNull
  public final TextView tvProofFileName;

  @NonNull
  public final TextView tvReUploadReason;

  /**
   * Arguments are positional and many share a type, such as the seven plain TextViews, so swapping
   * two of them would still compile but store the wrong views. bind passes the one cast root for
   * both rootView_ and rootView.
   */
  private KycDialogLegendPoaBinding(@NonNull FrameLayout rootView_, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView btnDeleteProof,
      @NonNull RoundTextView btnReupload, @NonNull RoundLinearLayout inputAddressFileType,
      @NonNull RoundLinearLayout layoutDocRequirements, @NonNull FrameLayout layoutHead,
      @NonNull LinearLayout layoutSelectedFile, @NonNull RoundLinearLayout layoutTipCard,
      @NonNull RoundLinearLayout layoutUploadArea,
      @NonNull LinearLayout layoutUploadPlaceholder,
      @NonNull RoundLinearLayout layoutUploadReason, @NonNull FrameLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvAddressFileType,
      @NonNull TextView tvClickToUpload, @NonNull TextView tvDocRequirementsList,
      @NonNull AutoFitTextView tvHeadTitle, @NonNull TextView tvPoaDesc, @NonNull TextView tvPoaTip,
      @NonNull TextView tvProofFileName, @NonNull TextView tvReUploadReason) {
    this.rootView_ = rootView_;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnDeleteProof = btnDeleteProof;
    this.btnReupload = btnReupload;
    this.inputAddressFileType = inputAddressFileType;
    this.layoutDocRequirements = layoutDocRequirements;
    this.layoutHead = layoutHead;
    this.layoutSelectedFile = layoutSelectedFile;
    this.layoutTipCard = layoutTipCard;
    this.layoutUploadArea = layoutUploadArea;
    this.layoutUploadPlaceholder = layoutUploadPlaceholder;
    this.layoutUploadReason = layoutUploadReason;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvAddressFileType = tvAddressFileType;
    this.tvClickToUpload = tvClickToUpload;
    this.tvDocRequirementsList = tvDocRequirementsList;
    this.tvHeadTitle = tvHeadTitle;
    this.tvPoaDesc = tvPoaDesc;
    this.tvPoaTip = tvPoaTip;
    this.tvProofFileName = tvProofFileName;
    this.tvReUploadReason = tvReUploadReason;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static KycDialogLegendPoaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycDialogLegendPoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, and the view is attached below. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.kyc_dialog_legend_poa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycDialogLegendPoaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Twenty-one lookups run in the order shown, and the first missing one leaves the block with
    // id set to it. For example, if layoutHead and tvPoaTip are both missing, only layoutHead is
    // reported, because the lookup for layoutHead comes first.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // This id is written in snake_case unlike most ids here; the R.id name must match the
      // layout's id exactly for the lookup to find the button.
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnDeleteProof;
      ImageView btnDeleteProof = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteProof == null) {
        break missingId;
      }

      id = R.id.btnReupload;
      // The generic lookup casts to the declared type at this assignment. If the layout gives this
      // id to a view that is not a RoundTextView, ClassCastException is thrown here instead of the
      // missing-view exception.
      RoundTextView btnReupload = ViewBindings.findChildViewById(rootView, id);
      if (btnReupload == null) {
        break missingId;
      }

      id = R.id.inputAddressFileType;
      RoundLinearLayout inputAddressFileType = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressFileType == null) {
        break missingId;
      }

      id = R.id.layoutDocRequirements;
      RoundLinearLayout layoutDocRequirements = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocRequirements == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      // Besides its own id lookup, this header container holds no special role here; its child
      // views are found through the root like all others.
      FrameLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layoutSelectedFile;
      LinearLayout layoutSelectedFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedFile == null) {
        break missingId;
      }

      id = R.id.layoutTipCard;
      RoundLinearLayout layoutTipCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipCard == null) {
        break missingId;
      }

      id = R.id.layoutUploadArea;
      RoundLinearLayout layoutUploadArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadArea == null) {
        break missingId;
      }

      id = R.id.layoutUploadPlaceholder;
      LinearLayout layoutUploadPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadPlaceholder == null) {
        break missingId;
      }

      id = R.id.layoutUploadReason;
      RoundLinearLayout layoutUploadReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadReason == null) {
        break missingId;
      }

      // The root is cast after twelve lookups and before the remaining nine. A root that is not a
      // FrameLayout throws ClassCastException here only if the first twelve children exist, while
      // a missing earlier child is still reported as NullPointerException first.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.scrollView;
      // The scroll container is found directly from the root, as are its descendants below, since
      // every lookup searches from rootView.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddressFileType;
      AppCompatTextView tvAddressFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressFileType == null) {
        break missingId;
      }

      id = R.id.tvClickToUpload;
      TextView tvClickToUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvClickToUpload == null) {
        break missingId;
      }

      id = R.id.tvDocRequirementsList;
      TextView tvDocRequirementsList = ViewBindings.findChildViewById(rootView, id);
      if (tvDocRequirementsList == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      // As with the other custom widget types, the view under this id must be an AutoFitTextView
      // or the assignment throws ClassCastException.
      AutoFitTextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tvPoaDesc;
      TextView tvPoaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPoaDesc == null) {
        break missingId;
      }

      id = R.id.tvPoaTip;
      TextView tvPoaTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPoaTip == null) {
        break missingId;
      }

      id = R.id.tvProofFileName;
      TextView tvProofFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProofFileName == null) {
        break missingId;
      }

      id = R.id.tvReUploadReason;
      // This is the last required view; when it is found, every field the constructor needs is
      // set.
      TextView tvReUploadReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReUploadReason == null) {
        break missingId;
      }

      // The cast root goes in first as rootView_ for getRoot(), and the local rootView_ from the
      // earlier cast becomes the public rootView, so both fields refer to the same FrameLayout.
      return new KycDialogLegendPoaBinding((FrameLayout) rootView, btnClose, btnConfirm,
          btnDeleteProof, btnReupload, inputAddressFileType, layoutDocRequirements, layoutHead,
          layoutSelectedFile, layoutTipCard, layoutUploadArea, layoutUploadPlaceholder,
          layoutUploadReason, rootView_, scrollView, tvAddressFileType, tvClickToUpload,
          tvDocRequirementsList, tvHeadTitle, tvPoaDesc, tvPoaTip, tvProofFileName,
          tvReUploadReason);
    }
    // getResourceName turns the id left by the failed lookup into its package:type/name form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
