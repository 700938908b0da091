/*
 * Builds wallet-connection exceptions with localized messages, fills ConnectData for a session,
 * and trims wallet names for display.
 */
package walletconnect2;

import android.text.TextUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.wallet.data.ConnectData;
import com.valtatix.android.internal.common.modal.data.model.Wallet;

import app.context.AppGlobals;

import walletconnect.WalletConnectConstants;

public class WalletConnectUtils {
  public static SelnenorException createException(int msgId) {
    return SelnenorException.create(msgId, getMsgByCode(msgId));
  }

  public static SelnenorException createException(int msgId, int defaultMsgId) {
    // The first matching category replaces defaultMsgId with a fixed code; otherwise the caller's
    // value is kept, and the message always comes from msgId.
    if (WalletConnectConstants.isUserCancel(msgId)) {
      defaultMsgId = 4000;
    } else if (WalletConnectConstants.isInitError(msgId)) {
      defaultMsgId = 1000;
    } else if (WalletConnectConstants.isDataInvalid(msgId)) {
      defaultMsgId = 3001;
    }
    return SelnenorException.create(defaultMsgId, getMsgByCode(msgId));
  }

  public static String getMsgByCode(int code) {
    // Code 17 maps to the orderCanceled text; any other code is appended after the errorAgain
    // string.
    if (code == 17) {
      return AppGlobals.getAppContext().getString(R.string.orderCanceled);
    } else {
      return String.format(
          "%s: %s",
          AppGlobals.getAppContext().getString(R.string.oneclicksell_errorAgain), code);
    }
  }

  public static ConnectData createConnectData(Wallet wallet, String topic, String address) {
    ConnectData res = new ConnectData();
    res.source = "WalletConnect";
    res.wallet = wallet;
    res.sessionTopic = topic;
    res.account = address;
    return res;
  }

  public static String formatWalletName(Wallet wallet) {
    if (wallet == null) {
      return "";
    }
    String name = wallet.getName();
    if (!TextUtils.isEmpty(name) && name.endsWith(" Wallet")) {
      // Removes the seven characters of " Wallet" and trims, so "Foo Wallet" becomes "Foo"; a null
      // name is returned as null.
      name = name.substring(0, name.length() - 7);
      name = name.trim();
    }
    return name;
  }
}
