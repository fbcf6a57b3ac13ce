/*
 * Reads and writes a passbook object that holds a single passStyle member. fromJson walks the
 * object's names and matches each against options. It decodes passStyle through passTypeAdapter,
 * skips every other key, and builds the Passbook only after the object is closed. toJson writes
 * that one member back, so unknown keys never survive a round trip.
 */
package com.ixdatia.loyalty.internal.network.push

import com.ixdatia.loyalty.internal.network.push.FetchPassbookTemplateResponse.Passbook
import com.ixdatia.loyalty.models.IxdatiaPass
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FetchPassbookTemplateResponse_PassbookJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Passbook>() {
  /**
   * Index 0 is the only known name. Any other key falls to -1 and is skipped along with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("passStyle")

  /**
   * Enum names are mapped by the adapter Moshi supplies for PassType; the field name passed here
   * only labels lookup failures.
   */
  private val passTypeAdapter: JsonAdapter<IxdatiaPass.PassType> =
      moshi.adapter(IxdatiaPass.PassType::class.java, emptySet(), "passStyle")

  /**
   * 21 + 38 + 1 = 60 characters, the exact length of the result.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("FetchPassbookTemplateResponse.Passbook").append(')') }

  public override fun fromJson(reader: JsonReader): Passbook {
    // Stays null until the key is read; if passStyle appears twice, the last value wins.
    var passStyle: IxdatiaPass.PassType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue passes over a whole nested value, so {"passStyle":"coupon","logoText":null}
          // reads as COUPON.
          reader.skipValue()
        }
        // A null here throws at once, while a missing key throws only after the whole object is
        // read.
        0 -> passStyle = passTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passStyle",
            "passStyle", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return Passbook(
        passStyle = passStyle ?: throw Util.missingProperty("passStyle", "passStyle", reader)
    )
  }

  /**
   * Null input throws. Wrap the adapter in nullSafe() to write a nullable passbook.
   */
  public override fun toJson(writer: JsonWriter, value_: Passbook?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passStyle")
    passTypeAdapter.toJson(writer, value_.passStyle)
    writer.endObject()
  }
}
