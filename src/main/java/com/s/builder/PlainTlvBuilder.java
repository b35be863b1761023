package com.s.builder;

import com.s.data.Bytes;
import com.s.tlv.BoundedWriter;
import com.s.tlv.ControlRegister;
import com.s.tlv.HoldTimeValue;
import com.s.tlv.MessageHoldTime;
import com.s.tlv.OptionRegister;
import com.s.tlv.OutcomeParameters;
import com.s.tlv.ProtocolSettings;
import com.s.tlv.TlvObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/** Builds the TLV classes of PRIMITIVE_SET tags from their value alone. */
public class PlainTlvBuilder {
    private final Map<Integer, Function<Bytes, TlvObject>> byTag = new HashMap<>();

    public PlainTlvBuilder() {
        byTag.put(0x9F33, OptionRegister::new);
        byTag.put(0xDF8114, ControlRegister::new);
        byTag.put(0xDF8129, OutcomeParameters::new);
        byTag.put(0xDF8134, ProtocolSettings::new);
        byTag.put(0xFF000003, value -> new MessageHoldTime(value.asBoolean()));
        byTag.put(0xFF000004, value -> new HoldTimeValue(value.asBoolean()));
        byTag.put(0xFF000015, BoundedWriter::new);
    }

    public TlvObject build(int tag, Bytes value) {
        return byTag.get(tag).apply(value);
    }
}
