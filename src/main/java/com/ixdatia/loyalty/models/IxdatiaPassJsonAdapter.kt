/*
 * Converts IxdatiaPass objects to and from JSON objects with Moshi, handing each field to a child
 * adapter that is looked up once when the adapter is built. Reading walks the object's keys
 * through a fixed name table and collects values into local variables. It rejects nulls and
 * absences for required fields, then builds the pass with the plain constructor, or with Kotlin's
 * default-argument constructor (found by reflection and cached) when data is absent. Writing emits
 * all fourteen fields in the same order as the name table.
 */
package com.ixdatia.loyalty.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * moshi is used only while the fields below are initialised to look up child adapters; the adapter
 * does not keep it.
 */
public class IxdatiaPassJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IxdatiaPass>() {
    /**
     * A name's position in this list is the index selectName returns in fromJson, so reordering or
     * inserting names changes which branch reads each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "type", "version", "passbook", "template",
        "serial", "barcode", "redeem", "redeemHistory",
        "limit", "token", "data", "date",
        "googlePaySaveLink",
    )

    /**
     * This one adapter serves every non-null String field: id, serial, barcode and token.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullablePassTypeAdapter: JsonAdapter<IxdatiaPass.PassType?> =
        moshi.adapter(IxdatiaPass.PassType::class.java, emptySet(), "type")
    /**
     * Reused for both version and limit; a JSON null comes back as null and is then rejected in
     * fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "passbook")

    private val redeemAdapter: JsonAdapter<IxdatiaPass.Redeem> =
        moshi.adapter(IxdatiaPass.Redeem::class.java, emptySet(), "redeem")
    private val listOfRedemptionAdapter: JsonAdapter<List<IxdatiaPass.Redemption>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, IxdatiaPass.Redemption::class.java),
            emptySet(),
            "redeemHistory",
        )
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, String::class.java, Any::class.java,
            ),
            emptySet(),
            "data",
        )

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

    /**
     * Holds the default-argument constructor after its first reflective lookup; volatile so a
     * value stored by one thread is visible to others, and threads racing on the first lookup each
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<IxdatiaPass>? = null

    override fun toString(): String {
        // Capacity 33 fits "GeneratedJsonAdapter(IxdatiaPass)" exactly: 21 + 11 + 1 characters.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("IxdatiaPass").append(')')
        }
    }

    /**
     * Key order in the input does not matter, and a repeated key overwrites the value read
     * earlier.
     */
    override fun fromJson(reader: JsonReader): IxdatiaPass {
        var id: String? = null
        var type: IxdatiaPass.PassType? = null
        var version: Int? = null
        var passbook: String? = null
        var template: String? = null
        var serial: String? = null
        var barcode: String? = null
        var redeem: IxdatiaPass.Redeem? = null
        var redeemHistory: List<IxdatiaPass.Redemption>? = null
        var limit: Int? = null
        var token: String? = null
        var data: Map<String, Any>? = null
        var date: Date? = null
        var googlePaySaveLink: String? = null
        // Bits left set mark parameters that fall back to their default values.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for a required field throws at once through Util.unexpectedNull, while
            // type, passbook, template and googlePaySaveLink accept null.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = nullablePassTypeAdapter.fromJson(reader)
                2 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                3 -> passbook = nullableStringAdapter.fromJson(reader)
                4 -> template = nullableStringAdapter.fromJson(reader)
                5 -> serial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serial", "serial", reader)
                6 -> barcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcode", "barcode", reader)
                7 -> redeem = redeemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redeem", "redeem", reader)
                8 -> redeemHistory = listOfRedemptionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("redeemHistory", "redeemHistory", reader)
                9 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
                10 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                11 -> {
                    data = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                    // Clears bit 11 (0x800), which is data's position among the constructor
                    // parameters counting id as 0, to record that data was supplied and needs no
                    // default.
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                13 -> googlePaySaveLink = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // mask0 can only be -1 or -1 and 0xFFFFF7FF = -2049, so this branch runs exactly when data
        // was read; any required field still absent throws Util.missingProperty naming it.
        if (mask0 == -2049) {
            return IxdatiaPass(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type,
                version = version ?: throw Util.missingProperty("version", "version", reader),
                passbook = passbook,
                template = template,
                serial = serial ?: throw Util.missingProperty("serial", "serial", reader),
                barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader),
                redeem = redeem ?: throw Util.missingProperty("redeem", "redeem", reader),
                redeemHistory = redeemHistory ?: throw Util.missingProperty("redeemHistory", "redeemHistory", reader),
                limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
                token = token ?: throw Util.missingProperty("token", "token", reader),
                data = data as Map<String, Any>,
                date = date ?: throw Util.missingProperty("date", "date", reader),
                googlePaySaveLink = googlePaySaveLink,
            )
        } else {
            // The parameter types are the fourteen pass fields followed by the int mask and marker
            // class that Kotlin appends to a constructor with default arguments; the lookup
            // happens only on the first call without data and is reused afterwards.
            val localConstructor = constructorRef ?: IxdatiaPass::class.java.getDeclaredConstructor(
                String::class.java, IxdatiaPass.PassType::class.java, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java, IxdatiaPass.Redeem::class.java,
                List::class.java, Int::class.javaPrimitiveType, String::class.java, Map::class.java,
                Date::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            // Here mask0 is -1 and data is null; because bit 11 is set, the constructor ignores
            // that null and fills data with its default, and the trailing null fills the marker
            // slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                type,
                version ?: throw Util.missingProperty("version", "version", reader),
                passbook,
                template,
                serial ?: throw Util.missingProperty("serial", "serial", reader),
                barcode ?: throw Util.missingProperty("barcode", "barcode", reader),
                redeem ?: throw Util.missingProperty("redeem", "redeem", reader),
                redeemHistory ?: throw Util.missingProperty("redeemHistory", "redeemHistory", reader),
                limit ?: throw Util.missingProperty("limit", "limit", reader),
                token ?: throw Util.missingProperty("token", "token", reader),
                data,
                date ?: throw Util.missingProperty("date", "date", reader),
                googlePaySaveLink,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: IxdatiaPass?,
    ) {
        // Only non-null passes are accepted; a null is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Names are written in the same order as the options table, so output read back by
        // fromJson lands on the same branches.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("type")
        nullablePassTypeAdapter.toJson(writer, value_.type)

        writer.name("version")
        intAdapter.toJson(writer, value_.version)

        // For passbook, template, type and googlePaySaveLink a null is written as JSON null, which
        // Moshi drops together with its name unless the writer has serializeNulls enabled.
        writer.name("passbook")
        nullableStringAdapter.toJson(writer, value_.passbook)

        writer.name("template")
        nullableStringAdapter.toJson(writer, value_.template)

        writer.name("serial")
        stringAdapter.toJson(writer, value_.serial)

        writer.name("barcode")
        stringAdapter.toJson(writer, value_.barcode)

        writer.name("redeem")
        redeemAdapter.toJson(writer, value_.redeem)

        writer.name("redeemHistory")
        listOfRedemptionAdapter.toJson(writer, value_.redeemHistory)

        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)

        writer.name("token")
        stringAdapter.toJson(writer, value_.token)

        writer.name("data")
        mapOfStringAnyAdapter.toJson(writer, value_.data)

        writer.name("date")
        dateAdapter.toJson(writer, value_.date)

        writer.name("googlePaySaveLink")
        nullableStringAdapter.toJson(writer, value_.googlePaySaveLink)

        writer.endObject()
    }
}
