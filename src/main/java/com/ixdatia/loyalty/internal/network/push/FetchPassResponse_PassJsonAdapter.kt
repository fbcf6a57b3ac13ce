/*
 * Converts between JSON objects and FetchPassResponse.Pass with Moshi. fromJson matches each key
 * against a fixed name table, hands each value to one of the per-type adapters fetched from the
 * Moshi instance at construction, and keeps the results in local nullable variables. It then
 * builds Pass, throwing if a required field was never seen. The fields passbook, template and data
 * may be null or absent. toJson writes every field in a fixed order through the same adapters, so
 * one adapter instance serves both directions.
 */
package com.ixdatia.loyalty.internal.network.push

import com.ixdatia.loyalty.internal.network.push.FetchPassResponse.Pass
import com.ixdatia.loyalty.models.IxdatiaPass
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

public class FetchPassResponse_PassJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Pass>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson are numbered to match. For example, "serial" is index 5. Reordering this list means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "version", "passbook",
      "template", "barcode", "serial", "redeem", "redeemHistory", "limit", "token", "data", "date")

  /**
   * One String adapter is shared by _id, barcode, serial and token. The trailing name is only the
   * field name Moshi uses when it reports errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  /**
   * Shared by version and limit. A JSON null reaching it is rejected by the caller's
   * unexpectedNull check.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "version")

  /**
   * Uses the same String lookup as stringAdapter but is typed nullable. It serves passbook and
   * template, whose null values are kept rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "passbook")

  private val redeemAdapter: JsonAdapter<IxdatiaPass.Redeem> =
      moshi.adapter(IxdatiaPass.Redeem::class.java, emptySet(), "redeem")

  private val listOfRedemptionAdapter: JsonAdapter<List<IxdatiaPass.Redemption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IxdatiaPass.Redemption::class.java),
      emptySet(), "redeemHistory")

  /**
   * The map's values are typed Any, so their shapes come from whatever Moshi produces for untyped
   * JSON.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "data")

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must supply one or
   * this lookup fails when the adapter is constructed.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("FetchPassResponse.Pass").append(')') }

  public override fun fromJson(reader: JsonReader): Pass {
    // Every field starts as null so that, after the loop, a key that never appeared can be told
    // apart from one that was read. If a key repeats, the later value overwrites the earlier one.
    var _id: String? = null
    var version: Int? = null
    var passbook: String? = null
    var template: String? = null
    var barcode: String? = null
    var serial: String? = null
    var redeem: IxdatiaPass.Redeem? = null
    var redeemHistory: List<IxdatiaPass.Redemption>? = null
    var limit: Int? = null
    var token: String? = null
    var data: Map<String, Any>? = null
    var date: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key, so
          // unknown keys are silently ignored.
          reader.skipValue()
        }
        // An explicit JSON null on a required field fails here, at the key, rather than later as a
        // missing property.
        0 -> _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_id", "_id", reader)
        1 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        // A JSON null and an absent key both leave passbook null, and neither is an error.
        2 -> passbook = nullableStringAdapter.fromJson(reader)
        3 -> template = nullableStringAdapter.fromJson(reader)
        4 -> barcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcode",
            "barcode", reader)
        5 -> serial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serial",
            "serial", reader)
        6 -> redeem = redeemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redeem",
            "redeem", reader)
        7 -> redeemHistory = listOfRedemptionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("redeemHistory", "redeemHistory", reader)
        8 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
            reader)
        9 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        10 -> data = nullableMapOfStringAnyAdapter.fromJson(reader)
        11 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Throws missingProperty for any required key that never appeared. For example, an object that
    // has every key except "token" fails at the token argument.
    return Pass(
        _id = _id ?: throw Util.missingProperty("_id", "_id", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        passbook = passbook,
        template = template,
        barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader),
        serial = serial ?: throw Util.missingProperty("serial", "serial", reader),
        redeem = redeem ?: throw Util.missingProperty("redeem", "redeem", reader),
        redeemHistory = redeemHistory ?: throw Util.missingProperty("redeemHistory",
            "redeemHistory", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        data = data,
        date = date ?: throw Util.missingProperty("date", "date", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Pass?) {
    if (value_ == null) {
      // Only non-null values can be written; a nullSafe wrapper is needed to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as the options table, and the nullable fields are passed
    // to their adapters even when they are null.
    writer.name("_id")
    stringAdapter.toJson(writer, value_._id)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.name("passbook")
    nullableStringAdapter.toJson(writer, value_.passbook)
    writer.name("template")
    nullableStringAdapter.toJson(writer, value_.template)
    writer.name("barcode")
    stringAdapter.toJson(writer, value_.barcode)
    writer.name("serial")
    stringAdapter.toJson(writer, value_.serial)
    writer.name("redeem")
    redeemAdapter.toJson(writer, value_.redeem)
    writer.name("redeemHistory")
    listOfRedemptionAdapter.toJson(writer, value_.redeemHistory)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("data")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.data)
    writer.name("date")
    dateAdapter.toJson(writer, value_.date)
    writer.endObject()
  }
}
