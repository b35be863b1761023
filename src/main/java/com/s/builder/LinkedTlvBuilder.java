package com.s.builder;

import com.s.data.Bytes;
import com.s.tlv.ApplicationLabel;
import com.s.tlv.ApplicationPreferredName;
import com.s.tlv.TlvObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/** Builds the TLV classes of PRIMITIVE_LIST tags, which are made with their holder template. */
public class LinkedTlvBuilder {
    public final Map<Integer, BiFunction<Bytes, TlvObject, TlvObject>> byTag = new HashMap<>();

    public LinkedTlvBuilder() {
        byTag.put(0x50, ApplicationLabel::new);
        byTag.put(0x9F12, ApplicationPreferredName::new);
    }

    public TlvObject build(int tag, Bytes value, TlvObject holderTemplate) {
        return byTag.get(tag).apply(value, holderTemplate);
    }
}
