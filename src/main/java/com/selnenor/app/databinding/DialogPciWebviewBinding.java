/*
 * Wraps the dialog_pci_webview layout so callers get its SelnenorWebView as a typed field next to
 * the LinearLayout root. The inflate overloads create the view tree and pass it to bind, which
 * does the single lookup and throws if it fails.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.web.SelnenorWebView;

import androidx.viewbinding.ViewBindings;

/**
 * Binds dialog_pci_webview, whose only required child is the SelnenorWebView with ID webview.
 */
public final class DialogPciWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelnenorWebView webview;

  private DialogPciWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull SelnenorWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPciWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPciWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout parameters are applied. Adding the root
    // to the parent is handled separately below.
    View root = inflater.inflate(R.layout.dialog_pci_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPciWebviewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a failure here always reports R.id.webview, because id is assigned
    // just before the search.
    missingId: {
      id = R.id.webview;
      SelnenorWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, which is the type getRoot
      // returns.
      return new DialogPciWebviewBinding((LinearLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
