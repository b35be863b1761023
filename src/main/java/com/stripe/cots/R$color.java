/*
 * Maps color resource names to the integer ids that Android resource lookups take, one public
 * static int per color. Callers pass a field, such as the one for an error or background color, to
 * a resources or context color lookup, which then returns the actual color value. The class holds
 * no logic and no shared state beyond these id fields. Every id here begins with 0x7f05, and the
 * ids rise in the same order as the field names sort.
 */
package com.stripe.cots;

/**
 * The class is final and has no methods, so its only use is reading the static fields. Each id
 * follows the Android layout of package byte, type byte and 16-bit entry index. Here every value
 * has 0x7f as package and 0x05 as type, so only the low 16 bits tell entries apart.
 */
public final class R$color {
  /**
   * None of the fields is final, so none is a compile-time constant. The Java compiler therefore
   * reads each one at run time rather than inlining it. None of them can be used as a case label
   * in a switch statement; chains of if/else comparisons are needed instead.
   */
  public static int abc_background_cache_hint_selector_material_dark = 0x7f050000;

  public static int abc_background_cache_hint_selector_material_light = 0x7f050001;

  public static int abc_btn_colored_borderless_text_material = 0x7f050002;

  public static int abc_btn_colored_text_material = 0x7f050003;

  public static int abc_color_highlight_material = 0x7f050004;

  public static int abc_decor_view_status_guard = 0x7f050005;

  public static int abc_decor_view_status_guard_light = 0x7f050006;

  public static int abc_hint_foreground_material_dark = 0x7f050007;

  public static int abc_hint_foreground_material_light = 0x7f050008;

  public static int abc_primary_text_disable_only_material_dark = 0x7f050009;

  public static int abc_primary_text_disable_only_material_light = 0x7f05000a;

  public static int abc_primary_text_material_dark = 0x7f05000b;

  public static int abc_primary_text_material_light = 0x7f05000c;

  public static int abc_search_url_text = 0x7f05000d;

  public static int abc_search_url_text_normal = 0x7f05000e;

  public static int abc_search_url_text_pressed = 0x7f05000f;

  public static int abc_search_url_text_selected = 0x7f050010;

  public static int abc_secondary_text_material_dark = 0x7f050011;

  public static int abc_secondary_text_material_light = 0x7f050012;

  public static int abc_tint_btn_checkable = 0x7f050013;

  public static int abc_tint_default = 0x7f050014;

  public static int abc_tint_edittext = 0x7f050015;

  public static int abc_tint_seek_thumb = 0x7f050016;

  public static int abc_tint_spinner = 0x7f050017;

  public static int abc_tint_switch_track = 0x7f050018;

  /**
   * Each accent, background and foreground color comes in a dark and a light variant. The two
   * variants sit on neighbouring ids, dark first, because "dark" sorts before "light".
   */
  public static int accent_material_dark = 0x7f050019;

  public static int accent_material_light = 0x7f05001a;

  /**
   * Names with a library prefix follow the same numbering as the rest. Nothing in the id marks
   * which module a color came from; only the name shows that.
   */
  public static int androidx_core_ripple_material_light = 0x7f05001b;

  public static int androidx_core_secondary_text_default_material_light = 0x7f05001c;

  public static int background_floating_material_dark = 0x7f05001d;

  public static int background_floating_material_light = 0x7f05001e;

  public static int background_material_dark = 0x7f05001f;

  public static int background_material_light = 0x7f050020;

  /**
   * Entry 0x0021 is skipped between the previous field and this one. Ids are therefore not
   * contiguous, and code must not reach a neighbouring color by adding one to an id.
   */
  public static int bright_foreground_disabled_material_dark = 0x7f050022;

  public static int bright_foreground_disabled_material_light = 0x7f050023;

  public static int bright_foreground_inverse_material_dark = 0x7f050024;

  public static int bright_foreground_inverse_material_light = 0x7f050025;

  public static int bright_foreground_material_dark = 0x7f050026;

  public static int bright_foreground_material_light = 0x7f050027;

  public static int button_material_dark = 0x7f050028;

  public static int button_material_light = 0x7f050029;

  /**
   * The entry index jumps here from 0x0029 to 0x0061, leaving a large unused range in this class.
   * Any loop that walks ids numerically would hit values that match no field here.
   */
  public static int dim_foreground_disabled_material_dark = 0x7f050061;

  public static int dim_foreground_disabled_material_light = 0x7f050062;

  public static int dim_foreground_material_dark = 0x7f050063;

  public static int dim_foreground_material_light = 0x7f050064;

  public static int error_color_material_dark = 0x7f050065;

  public static int error_color_material_light = 0x7f050066;

  public static int foreground_material_dark = 0x7f050067;

  public static int foreground_material_light = 0x7f050068;

  public static int highlighted_text_material_dark = 0x7f050069;

  public static int highlighted_text_material_light = 0x7f05006a;

  /**
   * As a worked decode, 0x7f05006c splits into package 0x7f, type 0x05 and entry 0x006c, which is
   * entry 108. Entry 0x006b, just before it, has no field here.
   */
  public static int item_color = 0x7f05006c;

  /**
   * Three ids whose names mark log levels (Debug, Error, Info) sit together. A caller picking a
   * color by level has to map each level to its field by hand, because the ids have no other link
   * to the levels.
   */
  public static int logDebug = 0x7f05006d;

  public static int logError = 0x7f05006e;

  public static int logInfo = 0x7f05006f;

  /**
   * The index jumps from 0x006f to 0x02ce, the largest gap so far. Fields in this class cover only
   * part of the ids that share the 0x7f05 prefix.
   */
  public static int material_blue_grey_800 = 0x7f0502ce;

  public static int material_blue_grey_900 = 0x7f0502cf;

  public static int material_blue_grey_950 = 0x7f0502d0;

  public static int material_deep_teal_200 = 0x7f0502d2;

  public static int material_deep_teal_500 = 0x7f0502d3;

  /**
   * Numeric suffixes sort as text, not as numbers. So material_grey_50 gets 0x7f050320, after
   * material_grey_300 at 0x7f05031f, and before material_grey_600.
   */
  public static int material_grey_100 = 0x7f05031e;

  public static int material_grey_300 = 0x7f05031f;

  public static int material_grey_50 = 0x7f050320;

  public static int material_grey_600 = 0x7f050321;

  public static int material_grey_800 = 0x7f050322;

  public static int material_grey_850 = 0x7f050323;

  public static int material_grey_900 = 0x7f050324;

  /**
   * Single-purpose colors named by role, such as navigation, status and notification, are spread
   * by name through the list rather than kept together.
   */
  public static int nav_color = 0x7f0503a9;

  public static int notification_action_color_filter = 0x7f0503aa;

  public static int notification_icon_bg_color = 0x7f0503ab;

  public static int payment_apms_default_background = 0x7f0503ac;

  public static int primary_dark_material_dark = 0x7f0503ad;

  public static int primary_dark_material_light = 0x7f0503ae;

  public static int primary_material_dark = 0x7f0503af;

  public static int primary_material_light = 0x7f0503b0;

  public static int primary_text_default_material_dark = 0x7f0503b1;

  public static int primary_text_default_material_light = 0x7f0503b2;

  public static int primary_text_disabled_material_dark = 0x7f0503b3;

  public static int primary_text_disabled_material_light = 0x7f0503b4;

  /**
   * Entries 0x03b5 to 0x03b7 are skipped before this id, another gap in the sequence.
   */
  public static int ripple_material_dark = 0x7f0503b8;

  public static int ripple_material_light = 0x7f0503b9;

  /**
   * A family of sail_ colors starts here and runs to sail_yellow_900 at 0x7f05043d. Within it,
   * names split into background, palette shades, line, and text roles.
   */
  public static int sail_background = 0x7f0503ba;

  public static int sail_background_blue = 0x7f0503bb;

  public static int sail_background_canvas = 0x7f0503bc;

  public static int sail_background_cyan = 0x7f0503bd;

  public static int sail_background_gray = 0x7f0503be;

  public static int sail_background_green = 0x7f0503bf;

  public static int sail_background_offset = 0x7f0503c0;

  public static int sail_background_orange = 0x7f0503c1;

  public static int sail_background_purple = 0x7f0503c2;

  public static int sail_background_red = 0x7f0503c3;

  public static int sail_background_violet = 0x7f0503c4;

  public static int sail_background_white = 0x7f0503c5;

  public static int sail_background_yellow = 0x7f0503c6;

  public static int sail_black = 0x7f0503c7;

  public static int sail_blue_100 = 0x7f0503c8;

  public static int sail_blue_200 = 0x7f0503c9;

  public static int sail_blue_300 = 0x7f0503ca;

  public static int sail_blue_400 = 0x7f0503cb;

  /**
   * The text sort also shows in each palette run. For example, sail_blue_400 is 0x7f0503cb,
   * sail_blue_50 is 0x7f0503cc and sail_blue_500 is 0x7f0503cd. So the 50 shade sits between 400
   * and 500 by id, not before 100.
   */
  public static int sail_blue_50 = 0x7f0503cc;

  public static int sail_blue_500 = 0x7f0503cd;

  public static int sail_blue_600 = 0x7f0503ce;

  public static int sail_blue_700 = 0x7f0503cf;

  public static int sail_blue_800 = 0x7f0503d0;

  public static int sail_blue_900 = 0x7f0503d1;

  public static int sail_cyan_100 = 0x7f0503d2;

  public static int sail_cyan_200 = 0x7f0503d3;

  public static int sail_cyan_300 = 0x7f0503d4;

  public static int sail_cyan_400 = 0x7f0503d5;

  public static int sail_cyan_50 = 0x7f0503d6;

  public static int sail_cyan_500 = 0x7f0503d7;

  public static int sail_cyan_600 = 0x7f0503d8;

  public static int sail_cyan_700 = 0x7f0503d9;

  public static int sail_cyan_800 = 0x7f0503da;

  public static int sail_cyan_900 = 0x7f0503db;

  public static int sail_gray_100 = 0x7f0503dc;

  public static int sail_gray_200 = 0x7f0503dd;

  public static int sail_gray_300 = 0x7f0503de;

  public static int sail_gray_400 = 0x7f0503df;

  public static int sail_gray_50 = 0x7f0503e0;

  public static int sail_gray_500 = 0x7f0503e1;

  public static int sail_gray_600 = 0x7f0503e2;

  public static int sail_gray_700 = 0x7f0503e3;

  public static int sail_gray_800 = 0x7f0503e4;

  public static int sail_gray_900 = 0x7f0503e5;

  public static int sail_green_100 = 0x7f0503e6;

  public static int sail_green_200 = 0x7f0503e7;

  public static int sail_green_300 = 0x7f0503e8;

  public static int sail_green_400 = 0x7f0503e9;

  public static int sail_green_50 = 0x7f0503ea;

  public static int sail_green_500 = 0x7f0503eb;

  public static int sail_green_600 = 0x7f0503ec;

  public static int sail_green_700 = 0x7f0503ed;

  public static int sail_green_800 = 0x7f0503ee;

  public static int sail_green_900 = 0x7f0503ef;

  /**
   * These line-role ids fall between the green and orange palettes only because "line" sorts
   * between "green" and "orange". Callers should not treat the id order as grouping by role.
   */
  public static int sail_line_divider = 0x7f0503f0;

  public static int sail_line_divider_dark = 0x7f0503f1;

  public static int sail_line_divider_medium = 0x7f0503f2;

  public static int sail_line_focus = 0x7f0503f3;

  public static int sail_line_focus_keyline = 0x7f0503f4;

  public static int sail_line_invalid = 0x7f0503f5;

  public static int sail_line_keyline = 0x7f0503f6;

  public static int sail_line_selected = 0x7f0503f7;

  public static int sail_orange_100 = 0x7f0503f8;

  public static int sail_orange_200 = 0x7f0503f9;

  public static int sail_orange_300 = 0x7f0503fa;

  public static int sail_orange_400 = 0x7f0503fb;

  public static int sail_orange_50 = 0x7f0503fc;

  public static int sail_orange_500 = 0x7f0503fd;

  public static int sail_orange_600 = 0x7f0503fe;

  public static int sail_orange_700 = 0x7f0503ff;

  public static int sail_orange_800 = 0x7f050400;

  public static int sail_orange_900 = 0x7f050401;

  public static int sail_purple_100 = 0x7f050402;

  public static int sail_purple_200 = 0x7f050403;

  public static int sail_purple_300 = 0x7f050404;

  public static int sail_purple_400 = 0x7f050405;

  public static int sail_purple_50 = 0x7f050406;

  public static int sail_purple_500 = 0x7f050407;

  public static int sail_purple_600 = 0x7f050408;

  public static int sail_purple_700 = 0x7f050409;

  public static int sail_purple_800 = 0x7f05040a;

  public static int sail_purple_900 = 0x7f05040b;

  public static int sail_red_100 = 0x7f05040c;

  public static int sail_red_200 = 0x7f05040d;

  public static int sail_red_300 = 0x7f05040e;

  public static int sail_red_400 = 0x7f05040f;

  public static int sail_red_50 = 0x7f050410;

  public static int sail_red_500 = 0x7f050411;

  public static int sail_red_600 = 0x7f050412;

  public static int sail_red_700 = 0x7f050413;

  public static int sail_red_800 = 0x7f050414;

  public static int sail_red_900 = 0x7f050415;

  /**
   * Text-role ids come right after the red palette and run to sail_text_yellow at 0x7f050428. Each
   * has its own id, even where a name repeats a palette hue.
   */
  public static int sail_text = 0x7f050416;

  public static int sail_text_black = 0x7f050417;

  public static int sail_text_blue = 0x7f050418;

  public static int sail_text_cyan = 0x7f050419;

  public static int sail_text_disabled = 0x7f05041a;

  public static int sail_text_emphasized = 0x7f05041b;

  public static int sail_text_gray = 0x7f05041c;

  public static int sail_text_green = 0x7f05041d;

  public static int sail_text_hover = 0x7f05041e;

  public static int sail_text_invalid = 0x7f05041f;

  public static int sail_text_link = 0x7f050420;

  public static int sail_text_link_hover = 0x7f050421;

  public static int sail_text_orange = 0x7f050422;

  public static int sail_text_purple = 0x7f050423;

  public static int sail_text_red = 0x7f050424;

  public static int sail_text_selected = 0x7f050425;

  public static int sail_text_violet = 0x7f050426;

  public static int sail_text_white = 0x7f050427;

  public static int sail_text_yellow = 0x7f050428;

  public static int sail_violet_100 = 0x7f050429;

  public static int sail_violet_200 = 0x7f05042a;

  public static int sail_violet_300 = 0x7f05042b;

  public static int sail_violet_400 = 0x7f05042c;

  public static int sail_violet_50 = 0x7f05042d;

  public static int sail_violet_500 = 0x7f05042e;

  public static int sail_violet_600 = 0x7f05042f;

  public static int sail_violet_700 = 0x7f050430;

  public static int sail_violet_800 = 0x7f050431;

  public static int sail_violet_900 = 0x7f050432;

  /**
   * sail_white breaks the run of violet and yellow shades on either side of it. It gets 0x7f050433
   * only because "white" sorts between "violet" and "yellow".
   */
  public static int sail_white = 0x7f050433;

  public static int sail_yellow_100 = 0x7f050434;

  public static int sail_yellow_200 = 0x7f050435;

  public static int sail_yellow_300 = 0x7f050436;

  public static int sail_yellow_400 = 0x7f050437;

  public static int sail_yellow_50 = 0x7f050438;

  public static int sail_yellow_500 = 0x7f050439;

  public static int sail_yellow_600 = 0x7f05043a;

  public static int sail_yellow_700 = 0x7f05043b;

  public static int sail_yellow_800 = 0x7f05043c;

  public static int sail_yellow_900 = 0x7f05043d;

  public static int secondary_text_default_material_dark = 0x7f05043e;

  public static int secondary_text_default_material_light = 0x7f05043f;

  public static int secondary_text_disabled_material_dark = 0x7f050440;

  public static int secondary_text_disabled_material_light = 0x7f050441;

  /**
   * status_color lands between the secondary-text and switch-thumb fields, at 0x7f050442, purely
   * by name order.
   */
  public static int status_color = 0x7f050442;

  public static int switch_thumb_disabled_material_dark = 0x7f050443;

  public static int switch_thumb_disabled_material_light = 0x7f050444;

  public static int switch_thumb_material_dark = 0x7f050445;

  public static int switch_thumb_material_light = 0x7f050446;

  public static int switch_thumb_normal_material_dark = 0x7f050447;

  public static int switch_thumb_normal_material_light = 0x7f050448;

  /**
   * Entries 0x0449 and 0x044a are skipped before this field, so the two tooltip ids follow a
   * two-entry hole.
   */
  public static int tooltip_background_dark = 0x7f05044b;

  public static int tooltip_background_light = 0x7f05044c;

  /**
   * The ttp_ group runs from 0x7f05044d to 0x7f050458 with no holes. It covers background, state,
   * icon, track and text colors.
   */
  public static int ttp_background = 0x7f05044d;

  public static int ttp_done = 0x7f05044e;

  public static int ttp_done_icon = 0x7f05044f;

  public static int ttp_error = 0x7f050450;

  public static int ttp_error_icon = 0x7f050451;

  public static int ttp_idle_icon = 0x7f050452;

  public static int ttp_loading_track = 0x7f050453;

  public static int ttp_primary = 0x7f050454;

  public static int ttp_reading_icon = 0x7f050455;

  public static int ttp_text_primary = 0x7f050456;

  public static int ttp_text_secondary = 0x7f050457;

  public static int ttp_text_ttx = 0x7f050458;

  /**
   * In this group, visa_accent2 sorts before visa_accent_highlight because the character '2' comes
   * before '_'. That places it at 0x7f05045a, between the plain accent and the highlight.
   */
  public static int visa_accent = 0x7f050459;

  public static int visa_accent2 = 0x7f05045a;

  public static int visa_accent_highlight = 0x7f05045b;

  public static int visa_primary = 0x7f05045c;

  public static int visa_primary_dark = 0x7f05045d;

  public static int visa_secondary = 0x7f05045e;

  public static int visa_text_dark = 0x7f05045f;

  /**
   * This last field skips entry 0x0460 and takes 0x7f050461, the highest id in the class.
   */
  public static int white_10 = 0x7f050461;
}
