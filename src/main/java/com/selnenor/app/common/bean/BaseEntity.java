/*
 * A generic reply holder. code starts at -1 until it is filled, and data stays untyped.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

@Keep
public class BaseEntity {
    public int code = -1;
    public String msg;
    public Object data;
}
