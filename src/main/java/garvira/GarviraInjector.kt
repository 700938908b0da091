package garvira

import com.selnenor.app.SelnenorAppliction

/**
 * Callers may invoke injectGarvira unconditionally, since it does nothing here.
 */
object GarviraInjector {
    // No debug tooling is installed in this build.
    @JvmStatic
    fun injectGarvira(application: SelnenorAppliction) {
    }
}
