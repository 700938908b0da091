package com.selnenor.android.runtime.widget.recycler

/** The adapters' holder ([BaseViewHolder2]) under the names its Kotlin callers use. */
typealias BaseViewHolder = BaseViewHolder2

/** See [BaseViewHolder]. */
typealias BindingViewHolder = BaseViewHolder2
