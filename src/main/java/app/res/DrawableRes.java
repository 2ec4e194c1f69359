/*
 * Maps drawable names to fixed int identifiers so that code can name a drawable by a typed
 * constant instead of a raw number. Every field is public static final int. Most are set inline
 * with a decimal literal, which makes them compile-time constants that the compiler copies into
 * any class reading them. The values rise in the same order as the field names, with gaps where
 * numbers are skipped. Two fields, ic_back and placeholder, are declared blank and set only by the
 * static block at the end, so they behave differently from the rest when read or compiled against.
 */
package app.res;

/**
 * Holds only constants and no mutable state. Because it is final, it cannot be subclassed, and
 * once the class is initialized every thread reads the same values.
 */
public final class DrawableRes {
    /**
     * This field and the other literal-initialized fields are compile-time constants, so a class
     * that uses one stores the number itself. Changing a value here therefore has no effect on
     * already compiled callers until they are rebuilt. Such constants may also serve as switch
     * case labels and annotation element values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230733;

    public static final int abc_action_bar_item_background_material = 2131230734;

    public static final int abc_btn_borderless_material = 2131230735;

    public static final int abc_btn_check_material = 2131230736;

    public static final int abc_btn_check_material_anim = 2131230737;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230738;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230739;

    public static final int abc_btn_colored_material = 2131230740;

    public static final int abc_btn_default_mtrl_shape = 2131230741;

    public static final int abc_btn_radio_material = 2131230742;

    public static final int abc_btn_radio_material_anim = 2131230743;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230744;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230745;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230746;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230747;

    public static final int abc_cab_background_internal_bg = 2131230748;

    public static final int abc_cab_background_top_material = 2131230749;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230750;

    public static final int abc_control_background_material = 2131230751;

    public static final int abc_dialog_material_background = 2131230752;

    public static final int abc_edit_text_material = 2131230753;

    public static final int abc_ic_ab_back_material = 2131230754;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230755;

    public static final int abc_ic_clear_material = 2131230756;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230757;

    public static final int abc_ic_go_search_api_material = 2131230758;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230759;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230760;

    public static final int abc_ic_menu_overflow_material = 2131230761;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230762;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230763;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230764;

    public static final int abc_ic_search_api_material = 2131230765;

    public static final int abc_ic_star_black_16dp = 2131230766;

    public static final int abc_ic_star_black_36dp = 2131230767;

    public static final int abc_ic_star_black_48dp = 2131230768;

    public static final int abc_ic_star_half_black_16dp = 2131230769;

    public static final int abc_ic_star_half_black_36dp = 2131230770;

    public static final int abc_ic_star_half_black_48dp = 2131230771;

    public static final int abc_ic_voice_search_api_material = 2131230772;

    public static final int abc_item_background_holo_dark = 2131230773;

    public static final int abc_item_background_holo_light = 2131230774;

    public static final int abc_list_divider_material = 2131230775;

    public static final int abc_list_divider_mtrl_alpha = 2131230776;

    public static final int abc_list_focused_holo = 2131230777;

    public static final int abc_list_longpressed_holo = 2131230778;

    public static final int abc_list_pressed_holo_dark = 2131230779;

    public static final int abc_list_pressed_holo_light = 2131230780;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230781;

    public static final int abc_list_selector_background_transition_holo_light = 2131230782;

    public static final int abc_list_selector_disabled_holo_dark = 2131230783;

    public static final int abc_list_selector_disabled_holo_light = 2131230784;

    public static final int abc_list_selector_holo_dark = 2131230785;

    public static final int abc_list_selector_holo_light = 2131230786;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230787;

    public static final int abc_popup_background_mtrl_mult = 2131230788;

    public static final int abc_ratingbar_indicator_material = 2131230789;

    public static final int abc_ratingbar_material = 2131230790;

    public static final int abc_ratingbar_small_material = 2131230791;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230792;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230793;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230794;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230795;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230796;

    public static final int abc_seekbar_thumb_material = 2131230797;

    public static final int abc_seekbar_tick_mark_material = 2131230798;

    public static final int abc_seekbar_track_material = 2131230799;

    public static final int abc_spinner_mtrl_am_alpha = 2131230800;

    public static final int abc_spinner_textfield_background_material = 2131230801;

    public static final int abc_switch_thumb_material = 2131230802;

    public static final int abc_switch_track_mtrl_alpha = 2131230803;

    public static final int abc_tab_indicator_material = 2131230804;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230805;

    public static final int abc_text_cursor_material = 2131230806;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131230807;

    public static final int abc_text_select_handle_left_mtrl_light = 2131230808;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230809;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131230810;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131230811;

    public static final int abc_text_select_handle_right_mtrl_light = 2131230812;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230813;

    public static final int abc_textfield_default_mtrl_alpha = 2131230814;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230815;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230816;

    public static final int abc_textfield_search_material = 2131230817;

    /**
     * From the first field down to this one the numbers run without a break, from 2131230733 up to
     * 2131230818, one per field in name order.
     */
    public static final int abc_vector_test = 2131230818;

    /**
     * The value jumps from 2131230818 to 2131230822, so adjacent fields do not always differ by
     * one. A new entry's number cannot be worked out by adding one to its neighbour.
     */
    public static final int avd_hide_password = 2131230822;

    public static final int avd_show_password = 2131230823;

    /**
     * These five entries take 2131230839 through 2131230843 in a row. The btn_ group below
     * continues after a further gap, at 2131230847.
     */
    public static final int bottom_navigation_bar_account = 2131230839;

    public static final int bottom_navigation_bar_explore = 2131230840;

    public static final int bottom_navigation_bar_library = 2131230841;

    public static final int bottom_navigation_bar_search = 2131230842;

    public static final int bottom_navigation_bar_store = 2131230843;

    public static final int btn_checkbox_checked_mtrl = 2131230847;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230848;

    public static final int btn_checkbox_unchecked_mtrl = 2131230849;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230850;

    public static final int btn_radio_off_mtrl = 2131230851;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230852;

    public static final int btn_radio_on_mtrl = 2131230853;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230854;

    /**
     * A run of nineteen consecutive values, 2131230907 to 2131230925, one for each common_ name in
     * the order listed.
     */
    public static final int common_full_open_on_phone = 2131230907;

    public static final int common_google_signin_btn_icon_dark = 2131230908;

    public static final int common_google_signin_btn_icon_dark_focused = 2131230909;

    public static final int common_google_signin_btn_icon_dark_normal = 2131230910;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230911;

    public static final int common_google_signin_btn_icon_disabled = 2131230912;

    public static final int common_google_signin_btn_icon_light = 2131230913;

    public static final int common_google_signin_btn_icon_light_focused = 2131230914;

    public static final int common_google_signin_btn_icon_light_normal = 2131230915;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131230916;

    public static final int common_google_signin_btn_text_dark = 2131230917;

    public static final int common_google_signin_btn_text_dark_focused = 2131230918;

    public static final int common_google_signin_btn_text_dark_normal = 2131230919;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131230920;

    public static final int common_google_signin_btn_text_disabled = 2131230921;

    public static final int common_google_signin_btn_text_light = 2131230922;

    public static final int common_google_signin_btn_text_light_focused = 2131230923;

    public static final int common_google_signin_btn_text_light_normal = 2131230924;

    public static final int common_google_signin_btn_text_light_normal_background = 2131230925;

    /**
     * Numbering resumes at 2131230929 after three unused values and stays consecutive through
     * design_snackbar_background at 2131230934.
     */
    public static final int design_bottom_navigation_item_background = 2131230929;

    public static final int design_fab_background = 2131230930;

    public static final int design_ic_visibility = 2131230931;

    public static final int design_ic_visibility_off = 2131230932;

    public static final int design_password_eye = 2131230933;

    public static final int design_snackbar_background = 2131230934;

    /**
     * The gap before this entry is much larger, from 2131230934 to 2131230999, so the numbers
     * alone say nothing about how many names sit between two fields.
     */
    public static final int googleg_disabled_color_18 = 2131230999;

    public static final int googleg_standard_color_18 = 2131231000;

    public static final int ic_account_active = 2131231005;

    /**
     * This value is 2131231007 while the entry above is 2131231005, a skip of one inside what
     * otherwise reads as a pair.
     */
    public static final int ic_account_inactive = 2131231007;

    public static final int ic_action_delete = 2131231010;

    public static final int ic_action_edit_enabled = 2131231014;

    public static final int ic_action_share = 2131231017;

    /**
     * Declared without an initializer, so it is a blank final that Java requires to be assigned
     * exactly once in the static block below. It is not a compile-time constant and cannot be used
     * as a switch case label. Each read from another class goes through the field at run time.
     */
    public static final int ic_back;

    /**
     * The hex value given to ic_back in the static block, 0x7f080133, equals 2131231027. That
     * falls between ic_action_share at 2131231017 and this entry at 2131231035, so the ascending
     * order stays intact.
     */
    public static final int ic_category = 2131231035;

    public static final int ic_close = 2131231040;

    public static final int ic_explore_active = 2131231054;

    public static final int ic_explore_inactive = 2131231055;

    public static final int ic_filter_list = 2131231059;

    public static final int ic_follow_publication_empty = 2131231060;

    public static final int ic_follow_publication_filled = 2131231061;

    public static final int ic_how_to_nav_bookmarks = 2131231066;

    public static final int ic_how_to_nav_content_overview = 2131231067;

    public static final int ic_how_to_nav_pdf_mode = 2131231068;

    public static final int ic_how_to_nav_swipe_right_to_left = 2131231069;

    public static final int ic_how_to_nav_tap_on_screen = 2131231070;

    public static final int ic_how_to_nav_text_mode = 2131231071;

    public static final int ic_how_to_nav_text_tools = 2131231072;

    public static final int ic_language = 2131231082;

    public static final int ic_library_active = 2131231083;

    public static final int ic_library_inactive = 2131231084;

    public static final int ic_mtrl_checked_circle = 2131231090;

    public static final int ic_mtrl_chip_checked_black = 2131231091;

    public static final int ic_mtrl_chip_checked_circle = 2131231092;

    public static final int ic_mtrl_chip_close_circle = 2131231093;

    public static final int ic_push_notif = 2131231101;

    public static final int ic_search_active = 2131231107;

    public static final int ic_search_inactive = 2131231108;

    public static final int ic_store_active = 2131231121;

    /**
     * As with the account pair, the inactive value skips one number: 2131231121, then 2131231123.
     */
    public static final int ic_store_inactive = 2131231123;

    public static final int ic_toolbar_logo = 2131231129;

    public static final int material_ic_calendar_black_24dp = 2131231142;

    public static final int material_ic_clear_black_24dp = 2131231143;

    public static final int material_ic_edit_black_24dp = 2131231144;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231145;

    /**
     * The previous entry is 2131231145 and this one is 2131231148, so two numbers go unused
     * between the left and right arrow entries.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231148;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231149;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231150;

    /**
     * The mtrl_ entries from here to mtrl_tabs_default_indicator fill 2131231161 to 2131231169
     * with no gaps.
     */
    public static final int mtrl_dialog_background = 2131231161;

    public static final int mtrl_dropdown_arrow = 2131231162;

    public static final int mtrl_ic_arrow_drop_down = 2131231163;

    public static final int mtrl_ic_arrow_drop_up = 2131231164;

    public static final int mtrl_ic_cancel = 2131231165;

    public static final int mtrl_ic_error = 2131231166;

    public static final int mtrl_popupmenu_background = 2131231167;

    public static final int mtrl_popupmenu_background_dark = 2131231168;

    public static final int mtrl_tabs_default_indicator = 2131231169;

    public static final int navigation_empty_icon = 2131231172;

    /**
     * Twelve notification names follow in consecutive numbers, 2131231175 through 2131231186.
     */
    public static final int notification_action_background = 2131231175;

    public static final int notification_bg = 2131231176;

    public static final int notification_bg_low = 2131231177;

    public static final int notification_bg_low_normal = 2131231178;

    public static final int notification_bg_low_pressed = 2131231179;

    public static final int notification_bg_normal = 2131231180;

    public static final int notification_bg_normal_pressed = 2131231181;

    public static final int notification_icon_background = 2131231182;

    public static final int notification_template_icon_bg = 2131231183;

    public static final int notification_template_icon_low_bg = 2131231184;

    public static final int notification_tile_bg = 2131231185;

    public static final int notify_panel_notification_icon_bg = 2131231186;

    /**
     * A second blank final like ic_back, assigned only in the static block. Code that reads it
     * forces DrawableRes to be initialized. Reading an inline constant such as
     * tab_indicator_default does not, because the compiler substitutes the number directly.
     */
    public static final int placeholder;

    /**
     * The hex value given to placeholder in the static block, 0x7f0801e1, equals 2131231201. That
     * lies between notify_panel_notification_icon_bg at 2131231186 and this entry at 2131231219.
     */
    public static final int tab_indicator_default = 2131231219;

    public static final int tab_indicator_selected = 2131231220;

    /**
     * The value 2131231221, between tab_indicator_selected and this entry, is unused. From here
     * the numbers are contiguous to the end of the class.
     */
    public static final int test_custom_background = 2131231222;

    public static final int tooltip_frame_dark = 2131231223;

    /**
     * Last of the inline constants, and at 2131231224 the highest value in the class, above
     * placeholder's 2131231201.
     */
    public static final int tooltip_frame_light = 2131231224;

    // Assigned here rather than inline so these are not compile-time constants.
    static {
        // Written in hex, unlike the decimal literals above, but it is an ordinary int and
        // compares equal to the matching decimal number. The static block runs once when the class
        // is initialized, before code outside the class can read ic_back, so those readers get the
        // assigned value rather than the default zero.
        ic_back = 0x7f080133;
        // Removing or duplicating either assignment is a compile error, since a blank final static
        // field must be definitely assigned exactly once by the end of static initialization.
        placeholder = 0x7f0801e1;
    }
}
