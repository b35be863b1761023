package com.stripe.localeconfig

/**
 * Configures how the SDK selects locale for communication
 * with the backend API, such as for content negotiation.
 */
sealed class LocaleConfig {
    /**
     * Uses a hardcoded app-defined locale string value for content negotiation.
     *
     * Defaults to "en-US".
     */
    data class HardcodedLocale(
        val locale: String,
    ): LocaleConfig()

    /**
     * Uses the transaction's preferred language tag for content negotiation.
     */
    data object CardLanguagePreferenceIfAvailable: LocaleConfig()

    public companion object {
        /**
         * Initial value of the repository. HardcodedLocale itself has no default argument, so
         * "en-US" comes only from here.
         */
        public val DEFAULT: LocaleConfig = HardcodedLocale("en-US")
    }
}
