/*
 * Wraps one row built from the item_on_chain_earn_product layout and gives typed references to its
 * eighteen named child views. Callers either inflate the layout through an inflate overload or
 * pass an existing view to bind. Both paths end in bind, which looks up every child by id and only
 * then calls the private constructor. Because bind throws at the first absent child, a returned
 * object always holds a non-null reference in every field, and getRoot gives back the same
 * LinearLayout that was passed to bind.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class ItemBrilaTiaProductBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, cast to LinearLayout only after every child lookup has
   * succeeded, so a root of another class fails late with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apr;

  @NonNull
  public final TextView btnRedeem;

  @NonNull
  public final TextView btnStake;

  @NonNull
  public final View dotLine;

  @NonNull
  public final ImageView ivPrimaryCoinIcon;

  @NonNull
  public final ImageView ivProtocolIcon;

  @NonNull
  public final ImageView ivSecondaryCoinIcon;

  @NonNull
  public final CardView layoutAirDrop;

  @NonNull
  public final LinearLayout llApr;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView tvAirdrop;

  @NonNull
  public final TextView tvApr;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRedemption;

  @NonNull
  public final TextView tvTvl;

  /**
   * Private, so bind is the only way to build an instance, which keeps the rule that every field
   * was found in the layout.
   */
  private ItemBrilaTiaProductBinding(@NonNull LinearLayout rootView, @NonNull TextView apr,
      @NonNull TextView btnRedeem, @NonNull TextView btnStake, @NonNull View dotLine,
      @NonNull ImageView ivPrimaryCoinIcon, @NonNull ImageView ivProtocolIcon,
      @NonNull ImageView ivSecondaryCoinIcon, @NonNull CardView layoutAirDrop,
      @NonNull LinearLayout llApr, @NonNull TextView protocol, @NonNull TextView tvAirdrop,
      @NonNull TextView tvApr, @NonNull TextView tvCoinName, @NonNull TextView tvDescription,
      @NonNull TextView tvDuration, @NonNull TextView tvProtocol, @NonNull TextView tvRedemption,
      @NonNull TextView tvTvl) {
    this.rootView = rootView;
    this.apr = apr;
    this.btnRedeem = btnRedeem;
    this.btnStake = btnStake;
    this.dotLine = dotLine;
    this.ivPrimaryCoinIcon = ivPrimaryCoinIcon;
    this.ivProtocolIcon = ivProtocolIcon;
    this.ivSecondaryCoinIcon = ivSecondaryCoinIcon;
    this.layoutAirDrop = layoutAirDrop;
    this.llApr = llApr;
    this.protocol = protocol;
    this.tvAirdrop = tvAirdrop;
    this.tvApr = tvApr;
    this.tvCoinName = tvCoinName;
    this.tvDescription = tvDescription;
    this.tvDuration = tvDuration;
    this.tvProtocol = tvProtocol;
    this.tvRedemption = tvRedemption;
    this.tvTvl = tvTvl;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row is attached nowhere and LayoutInflater drops the root
   * element's layout_ attributes; the caller must add the row to a container itself.
   */
  @NonNull
  public static ItemBrilaTiaProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrilaTiaProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent says. The parent, when given, only supplies layout
    // parameters and the addView below does the attaching, so inflate returns the row itself
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_on_chain_earn_product, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException before any
    // child is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so a missing child throws while the row is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemBrilaTiaProductBinding bind(@NonNull View rootView) {
    // On a missing child the block is left with id holding that child's id.
    int id;
    // Children are checked in the listed order and the first null breaks out; if both apr and
    // tv_tvl are absent, the search stops at apr on the first step and the error names only that
    // id.
    missingId: {
      id = R.id.apr;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // for a root that is not a ViewGroup. Its generic result is cast on assignment, so a view of
      // the wrong class under this id throws ClassCastException.
      TextView apr = ViewBindings.findChildViewById(rootView, id);
      if (apr == null) {
        break missingId;
      }

      id = R.id.btn_redeem;
      TextView btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.btn_stake;
      TextView btnStake = ViewBindings.findChildViewById(rootView, id);
      if (btnStake == null) {
        break missingId;
      }

      id = R.id.dot_line;
      View dotLine = ViewBindings.findChildViewById(rootView, id);
      if (dotLine == null) {
        break missingId;
      }

      id = R.id.iv_primary_coin_icon;
      ImageView ivPrimaryCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryCoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_protocol_icon;
      ImageView ivProtocolIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocolIcon == null) {
        break missingId;
      }

      id = R.id.iv_secondary_coin_icon;
      ImageView ivSecondaryCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondaryCoinIcon == null) {
        break missingId;
      }

      id = R.id.layoutAirDrop;
      CardView layoutAirDrop = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirDrop == null) {
        break missingId;
      }

      id = R.id.ll_apr;
      LinearLayout llApr = ViewBindings.findChildViewById(rootView, id);
      if (llApr == null) {
        break missingId;
      }

      id = R.id.protocol;
      TextView protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.tv_airdrop;
      TextView tvAirdrop = ViewBindings.findChildViewById(rootView, id);
      if (tvAirdrop == null) {
        break missingId;
      }

      id = R.id.tv_apr;
      TextView tvApr = ViewBindings.findChildViewById(rootView, id);
      if (tvApr == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_redemption;
      TextView tvRedemption = ViewBindings.findChildViewById(rootView, id);
      if (tvRedemption == null) {
        break missingId;
      }

      id = R.id.tv_tvl;
      TextView tvTvl = ViewBindings.findChildViewById(rootView, id);
      if (tvTvl == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view.
      return new ItemBrilaTiaProductBinding((LinearLayout) rootView, apr, btnRedeem, btnStake,
          dotLine, ivPrimaryCoinIcon, ivProtocolIcon, ivSecondaryCoinIcon, layoutAirDrop, llApr,
          protocol, tvAirdrop, tvApr, tvCoinName, tvDescription, tvDuration, tvProtocol,
          tvRedemption, tvTvl);
    }
    // getResourceName turns the numeric id left by the failed step into its full
    // package:type/entry name, so the message names the view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here at bind time as a NullPointerException, instead of as a null
    // field that would fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
