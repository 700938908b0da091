package com.selnenor.app.ui.main.tabmarket;

/**
 * Marker type used by synthetic accessor constructors.
 */
public abstract class SyntheticCtorTag
{
}
