/*
 * Wraps one inflated token-info view tree whose root is a NestedScrollView, and exposes 56 of its
 * descendants as typed final fields so callers need no repeated findViewById calls. Both inflate
 * overloads build the tree from R.layout.layout_token_info and pass it to bind, which is the
 * single route to the private constructor. bind resolves every id in a fixed order and keeps
 * nothing until all are found; on the first absent id it throws rather than return a partly filled
 * binding. Fields are set once and never reassigned, so each binding stays tied to the one tree it
 * was built from, and inflating again yields a separate binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets code that only holds a ViewBinding reach the root through getRoot
 * without knowing this layout's fields.
 */
public final class LayoutTokenInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * NestedScrollView, so the layout's top element must be that class or a subclass.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * First of the child fields; their declaration order is the same as the constructor's parameter
   * order and the lookup order in bind, which keeps the long argument list easy to check against
   * them.
   */
  @NonNull
  public final LinearLayout basicInfoLayout;

  @NonNull
  public final LinearLayout blockChainExploreLayout;

  @NonNull
  public final TextView blockChainTv;

  @NonNull
  public final LinearLayout blockchainLayout;

  /**
   * Declared as DashTextView, so the view under this id must be that class or a subclass;
   * otherwise the typed assignment in bind fails with a ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public final DashTextView circularRateTitleTv;

  @NonNull
  public final DashTextView circularSupplyTitleTv;

  @NonNull
  public final TextView circulationRateTv;

  @NonNull
  public final TextView circulationSupplyTv;

  @NonNull
  public final ImageView coinDescShowMoreIv;

  @NonNull
  public final LinearLayout coinDescShowMoreLayout;

  @NonNull
  public final TextView coinDescShowMoreTv;

  @NonNull
  public final TextView coinDescTv;

  /**
   * bind only locates this list; nothing in this class sets an adapter or layout manager, so the
   * caller must attach both before any rows can appear.
   */
  @NonNull
  public final RecyclerView coinTagRv;

  @NonNull
  public final LinearLayout contractAddressLayout;

  @NonNull
  public final TextView contractAddressTv;

  @NonNull
  public final ImageView copyAddressIv;

  @NonNull
  public final ImageView currencyIv;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final LinearLayout extraInfoLayout;

  @NonNull
  public final LinearLayout facebookLayout;

  /**
   * Although named as a content view, it is typed and looked up as a LinearLayout like the other
   * containers, so the layout must declare it as one.
   */
  @NonNull
  public final LinearLayout faqContentView;

  @NonNull
  public final LinearLayout faqLayout;

  @NonNull
  public final TextView favorRateTv;

  @NonNull
  public final LinearLayout favoritedRateLayout;

  @NonNull
  public final DashTextView fullyDilutedMcTitleTv;

  @NonNull
  public final TextView fullyDilutedMcTv;

  @NonNull
  public final LinearLayout githubLayout;

  @NonNull
  public final TextView highPriceTv;

  @NonNull
  public final LinearLayout holdingNumLayout;

  @NonNull
  public final TextView holdingNumTv;

  @NonNull
  public final LinearLayout investorsLayout;

  @NonNull
  public final RecyclerView investorsRv;

  @NonNull
  public final LinearLayout investorsShowMoreLayout;

  /**
   * The field name matches R.id.investorsShowMoreMoreIv exactly; bind looks the view up under that
   * id, so renaming either side alone breaks the binding.
   */
  @NonNull
  public final ImageView investorsShowMoreMoreIv;

  @NonNull
  public final TextView investorsShowMoreTv;

  @NonNull
  public final TextView issuePriceTv;

  @NonNull
  public final TextView lowPriceTv;

  @NonNull
  public final DashTextView marketCapTitleTv;

  @NonNull
  public final TextView marketCapTv;

  @NonNull
  public final TextView marketShareTv;

  @NonNull
  public final DashTextView mcrTitleTv;

  @NonNull
  public final LinearLayout officialLinkLayout;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final LinearLayout redditLayout;

  @NonNull
  public final TextView releaseDateTv;

  @NonNull
  public final LinearLayout socialMediaLayout;

  @NonNull
  public final RecyclerView socialMediaRv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final LinearLayout teamMembersLayout;

  @NonNull
  public final RecyclerView teamMembersRv;

  @NonNull
  public final DashTextView totalSupplyTitleTv;

  @NonNull
  public final TextView totalSupplyTv;

  @NonNull
  public final LinearLayout twitterLayout;

  @NonNull
  public final TextView volumeMcTv;

  @NonNull
  public final LinearLayout websiteLayout;

  @NonNull
  public final LinearLayout whitePaperLayout;

  /**
   * Private, so instances come only from bind; inflate reaches it through bind as well, which
   * guarantees every argument was found before construction.
   */
  private LayoutTokenInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout basicInfoLayout, @NonNull LinearLayout blockChainExploreLayout,
      @NonNull TextView blockChainTv, @NonNull LinearLayout blockchainLayout,
      @NonNull DashTextView circularRateTitleTv, @NonNull DashTextView circularSupplyTitleTv,
      @NonNull TextView circulationRateTv, @NonNull TextView circulationSupplyTv,
      @NonNull ImageView coinDescShowMoreIv, @NonNull LinearLayout coinDescShowMoreLayout,
      @NonNull TextView coinDescShowMoreTv, @NonNull TextView coinDescTv,
      @NonNull RecyclerView coinTagRv, @NonNull LinearLayout contractAddressLayout,
      @NonNull TextView contractAddressTv, @NonNull ImageView copyAddressIv,
      @NonNull ImageView currencyIv, @NonNull TextView currencyTv,
      @NonNull LinearLayout extraInfoLayout, @NonNull LinearLayout facebookLayout,
      @NonNull LinearLayout faqContentView, @NonNull LinearLayout faqLayout,
      @NonNull TextView favorRateTv, @NonNull LinearLayout favoritedRateLayout,
      @NonNull DashTextView fullyDilutedMcTitleTv, @NonNull TextView fullyDilutedMcTv,
      @NonNull LinearLayout githubLayout, @NonNull TextView highPriceTv,
      @NonNull LinearLayout holdingNumLayout, @NonNull TextView holdingNumTv,
      @NonNull LinearLayout investorsLayout, @NonNull RecyclerView investorsRv,
      @NonNull LinearLayout investorsShowMoreLayout, @NonNull ImageView investorsShowMoreMoreIv,
      @NonNull TextView investorsShowMoreTv, @NonNull TextView issuePriceTv,
      @NonNull TextView lowPriceTv, @NonNull DashTextView marketCapTitleTv,
      @NonNull TextView marketCapTv, @NonNull TextView marketShareTv,
      @NonNull DashTextView mcrTitleTv, @NonNull LinearLayout officialLinkLayout,
      @NonNull TextView rankTv, @NonNull LinearLayout redditLayout,
      @NonNull TextView releaseDateTv, @NonNull LinearLayout socialMediaLayout,
      @NonNull RecyclerView socialMediaRv, @NonNull TextView symbolTv,
      @NonNull LinearLayout teamMembersLayout, @NonNull RecyclerView teamMembersRv,
      @NonNull DashTextView totalSupplyTitleTv, @NonNull TextView totalSupplyTv,
      @NonNull LinearLayout twitterLayout, @NonNull TextView volumeMcTv,
      @NonNull LinearLayout websiteLayout, @NonNull LinearLayout whitePaperLayout) {
    // Stores each reference as given with no null check of its own, relying on bind having already
    // rejected any missing view; many parameters share a type, so swapping two same-typed
    // arguments at the call site would compile yet bind the wrong views.
    this.rootView = rootView;
    this.basicInfoLayout = basicInfoLayout;
    this.blockChainExploreLayout = blockChainExploreLayout;
    this.blockChainTv = blockChainTv;
    this.blockchainLayout = blockchainLayout;
    this.circularRateTitleTv = circularRateTitleTv;
    this.circularSupplyTitleTv = circularSupplyTitleTv;
    this.circulationRateTv = circulationRateTv;
    this.circulationSupplyTv = circulationSupplyTv;
    this.coinDescShowMoreIv = coinDescShowMoreIv;
    this.coinDescShowMoreLayout = coinDescShowMoreLayout;
    this.coinDescShowMoreTv = coinDescShowMoreTv;
    this.coinDescTv = coinDescTv;
    this.coinTagRv = coinTagRv;
    this.contractAddressLayout = contractAddressLayout;
    this.contractAddressTv = contractAddressTv;
    this.copyAddressIv = copyAddressIv;
    this.currencyIv = currencyIv;
    this.currencyTv = currencyTv;
    this.extraInfoLayout = extraInfoLayout;
    this.facebookLayout = facebookLayout;
    this.faqContentView = faqContentView;
    this.faqLayout = faqLayout;
    this.favorRateTv = favorRateTv;
    this.favoritedRateLayout = favoritedRateLayout;
    this.fullyDilutedMcTitleTv = fullyDilutedMcTitleTv;
    this.fullyDilutedMcTv = fullyDilutedMcTv;
    this.githubLayout = githubLayout;
    this.highPriceTv = highPriceTv;
    this.holdingNumLayout = holdingNumLayout;
    this.holdingNumTv = holdingNumTv;
    this.investorsLayout = investorsLayout;
    this.investorsRv = investorsRv;
    this.investorsShowMoreLayout = investorsShowMoreLayout;
    this.investorsShowMoreMoreIv = investorsShowMoreMoreIv;
    this.investorsShowMoreTv = investorsShowMoreTv;
    this.issuePriceTv = issuePriceTv;
    this.lowPriceTv = lowPriceTv;
    this.marketCapTitleTv = marketCapTitleTv;
    this.marketCapTv = marketCapTv;
    this.marketShareTv = marketShareTv;
    this.mcrTitleTv = mcrTitleTv;
    this.officialLinkLayout = officialLinkLayout;
    this.rankTv = rankTv;
    this.redditLayout = redditLayout;
    this.releaseDateTv = releaseDateTv;
    this.socialMediaLayout = socialMediaLayout;
    this.socialMediaRv = socialMediaRv;
    this.symbolTv = symbolTv;
    this.teamMembersLayout = teamMembersLayout;
    this.teamMembersRv = teamMembersRv;
    this.totalSupplyTitleTv = totalSupplyTitleTv;
    this.totalSupplyTv = totalSupplyTv;
    this.twitterLayout = twitterLayout;
    this.volumeMcTv = volumeMcTv;
    this.websiteLayout = websiteLayout;
    this.whitePaperLayout = whitePaperLayout;
  }

  /**
   * Narrows the ViewBinding return type from View to NestedScrollView, so callers can use
   * scrolling methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same instance on every call; it is the view to hand to setContentView or to
    // return from a fragment's view creation.
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; with a null parent, LayoutInflater does not
   * build layout params for the root from the layout's own size attributes, so the caller must
   * supply params if they matter.
   */
  @NonNull
  public static LayoutTokenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the root; with a null parent and true flag this throws a NullPointerException.
   */
  @NonNull
  public static LayoutTokenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching is wanted, so the parent is used
    // only to produce suitable layout params and the returned view is the layout root itself, not
    // the parent.
    View root = inflater.inflate(R.layout.layout_token_info, parent, false);
    // Attaching is done by hand after inflation so the binding can still be built from the layout
    // root rather than from the parent that the inflater would otherwise return.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are split so an already inflated tree, for example one placed by an
    // include, can be bound through bind alone without inflating it again.
    return bind(root);
  }

  /**
   * Expects the root of this layout, not a child or an unrelated view; the NestedScrollView cast
   * happens only after every child lookup has passed, so a wrong root type surfaces as a
   * ClassCastException at construction time.
   */
  @NonNull
  public static LayoutTokenInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block is the only success path: each failed check breaks out of it, skipping the
    // return and landing on the error code below, while finishing the block normally is impossible
    // because it ends in a return.
    missingId: {
      // id is overwritten before each lookup, so when a check breaks out it still holds the id
      // that was not found; that is what the error message is built from.
      id = R.id.basicInfoLayout;
      LinearLayout basicInfoLayout = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first absent view, so when several ids are missing only the earliest one in
      // this sequence is reported; fixing it can reveal the next.
      if (basicInfoLayout == null) {
        break missingId;
      }

      id = R.id.blockChainExploreLayout;
      LinearLayout blockChainExploreLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockChainExploreLayout == null) {
        break missingId;
      }

      id = R.id.blockChainTv;
      TextView blockChainTv = ViewBindings.findChildViewById(rootView, id);
      if (blockChainTv == null) {
        break missingId;
      }

      id = R.id.blockchainLayout;
      LinearLayout blockchainLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockchainLayout == null) {
        break missingId;
      }

      // The generic lookup result is assigned to a DashTextView local, so a view of another class
      // under this id throws a ClassCastException here.
      id = R.id.circularRateTitleTv;
      DashTextView circularRateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (circularRateTitleTv == null) {
        break missingId;
      }

      id = R.id.circularSupplyTitleTv;
      DashTextView circularSupplyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (circularSupplyTitleTv == null) {
        break missingId;
      }

      id = R.id.circulationRateTv;
      TextView circulationRateTv = ViewBindings.findChildViewById(rootView, id);
      if (circulationRateTv == null) {
        break missingId;
      }

      id = R.id.circulationSupplyTv;
      TextView circulationSupplyTv = ViewBindings.findChildViewById(rootView, id);
      if (circulationSupplyTv == null) {
        break missingId;
      }

      id = R.id.coinDescShowMoreIv;
      ImageView coinDescShowMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (coinDescShowMoreIv == null) {
        break missingId;
      }

      id = R.id.coinDescShowMoreLayout;
      LinearLayout coinDescShowMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinDescShowMoreLayout == null) {
        break missingId;
      }

      id = R.id.coinDescShowMoreTv;
      TextView coinDescShowMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (coinDescShowMoreTv == null) {
        break missingId;
      }

      id = R.id.coinDescTv;
      TextView coinDescTv = ViewBindings.findChildViewById(rootView, id);
      if (coinDescTv == null) {
        break missingId;
      }

      // Found like any other child; the list's contents are not touched, so an empty or unset list
      // still counts as present.
      id = R.id.coinTagRv;
      RecyclerView coinTagRv = ViewBindings.findChildViewById(rootView, id);
      if (coinTagRv == null) {
        break missingId;
      }

      id = R.id.contractAddressLayout;
      LinearLayout contractAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractAddressLayout == null) {
        break missingId;
      }

      id = R.id.contractAddressTv;
      TextView contractAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (contractAddressTv == null) {
        break missingId;
      }

      id = R.id.copyAddressIv;
      ImageView copyAddressIv = ViewBindings.findChildViewById(rootView, id);
      if (copyAddressIv == null) {
        break missingId;
      }

      id = R.id.currencyIv;
      ImageView currencyIv = ViewBindings.findChildViewById(rootView, id);
      if (currencyIv == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.extraInfoLayout;
      LinearLayout extraInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoLayout == null) {
        break missingId;
      }

      id = R.id.facebookLayout;
      LinearLayout facebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookLayout == null) {
        break missingId;
      }

      // A lookup succeeds whenever a view with this id exists beneath the root, whatever its
      // visibility, so hidden sections still have to be present in the layout.
      id = R.id.faqContentView;
      LinearLayout faqContentView = ViewBindings.findChildViewById(rootView, id);
      if (faqContentView == null) {
        break missingId;
      }

      id = R.id.faqLayout;
      LinearLayout faqLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.favorRateTv;
      TextView favorRateTv = ViewBindings.findChildViewById(rootView, id);
      if (favorRateTv == null) {
        break missingId;
      }

      id = R.id.favoritedRateLayout;
      LinearLayout favoritedRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoritedRateLayout == null) {
        break missingId;
      }

      id = R.id.fullyDilutedMcTitleTv;
      DashTextView fullyDilutedMcTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fullyDilutedMcTitleTv == null) {
        break missingId;
      }

      id = R.id.fullyDilutedMcTv;
      TextView fullyDilutedMcTv = ViewBindings.findChildViewById(rootView, id);
      if (fullyDilutedMcTv == null) {
        break missingId;
      }

      id = R.id.githubLayout;
      LinearLayout githubLayout = ViewBindings.findChildViewById(rootView, id);
      if (githubLayout == null) {
        break missingId;
      }

      id = R.id.highPriceTv;
      TextView highPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (highPriceTv == null) {
        break missingId;
      }

      id = R.id.holdingNumLayout;
      LinearLayout holdingNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (holdingNumLayout == null) {
        break missingId;
      }

      id = R.id.holdingNumTv;
      TextView holdingNumTv = ViewBindings.findChildViewById(rootView, id);
      if (holdingNumTv == null) {
        break missingId;
      }

      id = R.id.investorsLayout;
      LinearLayout investorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (investorsLayout == null) {
        break missingId;
      }

      id = R.id.investorsRv;
      RecyclerView investorsRv = ViewBindings.findChildViewById(rootView, id);
      if (investorsRv == null) {
        break missingId;
      }

      id = R.id.investorsShowMoreLayout;
      LinearLayout investorsShowMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (investorsShowMoreLayout == null) {
        break missingId;
      }

      // Uses the exact id whose name matches the field; a layout that renames this id fails here
      // and reports the id below.
      id = R.id.investorsShowMoreMoreIv;
      ImageView investorsShowMoreMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (investorsShowMoreMoreIv == null) {
        break missingId;
      }

      id = R.id.investorsShowMoreTv;
      TextView investorsShowMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (investorsShowMoreTv == null) {
        break missingId;
      }

      id = R.id.issuePriceTv;
      TextView issuePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (issuePriceTv == null) {
        break missingId;
      }

      id = R.id.lowPriceTv;
      TextView lowPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (lowPriceTv == null) {
        break missingId;
      }

      id = R.id.marketCapTitleTv;
      DashTextView marketCapTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (marketCapTitleTv == null) {
        break missingId;
      }

      id = R.id.marketCapTv;
      TextView marketCapTv = ViewBindings.findChildViewById(rootView, id);
      if (marketCapTv == null) {
        break missingId;
      }

      id = R.id.marketShareTv;
      TextView marketShareTv = ViewBindings.findChildViewById(rootView, id);
      if (marketShareTv == null) {
        break missingId;
      }

      id = R.id.mcrTitleTv;
      DashTextView mcrTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mcrTitleTv == null) {
        break missingId;
      }

      id = R.id.officialLinkLayout;
      LinearLayout officialLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (officialLinkLayout == null) {
        break missingId;
      }

      id = R.id.rankTv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.redditLayout;
      LinearLayout redditLayout = ViewBindings.findChildViewById(rootView, id);
      if (redditLayout == null) {
        break missingId;
      }

      id = R.id.releaseDateTv;
      TextView releaseDateTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseDateTv == null) {
        break missingId;
      }

      id = R.id.socialMediaLayout;
      LinearLayout socialMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaLayout == null) {
        break missingId;
      }

      id = R.id.socialMediaRv;
      RecyclerView socialMediaRv = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaRv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.teamMembersLayout;
      LinearLayout teamMembersLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamMembersLayout == null) {
        break missingId;
      }

      id = R.id.teamMembersRv;
      RecyclerView teamMembersRv = ViewBindings.findChildViewById(rootView, id);
      if (teamMembersRv == null) {
        break missingId;
      }

      id = R.id.totalSupplyTitleTv;
      DashTextView totalSupplyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalSupplyTitleTv == null) {
        break missingId;
      }

      id = R.id.totalSupplyTv;
      TextView totalSupplyTv = ViewBindings.findChildViewById(rootView, id);
      if (totalSupplyTv == null) {
        break missingId;
      }

      id = R.id.twitterLayout;
      LinearLayout twitterLayout = ViewBindings.findChildViewById(rootView, id);
      if (twitterLayout == null) {
        break missingId;
      }

      id = R.id.volumeMcTv;
      TextView volumeMcTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeMcTv == null) {
        break missingId;
      }

      id = R.id.websiteLayout;
      LinearLayout websiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (websiteLayout == null) {
        break missingId;
      }

      // Last lookup; reaching the return that follows means all 56 children resolved, so every
      // field of the new binding is non-null.
      id = R.id.whitePaperLayout;
      LinearLayout whitePaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (whitePaperLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order one for one; the root cast is
      // deferred to this point so a failed child lookup is always reported first.
      return new LayoutTokenInfoBinding((NestedScrollView) rootView, basicInfoLayout,
          blockChainExploreLayout, blockChainTv, blockchainLayout, circularRateTitleTv,
          circularSupplyTitleTv, circulationRateTv, circulationSupplyTv, coinDescShowMoreIv,
          coinDescShowMoreLayout, coinDescShowMoreTv, coinDescTv, coinTagRv, contractAddressLayout,
          contractAddressTv, copyAddressIv, currencyIv, currencyTv, extraInfoLayout, facebookLayout,
          faqContentView, faqLayout, favorRateTv, favoritedRateLayout, fullyDilutedMcTitleTv,
          fullyDilutedMcTv, githubLayout, highPriceTv, holdingNumLayout, holdingNumTv,
          investorsLayout, investorsRv, investorsShowMoreLayout, investorsShowMoreMoreIv,
          investorsShowMoreTv, issuePriceTv, lowPriceTv, marketCapTitleTv, marketCapTv,
          marketShareTv, mcrTitleTv, officialLinkLayout, rankTv, redditLayout, releaseDateTv,
          socialMediaLayout, socialMediaRv, symbolTv, teamMembersLayout, teamMembersRv,
          totalSupplyTitleTv, totalSupplyTv, twitterLayout, volumeMcTv, websiteLayout,
          whitePaperLayout);
    }
    // Resources.getResourceName turns the numeric id into a readable name of the form
    // package:id/entry; if, for example, only currencyTv were missing, the lookups from
    // basicInfoLayout through copyAddressIv would pass, the break at currencyTv would leave id at
    // R.id.currencyTv, and the name would end in id/currencyTv. The String local may share its
    // name with the label because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name so the failing id is visible in
    // the stack trace instead of a later null dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
