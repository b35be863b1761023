/*
 * Keeps one fixed table from tag number to TagConfig, which the static block fills when the class
 * initializes. Each entry gets its single origin wrapped in an immutable list. lookup answers from
 * the map and returns null for any tag not listed.
 */
package com.s.tlv;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The configs of the tags that have their own TLV classes. */
public final class TagRegistry {
    private static final Map<Integer, TagConfig> CONFIGS = new HashMap<>();

    static {
        // The two card-label tags share this fixed-size list instance.
        List<Integer> fciTemplates = Arrays.asList(0x61, 0xA5);
        add(0x50, "Application Label", "ans", fciTemplates, TagConfig.Kind.PRIMITIVE_LIST, TagConfig.Origin.CARD);
        add(0x9F12, "Application Preferred Name", "ans", fciTemplates, TagConfig.Kind.PRIMITIVE_LIST, TagConfig.Origin.CARD);
        add(0x9F33, "Terminal Capabilities", "b", Collections.emptyList(), TagConfig.Kind.PRIMITIVE_SET, TagConfig.Origin.TERMINAL);
        add(0xDF8114, "Reference Control Parameter", "b", Collections.emptyList(), TagConfig.Kind.PRIMITIVE_SET, TagConfig.Origin.KERNEL);
        add(0xDF8129, "Outcome Parameter Set", "b", Collections.emptyList(), TagConfig.Kind.PRIMITIVE_SET, TagConfig.Origin.KERNEL);
        add(0xDF8134, "Protocol Settings", "b", Collections.emptyList(), TagConfig.Kind.PRIMITIVE_SET, TagConfig.Origin.TERMINAL);
        // These three tags carry a null format, so a reader must check for null before calling
        // FormatNames.nameOf, whose switch rejects null.
        add(0xFF000003, "Message Hold Time", null, Collections.emptyList(), TagConfig.Kind.PRIMITIVE_SET, TagConfig.Origin.TERMINAL);
        add(0xFF000004, "Hold Time Value", null, Collections.emptyList(), TagConfig.Kind.PRIMITIVE_SET, TagConfig.Origin.TERMINAL);
        add(0xFF000015, "Bounded Writer", null, Collections.emptyList(), TagConfig.Kind.PRIMITIVE_SET, TagConfig.Origin.KERNEL);
    }

    private TagRegistry() {
    }

    private static void add(int tag, String name, String format, List<Integer> templates, TagConfig.Kind kind, TagConfig.Origin origin) {
        // A repeated tag would replace its earlier config.
        CONFIGS.put(tag, new TagConfig(tag, name, format, templates, kind, Collections.singletonList(origin)));
    }

    /** The config of a tag, or null for a tag that has none. */
    public static TagConfig lookup(int tag) {
        // 0xFF000003 is a negative int, but keys still match because put and get box the same
        // value.
        return CONFIGS.get(tag);
    }
}
