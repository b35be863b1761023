/*
 * Pairs a TagConfig with a mutable Bytes value and an optional parent TLV, and serves as the base
 * for the register and typed TLV classes. Tag, name, kind and format come from the config, and
 * children are parsed from the value on demand with this object as their parent. Constructors
 * taking an int tag build a config with UNKNOWN name, kind and origin, and the two-argument
 * constructors leave the parent null.
 */
package com.s.tlv;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TlvObject implements com.s.data.Wipeable, com.s.element.DataElement {
    private final TagConfig config;
    /**
     * Protected so subclasses can read and modify it in place; some subclasses replace it
     * outright.
     */
    protected com.s.data.Bytes value;
    private TlvObject parent;

    public TlvObject(TagConfig tagConfig, com.s.data.Bytes value, TlvObject parent) {
        this.config = tagConfig;
        this.value = value;
        this.parent = parent;
    }

    public TlvObject(int tag, com.s.data.Bytes value) {
        this.config = new TagConfig(tag, "UNKNOWN", null, Collections.EMPTY_LIST, TagConfig.Kind.UNKNOWN, Arrays.asList(new TagConfig.Origin[]{TagConfig.Origin.UNKNOWN}));
        this.value = value;
    }

    public TlvObject(TagConfig config, com.s.data.Bytes value) {
        this.config = config;
        this.value = value;
    }

    public TlvObject(int tag, com.s.data.Bytes value, TlvObject parent) {
        this.config = new TagConfig(tag, "UNKNOWN", null, Collections.EMPTY_LIST, TagConfig.Kind.UNKNOWN, Arrays.asList(new TagConfig.Origin[]{TagConfig.Origin.UNKNOWN}));
        this.value = value;
        this.parent = parent;
    }

    @Override
    public void wipe() {
        // Clears the value through Wiper and drops the parent reference; the config and the value
        // field itself stay in place.
        com.s.data.Wiper.wipe(this.value);
        this.parent = null;
    }

    public String getName() {
        return this.config.getName();
    }

    public int getTag() {
        return this.config.getTag();
    }

    public TagConfig.Kind getKind() {
        return this.config.getKind();
    }

    /**
     * Parses again on every call with nothing cached, so later changes to value show up in the
     * next result.
     */
    public List<TlvObject> children() throws Exception {
        return com.s.parser.TlvParser.parseChildren(this.value, this);
    }

    /**
     * A config without a format maps to Stripe. Otherwise Enum.valueOf throws
     * IllegalArgumentException if the name from FormatNames is not a ValueFormat constant.
     */
    public ValueFormat getValueFormat() {
        if (this.config.getFormat() == null) {
            return ValueFormat.Stripe;
        }
        return ValueFormat.valueOf(com.s.format.FormatNames.nameOf(this.config.getFormat()));
    }

    public TlvObject getParent() {
        return this.parent;
    }

    public com.s.data.Bytes getValue() {
        return this.value;
    }

    // Checks the 0x20 bit of the first byte of the encoded tag.
    public boolean isConstructed() {
        // Bytes.dispatch turns the tag into a Bytes, and a second dispatch yields an Integer. A
        // result that is not positive returns false without reading byte 0. For example, a first
        // byte of 0x6F gives true, while 0x5A gives false.
        Object[] lengthArgs = new Object[1];
        Object[] tagArgs = {this.config.getTag()};
        lengthArgs[0] = com.s.data.Bytes.dispatch(Defaults.value(), Defaults.value(), Defaults.value(), tagArgs, -1135645953, 1135645958, Defaults.value());
        if (((Integer) com.s.data.Bytes.dispatch(Defaults.value(), Defaults.value(), Defaults.value(), lengthArgs, -324689681, 324689684, Defaults.value())).intValue() > 0) {
            Object[] firstByteArgs = {this.config.getTag()};
            if ((((com.s.data.Bytes) com.s.data.Bytes.dispatch(Defaults.value(), Defaults.value(), Defaults.value(), firstByteArgs, -1135645953, 1135645958, Defaults.value())).getByte(0) & 0x20) == 32) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        String parentTag;
        // An object with no parent prints a single space where the parent tag would go.
        if (this.parent != null) {
            Object[] parentArgs = {this.parent.config.getTag()};
            parentTag = ((com.s.data.Bytes) com.s.data.Bytes.dispatch(Defaults.value(), Defaults.value(), Defaults.value(), parentArgs, -1135645953, 1135645958, Defaults.value())).toHex();
        } else {
            parentTag = " ";
        }
        Object[] tagArgs = {this.config.getTag()};
        String tag = ((com.s.data.Bytes) com.s.data.Bytes.dispatch(Defaults.value(), Defaults.value(), Defaults.value(), tagArgs, -1135645953, 1135645958, Defaults.value())).toHex();
        String name = this.config.getName();
        // A null value is appended as the text null.
        String valueHex = this.value != null ? this.value.toHex() : null;
        // Fields are separated by spaces in the order tag, name, value, parent tag; 67 is only the
        // builder's initial capacity.
        return new StringBuilder(67).append(tag).append(" ").append(name).append(" ").append(valueHex).append(" ").append(parentTag).toString();
    }
}
