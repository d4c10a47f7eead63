package com.google.firebase.firebase_common;

public final class R {
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 0x7f0a0000;
  }
  public static final class color {
    public static final int notification_action_color_filter = 0x7f0c0000;
    public static final int notification_icon_bg_color = 0x7f0c004e;
    public static final int notification_material_background_media_default_color = 0x7f0c004f;
    public static final int primary_text_default_material_dark = 0x7f0c0056;
    public static final int ripple_material_light = 0x7f0c005c;
    public static final int secondary_text_default_material_dark = 0x7f0c005d;
    public static final int secondary_text_default_material_light = 0x7f0c005e;
  }
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f080064;
    public static final int compat_button_inset_vertical_material = 0x7f080065;
    public static final int compat_button_padding_horizontal_material = 0x7f080066;
    public static final int compat_button_padding_vertical_material = 0x7f080067;
    public static final int compat_control_corner_material = 0x7f080068;
    public static final int notification_action_icon_size = 0x7f080092;
    public static final int notification_action_text_size = 0x7f080093;
    public static final int notification_big_circle_margin = 0x7f080094;
    public static final int notification_content_margin_start = 0x7f08001c;
    public static final int notification_large_icon_height = 0x7f080095;
    public static final int notification_large_icon_width = 0x7f080096;
    public static final int notification_main_column_padding_top = 0x7f08001d;
    public static final int notification_media_narrow_margin = 0x7f08001e;
    public static final int notification_right_icon_size = 0x7f080097;
    public static final int notification_right_side_padding_top = 0x7f080018;
    public static final int notification_small_icon_background_padding = 0x7f080098;
    public static final int notification_small_icon_size_as_large = 0x7f080099;
    public static final int notification_subtext_size = 0x7f08009a;
    public static final int notification_top_pad = 0x7f08009b;
    public static final int notification_top_pad_large_text = 0x7f08009c;
  }
  public static final class drawable {
    public static final int notification_action_background = 0x7f020083;
    public static final int notification_bg = 0x7f020084;
    public static final int notification_bg_low = 0x7f020085;
    public static final int notification_bg_low_normal = 0x7f020086;
    public static final int notification_bg_low_pressed = 0x7f020087;
    public static final int notification_bg_normal = 0x7f020088;
    public static final int notification_bg_normal_pressed = 0x7f020089;
    public static final int notification_icon_background = 0x7f02008b;
    public static final int notification_template_icon_bg = 0x7f02009f;
    public static final int notification_template_icon_low_bg = 0x7f0200a0;
    public static final int notification_tile_bg = 0x7f02008c;
    public static final int notify_panel_notification_icon_bg = 0x7f02008d;
  }
  public static final class id {
    public static final int action0 = 0x7f0d00d5;
    public static final int action_container = 0x7f0d00d2;
    public static final int action_divider = 0x7f0d00d9;
    public static final int action_image = 0x7f0d00d3;
    public static final int action_text = 0x7f0d00d4;
    public static final int actions = 0x7f0d00e2;
    public static final int async = 0x7f0d005d;
    public static final int blocking = 0x7f0d005e;
    public static final int cancel_action = 0x7f0d00d6;
    public static final int chronometer = 0x7f0d00de;
    public static final int end_padder = 0x7f0d00e4;
    public static final int forever = 0x7f0d005f;
    public static final int icon = 0x7f0d007d;
    public static final int icon_group = 0x7f0d00e3;
    public static final int info = 0x7f0d00df;
    public static final int italic = 0x7f0d0060;
    public static final int line1 = 0x7f0d0007;
    public static final int line3 = 0x7f0d0008;
    public static final int media_actions = 0x7f0d00d8;
    public static final int normal = 0x7f0d0027;
    public static final int notification_background = 0x7f0d00e0;
    public static final int notification_main_column = 0x7f0d00db;
    public static final int notification_main_column_container = 0x7f0d00da;
    public static final int right_icon = 0x7f0d00e1;
    public static final int right_side = 0x7f0d00dc;
    public static final int status_bar_latest_event_content = 0x7f0d00d7;
    public static final int text = 0x7f0d0011;
    public static final int text2 = 0x7f0d0012;
    public static final int time = 0x7f0d00dd;
    public static final int title = 0x7f0d0015;
  }
  public static final class integer {
    public static final int cancel_button_image_alpha = 0x7f0b0005;
    public static final int google_play_services_version = 0x7f0b0007;
    public static final int status_bar_notification_info_maxnum = 0x7f0b000a;
  }
  public static final class layout {
    public static final int notification_action = 0x7f03003d;
    public static final int notification_action_tombstone = 0x7f03003e;
    public static final int notification_media_action = 0x7f03003f;
    public static final int notification_media_cancel_action = 0x7f030040;
    public static final int notification_template_big_media = 0x7f030041;
    public static final int notification_template_big_media_custom = 0x7f030042;
    public static final int notification_template_big_media_narrow = 0x7f030043;
    public static final int notification_template_big_media_narrow_custom = 0x7f030044;
    public static final int notification_template_custom_big = 0x7f030045;
    public static final int notification_template_icon_group = 0x7f030046;
    public static final int notification_template_lines_media = 0x7f030047;
    public static final int notification_template_media = 0x7f030048;
    public static final int notification_template_media_custom = 0x7f030049;
    public static final int notification_template_part_chronometer = 0x7f03004a;
    public static final int notification_template_part_time = 0x7f03004b;
  }
  public static final class string {
    public static final int common_google_play_services_unknown_issue = 0x7f070019;
    public static final int status_bar_notification_info_overflow = 0x7f07002c;
  }
  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f09007a;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f09007b;
    public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f09007c;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f090123;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f090124;
    public static final int TextAppearance_Compat_Notification_Media = 0x7f09007d;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f09007e;
    public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f09007f;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f090080;
    public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f090081;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f090082;
    public static final int Widget_Compat_NotificationActionText = 0x7f090083;
  }
  public static final class styleable {
    public static final int[] FontFamily = { 0x7f010134, 0x7f010135, 0x7f010136, 0x7f010137, 0x7f010138, 0x7f010139 };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 3;
    public static final int FontFamily_fontProviderFetchStrategy = 4;
    public static final int FontFamily_fontProviderFetchTimeout = 5;
    public static final int FontFamily_fontProviderPackage = 1;
    public static final int FontFamily_fontProviderQuery = 2;
    public static final int[] FontFamilyFont = { android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, 0x7f01013a, 0x7f01013b, 0x7f01013c };
    public static final int FontFamilyFont_font = 4;
    public static final int FontFamilyFont_fontStyle = 3;
    public static final int FontFamilyFont_fontWeight = 5;
  }
  public static final class attr {
    public static final int font = 0x7f01013b;
    public static final int fontProviderAuthority = 0x7f010134;
    public static final int fontProviderCerts = 0x7f010137;
    public static final int fontProviderFetchStrategy = 0x7f010138;
    public static final int fontProviderFetchTimeout = 0x7f010139;
    public static final int fontProviderPackage = 0x7f010135;
    public static final int fontProviderQuery = 0x7f010136;
    public static final int fontStyle = 0x7f01013a;
    public static final int fontWeight = 0x7f01013c;
  }
}
