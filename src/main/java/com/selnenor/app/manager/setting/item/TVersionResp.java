/*
 * @Keep holder of an app version response: version, link, description and a force flag.
 */
package com.selnenor.app.manager.setting.item;

import androidx.annotation.Keep;

@Keep
public class TVersionResp {
    public String version;
    public String link;
    public boolean force;
    public String description;
}
