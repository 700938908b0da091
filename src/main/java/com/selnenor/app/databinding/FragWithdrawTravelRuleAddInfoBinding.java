/*
 * Binds the frag_withdraw_travel_rule_add_info layout: a LinearLayout root with a confirm button,
 * six edit texts, five FrameLayout inputs, five text views, two section layouts, eleven card
 * LinearLayouts and two included layouts wrapped in their own binding classes. Instances come only
 * from bind, either called directly or reached through an inflate overload. bind resolves all
 * thirty-two ids in a fixed order and returns a binding only if every one is found. Every public
 * field is final, so a binding keeps the views it found at bind time and never re-resolves them.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class FragWithdrawTravelRuleAddInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as LinearLayout because bind casts the layout root to
   * that class.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final MaterialButton btnConfirm;

  @NonNull public final AppCompatEditText edtMyAddress;

  @NonNull public final AppCompatEditText edtMyBirthPlace;

  @NonNull public final AppCompatEditText edtMyCity;

  @NonNull public final AppCompatEditText edtMyIdNum;

  @NonNull public final AppCompatEditText edtOtherAddress;

  @NonNull public final AppCompatEditText edtOtherCity;

  /**
   * The five FrameLayout fields are separate from the AppCompatTextView fields that share their
   * suffixes, and bind looks up each of the ten by its own id.
   */
  @NonNull public final FrameLayout inputMyIdCountry;

  @NonNull public final FrameLayout inputMyIdType;

  @NonNull public final FrameLayout inputMyResCountry;

  @NonNull public final FrameLayout inputOtherIdCountry;

  @NonNull public final FrameLayout inputOtherResCountry;

  @NonNull public final LinearLayout layoutMyInfo;

  @NonNull public final LinearLayout layoutRecipientInfo;

  @NonNull public final LinearLayout myAddressCard;

  /**
   * The included birth-date layout is held as its own binding object rather than as a View, so its
   * child views are read through this field's members.
   */
  @NonNull public final LayoutAddInfoBirthBinding myBirthDateCard;

  @NonNull public final LinearLayout myBirthPlaceCard;

  @NonNull public final LinearLayout myCityCard;

  @NonNull public final LinearLayout myIdCountryCard;

  @NonNull public final LinearLayout myIdNumCard;

  @NonNull public final LinearLayout myIdTypeCard;

  @NonNull public final LinearLayout myResCountryCard;

  @NonNull public final LinearLayout otherAddressCard;

  @NonNull public final LinearLayout otherCityCard;

  @NonNull public final LinearLayout otherIdCountryCard;

  @NonNull public final LinearLayout otherResCountryCard;

  /**
   * Also an included layout held as its binding; the same title bar binding class is used by the
   * other travel-rule screens in this package.
   */
  @NonNull public final FragWithdrawTravelRuleTitleBarBinding titleBar;

  @NonNull public final AppCompatTextView tvMyIdCountry;

  @NonNull public final AppCompatTextView tvMyIdType;

  @NonNull public final AppCompatTextView tvMyResCountry;

  @NonNull public final AppCompatTextView tvOtherIdCountry;

  @NonNull public final AppCompatTextView tvOtherResCountry;

  /**
   * Private and called only at the end of bind after every lookup has succeeded, so each view
   * field receives a non-null view; the parameters follow the field order one for one.
   */
  private FragWithdrawTravelRuleAddInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull AppCompatEditText edtMyAddress,
      @NonNull AppCompatEditText edtMyBirthPlace, @NonNull AppCompatEditText edtMyCity,
      @NonNull AppCompatEditText edtMyIdNum, @NonNull AppCompatEditText edtOtherAddress,
      @NonNull AppCompatEditText edtOtherCity, @NonNull FrameLayout inputMyIdCountry,
      @NonNull FrameLayout inputMyIdType, @NonNull FrameLayout inputMyResCountry,
      @NonNull FrameLayout inputOtherIdCountry, @NonNull FrameLayout inputOtherResCountry,
      @NonNull LinearLayout layoutMyInfo, @NonNull LinearLayout layoutRecipientInfo,
      @NonNull LinearLayout myAddressCard, @NonNull LayoutAddInfoBirthBinding myBirthDateCard,
      @NonNull LinearLayout myBirthPlaceCard, @NonNull LinearLayout myCityCard,
      @NonNull LinearLayout myIdCountryCard, @NonNull LinearLayout myIdNumCard,
      @NonNull LinearLayout myIdTypeCard, @NonNull LinearLayout myResCountryCard,
      @NonNull LinearLayout otherAddressCard, @NonNull LinearLayout otherCityCard,
      @NonNull LinearLayout otherIdCountryCard, @NonNull LinearLayout otherResCountryCard,
      @NonNull FragWithdrawTravelRuleTitleBarBinding titleBar,
      @NonNull AppCompatTextView tvMyIdCountry, @NonNull AppCompatTextView tvMyIdType,
      @NonNull AppCompatTextView tvMyResCountry, @NonNull AppCompatTextView tvOtherIdCountry,
      @NonNull AppCompatTextView tvOtherResCountry) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtMyAddress = edtMyAddress;
    this.edtMyBirthPlace = edtMyBirthPlace;
    this.edtMyCity = edtMyCity;
    this.edtMyIdNum = edtMyIdNum;
    this.edtOtherAddress = edtOtherAddress;
    this.edtOtherCity = edtOtherCity;
    this.inputMyIdCountry = inputMyIdCountry;
    this.inputMyIdType = inputMyIdType;
    this.inputMyResCountry = inputMyResCountry;
    this.inputOtherIdCountry = inputOtherIdCountry;
    this.inputOtherResCountry = inputOtherResCountry;
    this.layoutMyInfo = layoutMyInfo;
    this.layoutRecipientInfo = layoutRecipientInfo;
    this.myAddressCard = myAddressCard;
    this.myBirthDateCard = myBirthDateCard;
    this.myBirthPlaceCard = myBirthPlaceCard;
    this.myCityCard = myCityCard;
    this.myIdCountryCard = myIdCountryCard;
    this.myIdNumCard = myIdNumCard;
    this.myIdTypeCard = myIdTypeCard;
    this.myResCountryCard = myResCountryCard;
    this.otherAddressCard = otherAddressCard;
    this.otherCityCard = otherCityCard;
    this.otherIdCountryCard = otherIdCountryCard;
    this.otherResCountryCard = otherResCountryCard;
    this.titleBar = titleBar;
    this.tvMyIdCountry = tvMyIdCountry;
    this.tvMyIdType = tvMyIdType;
    this.tvMyResCountry = tvMyResCountry;
    this.tvOtherIdCountry = tvOtherIdCountry;
    this.tvOtherResCountry = tvOtherResCountry;
  }

  /**
   * Returns the same root instance on every call, namely the view bind received, cast to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWithdrawTravelRuleAddInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root produce no layout params and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWithdrawTravelRuleAddInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // happens on the next lines instead. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_withdraw_travel_rule_add_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWithdrawTravelRuleAddInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so whichever break fires leaves id holding the view
    // that was not found. The order of these steps therefore decides which id is reported when
    // several are absent, and btnConfirm is always checked first.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edtMyAddress;
      AppCompatEditText edtMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtMyAddress == null) {
        break missingId;
      }

      id = R.id.edtMyBirthPlace;
      AppCompatEditText edtMyBirthPlace = ViewBindings.findChildViewById(rootView, id);
      if (edtMyBirthPlace == null) {
        break missingId;
      }

      id = R.id.edtMyCity;
      AppCompatEditText edtMyCity = ViewBindings.findChildViewById(rootView, id);
      if (edtMyCity == null) {
        break missingId;
      }

      id = R.id.edtMyIdNum;
      AppCompatEditText edtMyIdNum = ViewBindings.findChildViewById(rootView, id);
      if (edtMyIdNum == null) {
        break missingId;
      }

      id = R.id.edtOtherAddress;
      AppCompatEditText edtOtherAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherAddress == null) {
        break missingId;
      }

      id = R.id.edtOtherCity;
      AppCompatEditText edtOtherCity = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherCity == null) {
        break missingId;
      }

      // Each found view is assigned to a local of its declared class, so a view with this id that
      // is not a FrameLayout raises ClassCastException here, outside the missingId handling.
      id = R.id.inputMyIdCountry;
      FrameLayout inputMyIdCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputMyIdCountry == null) {
        break missingId;
      }

      id = R.id.inputMyIdType;
      FrameLayout inputMyIdType = ViewBindings.findChildViewById(rootView, id);
      if (inputMyIdType == null) {
        break missingId;
      }

      id = R.id.inputMyResCountry;
      FrameLayout inputMyResCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputMyResCountry == null) {
        break missingId;
      }

      id = R.id.inputOtherIdCountry;
      FrameLayout inputOtherIdCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputOtherIdCountry == null) {
        break missingId;
      }

      id = R.id.inputOtherResCountry;
      FrameLayout inputOtherResCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputOtherResCountry == null) {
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

      id = R.id.myAddressCard;
      LinearLayout myAddressCard = ViewBindings.findChildViewById(rootView, id);
      if (myAddressCard == null) {
        break missingId;
      }

      id = R.id.myBirthDateCard;
      // Looked up as a plain View because this id marks an included layout; its binding is built
      // on the next step before the remaining lookups continue.
      View myBirthDateCard = ViewBindings.findChildViewById(rootView, id);
      if (myBirthDateCard == null) {
        break missingId;
      }
      // An exception from the nested bind leaves this method directly rather than through the
      // handler below, and the cards after this one are then never looked up.
      LayoutAddInfoBirthBinding binding_myBirthDateCard = LayoutAddInfoBirthBinding.bind(myBirthDateCard);

      id = R.id.myBirthPlaceCard;
      LinearLayout myBirthPlaceCard = ViewBindings.findChildViewById(rootView, id);
      if (myBirthPlaceCard == null) {
        break missingId;
      }

      id = R.id.myCityCard;
      LinearLayout myCityCard = ViewBindings.findChildViewById(rootView, id);
      if (myCityCard == null) {
        break missingId;
      }

      id = R.id.myIdCountryCard;
      LinearLayout myIdCountryCard = ViewBindings.findChildViewById(rootView, id);
      if (myIdCountryCard == null) {
        break missingId;
      }

      id = R.id.myIdNumCard;
      LinearLayout myIdNumCard = ViewBindings.findChildViewById(rootView, id);
      if (myIdNumCard == null) {
        break missingId;
      }

      id = R.id.myIdTypeCard;
      LinearLayout myIdTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (myIdTypeCard == null) {
        break missingId;
      }

      id = R.id.myResCountryCard;
      LinearLayout myResCountryCard = ViewBindings.findChildViewById(rootView, id);
      if (myResCountryCard == null) {
        break missingId;
      }

      id = R.id.otherAddressCard;
      LinearLayout otherAddressCard = ViewBindings.findChildViewById(rootView, id);
      if (otherAddressCard == null) {
        break missingId;
      }

      id = R.id.otherCityCard;
      LinearLayout otherCityCard = ViewBindings.findChildViewById(rootView, id);
      if (otherCityCard == null) {
        break missingId;
      }

      id = R.id.otherIdCountryCard;
      LinearLayout otherIdCountryCard = ViewBindings.findChildViewById(rootView, id);
      if (otherIdCountryCard == null) {
        break missingId;
      }

      id = R.id.otherResCountryCard;
      LinearLayout otherResCountryCard = ViewBindings.findChildViewById(rootView, id);
      if (otherResCountryCard == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Like the birth-date card, the title bar is found as a plain View and wrapped by its own
      // binding class right after the null check.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the five text view lookups, so a failure inside the title bar's binding is
      // raised before any tv id is checked.
      FragWithdrawTravelRuleTitleBarBinding binding_titleBar = FragWithdrawTravelRuleTitleBarBinding.bind(titleBar);

      id = R.id.tvMyIdCountry;
      AppCompatTextView tvMyIdCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIdCountry == null) {
        break missingId;
      }

      id = R.id.tvMyIdType;
      AppCompatTextView tvMyIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIdType == null) {
        break missingId;
      }

      id = R.id.tvMyResCountry;
      AppCompatTextView tvMyResCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvMyResCountry == null) {
        break missingId;
      }

      id = R.id.tvOtherIdCountry;
      AppCompatTextView tvOtherIdCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherIdCountry == null) {
        break missingId;
      }

      id = R.id.tvOtherResCountry;
      AppCompatTextView tvOtherResCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherResCountry == null) {
        break missingId;
      }

      // Reached only once all thirty-two lookups succeeded; the root cast throws
      // ClassCastException if the inflated root is not a LinearLayout.
      return new FragWithdrawTravelRuleAddInfoBinding((LinearLayout) rootView, btnConfirm,
          edtMyAddress, edtMyBirthPlace, edtMyCity, edtMyIdNum, edtOtherAddress, edtOtherCity,
          inputMyIdCountry, inputMyIdType, inputMyResCountry, inputOtherIdCountry,
          inputOtherResCountry, layoutMyInfo, layoutRecipientInfo, myAddressCard,
          binding_myBirthDateCard, myBirthPlaceCard, myCityCard, myIdCountryCard, myIdNumCard,
          myIdTypeCard, myResCountryCard, otherAddressCard, otherCityCard, otherIdCountryCard,
          otherResCountryCard, binding_titleBar, tvMyIdCountry, tvMyIdType, tvMyResCountry,
          tvOtherIdCountry, tvOtherResCountry);
    }
    // If every view up to otherResCountryCard is found but titleBar is absent, for example, id is
    // R.id.titleBar here and the message names that resource entry. The tv lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
