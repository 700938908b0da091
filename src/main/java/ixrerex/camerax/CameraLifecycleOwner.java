/*
 * A LifecycleOwner subtype that adds no members of its own.
 */
package ixrerex.camerax;

import androidx.lifecycle.LifecycleOwner;

public interface CameraLifecycleOwner extends LifecycleOwner {
}
