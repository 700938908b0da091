/*
 * Binds layout_selnenor_zxing_barcode_scanner, whose views are inflated straight into a
 * caller-supplied ViewGroup instead of under a root of their own. That parent becomes the
 * binding's root. bind then finds the BarcodeView surface, the status text and the viewfinder view
 * beneath it, failing on the first one it cannot locate.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;
import com.selnenor.app.R;
import com.selnenor.app.ui.login.qrcode.ui.SelnenorViewfinderView;

public final class LayoutSelnenorZxingBarcodeScannerBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever container the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  @NonNull
  public final TextView zxingStatusView;

  @NonNull
  public final SelnenorViewfinderView zxingViewfinderView;

  private LayoutSelnenorZxingBarcodeScannerBinding(@NonNull View rootView,
      @NonNull BarcodeView zxingBarcodeSurface, @NonNull TextView zxingStatusView,
      @NonNull SelnenorViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingStatusView = zxingStatusView;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelnenorZxingBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because the views have nowhere to go without a container, and the parent
    // is also what bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent. Its return value is not
    // needed, since bind is handed parent directly.
    inflater.inflate(R.layout.layout_selnenor_zxing_barcode_scanner, parent);
    return LayoutSelnenorZxingBarcodeScannerBinding.bind(parent);
  }

  @NonNull
  public static LayoutSelnenorZxingBarcodeScannerBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id.
    int id;
    // Order is surface, status view, viewfinder. If the status and viewfinder views are both
    // missing, only zxing_status_view is named.
    missingId: {
      id = R.id.zxing_barcode_surface;
      BarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_status_view;
      TextView zxingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (zxingStatusView == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      SelnenorViewfinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      return new LayoutSelnenorZxingBarcodeScannerBinding(rootView, zxingBarcodeSurface,
          zxingStatusView, zxingViewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
