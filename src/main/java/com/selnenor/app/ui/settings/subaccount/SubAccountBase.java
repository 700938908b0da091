/*
 * Abstract base type with no members.
 */
package com.selnenor.app.ui.settings.subaccount;

public abstract class SubAccountBase {
}
