/*
 * Holds integer resource ids grouped by kind: strings, integers and booleans. Literal values use
 * one prefix per group: StringIds 0x7f06, IntegerIds 0x7f0d, BooleanIds 0x7f0a. These do not
 * follow changes to R and must match the values R assigns. The only alias, IntegerIds.si3, reads
 * R.integer.si3 and so stays in step on its own. ResourceFlagCheck reads si3. Several StringIds
 * values repeat CommonIds.CommonStrings, so edits there must be mirrored here.
 */
package org.bralator.timo.promo;

public final class ResourceIds {
    /**
     * A subset of CommonIds.CommonStrings with the same values, for example app_name and
     * interests, so the two must stay equal.
     */
    public static final class StringIds {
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
        public static final int app_name = 0x7f060059;
        public static final int common_google_play_services_unknown_issue = 0x7f06001b;
        public static final int search_menu_title = 0x7f06002c;
        public static final int status_bar_notification_info_overflow = 0x7f06002d;

        /**
         * Kept apart from the sorted block above, but it shares its value with
         * CommonIds.CommonStrings.interests.
         */
        public static final int interests = 0x7f06007c;
    }

    public static final class IntegerIds {
        /**
         * Entries stay in name order with blank-line groups, and their hex entry numbers rise with
         * that order, which makes a mismatched value easy to spot.
         */
        public static final int abc_config_activityDefaultDur = 0x7f0d0000;
        public static final int abc_config_activityShortDur = 0x7f0d0001;

        public static final int age = 0x7f0d0004;
        public static final int alcohol = 0x7f0d0006;

        public static final int cancel_button_image_alpha = 0x7f0d0007;
        public static final int columns = 0x7f0d0009;

        public static final int d = 0x7f0d000f;

        public static final int gender = 0x7f0d0011;
        public static final int google_play_services_version = 0x7f0d0012;

        public static final int mc = 0x7f0d0016;

        /**
         * The native_ entries sit at consecutive values from 0x7f0d0019 to 0x7f0d001d, so one
         * added between them must shift all later literals.
         */
        public static final int native_batch_size = 0x7f0d0019;
        public static final int native_freq = 0x7f0d001a;
        public static final int native_max_ads = 0x7f0d001b;
        public static final int native_max_life = 0x7f0d001c;
        public static final int native_throttled_batch_size = 0x7f0d001d;

        public static final int r = 0x7f0d0024;

        public static final int smoke = 0x7f0d002b;

        public static final int status_bar_notification_info_maxnum = 0x7f0d002d;

        /**
         * The one alias in this class; ResourceFlagCheck reads it through getInteger, so it must
         * point at an integer resource.
         */
        public static final int si3 = R.integer.si3;
    }

    public static final class BooleanIds {
        /**
         * Boolean ids keep the 0x7f0a prefix; lookups must go through Resources.getBoolean, since
         * the type byte marks them as booleans.
         */
        public static final int abc_action_bar_embed_tabs = 0x7f0a0000;
        public static final int abc_allow_stacked_button_bar = 0x7f0a0001;
        public static final int abc_config_actionMenuItemAllCaps = 0x7f0a0002;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0a0004;
        public static final int native_no_video = 0x7f0a000e;
        public static final int native_refresh = 0x7f0a000f;
    }
}
