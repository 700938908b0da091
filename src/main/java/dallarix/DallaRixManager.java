/*
 * Opens a web page in WebViewActivity and answers the wallet requests that page posts back through
 * a per-page DallaRixBridge. The bridge reads "JSON:"-prefixed messages and maps their type to one
 * of four commands, each of which calls WalletConnectAuthManager. Every reply is a JSON envelope
 * (code, msg, and a data object that echoes the page's token), passed to a JavaScript callback
 * named by the page. The bridge registers on EventBus when it is built and unregisters when the
 * delegate's destroy runs. In between, account changes push fresh connect data to the callback
 * that watchWalletAccount last supplied.
 */
package dallarix;

import account.AccountChangeEvent;

import android.content.Context;
import android.text.TextUtils;

import app.net.callback.ResultCallback;

import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.wallet.data.ConnectData;
import com.selnenor.app.third.auth.WalletConnectAuthManager;
import com.selnenor.app.ui.web.WebViewActivity;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.url.ApiUrls;
import walletconnect2.WalletConnectUtils;

public class DallaRixManager {

  /**
   * Returns the single instance held by InstanceHolder; its static field is initialized when the
   * holder class is first used, and the JVM's class initialization creates it once.
   */
  public static DallaRixManager getInstance() {
    return InstanceHolder.getInstance4();
  }

  public abstract static class InstanceHolder {

    public static final DallaRixManager INSTANCE = new DallaRixManager();

    public static DallaRixManager getInstance4() {
      return INSTANCE;
    }
  }

  /**
   * Builds a new bridge each time the page is opened, so each web view has its own EventBus
   * subscriber. The delegate forwards the page's messages and the activity's destroy to that
   * bridge.
   */
  public void jumpDallaRixWebView(Context context) {
    DallaRixBridge webBridge = new DallaRixBridge();
    WebViewActivity.WebViewDelegate delegate = new WebViewActivity.WebViewDelegate() {
      @Override
      public void destroy() {
        webBridge.onDestroy();
      }

      @Override
      public boolean handleJSData(WebViewActivity activity, String data) {
        return webBridge.handleJsMessage(activity, data);
      }
    };
    // Passes an empty title; the URL is the H5 domain plus the fixed path.
    WebViewActivity.start(context, "",
        ApiUrls.getReferenceH5DomainUrl("/web3/dallarix"), delegate);
  }

  public static class DallaRixBridge {

    /**
     * Weak, so the bridge does not keep a finished activity in memory; set by the first
     * handleJsMessage and not replaced afterwards.
     */
    public WeakReference<WebViewActivity> activityRef;

    /**
     * JavaScript function name for account pushes, set only by watchWalletAccount; while empty,
     * onAccountChange sends nothing.
     */
    public String callbackName;

    /**
     * Paired with onDestroy; until that runs, this bridge keeps receiving account events.
     */
    public DallaRixBridge() {
      org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    private static final int CMD_WATCH_ACCOUNT = 0;
    private static final int CMD_CONNECT_WALLET = 1;
    private static final int CMD_SIGN_WALLET = 2;
    private static final int CMD_DISCONNECT_WALLET = 3;

    /**
     * Returns true only for a "JSON:" message whose type is recognized; false tells the web view
     * the message was not handled. Example:
     * JSON:{"type":"walletSign","callback":"cb","message":"m","token":7} leads to
     * signWalletAndReply(activity, "m", "cb", 7).
     */
    public final boolean handleJsMessage(WebViewActivity activity, String data) {
      // Only the first activity seen is kept, so later messages from another activity still get
      // account pushes sent to the first.
      if (activityRef == null) {
        activityRef = new WeakReference<>(activity);
      }
      if (data == null || !data.startsWith("JSON:")) {
        return false;
      }
      try {
        // Strips the prefix; a malformed body throws JSONException, which lands in the catch and
        // returns false.
        JSONObject json = new JSONObject(data.substring("JSON:".length()));
        String type = json.optString("type");
        String callback = json.optString("callback", "");
        // Kept as a raw Object so the reply echoes the token with its original JSON type, whether
        // number, string or object.
        Object token = json.opt("token");
        int command = -1;
        // optString returns "" for a missing type, so the switch never sees null; an unknown type
        // leaves command at -1 and the method returns false.
        switch (type) {
          case "watchWalletAccount":
            command = CMD_WATCH_ACCOUNT;
            break;
          case "walletConnect":
            command = CMD_CONNECT_WALLET;
            break;
          case "walletSign":
            command = CMD_SIGN_WALLET;
            break;
          case "walletDisconnect":
            command = CMD_DISCONNECT_WALLET;
            break;
          default:
            break;
        }
        if (command == CMD_WATCH_ACCOUNT) {
          // Stores the callback before replying, so the immediate reply and every later account
          // push go to the same function.
          callbackName = callback;
          sendAccountResult(activity, token);
        } else if (command == CMD_CONNECT_WALLET) {
          String walletName = json.optString("walletName");
          connectWalletAndReply(activity, walletName, callback, token);
        } else if (command == CMD_SIGN_WALLET) {
          String message = json.optString("message", "");
          signWalletAndReply(activity, message, callback, token);
        } else if (command == CMD_DISCONNECT_WALLET) {
          disconnectAndReply(activity, callback, token);
        } else {
          return false;
        }
        return true;
      } catch (JSONException e) {
        // ignore
      }
      return false;
    }

    /**
     * Reports the locally stored connect data, not a value passed in; serves both a fresh connect
     * and account pushes.
     */
    public final void sendConnectResult(WebViewActivity activity, String callback, Object token) {
      ConnectData connectData = WalletConnectAuthManager.getInstance().getLocalConnectData();
      String json = buildConnectJson(connectData, token);
      evaluateCallback(activity, callback, json);
    }

    /**
     * Called by EventBus on each posted AccountChangeEvent. It replies with an empty token, and
     * only while the activity is alive and a page has asked to watch the account.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onAccountChange(AccountChangeEvent change) {
      // the page may not have sent any message yet
      WebViewActivity activity = activityRef == null ? null : activityRef.get();
      if (activity != null && !TextUtils.isEmpty(callbackName)) {
        sendAccountResult(activity, "");
      }
    }

    public final void sendAccountResult(WebViewActivity activity, Object token) {
      sendConnectResult(activity, callbackName, token);
    }

    /**
     * Reads the local data right after disconnect() returns: result is true, sent as 1, when no
     * connect data remains, otherwise false, sent as 0.
     */
    public final void disconnectAndReply(WebViewActivity activity, String callback, Object token) {
      WalletConnectAuthManager.getInstance().disconnect();
      ConnectData connectData = WalletConnectAuthManager.getInstance().getLocalConnectData();
      boolean result = connectData == null;
      String json = buildDisconnectJson(result, token);
      evaluateCallback(activity, callback, json);
    }

    /**
     * On success the data is saved locally before sendConnectResult, which reads it back from
     * storage; replying first would report the old connection. Errors send their code and message
     * to the same callback.
     */
    public final void connectWalletAndReply(WebViewActivity activity, String walletName, String callback,
        Object token) {
      ResultCallback<ConnectData> resultCallback = new ResultCallback<ConnectData>() {
        @Override
        public void onSuccess(ConnectData data) {
          WalletConnectAuthManager.getInstance().saveLocalConnectData(data);
          sendConnectResult(activity, callback, token);
        }

        @Override
        public void onError(SelnenorException e) {
          String json = buildErrorJson(e.errorCode, e.errorMsg, token);
          evaluateCallback(activity, callback, json);
        }
      };
      WalletConnectAuthManager.getInstance()
          .connectWallet(activity, walletName, resultCallback);
    }

    /**
     * A successful sign replies from the returned data directly and, unlike connect, saves nothing
     * locally.
     */
    public final void signWalletAndReply(WebViewActivity activity, String message, String callback,
        Object token) {
      ResultCallback<ConnectData> resultCallback = new ResultCallback<ConnectData>() {
        @Override
        public void onSuccess(ConnectData data) {
          String json = buildSignJson(data, token);
          evaluateCallback(activity, callback, json);
        }

        @Override
        public void onError(SelnenorException e) {
          String json = buildErrorJson(e.errorCode, e.errorMsg, token);
          evaluateCallback(activity, callback, json);
        }
      };
      WalletConnectAuthManager.getInstance().signWallet(activity, message, resultCallback);
    }

    /**
     * JSONObject.quote turns the JSON text into a quoted JavaScript string literal, so the page
     * receives a string to parse. Example: callback cb with {"code":0} runs cb("{\"code\":0}").
     */
    public final void evaluateCallback(WebViewActivity activity, String callback, String json) {
      // pass the JSON as a properly escaped JS string literal
      activity.evaluateJavascript(callback + "(" + JSONObject.quote(json) + ")");
    }

    /**
     * Success envelope with code 0. With no connect data, walletName, walletSource and address
     * become empty strings rather than being left out.
     */
    public final String buildConnectJson(ConnectData connectData, Object token) {
      Map<String, Object> root = new LinkedHashMap<>();
      root.put("code", 0);
      root.put("msg", StringUtil.getString(R.string.depositSuccess));
      Map<String, Object> data = new LinkedHashMap<>();
      data.put("walletName",
          connectData == null ? "" : WalletConnectUtils.formatWalletName(connectData.wallet));
      data.put("walletSource", connectData == null ? "" : connectData.source);
      data.put("address", connectData != null ? connectData.getAddress() : "");
      data.put("token", token);
      root.put("data", data);
      JSONObject jsonObject = new JSONObject(root);
      return jsonObject.toString();
    }

    /**
     * The boolean goes out as the number 1 or 0, not as a JSON boolean.
     */
    public final String buildDisconnectJson(boolean result, Object token) {
      Map<String, Object> root = new LinkedHashMap<>();
      root.put("code", 0);
      root.put("msg", StringUtil.getString(R.string.depositSuccess));
      Map<String, Object> data = new LinkedHashMap<>();
      data.put("result", result ? 1 : 0);
      data.put("token", token);
      root.put("data", data);
      JSONObject jsonObject = new JSONObject(root);
      return jsonObject.toString();
    }

    /**
     * The error envelope takes code and msg from the failure, and its data holds only the token.
     */
    public final String buildErrorJson(int code, String msg, Object token) {
      Map<String, Object> root = new LinkedHashMap<>();
      root.put("code", code);
      root.put("msg", msg);
      Map<String, Object> data = new LinkedHashMap<>();
      data.put("token", token);
      root.put("data", data);
      JSONObject jsonObject = new JSONObject(root);
      return jsonObject.toString();
    }

    /**
     * Same fields as the connect reply plus signedMessage and a data-level code, which is separate
     * from the envelope's code of 0.
     */
    public final String buildSignJson(ConnectData connectData, Object token) {
      Map<String, Object> root = new LinkedHashMap<>();
      root.put("code", 0);
      root.put("msg", StringUtil.getString(R.string.depositSuccess));
      Map<String, Object> data = new LinkedHashMap<>();
      data.put("walletName",
          connectData == null ? "" : WalletConnectUtils.formatWalletName(connectData.wallet));
      data.put("walletSource", connectData == null ? "" : connectData.source);
      data.put("address", connectData == null ? "" : connectData.getAddress());
      data.put("signedMessage", connectData == null ? "" : connectData.signedMessage);
      data.put("code", connectData != null ? connectData.code : "");
      data.put("token", token);
      root.put("data", data);
      JSONObject jsonObject = new JSONObject(root);
      return jsonObject.toString();
    }

    /**
     * Reached through the delegate's destroy; stops account pushes to this bridge.
     */
    public void onDestroy() {
      org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
  }

}
