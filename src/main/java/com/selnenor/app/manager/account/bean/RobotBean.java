/*
 * Plain data holder with one public name string, kept by @Keep so code shrinking leaves it in
 * place.
 */
package com.selnenor.app.manager.account.bean;

import androidx.annotation.Keep;

@Keep
public class RobotBean {
    public String name;
}
