/*
 * Produces a random UUID string in lowercase hyphenated form.
 */
package com.selnenor.app.common.util;

import java.util.UUID;

public class GuidUtils {
    public static String generatorGuid() {
        //生成后将所有字母变为小写
        return UUID.randomUUID().toString().toLowerCase();
    }
}
