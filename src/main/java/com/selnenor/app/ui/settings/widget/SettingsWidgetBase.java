/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.selnenor.app.ui.settings.widget;

public abstract class SettingsWidgetBase {
}
