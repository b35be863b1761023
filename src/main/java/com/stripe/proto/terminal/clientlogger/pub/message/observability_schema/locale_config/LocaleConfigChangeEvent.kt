/*
 * Represents a protobuf message for a locale configuration change. It carries the previous and new
 * LocaleConfig, a trigger string and the device locale, along with any unrecognized bytes kept as
 * unknownFields. Instances are immutable: Builder collects values mutably and build() creates the
 * message, while newBuilder() and copy() go the other way. The companion ADAPTER encodes with
 * proto3 rules, leaving out empty strings and null configs. Its decode gathers values into locals
 * before constructing the event.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Event for locale config changes
 */
class LocaleConfigChangeEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fromLocaleConfig",
    schemaIndex = 0,
  )
  @JvmField
  val from_locale_config: LocaleConfig? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "toLocaleConfig",
    schemaIndex = 1,
  )
  @JvmField
  val to_locale_config: LocaleConfig? = null,
  /**
   * What triggered this event
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  val trigger: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceLocale",
    schemaIndex = 3,
  )
  @JvmField
  val device_locale: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocaleConfigChangeEvent, LocaleConfigChangeEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Each parameter defaults to the current value, so a call such as copy(trigger = "x") changes
   * one field and keeps the rest, including unknownFields.
   */
  fun copy(
    from_locale_config: LocaleConfig? = this.from_locale_config,
    to_locale_config: LocaleConfig? = this.to_locale_config,
    trigger: String = this.trigger,
    device_locale: String = this.device_locale,
    unknownFields: ByteString = this.unknownFields,
  ): LocaleConfigChangeEvent = LocaleConfigChangeEvent(from_locale_config, to_locale_config, trigger, device_locale, unknownFields)

  /**
   * unknownFields is part of equality, so two events with the same four fields but different
   * retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocaleConfigChangeEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (from_locale_config != other.from_locale_config) return false
    if (to_locale_config != other.to_locale_config) return false
    if (trigger != other.trigger) return false
    if (device_locale != other.device_locale) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed; a
   * combined value that happens to be 0 is recomputed on every call. Each step multiplies by 37
   * and adds the next field's hash, with a null config adding 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (from_locale_config?.hashCode() ?: 0)
      result = result * 37 + (to_locale_config?.hashCode() ?: 0)
      result = result * 37 + trigger.hashCode()
      result = result * 37 + device_locale.hashCode()
      hashCode = result
    }
    return result
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.from_locale_config = from_locale_config
    builder.to_locale_config = to_locale_config
    builder.trigger = trigger
    builder.device_locale = device_locale
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Null configs are left out of the text, while both strings always appear after passing through
   * sanitize, even when empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (from_locale_config != null) result += """from_locale_config=$from_locale_config"""
    if (to_locale_config != null) result += """to_locale_config=$to_locale_config"""
    result += """trigger=${sanitize(trigger)}"""
    result += """device_locale=${sanitize(device_locale)}"""
    return result.joinToString(prefix = "LocaleConfigChangeEvent{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<LocaleConfigChangeEvent, Builder>() {
    @JvmField
    var from_locale_config: LocaleConfig? = null

    @JvmField
    var to_locale_config: LocaleConfig? = null

    /**
     * What triggered this event
     */
    @JvmField
    var trigger: String = ""

    @JvmField
    var device_locale: String = ""

    /**
     * buildUnknownFields() returns the bytes collected through addUnknownFields, which is how
     * newBuilder() carries unknown data into the rebuilt message.
     */
    override fun build(): LocaleConfigChangeEvent = LocaleConfigChangeEvent(
      from_locale_config, to_locale_config, trigger, device_locale, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LocaleConfigChangeEvent> = object : ProtoAdapter<LocaleConfigChangeEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocaleConfigChangeEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfigChangeEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/locale_config/locale_config_model.proto"
    ) {
      // This total has to match the bytes that encode writes. A null config adds nothing, and an
      // empty string is skipped. For example, trigger "ab" adds 4 bytes: one tag byte, one length
      // byte and two data bytes.
      override fun encodedSize(value: LocaleConfigChangeEvent): Int {
        var size = value.unknownFields.size
        size += LocaleConfig.ADAPTER.encodedSizeWithTag(1, value.from_locale_config)
        size += LocaleConfig.ADAPTER.encodedSizeWithTag(2, value.to_locale_config)
        if (value.trigger != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.trigger)
        if (value.device_locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.device_locale)
        return size
      }

      // Known fields are written in ascending tag order, and the retained unknown bytes are added
      // at the end.
      override fun encode(writer: ProtoWriter, value: LocaleConfigChangeEvent) {
        LocaleConfig.ADAPTER.encodeWithTag(writer, 1, value.from_locale_config)
        LocaleConfig.ADAPTER.encodeWithTag(writer, 2, value.to_locale_config)
        if (value.trigger != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.trigger)
        if (value.device_locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_locale)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output from back to front, so the steps run in the opposite
      // order to give the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: LocaleConfigChangeEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.device_locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_locale)
        if (value.trigger != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.trigger)
        LocaleConfig.ADAPTER.encodeWithTag(writer, 2, value.to_locale_config)
        LocaleConfig.ADAPTER.encodeWithTag(writer, 1, value.from_locale_config)
      }

      // Fields missing from the input keep the defaults null and "", which match what encode
      // leaves out. When a tag repeats, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): LocaleConfigChangeEvent {
        var from_locale_config: LocaleConfig? = null
        var to_locale_config: LocaleConfig? = null
        var trigger: String = ""
        var device_locale: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For any tag other than 1 to 4, readUnknownField keeps the raw bytes, and forEachTag
            // returns them as unknownFields.
            1 -> from_locale_config = LocaleConfig.ADAPTER.decode(reader)
            2 -> to_locale_config = LocaleConfig.ADAPTER.decode(reader)
            3 -> trigger = ProtoAdapter.STRING.decode(reader)
            4 -> device_locale = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocaleConfigChangeEvent(
          from_locale_config = from_locale_config,
          to_locale_config = to_locale_config,
          trigger = trigger,
          device_locale = device_locale,
          unknownFields = unknownFields
        )
      }

      // Both nested configs go through LocaleConfig's own redaction, and unknown bytes are
      // dropped. trigger and device_locale are copied unchanged.
      override fun redact(value: LocaleConfigChangeEvent): LocaleConfigChangeEvent = value.copy(
        from_locale_config = value.from_locale_config?.let(LocaleConfig.ADAPTER::redact),
        to_locale_config = value.to_locale_config?.let(LocaleConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialization version of 0 for this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
