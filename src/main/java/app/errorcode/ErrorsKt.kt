/*
 * Bridges generic throwables and SelnenorException: one extension wraps any exception, the others
 * toast only a SelnenorException that has a non-empty message.
 */
package app.errorcode

import app.log.Toast2
import com.selnenor.app.common.exception.SelnenorException

fun Exception.toSelnenorException(): SelnenorException {
    if (this is SelnenorException) {
        return this
    }
    return SelnenorException.create(-1, "", message, null, "")
}

fun Throwable?.toastIfSelnenorException() {
    val exception = this
    if (exception is SelnenorException) {
        val message = exception.errorMsg
        if (!message.isNullOrEmpty()) {
            Toast2.error(exception.errorMsg)
        }
    }
}

/**
 * JvmName stops this Java-facing wrapper from clashing with the extension, which compiles to the
 * same static signature.
 */
@JvmName("toastIfSelnenorExceptionOf")
fun toastIfSelnenorException(throwable: Throwable?) = throwable.toastIfSelnenorException()
