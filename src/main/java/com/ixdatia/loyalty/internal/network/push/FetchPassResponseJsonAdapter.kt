/*
 * Converts FetchPassResponse to and from a JSON object whose only recognized key is "pass",
 * handing the nested value to an adapter taken from the supplied Moshi. Reading collects that
 * value, then builds the response; writing emits exactly that one key.
 */
package com.ixdatia.loyalty.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FetchPassResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchPassResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pass")

    private val passAdapter: JsonAdapter<FetchPassResponse.Pass> =
        moshi.adapter<FetchPassResponse.Pass>(FetchPassResponse.Pass::class.java, emptySet(), "pass")

    public override fun toString(): String {
        val builder = StringBuilder(39)
        builder.append("GeneratedJsonAdapter(").append("FetchPassResponse").append(')')
        return builder.toString()
    }

    public override fun fromJson(reader: JsonReader): FetchPassResponse {
        var pass: FetchPassResponse.Pass? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "pass" and -1 for any other name; if "pass" repeats, the
            // last value wins.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here rather than leaving pass unset.
                0 -> pass = passAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pass",
                    "pass", reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "pass" fails here.
        return FetchPassResponse(
            pass = pass ?: throw Util.missingProperty("pass", "pass", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FetchPassResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pass")
        passAdapter.toJson(writer, value_.pass)
        writer.endObject()
    }
}
