/*
 * Binds the frag_withdraw_travel_rule_add_web layout: a LinearLayout root holding a
 * SelnenorWebView and an included title bar wrapped in its own
 * FragWithdrawTravelRuleTitleBarBinding. The inflate overloads create the view tree and defer to
 * bind. bind resolves the title bar first and the web view second, and throws with the resource
 * name of whichever is absent first.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

import com.selnenor.app.ui.web.SelnenorWebView;

public final class FragWithdrawTravelRuleAddWebBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final FragWithdrawTravelRuleTitleBarBinding titleBar;

  @NonNull public final SelnenorWebView webView;

  private FragWithdrawTravelRuleAddWebBinding(@NonNull LinearLayout rootView,
      @NonNull FragWithdrawTravelRuleTitleBarBinding titleBar, @NonNull SelnenorWebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWithdrawTravelRuleAddWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWithdrawTravelRuleAddWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.frag_withdraw_travel_rule_add_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWithdrawTravelRuleAddWebBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar is found as a plain View and handed to its own binding's bind; any
      // exception from that call leaves this method before the web view lookup runs.
      FragWithdrawTravelRuleTitleBarBinding binding_titleBar = FragWithdrawTravelRuleTitleBarBinding.bind(titleBar);

      id = R.id.webView;
      SelnenorWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragWithdrawTravelRuleAddWebBinding((LinearLayout) rootView, binding_titleBar,
          webView);
    }
    // Only reached via a break, so id names the title bar if both views are absent, and the web
    // view only if the title bar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
