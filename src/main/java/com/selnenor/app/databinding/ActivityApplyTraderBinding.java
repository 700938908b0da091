/*
 * Holds typed references to the views of the activity_apply_trader layout, so callers avoid
 * repeated id lookups. Both inflate overloads create the view tree and pass it to bind. bind looks
 * up each required child by id, wraps each included sub-layout in its own binding type, and builds
 * the instance only once every lookup succeeds. All references are final and are set only by the
 * private constructor, so an instance always holds one fully bound tree, and getRoot returns the
 * RelativeLayout at its top.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class ActivityApplyTraderBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it received to RelativeLayout, so this is that
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for an included sub-layout. deposit, kyc and stopCopying share the
   * LayoutHowToApplyItemBinding type, but each is a separate instance bound to its own include.
   */
  @NonNull
  public final LayoutHowToApplyItemBinding deposit;

  /**
   * earn, helps and requirement share the LayoutTraderFaqItemBinding type, one instance per
   * include.
   */
  @NonNull
  public final LayoutTraderFaqItemBinding earn;

  @NonNull
  public final LayoutTraderFaqItemBinding helps;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LayoutHowToApplyItemBinding kyc;

  @NonNull
  public final LayoutTraderFaqItemBinding requirement;

  @NonNull
  public final LayoutHowToApplyItemBinding stopCopying;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCopiers;

  @NonNull
  public final TextView tvProfitShared;

  @NonNull
  public final TextView tvTraders;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores the references.
   */
  private ActivityApplyTraderBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHowToApplyItemBinding deposit, @NonNull LayoutTraderFaqItemBinding earn,
      @NonNull LayoutTraderFaqItemBinding helps, @NonNull ImageView imgBack,
      @NonNull ImageView imgRight, @NonNull LayoutHowToApplyItemBinding kyc,
      @NonNull LayoutTraderFaqItemBinding requirement,
      @NonNull LayoutHowToApplyItemBinding stopCopying, @NonNull TextView tvApply,
      @NonNull TextView tvCopiers, @NonNull TextView tvProfitShared, @NonNull TextView tvTraders) {
    this.rootView = rootView;
    this.deposit = deposit;
    this.earn = earn;
    this.helps = helps;
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.kyc = kyc;
    this.requirement = requirement;
    this.stopCopying = stopCopying;
    this.tvApply = tvApply;
    this.tvCopiers = tvCopiers;
    this.tvProfitShared = tvProfitShared;
    this.tvTraders = tvTraders;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyTraderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyTraderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent can supply layout params for the root while the
    // tree stays detached; attaching is done by hand below. attachToParent must be true only when
    // parent is non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_apply_trader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityApplyTraderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id in id before searching, so after a break the id names exactly the
    // view that failed, and the order below is the order in which absences are reported. For
    // example, if deposit, earn and helps are found but img_back is not, the exception names
    // img_back even when later views are also missing.
    missingId: {
      id = R.id.deposit;
      // findChildViewById searches beneath rootView and returns null when no view there has the
      // id.
      View deposit = ViewBindings.findChildViewById(rootView, id);
      if (deposit == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, so this nested bind runs before the later
      // ids are checked.
      LayoutHowToApplyItemBinding binding_deposit = LayoutHowToApplyItemBinding.bind(deposit);

      id = R.id.earn;
      View earn = ViewBindings.findChildViewById(rootView, id);
      if (earn == null) {
        break missingId;
      }
      LayoutTraderFaqItemBinding binding_earn = LayoutTraderFaqItemBinding.bind(earn);

      id = R.id.helps;
      View helps = ViewBindings.findChildViewById(rootView, id);
      if (helps == null) {
        break missingId;
      }
      LayoutTraderFaqItemBinding binding_helps = LayoutTraderFaqItemBinding.bind(helps);

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.kyc;
      View kyc = ViewBindings.findChildViewById(rootView, id);
      if (kyc == null) {
        break missingId;
      }
      LayoutHowToApplyItemBinding binding_kyc = LayoutHowToApplyItemBinding.bind(kyc);

      id = R.id.requirement;
      View requirement = ViewBindings.findChildViewById(rootView, id);
      if (requirement == null) {
        break missingId;
      }
      LayoutTraderFaqItemBinding binding_requirement = LayoutTraderFaqItemBinding.bind(requirement);

      id = R.id.stop_copying;
      View stopCopying = ViewBindings.findChildViewById(rootView, id);
      if (stopCopying == null) {
        break missingId;
      }
      LayoutHowToApplyItemBinding binding_stopCopying = LayoutHowToApplyItemBinding.bind(stopCopying);

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_copiers;
      TextView tvCopiers = ViewBindings.findChildViewById(rootView, id);
      if (tvCopiers == null) {
        break missingId;
      }

      id = R.id.tv_profit_shared;
      TextView tvProfitShared = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitShared == null) {
        break missingId;
      }

      id = R.id.tv_traders;
      TextView tvTraders = ViewBindings.findChildViewById(rootView, id);
      if (tvTraders == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityApplyTraderBinding((RelativeLayout) rootView, binding_deposit, binding_earn,
          binding_helps, imgBack, imgRight, binding_kyc, binding_requirement, binding_stopCopying,
          tvApply, tvCopiers, tvProfitShared, tvTraders);
    }
    // Turns the failing id into its full resource name, of the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null field, so callers never get a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
