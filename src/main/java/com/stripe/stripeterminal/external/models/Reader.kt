package com.stripe.stripeterminal.external.models

/**
 * A card reader: found by a discovery, and once connected, registered to a location.
 */
data class Reader(
    val serialNumber: String,
    val locationId: String? = null
)
