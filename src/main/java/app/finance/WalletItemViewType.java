/*
 * Reports a fixed view type number to the recycler's multi-item adapter.
 */
package app.finance;

import com.selnenor.android.runtime.widget.recycler.MultiItem;

public final class WalletItemViewType implements MultiItem {
  public static final int $stable = 0;

  @Override
  public int getItemViewType() {
    return 5;
  }
}
