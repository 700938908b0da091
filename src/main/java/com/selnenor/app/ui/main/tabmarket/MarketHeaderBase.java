/*
 * Empty abstract class with no members, fields or methods.
 */
package com.selnenor.app.ui.main.tabmarket;

public abstract class MarketHeaderBase
{
}
