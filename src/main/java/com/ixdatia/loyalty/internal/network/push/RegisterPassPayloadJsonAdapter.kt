/*
 * Converts a RegisterPassPayload to and from a JSON object with one string field, "transport",
 * using Moshi. Reading matches each key against a prepared name list and skips unknown keys.
 * Writing emits only that field. Both directions pass the string itself to a Moshi String adapter.
 */
package com.ixdatia.loyalty.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegisterPassPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterPassPayload>() {
    private val options = JsonReader.Options.of("transport")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "transport")

    override fun fromJson(reader: JsonReader): RegisterPassPayload {
        var transport: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "transport" and -1 for any other key. If "transport"
            // appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> transport =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "transport",
                        "transport",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent raises missingProperty here, while an explicit JSON null fails
        // earlier through unexpectedNull.
        return RegisterPassPayload(
            transport = transport ?: throw Util.missingProperty("transport", "transport", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterPassPayload?) {
        // Null values are rejected, so nullable fields need this adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transport")
        stringAdapter.toJson(writer, value_.transport)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("RegisterPassPayload").append(')')
        }
    }
}
