package com.selnenor.app.ui.login;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DensityUtils;

import com.selnenor.app.R;
import android.text.TextUtils;

import java.util.regex.Pattern;

import androidx.core.content.ContextCompat;

/**
 * 密码规则提示
 */
public class PasswordRuleHolder {

    /**
     * The three icon/label pairs are bound to img_1..img_3 and tv_1..tv_3 in this order. checkPwd
     * styles pair 1 for length, pair 2 for letter case and digits, and pair 3 for symbols.
     */
    public View rootView;
    public ImageView icon1, icon2, icon3;
    public TextView label1, label2, label3;
    public Context context;

    public PasswordRuleHolder(Context context,View rootView) {
        this.context=context;
        this.rootView=rootView;
        icon1 = rootView.findViewById(R.id.img_1);
        icon2 = rootView.findViewById(R.id.img_2);
        icon3 = rootView.findViewById(R.id.img_3);
        label1 = rootView.findViewById(R.id.tv_1);
        label2 = rootView.findViewById(R.id.tv_2);
        label3 = rootView.findViewById(R.id.tv_3);
    }

    public final void setNeutralStyle(Context context,ImageView icon,TextView label){
        icon.setImageDrawable(context.getDrawable(R.drawable.ic_pwd_check_normal));
        icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.divider_color)));
        int padding= DensityUtils.dp2Px(5);
        icon.setPadding(padding,padding,padding,padding);
        label.setTextColor(context.getResources().getColor(R.color.text_h4));
    }
    /**
     * Padding is set in every branch because the same ImageView moves between states. Without it,
     * padding from the previous state would stay on the new icon.
     */
    public final void setRuleStyle(Context context,ImageView icon,TextView label,boolean pass){
        if(pass){
            icon.setImageDrawable(context.getDrawable(R.drawable.ic_basic_check_tick));
            icon.setPadding(0,0,0,0);
            icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.upColor)));
            label.setTextColor(context.getResources().getColor(R.color.text_h1));
        }else {
            icon.setImageDrawable(context.getDrawable(R.drawable.close3));
            int padding= DensityUtils.dp2Px(2);
            icon.setPadding(padding,padding,padding,padding);
            icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.downColor)));
            label.setTextColor(context.getResources().getColor(R.color.downColor));
        }
    }

    /**
     * @param pwd：如果为null，默认密码不符合规范
     * @param forceShow：是否强制显示出来，忽略pwd是否空
     *
     * @return 返回结果表示pwd是否合规
     */
    public boolean checkPwd(String pwd, boolean forceShow) {
        // A null password is handled exactly like an empty one.
        if(pwd==null){
            pwd="";
        }
        // With an empty password and no force flag, the whole panel is hidden and the result is
        // false.
        if(TextUtils.isEmpty(pwd)&&forceShow==false){
            rootView.setVisibility(View.GONE);
            return false;
        }
        rootView.setVisibility(View.VISIBLE);
        // When forced open on an empty password, every rule shows the neutral style instead of
        // failing.
        if (TextUtils.isEmpty(pwd)) {
            setNeutralStyle(context, icon1, label1);
            setNeutralStyle(context, icon2, label2);
            setNeutralStyle(context, icon3, label3);
            return false;
        } else {
            boolean pass1 = false, pass2 = false, pass3 = false;
            pass1 = pwd.length() >= 8;
            setRuleStyle(context, icon1, label1, pwd.length() >= 8);
            // Pattern.matches must match the whole string, so each class is wrapped in ".*". "."
            // does not match line terminators, so a password containing a newline fails these
            // checks. Only ASCII letters and digits count.
            pass2 = Pattern.matches(".*[a-z]+.*", pwd);
            pass2 = pass2 && Pattern.matches("^.*[A-Z]+.*", pwd);
            pass2 = pass2 && Pattern.matches(".*[0-9]+.*", pwd);
            setRuleStyle(context, icon2, label2, pass2);
            // The ",-." inside the class is a range from ',' to '.', which still covers ',', '-'
            // and '.'. For example, "Abcdefg1" passes rules 1 and 2 but fails this one.
            pass3 = Pattern.matches(".*[!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`\\{|}~]+.*", pwd);
            setRuleStyle(context, icon3, label3, pass3);
            return pass1 && pass2 && pass3;
        }
    }
    public void setVisible(boolean visible){
        rootView.setVisibility(visible?View.VISIBLE:View.GONE);
    }
}
