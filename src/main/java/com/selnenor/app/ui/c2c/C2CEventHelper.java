/*
 * Declares an empty abstract class with no members, fields or methods.
 */
package com.selnenor.app.ui.c2c;

public abstract class C2CEventHelper {
}
