/*
 * Lists the colour roles. XML attributes store ordinals, so reordering entries or inserting one
 * changes which role existing attributes select.
 */
package com.s.ku

/**
 * A colour role of a ComponentTheme. XML attributes name one by the enum values in
 * res/values/theme_attrs.xml, which hold these ordinals.
 */
enum class ThemeColor {
    LightestBase,
    Base1,
    Base3,
    Base4,
    Base6,
    Base7,
    Base8,
    Base9,
    Primary,
    Secondary,
    Disabled,
}
