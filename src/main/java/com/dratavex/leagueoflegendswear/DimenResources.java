/*
 * Holds named int constants, each a static final int set from a literal, with no methods. Java
 * inlines such constants into every class that reads them, so a changed value reaches another
 * class only once that class is recompiled.
 */
package com.dratavex.leagueoflegendswear;

/**
 * The 41 values are distinct and fill one run of consecutive integers, but the fields are listed
 * in alphabetical order of name, not by value.
 */
public final class DimenResources {

    /**
     * The six action_chooser fields hold consecutive values, in the order listed.
     */
    public static final int action_chooser_base_radius_percent = 2131492870;
    public static final int action_chooser_bounce_in_percent = 2131492871;
    public static final int action_chooser_icon_height_percent = 2131492872;
    public static final int action_chooser_max_radius_percent = 2131492873;
    public static final int action_chooser_min_drag_select_percent = 2131492874;
    public static final int action_chooser_min_swipe_select_percent = 2131492875;
    /**
     * Holds the smallest value in the class; the two action_drawer fields after it take the next
     * two.
     */
    public static final int action_drawer_item_icon_padding = 2131492864;
    public static final int action_drawer_item_icon_size = 2131492865;
    public static final int action_drawer_item_text_size = 2131492866;
    public static final int analog_text_size = 2131492876;
    public static final int analog_text_size_round = 2131492877;
    public static final int card_content_padding_rect_top = 2131492878;
    public static final int circular_button_elevation = 2131492879;
    public static final int circular_button_elevation_pressed = 2131492880;
    public static final int close_button_diameter = 2131492881;
    /**
     * Its value sits between action_drawer_item_text_size and peek_drawer_icon_size, far from its
     * alphabetical neighbours.
     */
    public static final int confirmation_overlay_image_size = 2131492867;
    public static final int confirmation_overlay_text_size = 2131492882;
    public static final int content_padding_start = 2131492883;
    public static final int diag_button_bottom_padding = 2131492884;
    public static final int diag_button_bottom_padding_round = 2131492885;
    public static final int diag_button_side_padding_right_round = 2131492886;
    public static final int diag_content_bottom_padding = 2131492887;
    public static final int diag_content_side_padding = 2131492888;
    public static final int diag_content_side_padding_round = 2131492889;
    public static final int diag_content_top_padding = 2131492890;
    public static final int diag_content_top_padding_round = 2131492891;
    public static final int diag_floating_height = 2131492892;
    public static final int diag_shade_height_rect = 2131492893;
    public static final int diag_shade_height_round = 2131492894;
    public static final int digital_config_color_picker_item_margin = 2131492895;
    public static final int digital_text_size_round = 2131492896;
    public static final int digital_text_size_square = 2131492897;
    public static final int digital_x_offset = 2131492898;
    public static final int digital_x_offset_round = 2131492899;
    public static final int digital_y_offset_round = 2131492900;
    public static final int digital_y_offset_square = 2131492901;
    public static final int dismiss_padding = 2131492902;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131492903;
    /**
     * This field and progress_spinner_size also hold low values, so the last listed value plus
     * one, 2131492870, is already taken by action_chooser_base_radius_percent.
     */
    public static final int peek_drawer_icon_size = 2131492868;
    /**
     * Holds the largest value in the class.
     */
    public static final int progress_spinner_inline_size = 2131492904;
    public static final int progress_spinner_size = 2131492869;

}
