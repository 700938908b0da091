/*
 * Converts between a JSON object with an "article_attachments" key and AttachmentResponseDto,
 * handing the list itself to a Moshi adapter for List<AttachmentDto>. Reading accepts the key in
 * any position and skips every other key. Writing always emits the key.
 */
package zendesk.guidekit.android.internal.rest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AttachmentResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttachmentResponseDto>() {
    /**
     * selectName matches the key to index 0 from this prebuilt table and returns -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("article_attachments")

    private val nullableListOfAttachmentDtoAdapter: JsonAdapter<List<AttachmentDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentDto::class.java), emptySet(), "articleAttachments")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AttachmentResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AttachmentResponseDto {
        var articleAttachments: List<AttachmentDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> articleAttachments = nullableListOfAttachmentDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, articleAttachments is still null here.
        return AttachmentResponseDto(
            articleAttachments = articleAttachments,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttachmentResponseDto?) {
        if (value_ == null) {
            // A null value is rejected rather than written as JSON null, so callers that need null
            // output must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article_attachments")
        nullableListOfAttachmentDtoAdapter.toJson(writer, value_.articleAttachments)
        writer.endObject()
    }
}
