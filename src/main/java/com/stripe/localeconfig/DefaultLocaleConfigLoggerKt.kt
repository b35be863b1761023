/*
 * Maps the SDK's sealed LocaleConfig onto its observability proto, setting one of the proto's two
 * fields depending on the subtype.
 */
@file:JvmName("DefaultLocaleConfigLoggerKt")

package com.stripe.localeconfig

import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig as LocaleConfigProto

internal fun LocaleConfig.toProto(): LocaleConfigProto {
    // The when is exhaustive over the sealed class, so a new LocaleConfig subtype will not compile
    // until it gets a branch here.
    return when (this) {
        is LocaleConfig.HardcodedLocale ->
            LocaleConfigProto(hardcoded_locale = LocaleConfigProto.HardcodedLocale(locale = locale))
        // The empty proto message on its own marks this choice.
        LocaleConfig.CardLanguagePreferenceIfAvailable ->
            LocaleConfigProto(
                card_language_preference = LocaleConfigProto
                    .CardLanguagePreferenceIfAvailable(),
            )
    }
}
