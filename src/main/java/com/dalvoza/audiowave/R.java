package com.dalvoza.audiowave;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int awv_background_color = 0x7f040040;
        public static final int awv_bar_audio_height = 0x7f040041;
        public static final int awv_cache_mode = 0x7f040042;
        public static final int awv_duration = 0x7f040043;
        public static final int awv_fixed_thumb_progress_by_thumb_edit = 0x7f040044;
        public static final int awv_indicator_timeline_color = 0x7f040045;
        public static final int awv_indicator_timeline_height = 0x7f040046;
        public static final int awv_indicator_timeline_sub_indicator_color = 0x7f040047;
        public static final int awv_indicator_timeline_sub_indicator_count = 0x7f040048;
        public static final int awv_indicator_timeline_width = 0x7f040049;
        public static final int awv_max_progress = 0x7f04004a;
        public static final int awv_min_progress = 0x7f04004b;
        public static final int awv_min_range_progress = 0x7f04004c;
        public static final int awv_mode_edit = 0x7f04004d;
        public static final int awv_overlay_color_pick = 0x7f04004e;
        public static final int awv_overlay_color_remove = 0x7f04004f;
        public static final int awv_progress = 0x7f040050;
        public static final int awv_show_random_preview = 0x7f040051;
        public static final int awv_show_timeline_indicator = 0x7f040052;
        public static final int awv_text_timeline_color = 0x7f040053;
        public static final int awv_text_timeline_font = 0x7f040054;
        public static final int awv_text_timeline_padding_with_bar = 0x7f040055;
        public static final int awv_text_timeline_size = 0x7f040056;
        public static final int awv_thumb_edit_align = 0x7f040057;
        public static final int awv_thumb_edit_anchor_height = 0x7f040058;
        public static final int awv_thumb_edit_anchor_width = 0x7f040059;
        public static final int awv_thumb_edit_background = 0x7f04005a;
        public static final int awv_thumb_edit_circle_radius = 0x7f04005b;
        public static final int awv_thumb_edit_circle_visible = 0x7f04005c;
        public static final int awv_thumb_edit_height = 0x7f04005d;
        public static final int awv_thumb_edit_left_anchor_align_horizontal = 0x7f04005e;
        public static final int awv_thumb_edit_left_anchor_align_vertical = 0x7f04005f;
        public static final int awv_thumb_edit_left_anchor_image = 0x7f040060;
        public static final int awv_thumb_edit_right_anchor_align_horizontal = 0x7f040061;
        public static final int awv_thumb_edit_right_anchor_align_vertical = 0x7f040062;
        public static final int awv_thumb_edit_right_anchor_image = 0x7f040063;
        public static final int awv_thumb_edit_text_value_color = 0x7f040064;
        public static final int awv_thumb_edit_text_value_font = 0x7f040065;
        public static final int awv_thumb_edit_text_value_padding = 0x7f040066;
        public static final int awv_thumb_edit_text_value_position = 0x7f040067;
        public static final int awv_thumb_edit_text_value_pull_together = 0x7f040068;
        public static final int awv_thumb_edit_text_value_size = 0x7f040069;
        public static final int awv_thumb_edit_visible = 0x7f04006a;
        public static final int awv_thumb_edit_width = 0x7f04006b;
        public static final int awv_thumb_min_space_between_text = 0x7f04006c;
        public static final int awv_thumb_progress_color = 0x7f04006d;
        public static final int awv_thumb_progress_height = 0x7f04006e;
        public static final int awv_thumb_progress_mode = 0x7f04006f;
        public static final int awv_thumb_progress_size = 0x7f040070;
        public static final int awv_thumb_progress_static_position = 0x7f040071;
        public static final int awv_thumb_progress_to_zero_after_initializing = 0x7f040072;
        public static final int awv_thumb_progress_visible = 0x7f040073;
        public static final int awv_thumb_touch_expand_size = 0x7f040074;
        public static final int awv_wave_bar_background_color = 0x7f040075;
        public static final int awv_wave_color = 0x7f040076;
        public static final int awv_wave_line_max_height = 0x7f040077;
        public static final int awv_wave_line_padding = 0x7f040078;
        public static final int awv_wave_line_size = 0x7f040079;
        public static final int awv_wave_zoom_level_auto = 0x7f04007a;
        public static final int awv_wave_zoom_max_level = 0x7f04007b;
        public static final int awv_wave_zoom_min_level = 0x7f04007c;
        public static final int awv_zoom_able = 0x7f04007d;
    }

    public static final class color {
        private color() {}

        public static final int color_center_progress_color = 0x7f060057;
        public static final int color_indicator_timeline_color = 0x7f060058;
        public static final int color_indicator_timeline_sub_indicator_color = 0x7f060059;
        public static final int color_overlay_color = 0x7f06005a;
        public static final int color_transparent = 0x7f06005b;
        public static final int text_thumb_cut_text_value_color = 0x7f06017e;
        public static final int text_timeline_color = 0x7f06017f;
    }

    public static final class id {
        private id() {}

        public static final int bottom = 0x7f090068;
        public static final int bottom_of_anchor = 0x7f090069;
        public static final int center = 0x7f090077;
        public static final int cut_out = 0x7f0900b4;
        public static final int flexible_mode = 0x7f0900f8;
        public static final int left = 0x7f0903cf;
        public static final int multiple = 0x7f090445;
        public static final int none = 0x7f09044f;
        public static final int right = 0x7f0904a9;
        public static final int single = 0x7f0904ee;
        public static final int static_mode = 0x7f09050c;
        public static final int top = 0x7f090580;
        public static final int top_of_anchor = 0x7f090582;
        public static final int trim = 0x7f09058c;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] AudioWaveView = {
            0x7f040040, 0x7f040041, 0x7f040042, 0x7f040043, 0x7f040044,
            0x7f040045, 0x7f040046, 0x7f040047, 0x7f040048, 0x7f040049,
            0x7f04004a, 0x7f04004b, 0x7f04004c, 0x7f04004d, 0x7f04004e,
            0x7f04004f, 0x7f040050, 0x7f040051, 0x7f040052, 0x7f040053,
            0x7f040054, 0x7f040055, 0x7f040056, 0x7f040057, 0x7f040058,
            0x7f040059, 0x7f04005a, 0x7f04005b, 0x7f04005c, 0x7f04005d,
            0x7f04005e, 0x7f04005f, 0x7f040060, 0x7f040061, 0x7f040062,
            0x7f040063, 0x7f040064, 0x7f040065, 0x7f040066, 0x7f040067,
            0x7f040068, 0x7f040069, 0x7f04006a, 0x7f04006b, 0x7f04006c,
            0x7f04006d, 0x7f04006e, 0x7f04006f, 0x7f040070, 0x7f040071,
            0x7f040072, 0x7f040073, 0x7f040074, 0x7f040075, 0x7f040076,
            0x7f040077, 0x7f040078, 0x7f040079, 0x7f04007a, 0x7f04007b,
            0x7f04007c, 0x7f04007d
        };

        public static final int AudioWaveView_awv_background_color = 0;
        public static final int AudioWaveView_awv_bar_audio_height = 1;
        public static final int AudioWaveView_awv_cache_mode = 2;
        public static final int AudioWaveView_awv_duration = 3;
        public static final int AudioWaveView_awv_fixed_thumb_progress_by_thumb_edit = 4;
        public static final int AudioWaveView_awv_indicator_timeline_color = 5;
        public static final int AudioWaveView_awv_indicator_timeline_height = 6;
        public static final int AudioWaveView_awv_indicator_timeline_sub_indicator_color = 7;
        public static final int AudioWaveView_awv_indicator_timeline_sub_indicator_count = 8;
        public static final int AudioWaveView_awv_indicator_timeline_width = 9;
        public static final int AudioWaveView_awv_max_progress = 10;
        public static final int AudioWaveView_awv_min_progress = 11;
        public static final int AudioWaveView_awv_min_range_progress = 12;
        public static final int AudioWaveView_awv_mode_edit = 13;
        public static final int AudioWaveView_awv_overlay_color_pick = 14;
        public static final int AudioWaveView_awv_overlay_color_remove = 15;
        public static final int AudioWaveView_awv_progress = 16;
        public static final int AudioWaveView_awv_show_random_preview = 17;
        public static final int AudioWaveView_awv_show_timeline_indicator = 18;
        public static final int AudioWaveView_awv_text_timeline_color = 19;
        public static final int AudioWaveView_awv_text_timeline_font = 20;
        public static final int AudioWaveView_awv_text_timeline_padding_with_bar = 21;
        public static final int AudioWaveView_awv_text_timeline_size = 22;
        public static final int AudioWaveView_awv_thumb_edit_align = 23;
        public static final int AudioWaveView_awv_thumb_edit_anchor_height = 24;
        public static final int AudioWaveView_awv_thumb_edit_anchor_width = 25;
        public static final int AudioWaveView_awv_thumb_edit_background = 26;
        public static final int AudioWaveView_awv_thumb_edit_circle_radius = 27;
        public static final int AudioWaveView_awv_thumb_edit_circle_visible = 28;
        public static final int AudioWaveView_awv_thumb_edit_height = 29;
        public static final int AudioWaveView_awv_thumb_edit_left_anchor_align_horizontal = 30;
        public static final int AudioWaveView_awv_thumb_edit_left_anchor_align_vertical = 31;
        public static final int AudioWaveView_awv_thumb_edit_left_anchor_image = 32;
        public static final int AudioWaveView_awv_thumb_edit_right_anchor_align_horizontal = 33;
        public static final int AudioWaveView_awv_thumb_edit_right_anchor_align_vertical = 34;
        public static final int AudioWaveView_awv_thumb_edit_right_anchor_image = 35;
        public static final int AudioWaveView_awv_thumb_edit_text_value_color = 36;
        public static final int AudioWaveView_awv_thumb_edit_text_value_font = 37;
        public static final int AudioWaveView_awv_thumb_edit_text_value_padding = 38;
        public static final int AudioWaveView_awv_thumb_edit_text_value_position = 39;
        public static final int AudioWaveView_awv_thumb_edit_text_value_pull_together = 40;
        public static final int AudioWaveView_awv_thumb_edit_text_value_size = 41;
        public static final int AudioWaveView_awv_thumb_edit_visible = 42;
        public static final int AudioWaveView_awv_thumb_edit_width = 43;
        public static final int AudioWaveView_awv_thumb_min_space_between_text = 44;
        public static final int AudioWaveView_awv_thumb_progress_color = 45;
        public static final int AudioWaveView_awv_thumb_progress_height = 46;
        public static final int AudioWaveView_awv_thumb_progress_mode = 47;
        public static final int AudioWaveView_awv_thumb_progress_size = 48;
        public static final int AudioWaveView_awv_thumb_progress_static_position = 49;
        public static final int AudioWaveView_awv_thumb_progress_to_zero_after_initializing = 50;
        public static final int AudioWaveView_awv_thumb_progress_visible = 51;
        public static final int AudioWaveView_awv_thumb_touch_expand_size = 52;
        public static final int AudioWaveView_awv_wave_bar_background_color = 53;
        public static final int AudioWaveView_awv_wave_color = 54;
        public static final int AudioWaveView_awv_wave_line_max_height = 55;
        public static final int AudioWaveView_awv_wave_line_padding = 56;
        public static final int AudioWaveView_awv_wave_line_size = 57;
        public static final int AudioWaveView_awv_wave_zoom_level_auto = 58;
        public static final int AudioWaveView_awv_wave_zoom_max_level = 59;
        public static final int AudioWaveView_awv_wave_zoom_min_level = 60;
        public static final int AudioWaveView_awv_zoom_able = 61;
    }
}
