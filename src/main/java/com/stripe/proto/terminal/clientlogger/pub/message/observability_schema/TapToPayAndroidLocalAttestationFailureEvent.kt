/*
 * Defines an immutable proto3 message for one local attestation failure report, encoded and
 * decoded with Wire. It holds a check type, a failure class, an API level and several device, app
 * and SDK strings. The Builder, newBuilder and copy make changed versions, and the companion
 * ADAPTER converts instances to bytes and back. Every field defaults to its identity value (empty
 * string, 0 or the enum constant numbered 0). The adapter skips such values on write and restores
 * them on read, so the defaults in the constructor, the Builder, the encode checks and the decode
 * locals must stay equal.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Field tags are 1 and 3 through 11, and no field uses tag 2. A tag 2 read from the wire therefore
 * ends up in unknownFields. Because of OMIT_IDENTITY, an explicit empty string or 0 cannot be told
 * apart from an absent field after a round trip.
 */
class TapToPayAndroidLocalAttestationFailureEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidLocalAttestationFailureEvent${'$'}CheckType#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "checkType",
  )
  val check_type: CheckType = CheckType.CHECK_TYPE_INVALID,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "serialNumber",
  )
  val serial_number: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "merchantId",
  )
  val merchant_id: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sdkVersion",
  )
  val sdk_version: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "androidApiLevel",
  )
  val android_api_level: Int = 0,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 5,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "androidPatchLevel",
  )
  val android_patch_level: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 6,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceModel",
  )
  val device_model: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 7,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceManufacturer",
  )
  val device_manufacturer: String = "",
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 8,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appId",
  )
  val app_id: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidLocalAttestationFailureEvent${'$'}FailureClass#ADAPTER",
    schemaIndex = 9,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "failureClass",
  )
  val failure_class: FailureClass = FailureClass.FAILURE_CLASS_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapToPayAndroidLocalAttestationFailureEvent, TapToPayAndroidLocalAttestationFailureEvent.Builder>(ADAPTER, unknownFields) {
  // Numbers for the check_type field. The wire carries the int value, never the constant's name or
  // ordinal, so renaming a constant keeps the encoding but changing a number does not.
  enum class CheckType(
    override val value: Int,
  ) : WireEnum {
    /**
     * Constant 0 is the proto3 default. The adapter never writes it, and decode returns it when
     * tag 1 is missing.
     */
    CHECK_TYPE_INVALID(0),
    COMPATIBILITY_CHECK(1),
    LOCAL_ATTESTATION_CHECK(2),
    ;

    /**
     * Two pieces work together here. fromValue maps ints to constants, and ADAPTER uses it to read
     * and write the check_type field.
     */
    companion object {
      /**
       * The third constructor argument is the identity constant. Under PROTO_3, a field holding
       * that constant is treated as unset.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<CheckType> = object : EnumAdapter<CheckType>(
          CheckType::class,
          Syntax.PROTO_3,
          CHECK_TYPE_INVALID
          ) {
        // Delegates to the companion fromValue. A null result makes the EnumAdapter throw
        // EnumConstantNotFoundException, which decode below catches.
        override fun fromValue(value: Int): CheckType? = CheckType.fromValue(value)
      }

      /**
       * Returns null for any number outside 0 to 2, for example 7, rather than throwing. Callers
       * must handle null.
       */
      @JvmStatic
      fun fromValue(value: Int): CheckType? = when (value) {
        0 -> CHECK_TYPE_INVALID
        1 -> COMPATIBILITY_CHECK
        2 -> LOCAL_ATTESTATION_CHECK
        else -> null
      }
    }
  }

  // Numbers for the failure_class field, from 0 to 27. A value outside that range is not turned
  // into a constant; decode keeps its raw number in unknownFields instead.
  enum class FailureClass(
    override val value: Int,
  ) : WireEnum {
    /**
     * Zero is the default. A message carrying it omits tag 11 entirely.
     */
    FAILURE_CLASS_UNSPECIFIED(0),
    MISSING_NFC_READER(1),
    UNSUPPORTED_PROCESSOR(2),
    UNTRUSTED_HARDWARE(3),
    UNTRUSTED_SOFTWARE(4),
    MISSING_KEY_CERTIFICATES(5),
    ANDROID_VERSION_TOO_OLD(6),
    ROOT_DETECTED(7),
    EMULATOR_DETECTED(8),
    DEVELOPER_OPTIONS_DETECTED(9),
    PTRACE_DETECTED(10),
    HOOKING_DETECTED(11),
    CLASS_TAMPERING_DETECTED(12),
    SDK_VERSION_TOO_OLD(13),
    SDK_VERSION_DENYLISTED(14),
    DEVICE_MODEL_DENYLISTED(15),
    FINGERPRINT_NOT_FOUND(16),
    ANDROID_OS_PATCH_TOO_OLD(17),
    ATTESTATION_DATA_INVALID(18),
    TAMPER_DETECTED(19),
    ATTESTATION_RETRYABLE(20),
    DEVICE_NOT_GMS_CERTIFIED(21),
    DEVICE_BOOTLOADER_UNLOCKED(22),
    INVALID_SIGNATURE(23),
    CERTIFICATE_EXPIRED(24),
    UNRECOGNIZED_EXTERNAL_DEVICE(25),
    INTERNAL_ERROR(26),
    UNKNOWN(27),
    ;

    /**
     * The adapter and lookup pair work the same way as in CheckType. Adding a constant needs a
     * matching branch in fromValue, or values with that number would decode as unknown.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FailureClass> = object : EnumAdapter<FailureClass>(
          FailureClass::class,
          Syntax.PROTO_3,
          FAILURE_CLASS_UNSPECIFIED
          ) {
        override fun fromValue(value: Int): FailureClass? = FailureClass.fromValue(value)
      }

      /**
       * Only exact matches from 0 to 27 return a constant. Negative or larger numbers return null.
       */
      @JvmStatic
      fun fromValue(value: Int): FailureClass? = when (value) {
        0 -> FAILURE_CLASS_UNSPECIFIED
        1 -> MISSING_NFC_READER
        2 -> UNSUPPORTED_PROCESSOR
        3 -> UNTRUSTED_HARDWARE
        4 -> UNTRUSTED_SOFTWARE
        5 -> MISSING_KEY_CERTIFICATES
        6 -> ANDROID_VERSION_TOO_OLD
        7 -> ROOT_DETECTED
        8 -> EMULATOR_DETECTED
        9 -> DEVELOPER_OPTIONS_DETECTED
        10 -> PTRACE_DETECTED
        11 -> HOOKING_DETECTED
        12 -> CLASS_TAMPERING_DETECTED
        13 -> SDK_VERSION_TOO_OLD
        14 -> SDK_VERSION_DENYLISTED
        15 -> DEVICE_MODEL_DENYLISTED
        16 -> FINGERPRINT_NOT_FOUND
        17 -> ANDROID_OS_PATCH_TOO_OLD
        18 -> ATTESTATION_DATA_INVALID
        19 -> TAMPER_DETECTED
        20 -> ATTESTATION_RETRYABLE
        21 -> DEVICE_NOT_GMS_CERTIFIED
        22 -> DEVICE_BOOTLOADER_UNLOCKED
        23 -> INVALID_SIGNATURE
        24 -> CERTIFICATE_EXPIRED
        25 -> UNRECOGNIZED_EXTERNAL_DEVICE
        26 -> INTERNAL_ERROR
        27 -> UNKNOWN
        else -> null
      }
    }
  }

  // Copies every field and the retained unknown bytes into a fresh Builder. Building it straight
  // away gives a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.check_type = check_type
    builder.serial_number = serial_number
    builder.merchant_id = merchant_id
    builder.sdk_version = sdk_version
    builder.android_api_level = android_api_level
    builder.android_patch_level = android_patch_level
    builder.device_model = device_model
    builder.device_manufacturer = device_manufacturer
    builder.app_id = app_id
    builder.failure_class = failure_class
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown fields take part in equality. Two events with the same declared fields but different
  // preserved unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapToPayAndroidLocalAttestationFailureEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (check_type != other.check_type) return false
    if (serial_number != other.serial_number) return false
    if (merchant_id != other.merchant_id) return false
    if (sdk_version != other.sdk_version) return false
    if (android_api_level != other.android_api_level) return false
    if (android_patch_level != other.android_patch_level) return false
    if (device_model != other.device_model) return false
    if (device_manufacturer != other.device_manufacturer) return false
    if (app_id != other.app_id) return false
    if (failure_class != other.failure_class) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
  // message whose hash happens to be 0 is recomputed on every call, which is still correct.
  override fun hashCode(): Int {
    var result = hashCode
    // Combines unknownFields and then each field in declaration order with multiplier 37. The
    // order must match the field list so that equal messages hash equally.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + check_type.hashCode()
      result = result * 37 + serial_number.hashCode()
      result = result * 37 + merchant_id.hashCode()
      result = result * 37 + sdk_version.hashCode()
      result = result * 37 + android_api_level.hashCode()
      result = result * 37 + android_patch_level.hashCode()
      result = result * 37 + device_model.hashCode()
      result = result * 37 + device_manufacturer.hashCode()
      result = result * 37 + app_id.hashCode()
      result = result * 37 + failure_class.hashCode()
      hashCode = result
    }
    return result
  }

  // Builds a string like
  // TapToPayAndroidLocalAttestationFailureEvent{check_type=COMPATIBILITY_CHECK, serial_number=…,
  // …}. The enums and the API level print with their plain toString, while string fields go
  // through Wire's sanitize helper. Unknown fields are never shown.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """check_type=${check_type}"""
    result += """serial_number=${sanitize(serial_number)}"""
    result += """merchant_id=${sanitize(merchant_id)}"""
    result += """sdk_version=${sanitize(sdk_version)}"""
    result += """android_api_level=${android_api_level}"""
    result += """android_patch_level=${sanitize(android_patch_level)}"""
    result += """device_model=${sanitize(device_model)}"""
    result += """device_manufacturer=${sanitize(device_manufacturer)}"""
    result += """app_id=${sanitize(app_id)}"""
    result += """failure_class=$failure_class"""
    return result.joinToString(
      prefix = "TapToPayAndroidLocalAttestationFailureEvent{",
      separator = ", ",
      postfix = "}",
    )
  }

  // Any argument left out keeps the current value, including unknownFields. redact relies on this
  // by overriding only unknownFields.
  fun copy(
    check_type: CheckType = this.check_type,
    serial_number: String = this.serial_number,
    merchant_id: String = this.merchant_id,
    sdk_version: String = this.sdk_version,
    android_api_level: Int = this.android_api_level,
    android_patch_level: String = this.android_patch_level,
    device_model: String = this.device_model,
    device_manufacturer: String = this.device_manufacturer,
    app_id: String = this.app_id,
    failure_class: FailureClass = this.failure_class,
    unknownFields: ByteString = this.unknownFields,
  ): TapToPayAndroidLocalAttestationFailureEvent = TapToPayAndroidLocalAttestationFailureEvent(check_type, serial_number, merchant_id, sdk_version, android_api_level, android_patch_level, device_model, device_manufacturer, app_id, failure_class, unknownFields)

  // Mutable counterpart of the message. Fields start at the same identity defaults as the
  // constructor, so a Builder with nothing set builds a message that encodes to zero bytes.
  class Builder : Message.Builder<TapToPayAndroidLocalAttestationFailureEvent, Builder>() {
    // Public fields are exposed with @JvmField, so Java callers can assign them directly as well
    // as through the chained setters below.
    @JvmField
    var check_type: CheckType = CheckType.CHECK_TYPE_INVALID

    @JvmField
    var serial_number: String = ""

    @JvmField
    var merchant_id: String = ""

    @JvmField
    var sdk_version: String = ""

    @JvmField
    var android_api_level: Int = 0

    @JvmField
    var android_patch_level: String = ""

    @JvmField
    var device_model: String = ""

    @JvmField
    var device_manufacturer: String = ""

    @JvmField
    var app_id: String = ""

    @JvmField
    var failure_class: FailureClass = FailureClass.FAILURE_CLASS_UNSPECIFIED

    // Each setter assigns one field and returns this Builder through apply, allowing chained
    // calls. Passing a default value is the same as leaving the field unset.
    fun check_type(check_type: CheckType) = apply {
      this.check_type = check_type
    }

    fun serial_number(serial_number: String) = apply {
      this.serial_number = serial_number
    }

    fun merchant_id(merchant_id: String) = apply {
      this.merchant_id = merchant_id
    }

    fun sdk_version(sdk_version: String) = apply {
      this.sdk_version = sdk_version
    }

    fun android_api_level(android_api_level: Int) = apply {
      this.android_api_level = android_api_level
    }

    fun android_patch_level(android_patch_level: String) = apply {
      this.android_patch_level = android_patch_level
    }

    fun device_model(device_model: String) = apply {
      this.device_model = device_model
    }

    fun device_manufacturer(device_manufacturer: String) = apply {
      this.device_manufacturer = device_manufacturer
    }

    fun app_id(app_id: String) = apply {
      this.app_id = app_id
    }

    fun failure_class(failure_class: FailureClass) = apply {
      this.failure_class = failure_class
    }

    // buildUnknownFields supplies the bytes gathered by addUnknownFields, for example those copied
    // in by newBuilder, so preserved data survives a Builder round trip.
    override fun build(): TapToPayAndroidLocalAttestationFailureEvent = TapToPayAndroidLocalAttestationFailureEvent(
      check_type,
      serial_number,
      merchant_id,
      sdk_version,
      android_api_level,
      android_patch_level,
      device_model,
      device_manufacturer,
      app_id,
      failure_class,
      buildUnknownFields(),
    )
  }

  // The companion holds the message-level adapter and the lambda-style build helper.
  companion object {
    /**
     * LENGTH_DELIMITED is how this message is framed when nested in another message. The type URL
     * and proto path strings identify the schema to Wire.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TapToPayAndroidLocalAttestationFailureEvent> = object : ProtoAdapter<TapToPayAndroidLocalAttestationFailureEvent>(
        FieldEncoding.LENGTH_DELIMITED, 
        TapToPayAndroidLocalAttestationFailureEvent::class, 
        "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidLocalAttestationFailureEvent", 
        Syntax.PROTO_3, 
        null, 
        "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
        ) {
      // Starts from the size of the retained unknown bytes and adds each field only when it
      // differs from its default. The checks must mirror encode, or the size would disagree with
      // the bytes written. For example, serial_number "AB" adds 4 bytes: one key byte for tag 3,
      // one length byte and two data bytes. A failure_class of 5 adds 2 bytes.
      override fun encodedSize(value: TapToPayAndroidLocalAttestationFailureEvent): Int {
        var size = value.unknownFields.size
        // An unset check_type contributes 0 bytes, matching the skip in both encode methods.
        if (value.check_type != CheckType.CHECK_TYPE_INVALID) size += CheckType.ADAPTER.encodedSizeWithTag(1, value.check_type)
        if (value.serial_number != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.serial_number)
        if (value.merchant_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.merchant_id)
        if (value.sdk_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sdk_version)
        // A negative API level is still written. As an INT32 varint it costs ten bytes plus the
        // key.
        if (value.android_api_level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.android_api_level)
        if (value.android_patch_level != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.android_patch_level)
        if (value.device_model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.device_model)
        if (value.device_manufacturer != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.device_manufacturer)
        if (value.app_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.app_id)
        if (value.failure_class != FailureClass.FAILURE_CLASS_UNSPECIFIED) size += FailureClass.ADAPTER.encodedSizeWithTag(11, value.failure_class)
        return size
      }

      // Writes the set fields in ascending tag order and then appends the unknown bytes. A message
      // with every field at its default and no unknown bytes writes nothing.
      override fun encode(writer: ProtoWriter, value: TapToPayAndroidLocalAttestationFailureEvent) {
        if (value.check_type != CheckType.CHECK_TYPE_INVALID) CheckType.ADAPTER.encodeWithTag(writer, 1, value.check_type)
        if (value.serial_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.serial_number)
        if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.merchant_id)
        if (value.sdk_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sdk_version)
        if (value.android_api_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.android_api_level)
        if (value.android_patch_level != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.android_patch_level)
        if (value.device_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.device_model)
        if (value.device_manufacturer != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.device_manufacturer)
        if (value.app_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.app_id)
        if (value.failure_class != FailureClass.FAILURE_CLASS_UNSPECIFIED) FailureClass.ADAPTER.encodeWithTag(writer, 11, value.failure_class)
        // Unknown fields come last. A decoded message with unrecognized tags, or with out-of-range
        // enum numbers, is re-emitted with that data intact.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backward, so the steps run in the exact
      // reverse of the forward encode. The finished bytes then match the forward order: declared
      // fields by ascending tag, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: TapToPayAndroidLocalAttestationFailureEvent) {
        // Written first here so that it lands last in the output, as it does in the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.failure_class != FailureClass.FAILURE_CLASS_UNSPECIFIED) FailureClass.ADAPTER.encodeWithTag(writer, 11, value.failure_class)
        if (value.app_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.app_id)
        if (value.device_manufacturer != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.device_manufacturer)
        if (value.device_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.device_model)
        if (value.android_patch_level != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.android_patch_level)
        if (value.android_api_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.android_api_level)
        if (value.sdk_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sdk_version)
        if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.merchant_id)
        if (value.serial_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.serial_number)
        if (value.check_type != CheckType.CHECK_TYPE_INVALID) CheckType.ADAPTER.encodeWithTag(writer, 1, value.check_type)
      }

      // Starts every local at its default and overwrites it as tags arrive. Fields missing from
      // the input keep their defaults, and a tag that repeats keeps its last value.
      override fun decode(reader: ProtoReader): TapToPayAndroidLocalAttestationFailureEvent {
        var check_type: CheckType = CheckType.CHECK_TYPE_INVALID
        var serial_number: String = ""
        var merchant_id: String = ""
        var sdk_version: String = ""
        var android_api_level: Int = 0
        var android_patch_level: String = ""
        var device_model: String = ""
        var device_manufacturer: String = ""
        var app_id: String = ""
        var failure_class: FailureClass = FailureClass.FAILURE_CLASS_UNSPECIFIED
        // forEachTag reads tag after tag until the message ends and returns the unknown bytes
        // collected through addUnknownField and readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For example, a check_type of 7 makes fromValue return null, so the adapter throws.
            // The catch stores tag 1 with varint 7 as an unknown field, and check_type stays
            // CHECK_TYPE_INVALID. On re-encode, check_type is skipped as a default while the
            // unknown bytes carry the 7, so the number is not lost.
            1 -> try {
              check_type = CheckType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Re-records the raw number as a VARINT field under the same tag instead of failing
              // the whole decode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // String fields decode as UTF-8 through ProtoAdapter.STRING, replacing any earlier
            // value for the same tag.
            3 -> serial_number = ProtoAdapter.STRING.decode(reader)
            4 -> merchant_id = ProtoAdapter.STRING.decode(reader)
            5 -> sdk_version = ProtoAdapter.STRING.decode(reader)
            6 -> android_api_level = ProtoAdapter.INT32.decode(reader)
            7 -> android_patch_level = ProtoAdapter.STRING.decode(reader)
            8 -> device_model = ProtoAdapter.STRING.decode(reader)
            9 -> device_manufacturer = ProtoAdapter.STRING.decode(reader)
            10 -> app_id = ProtoAdapter.STRING.decode(reader)
            11 -> try {
              failure_class = FailureClass.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Passes all locals by name together with the collected unknown bytes. Reordering
        // constructor parameters would not silently swap values here.
        return TapToPayAndroidLocalAttestationFailureEvent(
          check_type = check_type,
          serial_number = serial_number,
          merchant_id = merchant_id,
          sdk_version = sdk_version,
          android_api_level = android_api_level,
          android_patch_level = android_patch_level,
          device_model = device_model,
          device_manufacturer = device_manufacturer,
          app_id = app_id,
          failure_class = failure_class,
          unknownFields = unknownFields
        )
      }

      // Keeps every declared field and drops only the preserved unknown bytes, because no field in
      // this message is marked redacted.
      override fun redact(value: TapToPayAndroidLocalAttestationFailureEvent): TapToPayAndroidLocalAttestationFailureEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization id for the message class, since Wire messages are Java-serializable.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Creates a Builder, runs the caller's block on it and builds the result. Fields the block
     * does not touch keep their defaults.
     */
    fun build(body: Builder.() -> Unit): TapToPayAndroidLocalAttestationFailureEvent {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
