/*
 * Shared round-trip assertion for Wire messages, used by proto tests such as TtpLocaleConfigTest.
 */
package com.stripe.proto

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoWriter
import okio.Buffer
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals

/** Decodes [hex] + the unknown field [unknownHex]; both writers, equality and redact must agree. */
fun <M : Message<M, *>> assertRoundTrip(adapter: ProtoAdapter<M>, hex: String, expected: M, unknownHex: String = "7801"): M {
    val bytes = (hex + unknownHex).decodeHex()
    val decoded = adapter.decode(bytes)
    assertEquals(unknownHex.decodeHex(), decoded.unknownFields)
    // The decoded message carries the unknown field, so it must differ from expected; redact drops
    // unknown fields and makes the two equal.
    assertNotEquals(expected, decoded)
    assertEquals(expected, adapter.redact(decoded))
    assertEquals(expected.hashCode(), adapter.redact(decoded).hashCode())
    // Both encoders must write the unknown field back after the known ones, so the hex has to list
    // fields in the order the adapter writes them.
    assertEquals(bytes, adapter.encodeByteString(decoded))
    assertEquals(bytes, Buffer().also { adapter.encode(ProtoWriter(it), decoded) }.readByteString())
    assertEquals(bytes.size, adapter.encodedSize(decoded))
    return decoded
}
