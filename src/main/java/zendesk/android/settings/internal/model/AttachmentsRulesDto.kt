/*
 * Carries one serialized flag, multi_attachments, decoded into a Boolean by kotlinx serialization.
 */
package zendesk.android.settings.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The field has no default, so decoding input that lacks multi_attachments fails.
 */
@Serializable
internal data class AttachmentsRulesDto(
    @SerialName("multi_attachments")
    val multiAttachments: Boolean
)
