/*
 * Declares an empty abstract type with no fields or methods of its own.
 */
package com.selnenor.app.ui.c2c;

public abstract class C2CBaseEntry {
    
}
