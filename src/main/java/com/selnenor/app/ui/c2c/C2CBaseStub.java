/*
 * Declares an empty abstract class with no members in the c2c package.
 */
package com.selnenor.app.ui.c2c;

public abstract class C2CBaseStub {
}
