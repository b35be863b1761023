/*
 * A proto3 message for observability events that carries one optional LocaleConfigChangeEvent
 * under tag 1. The companion ADAPTER sizes, encodes, decodes and redacts it and hands the nested
 * field to LocaleConfigChangeEvent's own adapter. Tags it does not know are kept in unknownFields,
 * so they survive a decode and re-encode. Instances are immutable and come only from the
 * constructor or from decode.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfigChangeEvent
import okio.ByteString

/**
 * A structured observability event; only the event kinds that this program logs are declared.
 */
class EventData(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfigChangeEvent#ADAPTER",
    jsonName = "localeConfigChangeEvent",
    schemaIndex = 0,
  )
  @JvmField
  val locale_config_change_event: LocaleConfigChangeEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventData, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because the builder type is Nothing.
   */
  override fun newBuilder(): Nothing = throw AssertionError("EventData has no builder")

  /**
   * Equality includes unknownFields as well as the nested event.
   */
  override fun equals(other: Any?): Boolean = other === this || (other is EventData &&
      unknownFields == other.unknownFields &&
      locale_config_change_event == other.locale_config_change_event)

  /**
   * A null event adds 0 to the hash, which agrees with equals.
   */
  override fun hashCode(): Int = unknownFields.hashCode() * 37 + (locale_config_change_event?.hashCode() ?: 0)

  override fun toString(): String = if (locale_config_change_event == null) "EventData{}" else
      "EventData{locale_config_change_event=$locale_config_change_event}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventData> = object : ProtoAdapter<EventData>(
      FieldEncoding.LENGTH_DELIMITED,
      EventData::class,
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.EventData",
      PROTO_3,
      null,
      null,
    ) {
      // encodedSizeWithTag gives 0 for a null event, so an empty EventData is only its unknown
      // bytes.
      override fun encodedSize(value: EventData): Int = value.unknownFields.size +
          LocaleConfigChangeEvent.ADAPTER.encodedSizeWithTag(1, value.locale_config_change_event)

      override fun encode(writer: ProtoWriter, value: EventData) {
        // Writes nothing for a null event; the unknown bytes follow the event.
        LocaleConfigChangeEvent.ADAPTER.encodeWithTag(writer, 1, value.locale_config_change_event)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EventData) {
        // The reverse writer builds from the end, so unknown bytes are written first to land after
        // the event.
        writer.writeBytes(value.unknownFields)
        LocaleConfigChangeEvent.ADAPTER.encodeWithTag(writer, 1, value.locale_config_change_event)
      }

      override fun decode(reader: ProtoReader): EventData {
        // An absent tag 1 leaves the event null.
        var locale_config_change_event: LocaleConfigChangeEvent? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last event read wins.
            1 -> locale_config_change_event = LocaleConfigChangeEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventData(locale_config_change_event, unknownFields)
      }

      // Redacts through the nested adapter and drops this level's unknownFields.
      override fun redact(value: EventData): EventData = EventData(
        value.locale_config_change_event?.let(LocaleConfigChangeEvent.ADAPTER::redact),
      )
    }
  }
}
