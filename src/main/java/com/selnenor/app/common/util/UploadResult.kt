/*
 * Holds a submitUrl string together with an optional thumbnail Bitmap.
 */
package com.selnenor.app.common.util

import android.graphics.Bitmap

data class UploadResult(val submitUrl: String, val thumbnail: Bitmap?)
