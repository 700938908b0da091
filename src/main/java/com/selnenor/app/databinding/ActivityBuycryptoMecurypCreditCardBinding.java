/*
 * Binds the views of the Mecuryp credit card screen, including a top bar, a notes text, a web view
 * and the frames around it, to typed fields. inflate creates the tree from its layout and hands it
 * to bind. bind checks six ids in order and either returns an instance holding all six views plus
 * the root, or throws naming the first missing id. Nothing here loads content into the web view;
 * callers work on the fields after binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityBuycryptoMecurypCreditCardBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; its type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCreditPowder;

  @NonNull
  public final FrameLayout layoutWebviewContainer;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView tvNotesContent;

  @NonNull
  public final FrameLayout webLoading;

  /**
   * The web view is held like any other child; its lifecycle and any page loading are left to the
   * code using this binding.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private so only bind can build an instance, and bind calls it only after all six lookups
   * return non-null.
   */
  private ActivityBuycryptoMecurypCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCreditPowder, @NonNull FrameLayout layoutWebviewContainer,
      @NonNull CommonTopBar topbar, @NonNull TextView tvNotesContent,
      @NonNull FrameLayout webLoading, @NonNull WebView webview) {
    this.rootView = rootView;
    this.layoutCreditPowder = layoutCreditPowder;
    this.layoutWebviewContainer = layoutWebviewContainer;
    this.topbar = topbar;
    this.tvNotesContent = tvNotesContent;
    this.webLoading = webLoading;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuycryptoMecurypCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so layout params on the root element are not
    // applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuycryptoMecurypCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; the attach step is done separately below
    // so it happens at most once.
    View root = inflater.inflate(R.layout.activity_buycrypto_mecuryp_credit_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuycryptoMecurypCreditCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Each step records its id before looking it up, so a null result can break out with id
      // still naming the view that failed.
      id = R.id.layout_credit_powder;
      LinearLayout layoutCreditPowder = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditPowder == null) {
        break missingId;
      }

      id = R.id.layout_webview_container;
      FrameLayout layoutWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebviewContainer == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_notes_content;
      TextView tvNotesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesContent == null) {
        break missingId;
      }

      id = R.id.web_loading;
      FrameLayout webLoading = ViewBindings.findChildViewById(rootView, id);
      if (webLoading == null) {
        break missingId;
      }

      id = R.id.webview;
      // Last lookup; if it fails, the five views found above are simply discarded along with the
      // error.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root element is not a
      // LinearLayout.
      return new ActivityBuycryptoMecurypCreditCardBinding((LinearLayout) rootView,
          layoutCreditPowder, layoutWebviewContainer, topbar, tvNotesContent, webLoading, webview);
    }
    // Example: if topbar is present but tv_notes_content is absent, the break leaves id at
    // R.id.tv_notes_content and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
