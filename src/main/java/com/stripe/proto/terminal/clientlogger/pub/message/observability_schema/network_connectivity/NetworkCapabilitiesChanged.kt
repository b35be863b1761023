/*
 * Models one proto3 message of seven boolean network-capability flags as an immutable Wire
 * message, with a mutable Builder and a ProtoAdapter that converts it to and from bytes. Values
 * come from the constructor, from Builder.build, or from ADAPTER.decode. ADAPTER.encode writes
 * only the flags that are true. Tags the decoder does not recognise are kept in unknownFields,
 * written back out on encode and counted in equals and hashCode, so a value read from bytes and
 * written again keeps every field it came with. encodedSize and both encode methods must skip
 * exactly the same fields, or the length prefix will not match the bytes.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every flag defaults to false, the proto3 identity value. OMIT_IDENTITY means a false flag is
 * never written, so an explicit false on the wire and an absent tag decode to the same object.
 */
public class NetworkCapabilitiesChanged(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "hasInternet",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val has_internet: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isValidated",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val is_validated: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isCaptivePortal",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val is_captive_portal: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isNotSuspended",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val is_not_suspended: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isNotCongested",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  public val is_not_congested: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isNotRoaming",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  public val is_not_roaming: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isNotMetered",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  public val is_not_metered: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NetworkCapabilitiesChanged, NetworkCapabilitiesChanged.Builder>(ADAPTER,
    unknownFields) {
  // Copies all seven flags and the unknown-field bytes into a fresh Builder. Because the flags are
  // primitive vals, changing the builder never changes this instance.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.has_internet = has_internet
    builder.is_validated = is_validated
    builder.is_captive_portal = is_captive_portal
    builder.is_not_suspended = is_not_suspended
    builder.is_not_congested = is_not_congested
    builder.is_not_roaming = is_not_roaming
    builder.is_not_metered = is_not_metered
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // The unknownFields check comes first, so two messages with equal flags are still unequal if one
  // carries unrecognised tags the other lacks.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NetworkCapabilitiesChanged) return false
    if (unknownFields != other.unknownFields) return false
    if (has_internet != other.has_internet) return false
    if (is_validated != other.is_validated) return false
    if (is_captive_portal != other.is_captive_portal) return false
    if (is_not_suspended != other.is_not_suspended) return false
    if (is_not_congested != other.is_not_congested) return false
    if (is_not_roaming != other.is_not_roaming) return false
    if (is_not_metered != other.is_not_metered) return false
    return true
  }

  // The result is cached in the inherited hashCode field, and 0 means "not yet computed". A hash
  // that happens to equal 0 is therefore recomputed on every call but stays correct.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the flag's hash, which is 1231 for
      // true and 1237 for false on the JVM. Earlier fields are multiplied by 37 more times, so
      // swapping the values of two flags usually changes the result.
      result = result * 37 + has_internet.hashCode()
      result = result * 37 + is_validated.hashCode()
      result = result * 37 + is_captive_portal.hashCode()
      result = result * 37 + is_not_suspended.hashCode()
      result = result * 37 + is_not_congested.hashCode()
      result = result * 37 + is_not_roaming.hashCode()
      result = result * 37 + is_not_metered.hashCode()
      hashCode = result
    }
    return result
  }

  // All seven flags are printed, including false ones, while unknownFields is left out. Two
  // unequal messages can therefore print the same text.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """has_internet=$has_internet"""
    result += """is_validated=$is_validated"""
    result += """is_captive_portal=$is_captive_portal"""
    result += """is_not_suspended=$is_not_suspended"""
    result += """is_not_congested=$is_not_congested"""
    result += """is_not_roaming=$is_not_roaming"""
    result += """is_not_metered=$is_not_metered"""
    return result.joinToString(prefix = "NetworkCapabilitiesChanged{", separator = ", ", postfix =
        "}")
  }

  // Any argument left out keeps this instance's value, including unknownFields. Passing
  // ByteString.EMPTY is how redact discards them.
  public fun copy(
    has_internet: Boolean = this.has_internet,
    is_validated: Boolean = this.is_validated,
    is_captive_portal: Boolean = this.is_captive_portal,
    is_not_suspended: Boolean = this.is_not_suspended,
    is_not_congested: Boolean = this.is_not_congested,
    is_not_roaming: Boolean = this.is_not_roaming,
    is_not_metered: Boolean = this.is_not_metered,
    unknownFields: ByteString = this.unknownFields,
  ): NetworkCapabilitiesChanged = NetworkCapabilitiesChanged(has_internet, is_validated,
      is_captive_portal, is_not_suspended, is_not_congested, is_not_roaming, is_not_metered,
      unknownFields)

  // Mutable counterpart used by newBuilder. The fields are @JvmField so Java callers can assign
  // them directly, and each starts at false to match the message defaults.
  public class Builder : Message.Builder<NetworkCapabilitiesChanged,
      NetworkCapabilitiesChanged.Builder>() {
    @JvmField
    public var has_internet: Boolean = false

    @JvmField
    public var is_validated: Boolean = false

    @JvmField
    public var is_captive_portal: Boolean = false

    @JvmField
    public var is_not_suspended: Boolean = false

    @JvmField
    public var is_not_congested: Boolean = false

    @JvmField
    public var is_not_roaming: Boolean = false

    @JvmField
    public var is_not_metered: Boolean = false

    // buildUnknownFields supplies whatever was added through addUnknownFields, such as the bytes
    // newBuilder carried over from the source message.
    public override fun build(): NetworkCapabilitiesChanged = NetworkCapabilitiesChanged(has_internet,
        is_validated, is_captive_portal, is_not_suspended, is_not_congested, is_not_roaming,
        is_not_metered, buildUnknownFields())
  }

  public companion object {
    /**
     * Adapter declared as length-delimited proto3, identified by the type URL and the .proto path
     * given below. Callers reach serialization only through this shared instance.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<NetworkCapabilitiesChanged> = object :
        ProtoAdapter<NetworkCapabilitiesChanged>(
      FieldEncoding.LENGTH_DELIMITED, 
      NetworkCapabilitiesChanged::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.NetworkCapabilitiesChanged",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      // Uses the same skip-if-false tests as encode, so the size matches the bytes actually
      // written. Tags 1 to 7 fit in a one-byte key and a bool is a one-byte varint, so each true
      // flag costs 2 bytes. For example, has_internet and is_validated true with no unknown fields
      // gives 4.
      public override fun encodedSize(value: NetworkCapabilitiesChanged): Int {
        var size = value.unknownFields.size
        if (value.has_internet != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.has_internet)
        if (value.is_validated != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.is_validated)
        if (value.is_captive_portal != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.is_captive_portal)
        if (value.is_not_suspended != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.is_not_suspended)
        if (value.is_not_congested != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
            value.is_not_congested)
        if (value.is_not_roaming != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6,
            value.is_not_roaming)
        if (value.is_not_metered != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7,
            value.is_not_metered)
        return size
      }

      // Writes the true flags in ascending tag order, then appends the preserved unknown bytes
      // after all known fields.
      public override fun encode(writer: ProtoWriter, value: NetworkCapabilitiesChanged): Unit {
        if (value.has_internet != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_internet)
        if (value.is_validated != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_validated)
        if (value.is_captive_portal != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_captive_portal)
        if (value.is_not_suspended != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.is_not_suspended)
        if (value.is_not_congested != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.is_not_congested)
        if (value.is_not_roaming != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_not_roaming)
        if (value.is_not_metered != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_not_metered)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front. Emitting unknownFields
      // first and the tags from 7 down to 1 therefore gives the same byte order as the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, value: NetworkCapabilitiesChanged):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.is_not_metered != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.is_not_metered)
        if (value.is_not_roaming != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.is_not_roaming)
        if (value.is_not_congested != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.is_not_congested)
        if (value.is_not_suspended != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.is_not_suspended)
        if (value.is_captive_portal != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_captive_portal)
        if (value.is_validated != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_validated)
        if (value.has_internet != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_internet)
      }

      // Each local starts at false, so any tag missing from the input decodes as false. If a tag
      // appears more than once, the last value read wins.
      public override fun decode(reader: ProtoReader): NetworkCapabilitiesChanged {
        var has_internet: Boolean = false
        var is_validated: Boolean = false
        var is_captive_portal: Boolean = false
        var is_not_suspended: Boolean = false
        var is_not_congested: Boolean = false
        var is_not_roaming: Boolean = false
        var is_not_metered: Boolean = false
        // forEachTag loops over every field key and returns the bytes gathered by readUnknownField
        // for tags outside 1 to 7. A newer sender's extra fields therefore survive into
        // unknownFields instead of being dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> has_internet = ProtoAdapter.BOOL.decode(reader)
            2 -> is_validated = ProtoAdapter.BOOL.decode(reader)
            3 -> is_captive_portal = ProtoAdapter.BOOL.decode(reader)
            4 -> is_not_suspended = ProtoAdapter.BOOL.decode(reader)
            5 -> is_not_congested = ProtoAdapter.BOOL.decode(reader)
            6 -> is_not_roaming = ProtoAdapter.BOOL.decode(reader)
            7 -> is_not_metered = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NetworkCapabilitiesChanged(
          has_internet = has_internet,
          is_validated = is_validated,
          is_captive_portal = is_captive_portal,
          is_not_suspended = is_not_suspended,
          is_not_congested = is_not_congested,
          is_not_roaming = is_not_roaming,
          is_not_metered = is_not_metered,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared. All seven flags are copied unchanged, because none of
      // them is marked as redacted.
      public override fun redact(value: NetworkCapabilitiesChanged): NetworkCapabilitiesChanged =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Part of the companion's Java serialization contract. Changing it makes previously serialized
     * instances incompatible.
     */
    private const val serialVersionUID: Long = 0L
  }
}
