/*
 * Models a pass as the library hands it out, with nested types for its pass style, redeem mode and
 * history entries. Moshi reads and writes all of them. Each enum constant maps to and from the
 * exact string in its @Json name.
 */
package com.ixdatia.loyalty.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi looks up IxdatiaPassJsonAdapter by this class's name. Its default-filling constructor is
 * found by these parameter types in this order, and data is the only parameter with a default.
 */
@JsonClass(generateAdapter = true)
public data class IxdatiaPass(
    val id: String,
    val type: PassType?,
    val version: Int,
    val passbook: String?,
    val template: String?,
    val serial: String,
    val barcode: String,
    val redeem: Redeem,
    val redeemHistory: List<Redemption>,
    val limit: Int,
    val token: String,
    val data: Map<String, Any> = emptyMap(),
    val date: Date,
    val googlePaySaveLink: String?,
) {
    /**
     * The pass styles that a passbook template names in passStyle.
     */
    public enum class PassType {
        /**
         * Matching is case-sensitive, and a string outside these five fails the read.
         */
        @Json(name = "boardingPass") BOARDING_PASS,
        @Json(name = "coupon") COUPON,
        @Json(name = "eventTicket") EVENT_TICKET,
        @Json(name = "generic") GENERIC,
        @Json(name = "storeCard") STORE_CARD,
    }

    /**
     * How a pass may be redeemed; limit bounds MULTIPLE.
     */
    public enum class Redeem {
        @Json(name = "none") NONE,
        @Json(name = "single") SINGLE,
        @Json(name = "multiple") MULTIPLE,
    }

    /**
     * comments may be absent or null, but a null date fails the read.
     */
    @JsonClass(generateAdapter = true)
    public data class Redemption(
        val comments: String?,
        val date: Date,
    )
}
