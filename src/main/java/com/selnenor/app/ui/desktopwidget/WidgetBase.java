/*
 * Empty abstract type; it declares no fields or methods.
 */
package com.selnenor.app.ui.desktopwidget;

public abstract class WidgetBase {

}
