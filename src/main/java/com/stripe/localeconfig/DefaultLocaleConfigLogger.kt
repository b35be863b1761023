/*
 * Records locale configuration changes as structured observability events. Each call converts the
 * old and new LocaleConfig to their proto form through toProto, adds the trigger's name and the
 * device locale, and hands the event to StructuredEventLogger with the label "LocaleConfigLogger".
 */
package com.stripe.localeconfig

import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfigChangeEvent

internal class DefaultLocaleConfigLogger(
    private val structuredEventLogger: StructuredEventLogger,
) : LocaleConfigLogger {
    /**
     * This method does not compare from and to; DefaultLocaleConfigRepository calls it only when
     * they differ.
     */
    override fun logLocaleConfigChange(
        from: LocaleConfig,
        to: LocaleConfig,
        trigger: LocaleConfigTrigger,
        deviceLocale: String,
    ) {
        // Only the locale_config_change_event field of EventData is filled here.
        structuredEventLogger.log(
            EventData(
                locale_config_change_event = LocaleConfigChangeEvent(
                    from_locale_config = from.toProto(),
                    to_locale_config = to.toProto(),
                    trigger = trigger.name,
                    device_locale = deviceLocale,
                ),
            ),
            "LocaleConfigLogger",
        )
    }

    companion object
}
