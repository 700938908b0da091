/*
 * Gives typed access to the views of the security screen layout, so callers reach them without
 * lookups of their own. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up twenty-one child views by ID in a fixed order and stops at the first one that is
 * absent. If all are found, it hands them with the root to the private constructor. A missing view
 * therefore ends in an exception that names its resource, never in a binding with a null field.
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
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SettingPreferenceNew;

import androidx.viewbinding.ViewBindings;

public final class ActivitySecurityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind supplies it by casting the view it was
   * given, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeLockHours;

  @NonNull
  public final ImageView closeLockBubble;

  @NonNull
  public final LinearLayout layoutLockHoursDetail;

  @NonNull
  public final FrameLayout layoutWithdrawBubble;

  @NonNull
  public final FrameLayout layoutWithdrawCategory;

  @NonNull
  public final SettingPreferenceNew prefAntiPhishingCode;

  @NonNull
  public final SettingPreferenceNew prefAppAuth;

  @NonNull
  public final SettingPreferenceNew prefBiometrics;

  @NonNull
  public final SettingPreferenceNew prefDeleteAccount;

  @NonNull
  public final SettingPreferenceNew prefDeviceManagement;

  @NonNull
  public final SettingPreferenceNew prefEmail;

  @NonNull
  public final SettingPreferenceNew prefGoogle;

  @NonNull
  public final SettingPreferenceNew prefPasskeys;

  @NonNull
  public final SettingPreferenceNew prefPwd;

  @NonNull
  public final SettingPreferenceNew prefTelegram;

  /**
   * Typed as a plain LinearLayout rather than SettingPreferenceNew despite its pref prefix, so
   * callers can use only LinearLayout members on it.
   */
  @NonNull
  public final LinearLayout prefWithdrawLimit;

  @NonNull
  public final SettingPreferenceNew prefWithdrawList;

  @NonNull
  public final SettingPreferenceNew prefWithdrawLock;

  @NonNull
  public final TextView tvLockHours;

  @NonNull
  public final TextView tvWithdrawCategoryTitle;

  @NonNull
  public final TextView tvWithdrawLimitValue;

  /**
   * Private, so bind is the only way in; bind calls this only after every lookup has returned a
   * non-null view, which is what makes the NonNull fields hold.
   */
  private ActivitySecurityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeLockHours, @NonNull ImageView closeLockBubble,
      @NonNull LinearLayout layoutLockHoursDetail, @NonNull FrameLayout layoutWithdrawBubble,
      @NonNull FrameLayout layoutWithdrawCategory, @NonNull SettingPreferenceNew prefAntiPhishingCode,
      @NonNull SettingPreferenceNew prefAppAuth, @NonNull SettingPreferenceNew prefBiometrics,
      @NonNull SettingPreferenceNew prefDeleteAccount,
      @NonNull SettingPreferenceNew prefDeviceManagement, @NonNull SettingPreferenceNew prefEmail,
      @NonNull SettingPreferenceNew prefGoogle, @NonNull SettingPreferenceNew prefPasskeys,
      @NonNull SettingPreferenceNew prefPwd, @NonNull SettingPreferenceNew prefTelegram,
      @NonNull LinearLayout prefWithdrawLimit, @NonNull SettingPreferenceNew prefWithdrawList,
      @NonNull SettingPreferenceNew prefWithdrawLock, @NonNull TextView tvLockHours,
      @NonNull TextView tvWithdrawCategoryTitle, @NonNull TextView tvWithdrawLimitValue) {
    this.rootView = rootView;
    this.changeLockHours = changeLockHours;
    this.closeLockBubble = closeLockBubble;
    this.layoutLockHoursDetail = layoutLockHoursDetail;
    this.layoutWithdrawBubble = layoutWithdrawBubble;
    this.layoutWithdrawCategory = layoutWithdrawCategory;
    this.prefAntiPhishingCode = prefAntiPhishingCode;
    this.prefAppAuth = prefAppAuth;
    this.prefBiometrics = prefBiometrics;
    this.prefDeleteAccount = prefDeleteAccount;
    this.prefDeviceManagement = prefDeviceManagement;
    this.prefEmail = prefEmail;
    this.prefGoogle = prefGoogle;
    this.prefPasskeys = prefPasskeys;
    this.prefPwd = prefPwd;
    this.prefTelegram = prefTelegram;
    this.prefWithdrawLimit = prefWithdrawLimit;
    this.prefWithdrawList = prefWithdrawList;
    this.prefWithdrawLock = prefWithdrawLock;
    this.tvLockHours = tvLockHours;
    this.tvWithdrawCategoryTitle = tvWithdrawCategoryTitle;
    this.tvWithdrawLimitValue = tvWithdrawLimitValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so there is no ViewGroup to build layout params from and the
   * root's layout_ attributes are not applied at inflation.
   */
  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params. Attaching is done by hand
    // below, because inflating with attach set to true would return the parent instead of the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the error path turns into a name.
    int id;
    // A break from any check skips the return and falls through to the throw; the block's end is
    // reached only by breaking.
    missingId: {
      // The checks run in this fixed order, and only the first failure is reported. For example,
      // if both close_lock_bubble and tv_lock_hours are absent, the message names
      // close_lock_bubble alone.
      id = R.id.change_lock_hours;
      TextView changeLockHours = ViewBindings.findChildViewById(rootView, id);
      if (changeLockHours == null) {
        break missingId;
      }

      id = R.id.close_lock_bubble;
      ImageView closeLockBubble = ViewBindings.findChildViewById(rootView, id);
      if (closeLockBubble == null) {
        break missingId;
      }

      id = R.id.layout_lock_hours_detail;
      LinearLayout layoutLockHoursDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockHoursDetail == null) {
        break missingId;
      }

      id = R.id.layout_withdraw_bubble;
      FrameLayout layoutWithdrawBubble = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdrawBubble == null) {
        break missingId;
      }

      id = R.id.layout_withdraw_category;
      FrameLayout layoutWithdrawCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdrawCategory == null) {
        break missingId;
      }

      id = R.id.pref_anti_phishing_code;
      SettingPreferenceNew prefAntiPhishingCode = ViewBindings.findChildViewById(rootView, id);
      if (prefAntiPhishingCode == null) {
        break missingId;
      }

      id = R.id.pref_app_auth;
      SettingPreferenceNew prefAppAuth = ViewBindings.findChildViewById(rootView, id);
      if (prefAppAuth == null) {
        break missingId;
      }

      id = R.id.pref_biometrics;
      SettingPreferenceNew prefBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (prefBiometrics == null) {
        break missingId;
      }

      id = R.id.pref_delete_account;
      SettingPreferenceNew prefDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (prefDeleteAccount == null) {
        break missingId;
      }

      id = R.id.pref_device_management;
      SettingPreferenceNew prefDeviceManagement = ViewBindings.findChildViewById(rootView, id);
      if (prefDeviceManagement == null) {
        break missingId;
      }

      id = R.id.pref_email;
      SettingPreferenceNew prefEmail = ViewBindings.findChildViewById(rootView, id);
      if (prefEmail == null) {
        break missingId;
      }

      id = R.id.pref_google;
      SettingPreferenceNew prefGoogle = ViewBindings.findChildViewById(rootView, id);
      if (prefGoogle == null) {
        break missingId;
      }

      id = R.id.pref_passkeys;
      SettingPreferenceNew prefPasskeys = ViewBindings.findChildViewById(rootView, id);
      if (prefPasskeys == null) {
        break missingId;
      }

      id = R.id.pref_pwd;
      SettingPreferenceNew prefPwd = ViewBindings.findChildViewById(rootView, id);
      if (prefPwd == null) {
        break missingId;
      }

      id = R.id.pref_telegram;
      SettingPreferenceNew prefTelegram = ViewBindings.findChildViewById(rootView, id);
      if (prefTelegram == null) {
        break missingId;
      }

      // The view's type comes from the variable it is assigned to. A view with this ID that is not
      // a LinearLayout fails with ClassCastException here rather than at the null check.
      id = R.id.pref_withdraw_limit;
      LinearLayout prefWithdrawLimit = ViewBindings.findChildViewById(rootView, id);
      if (prefWithdrawLimit == null) {
        break missingId;
      }

      id = R.id.pref_withdraw_list;
      SettingPreferenceNew prefWithdrawList = ViewBindings.findChildViewById(rootView, id);
      if (prefWithdrawList == null) {
        break missingId;
      }

      id = R.id.pref_withdraw_lock;
      SettingPreferenceNew prefWithdrawLock = ViewBindings.findChildViewById(rootView, id);
      if (prefWithdrawLock == null) {
        break missingId;
      }

      id = R.id.tv_lock_hours;
      TextView tvLockHours = ViewBindings.findChildViewById(rootView, id);
      if (tvLockHours == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_category_title;
      TextView tvWithdrawCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCategoryTitle == null) {
        break missingId;
      }

      // This ID is camel case, unlike the snake-case IDs around it, so it must be written exactly
      // this way in the layout for the lookup to find it.
      id = R.id.tvWithdrawLimitValue;
      TextView tvWithdrawLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawLimitValue == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // LinearLayout raises ClassCastException here even when all children exist.
      return new ActivitySecurityBinding((LinearLayout) rootView, changeLockHours, closeLockBubble,
          layoutLockHoursDetail, layoutWithdrawBubble, layoutWithdrawCategory, prefAntiPhishingCode,
          prefAppAuth, prefBiometrics, prefDeleteAccount, prefDeviceManagement, prefEmail,
          prefGoogle, prefPasskeys, prefPwd, prefTelegram, prefWithdrawLimit, prefWithdrawList,
          prefWithdrawLock, tvLockHours, tvWithdrawCategoryTitle, tvWithdrawLimitValue);
    }
    // getResourceName turns the integer ID into the full resource name, with package, type and
    // entry, so the message is readable instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view even though nothing is dereferenced; callers
    // that catch this type will see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
