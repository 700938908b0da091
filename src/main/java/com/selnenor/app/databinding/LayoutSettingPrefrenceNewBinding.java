/*
 * Binds a richer preference row with a LinearLayout root holding fifteen children: image and text
 * views, two nested LinearLayouts, a rounded text view, a custom check box, a custom switch and a
 * plain view. Both inflate overloads inflate the row and pass its root to bind. bind searches for
 * each child in a fixed order and builds the holder only when all fifteen are found; otherwise it
 * throws a NullPointerException naming the first missing id. The fields are final and assigned
 * once, so the holder keeps the views it found at bind time.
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

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSettingPrefrenceNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idPrefArrow;

  /**
   * Declared as the custom SelnenorCheckBox, so the layout must use that class for this id or the
   * lookup's cast fails.
   */
  @NonNull
  public final SelnenorCheckBox idPrefCheckBox;

  @NonNull
  public final TextView idPrefDesc;

  /**
   * Only View is needed here, so this id may sit on any widget class in the layout.
   */
  @NonNull
  public final View idPrefDot;

  @NonNull
  public final TextView idPrefHint;

  @NonNull
  public final ImageView idPrefHintImg;

  @NonNull
  public final ImageView idPrefIcon;

  @NonNull
  public final LinearLayout idPrefOnOffTag;

  @NonNull
  public final LinearLayout idPrefRightArea;

  @NonNull
  public final RoundTextView idPrefSubtitle;

  /**
   * Like the check box, this must be a SelnenorSwitch in the layout, since the assignment in bind
   * casts to that exact type.
   */
  @NonNull
  public final SelnenorSwitch idPrefSwitch;

  @NonNull
  public final ImageView idPrefTipsImg;

  @NonNull
  public final TextView idPrefTitle;

  @NonNull
  public final ImageView imgOnOff;

  @NonNull
  public final TextView tvOnOff;

  /**
   * Private so that bind, after proving all fifteen views exist, is the only way to obtain an
   * instance.
   */
  private LayoutSettingPrefrenceNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idPrefArrow, @NonNull SelnenorCheckBox idPrefCheckBox,
      @NonNull TextView idPrefDesc, @NonNull View idPrefDot, @NonNull TextView idPrefHint,
      @NonNull ImageView idPrefHintImg, @NonNull ImageView idPrefIcon,
      @NonNull LinearLayout idPrefOnOffTag, @NonNull LinearLayout idPrefRightArea,
      @NonNull RoundTextView idPrefSubtitle, @NonNull SelnenorSwitch idPrefSwitch,
      @NonNull ImageView idPrefTipsImg, @NonNull TextView idPrefTitle, @NonNull ImageView imgOnOff,
      @NonNull TextView tvOnOff) {
    this.rootView = rootView;
    this.idPrefArrow = idPrefArrow;
    this.idPrefCheckBox = idPrefCheckBox;
    this.idPrefDesc = idPrefDesc;
    this.idPrefDot = idPrefDot;
    this.idPrefHint = idPrefHint;
    this.idPrefHintImg = idPrefHintImg;
    this.idPrefIcon = idPrefIcon;
    this.idPrefOnOffTag = idPrefOnOffTag;
    this.idPrefRightArea = idPrefRightArea;
    this.idPrefSubtitle = idPrefSubtitle;
    this.idPrefSwitch = idPrefSwitch;
    this.idPrefTipsImg = idPrefTipsImg;
    this.idPrefTitle = idPrefTitle;
    this.imgOnOff = imgOnOff;
    this.tvOnOff = tvOnOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingPrefrenceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingPrefrenceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent but false to the inflater applies the parent's layout params while
    // leaving attachment to the addView step, so bind always wraps the row root itself.
    View root = inflater.inflate(R.layout.layout_setting_prefrence_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingPrefrenceNewBinding bind(@NonNull View rootView) {
    int id;
    // All fifteen searches share this labeled block and the single id variable; a failure at any
    // step breaks out with id set to that step's id. For example, a layout with everything except
    // img_on_off passes the first thirteen lookups, breaks at the fourteenth, and the message
    // names img_on_off while tv_on_off is never checked.
    missingId: {
      id = R.id.id_pref_arrow;
      ImageView idPrefArrow = ViewBindings.findChildViewById(rootView, id);
      if (idPrefArrow == null) {
        break missingId;
      }

      id = R.id.id_pref_check_box;
      SelnenorCheckBox idPrefCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (idPrefCheckBox == null) {
        break missingId;
      }

      id = R.id.id_pref_desc;
      TextView idPrefDesc = ViewBindings.findChildViewById(rootView, id);
      if (idPrefDesc == null) {
        break missingId;
      }

      id = R.id.id_pref_dot;
      View idPrefDot = ViewBindings.findChildViewById(rootView, id);
      if (idPrefDot == null) {
        break missingId;
      }

      id = R.id.id_pref_hint;
      TextView idPrefHint = ViewBindings.findChildViewById(rootView, id);
      if (idPrefHint == null) {
        break missingId;
      }

      id = R.id.id_pref_hint_img;
      ImageView idPrefHintImg = ViewBindings.findChildViewById(rootView, id);
      if (idPrefHintImg == null) {
        break missingId;
      }

      id = R.id.id_pref_icon;
      ImageView idPrefIcon = ViewBindings.findChildViewById(rootView, id);
      if (idPrefIcon == null) {
        break missingId;
      }

      id = R.id.id_pref_on_off_tag;
      // A view with this id that is not a LinearLayout throws ClassCastException here instead of
      // being reported as missing; the same holds for every typed lookup in this method.
      LinearLayout idPrefOnOffTag = ViewBindings.findChildViewById(rootView, id);
      if (idPrefOnOffTag == null) {
        break missingId;
      }

      id = R.id.id_pref_right_area;
      LinearLayout idPrefRightArea = ViewBindings.findChildViewById(rootView, id);
      if (idPrefRightArea == null) {
        break missingId;
      }

      id = R.id.id_pref_subtitle;
      // Declared as RoundTextView, so the subtitle entry in the layout must be that widget or a
      // subclass of it.
      RoundTextView idPrefSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (idPrefSubtitle == null) {
        break missingId;
      }

      id = R.id.id_pref_switch;
      SelnenorSwitch idPrefSwitch = ViewBindings.findChildViewById(rootView, id);
      if (idPrefSwitch == null) {
        break missingId;
      }

      id = R.id.id_pref_tips_img;
      ImageView idPrefTipsImg = ViewBindings.findChildViewById(rootView, id);
      if (idPrefTipsImg == null) {
        break missingId;
      }

      id = R.id.id_pref_title;
      TextView idPrefTitle = ViewBindings.findChildViewById(rootView, id);
      if (idPrefTitle == null) {
        break missingId;
      }

      id = R.id.img_on_off;
      ImageView imgOnOff = ViewBindings.findChildViewById(rootView, id);
      if (imgOnOff == null) {
        break missingId;
      }

      id = R.id.tv_on_off;
      TextView tvOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOnOff == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout throws ClassCastException if bind is given a view of
      // another class.
      return new LayoutSettingPrefrenceNewBinding((LinearLayout) rootView, idPrefArrow,
          idPrefCheckBox, idPrefDesc, idPrefDot, idPrefHint, idPrefHintImg, idPrefIcon,
          idPrefOnOffTag, idPrefRightArea, idPrefSubtitle, idPrefSwitch, idPrefTipsImg, idPrefTitle,
          imgOnOff, tvOnOff);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the exception
    // text points at the exact layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
