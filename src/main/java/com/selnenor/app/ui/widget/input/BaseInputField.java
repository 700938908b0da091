/*
 * Abstract base type that declares no members or behavior of its own.
 */
package com.selnenor.app.ui.widget.input;

public abstract class BaseInputField {
}
