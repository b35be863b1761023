/*
 * Wire proto3 message types: an outer ReaderFeatureFlags that holds at most one nested
 * OverflowReaderFeatureFlags under tag 1, which in turn holds a single bool under tag 1. Each
 * type's companion ADAPTER does all sizing, encoding, decoding and redaction. Instances are
 * immutable and have no builder, so new values come only from the constructor or from decode.
 * Fields under tags the adapters do not know are kept in unknownFields and written back out, so a
 * decode followed by an encode keeps them.
 */
package com.stripe.proto.model.config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The reader's feature flags; only the flags that this program reads are declared.
 */
class ReaderFeatureFlags(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.config.ReaderFeatureFlags${'$'}OverflowReaderFeatureFlags#ADAPTER",
    jsonName = "overflowReaderFeatureFlags",
    schemaIndex = 0,
  )
  @JvmField
  val overflow_reader_feature_flags: OverflowReaderFeatureFlags? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReaderFeatureFlags, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because the builder type is Nothing; build instances with the constructor
   * instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("ReaderFeatureFlags has no builder")

  /**
   * Equality includes unknownFields, so two messages with the same flags but different kept
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean = other === this || (other is ReaderFeatureFlags &&
      unknownFields == other.unknownFields &&
      overflow_reader_feature_flags == other.overflow_reader_feature_flags)

  /**
   * Combines unknownFields and the nested message with the multiplier 37; a null nested message
   * adds 0, which agrees with equals.
   */
  override fun hashCode(): Int = unknownFields.hashCode() * 37 + (overflow_reader_feature_flags?.hashCode() ?: 0)

  /**
   * Prints an empty body when the nested message is absent, so a missing message and one whose
   * flag is false print differently.
   */
  override fun toString(): String = if (overflow_reader_feature_flags == null) "ReaderFeatureFlags{}" else
      "ReaderFeatureFlags{overflow_reader_feature_flags=$overflow_reader_feature_flags}"

  /**
   * OMIT_IDENTITY means false, the proto3 default, is never written, so an absent field and a
   * false one decode the same.
   */
  class OverflowReaderFeatureFlags(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "enableGzipLogUpload",
      schemaIndex = 0,
    )
    @JvmField
    val enable_gzip_log_upload: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<OverflowReaderFeatureFlags, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("OverflowReaderFeatureFlags has no builder")

    /**
     * Like the outer type, equality compares the kept unknown bytes as well as the flag.
     */
    override fun equals(other: Any?): Boolean = other === this || (other is OverflowReaderFeatureFlags &&
        unknownFields == other.unknownFields && enable_gzip_log_upload == other.enable_gzip_log_upload)

    override fun hashCode(): Int = unknownFields.hashCode() * 37 + enable_gzip_log_upload.hashCode()

    override fun toString(): String = "OverflowReaderFeatureFlags{enable_gzip_log_upload=$enable_gzip_log_upload}"

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OverflowReaderFeatureFlags> = object : ProtoAdapter<OverflowReaderFeatureFlags>(
        FieldEncoding.LENGTH_DELIMITED,
        OverflowReaderFeatureFlags::class,
        "type.googleapis.com/com.stripe.proto.model.config.ReaderFeatureFlags.OverflowReaderFeatureFlags",
        PROTO_3,
        null,
        null,
      ) {
        // The size is the unknown bytes plus the tagged bool only when the flag is true; with no
        // unknown fields, true gives 2 (one key byte, one value byte) and false gives 0.
        override fun encodedSize(value: OverflowReaderFeatureFlags): Int = value.unknownFields.size +
            if (value.enable_gzip_log_upload) ProtoAdapter.BOOL.encodedSizeWithTag(1, true) else 0

        override fun encode(writer: ProtoWriter, value: OverflowReaderFeatureFlags) {
          // Known field first, then the kept unknown bytes, so unknown fields follow the known one
          // in the output.
          if (value.enable_gzip_log_upload) ProtoAdapter.BOOL.encodeWithTag(writer, 1, true)
          writer.writeBytes(value.unknownFields)
        }

        // A ReverseProtoWriter fills from the end, so these steps run in the opposite order to
        // give the same bytes as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: OverflowReaderFeatureFlags) {
          writer.writeBytes(value.unknownFields)
          if (value.enable_gzip_log_upload) ProtoAdapter.BOOL.encodeWithTag(writer, 1, true)
        }

        override fun decode(reader: ProtoReader): OverflowReaderFeatureFlags {
          // Starts at the proto3 default, so a message without tag 1 decodes with the flag false.
          var enable_gzip_log_upload = false
          // forEachTag walks every field to the end of the message and returns the bytes that
          // readUnknownField gathered for tags other than 1.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If tag 1 appears more than once, the last value wins.
              1 -> enable_gzip_log_upload = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return OverflowReaderFeatureFlags(enable_gzip_log_upload, unknownFields)
        }

        // Keeps the flag but drops unknownFields from the copy.
        override fun redact(value: OverflowReaderFeatureFlags): OverflowReaderFeatureFlags =
            OverflowReaderFeatureFlags(value.enable_gzip_log_upload)
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReaderFeatureFlags> = object : ProtoAdapter<ReaderFeatureFlags>(
      FieldEncoding.LENGTH_DELIMITED,
      ReaderFeatureFlags::class,
      "type.googleapis.com/com.stripe.proto.model.config.ReaderFeatureFlags",
      PROTO_3,
      null,
      null,
    ) {
      // encodedSizeWithTag gives 0 for a null value, so an absent nested message adds nothing to
      // the size.
      override fun encodedSize(value: ReaderFeatureFlags): Int = value.unknownFields.size +
          OverflowReaderFeatureFlags.ADAPTER.encodedSizeWithTag(1, value.overflow_reader_feature_flags)

      override fun encode(writer: ProtoWriter, value: ReaderFeatureFlags) {
        // Writes nothing when the nested message is null.
        OverflowReaderFeatureFlags.ADAPTER.encodeWithTag(writer, 1, value.overflow_reader_feature_flags)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writer: unknown bytes go in first so that they end up after the nested message,
      // matching the forward order.
      override fun encode(writer: ReverseProtoWriter, value: ReaderFeatureFlags) {
        writer.writeBytes(value.unknownFields)
        OverflowReaderFeatureFlags.ADAPTER.encodeWithTag(writer, 1, value.overflow_reader_feature_flags)
      }

      override fun decode(reader: ProtoReader): ReaderFeatureFlags {
        // An absent tag 1 leaves this null rather than an empty nested message.
        var overflow_reader_feature_flags: OverflowReaderFeatureFlags? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last nested message read replaces the earlier
            // one.
            1 -> overflow_reader_feature_flags = OverflowReaderFeatureFlags.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReaderFeatureFlags(overflow_reader_feature_flags, unknownFields)
      }

      // Redacts the nested message with its own adapter and drops this level's unknownFields; a
      // null nested message stays null.
      override fun redact(value: ReaderFeatureFlags): ReaderFeatureFlags = ReaderFeatureFlags(
        value.overflow_reader_feature_flags?.let(OverflowReaderFeatureFlags.ADAPTER::redact),
      )
    }
  }
}
