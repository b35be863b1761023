/*
 * Models a locale setting as a protobuf oneof named config, which holds either a fixed locale
 * string or a card language preference identified by a string id, and converts it to and from the
 * proto3 wire format with Wire. Each of the three message classes pairs an immutable value with a
 * mutable Builder and a companion ProtoAdapter. The outer adapter writes and reads the two nested
 * messages under tags 2 and 3 by delegating to their own adapters. Bytes under tags that no
 * adapter knows are kept in unknownFields and written back after the known fields, so a decode
 * followed by an encode carries them through. The rule that at most one branch is set is checked
 * in the outer constructor, so it applies to direct construction, copy, Builder.build and decode
 * alike.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Both properties are nullable and default to null; null means that branch of the config oneof is
 * absent, and both null gives an empty config that encodes to only its unknown fields.
 */
class LocaleConfig(
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig${'$'}HardcodedLocale#ADAPTER",
    jsonName = "hardcodedLocale",
    oneofName = "config",
    schemaIndex = 0,
  )
  @JvmField
  val hardcoded_locale: HardcodedLocale? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig${'$'}CardLanguagePreferenceIfAvailable#ADAPTER",
    jsonName = "cardLanguagePreference",
    oneofName = "config",
    schemaIndex = 1,
  )
  @JvmField
  val card_language_preference: CardLanguagePreferenceIfAvailable? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocaleConfig, LocaleConfig.Builder>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the non-null arguments, so setting both branches throws
    // IllegalArgumentException here; this also fires from decode when an input carries both tag 2
    // and tag 3.
    require(countNonNull(hardcoded_locale, card_language_preference) <= 1) {
      "At most one of hardcoded_locale, card_language_preference may be non-null"
    }
  }

  /**
   * Branch of the oneof that carries an explicit locale string under tag 1; with OMIT_IDENTITY the
   * empty string is the default and is not written.
   */
  class HardcodedLocale(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    @JvmField
    val locale: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<HardcodedLocale, HardcodedLocale.Builder>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers by the HIDDEN deprecation level; it copies the field and unknown
     * fields into a fresh Builder so a caller can edit and rebuild without touching this instance.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.locale = locale
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(locale: String = this.locale, unknownFields: ByteString = this.unknownFields): HardcodedLocale = HardcodedLocale(locale, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HardcodedLocale) return false
      if (unknownFields != other.unknownFields) return false
      if (locale != other.locale) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      // Zero in the inherited cache means not yet computed; the hash is computed once and stored,
      // and a value whose hash works out to exactly 0 is recomputed on every call.
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + locale.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """locale=${sanitize(locale)}"""
      return result.joinToString(prefix = "HardcodedLocale{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<HardcodedLocale, Builder>() {
      @JvmField
      var locale: String = ""

      override fun build(): HardcodedLocale = HardcodedLocale(locale, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<HardcodedLocale> = object : ProtoAdapter<HardcodedLocale>(
        FieldEncoding.LENGTH_DELIMITED,
        HardcodedLocale::class,
        "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig.HardcodedLocale",
        PROTO_3,
        null,
        "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/locale_config/locale_config_model.proto",
      ) {
        // Counts unknown-field bytes plus the tagged string; for locale "en" that is one key byte,
        // one length byte and two UTF-8 bytes, so 4 bytes, while an empty locale adds nothing.
        override fun encodedSize(value: HardcodedLocale): Int {
          var size = value.unknownFields.size
          if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.locale)
          return size
        }

        override fun encode(writer: ProtoWriter, value: HardcodedLocale) {
          if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer back to front, so writing unknown fields before tag
        // 1 yields the same byte order as the forward encode: tag 1 first, unknown fields after.
        override fun encode(writer: ReverseProtoWriter, value: HardcodedLocale) {
          writer.writeBytes(value.unknownFields)
          if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
        }

        override fun decode(reader: ProtoReader): HardcodedLocale {
          var locale: String = ""
          // forEachTag reads fields until the end of this message and returns the bytes of every
          // field passed to readUnknownField; if tag 1 repeats, the last value read replaces the
          // earlier one.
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

        // Only unknown fields are dropped; the locale is kept as is.
        override fun redact(value: HardcodedLocale): HardcodedLocale = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Other branch of the oneof; its single string id under tag 1 follows the same
   * empty-string-omitted rule, and its size, encode, decode and redact logic match HardcodedLocale
   * field for field.
   */
  class CardLanguagePreferenceIfAvailable(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    @JvmField
    val id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<CardLanguagePreferenceIfAvailable, CardLanguagePreferenceIfAvailable.Builder>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.id = id
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(id: String = this.id, unknownFields: ByteString = this.unknownFields): CardLanguagePreferenceIfAvailable =
        CardLanguagePreferenceIfAvailable(id, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardLanguagePreferenceIfAvailable) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """id=${sanitize(id)}"""
      return result.joinToString(prefix = "CardLanguagePreferenceIfAvailable{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<CardLanguagePreferenceIfAvailable, Builder>() {
      @JvmField
      var id: String = ""

      override fun build(): CardLanguagePreferenceIfAvailable = CardLanguagePreferenceIfAvailable(id, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CardLanguagePreferenceIfAvailable> = object :
          ProtoAdapter<CardLanguagePreferenceIfAvailable>(
        FieldEncoding.LENGTH_DELIMITED, 
        CardLanguagePreferenceIfAvailable::class, 
        "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig.CardLanguagePreferenceIfAvailable", 
        PROTO_3, 
        null, 
        "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/locale_config/locale_config_model.proto"
      ) {
        // Example: an id of three ASCII characters sizes to 1 key byte + 1 length byte + 3 bytes =
        // 5 bytes.
        override fun encodedSize(value: CardLanguagePreferenceIfAvailable): Int {
          var size = value.unknownFields.size
          if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          return size
        }

        override fun encode(writer: ProtoWriter, value: CardLanguagePreferenceIfAvailable) {
          if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: CardLanguagePreferenceIfAvailable) {
          writer.writeBytes(value.unknownFields)
          if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }

        override fun decode(reader: ProtoReader): CardLanguagePreferenceIfAvailable {
          var id: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CardLanguagePreferenceIfAvailable(
            id = id,
            unknownFields = unknownFields
          )
        }

        override fun redact(value: CardLanguagePreferenceIfAvailable): CardLanguagePreferenceIfAvailable =
            value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hardcoded_locale = hardcoded_locale
    builder.card_language_preference = card_language_preference
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Replacing one branch does not clear the other, so copy(card_language_preference = x) on a
   * value with hardcoded_locale set throws from the init check unless hardcoded_locale = null is
   * passed too.
   */
  fun copy(
    hardcoded_locale: HardcodedLocale? = this.hardcoded_locale,
    card_language_preference: CardLanguagePreferenceIfAvailable? = this.card_language_preference,
    unknownFields: ByteString = this.unknownFields,
  ): LocaleConfig = LocaleConfig(hardcoded_locale, card_language_preference, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocaleConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (hardcoded_locale != other.hardcoded_locale) return false
    if (card_language_preference != other.card_language_preference) return false
    return true
  }

  override fun hashCode(): Int {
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
    val result = mutableListOf<String>()
    // Null branches are left out, so a config with neither branch prints as LocaleConfig{}.
    if (hardcoded_locale != null) result += """hardcoded_locale=$hardcoded_locale"""
    if (card_language_preference != null) result += """card_language_preference=$card_language_preference"""
    return result.joinToString(prefix = "LocaleConfig{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<LocaleConfig, Builder>() {
    @JvmField
    var hardcoded_locale: HardcodedLocale? = null

    @JvmField
    var card_language_preference: CardLanguagePreferenceIfAvailable? = null

    /**
     * Validation is deferred to here: a Builder with both fields set throws only when build calls
     * the constructor.
     */
    override fun build(): LocaleConfig = LocaleConfig(hardcoded_locale, card_language_preference, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LocaleConfig> = object : ProtoAdapter<LocaleConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocaleConfig::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig", 
      PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/locale_config/locale_config_model.proto"
    ) {
      // encodedSizeWithTag returns 0 for a null value, so only the set branch is counted; with
      // hardcoded locale "en" the nested 4 bytes gain a tag-2 key byte and a length byte, giving
      // 6.
      override fun encodedSize(value: LocaleConfig): Int {
        var size = value.unknownFields.size
        size += HardcodedLocale.ADAPTER.encodedSizeWithTag(2, value.hardcoded_locale)
        size += CardLanguagePreferenceIfAvailable.ADAPTER.encodedSizeWithTag(3, value.card_language_preference)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LocaleConfig) {
        HardcodedLocale.ADAPTER.encodeWithTag(writer, 2, value.hardcoded_locale)
        CardLanguagePreferenceIfAvailable.ADAPTER.encodeWithTag(writer, 3, value.card_language_preference)
        writer.writeBytes(value.unknownFields)
      }

      // Written in reverse of the forward order because the reverse writer prepends: unknown
      // fields, then tag 3, then tag 2, giving the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: LocaleConfig) {
        writer.writeBytes(value.unknownFields)
        CardLanguagePreferenceIfAvailable.ADAPTER.encodeWithTag(writer, 3, value.card_language_preference)
        HardcodedLocale.ADAPTER.encodeWithTag(writer, 2, value.hardcoded_locale)
      }

      override fun decode(reader: ProtoReader): LocaleConfig {
        var hardcoded_locale: HardcodedLocale? = null
        var card_language_preference: CardLanguagePreferenceIfAvailable? = null
        // Each nested message is decoded by its own adapter from the length-delimited bytes under
        // its tag; a repeated tag replaces the earlier value rather than merging into it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> hardcoded_locale = HardcodedLocale.ADAPTER.decode(reader)
            3 -> card_language_preference = CardLanguagePreferenceIfAvailable.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Construction runs the at-most-one check, so input carrying both tags fails here with
        // IllegalArgumentException instead of returning a value.
        return LocaleConfig(
          hardcoded_locale = hardcoded_locale,
          card_language_preference = card_language_preference,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into whichever branch is set, clearing unknown fields at both levels
      // while keeping the locale or id strings.
      override fun redact(value: LocaleConfig): LocaleConfig = value.copy(
        hardcoded_locale = value.hardcoded_locale?.let(HardcodedLocale.ADAPTER::redact),
        card_language_preference = value.card_language_preference?.let(CardLanguagePreferenceIfAvailable.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version identifier for the outer message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
