/*
 * Binds the related-search title row, whose whole layout is one TextView. bind performs no ID
 * lookup and wraps the root twice, as both getRoot and tvTitle, so there is no missing-view path.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class AdapterSearchRelatedTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private AdapterSearchRelatedTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchRelatedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchRelatedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_search_related_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchRelatedTitleBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since no child lookup would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle is the root itself, so getRoot and tvTitle return the same object; a root that is
    // not a TextView throws ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new AdapterSearchRelatedTitleBinding((TextView) rootView, tvTitle);
  }
}
