/*
 * Holds an app's display name, description, icon URL and domain, with an optional redirect that
 * defaults to null.
 */
package app.connect

data class InitData(
    val appName: String,
    val description: String,
    val iconUrl: String,
    val domain: String,
    val redirect: String? = null
)
