/*
 * Defines an exception that only passes its message to Exception.
 */
package com.selnenor.app.common.util

class InvalidFileFormatException(message: String) : Exception(message)
