/*
 * Gives typed access to the eleven TextViews of the adapter_pnl_excfee row: title and value pairs
 * for fees paid, maker and taker figures, plus symbol, time and type. The inflate overloads build
 * the row and delegate to bind. bind resolves each child once, stops at the first absent one, and
 * returns an object that simply keeps the references.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class AdapterPnlExcfeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exFeePaidTitleTv;

  @NonNull
  public final TextView exFeePaidValueTv;

  @NonNull
  public final TextView exPTFeePaidTitleTv;

  @NonNull
  public final TextView exPTFeePaidValueTv;

  /**
   * makerTradeTitleTv pairs with makerValueTv; the two names differ in form, but bind looks them
   * up by exactly these ids.
   */
  @NonNull
  public final TextView makerTradeTitleTv;

  @NonNull
  public final TextView makerValueTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView takerVolumeTitleTv;

  @NonNull
  public final TextView takerVolumeValueTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView typeTv;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null.
   */
  private AdapterPnlExcfeeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exFeePaidTitleTv, @NonNull TextView exFeePaidValueTv,
      @NonNull TextView exPTFeePaidTitleTv, @NonNull TextView exPTFeePaidValueTv,
      @NonNull TextView makerTradeTitleTv, @NonNull TextView makerValueTv,
      @NonNull TextView symbolTv, @NonNull TextView takerVolumeTitleTv,
      @NonNull TextView takerVolumeValueTv, @NonNull TextView timeTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.exFeePaidTitleTv = exFeePaidTitleTv;
    this.exFeePaidValueTv = exFeePaidValueTv;
    this.exPTFeePaidTitleTv = exPTFeePaidTitleTv;
    this.exPTFeePaidValueTv = exPTFeePaidValueTv;
    this.makerTradeTitleTv = makerTradeTitleTv;
    this.makerValueTv = makerValueTv;
    this.symbolTv = symbolTv;
    this.takerVolumeTitleTv = takerVolumeTitleTv;
    this.takerVolumeValueTv = takerVolumeValueTv;
    this.timeTv = timeTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPnlExcfeeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the row is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPnlExcfeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater fit the root's params to that
    // parent without adding it. addView then attaches it only on request, and a null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.adapter_pnl_excfee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPnlExcfeeBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break carries out the id that failed. If
    // timeTv is absent, the ten earlier lookups succeed and the message names timeTv, while typeTv
    // is never searched.
    missingId: {
      id = R.id.exFeePaidTitleTv;
      TextView exFeePaidTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exFeePaidTitleTv == null) {
        break missingId;
      }

      id = R.id.exFeePaidValueTv;
      TextView exFeePaidValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exFeePaidValueTv == null) {
        break missingId;
      }

      id = R.id.exPTFeePaidTitleTv;
      TextView exPTFeePaidTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exPTFeePaidTitleTv == null) {
        break missingId;
      }

      id = R.id.exPTFeePaidValueTv;
      TextView exPTFeePaidValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exPTFeePaidValueTv == null) {
        break missingId;
      }

      id = R.id.makerTradeTitleTv;
      TextView makerTradeTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (makerTradeTitleTv == null) {
        break missingId;
      }

      id = R.id.makerValueTv;
      TextView makerValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (makerValueTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.takerVolumeTitleTv;
      TextView takerVolumeTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (takerVolumeTitleTv == null) {
        break missingId;
      }

      id = R.id.takerVolumeValueTv;
      TextView takerVolumeValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (takerVolumeValueTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The positional arguments follow the constructor order exactly. Since all eleven share the
      // type TextView, a swapped pair would compile yet fill the wrong fields.
      return new AdapterPnlExcfeeBinding((LinearLayout) rootView, exFeePaidTitleTv,
          exFeePaidValueTv, exPTFeePaidTitleTv, exPTFeePaidValueTv, makerTradeTitleTv,
          makerValueTv, symbolTv, takerVolumeTitleTv, takerVolumeValueTv, timeTv, typeTv);
    }
    // getResourceName maps the int id to a readable name, so the NullPointerException message
    // identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
