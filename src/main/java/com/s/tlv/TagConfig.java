/*
 * Holds a tag's fixed description, which TagRegistry builds once and callers read through getters.
 * Only the tag, name, format and kind are exposed.
 */
package com.s.tlv;

import java.util.List;

/** What is known of a tag: its number, name, value format (an EMV format code or null), templates, kind and origins. */
public class TagConfig {
    /** Chooses how TlvFactory builds a registered tag. */
    public enum Kind {
        UNKNOWN,
        PRIMITIVE_LIST,
        PRIMITIVE_SET
    }

    /** Where a tag's value comes from. */
    public enum Origin {
        UNKNOWN,
        CARD,
        TERMINAL,
        KERNEL
    }

    private final int tag;
    private final String name;
    /**
     * Null for tags with no EMV format; otherwise a code such as "ans" that FormatNames.nameOf
     * maps.
     */
    private final String format;
    private final List<Integer> templates;
    private final Kind kind;
    private final List<Origin> origins;

    public TagConfig(int tag, String name, String format, List<Integer> templates, Kind kind, List<Origin> origins) {
        this.tag = tag;
        this.name = name;
        this.format = format;
        // The lists are kept as passed, so callers must not change them afterwards.
        this.templates = templates;
        this.kind = kind;
        this.origins = origins;
    }

    public int getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public String getFormat() {
        return format;
    }

    public Kind getKind() {
        return kind;
    }
}
