/*
 * Holds named int constants, each a static final int set from a literal, with no methods. Java
 * inlines such constants into the classes that read them, so a changed value reaches another class
 * only after that class is recompiled. The 40 values are distinct and fill one run of consecutive
 * integers.
 */
package com.dratavex.leagueoflegendswear;

/**
 * All members are static, so no instance is needed to read them.
 */
public final class StringResources {

    /**
     * analog, app_name and champion_name take three consecutive values, just above the
     * time_difference fields.
     */
    public static final int analog = 2131296291;
    public static final int app_name = 2131296292;
    public static final int champion_name = 2131296293;
    /**
     * The common_ fields, in the order listed, hold the lowest values in the class, each one above
     * the last, starting here.
     */
    public static final int common_google_play_services_api_unavailable_text = 2131296256;
    public static final int common_google_play_services_enable_button = 2131296257;
    public static final int common_google_play_services_enable_text = 2131296258;
    public static final int common_google_play_services_enable_title = 2131296259;
    public static final int common_google_play_services_install_button = 2131296260;
    public static final int common_google_play_services_install_text_phone = 2131296261;
    public static final int common_google_play_services_install_text_tablet = 2131296262;
    public static final int common_google_play_services_install_title = 2131296263;
    public static final int common_google_play_services_invalid_account_text = 2131296264;
    public static final int common_google_play_services_invalid_account_title = 2131296265;
    public static final int common_google_play_services_network_error_text = 2131296266;
    public static final int common_google_play_services_network_error_title = 2131296267;
    public static final int common_google_play_services_notification_ticker = 2131296268;
    public static final int common_google_play_services_resolution_required_text = 2131296269;
    public static final int common_google_play_services_resolution_required_title = 2131296270;
    public static final int common_google_play_services_restricted_profile_text = 2131296271;
    public static final int common_google_play_services_restricted_profile_title = 2131296272;
    public static final int common_google_play_services_sign_in_failed_text = 2131296273;
    public static final int common_google_play_services_sign_in_failed_title = 2131296274;
    public static final int common_google_play_services_unknown_issue = 2131296275;
    public static final int common_google_play_services_unsupported_text = 2131296276;
    public static final int common_google_play_services_unsupported_title = 2131296277;
    public static final int common_google_play_services_update_button = 2131296278;
    public static final int common_google_play_services_update_text = 2131296279;
    public static final int common_google_play_services_update_title = 2131296280;
    public static final int common_google_play_services_updating_text = 2131296281;
    public static final int common_google_play_services_updating_title = 2131296282;
    public static final int common_google_play_services_wear_update_text = 2131296283;
    public static final int common_open_on_phone = 2131296284;
    public static final int common_signin_button_text = 2131296285;
    public static final int common_signin_button_text_long = 2131296286;
    /**
     * Its value comes right after the last common_ field.
     */
    public static final int dismiss_overlay_button_label = 2131296287;
    /**
     * Placed after dismiss_overlay_button_label although its name sorts before it; its value
     * follows champion_name.
     */
    public static final int digital = 2131296294;
    /**
     * Holds the largest value in the class and is what DefaultWatchStyle.getNameResId returns.
     */
    public static final int random = 2131296295;
    /**
     * The three time_difference fields take the values between dismiss_overlay_button_label and
     * analog.
     */
    public static final int time_difference_now = 2131296288;
    public static final int time_difference_short_days_and_hours = 2131296289;
    public static final int time_difference_short_hours_and_minutes = 2131296290;
}
