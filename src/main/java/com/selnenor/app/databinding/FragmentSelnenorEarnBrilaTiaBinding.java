/*
 * Inflates its layout and resolves a LinearLayout and a RecyclerView by id, exposing them as final
 * fields. Both inflate overloads end in bind, which either finds both views or throws, so a caller
 * never receives a half-filled binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_selnenor_earn_on_chain_earn, rooted at a RelativeLayout. Both fields are
 * non-null once built.
 */
public final class FragmentSelnenorEarnBrilaTiaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Bound from the id rv_on_chain_earn, so the field name and the id differ; code searching the
   * layout for this view must use the id.
   */
  @NonNull
  public final RecyclerView rvBrilaTia;

  private FragmentSelnenorEarnBrilaTiaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView rvBrilaTia) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rvBrilaTia = rvBrilaTia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelnenorEarnBrilaTiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout's own root comes back for bind; a true
   * attachToParent with a null parent ends in a NullPointerException at addView.
   */
  @NonNull
  public static FragmentSelnenorEarnBrilaTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selnenor_earn_on_chain_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rv_on_chain_earn is absent while emptyLayout is present, id holds R.id.rv_on_chain_earn on
   * leaving the block, and its resource name appears in the message.
   */
  @NonNull
  public static FragmentSelnenorEarnBrilaTiaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_on_chain_earn;
      RecyclerView rvBrilaTia = ViewBindings.findChildViewById(rootView, id);
      if (rvBrilaTia == null) {
        break missingId;
      }

      return new FragmentSelnenorEarnBrilaTiaBinding((RelativeLayout) rootView, emptyLayout,
          rvBrilaTia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
