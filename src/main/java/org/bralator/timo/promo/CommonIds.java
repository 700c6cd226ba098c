/*
 * Holds integer resource ids under two nested classes. CommonStrings has literal hex ids that all
 * start with 0x7f06. Most of its names, and their values, match ResourceIds.StringIds, for example
 * app_name is 0x7f060059 in both, so the two copies must be edited together. DeviceIds holds one
 * literal array id and one alias of R.array.promote, which AppLoader reads. Literal values do not
 * follow changes to R, but the alias does.
 */
package org.bralator.timo.promo;

public final class CommonIds {
    public static final class CommonStrings {
        /**
         * Entries are sorted by name, not by value, so gaps and order in the hex values carry no
         * meaning for lookups.
         */
        public static final int abc_action_bar_home_description = 0x7f060000;
        public static final int abc_action_bar_up_description = 0x7f060003;
        public static final int abc_action_menu_overflow_description = 0x7f060004;
        public static final int abc_action_mode_done = 0x7f060005;
        public static final int abc_activity_chooser_view_see_all = 0x7f060006;
        public static final int abc_activitychooserview_choose_application = 0x7f060007;
        public static final int abc_capital_off = 0x7f060008;
        public static final int abc_capital_on = 0x7f060009;
        public static final int abc_font_family_body_1_material = 0x7f060046;
        public static final int abc_font_family_body_2_material = 0x7f060047;
        public static final int abc_font_family_button_material = 0x7f060048;
        public static final int abc_font_family_caption_material = 0x7f060049;
        public static final int abc_font_family_display_1_material = 0x7f06004a;
        public static final int abc_font_family_display_2_material = 0x7f06004b;
        public static final int abc_font_family_display_3_material = 0x7f06004c;
        public static final int abc_font_family_display_4_material = 0x7f06004d;
        public static final int abc_font_family_headline_material = 0x7f06004e;
        public static final int abc_font_family_menu_material = 0x7f06004f;
        public static final int abc_font_family_subhead_material = 0x7f060050;
        public static final int abc_font_family_title_material = 0x7f060051;
        public static final int abc_search_hint = 0x7f06000a;
        public static final int abc_searchview_description_clear = 0x7f06000b;
        public static final int abc_searchview_description_query = 0x7f06000c;
        public static final int abc_searchview_description_search = 0x7f06000d;
        public static final int abc_searchview_description_submit = 0x7f06000e;
        public static final int abc_searchview_description_voice = 0x7f06000f;
        public static final int abc_shareactionprovider_share_with = 0x7f060010;
        public static final int abc_shareactionprovider_share_with_application = 0x7f060011;
        public static final int abc_toolbar_collapse_description = 0x7f060012;
        /**
         * Shares its value with ResourceIds.StringIds.app_name; change both or neither.
         */
        public static final int app_name = 0x7f060059;
        public static final int b1 = 0x7f06005b;
        /**
         * The common_google_play_services entries here are more than ResourceIds keeps, which has
         * only unknown_issue, so this block cannot be replaced by a lookup there.
         */
        public static final int common_google_play_services_enable_button = 0x7f060014;
        public static final int common_google_play_services_enable_text = 0x7f060015;
        public static final int common_google_play_services_enable_title = 0x7f060016;
        public static final int common_google_play_services_install_button = 0x7f060017;
        public static final int common_google_play_services_install_text = 0x7f060018;
        public static final int common_google_play_services_install_title = 0x7f060019;
        public static final int common_google_play_services_notification_ticker = 0x7f06001a;
        public static final int common_google_play_services_unknown_issue = 0x7f06001b;
        public static final int common_google_play_services_unsupported_text = 0x7f06001c;
        public static final int common_google_play_services_update_button = 0x7f06001d;
        public static final int common_google_play_services_update_text = 0x7f06001e;
        public static final int common_google_play_services_update_title = 0x7f06001f;
        public static final int common_google_play_services_updating_text = 0x7f060020;
        public static final int common_google_play_services_wear_update_text = 0x7f060021;
        public static final int common_open_on_phone = 0x7f060022;
        public static final int common_signin_button_text = 0x7f060023;
        public static final int common_signin_button_text_long = 0x7f060024;
        public static final int e = 0x7f060071;
        public static final int i1 = 0x7f06007b;

        /**
         * Same value as ResourceIds.StringIds.interests.
         */
        public static final int interests = 0x7f06007c;

        public static final int search_menu_title = 0x7f06002c;
        public static final int status_bar_notification_info_overflow = 0x7f06002d;
    }

    /**
     * promote is the only member that any of these shown files reads, through
     * AppLoader.readPromoteNames.
     */
    public static final class DeviceIds {
        /**
         * A fixed literal under the 0x7f07 prefix, unlike promote, so it does not track R.
         */
        public static final int devices = 0x7f070002;
        /**
         * Aliases the R entry directly, so renaming or moving the promote array keeps this id
         * correct without edits.
         */
        public static final int promote = R.array.promote;
    }
}
