/*
 * Checks the generated adapters and UseDefaultsWhenNullFactory through one Moshi built like the
 * example's. The tests cover enum mapping, round trips, defaults for absent members and skipping
 * of unknown keys. They also check the exact messages for absent or null required values.
 */
package com.ixdatia.loyalty

import com.ixdatia.loyalty.internal.network.push.FetchPassResponse
import com.ixdatia.loyalty.internal.network.push.FetchPassbookTemplateResponse
import com.ixdatia.loyalty.internal.network.push.RegisterPassPayload
import com.ixdatia.loyalty.models.IxdatiaPass
import com.ixdatia.utilities.moshi.UseDefaultsWhenNullFactory
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.Date

class JsonAdaptersTest {
    private val moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(UseDefaultsWhenNullFactory)
        .build()

    /**
     * Includes an unknown key, a null nullable field and a history entry without comments, so one
     * read covers skipping, nulls and absent optional values.
     */
    private val passJson = """{"id":"p1","type":"storeCard","version":2,"passbook":"pb","template":null,
        "serial":"S-1","barcode":"123","redeem":"multiple","limit":5,"token":"tok","unknown":[1],
        "redeemHistory":[{"comments":"first","date":"2026-01-02T03:04:05Z"},{"date":"2026-02-03T04:05:06Z"}],
        "data":{"points":12,"tier":"gold"},"date":"2026-01-01T00:00:00Z"}"""

    /**
     * Returns the message of the JsonDataException that reading json must throw; the test fails if
     * nothing is thrown or another exception is.
     */
    private fun failure(type: Class<*>, json: String): String? =
        assertThrows(JsonDataException::class.java) { moshi.adapter(type).fromJson(json) }.message

    @Test
    fun passReadsAndWritesBack() {
        val adapter = moshi.adapter(IxdatiaPass::class.java)
        val pass = adapter.fromJson(passJson)!!
        assertEquals(IxdatiaPass.PassType.STORE_CARD, pass.type)
        assertEquals(IxdatiaPass.Redeem.MULTIPLE, pass.redeem)
        assertEquals(listOf("first", null), pass.redeemHistory.map { it.comments })
        assertEquals(Date(1770091506000), pass.redeemHistory[1].date)
        // Numbers in the untyped data map come back as Double, so 12 reads as 12.0.
        assertEquals(mapOf("points" to 12.0, "tier" to "gold"), pass.data)
        assertEquals(pass, adapter.fromJson(adapter.toJson(pass)))

        // Removing the member together with its trailing comma leaves valid JSON in which data is
        // absent, so the constructor default emptyMap() applies.
        val withoutData = adapter.fromJson(passJson.replace(""""data":{"points":12,"tier":"gold"},""", ""))!!
        assertEquals(pass.copy(data = emptyMap()), withoutData)
    }

    @Test
    fun fetchPassResponseReadsAndWritesBack() {
        val adapter = moshi.adapter(FetchPassResponse::class.java)
        val json = """{"pass":{"_id":"p1","version":1,"passbook":null,"template":"t","barcode":"b",
            "serial":"s","redeem":"single","redeemHistory":[],"limit":1,"token":"k","date":"2026-01-01T00:00:00Z"}}"""
        val response = adapter.fromJson(json)!!
        assertEquals("p1", response.pass._id)
        // data has no default in FetchPassResponse.Pass, so its absence reads as null instead of
        // failing.
        assertEquals(null, response.pass.data)
        assertEquals(IxdatiaPass.Redeem.SINGLE, response.pass.redeem)
        assertEquals(response, adapter.fromJson(adapter.toJson(response)))
    }

    @Test
    fun passbookTemplateGivesThePassStyle() {
        val adapter = moshi.adapter(FetchPassbookTemplateResponse::class.java)
        // Both unknown keys, logoText inside passbook and other at the top level, are skipped.
        val response = adapter.fromJson("""{"passbook":{"passStyle":"eventTicket","logoText":null},"other":1}""")!!
        assertEquals(FetchPassbookTemplateResponse(FetchPassbookTemplateResponse.Passbook(IxdatiaPass.PassType.EVENT_TICKET)),
            response)
        // Writing back keeps only passStyle, so the unknown keys read above are gone.
        assertEquals("""{"passbook":{"passStyle":"eventTicket"}}""", adapter.toJson(response))
    }

    @Test
    fun nullMemberOfUseDefaultsWhenNullClassReadsAsAbsent() {
        // The expected message is the missing-value one, not the null-value one, so the null
        // member must be removed before the Passbook adapter runs.
        val message = failure(FetchPassbookTemplateResponse::class.java, """{"passbook":{"passStyle":null}}""")
        assertTrue(message!!.startsWith("Required value 'passStyle' missing"), message)
    }

    @Test
    fun registerPassPayloadWritesAndReads() {
        val adapter = moshi.adapter(RegisterPassPayload::class.java)
        assertEquals("""{"transport":"push"}""", adapter.toJson(RegisterPassPayload("push")))
        // The unknown key ahead of transport is skipped.
        assertEquals(RegisterPassPayload("push"), adapter.fromJson("""{"other":0,"transport":"push"}"""))
    }

    @Test
    fun requiredFieldsFailWhenAbsentOrNull() {
        // An absent key reports the path of the enclosing object, $, while a null one reports the
        // member's own path.
        assertEquals("Required value 'token' missing at \$",
            failure(IxdatiaPass::class.java, passJson.replace(""""token":"tok",""", "")))
        // IxdatiaPass carries no UseDefaultsWhenNull, so a null data is not dropped and its
        // default does not apply.
        assertEquals("Non-null value 'data' was null at \$.data",
            failure(IxdatiaPass::class.java, passJson.replace("""{"points":12,"tier":"gold"}""", "null")))
        // Paths into nested lists include the element index.
        assertEquals("Non-null value 'date' was null at \$.redeemHistory[0].date",
            failure(IxdatiaPass::class.java, passJson.replace(""""2026-01-02T03:04:05Z"""", "null")))
        assertEquals("Required value 'pass' missing at \$", failure(FetchPassResponse::class.java, "{}"))
        assertEquals("Non-null value 'transport' was null at \$.transport",
            failure(RegisterPassPayload::class.java, """{"transport":null}"""))
    }
}
