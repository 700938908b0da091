/*
 * An empty class with no fields or methods.
 */
package com.selnenor.app.ui.main.kline.settings;

public class KLineSettingsMarker {
}
