/*
 * Empty abstract base class that declares no fields or methods.
 */
package com.selnenor.app.core.config;

public abstract class AbstractConfigBase {
}
