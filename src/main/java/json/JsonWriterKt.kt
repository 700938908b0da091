/*
 * Streams org.json objects and arrays into Android's JsonWriter, and turns any object into JSON
 * text with a shared Gson instance. Object and array values recurse through writeJsonValue, which
 * picks the writer overload by runtime type. objectValue and arrayValue bracket a block with the
 * matching begin and end calls.
 */
package json

import android.util.JsonWriter
import com.google.gson.Gson
import java.io.StringWriter
import org.json.JSONArray
import org.json.JSONObject

internal val gson = Gson()
internal fun JsonWriter.value(obj: JSONObject?): JsonWriter {
    var jsonWriter: JsonWriter = if (obj == null) {
        nullValue()
    } else {
        objectValue {
            //已知类型的json object都需要用这种方式，因为如果需要写逗号，代码会自动写
            val keys = obj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // name(key) returns the same writer, so each entry is written as a name followed
                // by its value.
                writeJsonValue(name(key), obj.opt(key))
            }
        }
        this
    }
    return jsonWriter!!
}

internal fun JsonWriter.value(array: JSONArray?): JsonWriter {
    var jsonWriter: JsonWriter? = null
    if (array == null) {
        jsonWriter = nullValue()
    } else {
        arrayValue {
            //已知类型的json数据需要用这种方式，因为如果需要写逗号，代码会自动写
            for (i in 0 until array.length()) {
                writeJsonValue(this, array.opt(i))
            }
        }
        jsonWriter = this
    }
    return jsonWriter!!
}

/**
 * 直接写入value为任意类型的所有情况
 */
private fun writeJsonValue(jsonWriter: JsonWriter, or: Any?): JsonWriter = when (or) {
    // Long is tested before Number so longs use the long overload, while Int, Float and other
    // numbers fall through to value(Number); unmatched types write nothing.
    null, JSONObject.NULL -> jsonWriter.nullValue()
    is JSONObject -> jsonWriter.value(or)
    is JSONArray -> jsonWriter.value(or)
    is Long -> jsonWriter.value(or)
    is Boolean -> jsonWriter.value(or)
    is Double -> jsonWriter.value(or)
    is Number -> jsonWriter.value(or)
    is String -> jsonWriter.value(or)
    else -> jsonWriter

}

/**
 * 利用kotlin直接写入原生json
 */
internal inline fun jsonString(
    block: JsonWriter.() -> Unit,
): String {
    val sw = StringWriter()
    val jsonWriter = JsonWriter(sw)
    // The block runs inside one top-level object, so jsonString { name("a").value(1L) } yields
    // {"a":1}; use closes the writer even if the block throws.
    jsonWriter.use { reader ->
        reader.beginObject()
        block(jsonWriter)
        reader.endObject()
    }
    return sw.toString()
}

internal inline fun JsonWriter.objectValue(block: JsonWriter.() -> Unit) {
    beginObject()

    block()

    endObject()
}

internal inline fun JsonWriter.arrayValue(block: JsonWriter.() -> Unit) {
    beginArray()

    block()

    endArray()
}

fun Any?.toJson(): String {
    // Null gives the literal text null without calling Gson.
    if (this == null) {
        return "null"
    }
    return gson.toJson(this)

}
