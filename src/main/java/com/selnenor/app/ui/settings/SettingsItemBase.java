/*
 * Empty abstract base type that declares no members or behavior.
 */
package com.selnenor.app.ui.settings;

public abstract class SettingsItemBase {

}
