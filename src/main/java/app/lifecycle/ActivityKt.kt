package app.lifecycle

import android.app.Activity
import app.resource.ColorUtil

/** False once the activity is finishing or destroyed, so late callbacks can skip their UI work. */
fun Activity.isRunning(): Boolean = ColorUtil.isRunning(this)
