package com.stripe.stripeterminal.external.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Supported gift card brands.
 */
@Serializable
public enum class GiftCardBrand : java.io.Serializable {
    /**
     * SVS
     */
    @SerialName("svs")
    SVS,

    /**
     * Givex
     */
    @SerialName("givex")
    GIVEX,

    /**
     * Fiserv ValueLink
     */
    @SerialName("fiserv_valuelink")
    FISERV_VALUELINK;

    public companion object {
        /**
         * Looks up a brand by its enum name, ignoring case; returns null if none matches.
         */
        public fun fromName(name: String): GiftCardBrand? {
            // Matches enum names, not @SerialName values; these agree only because each serial
            // name is the lowercased enum name, so "fiserv_valuelink" still resolves.
            return GiftCardBrand.entries.find { it.name.equals(name, ignoreCase = true) }
        }
    }
}
