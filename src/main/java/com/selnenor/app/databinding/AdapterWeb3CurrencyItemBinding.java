/*
 * Binds the web3 currency row layout to typed references for a currency icon, a currency name text
 * and a value text. inflate creates the tree and passes it to bind. bind resolves the three
 * children in order and throws on the first missing id. A returned binding is complete and
 * immutable.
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

public final class AdapterWeb3CurrencyItemBinding implements ViewBinding {
  /**
   * Row root, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView currencyIv;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final TextView valueTv;

  private AdapterWeb3CurrencyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView currencyIv, @NonNull TextView currencyTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.currencyIv = currencyIv;
    this.currencyTv = currencyTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWeb3CurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWeb3CurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so attaching happens only through addView and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_web3_currency_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWeb3CurrencyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The icon is looked up first. When several views are missing, it is the one the error
      // reports.
      id = R.id.currencyIv;
      ImageView currencyIv = ViewBindings.findChildViewById(rootView, id);
      if (currencyIv == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Reached only if all three lookups succeeded. The cast needs a LinearLayout root.
      return new AdapterWeb3CurrencyItemBinding((LinearLayout) rootView, currencyIv, currencyTv,
          valueTv);
    }
    // getResourceName turns the id that failed into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
