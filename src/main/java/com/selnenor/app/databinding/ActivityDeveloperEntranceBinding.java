/*
 * Wraps the inflated developer-entrance layout, whose root must be a LinearLayout, and exposes its
 * five required children as typed final fields. Both inflate overloads end in bind, which looks
 * each child up by resource id in a fixed order, stops at the first one absent and throws a
 * NullPointerException naming it. Only a complete set of views therefore reaches the private
 * constructor.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;

import androidx.viewbinding.ViewBindings;

public final class ActivityDeveloperEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingSubPreference prefBuildInfo;

  /**
   * Bound as a plain TextView, unlike the four SettingSubPreference fields, so only TextView
   * methods reach it through this binding.
   */
  @NonNull
  public final TextView prefInstallSource;

  @NonNull
  public final SettingSubPreference prefIxrerexKyc;

  @NonNull
  public final SettingSubPreference prefKycMissionInfo;

  @NonNull
  public final SettingSubPreference prefTestPage;

  private ActivityDeveloperEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull SettingSubPreference prefBuildInfo, @NonNull TextView prefInstallSource,
      @NonNull SettingSubPreference prefIxrerexKyc,
      @NonNull SettingSubPreference prefKycMissionInfo,
      @NonNull SettingSubPreference prefTestPage) {
    this.rootView = rootView;
    this.prefBuildInfo = prefBuildInfo;
    this.prefInstallSource = prefInstallSource;
    this.prefIxrerexKyc = prefIxrerexKyc;
    this.prefKycMissionInfo = prefKycMissionInfo;
    this.prefTestPage = prefTestPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeveloperEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it only supplies layout params.
   * Attaching happens through addView, and only when attachToParent is true, which therefore
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityDeveloperEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_developer_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first absent id is reported. With pref_build_info present and pref_install_source
   * absent, id still holds R.id.pref_install_source at the break, so the message ends with that
   * resource's name and later ids are never checked.
   */
  @NonNull
  public static ActivityDeveloperEntranceBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.pref_build_info;
      SettingSubPreference prefBuildInfo = ViewBindings.findChildViewById(rootView, id);
      if (prefBuildInfo == null) {
        break missingId;
      }

      id = R.id.pref_install_source;
      TextView prefInstallSource = ViewBindings.findChildViewById(rootView, id);
      if (prefInstallSource == null) {
        break missingId;
      }

      id = R.id.prefIxrerexKyc;
      SettingSubPreference prefIxrerexKyc = ViewBindings.findChildViewById(rootView, id);
      if (prefIxrerexKyc == null) {
        break missingId;
      }

      id = R.id.prefKycMissionInfo;
      SettingSubPreference prefKycMissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (prefKycMissionInfo == null) {
        break missingId;
      }

      id = R.id.pref_test_page;
      SettingSubPreference prefTestPage = ViewBindings.findChildViewById(rootView, id);
      if (prefTestPage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of a missing-view error.
      return new ActivityDeveloperEntranceBinding((LinearLayout) rootView, prefBuildInfo,
          prefInstallSource, prefIxrerexKyc, prefKycMissionInfo, prefTestPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
