/*
 * Declares an abstract type that has no members at all.
 */
package com.selnenor.app.ui.view.bubbleview;

public abstract class BubbleStyles {
}
