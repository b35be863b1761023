/*
 * Tests for building, parsing and storing BER-TLV objects. TlvFactory builds an object from a tag
 * and a value, children() parses a constructed object's value into child objects linked to it as
 * their parent, and TlvMap stores objects by tag. The tests check that parsing handles one- and
 * two-byte tags and long-form lengths, that a body cut short throws, and how TlvMap's copy,
 * putAll, wipe and clear relate.
 */
package com.s.tlv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.s.data.Bytes;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class TlvObjectTest {

    @Test
    public void templateIsReadWithItsChildren() throws Exception {
        // 70 { 5A 1234, 5F24 251231, 9F7C with a two-byte (81) length of 129 bytes }
        byte[] long9f7c = new byte[129];
        Bytes body = Bytes.fromHex("5A0212345F2403251231");
        body.append(Bytes.fromHex("9F7C8181"));
        body.append(Bytes.wrap(long9f7c));
        // Tag 0x70 has no registered class, so the factory gives a generic object named UNKNOWN;
        // because the tag is constructed, its value can be parsed into children.
        TlvObject template = TlvFactory.createTlv(0x70, body);

        assertEquals(0x70, template.getTag());
        assertEquals("UNKNOWN", template.getName());
        assertEquals(TagConfig.Kind.UNKNOWN, template.getKind());
        assertNull(template.getParent());
        assertTrue(template.isConstructed());

        List<TlvObject> children = template.children();
        assertEquals(3, children.size());
        TlvObject pan = children.get(0);
        assertEquals(0x5A, pan.getTag());
        assertSame(template, pan.getParent());
        assertFalse(pan.isConstructed());
        // toString joins the tag, the name, the value hex and the parent's tag.
        assertEquals("5A UNKNOWN 1234 70", pan.toString());
        assertEquals("5F24 UNKNOWN 251231 70", children.get(1).toString());
        assertEquals(0x9F7C, children.get(2).getTag());
        assertEquals(129, children.get(2).getValue().length());
        // toString prints the raw value without parsing it, so this body still prints even though
        // its child is cut short. With no parent, the last part is empty.
        assertEquals("70 UNKNOWN 5A02  ", TlvFactory.createTlv(0x70, Bytes.fromHex("5A02")).toString());
    }

    @Test
    public void childrenCutShortFail() {
        // Each body is cut short at a different point: a value shorter than its length of 5, a tag
        // with no length, and a long-form length marker with no length byte after it.
        assertThrows(Exception.class, () -> TlvFactory.createTlv(0x70, Bytes.fromHex("5A0512")).children());
        assertThrows(Exception.class, () -> TlvFactory.createTlv(0x70, Bytes.fromHex("5A0212345F")).children());
        assertThrows(Exception.class, () -> TlvFactory.createTlv(0x70, Bytes.fromHex("9F7C81")).children());
    }

    @Test
    public void mapKeepsPutsCopiesAndWipes() {
        TlvMap map = new TlvMap();
        // putBytes, putValue and putEmpty each create the object for their tag; the copy is taken
        // before put(0x95), so it holds only the first three.
        map.putBytes(0x5A, new byte[]{0x12, 0x34});
        map.putValue(0x9F02, Bytes.fromHex("000000001000"));
        map.putEmpty(0x9F7C);
        TlvMap copy = map.copy();
        map.put(TlvFactory.createTlv(0x95, Bytes.fromHex("0000008000")));

        assertEquals(new HashSet<>(Arrays.asList(0x5A, 0x9F02, 0x9F7C, 0x95)), new HashSet<>(map.keys()));
        assertEquals(3, copy.keys().size());
        assertFalse(copy.containsTag(0x95));
        assertEquals("1234", map.get(0x5A).getValue().toHex());
        assertEquals(0, map.get(0x9F7C).getValue().length());
        // A missing tag gives null rather than an exception.
        assertNull(map.get(0x57));

        TlvMap merged = new TlvMap();
        merged.putBytes(0x5A, new byte[]{0x55});
        // putAll overwrites a tag that is already present, so 0x5A ends up with the map's value.
        merged.putAll(map);
        assertEquals(4, merged.keys().size());
        assertEquals("1234", merged.get(0x5A).getValue().toHex());

        // The copy shares the objects, so wiping the map clears their values there too.
        map.wipe();
        assertArrayEquals(new byte[6], copy.get(0x9F02).getValue().toByteArray());
        assertNull(map.get(0x5A).getParent());
        // wipe leaves the entries in place, while clear removes them.
        map.clear();
        assertTrue(map.keys().isEmpty());
    }

    @Test
    public void factoryMakesUnregisteredTagsAndListsBuilderTags() {
        // Passing a parent links the child without adding it to the parent's value, which stays
        // empty.
        TlvObject holder = TlvFactory.createEmpty(0x61);
        TlvObject child = TlvFactory.createTlv(0x4F, Bytes.fromHex("A0000000031010"), holder);
        assertSame(holder, child.getParent());
        assertEquals("A0000000031010", child.getValue().toHex());
        assertEquals(0, holder.getValue().length());
        assertNull(TlvFactory.createTlv(0x4F, new byte[]{1}).getParent());
        // tagList holds exactly the tags that have registered builder classes, here the two
        // application name tags seen in RegistersTest.
        assertEquals(new HashSet<>(Arrays.asList(0x50, 0x9F12)), new HashSet<>(TlvFactory.tagList()));
    }
}
