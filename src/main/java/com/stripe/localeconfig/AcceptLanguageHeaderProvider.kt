/*
 * A single lookup, where null means the header is left out.
 */
package com.stripe.localeconfig

/**
 * Gives the value of the Accept-Language header, or null to send none.
 */
interface AcceptLanguageHeaderProvider {
    fun getAcceptLanguage(): String?
}
