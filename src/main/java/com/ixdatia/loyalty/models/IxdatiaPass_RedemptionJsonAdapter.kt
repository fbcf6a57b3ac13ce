/*
 * Converts IxdatiaPass.Redemption to and from a two-key JSON object, where comments may be null or
 * absent but date must be present and non-null. Reading matches keys against the name table, skips
 * unknown ones, and throws for a null or missing date; writing emits comments, then date.
 */
package com.ixdatia.loyalty.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class IxdatiaPass_RedemptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IxdatiaPass.Redemption>() {
    /**
     * selectName returns 0 for comments and 1 for date; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "comments",
        "date",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comments")
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

    override fun toString(): String {
        // 44 = 21 for "GeneratedJsonAdapter(" + 22 for "IxdatiaPass.Redemption" + 1 for ')'.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("IxdatiaPass.Redemption").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): IxdatiaPass.Redemption {
        var comments: String? = null
        var date: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> comments = nullableStringAdapter.fromJson(reader)
                // A null date throws here straight away; an absent date throws only after the
                // loop, through Util.missingProperty.
                1 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                -1 -> {
                    // The unknown name and then its value are consumed so the loop can read the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // comments stays null when its key was absent or held JSON null.
        return IxdatiaPass.Redemption(
            comments = comments,
            date = date ?: throw Util.missingProperty("date", "date", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: IxdatiaPass.Redemption?,
    ) {
        // A null redemption is refused instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
