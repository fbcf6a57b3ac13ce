/*
 * Converts between JSON and FetchPassbookTemplateResponse with Moshi. fromJson reads one object,
 * passes the "passbook" value to the Passbook adapter obtained at construction, and ignores any
 * other keys. It fails if passbook is null or absent. toJson writes a single "passbook" key.
 */
package com.ixdatia.loyalty.internal.network.push

import com.ixdatia.loyalty.internal.network.push.FetchPassbookTemplateResponse.Passbook
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FetchPassbookTemplateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FetchPassbookTemplateResponse>() {
  /**
   * "passbook" is index 0, which matches the branch numbered 0 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("passbook")

  private val passbookAdapter: JsonAdapter<Passbook> = moshi.adapter(Passbook::class.java,
      emptySet(), "passbook")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("FetchPassbookTemplateResponse").append(')') }

  public override fun fromJson(reader: JsonReader): FetchPassbookTemplateResponse {
    var passbook: Passbook? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and the value of an unknown key keeps the reader aligned on the next
          // key.
          reader.skipValue()
        }
        // An explicit null fails at once with unexpectedNull. A repeated key overwrites the
        // earlier value.
        0 -> passbook = passbookAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passbook",
            "passbook", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return FetchPassbookTemplateResponse(
        passbook = passbook ?: throw Util.missingProperty("passbook", "passbook", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FetchPassbookTemplateResponse?) {
    // Null cannot be written directly; callers must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passbook")
    passbookAdapter.toJson(writer, value_.passbook)
    writer.endObject()
  }
}
