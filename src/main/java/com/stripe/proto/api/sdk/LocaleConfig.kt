/*
 * Holds a protobuf locale setting as a oneof named config: either a fixed locale string
 * (HardcodedLocale) or an empty marker message (CardLanguagePreferenceIfAvailable). Each message
 * class pairs immutable fields with a mutable Builder, a copy function and a companion
 * ProtoAdapter that measures, encodes, decodes and redacts it. The outer adapter hands tag 1 and
 * tag 2 to the nested adapters. Tags it does not recognise are kept as raw unknownFields bytes and
 * written back out on encode. Every construction path runs the constructor, including
 * Builder.build, copy and decode, so the oneof check in init applies to all of them.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Both oneof members default to null, which means no option is chosen. A message with neither set
 * is valid and encodes to nothing but its unknown bytes.
 */
class LocaleConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.LocaleConfig${'$'}HardcodedLocale#ADAPTER",
    jsonName = "hardcodedLocale",
    oneofName = "config",
    schemaIndex = 0,
  )
  @JvmField
  public val hardcoded_locale: HardcodedLocale? = null,
  @field:WireField(
    tag = 2,
    adapter =
      "com.stripe.proto.api.sdk.LocaleConfig${'$'}CardLanguagePreferenceIfAvailable#ADAPTER",
    jsonName = "cardLanguagePreference",
    oneofName = "config",
    schemaIndex = 1,
  )
  @JvmField
  public val card_language_preference: CardLanguagePreferenceIfAvailable? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocaleConfig, LocaleConfig.Builder>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the members that are set, so setting both gives 2 and throws
    // IllegalArgumentException. Because decode also goes through this constructor, input bytes
    // that carry both tag 1 and tag 2 make decoding fail here.
    require(countNonNull(hardcoded_locale, card_language_preference) <= 1) {
      "At most one of hardcoded_locale, card_language_preference may be non-null"
    }
  }

  /**
   * The builder gets the same fields and the same unknown bytes, so calling build() on it without
   * changes gives a message that is equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hardcoded_locale = hardcoded_locale
    builder.card_language_preference = card_language_preference
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields are compared as well. Two messages with the same oneof member but different
   * retained unknown bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocaleConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (hardcoded_locale != other.hardcoded_locale) return false
    if (card_language_preference != other.card_language_preference) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means it has not been computed yet. A result
    // that really is 0 is recomputed on each call. A null member adds 0 before the next multiply
    // by 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (hardcoded_locale?.hashCode() ?: 0)
      result = result * 37 + (card_language_preference?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only members that are set are listed. With neither set the result is "LocaleConfig{}".
    val result = mutableListOf<String>()
    if (hardcoded_locale != null) result += """hardcoded_locale=$hardcoded_locale"""
    if (card_language_preference !=
      null
    ) {
      result += """card_language_preference=$card_language_preference"""
    }
    return result.joinToString(prefix = "LocaleConfig{", separator = ", ", postfix = "}")
  }

  /**
   * copy builds through the constructor, so copying with both members non-null throws just as
   * construction does.
   */
  public fun copy(
    hardcoded_locale: HardcodedLocale? = this.hardcoded_locale,
    card_language_preference: CardLanguagePreferenceIfAvailable? = this.card_language_preference,
    unknownFields: ByteString = this.unknownFields,
  ): LocaleConfig =
    LocaleConfig(hardcoded_locale, card_language_preference, unknownFields)

  /**
   * Assigning one member does not clear the other. If a caller sets both fields, build() throws
   * from the init check.
   */
  public class Builder : Message.Builder<LocaleConfig, Builder>() {
    @JvmField
    public var hardcoded_locale: HardcodedLocale? = null

    @JvmField
    public var card_language_preference: CardLanguagePreferenceIfAvailable? = null

    override fun build(): LocaleConfig =
      LocaleConfig(hardcoded_locale, card_language_preference, buildUnknownFields())
  }

  /**
   * OMIT_IDENTITY with the proto3 default "" means an empty locale is never written to the wire.
   * An empty locale and an absent one therefore decode the same.
   */
  public class HardcodedLocale(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = OMIT_IDENTITY,
      schemaIndex = 0,
    )
    @JvmField
    public val locale: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<HardcodedLocale, HardcodedLocale.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.locale = locale
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HardcodedLocale) return false
      if (unknownFields != other.unknownFields) return false
      if (locale != other.locale) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + locale.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // locale is printed on every call, even when it is empty, after passing through Wire's
      // sanitize helper.
      result += """locale=${sanitize(locale)}"""
      return result.joinToString(prefix = "HardcodedLocale{", separator = ", ", postfix = "}")
    }

    public fun copy(locale: String = this.locale, unknownFields: ByteString = this.unknownFields):
        HardcodedLocale = HardcodedLocale(locale, unknownFields)

    public class Builder : Message.Builder<HardcodedLocale, Builder>() {
      @JvmField
      public var locale: String = ""

      override fun build(): HardcodedLocale = HardcodedLocale(locale, buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<HardcodedLocale> = object :
          ProtoAdapter<HardcodedLocale>(
          FieldEncoding.LENGTH_DELIMITED, 
          HardcodedLocale::class, 
          "type.googleapis.com/com.stripe.proto.api.sdk.LocaleConfig.HardcodedLocale", 
          PROTO_3, 
          null, 
          "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
        // The string field is counted only when it is non-empty. This matches the encode methods,
        // which skip it under the same test.
        override fun encodedSize(value: HardcodedLocale): Int {
          var size = value.unknownFields.size
          if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.locale)
          return size
        }

        // The forward writer emits tag 1 and then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: HardcodedLocale) {
          if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds its output from back to front, so writing the unknown bytes
        // first leaves them after tag 1 in the final bytes, the same layout as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: HardcodedLocale) {
          writer.writeBytes(value.unknownFields)
          if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
        }

        override fun decode(reader: ProtoReader): HardcodedLocale {
          // locale starts at "" so a missing tag 1 gives the default. If tag 1 appears more than
          // once, the last value wins. Other tags are collected by forEachTag into unknownFields.
          var locale: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> locale = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return HardcodedLocale(
            locale = locale,
            unknownFields = unknownFields
          )
        }

        // Redaction keeps the locale text and drops only the unknown bytes.
        override fun redact(value: HardcodedLocale): HardcodedLocale = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * This message has no fields of its own. Its only meaning is whether it is present in the
   * parent's oneof.
   */
  public class CardLanguagePreferenceIfAvailable(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<CardLanguagePreferenceIfAvailable,
      CardLanguagePreferenceIfAvailable.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardLanguagePreferenceIfAvailable) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Unlike the other two classes, this hash is not cached and is recomputed from the unknown
     * bytes on each call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String =
        "CardLanguagePreferenceIfAvailable{}"

    public fun copy(unknownFields: ByteString = this.unknownFields):
        CardLanguagePreferenceIfAvailable = CardLanguagePreferenceIfAvailable(unknownFields)

    public class Builder : Message.Builder<CardLanguagePreferenceIfAvailable, Builder>() {
      override fun build(): CardLanguagePreferenceIfAvailable =
          CardLanguagePreferenceIfAvailable(buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<CardLanguagePreferenceIfAvailable> = object :
          ProtoAdapter<CardLanguagePreferenceIfAvailable>(
          FieldEncoding.LENGTH_DELIMITED, 
          CardLanguagePreferenceIfAvailable::class, 
          "type.googleapis.com/com.stripe.proto.api.sdk.LocaleConfig.CardLanguagePreferenceIfAvailable", 
          PROTO_3, 
          null, 
          "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
        override fun encodedSize(value: CardLanguagePreferenceIfAvailable): Int {
          // With no unknown bytes the body is zero bytes long. Inside LocaleConfig, encodeWithTag
          // still writes tag 2 with a zero length, so the choice survives a round trip.
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: CardLanguagePreferenceIfAvailable) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: CardLanguagePreferenceIfAvailable) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): CardLanguagePreferenceIfAvailable {
          // Every tag is read as unknown and kept, since this message defines none.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return CardLanguagePreferenceIfAvailable(
            unknownFields = unknownFields
          )
        }

        override fun redact(value: CardLanguagePreferenceIfAvailable):
            CardLanguagePreferenceIfAvailable = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LocaleConfig> = object : ProtoAdapter<LocaleConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocaleConfig::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.LocaleConfig", 
      PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      override fun encodedSize(value: LocaleConfig): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag adds 0 for a null member. For a set member it adds the tag, the
        // length prefix and the body size, for example 1 + 1 + 0 for an empty
        // CardLanguagePreferenceIfAvailable.
        size += HardcodedLocale.ADAPTER.encodedSizeWithTag(1, value.hardcoded_locale)
        size += CardLanguagePreferenceIfAvailable.ADAPTER.encodedSizeWithTag(2,
            value.card_language_preference)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LocaleConfig) {
        // Fields are written in tag order and then the unknown bytes. A null member writes
        // nothing.
        HardcodedLocale.ADAPTER.encodeWithTag(writer, 1, value.hardcoded_locale)
        CardLanguagePreferenceIfAvailable.ADAPTER.encodeWithTag(writer, 2,
            value.card_language_preference)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: LocaleConfig) {
        // The reverse writer gets the steps in the opposite order so that the final byte order is
        // the same as the forward encode.
        writer.writeBytes(value.unknownFields)
        CardLanguagePreferenceIfAvailable.ADAPTER.encodeWithTag(writer, 2,
            value.card_language_preference)
        HardcodedLocale.ADAPTER.encodeWithTag(writer, 1, value.hardcoded_locale)
      }

      override fun decode(reader: ProtoReader): LocaleConfig {
        var hardcoded_locale: HardcodedLocale? = null
        var card_language_preference: CardLanguagePreferenceIfAvailable? = null
        // Each nested message is decoded by its own adapter from the length-delimited value at the
        // reader's current position.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hardcoded_locale = HardcodedLocale.ADAPTER.decode(reader)
            2 -> card_language_preference =
                CardLanguagePreferenceIfAvailable.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocaleConfig(
          hardcoded_locale = hardcoded_locale,
          card_language_preference = card_language_preference,
          unknownFields = unknownFields
        )
      }

      // Redaction goes into whichever member is set, using that member's adapter, and then removes
      // the outer unknown bytes. The oneof choice is kept.
      override fun redact(value: LocaleConfig): LocaleConfig = value.copy(
        hardcoded_locale = value.hardcoded_locale?.let(HardcodedLocale.ADAPTER::redact),
        card_language_preference =
            value.card_language_preference?.let(CardLanguagePreferenceIfAvailable.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
