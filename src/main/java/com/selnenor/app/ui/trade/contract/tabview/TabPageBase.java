/*
 * Empty abstract class with no members or behavior of its own.
 */
package com.selnenor.app.ui.trade.contract.tabview;

public abstract class TabPageBase {

}
