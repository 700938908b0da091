/*
 * Three boolean switches for global features, each false until filled.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

@Keep
public class GlobalConfigBean {
    public boolean spotDeepMerge;
    public boolean contractDeepMerge;
    public boolean appKyc;

}
