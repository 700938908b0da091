/*
 * Holds shared settings for the chat screens: markers for special message types, the current
 * language code, sets of message IDs that were translated or removed, and special domain names. It
 * also has a helper that opens an in-app web page screen. All fields are static, so every caller
 * reads and changes the same sets.
 */
package com.sendbird.uikit.custom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

import app.context.AppGlobals;

/**
 * message 特殊 type

 -   DELETE： 撤回消息
 -   PIN_MESSAGE：置顶
 -   UNPIN_MESSAGE：取消置顶
 */
public class CustomFeature {

  //用户头像展示，是否有已登录，未登录逻辑
  public static final boolean ENABLE_USER_PROFILE_MENU = true;

  /**
   * Marker strings that tag a message as withdrawn, pinned or unpinned; matching is by exact
   * string.
   */
  public static final String REMOVE_MESSAGE_TYPE = "DELETE";
  public static final String PIN_MESSAGE_TYPE = "PIN_MESSAGE"; 
  public static final String UNPIN_MESSAGE_TYPE = "UNPIN_MESSAGE";
  //当前用户语言
  public static String lange = "en";

  //哪些消息展示过翻译
  public static Set<Long> showTranslateMsgIDs = new HashSet<>();  //不需存本地
  //哪些消息被撤回
  public static Set<Long> removedMsgIDs = new HashSet<>(); 

  //特殊域名
  public static Set<String> specialDomainNames = new HashSet<>();  

  /** 打开webview页面
   *
  */
  public static void startWebviewActivity(Context context,String url){
    try{
      Intent intent = new Intent();
      // Targets the screen by explicit class name inside the running app's own package, so that
      // activity class must exist there.
      intent.setComponent(new ComponentName(
              AppGlobals.getAppContext().getPackageName(),"com.selnenor.app.ui.web.WebViewActivity"));
      intent.putExtra("url_address", url);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // Any failure, such as the activity not being found, is swallowed and nothing opens.
      context.startActivity(intent);
    }catch(Exception e){
    }
  }
  
}
