/*
 * Reads code and message from a SelnenorException as strings, or empty strings otherwise;
 * errorToast returns null when nothing is shown.
 */
package app.errorcode

import app.log.Toast2
import com.selnenor.app.common.exception.SelnenorException

fun Throwable.errorCode(): String {
    return (this as? SelnenorException)?.errorCode?.toString() ?: ""
}

fun Throwable.errorMsg(): String {
    return (this as? SelnenorException)?.errorMsg ?: ""
}

fun Throwable.errorToast(): Unit? {
    return errorMsg().takeIf { it.isNotBlank() }?.let {
        Toast2.error(it)
    }
}
