/*
 * Holds typed references to the views of the kyc_dialog_ammend_info layout, so callers can reach
 * its form inputs, warning texts, pickers, buttons and loading overlay without looking each one
 * up. Control enters through either inflate overload, which inflates the layout and hands the root
 * to bind; bind can also be called directly on a view that is already inflated. bind searches the
 * root for 76 ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. When all are present it passes them, with the root, to the private constructor,
 * which stores them in final fields. The binding keeps no other state, and getRoot returns the
 * root FrameLayout so it can be shown.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Once an instance exists,
 * every field holds a non-null view, so callers can read the fields without null checks for as
 * long as they keep the binding.
 */
public final class KycDialogAmmendInfoBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same cast root object to both this field and the public
   * rootView field, so the two always refer to one FrameLayout; the trailing underscore only keeps
   * the names apart.
   */
  @NonNull
  private final FrameLayout rootView_;

  /**
   * Fields ending in Card and TextViews ending in WarnMsg are plain references. This class never
   * changes their text or visibility, so showing, hiding or filling a warning is up to the code
   * holding the binding.
   */
  @NonNull
  public final LinearLayout addressCard;

  @NonNull
  public final TextView addressWarnMsg;

  @NonNull
  public final LinearLayout birthDateCard;

  @NonNull
  public final LinearLayout birthPlaceCard;

  @NonNull
  public final TextView birthWarnMsg;

  /**
   * No click listener is set on btnClose, btnConfirm or btnShowSSN in this class. Any click
   * handling has to be attached to these references after bind returns.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView btnShowSSN;

  @NonNull
  public final LinearLayout cityCard;

  @NonNull
  public final TextView cityWarnMsg;

  /**
   * Each edt field is found only by id. Reading or validating the text entered is left to the
   * caller, and nothing here checks that a field is filled in.
   */
  @NonNull
  public final AppCompatEditText edtAddress;

  @NonNull
  public final AppCompatEditText edtCity;

  @NonNull
  public final AppCompatEditText edtFirstName;

  @NonNull
  public final AppCompatEditText edtIdNumber;

  @NonNull
  public final AppCompatEditText edtLastName;

  @NonNull
  public final AppCompatEditText edtPhoneNumber;

  @NonNull
  public final AppCompatEditText edtPhonePrefix;

  /**
   * Unlike the other edt-named fields, this one is typed as a plain TextView rather than
   * AppCompatEditText. Code that expects the editable subtype here will not compile without a
   * cast.
   */
  @NonNull
  public final TextView edtPhonePrefixSign;

  @NonNull
  public final AppCompatEditText edtPostCode;

  @NonNull
  public final AppCompatEditText edtProvince;

  @NonNull
  public final AppCompatEditText edtSSN;

  @NonNull
  public final LinearLayout firstNameCard;

  @NonNull
  public final TextView firstNameWarnMsg;

  @NonNull
  public final LinearLayout idCountryCard;

  @NonNull
  public final LinearLayout idNumberCard;

  @NonNull
  public final TextView idNumberWarnMsg;

  @NonNull
  public final LinearLayout idTypeCard;

  /**
   * The input FrameLayouts, the tv AppCompatTextViews and the iv Arrow ImageViews are each looked
   * up on their own by id. bind never checks that any one of them sits inside another, so their
   * nesting depends only on the layout file.
   */
  @NonNull
  public final FrameLayout inputBirthDateDay;

  @NonNull
  public final FrameLayout inputBirthDateMonth;

  @NonNull
  public final FrameLayout inputBirthDateYear;

  @NonNull
  public final FrameLayout inputBirthPlace;

  @NonNull
  public final FrameLayout inputIdCountry;

  @NonNull
  public final FrameLayout inputIdType;

  @NonNull
  public final FrameLayout inputNationality;

  @NonNull
  public final FrameLayout inputProvince;

  @NonNull
  public final FrameLayout inputResidence;

  @NonNull
  public final ImageView ivIdCountryArrow;

  @NonNull
  public final ImageView ivIdTypeArrow;

  @NonNull
  public final ImageView ivNationalityArrow;

  @NonNull
  public final ImageView ivProvinceArrow;

  @NonNull
  public final ImageView ivResidenceCountryArrow;

  @NonNull
  public final LinearLayout lastNameCard;

  @NonNull
  public final TextView lastNameWarnMsg;

  @NonNull
  public final FrameLayout layoutHead;

  @NonNull
  public final LinearLayout layoutTopTip;

  /**
   * Only a reference to the overlay. Nothing in this class shows or hides it while work is
   * running, so the caller has to toggle its visibility.
   */
  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final LinearLayout nationalityCard;

  @NonNull
  public final LinearLayout phoneCard;

  @NonNull
  public final TextView phoneWarnMsg;

  @NonNull
  public final LinearLayout postCodeCard;

  @NonNull
  public final TextView postCodeWarnMsg;

  @NonNull
  public final LinearLayout provinceCard;

  @NonNull
  public final TextView provinceWarnMsg;

  @NonNull
  public final LinearLayout residenceCountryCard;

  /**
   * This is the same object that getRoot returns, not a child of it. bind assigns it from
   * rootLayout, which is the cast of the very root it was given.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found like any other descendant, so a layout that moves the scroll container still binds, as
   * long as the id stays somewhere under the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout ssnCard;

  @NonNull
  public final TextView ssnWarnMsg;

  @NonNull
  public final AppCompatTextView tvBirthDateDay;

  @NonNull
  public final AppCompatTextView tvBirthDateMonth;

  @NonNull
  public final AppCompatTextView tvBirthDateYear;

  @NonNull
  public final AppCompatTextView tvBirthPlace;

  @NonNull
  public final AppCompatTextView tvIdCountry;

  @NonNull
  public final AppCompatTextView tvIdType;

  @NonNull
  public final AppCompatTextView tvNationality;

  @NonNull
  public final AppCompatTextView tvProvince;

  @NonNull
  public final AppCompatTextView tvResidenceCountry;

  @NonNull
  public final TextView tvResidenceCountryWarn;

  @NonNull
  public final TextView tvUSACountryWarn;

  /**
   * The address-proof fields, from addressProofCard through tvProofFileName, come last in the
   * field list, the constructor and bind. They are just as required as the rest, so a layout
   * without any one of them makes bind throw.
   */
  @NonNull
  public final LinearLayout addressProofCard;

  @NonNull
  public final ImageView btnDeleteProof;

  @NonNull
  public final LinearLayout btnUploadAddressProof;

  @NonNull
  public final FrameLayout inputAddressFileType;

  @NonNull
  public final AppCompatTextView tvAddressFileType;

  @NonNull
  public final TextView tvAddressProofNote;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvProofFileName;

  /**
   * The parameters follow the field declaration order, and bind passes its results in that same
   * order. Many neighbouring parameters share a type, such as several LinearLayouts or
   * FrameLayouts in a row, so swapping two of them would still compile while binding the wrong
   * views. Adding a view means changing the field, this parameter list, the assignments and the
   * call in bind together.
   */
  private KycDialogAmmendInfoBinding(@NonNull FrameLayout rootView_,
      @NonNull LinearLayout addressCard, @NonNull TextView addressWarnMsg,
      @NonNull LinearLayout birthDateCard, @NonNull LinearLayout birthPlaceCard,
      @NonNull TextView birthWarnMsg, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView btnShowSSN,
      @NonNull LinearLayout cityCard, @NonNull TextView cityWarnMsg,
      @NonNull AppCompatEditText edtAddress, @NonNull AppCompatEditText edtCity,
      @NonNull AppCompatEditText edtFirstName, @NonNull AppCompatEditText edtIdNumber,
      @NonNull AppCompatEditText edtLastName, @NonNull AppCompatEditText edtPhoneNumber,
      @NonNull AppCompatEditText edtPhonePrefix, @NonNull TextView edtPhonePrefixSign,
      @NonNull AppCompatEditText edtPostCode, @NonNull AppCompatEditText edtProvince,
      @NonNull AppCompatEditText edtSSN, @NonNull LinearLayout firstNameCard,
      @NonNull TextView firstNameWarnMsg, @NonNull LinearLayout idCountryCard,
      @NonNull LinearLayout idNumberCard, @NonNull TextView idNumberWarnMsg,
      @NonNull LinearLayout idTypeCard, @NonNull FrameLayout inputBirthDateDay,
      @NonNull FrameLayout inputBirthDateMonth, @NonNull FrameLayout inputBirthDateYear,
      @NonNull FrameLayout inputBirthPlace, @NonNull FrameLayout inputIdCountry,
      @NonNull FrameLayout inputIdType, @NonNull FrameLayout inputNationality,
      @NonNull FrameLayout inputProvince, @NonNull FrameLayout inputResidence,
      @NonNull ImageView ivIdCountryArrow, @NonNull ImageView ivIdTypeArrow,
      @NonNull ImageView ivNationalityArrow, @NonNull ImageView ivProvinceArrow,
      @NonNull ImageView ivResidenceCountryArrow, @NonNull LinearLayout lastNameCard,
      @NonNull TextView lastNameWarnMsg, @NonNull FrameLayout layoutHead,
      @NonNull LinearLayout layoutTopTip, @NonNull FrameLayout loadingView,
      @NonNull LinearLayout nationalityCard, @NonNull LinearLayout phoneCard,
      @NonNull TextView phoneWarnMsg, @NonNull LinearLayout postCodeCard,
      @NonNull TextView postCodeWarnMsg, @NonNull LinearLayout provinceCard,
      @NonNull TextView provinceWarnMsg, @NonNull LinearLayout residenceCountryCard,
      @NonNull FrameLayout rootView, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout ssnCard, @NonNull TextView ssnWarnMsg,
      @NonNull AppCompatTextView tvBirthDateDay, @NonNull AppCompatTextView tvBirthDateMonth,
      @NonNull AppCompatTextView tvBirthDateYear, @NonNull AppCompatTextView tvBirthPlace,
      @NonNull AppCompatTextView tvIdCountry, @NonNull AppCompatTextView tvIdType,
      @NonNull AppCompatTextView tvNationality, @NonNull AppCompatTextView tvProvince,
      @NonNull AppCompatTextView tvResidenceCountry, @NonNull TextView tvResidenceCountryWarn,
      @NonNull TextView tvUSACountryWarn,
      @NonNull LinearLayout addressProofCard,
      @NonNull ImageView btnDeleteProof,
      @NonNull LinearLayout btnUploadAddressProof,
      @NonNull FrameLayout inputAddressFileType,
      @NonNull AppCompatTextView tvAddressFileType,
      @NonNull TextView tvAddressProofNote,
      @NonNull TextView tvCountry,
      @NonNull TextView tvProofFileName) {
    // The assignments only store references. No view is measured, styled or otherwise changed
    // while the binding is built, so constructing it has no visible effect on the screen.
    this.rootView_ = rootView_;
    this.addressCard = addressCard;
    this.addressWarnMsg = addressWarnMsg;
    this.birthDateCard = birthDateCard;
    this.birthPlaceCard = birthPlaceCard;
    this.birthWarnMsg = birthWarnMsg;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnShowSSN = btnShowSSN;
    this.cityCard = cityCard;
    this.cityWarnMsg = cityWarnMsg;
    this.edtAddress = edtAddress;
    this.edtCity = edtCity;
    this.edtFirstName = edtFirstName;
    this.edtIdNumber = edtIdNumber;
    this.edtLastName = edtLastName;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtPhonePrefix = edtPhonePrefix;
    this.edtPhonePrefixSign = edtPhonePrefixSign;
    this.edtPostCode = edtPostCode;
    this.edtProvince = edtProvince;
    this.edtSSN = edtSSN;
    this.firstNameCard = firstNameCard;
    this.firstNameWarnMsg = firstNameWarnMsg;
    this.idCountryCard = idCountryCard;
    this.idNumberCard = idNumberCard;
    this.idNumberWarnMsg = idNumberWarnMsg;
    this.idTypeCard = idTypeCard;
    this.inputBirthDateDay = inputBirthDateDay;
    this.inputBirthDateMonth = inputBirthDateMonth;
    this.inputBirthDateYear = inputBirthDateYear;
    this.inputBirthPlace = inputBirthPlace;
    this.inputIdCountry = inputIdCountry;
    this.inputIdType = inputIdType;
    this.inputNationality = inputNationality;
    this.inputProvince = inputProvince;
    this.inputResidence = inputResidence;
    this.ivIdCountryArrow = ivIdCountryArrow;
    this.ivIdTypeArrow = ivIdTypeArrow;
    this.ivNationalityArrow = ivNationalityArrow;
    this.ivProvinceArrow = ivProvinceArrow;
    this.ivResidenceCountryArrow = ivResidenceCountryArrow;
    this.lastNameCard = lastNameCard;
    this.lastNameWarnMsg = lastNameWarnMsg;
    this.layoutHead = layoutHead;
    this.layoutTopTip = layoutTopTip;
    this.loadingView = loadingView;
    this.nationalityCard = nationalityCard;
    this.phoneCard = phoneCard;
    this.phoneWarnMsg = phoneWarnMsg;
    this.postCodeCard = postCodeCard;
    this.postCodeWarnMsg = postCodeWarnMsg;
    this.provinceCard = provinceCard;
    this.provinceWarnMsg = provinceWarnMsg;
    this.residenceCountryCard = residenceCountryCard;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.ssnCard = ssnCard;
    this.ssnWarnMsg = ssnWarnMsg;
    this.tvBirthDateDay = tvBirthDateDay;
    this.tvBirthDateMonth = tvBirthDateMonth;
    this.tvBirthDateYear = tvBirthDateYear;
    this.tvBirthPlace = tvBirthPlace;
    this.tvIdCountry = tvIdCountry;
    this.tvIdType = tvIdType;
    this.tvNationality = tvNationality;
    this.tvProvince = tvProvince;
    this.tvResidenceCountry = tvResidenceCountry;
    this.tvResidenceCountryWarn = tvResidenceCountryWarn;
    this.tvUSACountryWarn = tvUSACountryWarn;
    this.addressProofCard = addressProofCard;
    this.btnDeleteProof = btnDeleteProof;
    this.btnUploadAddressProof = btnUploadAddressProof;
    this.inputAddressFileType = inputAddressFileType;
    this.tvAddressFileType = tvAddressFileType;
    this.tvAddressProofNote = tvAddressProofNote;
    this.tvCountry = tvCountry;
    this.tvProofFileName = tvProofFileName;
  }

  /**
   * Returns the view that was passed to bind. After an inflate call this is the freshly inflated
   * layout root, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The static type FrameLayout is guaranteed by the cast in bind, which runs before the
    // constructor can be reached.
    return rootView_;
  }

  /**
   * Inflates with no parent and no attaching. LayoutInflater then cannot build layout params for
   * the root, so the layout_ attributes on the root element are dropped until the caller adds the
   * view to a container with its own params.
   */
  @NonNull
  public static KycDialogAmmendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both paths share the same inflation and binding
    // steps.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used to build the root's layout params even if attachToParent is
   * false. In that case the caller still decides where the returned root goes.
   */
  @NonNull
  public static KycDialogAmmendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching separately below keeps the returned view the layout root
    // itself. With true, LayoutInflater.inflate would return the parent instead, and bind would
    // then search under the parent and cast the parent to FrameLayout.
    View root = inflater.inflate(R.layout.kyc_dialog_ammend_info, parent, false);
    // Calling this with attachToParent set to true needs a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. If a required view is missing, the exception is thrown when
    // the root has already been added to the parent, and no binding is returned to the caller.
    return bind(root);
  }

  /**
   * Works on any inflated view whose class is FrameLayout and whose descendants carry every id
   * below. It is used by inflate and can also be called directly, for example on a view inflated
   * elsewhere.
   */
  @NonNull
  public static KycDialogAmmendInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    // A break jumps past the return to the code after the block, where id still holds the lookup
    // that failed. For example, if addressCard is found but addressWarnMsg is not, id equals
    // R.id.addressWarnMsg at the break, the exception names it, and no later id is searched.
    missingId: {
      // id is assigned before every lookup rather than inlined. This keeps the failing id
      // available after the break.
      id = R.id.addressCard;
      // findChildViewById returns null when no view under rootView has this id. The result type
      // comes from the declared local, so a view that exists with this id but is of another class
      // fails at this assignment with a ClassCastException instead of reaching the missing-view
      // path.
      LinearLayout addressCard = ViewBindings.findChildViewById(rootView, id);
      if (addressCard == null) {
        break missingId;
      }

      id = R.id.addressWarnMsg;
      TextView addressWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (addressWarnMsg == null) {
        break missingId;
      }

      id = R.id.birthDateCard;
      LinearLayout birthDateCard = ViewBindings.findChildViewById(rootView, id);
      if (birthDateCard == null) {
        break missingId;
      }

      id = R.id.birthPlaceCard;
      LinearLayout birthPlaceCard = ViewBindings.findChildViewById(rootView, id);
      if (birthPlaceCard == null) {
        break missingId;
      }

      id = R.id.birthWarnMsg;
      TextView birthWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (birthWarnMsg == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The resource id is btn_confirm while the field is btnConfirm. Renaming the id in the
      // layout means editing this line, not just the field.
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnShowSSN;
      ImageView btnShowSSN = ViewBindings.findChildViewById(rootView, id);
      if (btnShowSSN == null) {
        break missingId;
      }

      id = R.id.cityCard;
      LinearLayout cityCard = ViewBindings.findChildViewById(rootView, id);
      if (cityCard == null) {
        break missingId;
      }

      id = R.id.cityWarnMsg;
      TextView cityWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (cityWarnMsg == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      AppCompatEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtCity;
      AppCompatEditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      AppCompatEditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtIdNumber;
      AppCompatEditText edtIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtIdNumber == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      AppCompatEditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      AppCompatEditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edtPhonePrefix;
      AppCompatEditText edtPhonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (edtPhonePrefix == null) {
        break missingId;
      }

      id = R.id.edtPhonePrefixSign;
      TextView edtPhonePrefixSign = ViewBindings.findChildViewById(rootView, id);
      if (edtPhonePrefixSign == null) {
        break missingId;
      }

      id = R.id.edtPostCode;
      AppCompatEditText edtPostCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPostCode == null) {
        break missingId;
      }

      id = R.id.edtProvince;
      AppCompatEditText edtProvince = ViewBindings.findChildViewById(rootView, id);
      if (edtProvince == null) {
        break missingId;
      }

      id = R.id.edtSSN;
      AppCompatEditText edtSSN = ViewBindings.findChildViewById(rootView, id);
      if (edtSSN == null) {
        break missingId;
      }

      id = R.id.firstNameCard;
      LinearLayout firstNameCard = ViewBindings.findChildViewById(rootView, id);
      if (firstNameCard == null) {
        break missingId;
      }

      id = R.id.firstNameWarnMsg;
      TextView firstNameWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (firstNameWarnMsg == null) {
        break missingId;
      }

      id = R.id.idCountryCard;
      LinearLayout idCountryCard = ViewBindings.findChildViewById(rootView, id);
      if (idCountryCard == null) {
        break missingId;
      }

      id = R.id.idNumberCard;
      LinearLayout idNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (idNumberCard == null) {
        break missingId;
      }

      id = R.id.idNumberWarnMsg;
      TextView idNumberWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (idNumberWarnMsg == null) {
        break missingId;
      }

      id = R.id.idTypeCard;
      LinearLayout idTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (idTypeCard == null) {
        break missingId;
      }

      id = R.id.inputBirthDateDay;
      FrameLayout inputBirthDateDay = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthDateDay == null) {
        break missingId;
      }

      id = R.id.inputBirthDateMonth;
      FrameLayout inputBirthDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthDateMonth == null) {
        break missingId;
      }

      id = R.id.inputBirthDateYear;
      FrameLayout inputBirthDateYear = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthDateYear == null) {
        break missingId;
      }

      id = R.id.inputBirthPlace;
      FrameLayout inputBirthPlace = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthPlace == null) {
        break missingId;
      }

      id = R.id.inputIdCountry;
      FrameLayout inputIdCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputIdCountry == null) {
        break missingId;
      }

      id = R.id.inputIdType;
      FrameLayout inputIdType = ViewBindings.findChildViewById(rootView, id);
      if (inputIdType == null) {
        break missingId;
      }

      id = R.id.inputNationality;
      FrameLayout inputNationality = ViewBindings.findChildViewById(rootView, id);
      if (inputNationality == null) {
        break missingId;
      }

      id = R.id.inputProvince;
      FrameLayout inputProvince = ViewBindings.findChildViewById(rootView, id);
      if (inputProvince == null) {
        break missingId;
      }

      id = R.id.inputResidence;
      FrameLayout inputResidence = ViewBindings.findChildViewById(rootView, id);
      if (inputResidence == null) {
        break missingId;
      }

      id = R.id.ivIdCountryArrow;
      ImageView ivIdCountryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCountryArrow == null) {
        break missingId;
      }

      id = R.id.ivIdTypeArrow;
      ImageView ivIdTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIdTypeArrow == null) {
        break missingId;
      }

      id = R.id.ivNationalityArrow;
      ImageView ivNationalityArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalityArrow == null) {
        break missingId;
      }

      id = R.id.ivProvinceArrow;
      ImageView ivProvinceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivProvinceArrow == null) {
        break missingId;
      }

      id = R.id.ivResidenceCountryArrow;
      ImageView ivResidenceCountryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivResidenceCountryArrow == null) {
        break missingId;
      }

      id = R.id.lastNameCard;
      LinearLayout lastNameCard = ViewBindings.findChildViewById(rootView, id);
      if (lastNameCard == null) {
        break missingId;
      }

      id = R.id.lastNameWarnMsg;
      TextView lastNameWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (lastNameWarnMsg == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      FrameLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      // As with btn_confirm, the resource id layout_top_tip differs in form from the field name
      // layoutTopTip.
      id = R.id.layout_top_tip;
      LinearLayout layoutTopTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTip == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nationalityCard;
      LinearLayout nationalityCard = ViewBindings.findChildViewById(rootView, id);
      if (nationalityCard == null) {
        break missingId;
      }

      id = R.id.phoneCard;
      LinearLayout phoneCard = ViewBindings.findChildViewById(rootView, id);
      if (phoneCard == null) {
        break missingId;
      }

      id = R.id.phoneWarnMsg;
      TextView phoneWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (phoneWarnMsg == null) {
        break missingId;
      }

      id = R.id.postCodeCard;
      LinearLayout postCodeCard = ViewBindings.findChildViewById(rootView, id);
      if (postCodeCard == null) {
        break missingId;
      }

      id = R.id.postCodeWarnMsg;
      TextView postCodeWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (postCodeWarnMsg == null) {
        break missingId;
      }

      id = R.id.provinceCard;
      LinearLayout provinceCard = ViewBindings.findChildViewById(rootView, id);
      if (provinceCard == null) {
        break missingId;
      }

      id = R.id.provinceWarnMsg;
      TextView provinceWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (provinceWarnMsg == null) {
        break missingId;
      }

      id = R.id.residenceCountryCard;
      LinearLayout residenceCountryCard = ViewBindings.findChildViewById(rootView, id);
      if (residenceCountryCard == null) {
        break missingId;
      }

      // The root itself is not looked up; it is only cast. Because the cast sits between lookups,
      // a root that is not a FrameLayout throws a ClassCastException here only if all 54 lookups
      // before it succeeded. If an earlier view is missing, the NullPointerException path is taken
      // first.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // The lookups go on after the cast in the same way. Their position relative to the cast
      // decides which exception a broken layout produces first.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ssnCard;
      LinearLayout ssnCard = ViewBindings.findChildViewById(rootView, id);
      if (ssnCard == null) {
        break missingId;
      }

      id = R.id.ssnWarnMsg;
      TextView ssnWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (ssnWarnMsg == null) {
        break missingId;
      }

      id = R.id.tvBirthDateDay;
      AppCompatTextView tvBirthDateDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDateDay == null) {
        break missingId;
      }

      id = R.id.tvBirthDateMonth;
      AppCompatTextView tvBirthDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDateMonth == null) {
        break missingId;
      }

      id = R.id.tvBirthDateYear;
      AppCompatTextView tvBirthDateYear = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDateYear == null) {
        break missingId;
      }

      id = R.id.tvBirthPlace;
      AppCompatTextView tvBirthPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthPlace == null) {
        break missingId;
      }

      id = R.id.tvIdCountry;
      AppCompatTextView tvIdCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCountry == null) {
        break missingId;
      }

      id = R.id.tvIdType;
      AppCompatTextView tvIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvIdType == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      AppCompatTextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      AppCompatTextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tvResidenceCountry;
      AppCompatTextView tvResidenceCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceCountry == null) {
        break missingId;
      }

      id = R.id.tvResidenceCountryWarn;
      TextView tvResidenceCountryWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceCountryWarn == null) {
        break missingId;
      }

      id = R.id.tvUSACountryWarn;
      TextView tvUSACountryWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvUSACountryWarn == null) {
        break missingId;
      }

      // The address-proof lookups start here and follow the same null-check pattern, so any one of
      // them being absent stops bind in the same way as the earlier views.
      id = R.id.addressProofCard;
      LinearLayout addressProofCard = ViewBindings.findChildViewById(rootView, id);
      if (addressProofCard == null) {
        break missingId;
      }

      id = R.id.btnDeleteProof;
      ImageView btnDeleteProof = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteProof == null) {
        break missingId;
      }

      id = R.id.btnUploadAddressProof;
      LinearLayout btnUploadAddressProof = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadAddressProof == null) {
        break missingId;
      }

      id = R.id.inputAddressFileType;
      FrameLayout inputAddressFileType = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressFileType == null) {
        break missingId;
      }

      id = R.id.tvAddressFileType;
      AppCompatTextView tvAddressFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressFileType == null) {
        break missingId;
      }

      id = R.id.tvAddressProofNote;
      TextView tvAddressProofNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressProofNote == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // This is the last of the 76 lookups. Reaching the return below means each one found a view
      // of the declared type.
      id = R.id.tvProofFileName;
      TextView tvProofFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProofFileName == null) {
        break missingId;
      }

      // The first argument and rootLayout are two casts of the same rootView. The arguments must
      // line up position by position with the constructor parameters, which the compiler checks
      // only by type.
      return new KycDialogAmmendInfoBinding((FrameLayout) rootView, addressCard, addressWarnMsg,
          birthDateCard, birthPlaceCard, birthWarnMsg, btnClose, btnConfirm, btnShowSSN, cityCard,
          cityWarnMsg, edtAddress, edtCity, edtFirstName, edtIdNumber, edtLastName, edtPhoneNumber,
          edtPhonePrefix, edtPhonePrefixSign, edtPostCode, edtProvince, edtSSN, firstNameCard,
          firstNameWarnMsg, idCountryCard, idNumberCard, idNumberWarnMsg, idTypeCard,
          inputBirthDateDay, inputBirthDateMonth, inputBirthDateYear, inputBirthPlace,
          inputIdCountry, inputIdType, inputNationality, inputProvince, inputResidence,
          ivIdCountryArrow, ivIdTypeArrow, ivNationalityArrow, ivProvinceArrow,
          ivResidenceCountryArrow, lastNameCard, lastNameWarnMsg, layoutHead, layoutTopTip,
          loadingView, nationalityCard, phoneCard, phoneWarnMsg, postCodeCard, postCodeWarnMsg,
          provinceCard, provinceWarnMsg, residenceCountryCard, rootLayout, scrollView, ssnCard,
          ssnWarnMsg, tvBirthDateDay, tvBirthDateMonth, tvBirthDateYear, tvBirthPlace, tvIdCountry,
          tvIdType, tvNationality, tvProvince, tvResidenceCountry, tvResidenceCountryWarn,
          tvUSACountryWarn, addressProofCard, btnDeleteProof, btnUploadAddressProof,
          inputAddressFileType, tvAddressFileType, tvAddressProofNote, tvCountry, tvProofFileName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points to the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind and so from both inflate overloads. No partially filled binding is ever
    // returned, and the message names only the first missing id, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
