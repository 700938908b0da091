/*
 * Plain data holder for one pass record: id, name, image and external links, description and long
 * mint time.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

@Keep
public class DallaRixDetailEntity {
    public int passId;
    public String name;
    public String imageUrl;
    public String description;
    public long mintTime;
    public String externalUrl;

}
