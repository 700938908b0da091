/*
 * Lists the payment method templates a user can choose from.
 */
package com.selnenor.app.manager.c2c.item;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SupportPayMethodData {
    public List<UserPayMethodData> payTemplates;
}
