/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.selnenor.app.ui.trade.spot.tabview;

public abstract class ConstructorMarker {
}
