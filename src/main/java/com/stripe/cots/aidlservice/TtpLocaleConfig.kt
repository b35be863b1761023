/*
 * Describes how the locale for displayed text is chosen: either a fixed locale string
 * (HardcodedLocale) or the card's own language preference (CardLanguagePreferenceIfAvailable),
 * held as a proto3 oneof named "config". Each of the three message classes is immutable and has a
 * companion ADAPTER that turns it into bytes and back, and the outer adapter hands each nested
 * field to that nested type's own adapter. Fields the schema doesn't know are kept as raw
 * unknownFields bytes so that they survive a decode and re-encode. New values come from copy or
 * from a mutable Builder, and both end in the constructor, where the oneof rule is checked.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Configuration for the locale used by Tap to Pay (TTP) for displayed text.
 *
 * At most one of [hardcodedLocale] and [cardLanguagePreference] may be set.
 */
class TtpLocaleConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.cots.aidlservice.TtpLocaleConfig\$HardcodedLocale#ADAPTER",
    oneofName = "config",
    schemaIndex = 0
  )
  @JvmField
  val hardcodedLocale: HardcodedLocale? = null,
  @field:WireField(
    tag = 2,
    adapter =
        "com.stripe.cots.aidlservice.TtpLocaleConfig\$CardLanguagePreferenceIfAvailable#ADAPTER",
    oneofName = "config",
    schemaIndex = 1
  )
  @JvmField
  val cardLanguagePreference: CardLanguagePreferenceIfAvailable? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpLocaleConfig, TtpLocaleConfig.Builder>(ADAPTER, unknownFields) {
  /**
   * Enforces the oneof rule. Any route that produces an instance with both fields set throws
   * IllegalArgumentException here: the constructor, copy, Builder.build, or decoding bytes that
   * hold both tag 1 and tag 2.
   */
  init {
    require(countNonNull(hardcodedLocale, cardLanguagePreference) <= 1) {
      "At most one of hardcodedLocale, cardLanguagePreference may be non-null"
    }
  }

  /**
   * Calls the constructor again, so the oneof check runs again. Setting cardLanguagePreference on
   * an instance that already has hardcodedLocale throws unless hardcodedLocale is also passed as
   * null.
   */
  fun copy(
    hardcodedLocale: HardcodedLocale? = this.hardcodedLocale,
    cardLanguagePreference: CardLanguagePreferenceIfAvailable? =
        this.cardLanguagePreference,
    unknownFields: ByteString = this.unknownFields
  ): TtpLocaleConfig = TtpLocaleConfig(hardcodedLocale, cardLanguagePreference,
      unknownFields)

  /**
   * unknownFields takes part in equality. Two configs with the same locale but different kept
   * unknown bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpLocaleConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (hardcodedLocale != other.hardcodedLocale) return false
    if (cardLanguagePreference != other.cardLanguagePreference)
        return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means "not yet computed". A
   * combined hash that really is 0 is simply recomputed on each call. The fields are mixed with
   * the multiplier 37, and a null field counts as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (hardcodedLocale?.hashCode() ?: 0)
      result = result * 37 + (cardLanguagePreference?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Copies the current fields and unknown bytes into a fresh Builder. Changes made to the builder
   * don't affect this instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hardcodedLocale = hardcodedLocale
    builder.cardLanguagePreference = cardLanguagePreference
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Leaves out null fields. A config with neither field set prints as "TtpLocaleConfig{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (hardcodedLocale != null) result += """hardcodedLocale=$hardcodedLocale"""
    if (cardLanguagePreference != null)
        result += """cardLanguagePreference=$cardLanguagePreference"""
    return result.joinToString(prefix = "TtpLocaleConfig{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable and unchecked. Both fields may be set while building, and the oneof rule is only
   * enforced when build calls the constructor.
   */
  class Builder : Message.Builder<TtpLocaleConfig, Builder>() {
    @JvmField
    var hardcodedLocale: HardcodedLocale? = null

    @JvmField
    var cardLanguagePreference: CardLanguagePreferenceIfAvailable? = null

    override fun build(): TtpLocaleConfig = TtpLocaleConfig(hardcodedLocale,
        cardLanguagePreference, buildUnknownFields())
  }

  /**
   * Selects the locale from the card's language preference, if available.
   */
  class CardLanguagePreferenceIfAvailable(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CardLanguagePreferenceIfAvailable,
      CardLanguagePreferenceIfAvailable.Builder>(ADAPTER, unknownFields) {
    /**
     * The message has no fields of its own. Within the oneof, the presence of a non-null instance
     * is the whole signal, so its content matters only for the unknown bytes it carries.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): CardLanguagePreferenceIfAvailable =
        CardLanguagePreferenceIfAvailable(unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardLanguagePreferenceIfAvailable) return false
      // With no declared fields, equality rests entirely on the kept unknown bytes. Two plain
      // instances are equal.
      return unknownFields == other.unknownFields
    }

    /**
     * Unlike the other two classes, the hash is not cached here. It is just the hash of the
     * unknown bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun toString(): String = "CardLanguagePreferenceIfAvailable{}"

    class Builder : Message.Builder<CardLanguagePreferenceIfAvailable, Builder>() {
      override fun build(): CardLanguagePreferenceIfAvailable =
          CardLanguagePreferenceIfAvailable(buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CardLanguagePreferenceIfAvailable> = object :
          ProtoAdapter<CardLanguagePreferenceIfAvailable>(
          FieldEncoding.LENGTH_DELIMITED,
          CardLanguagePreferenceIfAvailable::class,
          "type.googleapis.com/com.stripe.cots.aidlservice.TtpLocaleConfig.CardLanguagePreferenceIfAvailable",
          Syntax.PROTO_3,
          null,
          "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
      ) {
        // The size is only the kept unknown bytes, so a plain instance encodes to 0 bytes of body.
        // As field 2 of the outer message it still takes a tag and a zero length, which is how its
        // presence is kept on the wire.
        override fun encodedSize(`value`: CardLanguagePreferenceIfAvailable): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: CardLanguagePreferenceIfAvailable): Unit {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter,
            `value`: CardLanguagePreferenceIfAvailable): Unit {
          writer.writeBytes(value.unknownFields)
        }

        // Every tag is unknown to this type, so every field read is stored raw in unknownFields.
        override fun decode(reader: ProtoReader): CardLanguagePreferenceIfAvailable {
          val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          } }
          return CardLanguagePreferenceIfAvailable(
            unknownFields = unknownFields
          )
        }

        // Dropping the unknown bytes leaves an empty marker that still selects card language
        // preference.
        override
            fun redact(`value`: CardLanguagePreferenceIfAvailable): CardLanguagePreferenceIfAvailable = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A fixed locale for the displayed text.
   */
  class HardcodedLocale(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    @JvmField
    val locale: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<HardcodedLocale, HardcodedLocale.Builder>(ADAPTER, unknownFields) {
    /**
     * Keeps the current values for any argument not given. There is no oneof here, so no check
     * runs.
     */
    fun copy(locale: String = this.locale, unknownFields: ByteString = this.unknownFields):
        HardcodedLocale = HardcodedLocale(locale, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HardcodedLocale) return false
      if (unknownFields != other.unknownFields) return false
      if (locale != other.locale) return false
      return true
    }

    /**
     * Cached the same way as the outer hashCode, with the locale string's hash mixed in by 37.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + locale.hashCode()
        hashCode = result
      }
      return result
    }

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.locale = locale
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Always prints locale, even when it is empty, and passes it through sanitize rather than
     * printing it raw.
     */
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
          "type.googleapis.com/com.stripe.cots.aidlservice.TtpLocaleConfig.HardcodedLocale",
          Syntax.PROTO_3,
          null,
          "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
      ) {
        // Proto3 identity omission: an empty locale adds nothing. Example: "en-US" adds 7 bytes
        // (one tag byte, one length byte and 5 UTF-8 bytes), on top of any unknown bytes.
        override fun encodedSize(`value`: HardcodedLocale): Int {
          var size = value.unknownFields.size
          if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.locale)
          return size
        }

        // The forward writer emits field 1 first, then the unknown bytes. This order must mirror
        // the reverse encode below.
        override fun encode(writer: ProtoWriter, `value`: HardcodedLocale): Unit {
          if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills from the end, so the unknown bytes are written first. The final
        // layout matches the forward encode, with field 1 followed by the unknown bytes.
        override fun encode(writer: ReverseProtoWriter, `value`: HardcodedLocale): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
        }

        // A missing tag 1 leaves locale as "", the same result as an explicitly empty value. If
        // tag 1 appears more than once, the last value wins because each one overwrites the
        // variable.
        override fun decode(reader: ProtoReader): HardcodedLocale {
          var locale: String = ""
          val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> locale = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          } }
          return HardcodedLocale(
            locale = locale,
            unknownFields = unknownFields
          )
        }

        // Keeps the locale itself and drops only the unknown bytes.
        override fun redact(`value`: HardcodedLocale): HardcodedLocale = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TtpLocaleConfig> = object : ProtoAdapter<TtpLocaleConfig>(
        FieldEncoding.LENGTH_DELIMITED,
        TtpLocaleConfig::class,
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpLocaleConfig",
        Syntax.PROTO_3,
        null,
        "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // encodedSizeWithTag gives 0 for a null field, so only the set branch of the oneof adds
      // bytes.
      override fun encodedSize(`value`: TtpLocaleConfig): Int {
        var size = value.unknownFields.size
        size += HardcodedLocale.ADAPTER.encodedSizeWithTag(1, value.hardcodedLocale)
        size += CardLanguagePreferenceIfAvailable.ADAPTER.encodedSizeWithTag(2,
            value.cardLanguagePreference)
        return size
      }

      // The order is tag 1, then tag 2, then the unknown bytes. Null fields write nothing.
      override fun encode(writer: ProtoWriter, `value`: TtpLocaleConfig): Unit {
        HardcodedLocale.ADAPTER.encodeWithTag(writer, 1, value.hardcodedLocale)
        CardLanguagePreferenceIfAvailable.ADAPTER.encodeWithTag(writer, 2,
            value.cardLanguagePreference)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds the output backwards, so the calls run in the opposite order to
      // the forward encode in order to give the same bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: TtpLocaleConfig): Unit {
        writer.writeBytes(value.unknownFields)
        CardLanguagePreferenceIfAvailable.ADAPTER.encodeWithTag(writer, 2,
            value.cardLanguagePreference)
        HardcodedLocale.ADAPTER.encodeWithTag(writer, 1, value.hardcodedLocale)
      }

      // Both variables start as null, so a message without either tag decodes to a config with no
      // locale choice. A repeated tag overwrites the earlier value, and input that holds both tags
      // fails in the constructor's oneof check.
      override fun decode(reader: ProtoReader): TtpLocaleConfig {
        var hardcodedLocale: HardcodedLocale? = null
        var cardLanguagePreference: CardLanguagePreferenceIfAvailable? = null
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> hardcodedLocale = HardcodedLocale.ADAPTER.decode(reader)
          2 -> cardLanguagePreference =
              CardLanguagePreferenceIfAvailable.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        return TtpLocaleConfig(
          hardcodedLocale = hardcodedLocale, 
          cardLanguagePreference = cardLanguagePreference, 
          unknownFields = unknownFields
        )
      }

      // Redacts whichever nested field is set through that field's own adapter and clears the
      // outer unknown bytes. Because copy keeps the null or non-null state of each field, the
      // oneof rule still holds.
      override fun redact(`value`: TtpLocaleConfig): TtpLocaleConfig = value.copy(
        hardcodedLocale = value.hardcodedLocale?.let(HardcodedLocale.ADAPTER::redact),
        cardLanguagePreference =
            value.cardLanguagePreference?.let(CardLanguagePreferenceIfAvailable.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
