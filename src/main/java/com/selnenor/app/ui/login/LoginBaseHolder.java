/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.selnenor.app.ui.login;

public abstract class LoginBaseHolder {
}
