/*
 * Declares the two anchor values, CENTER and CHIP, for animation views.
 */
package com.ixrerex.defaultui.view

internal enum class AnimationViewAnchor {
    CENTER, CHIP
}
