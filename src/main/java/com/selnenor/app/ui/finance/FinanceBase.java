/*
 * Declares an empty abstract class with no fields or methods, so it adds no behavior to any
 * subclass.
 */
package com.selnenor.app.ui.finance;

public abstract class FinanceBase {

}
