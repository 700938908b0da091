/*
 * Plain Exception subclass that carries only a caller-supplied message string.
 */
package com.selnenor.app.common.util

class FileSizeExceededException(message: String) : Exception(message)
