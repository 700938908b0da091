/*
 * Binds a settings header whose LinearLayout root is also exposed as headerRoot, along with a back
 * image, a right-side image and two text views. inflate creates the layout and passes its root to
 * bind; bind can also wrap a header already in a view tree. Lookups run in a fixed order, and the
 * first id that cannot be found aborts binding with a NullPointerException naming it.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityHeaderBack;

  @NonNull
  public final TextView activityHeaderTitle;

  @NonNull
  public final LinearLayout headerRoot;

  @NonNull
  public final ImageView imvRight;

  @NonNull
  public final TextView title;

  private LayoutSettingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityHeaderBack, @NonNull TextView activityHeaderTitle,
      @NonNull LinearLayout headerRoot, @NonNull ImageView imvRight, @NonNull TextView title) {
    this.rootView = rootView;
    this.activityHeaderBack = activityHeaderBack;
    this.activityHeaderTitle = activityHeaderTitle;
    this.headerRoot = headerRoot;
    this.imvRight = imvRight;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params for the new view without attaching it, so the
    // attach below is the only place the view joins the parent.
    View root = inflater.inflate(R.layout.layout_setting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Any failed search breaks out here with id still set to that search's id; for example, a
    // header lacking imv_right reports that name even though the earlier views were found.
    missingId: {
      id = R.id.activity_header_back;
      ImageView activityHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (activityHeaderBack == null) {
        break missingId;
      }

      id = R.id.activity_header_title;
      TextView activityHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityHeaderTitle == null) {
        break missingId;
      }

      // The root layout itself serves as the header root.
      LinearLayout headerRoot = (LinearLayout) rootView;

      // headerRoot needs no search, so it can never send binding to the missing-id path.
      id = R.id.imv_right;
      ImageView imvRight = ViewBindings.findChildViewById(rootView, id);
      if (imvRight == null) {
        break missingId;
      }

      // If several descendants share the id title, whichever the search reaches first is bound.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same LinearLayout instance is passed twice, so getRoot and headerRoot always refer to
      // one view.
      return new LayoutSettingHeaderBinding((LinearLayout) rootView, activityHeaderBack,
          activityHeaderTitle, headerRoot, imvRight, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
