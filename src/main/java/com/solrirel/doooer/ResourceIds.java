package com.solrirel.doooer;

public final class ResourceIds {
	public static final class Anim {
		public static final int activity_alpha_appear_in = 0x7f040000;
		public static final int activity_alpha_in = 0x7f040001;
		public static final int activity_alpha_out = 0x7f040002;
		public static final int activity_push_in_right = 0x7f040003;
		public static final int activity_push_out_right = 0x7f040004;
		public static final int activity_task_detail_pop_in = 0x7f040005;
		public static final int activity_task_detail_pop_out = 0x7f040006;
		public static final int activity_task_detail_tag = 0x7f040007;
		public static final int alpha_in_style1 = 0x7f040008;
		public static final int alpha_out_style1 = 0x7f040009;
		public static final int alpha_pop_guider_bg_in = 0x7f04000a;
		public static final int alpha_pop_guider_bg_out = 0x7f04000b;
		public static final int anticipate_slide_footer_down = 0x7f04000c;
		public static final int anticipate_slide_header_up = 0x7f04000d;
		public static final int app_exit_anim_enter_bottom = 0x7f04000e;
		public static final int app_exit_anim_exit_bottom = 0x7f04000f;
		public static final int dialog_enter_anim = 0x7f040010;
		public static final int dialog_exit_anim = 0x7f040011;
		public static final int dialog_push_in = 0x7f040012;
		public static final int dialog_push_out = 0x7f040013;
		public static final int guid_pop_translate_pop_in = 0x7f040014;
		public static final int guid_pop_translate_pop_out = 0x7f040015;
		public static final int interceptor_cycle_7 = 0x7f040016;
		public static final int interceptor_overshoot = 0x7f040017;
		public static final int overshoot_slide_footer_up = 0x7f040018;
		public static final int overshoot_slide_header_down = 0x7f040019;
		public static final int pb_progress = 0x7f04001a;
		public static final int pulltorefresh_slide_in_from_bottom = 0x7f04001b;
		public static final int pulltorefresh_slide_in_from_top = 0x7f04001c;
		public static final int pulltorefresh_slide_out_to_bottom = 0x7f04001d;
		public static final int pulltorefresh_slide_out_to_top = 0x7f04001e;
		public static final int rotate_guider_add_close = 0x7f04001f;
		public static final int rotate_guider_add_open = 0x7f040020;
		public static final int shake_horizontal = 0x7f040021;
		public static final int slide_in_style1 = 0x7f040022;
		public static final int slide_out_style1 = 0x7f040023;
		public static final int timepicker_anim_enter_bottom = 0x7f040024;
		public static final int timepicker_anim_exit_bottom = 0x7f040025;
		public static final int view_camera_focus = 0x7f040026;
		public static final int view_slide_in_bottom = 0x7f040027;
		public static final int view_slide_in_left = 0x7f040028;
		public static final int view_slide_in_right = 0x7f040029;
		public static final int view_slide_in_top = 0x7f04002a;
		public static final int view_slide_out_bottom = 0x7f04002b;
		public static final int view_slide_out_left = 0x7f04002c;
		public static final int view_slide_out_right = 0x7f04002d;
		public static final int view_slide_out_top = 0x7f04002e;
		public static final int view_voiceplay_chatfrom = 0x7f04002f;
		public static final int view_voiceplay_chatto = 0x7f040030;
		public static final int view_zoom_out_anim = 0x7f040031;
		public static final int zoom_in_style1 = 0x7f040032;
		public static final int zoom_out_style1 = 0x7f040033;
	}
	public static final class Id {
		public static final int activity_occupation_occupations = 0x7f0c0001;
		public static final int time_labels = 0x7f0c0000;
	}
	public static final class Attr {
		public static final int animate = 0x7f010053;
		public static final int ball_Color = 0x7f010082;
		public static final int ball_radius = 0x7f010081;
		public static final int ballarm_color = 0x7f010085;
		public static final int ballarm_height = 0x7f010084;
		public static final int ballarm_width = 0x7f010083;
		public static final int barBgColor = 0x7f010067;
		public static final int barBgMod = 0x7f01006a;
		public static final int barFloatMod = 0x7f01006b;
		public static final int barTextColor = 0x7f010068;
		public static final int barTextSize = 0x7f010069;
		public static final int bg_ring_color = 0x7f0100bf;
		public static final int bg_ring_sweep_angle = 0x7f0100c0;
		public static final int borderWidth = 0x7f01004e;
		public static final int bottomEdgeSwipeOffset = 0x7f010063;
		public static final int bottom_height = 0x7f01007c;
		public static final int bottom_padding = 0x7f0100b6;
		public static final int bottom_width = 0x7f01007d;
		public static final int centered = 0x7f01000b;
		public static final int circleColor_normal = 0x7f01008c;
		public static final int circleColor_outside = 0x7f01008e;
		public static final int circleColor_press = 0x7f01008d;
		public static final int circleDrawable = 0x7f010090;
		public static final int circleRadius = 0x7f01008f;
		public static final int circle_color = 0x7f0100a4;
		public static final int circle_radius = 0x7f0100a3;
		public static final int clickToClose = 0x7f010065;
		public static final int color = 0x7f010001;
		public static final int contentView = 0x7f01006e;
		public static final int coodinate_Color = 0x7f010087;
		public static final int coodinate_Size = 0x7f010086;
		public static final int direction = 0x7f01004b;
		public static final int divColor = 0x7f010022;
		public static final int divWH = 0x7f010024;
		public static final int dividerColor = 0x7f010016;
		public static final int dividerPadding = 0x7f010019;
		public static final int drag_edge = 0x7f01005f;
		public static final int drawable_LB = 0x7f010099;
		public static final int drawable_LT = 0x7f010096;
		public static final int drawable_RB = 0x7f010098;
		public static final int drawable_RT = 0x7f010097;
		public static final int fillColor = 0x7f01000f;
		public static final int filterColor = 0x7f010006;
		public static final int filterEnable = 0x7f01000a;
		public static final int firstState = 0x7f01002d;
		public static final int groupCloseAble = 0x7f01002f;
		public static final int groupExpandAble = 0x7f01002e;
		public static final int headTagViewClickAble = 0x7f010030;
		public static final int header = 0x7f010071;
		public static final int headerHeight = 0x7f010072;
		public static final int headerView = 0x7f01006d;
		public static final int headerVisibleHeight = 0x7f010073;
		public static final int icon = 0x7f010000;
		public static final int indicatorColor = 0x7f010014;
		public static final int indicatorHeight = 0x7f010017;
		public static final int indicator_Color = 0x7f010080;
		public static final int indicator_Height = 0x7f01007f;
		public static final int indicator_Width = 0x7f01007e;
		public static final int isHeaderParallax = 0x7f010070;
		public static final int is_clickable = 0x7f0100a6;
		public static final int jumpType = 0x7f01009d;
		public static final int leftEdgeSwipeOffset = 0x7f010060;
		public static final int left_height = 0x7f010076;
		public static final int left_width = 0x7f010077;
		public static final int lineColor = 0x7f01004c;
		public static final int loadingErrorText = 0x7f010029;
		public static final int loadingErrorTextColor = 0x7f01002a;
		public static final int loadingText = 0x7f010026;
		public static final int loadingTextColor = 0x7f010027;
		public static final int mod = 0x7f01008a;
		public static final int numberProgressBarStyle = 0x7f01005e;
		public static final int offBorderColor = 0x7f01004f;
		public static final int offColor = 0x7f010050;
		public static final int onColor = 0x7f010051;
		public static final int orientation = 0x7f010025;
		public static final int pageColor = 0x7f010010;
		public static final int pathCreater = 0x7f01009b;
		public static final int pickEnable = 0x7f010008;
		public static final int picked = 0x7f010007;
		public static final int pressEnable = 0x7f010009;
		public static final int progress = 0x7f0100c2;
		public static final int progress_current = 0x7f010054;
		public static final int progress_max = 0x7f010055;
		public static final int progress_reached_bar_height = 0x7f010058;
		public static final int progress_reached_color = 0x7f010057;
		public static final int progress_ring_color = 0x7f0100c1;
		public static final int progress_textSize = 0x7f0100c3;
		public static final int progress_text_color = 0x7f01005b;
		public static final int progress_text_offset = 0x7f01005c;
		public static final int progress_text_size = 0x7f01005a;
		public static final int progress_text_visibility = 0x7f01005d;
		public static final int progress_unreached_bar_height = 0x7f010059;
		public static final int progress_unreached_color = 0x7f010056;
		public static final int ptrAdapterViewBackground = 0x7f010041;
		public static final int ptrAnimationStyle = 0x7f01003d;
		public static final int ptrDrawable = 0x7f010037;
		public static final int ptrDrawableBottom = 0x7f010043;
		public static final int ptrDrawableEnd = 0x7f010039;
		public static final int ptrDrawableStart = 0x7f010038;
		public static final int ptrDrawableTop = 0x7f010042;
		public static final int ptrHeaderBackground = 0x7f010032;
		public static final int ptrHeaderSubTextColor = 0x7f010034;
		public static final int ptrHeaderTextAppearance = 0x7f01003b;
		public static final int ptrHeaderTextColor = 0x7f010033;
		public static final int ptrLabel_end_pull = 0x7f010048;
		public static final int ptrLabel_end_refreshing = 0x7f01004a;
		public static final int ptrLabel_end_release = 0x7f010049;
		public static final int ptrLabel_start_pull = 0x7f010045;
		public static final int ptrLabel_start_refreshing = 0x7f010047;
		public static final int ptrLabel_start_release = 0x7f010046;
		public static final int ptrListViewExtrasEnabled = 0x7f01003f;
		public static final int ptrMode = 0x7f010035;
		public static final int ptrOverScroll = 0x7f01003a;
		public static final int ptrProgressDrawable = 0x7f010044;
		public static final int ptrRefreshableViewBackground = 0x7f010031;
		public static final int ptrRotateDrawableWhilePulling = 0x7f010040;
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01003e;
		public static final int ptrShowIndicator = 0x7f010036;
		public static final int ptrSubHeaderTextAppearance = 0x7f01003c;
		public static final int pwd_color = 0x7f0100bd;
		public static final int pwd_length = 0x7f0100be;
		public static final int pwd_radius = 0x7f0100bc;
		public static final int radius = 0x7f010011;
		public static final int rate = 0x7f01009c;
		public static final int reLoadingEnable = 0x7f01002c;
		public static final int rect_color = 0x7f0100ba;
		public static final int rect_height = 0x7f0100b8;
		public static final int rect_interval_width = 0x7f0100bb;
		public static final int rect_stroke_width = 0x7f0100b9;
		public static final int rect_width = 0x7f0100b7;
		public static final int rightEdgeSwipeOffset = 0x7f010061;
		public static final int right_height = 0x7f010078;
		public static final int right_width = 0x7f010079;
		public static final int ringColor = 0x7f01009f;
		public static final int ringWidth = 0x7f0100a0;
		public static final int ring_color = 0x7f0100b4;
		public static final int ring_width = 0x7f0100b3;
		public static final int scrollAble = 0x7f010066;
		public static final int scrollOffset = 0x7f01001b;
		public static final int sealHeight = 0x7f010094;
		public static final int sealMargin = 0x7f010095;
		public static final int sealWidth = 0x7f010093;
		public static final int selectedColor = 0x7f01000c;
		public static final int shape = 0x7f010004;
		public static final int shouldExpand = 0x7f01001d;
		public static final int showLoadingErrorText = 0x7f01002b;
		public static final int showLoadingText = 0x7f010028;
		public static final int showRing = 0x7f01009e;
		public static final int show_arrow = 0x7f0100c5;
		public static final int show_mode = 0x7f010064;
		public static final int skroke_width = 0x7f0100c4;
		public static final int smooth = 0x7f01008b;
		public static final int snap = 0x7f010012;
		public static final int spotColor = 0x7f010052;
		public static final int state_location_failure = 0x7f0100ab;
		public static final int state_location_invaliable = 0x7f0100a9;
		public static final int state_location_success = 0x7f0100aa;
		public static final int state_role_executer = 0x7f0100a7;
		public static final int state_role_supervisor = 0x7f0100a8;
		public static final int state_time_failure = 0x7f0100ae;
		public static final int state_time_invaliable = 0x7f0100ac;
		public static final int state_time_success = 0x7f0100ad;
		public static final int stretchMod = 0x7f010005;
		public static final int stretchType = 0x7f01009a;
		public static final int strokeColor = 0x7f010013;
		public static final int strokeWidth = 0x7f01000d;
		public static final int stroke_width = 0x7f0100a5;
		public static final int stuckShadowDrawable = 0x7f010075;
		public static final int stuckShadowHeight = 0x7f010074;
		public static final int tabBackground = 0x7f01001c;
		public static final int tabColor = 0x7f010021;
		public static final int tabPaddingLeftRight = 0x7f01001a;
		public static final int tabTextColor = 0x7f010020;
		public static final int tabTextSize = 0x7f01001f;
		public static final int tabWH = 0x7f010023;
		public static final int tagSpacing = 0x7f01004d;
		public static final int text = 0x7f010002;
		public static final int textAllCaps = 0x7f01001e;
		public static final int textSize = 0x7f010003;
		public static final int text_color = 0x7f010089;
		public static final int text_size = 0x7f010088;
		public static final int topEdgeSwipeOffset = 0x7f010062;
		public static final int top_height = 0x7f01007a;
		public static final int top_padding = 0x7f0100b5;
		public static final int top_width = 0x7f01007b;
		public static final int txt = 0x7f0100a1;
		public static final int txt_size = 0x7f0100a2;
		public static final int type = 0x7f01006c;
		public static final int underlineColor = 0x7f010015;
		public static final int underlineHeight = 0x7f010018;
		public static final int unselectedColor = 0x7f01000e;
		public static final int waveColor = 0x7f010091;
		public static final int waveStrokeWidth = 0x7f010092;
		public static final int wave_one_color = 0x7f0100af;
		public static final int wave_one_speed = 0x7f0100b1;
		public static final int wave_two_color = 0x7f0100b0;
		public static final int wave_two_speed = 0x7f0100b2;
		public static final int zoomView = 0x7f01006f;
	}
	public static final class Bool {
		public static final int default_circle_indicator_centered = 0x7f060000;
		public static final int default_circle_indicator_snap = 0x7f060001;
	}
	public static final class Color2 {
		public static final int category_green = 0x7f050016;
		public static final int color_1597cf = 0x7f050041;
		public static final int color_31ace8 = 0x7f050031;
		public static final int color_413d48 = 0x7f05004f;
		public static final int color_454344 = 0x7f050057;
		public static final int color_454545 = 0x7f05005d;
		public static final int color_47bafa = 0x7f050067;
		public static final int color_4b4741 = 0x7f050054;
		public static final int color_535353 = 0x7f05005f;
		public static final int color_666666 = 0x7f050060;
		public static final int color_676768 = 0x7f050046;
		public static final int color_6ba425 = 0x7f050047;
		public static final int color_737575 = 0x7f050056;
		public static final int color_757077 = 0x7f050050;
		public static final int color_7d7a79 = 0x7f050062;
		public static final int color_7fbcff = 0x7f050045;
		public static final int color_898989 = 0x7f05006a;
		public static final int color_949dce = 0x7f050070;
		public static final int color_999c9c = 0x7f050058;
		public static final int color_a0a0a0 = 0x7f05005e;
		public static final int color_a15a81 = 0x7f050043;
		public static final int color_a2a2a2 = 0x7f05004a;
		public static final int color_a8d9fa = 0x7f050042;
		public static final int color_agree_task = 0x7f05001f;
		public static final int color_b3b3b3 = 0x7f05003d;
		public static final int color_c1c0c0 = 0x7f05004c;
		public static final int color_c8c6c7 = 0x7f050072;
		public static final int color_cc0031 = 0x7f050066;
		public static final int color_ce6c10 = 0x7f050053;
		public static final int color_ced0d0 = 0x7f05004d;
		public static final int color_contact_tag_five = 0x7f05001b;
		public static final int color_contact_tag_four = 0x7f05001a;
		public static final int color_contact_tag_one = 0x7f050017;
		public static final int color_contact_tag_seven = 0x7f05001d;
		public static final int color_contact_tag_six = 0x7f05001c;
		public static final int color_contact_tag_three = 0x7f050019;
		public static final int color_contact_tag_two = 0x7f050018;
		public static final int color_d62617 = 0x7f050049;
		public static final int color_d6d8d8 = 0x7f050055;
		public static final int color_d84424 = 0x7f050065;
		public static final int color_d93b23 = 0x7f05003e;
		public static final int color_d9b6af = 0x7f050040;
		public static final int color_da834d = 0x7f050048;
		public static final int color_dcdedd = 0x7f050051;
		public static final int color_de9ba6 = 0x7f05005a;
		public static final int color_doooer_wallet_pwd_check_failure = 0x7f05002a;
		public static final int color_doooer_wallet_pwd_check_success = 0x7f050029;
		public static final int color_doooer_wallet_pwd_freeze = 0x7f05002b;
		public static final int color_e17ea7 = 0x7f050063;
		public static final int color_e18b54 = 0x7f05005b;
		public static final int color_e2004c = 0x7f05003f;
		public static final int color_e38572 = 0x7f050059;
		public static final int color_e5e3e4 = 0x7f050073;
		public static final int color_e66216 = 0x7f050052;
		public static final int color_e8ebea = 0x7f05004b;
		public static final int color_eb65b3 = 0x7f05006f;
		public static final int color_eeefec = 0x7f05005c;
		public static final int color_ef9e77 = 0x7f05004e;
		public static final int color_f1feff = 0x7f050044;
		public static final int color_f44128 = 0x7f05006d;
		public static final int color_f67018 = 0x7f05006e;
		public static final int color_f68f60 = 0x7f05006b;
		public static final int color_f6936b = 0x7f05006c;
		public static final int color_fa0040 = 0x7f050068;
		public static final int color_fa8e16 = 0x7f050069;
		public static final int color_fc797d = 0x7f050071;
		public static final int color_fedd0e = 0x7f050064;
		public static final int color_ff2905 = 0x7f050061;
		public static final int color_hall_task_state_append = 0x7f050033;
		public static final int color_hall_task_state_judge = 0x7f050035;
		public static final int color_hall_task_state_prepare = 0x7f050032;
		public static final int color_hall_task_state_running = 0x7f050034;
		public static final int color_hall_task_state_stop = 0x7f050036;
		public static final int color_hall_task_state_stop_halfway = 0x7f050037;
		public static final int color_hall_task_state_suspend_halfway = 0x7f050038;
		public static final int color_horizontal_line = 0x7f050030;
		public static final int color_refuse_task = 0x7f05001e;
		public static final int color_task_detail_executer_comment_support_evidence_font = 0x7f050039;
		public static final int color_task_detail_executer_index_one = 0x7f05003a;
		public static final int color_task_detail_executer_index_three = 0x7f05003c;
		public static final int color_task_detail_executer_index_two = 0x7f05003b;
		public static final int color_task_friday = 0x7f050024;
		public static final int color_task_monday = 0x7f050020;
		public static final int color_task_round_day_dash_color = 0x7f050028;
		public static final int color_task_saturday = 0x7f050025;
		public static final int color_task_start_date_color = 0x7f050027;
		public static final int color_task_state_judge = 0x7f05002d;
		public static final int color_task_state_pending = 0x7f05002f;
		public static final int color_task_state_running = 0x7f05002e;
		public static final int color_task_state_stop = 0x7f05002c;
		public static final int color_task_sunday = 0x7f050026;
		public static final int color_task_thursday = 0x7f050023;
		public static final int color_task_tuesday = 0x7f050021;
		public static final int color_task_wednesday = 0x7f050022;
		public static final int default_circle_indicator_fill_color = 0x7f050003;
		public static final int default_circle_indicator_page_color = 0x7f050004;
		public static final int default_circle_indicator_stroke_color = 0x7f050005;
		public static final int font_black = 0x7f05000f;
		public static final int font_gray = 0x7f050010;
		public static final int font_hint = 0x7f050012;
		public static final int font_hint_808080 = 0x7f050011;
		public static final int font_red = 0x7f050014;
		public static final int font_viole = 0x7f050015;
		public static final int font_white = 0x7f050013;
		public static final int tab_pressed = 0x7f050000;
		public static final int theme_black = 0x7f05000c;
		public static final int theme_brown = 0x7f05000d;
		public static final int theme_gray = 0x7f050009;
		public static final int theme_gray_l1 = 0x7f05000a;
		public static final int theme_green = 0x7f05000e;
		public static final int theme_hint = 0x7f05000b;
		public static final int theme_red = 0x7f050007;
		public static final int theme_red_alpha = 0x7f050006;
		public static final int theme_white = 0x7f050008;
		public static final int wheel_timebtn_nor = 0x7f050001;
		public static final int wheel_timebtn_pre = 0x7f050002;
	}
	public static final class Dimen {
		public static final int activity_horizontal_margin = 0x7f080007;
		public static final int activity_vertical_margin = 0x7f080008;
		public static final int chat_message_padding_bottom = 0x7f080012;
		public static final int chat_message_padding_left = 0x7f08000f;
		public static final int chat_message_padding_right = 0x7f080011;
		public static final int chat_message_padding_top = 0x7f080010;
		public static final int default_circle_indicator_radius = 0x7f080000;
		public static final int default_circle_indicator_stroke_width = 0x7f080001;
		public static final int font_level_no_1 = 0x7f080009;
		public static final int font_level_no_2 = 0x7f08000a;
		public static final int font_level_no_3 = 0x7f08000b;
		public static final int font_level_no_4 = 0x7f08000c;
		public static final int font_level_no_5 = 0x7f08000d;
		public static final int font_level_no_6 = 0x7f08000e;
		public static final int header_footer_left_right_padding = 0x7f080005;
		public static final int header_footer_top_bottom_padding = 0x7f080006;
		public static final int indicator_corner_radius = 0x7f080003;
		public static final int indicator_internal_padding = 0x7f080004;
		public static final int indicator_right_padding = 0x7f080002;
	}
	public static final class Drawable2 {
		public static final int anim_chat_voiceplay_recv = 0x7f020000;
		public static final int anim_chat_voiceplay_sent = 0x7f020001;
		public static final int bg_above_timepicker = 0x7f020002;
		public static final int bg_avatar_circle = 0x7f020003;
		public static final int bg_badge_red = 0x7f020004;
		public static final int bg_chat = 0x7f020005;
		public static final int bg_chatform_rev_normal = 0x7f020006;
		public static final int bg_chatform_rev_press = 0x7f020007;
		public static final int bg_chatform_sent_normal = 0x7f020008;
		public static final int bg_chatform_sent_press = 0x7f020009;
		public static final int bg_dooer_money_prompt_title = 0x7f02000a;
		public static final int bg_inputbar_more = 0x7f02000b;
		public static final int bg_inputbar_tools = 0x7f02000c;
		public static final int bg_line_timepicker = 0x7f02000d;
		public static final int bg_pager_bottom_line = 0x7f02000e;
		public static final int bg_pager_top_line = 0x7f02000f;
		public static final int bg_splash = 0x7f020010;
		public static final int bg_task_detail_avatar_three = 0x7f020011;
		public static final int bg_task_detail_more = 0x7f020012;
		public static final int bg_task_item = 0x7f020013;
		public static final int bg_task_to_be_exe_join = 0x7f020014;
		public static final int bg_unread = 0x7f020015;
		public static final int bg_unread_count = 0x7f020016;
		public static final int bg_unread_msg_dynamic = 0x7f020017;
		public static final int bitmap_img_bg = 0x7f020018;
		public static final int bitmap_pager_top_bg = 0x7f020019;
		public static final int btn_comment_pop_normal = 0x7f02001a;
		public static final int btn_comment_pop_press = 0x7f02001b;
		public static final int btn_join_task = 0x7f02001c;
		public static final int btn_support_pop_normal = 0x7f02001d;
		public static final int btn_support_pop_press = 0x7f02001e;
		public static final int btn_witness_pop_normal = 0x7f02001f;
		public static final int btn_witness_pop_press = 0x7f020020;
		public static final int clip = 0x7f020021;
		public static final int clip_task_progress = 0x7f020022;
    /** Public identifiers for drawable resources */
    public static final int color_image_bg = 2130837539;
    public static final int emoji_0x1f319 = 2130837540;
    public static final int emoji_0x1f31f = 2130837541;
    public static final int emoji_0x1f339 = 2130837542;
    public static final int emoji_0x1f33b = 2130837543;
    public static final int emoji_0x1f341 = 2130837544;
    public static final int emoji_0x1f343 = 2130837545;
    public static final int emoji_0x1f37a = 2130837546;
    public static final int emoji_0x1f380 = 2130837547;
    public static final int emoji_0x1f381 = 2130837548;
    public static final int emoji_0x1f382 = 2130837549;
    public static final int emoji_0x1f385 = 2130837550;
    public static final int emoji_0x1f3e0 = 2130837551;
    public static final int emoji_0x1f431 = 2130837552;
    public static final int emoji_0x1f436 = 2130837553;
    public static final int emoji_0x1f444 = 2130837554;
    public static final int emoji_0x1f446 = 2130837555;
    public static final int emoji_0x1f447 = 2130837556;
    public static final int emoji_0x1f448 = 2130837557;
    public static final int emoji_0x1f449 = 2130837558;
    public static final int emoji_0x1f44a = 2130837559;
    public static final int emoji_0x1f44c = 2130837560;
    public static final int emoji_0x1f44d = 2130837561;
    public static final int emoji_0x1f44e = 2130837562;
    public static final int emoji_0x1f44f = 2130837563;
    public static final int emoji_0x1f457 = 2130837564;
    public static final int emoji_0x1f466 = 2130837565;
    public static final int emoji_0x1f467 = 2130837566;
    public static final int emoji_0x1f468 = 2130837567;
    public static final int emoji_0x1f469 = 2130837568;
    public static final int emoji_0x1f47b = 2130837569;
    public static final int emoji_0x1f47f = 2130837570;
    public static final int emoji_0x1f48e = 2130837571;
    public static final int emoji_0x1f494 = 2130837572;
    public static final int emoji_0x1f4a3 = 2130837573;
    public static final int emoji_0x1f4aa = 2130837574;
    public static final int emoji_0x1f4f1 = 2130837575;
    public static final int emoji_0x1f50d = 2130837576;
    public static final int emoji_0x1f559 = 2130837577;
    public static final int emoji_0x1f601 = 2130837578;
    public static final int emoji_0x1f602 = 2130837579;
    public static final int emoji_0x1f603 = 2130837580;
    public static final int emoji_0x1f604 = 2130837581;
    public static final int emoji_0x1f609 = 2130837582;
    public static final int emoji_0x1f60a = 2130837583;
    public static final int emoji_0x1f60c = 2130837584;
    public static final int emoji_0x1f60d = 2130837585;
    public static final int emoji_0x1f60f = 2130837586;
    public static final int emoji_0x1f612 = 2130837587;
    public static final int emoji_0x1f613 = 2130837588;
    public static final int emoji_0x1f614 = 2130837589;
    public static final int emoji_0x1f616 = 2130837590;
    public static final int emoji_0x1f618 = 2130837591;
    public static final int emoji_0x1f61a = 2130837592;
    public static final int emoji_0x1f61c = 2130837593;
    public static final int emoji_0x1f61d = 2130837594;
    public static final int emoji_0x1f61e = 2130837595;
    public static final int emoji_0x1f620 = 2130837596;
    public static final int emoji_0x1f621 = 2130837597;
    public static final int emoji_0x1f622 = 2130837598;
    public static final int emoji_0x1f623 = 2130837599;
    public static final int emoji_0x1f625 = 2130837600;
    public static final int emoji_0x1f628 = 2130837601;
    public static final int emoji_0x1f62a = 2130837602;
    public static final int emoji_0x1f62d = 2130837603;
    public static final int emoji_0x1f630 = 2130837604;
    public static final int emoji_0x1f631 = 2130837605;
    public static final int emoji_0x1f632 = 2130837606;
    public static final int emoji_0x1f633 = 2130837607;
    public static final int emoji_0x1f637 = 2130837608;
    public static final int emoji_0x1f64f = 2130837609;
    public static final int emoji_0x1f697 = 2130837610;
    public static final int emoji_0x2600 = 2130837611;
    public static final int emoji_0x2601 = 2130837612;
    public static final int emoji_0x2614 = 2130837613;
    public static final int emoji_0x2615 = 2130837614;
    public static final int emoji_0x26a1 = 2130837615;
    public static final int emoji_0x26bd = 2130837616;
    public static final int emoji_0x270a = 2130837617;
    public static final int emoji_0x270c = 2130837618;
    public static final int emoji_0x2764 = 2130837619;
    public static final int ic_achievement_friend_info = 2130837620;
    public static final int ic_add_friends = 2130837621;
    public static final int ic_album_num_user_info = 2130837622;
    public static final int ic_arrow_curve = 2130837623;
    public static final int ic_arrow_down_evidence = 2130837624;
    public static final int ic_arrow_right = 2130837625;
    public static final int ic_arrow_right_user_info = 2130837626;
    public static final int ic_audio_record = 2130837627;
    public static final int ic_avatar = 2130837628;
    public static final int ic_avatar_delete = 2130837629;
    public static final int ic_back_arrow = 2130837630;
    public static final int ic_camera_exit = 2130837631;
    public static final int ic_camera_focus_failed = 2130837632;
    public static final int ic_camera_focus_focusing = 2130837633;
    public static final int ic_camera_focus_sucess = 2130837634;
    public static final int ic_camera_footer_take_normal = 2130837635;
    public static final int ic_camera_footer_take_press = 2130837636;
    public static final int ic_camera_header_flash_auto_normal = 2130837637;
    public static final int ic_camera_header_flash_auto_press = 2130837638;
    public static final int ic_camera_header_flash_off_normal = 2130837639;
    public static final int ic_camera_header_flash_off_press = 2130837640;
    public static final int ic_camera_header_flash_on_normal = 2130837641;
    public static final int ic_camera_header_flash_on_press = 2130837642;
    public static final int ic_camera_header_flash_torch_normal = 2130837643;
    public static final int ic_camera_header_flash_torch_press = 2130837644;
    public static final int ic_camera_header_location_fall = 2130837645;
    public static final int ic_camera_header_location_success = 2130837646;
    public static final int ic_camera_header_location_unopen = 2130837647;
    public static final int ic_camera_header_setting_normal = 2130837648;
    public static final int ic_camera_header_setting_press = 2130837649;
    public static final int ic_camera_header_swc_normal = 2130837650;
    public static final int ic_camera_header_swc_press = 2130837651;
    public static final int ic_camera_header_time_fall = 2130837652;
    public static final int ic_camera_header_time_success = 2130837653;
    public static final int ic_camera_header_time_unopen = 2130837654;
    public static final int ic_category_bodybuilding = 2130837655;
    public static final int ic_category_quit_smoking = 2130837656;
    public static final int ic_category_quit_wine = 2130837657;
    public static final int ic_category_weight_loss = 2130837658;
    public static final int ic_chat_avatar_bg_recv = 2130837659;
    public static final int ic_chat_avatar_bg_sent = 2130837660;
    public static final int ic_chat_room_members = 2130837661;
    public static final int ic_chat_unlistened = 2130837662;
    public static final int ic_chat_voice_play_recv_n01 = 2130837663;
    public static final int ic_chat_voice_play_recv_n02 = 2130837664;
    public static final int ic_chat_voice_play_recv_n03 = 2130837665;
    public static final int ic_chat_voice_play_sent_n01 = 2130837666;
    public static final int ic_chat_voice_play_sent_n02 = 2130837667;
    public static final int ic_chat_voice_play_sent_n03 = 2130837668;
    public static final int ic_chatfrom_voice_play = 2130837669;
    public static final int ic_chatfrom_voice_play_f1 = 2130837670;
    public static final int ic_chatfrom_voice_play_f2 = 2130837671;
    public static final int ic_chatfrom_voice_play_f3 = 2130837672;
    public static final int ic_chatto_voice_play = 2130837673;
    public static final int ic_chatto_voice_play_f1 = 2130837674;
    public static final int ic_chatto_voice_play_f2 = 2130837675;
    public static final int ic_chatto_voice_play_f3 = 2130837676;
    public static final int ic_checkbox_executer_normal = 2130837677;
    public static final int ic_checkbox_executer_selected = 2130837678;
    public static final int ic_checkbox_friday_selected = 2130837679;
    public static final int ic_checkbox_monday_selected = 2130837680;
    public static final int ic_checkbox_normal = 2130837681;
    public static final int ic_checkbox_saturday_selected = 2130837682;
    public static final int ic_checkbox_selected = 2130837683;
    public static final int ic_checkbox_sunday_selected = 2130837684;
    public static final int ic_checkbox_supervisor_normal = 2130837685;
    public static final int ic_checkbox_supervisor_selected = 2130837686;
    public static final int ic_checkbox_thursday_selected = 2130837687;
    public static final int ic_checkbox_tuesday_selected = 2130837688;
    public static final int ic_checkbox_wednesday_selected = 2130837689;
    public static final int ic_comment_reply = 2130837690;
    public static final int ic_common_praise = 2130837691;
    public static final int ic_contact_down_arrow = 2130837692;
    public static final int ic_contact_tag_add = 2130837693;
    public static final int ic_contact_tag_delete = 2130837694;
    public static final int ic_contact_tag_elete = 2130837695;
    public static final int ic_contact_tag_pen = 2130837696;
    public static final int ic_contact_tag_set = 2130837697;
    public static final int ic_contact_tag_vertical_line = 2130837698;
    public static final int ic_contacts_hl = 2130837699;
    public static final int ic_contacts_member_management = 2130837700;
    public static final int ic_contacts_nor = 2130837701;
    public static final int ic_created_task = 2130837702;
    public static final int ic_dooer_money_prompt_back = 2130837703;
    public static final int ic_doooer_album_user_info = 2130837704;
    public static final int ic_doooer_wallet = 2130837705;
    public static final int ic_doooer_wallet_user_info = 2130837706;
    public static final int ic_email_friend_info = 2130837707;
    public static final int ic_evidence_detail_commit_evidence = 2130837708;
    public static final int ic_evidence_detail_doooer = 2130837709;
    public static final int ic_evidence_detail_end_time = 2130837710;
    public static final int ic_evidence_detail_judge_white_arrow_up = 2130837711;
    public static final int ic_evidence_detail_red_arrow_down = 2130837712;
    public static final int ic_evidence_detail_red_arrow_up = 2130837713;
    public static final int ic_evidence_detail_start_time = 2130837714;
    public static final int ic_evidence_detail_supervisor = 2130837715;
    public static final int ic_evidence_detail_total_support_money_question_mark = 2130837716;
    public static final int ic_evidence_friend_info = 2130837717;
    public static final int ic_evidence_judge_reverse = 2130837718;
    public static final int ic_evidence_judge_right = 2130837719;
    public static final int ic_evidence_judge_vs = 2130837720;
    public static final int ic_evidencedetail_toolbar_comment = 2130837721;
    public static final int ic_evidencedetail_toolbar_evidence = 2130837722;
    public static final int ic_evidencedetail_toolbar_support = 2130837723;
    public static final int ic_five_days = 2130837724;
    public static final int ic_four_days = 2130837725;
    public static final int ic_friday_hl = 2130837726;
    public static final int ic_friday_nor = 2130837727;
    public static final int ic_friend_info_add_friend = 2130837728;
    public static final int ic_friend_info_msg = 2130837729;
    public static final int ic_good_field_friend_info = 2130837730;
    public static final int ic_hall_hl = 2130837731;
    public static final int ic_hall_nor = 2130837732;
    public static final int ic_identity_logo = 2130837733;
    public static final int ic_input_addmore_file = 2130837734;
    public static final int ic_input_addmore_location = 2130837735;
    public static final int ic_input_addmore_phone = 2130837736;
    public static final int ic_input_addmore_picture = 2130837737;
    public static final int ic_input_addmore_takephoto = 2130837738;
    public static final int ic_input_addmore_video = 2130837739;
    public static final int ic_inputbar_btn_capture = 2130837740;
    public static final int ic_inputbar_btn_face = 2130837741;
    public static final int ic_inputbar_btn_picture = 2130837742;
    public static final int ic_inputbar_btn_send_normal = 2130837743;
    public static final int ic_inputbar_btn_voice_normal = 2130837744;
    public static final int ic_inputbar_emotion_delete = 2130837745;
    public static final int ic_inputbar_face_normal = 2130837746;
    public static final int ic_inputbar_face_press = 2130837747;
    public static final int ic_inputbar_keyborad_normal = 2130837748;
    public static final int ic_inputbar_keyborad_press = 2130837749;
    public static final int ic_inputbar_more = 2130837750;
    public static final int ic_inputbar_more_normal = 2130837751;
    public static final int ic_inputbar_more_press = 2130837752;
    public static final int ic_inputbar_voice_normal = 2130837753;
    public static final int ic_inputbar_voice_press = 2130837754;
    public static final int ic_insufficent_balance = 2130837755;
    public static final int ic_interest_friend_info = 2130837756;
    public static final int ic_judge_task_default_logo = 2130837757;
    public static final int ic_judge_task_failure_hl = 2130837758;
    public static final int ic_judge_task_failure_logo = 2130837759;
    public static final int ic_judge_task_failure_nor = 2130837760;
    public static final int ic_judge_task_failure_unclickable = 2130837761;
    public static final int ic_judge_task_success_hl = 2130837762;
    public static final int ic_judge_task_success_logo = 2130837763;
    public static final int ic_judge_task_success_nor = 2130837764;
    public static final int ic_judge_task_success_unclickable = 2130837765;
    public static final int ic_label_comment = 2130837766;
    public static final int ic_label_evidence = 2130837767;
    public static final int ic_label_next = 2130837768;
    public static final int ic_label_support = 2130837769;
    public static final int ic_label_support_red = 2130837770;
    public static final int ic_launcher = 2130837771;
    public static final int ic_launcher_share = 2130837772;
    public static final int ic_launcher_share_sina = 2130837773;
    public static final int ic_locate_friend_info = 2130837774;
    public static final int ic_location_friend_info = 2130837775;
    public static final int ic_location_user_info = 2130837776;
    public static final int ic_lost_found_add = 2130837777;
    public static final int ic_lost_found_addr = 2130837778;
    public static final int ic_lost_found_bounty = 2130837779;
    public static final int ic_lost_found_delete = 2130837780;
    public static final int ic_lost_found_feature_tag = 2130837781;
    public static final int ic_lost_found_location = 2130837782;
    public static final int ic_lost_found_phone = 2130837783;
    public static final int ic_lost_found_question_default = 2130837784;
    public static final int ic_lost_found_questions = 2130837785;
    public static final int ic_lost_found_time = 2130837786;
    public static final int ic_lost_found_title = 2130837787;
    public static final int ic_me_hl = 2130837788;
    public static final int ic_me_nor = 2130837789;
    public static final int ic_menu_add_normal = 2130837790;
    public static final int ic_menu_add_press = 2130837791;
    public static final int ic_menu_contacts = 2130837792;
    public static final int ic_menu_dynamic = 2130837793;
    public static final int ic_menu_hall = 2130837794;
    public static final int ic_menu_owner = 2130837795;
    public static final int ic_message_hl = 2130837796;
    public static final int ic_message_nor = 2130837797;
    public static final int ic_monday_hl = 2130837798;
    public static final int ic_monday_nor = 2130837799;
    public static final int ic_money_off_user_info = 2130837800;
    public static final int ic_money_stable_user_info = 2130837801;
    public static final int ic_money_up_user_info = 2130837802;
    public static final int ic_more_dots = 2130837803;
    public static final int ic_msg_dynamic_comment_support = 2130837804;
    public static final int ic_msg_dynamic_friends = 2130837805;
    public static final int ic_msg_dynamic_sys_msg = 2130837806;
    public static final int ic_msg_dynamic_task_notice = 2130837807;
    public static final int ic_msg_send_fall_normal = 2130837808;
    public static final int ic_msg_send_fall_press = 2130837809;
    public static final int ic_my_task_friend_info = 2130837810;
    public static final int ic_mylocation = 2130837811;
    public static final int ic_noticebar_agree = 2130837812;
    public static final int ic_noticebar_refuse = 2130837813;
    public static final int ic_noticebar_refused = 2130837814;
    public static final int ic_occupation_friend_info = 2130837815;
    public static final int ic_one_day = 2130837816;
    public static final int ic_person_info_collected = 2130837817;
    public static final int ic_person_info_created = 2130837818;
    public static final int ic_person_info_executed = 2130837819;
    public static final int ic_person_info_setting = 2130837820;
    public static final int ic_person_info_supervised = 2130837821;
    public static final int ic_pickbar_emotion = 2130837822;
    public static final int ic_pickbar_location = 2130837823;
    public static final int ic_pickbar_picture = 2130837824;
    public static final int ic_picture_browse_location_failure = 2130837825;
    public static final int ic_picture_browse_location_success = 2130837826;
    public static final int ic_picture_browse_time_failure = 2130837827;
    public static final int ic_picture_browse_time_success = 2130837828;
    public static final int ic_picture_check_no = 2130837829;
    public static final int ic_picture_check_yes = 2130837830;
    public static final int ic_picture_download = 2130837831;
    public static final int ic_picture_download_success = 2130837832;
    public static final int ic_progress = 2130837833;
    public static final int ic_progress_bg = 2130837834;
    public static final int ic_progress_circle = 2130837835;
    public static final int ic_progress_point = 2130837836;
    public static final int ic_pulltorefresh_vertical = 2130837837;
    public static final int ic_random_friends = 2130837838;
    public static final int ic_random_stranger = 2130837839;
    public static final int ic_real_name_auth_friend_info = 2130837840;
    public static final int ic_register_idycode = 2130837841;
    public static final int ic_register_phone = 2130837842;
    public static final int ic_register_pwd = 2130837843;
    public static final int ic_register_pwd_invisible = 2130837844;
    public static final int ic_register_pwd_visible = 2130837845;
    public static final int ic_ring_executor = 2130837846;
    public static final int ic_ring_supervisor = 2130837847;
    public static final int ic_role_random_executer = 2130837848;
    public static final int ic_role_random_stranger = 2130837849;
    public static final int ic_saturday_hl = 2130837850;
    public static final int ic_saturday_nor = 2130837851;
    public static final int ic_seal_evidence = 2130837852;
    public static final int ic_seal_location = 2130837853;
    public static final int ic_seal_other = 2130837854;
    public static final int ic_seal_verify = 2130837855;
    public static final int ic_search = 2130837856;
    public static final int ic_search_task = 2130837857;
    public static final int ic_setting_nor = 2130837858;
    public static final int ic_seven_days = 2130837859;
    public static final int ic_sex_boy_user_info = 2130837860;
    public static final int ic_sex_girl_user_info = 2130837861;
    public static final int ic_six_days = 2130837862;
    public static final int ic_spinner_down = 2130837863;
    public static final int ic_spinner_up = 2130837864;
    public static final int ic_state_ok = 2130837865;
    public static final int ic_sunday_hl = 2130837866;
    public static final int ic_sunday_nor = 2130837867;
    public static final int ic_support_calendar = 2130837868;
    public static final int ic_support_mental = 2130837869;
    public static final int ic_support_money = 2130837870;
    public static final int ic_support_money_and_mental = 2130837871;
    public static final int ic_support_none = 2130837872;
    public static final int ic_tag_delete = 2130837873;
    public static final int ic_tag_management = 2130837874;
    public static final int ic_task_action_follow = 2130837875;
    public static final int ic_task_add_supervisor_disable = 2130837876;
    public static final int ic_task_arlt = 2130837877;
    public static final int ic_task_att = 2130837878;
    public static final int ic_task_attracted_off = 2130837879;
    public static final int ic_task_attracted_on = 2130837880;
    public static final int ic_task_category_line = 2130837881;
    public static final int ic_task_comment = 2130837882;
    public static final int ic_task_create_acyclic_end_date = 2130837883;
    public static final int ic_task_create_acyclic_start_date = 2130837884;
    public static final int ic_task_create_add = 2130837885;
    public static final int ic_task_create_add_rule = 2130837886;
    public static final int ic_task_create_cycle_info_edt = 2130837887;
    public static final int ic_task_create_cycycle_info_end_arrow = 2130837888;
    public static final int ic_task_create_cycycle_info_start_arrow = 2130837889;
    public static final int ic_task_create_delete_rule = 2130837890;
    public static final int ic_task_create_role_authority_private = 2130837891;
    public static final int ic_task_create_role_authority_public = 2130837892;
    public static final int ic_task_create_role_executor = 2130837893;
    public static final int ic_task_create_role_supervisor = 2130837894;
    public static final int ic_task_create_rule_red_dot = 2130837895;
    public static final int ic_task_cycle_intervals = 2130837896;
    public static final int ic_task_days_per_cycle = 2130837897;
    public static final int ic_task_detail_apeal = 2130837898;
    public static final int ic_task_detail_arrow_left = 2130837899;
    public static final int ic_task_detail_arrow_right = 2130837900;
    public static final int ic_task_detail_biz_promotion_date_line = 2130837901;
    public static final int ic_task_detail_biz_promotion_doted_line = 2130837902;
    public static final int ic_task_detail_biz_promotion_each_portion_money = 2130837903;
    public static final int ic_task_detail_biz_promotion_total_money = 2130837904;
    public static final int ic_task_detail_complain = 2130837905;
    public static final int ic_task_detail_cycle_circle = 2130837906;
    public static final int ic_task_detail_evidence_cicle_right_arrow = 2130837907;
        public static final int ic_task_detail_executer_comment_gray = 2130837908;
        public static final int ic_task_detail_executer_comment_white = 2130837909;
        public static final int ic_task_detail_executer_evidence_gray = 2130837910;
        public static final int ic_task_detail_executer_evidence_white = 2130837911;
        public static final int ic_task_detail_executer_support_gray = 2130837912;
        public static final int ic_task_detail_executer_support_white = 2130837913;
        public static final int ic_task_detail_executor = 2130837914;
        public static final int ic_task_detail_executor_witness = 2130837915;
        public static final int ic_task_detail_money = 2130837916;
        public static final int ic_task_detail_money_one = 2130837917;
        public static final int ic_task_detail_more_cbx_checked = 2130837918;
        public static final int ic_task_detail_more_cbx_unchecked = 2130837919;
        public static final int ic_task_detail_progress_thumb = 2130837920;
        public static final int ic_task_detail_share = 2130837921;
        public static final int ic_task_detail_share_qrcode = 2130837922;
        public static final int ic_task_detail_share_to_sina_weibo = 2130837923;
        public static final int ic_task_detail_share_to_weixin = 2130837924;
        public static final int ic_task_detail_state_agree = 2130837925;
        public static final int ic_task_detail_state_executer_phone = 2130837926;
        public static final int ic_task_detail_state_phone = 2130837927;
        public static final int ic_task_detail_state_refuse = 2130837928;
        public static final int ic_task_detail_state_unhandle = 2130837929;
        public static final int ic_task_detail_supervisor = 2130837930;
        public static final int ic_task_detail_supervisor_witness = 2130837931;
        public static final int ic_task_detail_support_money = 2130837932;
        public static final int ic_task_detail_task_progress_bg = 2130837933;
        public static final int ic_task_detail_user_guider = 2130837934;
        public static final int ic_task_evidence_from_executor = 2130837935;
        public static final int ic_task_evidence_from_supervisor = 2130837936;
        public static final int ic_task_executer_in_hall = 2130837937;
        public static final int ic_task_executer_list_judge_failure = 2130837938;
        public static final int ic_task_executer_list_judge_success = 2130837939;
        public static final int ic_task_hall_filter = 2130837940;
        public static final int ic_task_hall_qr_code = 2130837941;
        public static final int ic_task_interval_and_repeat = 2130837942;
        public static final int ic_task_progress = 2130837943;
        public static final int ic_task_progress_bg = 2130837944;
        public static final int ic_task_progress_small = 2130837945;
        public static final int ic_task_progress_thumb_append = 2130837946;
        public static final int ic_task_progress_thumb_failure_stop = 2130837947;
        public static final int ic_task_progress_thumb_judge = 2130837948;
        public static final int ic_task_progress_thumb_running = 2130837949;
        public static final int ic_task_progress_thumb_success_stop = 2130837950;
        public static final int ic_task_progress_thumb_suspend = 2130837951;
        public static final int ic_task_prompt_exclamation_mark = 2130837952;
        public static final int ic_task_ready_to_run_circle = 2130837953;
        public static final int ic_task_repeated_cycles = 2130837954;
        public static final int ic_task_role_executer = 2130837955;
        public static final int ic_task_role_observer = 2130837956;
        public static final int ic_task_role_surprise = 2130837957;
        public static final int ic_task_rule_a = 2130837958;
        public static final int ic_task_rule_b = 2130837959;
        public static final int ic_task_rule_c = 2130837960;
        public static final int ic_task_rule_down_arrow = 2130837961;
        public static final int ic_task_rule_eight = 2130837962;
        public static final int ic_task_rule_five = 2130837963;
        public static final int ic_task_rule_four = 2130837964;
        public static final int ic_task_rule_nine = 2130837965;
        public static final int ic_task_rule_one = 2130837966;
        public static final int ic_task_rule_seven = 2130837967;
        public static final int ic_task_rule_six = 2130837968;
        public static final int ic_task_rule_three = 2130837969;
        public static final int ic_task_rule_two = 2130837970;
        public static final int ic_task_rule_up_arrow = 2130837971;
        public static final int ic_task_running_circle = 2130837972;
        public static final int ic_task_running_friend_info = 2130837973;
        public static final int ic_task_score_in_limit_per_day = 2130837974;
        public static final int ic_task_score_in_once_amount = 2130837975;
        public static final int ic_task_score_in_total_money = 2130837976;
        public static final int ic_task_score_in_total_portion = 2130837977;
        public static final int ic_task_search_filter_attention_gray = 2130837978;
        public static final int ic_task_search_filter_attention_red = 2130837979;
        public static final int ic_task_search_filter_award_gray = 2130837980;
        public static final int ic_task_search_filter_award_red = 2130837981;
        public static final int ic_task_search_filter_comment_gray = 2130837982;
        public static final int ic_task_search_filter_comment_red = 2130837983;
        public static final int ic_task_search_filter_discard_finished_gray = 2130837984;
        public static final int ic_task_search_filter_discard_finished_red = 2130837985;
        public static final int ic_task_search_filter_down_arrow = 2130837986;
        public static final int ic_task_search_filter_hook = 2130837987;
        public static final int ic_task_search_filter_participants_gray = 2130837988;
        public static final int ic_task_search_filter_participants_red = 2130837989;
        public static final int ic_task_search_filter_search = 2130837990;
        public static final int ic_task_search_filter_support_gray = 2130837991;
        public static final int ic_task_search_filter_support_red = 2130837992;
        public static final int ic_task_search_filter_time_gray = 2130837993;
        public static final int ic_task_search_filter_time_red = 2130837994;
        public static final int ic_task_search_filter_up_arrow = 2130837995;
        public static final int ic_task_state_append = 2130837996;
        public static final int ic_task_state_append_small = 2130837997;
        public static final int ic_task_state_judge = 2130837998;
        public static final int ic_task_state_judge_small = 2130837999;
        public static final int ic_task_state_running = 2130838000;
        public static final int ic_task_state_running_small = 2130838001;
        public static final int ic_task_state_stop = 2130838002;
        public static final int ic_task_state_stop_small = 2130838003;
        public static final int ic_task_sup = 2130838004;
        public static final int ic_task_supervise_evidence_num = 2130838005;
        public static final int ic_task_supervisor_in_hall = 2130838006;
        public static final int ic_task_time_start = 2130838007;
        public static final int ic_task_time_stop = 2130838008;
        public static final int ic_task_top_man_friend_info = 2130838009;
        public static final int ic_task_type = 2130838010;
        public static final int ic_task_type_punish = 2130838011;
        public static final int ic_task_type_reward = 2130838012;
        public static final int ic_taskdetail_toolbar_bg = 2130838013;
        public static final int ic_taskdetail_toolbar_chatroom = 2130838014;
        public static final int ic_taskdetail_toolbar_collect = 2130838015;
        public static final int ic_taskdetail_toolbar_comment = 2130838016;
        public static final int ic_taskdetail_toolbar_support = 2130838017;
        public static final int ic_three_days = 2130838018;
        public static final int ic_thursday_hl = 2130838019;
        public static final int ic_thursday_nor = 2130838020;
        public static final int ic_title_back = 2130838021;
        public static final int ic_title_options = 2130838022;
        public static final int ic_to_judge = 2130838023;
        public static final int ic_tuesday_hl = 2130838024;
        public static final int ic_tuesday_nor = 2130838025;
        public static final int ic_two_days = 2130838026;
        public static final int ic_type_business_promotion = 2130838027;
        public static final int ic_type_custom_define = 2130838028;
        public static final int ic_type_health_breakfast_on_time = 2130838029;
        public static final int ic_type_health_early_get_up = 2130838030;
        public static final int ic_type_health_junk_food = 2130838031;
        public static final int ic_type_health_plan = 2130838032;
        public static final int ic_type_health_running = 2130838033;
        public static final int ic_type_health_take_medicine_on_time = 2130838034;
        public static final int ic_type_health_tooth_brush = 2130838035;
        public static final int ic_type_progress_decoration = 2130838036;
        public static final int ic_type_progress_reading = 2130838037;
        public static final int ic_type_progress_study = 2130838038;
        public static final int ic_type_progress_supervise = 2130838039;
        public static final int ic_type_progress_work = 2130838040;
        public static final int ic_type_promotion_in_friends = 2130838041;
        public static final int ic_type_public_welfare = 2130838042;
        public static final int ic_type_quit_addiction = 2130838043;
        public static final int ic_type_quit_gambling = 2130838044;
        public static final int ic_type_quit_game = 2130838045;
        public static final int ic_type_quit_internet = 2130838046;
        public static final int ic_type_reward_challenge = 2130838047;
        public static final int ic_user_guider_first_login = 2130838048;
        public static final int ic_wallet_alipay = 2130838049;
        public static final int ic_wallet_bills = 2130838050;
        public static final int ic_wallet_cards = 2130838051;
        public static final int ic_wallet_kiting_alipay = 2130838052;
        public static final int ic_wallet_password = 2130838053;
        public static final int ic_wallet_recharge = 2130838054;
        public static final int ic_wallet_weixinpay = 2130838055;
        public static final int ic_wallet_withdraw_cash = 2130838056;
        public static final int ic_wallet_withdraw_cbx_hl = 2130838057;
        public static final int ic_wallet_withdraw_cbx_nor = 2130838058;
        public static final int ic_warming = 2130838059;
        public static final int ic_wednesday_hl = 2130838060;
        public static final int ic_wednesday_nor = 2130838061;
        public static final int ic_weixin_pay_result_failure = 2130838062;
        public static final int ic_weixin_pay_result_success = 2130838063;
        public static final int icon_marka = 2130838064;
        public static final int icon_picked = 2130838065;
        public static final int img_logo = 2130838066;
        public static final int img_logo_intro = 2130838067;
        public static final int img_splash_360 = 2130838068;
        public static final int img_splash_bg_one = 2130838069;
        public static final int img_splash_logo_white = 2130838070;
        public static final int indicator_bg_bottom = 2130838071;
        public static final int indicator_bg_top = 2130838072;
        public static final int keyboard0 = 2130838073;
        public static final int keyboard1 = 2130838074;
        public static final int keyboard2 = 2130838075;
        public static final int keyboard3 = 2130838076;
        public static final int keyboard4 = 2130838077;
        public static final int keyboard5 = 2130838078;
        public static final int keyboard6 = 2130838079;
        public static final int keyboard7 = 2130838080;
        public static final int keyboard8 = 2130838081;
        public static final int keyboard9 = 2130838082;
        public static final int keyboard_back = 2130838083;
        public static final int keyboard_delete = 2130838084;
        public static final int label_task_category_title_default = 2130838085;
        public static final int layer_badge = 2130838086;
        public static final int layer_card_bg = 2130838087;
        public static final int layer_fragment_evidencedetail_progressbar = 2130838088;
        public static final int layer_take_photo = 2130838089;
        public static final int layer_task_create_deposit_deduction_seekbar = 2130838090;
        public static final int layer_task_detail_progress = 2130838091;
        public static final int layer_task_progress = 2130838092;
        public static final int line_dynamic_msg_header = 2130838093;
        public static final int logo_doooer_no1 = 2130838094;
        public static final int p1 = 2130838095;
        public static final int p2 = 2130838096;
        public static final int p3 = 2130838097;
        public static final int p4 = 2130838098;
        public static final int popover_background = 2130838099;
        public static final int pulltorefresh_default_ptr_flip = 2130838100;
        public static final int pulltorefresh_default_ptr_rotate = 2130838101;
        public static final int pulltorefresh_indicator_arrow = 2130838102;
        public static final int selector_btn_red = 2130838103;
        public static final int selector_camera_take = 2130838104;
        public static final int selector_chatform_rev_bg = 2130838105;
        public static final int selector_chatform_sent_bg = 2130838106;
        public static final int selector_checkbox = 2130838107;
        public static final int selector_checkbox_camera_flash = 2130838108;
        public static final int selector_checkbox_camera_location = 2130838109;
        public static final int selector_checkbox_camera_switch = 2130838110;
        public static final int selector_checkbox_camera_time = 2130838111;
        public static final int selector_checkbox_executer = 2130838112;
        public static final int selector_checkbox_friday = 2130838113;
        public static final int selector_checkbox_monday = 2130838114;
        public static final int selector_checkbox_saturday = 2130838115;
        public static final int selector_checkbox_sunday = 2130838116;
        public static final int selector_checkbox_supervisor = 2130838117;
        public static final int selector_checkbox_thursday = 2130838118;
        public static final int selector_checkbox_tuesday = 2130838119;
        public static final int selector_checkbox_wednesday = 2130838120;
        public static final int selector_doooer_service_terms_cbx = 2130838121;
        public static final int selector_evidencedetail_tabheader = 2130838122;
        public static final int selector_guider_contacts = 2130838123;
        public static final int selector_guider_hall = 2130838124;
        public static final int selector_guider_me = 2130838125;
        public static final int selector_guider_message = 2130838126;
        public static final int selector_image = 2130838127;
        public static final int selector_inputbar_audio = 2130838128;
        public static final int selector_inputbar_btn_send = 2130838129;
        public static final int selector_inputbar_btn_voice = 2130838130;
        public static final int selector_inputbar_face = 2130838131;
        public static final int selector_inputbar_keyborad = 2130838132;
        public static final int selector_inputbar_more = 2130838133;
        public static final int selector_inputbar_send = 2130838134;
        public static final int selector_layout_mark = 2130838135;
        public static final int selector_msg_send_fall = 2130838136;
        public static final int selector_progressbar_bg_download_picture = 2130838137;
        public static final int selector_punish_rate_seekbar = 2130838138;
        public static final int selector_register_pwd_visible_invisible = 2130838139;
        public static final int selector_role_pick = 2130838140;
        public static final int selector_tab = 2130838141;
        public static final int selector_task_detail_more_cbx = 2130838142;
        public static final int selector_taskdetailactivity_btn_pop_comment = 2130838143;
        public static final int selector_taskdetailactivity_btn_pop_support = 2130838144;
        public static final int selector_taskdetailactivity_btn_pop_witness = 2130838145;
        public static final int selector_text = 2130838146;
        public static final int selector_text_btn = 2130838147;
        public static final int selector_txt_action = 2130838148;
        public static final int selector_wallet_recharge_cbx = 2130838149;
        public static final int shape_adapter_support_item = 2130838150;
        public static final int shape_chat_timestamp_bg = 2130838151;
        public static final int shape_circle_color_fedd0e = 2130838152;
        public static final int shape_circle_red_dot = 2130838153;
        public static final int shape_common_edittext_no1 = 2130838154;
        public static final int shape_coner_black = 2130838155;
        public static final int shape_coner_oval_gray = 2130838156;
        public static final int shape_coner_task_item = 2130838157;
        public static final int shape_coner_task_notice_bottom_item = 2130838158;
        public static final int shape_coner_white_all = 2130838159;
        public static final int shape_contact_tag_color_five = 2130838160;
        public static final int shape_contact_tag_color_four = 2130838161;
        public static final int shape_contact_tag_color_one = 2130838162;
        public static final int shape_contact_tag_color_seven = 2130838163;
        public static final int shape_contact_tag_color_six = 2130838164;
        public static final int shape_contact_tag_color_three = 2130838165;
        public static final int shape_contact_tag_color_two = 2130838166;
        public static final int shape_corner_task_item_top = 2130838167;
        public static final int shape_corner_task_notice_item_top = 2130838168;
        public static final int shape_dialog_money_prompt = 2130838169;
        public static final int shape_dialog_receive_task_bg = 2130838170;
        public static final int shape_dialog_support_bg = 2130838171;
        public static final int shape_dialog_user_guider = 2130838172;
        public static final int shape_etx = 2130838173;
        public static final int shape_evidence_detail_commit_evidence = 2130838174;
        public static final int shape_evidence_detail_current_cycle = 2130838175;
        public static final int shape_evidence_detail_cycle_state_failure = 2130838176;
        public static final int shape_evidence_detail_cycle_state_success = 2130838177;
        public static final int shape_evidence_detail_cycle_state_unstart = 2130838178;
        public static final int shape_evidence_detail_judge_failure_reason = 2130838179;
        public static final int shape_evidence_detail_judge_failure_reason_round_corner = 2130838180;
        public static final int shape_evidence_detail_judge_item = 2130838181;
        public static final int shape_evidence_detail_judge_success_reason = 2130838182;
        public static final int shape_evidence_detail_judge_success_reason_round_corner = 2130838183;
        public static final int shape_evidencedetail_ring = 2130838184;
        public static final int shape_executer_list_item = 2130838185;
        public static final int shape_index_float = 2130838186;
        public static final int shape_inputbar_edittext = 2130838187;
        public static final int shape_inputbar_tools_bg = 2130838188;
        public static final int shape_join_task_btn = 2130838189;
        public static final int shape_judge_task_dialog_bottom = 2130838190;
        public static final int shape_judge_task_dialog_reason_editor = 2130838191;
        public static final int shape_judge_task_dialog_top = 2130838192;
        public static final int shape_lost_found_corner_fc797d = 2130838193;
        public static final int shape_lost_found_feature_tag = 2130838194;
        public static final int shape_lost_found_question = 2130838195;
        public static final int shape_progressbar_progress = 2130838196;
        public static final int shape_register_idycode_gray = 2130838197;
        public static final int shape_register_idycode_red = 2130838198;
        public static final int shape_round_corner_bg_white = 2130838199;
        public static final int shape_round_corner_color_app_theme = 2130838200;
        public static final int shape_round_corner_stroke_bg_white = 2130838201;
        public static final int shape_round_corner_supervisor_condition = 2130838202;
        public static final int shape_round_corner_supervisor_condition_ok = 2130838203;
        public static final int shape_round_corner_supervisor_condition_ok_disable = 2130838204;
        public static final int shape_round_corner_task_detail_executer = 2130838205;
        public static final int shape_search_layout = 2130838206;
        public static final int shape_search_task = 2130838207;
        public static final int shape_stroke_black = 2130838208;
        public static final int shape_task_category = 2130838209;
        public static final int shape_task_creater_name_edit_dialog_bg = 2130838210;
        public static final int shape_task_creater_name_editor_bg = 2130838211;
        public static final int shape_task_detail_appeal_edt = 2130838212;
        public static final int shape_task_detail_executer_phone_name = 2130838213;
        public static final int shape_task_detail_join_task = 2130838214;
        public static final int shape_task_detail_share_cancel = 2130838215;
        public static final int shape_task_detail_supervisor_phone_name = 2130838216;
        public static final int shape_task_executer_list_judge_bg = 2130838217;
        public static final int shape_task_executer_list_judge_bg_gray = 2130838218;
        public static final int shape_task_judge_bg = 2130838219;
        public static final int shape_task_judge_bg_gray = 2130838220;
        public static final int shape_task_notice_time = 2130838221;
        public static final int shape_task_receive_color_fb8c35 = 2130838222;
        public static final int shape_task_search_clear_history_key_words = 2130838223;
        public static final int shape_task_start_date = 2130838224;
        public static final int shape_task_state_append_left = 2130838225;
        public static final int shape_task_state_judge_left = 2130838226;
        public static final int shape_task_state_prepare_left = 2130838227;
        public static final int shape_task_state_running_left = 2130838228;
        public static final int shape_task_state_stop_halfway_left = 2130838229;
        public static final int shape_task_state_stop_left = 2130838230;
        public static final int shape_task_state_suspend_left = 2130838231;
        public static final int splash01 = 2130838232;
        public static final int tabbar_compose_camera = 2130838233;
        public static final int tabbar_compose_newdefen = 2130838234;
        public static final int tabbar_compose_newfafen = 2130838235;
        public static final int test = 2130838236;
        public static final int view_task_create_deposit_deduction_thumb = 2130838237;
        public static final int wheel_timebtn = 2130838238;
        public static final int wheel_val = 2130838239;
	}
	public static final class ViewIds {
        public static final int above = 2131296294;
        public static final int act_doooerwallet_kiting_back = 2131296473;
        public static final int act_doooerwallet_withdraw_account = 2131296474;
        public static final int act_doooerwallet_withdraw_amount = 2131296476;
        public static final int act_doooerwallet_withdraw_btn = 2131296478;
        public static final int act_doooerwallet_withdraw_max_amount = 2131296477;
        public static final int act_doooerwallet_withdraw_real_name = 2131296475;
        public static final int act_friend_info_avatar = 2131296587;
        public static final int act_friend_info_back = 2131296611;
        public static final int act_friend_info_change_info = 2131296614;
        public static final int act_friend_info_dynamic_msg = 2131296590;
        public static final int act_friend_info_email = 2131296608;
        public static final int act_friend_info_header_bg = 2131296586;
        public static final int act_friend_info_interests = 2131296605;
        public static final int act_friend_info_locate = 2131296593;
        public static final int act_friend_info_location = 2131296591;
        public static final int act_friend_info_menu = 2131296613;
        public static final int act_friend_info_menu_container = 2131296612;
        public static final int act_friend_info_name = 2131296589;
        public static final int act_friend_info_occupation = 2131296606;
        public static final int act_friend_info_real_name_auth = 2131296594;
        public static final int act_friend_info_sex_iv = 2131296588;
        public static final int act_friend_info_skilled_tag = 2131296607;
        public static final int act_friend_info_task_created = 2131296602;
        public static final int act_friend_info_task_created_flt = 2131296601;
        public static final int act_friend_info_task_executed = 2131296598;
        public static final int act_friend_info_task_executed_flt = 2131296597;
        public static final int act_friend_info_task_followed = 2131296604;
        public static final int act_friend_info_task_followed_flt = 2131296603;
        public static final int act_friend_info_task_supervised_flt = 2131296599;
        public static final int act_lost_found_lost = 2131296322;
        public static final int act_lost_found_found = 2131296323;
        public static final int act_lost_found_task_create_locate_edt = 2131296327;
        public static final int act_lost_found_task_create_locate = 2131296328;
        public static final int act_lost_found_task_create_add_feature_tag = 2131296329;
        public static final int act_lost_found_task_create_feature_tag = 2131296330;
        public static final int act_lost_found_task_create_add_question = 2131296331;
        public static final int act_lost_found_task_create_fixview = 2131296332;

        public static final int activity_evidencedetail_title_back = 2131296538;
        public static final int activity_evidencedetail_title_name = 2131296539;
        public static final int activity_evidencedetail_title = 2131296537;
        public static final int activity_evidencedetail_loadinglayout = 2131296531;
        public static final int activity_evidencedetail_viewpager = 2131296532;
        public static final int activity_evidencedetail_themepicture = 2131296533;
        public static final int activity_evidencedetail_executer_avatar = 2131296534;
        public static final int activity_evidencedetail_executer_name = 2131296535;
        public static final int activity_evidencedetail_taginfo = 2131296536;
        public static final int activity_evidencedetail_add = 2131296834;
        public static final int activity_evidencedetail_comment = 2131296837;
        public static final int activity_evidencedetail_support = 2131296836;
        public static final int activity_evidencedetail_indicator = 2131296835;
        public static final int activity_evidencedetail_no = 2131296840;
        public static final int activity_evidencedetail_yes = 2131296839;
        public static final int activity_evidencedetail_switch = 2131296841;
        public static final int activity_evidencedetail_back = 2131296833;


        public static final int act_friend_info_task_top_man = 2131296595;
        public static final int act_friend_info_task_success_rate = 2131296596;
        public static final int act_friend_info_task_supervised = 2131296600;
        public static final int act_friend_info_task_running = 2131296592;
        public static final int activity_friend_info_scrollview = 2131296585;
        public static final int activity_friend_info_loadinglayout = 2131296584;

        public static final int act_supervisor_list_back = 2131296751;
        public static final int act_supervisor_list_loadinglayout = 2131296752;
        public static final int act_supervisor_list_ptrlistview = 2131296753;

        public static final int act_task_appeal_status_title = 2131296336;
        public static final int act_task_appeal_status_back = 2131296337;
        public static final int act_task_appeal_status_more = 2131296338;
        public static final int act_task_appeal_status_view = 2131296339;
        public static final int act_task_appeal_status_appeal_name = 2131296340;
        public static final int act_task_appeal_status_cycle = 2131296341;
        public static final int act_task_appeal_status_task_creator = 2131296342;
        public static final int act_task_appeal_status_task_status = 2131296343;
        public static final int act_task_appeal_status_reason_container = 2131296344;
        public static final int act_task_appeal_status_other_reason = 2131296345;
        public static final int act_task_appeal_status_result = 2131296346;
        public static final int act_task_appeal_status_handler = 2131296347;

        public static final int act_task_search_and_filter_loadinglayout = 2131296358;
        public static final int act_task_search_and_filter_prtlistview = 2131296359;
        public static final int act_task_search_and_filter_by_type = 2131296360;
        public static final int act_task_search_and_filter_first_level = 2131296361;
        public static final int act_task_search_and_filter_category = 2131296362;
        public static final int act_task_search_and_filter_types = 2131296363;
        public static final int act_task_search_and_filter_by_order_name= 2131297147;
        public static final int act_task_search_and_filter_category_hook = 2131297148;
        public static final int act_task_search_and_filter_type_hook = 2131297149;
        public static final int act_task_search_and_filter_type = 2131297150;
        public static final int act_task_search_and_filter_by_task_type_iv = 2131296354;
        public static final int act_task_search_and_filter_by_task_type_tv = 2131296353;
        public static final int act_task_search_and_filter_by_task_type_llt = 2131296352;
        public static final int act_task_search_and_filter_by_order_iv = 2131296357;
        public static final int act_task_search_and_filter_by_order_tv = 2131296356;
        public static final int act_task_search_and_filter_by_order_llt = 2131296355;
        public static final int act_task_search_and_filter_by_order_list = 2131296364;
        public static final int act_task_search_and_filter_edt = 2131296351;
        public static final int act_task_search_and_filter_finish = 2131296350;
        public static final int act_task_search_and_filter_back = 2131296349;
        public static final int act_task_search_and_filter_title_layout = 2131296348;

        public static final int act_taskdetail_container = 2131296782;

        public static final int activity_lost_found_task_create_back = 2131296324;
        public static final int activity_lost_found_back = 2131296321;
        public static final int activity_about_back = 2131296365;
        public static final int activity_about_user_guider = 2131296366;
        public static final int activity_about_feedback = 2131296367;
        public static final int activity_about_versioncheck = 2131296368;

        public static final int activity_accountmanage_back = 2131296369;
        public static final int activity_accountmanage_add = 2131296370;
        public static final int activity_accountmanage_container = 2131296372;
        public static final int activity_accountmanage_sync_account = 2131296373;
        public static final int activity_accountmanage_exit_account = 2131296374;

        public static final int activity_addnewfirend_cancle = 2131296375;
        public static final int activity_addnewfirend_ext = 2131296376;

        public static final int activity_adduserrequest_cancle = 2131296377;
        public static final int activity_adduserrequest_title = 2131296378;
        public static final int activity_adduserrequest_commit = 2131296379;
        public static final int activity_adduserrequest_edittext = 2131296380;

        public static final int activity_album_title_back = 2131296381;
        public static final int activity_album_title_text = 2131296382;
        public static final int activity_album_title_progressbar = 2131296383;
        public static final int activity_album_title_action = 2131296384;
        public static final int activity_album_gridview = 2131296385;
        public static final int activity_album_toolbar = 2131296386;
        public static final int activity_album_toolbar_selectalltxv = 2131296387;
        public static final int activity_album_toolbar_counttxv = 2131296388;
        public static final int activity_album_toolbar_deletebtn = 2131296389;

        public static final int activity_appupdate_icon = 2131296390;
        public static final int activity_appupdate_versioncode = 2131296391;
        public static final int activity_appupdate_progressbar = 2131296392;
        public static final int activity_appupdate_install = 2131296393;

        public static final int activity_basecommit_cancle = 2131296394;
        public static final int activity_basecommit_title = 2131296395;
        public static final int activity_basecommit_titlemarq = 2131296396;
        public static final int activity_basecommit_commit = 2131296397;
        public static final int activity_basecommit_framelayout = 2131296398;

        public static final int activity_bind_email_back = 2131296399;
        public static final int activity_bind_email_edt = 2131296400;
        public static final int activity_bind_email_commit = 2131296401;

        public static final int activity_bind_phone_back = 2131296402;
        public static final int activity_bind_phone_edt = 2131296403;
        public static final int activity_bind_phone_send_phone_auth_code = 2131296404;
        public static final int activity_bind_phone_auth_code_edt = 2131296405;
        public static final int activity_bind_phone_check_auth_code_tv = 2131296406;
        public static final int activity_bind_phone_commit = 2131296407;

        public static final int activity_camera_switcher_btn = 2131296409;
        public static final int activity_camera_flash_btn = 2131296410;
        public static final int activity_camera_topbar = 2131296408;
        public static final int activity_camera_location_lyt = 2131296411;
        public static final int activity_camera_location_checkbox = 2131296412;
        public static final int activity_camera_location_text = 2131296413;
        public static final int activity_camera_time_checkbox = 2131296414;
        public static final int activity_camera_time_text = 2131296415;
        public static final int activity_camera_cameraview = 2131296416;
        public static final int activity_camera_thumbnail = 2131296417;
        public static final int activity_camera_take = 2131296418;
        public static final int activity_camera_exit = 2131296419;

        public static final int activity_change_pwd_back = 2131296420;
        public static final int activity_change_pwd_oldpwd_edt = 2131296421;
        public static final int activity_change_pwd_newpwd_edt = 2131296422;
        public static final int activity_change_pwd_newpwd_reedt = 2131296423;
        public static final int activity_change_pwd_commit = 2131296424;

        public static final int activity_chat_back = 2131296425;
        public static final int activity_chat_title = 2131296426;
        public static final int activity_chat_add = 2131296427;
        public static final  int activity_chat_members = 2131296430;
        public static final int activity_chat_ptrlistview = 2131296428;
        public static final int activity_chat_inputbar = 2131296429;

        public static final int activity_chatbgsetting_back = 2131296431;
        public static final int activity_chatbgsetting_grid = 2131296432;

        public static final int activity_comment_back = 2131296433;
        public static final int activity_comment_title = 2131296434;
        public static final int activity_comment_add = 2131296435;
        public static final int activity_comment_loadinglayout = 2131296436;
        public static final int activity_comment_ptrlistview = 2131296437;
        public static final int activity_comment_create_bar = 2131296443;

        public static final int activity_commentcreate_cancel = 2131296438;
        public static final int activity_commentcreate_title = 2131296439;
        public static final int activity_commentcreate_commit = 2131296440;
        public static final int activity_commentcreate_edit = 2131296441;
        public static final int activity_commentcreate_sizecount = 2131296442;
        public static final int activity_commentcreate_bar_emotion = 2131296444;
        public static final int activity_commentcreate_emotionv = 2131296445;

        public static final int activity_contactrequestmessage_back = 2131296446;
        public static final int activity_contactrequestmessage_loadinglayout = 2131296447;
        public static final int activity_contactrequestmessage_listview = 2131296448;

        public static final int activity_contacttagmanager_back = 2131296449;
        public static final int activity_contacttagmanager_more = 2131296450;
        public static final int activity_contacttagmanager_listview = 2131296451;

        public static final int activity_csmessage_back = 2131296452;
        public static final int activity_csmessage_loadinglayout = 2131296453;
        public static final int activity_csmessage_ptrlistview = 2131296454;

        public static final int activity_datetimepick_title_cancle = 2131296455;
        public static final int activity_datetimepick_title_name = 2131296456;
        public static final int activity_datetimepick_title_commit = 2131296457;
        public static final int activity_datetimepick_notice = 2131296458;
        public static final int activity_datetimepick_datepicker = 2131296459;
        public static final int activity_datetimepick_timepicker = 2131296460;

        public static final int activity_doooerwallet_back = 2131296461;
        public static final int activity_doooerwallet_ptrscrollview = 2131296462;
        public static final int activity_doooerwallet_amount_total = 2131296463;
        public static final int activity_doooerwallet_amount_alive = 2131296464;
        public static final int activity_doooerwallet_amount_death = 2131296465;
        public static final int activity_doooerwallet_recharge = 2131296466;
        public static final int activity_doooerwallet_kiting = 2131296467;
        public static final int activity_doooerwallet_bills = 2131296468;
        public static final int activity_doooerwallet_backcards = 2131296469;
        public static final int activity_doooerwallet_alipay = 2131296470;
        public static final int activity_doooerwallet_weixinpay = 2131296471;
        public static final int activity_doooerwallet_password = 2131296472;
        public static final int activity_doooerwallet_pwd_pay_limit = 2131296490;

        public static final int activity_doooerwalletbills_back = 2131296479;
        public static final int activity_doooerwalletbills_loadinglayout = 2131296480;
        public static final int activity_doooerwalletbills_prtlistview = 2131296481;

        public static final int activity_doooerwalletpwd_back = 2131296482;
        public static final int activity_doooerwalletpwd_commit = 2131296483;
        public static final int activity_doooerwalletpwd_set_reset = 2131296484;
        public static final int activity_doooerwalletpwd_set_reset_tv = 2131296485;
        public static final int activity_doooerwalletpwd_set_reset_hint_tv = 2131296486;
        public static final int activity_doooerwalletpwd_change = 2131296487;
        public static final int activity_doooerwalletpwd_change_tv = 2131296488;
        public static final int activity_doooerwalletpwd_pay_limit = 2131296489;
        public static final int activity_doooerwalletpwd_pay_select_llt = 2131296491;
        public static final int activity_doooerwalletpwd_pay_select = 2131296492;

        public static final int activity_doooerwalletrecharge_back = 2131296493;
        public static final int activity_doooerwalletrecharge_alipay = 2131296494;
        public static final int activity_doooerwalletrecharge_alipay_cbx = 2131296495;
        public static final int activity_doooerwalletrecharge_weixinpay = 2131296496;
        public static final int activity_doooerwalletrecharge_weixin_cbx = 2131296497;
        public static final int activity_doooerwalletrecharge_amount_edt = 2131296498;
        public static final int activity_doooerwalletrecharge_commit_tv = 2131296499;

        public static final int activity_doooerwalletchangepwd_back = 2131296300;
        public static final int activity_doooerwalletchangepwd_commit = 2131296301;
        public static final int activity_doooerwalletchangepwd_input_wallet_pwd_edt = 2131296302;

        public static final int activity_doooerwalletpwdsetting_back = 2131296304;
        public static final int activity_doooerwalletpwdsetting_commit = 2131296306;
        public static final int activity_doooerwalletpwdsetting_phone_auth_code_edt = 2131296307;
        public static final int activity_doooerwalletpwdsetting_send_phone_auth_code = 2131296308;
        public static final int activity_doooerwalletpwdsetting_input_wallet_pwd_edt = 2131296309;
        public static final int activity_doooerwalletpwdsetting_reinput_wallet_pwd_edt = 2131296310;

        public static final int activity_doooerwalletpwdchangepwd_reinput_wallet_pwd_edt = 2131296303;

        public static final int activity_forget_pwd_cancle = 2131296311;
        public static final int activity_forget_pwd_phone = 2131296312;
        public static final int activity_forget_pwd_btn_idycode = 2131296313;
        public static final int activity_forget_pwd_idycode = 2131296314;
        public static final int activity_forget_pwd_password = 2131296315;
        public static final int activity_forget_pwd_password_cbx = 2131296316;
        public static final int activity_forget_pwd_repassword = 2131296317;
        public static final int activity_forget_pwd_repassword_cbx = 2131296318;
        public static final int activity_forget_pwd_user_protocol = 2131296319;
        public static final int activity_forget_pwd_btn_regist = 2131296320;

        public static final int act_lost_found_task_create_type_tv = 2131296326;
        public static final int act_lost_found_task_create_type_llt = 2131296325;

        public static final int activity_dynamic_title = 2131297536;
        public static final int activity_dynamic_listview = 2131297539;
        public static final int activity_dynamic_pbar = 2131297537;
        public static final int activity_dynamic_connect_warming = 2131297538;

        public static final int activity_edituserinfo_cancle = 2131296500;
        public static final int activity_edituserinfo_commit = 2131296501;
        public static final int activity_edituserinfo_llt = 2131296502;

        public static final int activity_evidencecreate_cancle = 2131296520;
        public static final int activity_evidencecreate_title = 2131296521;
        public static final int activity_evidencecreate_commit = 2131296522;
        public static final int activity_evidencecreate_edit = 2131296523;
        public static final int activity_evidencecreate_sizecount = 2131296524;
        public static final int activity_evidencecreate_grid = 2131296525;
        public static final int activity_evidencecreate_bar = 2131296526;
        public static final int activity_evidencecreate_bar_photo = 2131296527;
        public static final int activity_evidencecreate_bar_emotion = 2131296528;
        public static final int activity_evidencecreate_bar_location = 2131296529;
        public static final int activity_evidencecreate_emotionv = 2131296530;

        public static final int activity_evidencedetail2_title = 2131296540;
        public static final int activity_evidencedetail2_title_back = 2131296541;
        public static final int activity_evidencedetail2_more = 2131296542;
        public static final int activity_evidencedetail2_loadinglayout = 2131296543;
        public static final int activity_evidencedetail2_scrollableLayout = 2131296544;
        public static final int activity_evidencedetail2_pagerStrip_container = 2131296545;
        public static final int activity_evidencedetail2_pagerstrip_container = 2131296854;
        public static final int activity_evidencedetail2_pagerStrip = 2131296546;
        public static final int activity_evidencedetail2_viewpager = 2131296547;
        public static final int activity_evidencedetail2_toolbar = 2131296548;
        public static final int activity_evidencedetail2_toolbar_comment = 2131296549;
        public static final int activity_evidencedetail2_toolbar_evidence = 2131296550;
        public static final int activity_evidencedetail2_toolbar_support = 2131296551;
        public static final int activity_evidencedetail2_toolbar_support_iv = 2131296552;

        public static final int activity_executerpick_cancle = 2131296553;
        public static final int activity_executerpick_commit = 2131296554;
        public static final int activity_executerpick_loadinglayout = 2131296555;
        public static final int activity_executerpick_ptrlistview = 2131296556;

        public static final int activity_feedback_cancel = 2131296557;
        public static final int activity_feedback_send = 2131296558;
        public static final int activity_feedback_edit = 2131296559;
        public static final int activity_feedback_sizecount = 2131296560;

        public static final int activity_filluserinfo_cancle = 2131296562;
        public static final int activity_filluserinfo_content = 2131296561;
        public static final int activity_filluserinfo_commit = 2131296563;
        public static final int activity_filluserinfo_llt = 2131296564;
        public static final int activity_filluserinfo_rlt = 2131296565;
        public static final int activity_filluserinfo_avatar = 2131296566;

        public static final int activity_generalsetting_back = 2131296615;
        public static final int activity_generalsetting_language = 2131296616;
        public static final int activity_generalsetting_chatbg = 2131296617;
        public static final int activity_generalsetting_audiomod = 2131296618;
        public static final int activity_generalsetting_picloadmod = 2131296619;

        public static final int activity_languagesetting_back = 2131296620;
        public static final int activity_languagesetting_commit = 2131296621;
        public static final int activity_languagesetting_listview = 2131296622;

        public static final int activity_locationpick_back = 2131296623;
        public static final int activity_locationpick_commit = 2131296624;
        public static final int activity_locationpick_mapcontainer = 2131296626;
        public static final int activity_locationpick_mylocation = 2131296627;
        public static final int activity_locationpick_address = 2131296625;

        public static final int activity_login_img_avatar = 2131296628;
        public static final int activity_login_ext_account_layout = 2131296629;
        public static final int activity_login_ext_account = 2131296630;
        public static final int activity_login_ext_label = 2131296631;
        public static final int activity_login_scrollview = 2131296632;
        public static final int activity_login_container = 2131296633;
        public static final int activity_login_movelayout = 2131296634;
        public static final int activity_login_ext_password = 2131296635;
        public static final int activity_login_btn_login = 2131296636;
        public static final int activity_login_txt_regist = 2131296637;
        public static final int activity_login_txt_mispwd = 2131296638;


        public static final int activity_main_viewpager = 2131296639;
        public static final int activity_main_hall_llt = 2131296640;
        public static final int activity_main_hall_cbx = 2131296641;
        public static final int activity_main_hall_tv = 2131296642;
        public static final int activity_main_dynamic_llt = 2131296643;
        public static final int activity_main_dynamic_cbx = 2131296644;
        public static final int activity_main_dynamic_tv = 2131296645;
        public static final int activity_main_dynamic_badgeview = 2131296646;
        public static final int activity_main_contacts_llt = 2131296647;
        public static final int activity_main_contacts_cbx = 2131296648;
        public static final int activity_main_contacts_tv = 2131296649;
        public static final int activity_main_me_llt = 2131296650;
        public static final int activity_main_me_cbx = 2131296651;
        public static final int activity_main_me_tv = 2131296652;
        public static final int activity_main_addcontent = 2131296653;
        public static final int activity_main_addcontent_takephoto = 2131296654;
        public static final int activity_main_addcontent_scroin = 2131296655;
        public static final int activity_main_addcontent_scroout = 2131296656;
        public static final int activity_main_addcontent_lost_found = 2131296657;
        public static final int activity_main_guider_add = 2131296658;

        public static final int activity_map_location_back = 2131296659;
        public static final int activity_map_location_edt = 2131296660;
        public static final int activity_map_location_map = 2131296661;
        public static final int activity_map_location_cur_location = 2131296662;
        public static final int activity_map_location_mapcenter = 2131296663;

        public static final int activity_membermanagement_arrowview = 2131296664;
        public static final int activity_membermanagement_save = 2131296665;
        public static final int activity_membermanagement_tagname = 2131296666;
        public static final int activity_membermanagement_amount = 2131296667;
        public static final int activity_membermanagement_selected_contacts = 2131296668;
        public static final int activity_membermanagement_all_contacts = 2131296669;
        public static final int activity_membermanagement_indexview = 2131296670;

        public static final int activity_noticesetting_back = 2131296671;
        public static final int activity_noticesetting_task = 2131296672;
        public static final int activity_noticesetting_cha_toggle = 2131296677;
        public static final int activity_noticesetting_task_toggle = 2131296673;
        public static final int activity_noticesetting_chat = 2131296676;
        public static final int activity_noticesetting_commentsupport = 2131296674;
        public static final int activity_noticesetting_commentsupport_toggle = 2131296675;
        public static final int activity_noticesetting_apply_toggle = 2131296679;
        public static final int activity_noticesetting_apply = 2131296678;

        public static final int activity_occupation_cancle = 2131296680;
        public static final int activity_occupation_commit = 2131296681;
        public static final int activity_occupation_loadinglayout = 2131296682;
        public static final int activity_occupation_lst = 2131296683;

        public static final int activity_photopick_commit = 2131296692;
        public static final int activity_photopick_commit_number = 2131296693;
        public static final int activity_photopick_gridview_loadinglayout = 2131296689;
        public static final int activity_photopick_gridview = 2131296690;
		public static final int activity_photopick_title_ablum = 2131296684;
		public static final int activity_photopick_title_name = 2131296685;
		public static final int activity_photopick_title_cancle = 2131296686;
		public static final int activity_photopick_listview_loadinglayout = 2131296687;
		public static final int activity_photopick_listview = 2131296688;
		public static final int activity_photopick_preview = 2131296691;
		public static final int activity_picturebrowse_viewpager = 2131296694;
		public static final int activity_picturebrowse_back = 2131296695;
		public static final int activity_picturebrowse_indicator = 2131296696;
		public static final int activity_picturebrowse_info_container = 2131296697;
		public static final int activity_picturebrowse_info = 2131296698;
		public static final int activity_picturebrowse_location_iv = 2131296699;
		public static final int activity_picturebrowse_location = 2131296700;
		public static final int activity_picturebrowse_latlng = 2131296701;
		public static final int activity_picturebrowse_time_iv = 2131296702;
		public static final int activity_picturebrowse_date = 2131296703;
		public static final int activity_picturebrowse_time = 2131296704;
		public static final int activity_picturebrowse_mapview_container = 2131296705;
		public static final int activity_picturebrowse_mapview = 2131296706;
		public static final int activity_picturebrowse_map_failure = 2131296707;
		public static final int activity_picturebrowse_framefragment = 2131296708;
		public static final int activity_praise_list_add = 2131296710;
		public static final int activity_praise_list_back = 2131296709;
		public static final int activity_praiselist_loadinglayout = 2131296711;
		public static final int activity_praiselist_prtlistview = 2131296712;
		public static final int activity_privacy_security_modifypwd = 2131296714;
		public static final int activity_privacy_security_bind_phone = 2131296715;
		public static final int activity_privacy_security_bind_mail = 2131296716;
		public static final int activity_privacy_security_back = 2131296713;
		public static final int activity_regist_cancle = 2131296717;
		public static final int activity_regist_phone = 2131296718;
		public static final int activity_regist_btn_idycode = 2131296719;
		public static final int activity_regist_idycode = 2131296720;
		public static final int activity_regist_password = 2131296721;
		public static final int activity_regist_password_cbx = 2131296722;
		public static final int activity_regist_repassword = 2131296723;
		public static final int activity_regist_repassword_cbx = 2131296724;
		public static final int activity_regist_user_protocol = 2131296725;
		public static final int activity_regist_btn_regist = 2131296726;
		public static final int activity_rolepick_title_cancle = 2131296727;
		public static final int activity_rolepick_title_name = 2131296728;
		public static final int activity_rolepick_title_commit = 2131296729;
		public static final int activity_rolepick_loadinglayout = 2131296730;
		public static final int activity_rolepick_horizontalscrollview = 2131296731;
		public static final int activity_rolepick_selectednumber = 2131296732;
		public static final int activity_rolepick_random_friends = 2131296733;
		public static final int activity_rolepick_random_strangers = 2131296734;
		public static final int activity_rolepick_listview = 2131296735;
		public static final int activity_rolepick_indexview = 2131296736;
		public static final int activity_rolepick_random_contact_llt = 2131296737;
		public static final int activity_rolepick_random_contact = 2131296738;
		public static final int activity_rolepick_random_stranger_llt = 2131296739;
		public static final int activity_rolepick_random_stranger = 2131296740;
		public static final int activity_rolepick_trip = 2131296741;
		public static final int activity_rolepick_viewpager = 2131296742;
		public static final int activity_roomchatmembers_back = 2131296743;
		public static final int activity_roomchatmembers_title = 2131296744;
		public static final int activity_roomchatmembers_title_count = 2131296745;
		public static final int activity_roomchatmembers_gridview = 2131296746;
		public static final int activity_searchcontact_cancle = 2131296747;
		public static final int activity_searchcontact_commit = 2131296748;
		public static final int activity_searchcontact_searchedit = 2131296749;
		public static final int activity_searchcontact_listview = 2131296750;
		public static final int activity_support_back = 2131296754;
		public static final int activity_support_title = 2131296755;
		public static final int activity_support_add = 2131296756;
		public static final int activity_support_loadinglayout = 2131296757;
		public static final int activity_support_ptrlistview = 2131296758;
		public static final int activity_syssetting_back = 2131296759;
		public static final int activity_syssetting_accountmanager = 2131296760;
		public static final int activity_syssetting_notice = 2131296761;
		public static final int activity_syssetting_security = 2131296762;
		public static final int activity_syssetting_commonsetting = 2131296763;
		public static final int activity_syssetting_cacheclean = 2131296764;
		public static final int activity_syssetting_cacheclean_sizetxv = 2131296765;
		public static final int activity_syssetting_about = 2131296766;
		public static final int activity_syssetting_scroll = 2131296371;
		public static final int activity_systemnotice_back = 2131296767;
		public static final int activity_systemnotice_loadinglayout = 2131296768;
		public static final int activity_systemnotice_ptrlistview = 2131296769;
		public static final int activity_tagging_back = 2131296333;
		public static final int activity_tagging_save = 2131296334;
		public static final int activity_tagging_listview = 2131296335;
		public static final int activity_task_create_interval_and_repetition_line = 2131297443;
		public static final int activity_taskcategory_cancle = 2131296770;
		public static final int activity_taskcategory_title_name = 2131296771;
		public static final int activity_taskcategory_listview = 2131296772;
		public static final int activity_taskcreate_cancle = 2131296773;
		public static final int activity_taskcreate_title = 2131296774;
		public static final int activity_taskcreate_commit = 2131296775;
		public static final int activity_taskcreate_typelayout = 2131296776;
		public static final int activity_taskcreate_typelayout_name = 2131296777;
		public static final int activity_taskcreate_framelayout = 2131296778;
		public static final int activity_taskcreate_gridview = 2131297162;
		public static final int activity_taskcreated_back = 2131296779;
		public static final int activity_taskcreated_loadinglayout = 2131296780;
		public static final int activity_taskcreated_ptrlistview = 2131296781;
		public static final int activity_taskdetail_title = 2131296784;
		public static final int activity_taskdetail_more = 2131296785;
		public static final int activity_taskdetail_header_bg = 2131296609;
		public static final int activity_taskdetail_header = 2131296610;
		public static final int activity_taskdetail_header_wrapper = 2131296793;
		public static final int activity_taskdetail_header_evidence_layout = 2131296794;
		public static final int activity_taskdetail_header_evidence_counttxt = 2131296795;
		public static final int activity_taskdetail_header_comment = 2131296796;
		public static final int activity_taskdetail_header_support = 2131296797;
		public static final int activity_taskdetail_header_tasktype1_loadinglayout = 2131296798;
		public static final int activity_taskdetail_header_tasktype1_contentview = 2131296799;
		public static final int activity_taskdetail_header_tasktype1_amount = 2131296800;
		public static final int activity_taskdetail_header_tasktype1_amount_support = 2131296801;
		public static final int activity_taskdetail_header_tasktype1_amount_total = 2131296802;
		public static final int activity_taskdetail_header_tasktype1_cycle = 2131296803;
		public static final int activity_taskdetail_header_tasktype1_cycle_days = 2131296804;
		public static final int activity_taskdetail_header_monday = 2131296805;
		public static final int activity_taskdetail_header_tuesday = 2131296806;
		public static final int activity_taskdetail_header_wednesday = 2131296807;
		public static final int activity_taskdetail_header_thursday = 2131296808;
		public static final int activity_taskdetail_header_friday = 2131296809;
		public static final int activity_taskdetail_header_saturday = 2131296810;
		public static final int activity_taskdetail_header_sunday = 2131296811;
		public static final int activity_taskdetail_header_tasktype1_task_desc = 2131296812;
		public static final int activity_taskdetail_header_cycle_start_date_tv = 2131296813;
		public static final int activity_taskdetail_header_cycle_start_time_tv = 2131296814;
		public static final int activity_taskdetail_header_task_days_img = 2131296815;
		public static final int activity_taskdetail_header_task_count_tv = 2131296816;
		public static final int activity_taskdetail_header_cycle_end_date_tv = 2131296817;
		public static final int activity_taskdetail_header_cycle_end_time_tv = 2131296818;
		public static final int activity_taskdetail_header_tasktype1_task_money_desc = 2131296819;
		public static final int activity_taskdetail_header_task_desc = 2131296820;
		public static final int activity_taskdetail_header_tasktype1_line = 2131296821;
		public static final int activity_taskdetail_header_tasktype1_witness = 2131296822;
		public static final int activity_taskdetail_header_tasktype1_supervisors_llt = 2131296823;
		public static final int activity_taskdetail_header_tasktype1_supervisors_desc_tv = 2131296824;
		public static final int activity_taskdetail_header_tasktype1_executor = 2131296825;
		public static final int activity_taskdetail_header_tasktype1_executors_llt = 2131296826;
		public static final int activity_taskdetail_header_tasktype1_executors_desc_tv = 2131296827;
		public static final int activity_taskdetail_header_tasktype1_follow = 2131296828;
		public static final int activity_taskdetail_header_tasktype1_support = 2131296829;
		public static final int activity_taskdetail_header_tasktype1_comment = 2131296830;
		public static final int activity_taskdetail_header_witness_layout = 2131296831;
		public static final int activity_taskdetail_header_witness_counttxt = 2131296832;
		public static final int activity_taskdetail_back = 2131296783;
		public static final int activity_taskdetail_back_iv = 2131296305;
		public static final int activity_taskdetail_toolbar = 2131296788;
		public static final int activity_taskdetail_toolbar_chatroom = 2131296789;
		public static final int activity_taskdetail_toolbar_comment = 2131296790;
		public static final int activity_taskdetail_toolbar_support = 2131296791;
		public static final int activity_taskdetail_toolbar_collect = 2131296792;
		public static final int activity_taskdetail_framelayout = 2131296786;
		public static final int activity_taskdetail_prtlistview = 2131296787;
		public static final int activity_taskexecuted_back = 2131296842;
		public static final int activity_taskexecuted_pagerStrip = 2131296843;
		public static final int activity_taskexecuted_viewpager = 2131296844;
		public static final int activity_taskexecuters_cancel = 2131296845;
		public static final int activity_taskexecuters_title = 2131296846;
		public static final int activity_taskexecuters_search = 2131296847;
		public static final int activity_taskexecuters_loadinglayout = 2131296848;
		public static final int activity_taskexecuters_ptrlistview = 2131296849;
		public static final int activity_taskexecutersextras_back = 2131296850;
		public static final int activity_taskexecutersextras_judge_warming = 2131296851;
		public static final int activity_taskexecutersextras_judge_warming_tv = 2131296852;
		public static final int activity_taskexecutersextras_loadinglayout = 2131296853;
		public static final int activity_taskexecutersextras_pager_strip = 2131296855;
		public static final int activity_taskexecutersextras_viewpager = 2131296856;
		public static final int activity_taskexecutersextras_ptrlistview = 2131297412;
		public static final int activity_taskfollowed_back = 2131296857;
		public static final int activity_taskfollowed_loadinglayout = 2131296858;
		public static final int activity_taskfollowed_ptrlistview = 2131296859;
		public static final int activity_tasknotice_back = 2131296860;
		public static final int activity_tasknotice_title = 2131296861;
		public static final int activity_tasknotice_psts = 2131296862;
		public static final int activity_tasknotice_viewpager = 2131296863;
		public static final int activity_tasksupervised_back = 2131296864;
		public static final int activity_tasksupervised_pagerStrip = 2131296865;
		public static final int activity_tasksupervised_viewpager = 2131296866;
		public static final int activity_test_gdv = 2131296867;
		public static final int activity_test_img = 2131296868;
		public static final int activity_test_btn = 2131296869;
		public static final int activity_userinfo_loadinglayout = 2131296870;
		public static final int activity_userinfo_ptz = 2131296871;
		public static final int activity_userinfo_titlebg = 2131296872;
		public static final int activity_userinfo_arrowview = 2131296873;
		public static final int activity_userinfo_add = 2131296874;
		public static final int activity_usersearch_cancle = 2131296875;
		public static final int activity_usersearch_commit = 2131296876;
		public static final int activity_usersearch_searchedit = 2131296877;
		public static final int activity_usersearch_ptrlistview = 2131296878;
		public static final int activity_videocall_remote_surv = 2131296879;
		public static final int activity_videocall_local_surv = 2131296880;
		public static final int activity_videocall_topbar = 2131296881;
		public static final int activity_videocall_state = 2131296882;
		public static final int activity_videocall_chonometer = 2131296883;
		public static final int activity_videocall_avatar = 2131296884;
		public static final int activity_videocall_name = 2131296885;
		public static final int activity_videocall_bottombar = 2131296886;
		public static final int activity_videocall_mute = 2131296887;
		public static final int activity_videocall_handsfree = 2131296888;
		public static final int activity_videocall_cutoff = 2131296889;
		public static final int activity_videocall_hangup = 2131296890;
		public static final int activity_web_back = 2131296891;
		public static final int activity_web_title = 2131296892;
		public static final int activity_web_progressbar = 2131296893;
		public static final int activity_web_webview = 2131296894;
		public static final int activity_weixin_pay_result = 2131296895;
		public static final int activity_weixin_pay_result_success = 2131296896;
		public static final int activity_weixin_pay_result_iv = 2131296897;
		public static final int activity_weixin_pay_result_tv = 2131296898;
		public static final int activity_weixin_pay_result_money = 2131296899;
		public static final int activity_weixin_pay_result_back = 2131296900;
		public static final int adapter_addmore_txt = 2131296901;
		public static final int adapter_album_checkbox = 2131296903;
		public static final int adapter_album_imageview = 2131296902;
		public static final int adapter_chat_img_recv_avatar = 2131296906;
		public static final int adapter_chat_img_recv_avatar_lyt = 2131296905;
		public static final int adapter_chat_img_recv_content = 2131296908;
		public static final int adapter_chat_img_recv_content_img = 2131296909;
		public static final int adapter_chat_img_recv_name = 2131296907;
		public static final int adapter_chat_img_recv_progressbar = 2131296911;
		public static final int adapter_chat_img_recv_progresstxt = 2131296910;
		public static final int adapter_chat_img_recv_status = 2131296912;
		public static final int adapter_chat_img_recv_timestamp = 2131296904;
		public static final int adapter_chat_img_sent_avatar = 2131296915;
		public static final int adapter_chat_img_sent_avatar_lyt = 2131296914;
		public static final int adapter_chat_img_sent_content = 2131296917;
		public static final int adapter_chat_img_sent_content_img = 2131296918;
		public static final int adapter_chat_img_sent_name = 2131296916;
		public static final int adapter_chat_img_sent_progressbar = 2131296920;
		public static final int adapter_chat_img_sent_progresstxt = 2131296919;
		public static final int adapter_chat_img_sent_status = 2131296921;
		public static final int adapter_chat_img_sent_timestamp = 2131296913;
		public static final int adapter_chat_txt_recv_avatar = 2131296924;
		public static final int adapter_chat_txt_recv_avatar_lyt = 2131296923;
		public static final int adapter_chat_txt_recv_content = 2131296926;
		public static final int adapter_chat_txt_recv_content_txt = 2131296927;
		public static final int adapter_chat_txt_recv_name = 2131296925;
		public static final int adapter_chat_txt_recv_progressbar = 2131296928;
		public static final int adapter_chat_txt_recv_status = 2131296929;
		public static final int adapter_chat_txt_recv_timestamp = 2131296922;
		public static final int adapter_chat_txt_sent_avatar = 2131296932;
		public static final int adapter_chat_txt_sent_avatar_lyt = 2131296931;
		public static final int adapter_chat_txt_sent_content = 2131296934;
		public static final int adapter_chat_txt_sent_content_txt = 2131296935;
		public static final int adapter_chat_txt_sent_name = 2131296933;
		public static final int adapter_chat_txt_sent_progressbar = 2131296936;
		public static final int adapter_chat_txt_sent_status = 2131296937;
		public static final int adapter_chat_txt_sent_timestamp = 2131296930;
		public static final int adapter_chat_voice_recv_avatar = 2131296940;
		public static final int adapter_chat_voice_recv_avatar_lyt = 2131296939;
		public static final int adapter_chat_voice_recv_content = 2131296942;
		public static final int adapter_chat_voice_recv_length = 2131296943;
		public static final int adapter_chat_voice_recv_name = 2131296941;
		public static final int adapter_chat_voice_recv_progress = 2131296946;
		public static final int adapter_chat_voice_recv_status = 2131296947;
		public static final int adapter_chat_voice_recv_timestamp = 2131296938;
		public static final int adapter_chat_voice_recv_unlistened = 2131296945;
		public static final int adapter_chat_voice_recv_wave = 2131296944;
		public static final int adapter_chat_voice_sent_avatar = 2131296950;
		public static final int adapter_chat_voice_sent_avatar_lyt = 2131296949;
		public static final int adapter_chat_voice_sent_content = 2131296952;
		public static final int adapter_chat_voice_sent_length = 2131296955;
		public static final int adapter_chat_voice_sent_name = 2131296951;
		public static final int adapter_chat_voice_sent_progress = 2131296956;
		public static final int adapter_chat_voice_sent_status = 2131296957;
		public static final int adapter_chat_voice_sent_timestamp = 2131296948;
		public static final int adapter_chat_voice_sent_unlistened = 2131296953;
		public static final int adapter_chat_voice_sent_wave = 2131296954;
		public static final int adapter_comment_2_avatar = 2131296965;
		public static final int adapter_comment_2_avatar_ring = 2131296966;
		public static final int adapter_comment_2_bottom_line = 2131296978;
		public static final int adapter_comment_2_content = 2131296976;
		public static final int adapter_comment_2_content_more = 2131296977;
		public static final int adapter_comment_2_cycle = 2131296975;
		public static final int adapter_comment_2_cycle_llt = 2131296974;
		public static final int adapter_comment_2_executer_and_cycle = 2131296969;
		public static final int adapter_comment_2_name = 2131296967;
		public static final int adapter_comment_2_replied_avatar = 2131296972;
		public static final int adapter_comment_2_replied_avatar_container = 2131296971;
		public static final int adapter_comment_2_replied_avatar_ring = 2131296973;
		public static final int adapter_comment_2_reply_txt = 2131296970;
		public static final int adapter_comment_2_time = 2131296968;
		public static final int adapter_comment_content = 2131296964;
		public static final int adapter_comment_in_evidence_detail_avatar = 2131296979;
		public static final int adapter_comment_in_evidence_detail_avatar_ring = 2131296980;
		public static final int adapter_comment_in_evidence_detail_bottom_line = 2131296985;
		public static final int adapter_comment_in_evidence_detail_content = 2131296983;
		public static final int adapter_comment_in_evidence_detail_content_more = 2131296984;
		public static final int adapter_comment_in_evidence_detail_name = 2131296981;
		public static final int adapter_comment_in_evidence_detail_time = 2131296982;
		public static final int adapter_comment_name = 2131296959;
		public static final int adapter_comment_pathimg = 2131296958;
		public static final int adapter_comment_replied_llt = 2131296961;
		public static final int adapter_comment_replied_name_tv = 2131296963;
		public static final int adapter_comment_reply_tv = 2131296962;
		public static final int adapter_comment_time = 2131296960;
		public static final int adapter_comtactrequestmessage_message = 2131296997;
		public static final int adapter_comtactrequestmessage_name = 2131296995;
		public static final int adapter_comtactrequestmessage_noticebar = 2131296998;
		public static final int adapter_comtactrequestmessage_pmg = 2131296994;
		public static final int adapter_comtactrequestmessage_time = 2131296996;
		public static final int adapter_contact_deletetxt = 2131296987;
		public static final int adapter_contact_nametxt = 2131296989;
		public static final int adapter_contact_pathimg = 2131296988;
		public static final int adapter_contact_tag_four = 2131296993;
		public static final int adapter_contact_tag_one = 2131296990;
		public static final int adapter_contact_tag_three = 2131296992;
		public static final int adapter_contact_tag_two = 2131296991;
		public static final int adapter_contact_tagging = 2131296986;
		public static final int adapter_contacttagmanager_avatar_container = 2131297003;
		public static final int adapter_contacttagmanager_delete = 2131297005;
		public static final int adapter_contacttagmanager_item_container = 2131296999;
		public static final int adapter_contacttagmanager_membermanagement = 2131297004;
		public static final int adapter_contacttagmanager_num = 2131297002;
		public static final int adapter_contacttagmanager_shape = 2131297000;
		public static final int adapter_contacttagmanager_tagname = 2131297001;
		public static final int adapter_csmessage_avatar = 2131297006;
		public static final int adapter_csmessage_comment = 2131297009;
		public static final int adapter_csmessage_content = 2131297011;
		public static final int adapter_csmessage_name = 2131297007;
		public static final int adapter_csmessage_support = 2131297010;
		public static final int adapter_csmessage_task = 2131297012;
		public static final int adapter_csmessage_task_cycle = 2131297013;
		public static final int adapter_csmessage_task_cycle_avatar = 2131297014;
		public static final int adapter_csmessage_task_cycle_text = 2131297015;
		public static final int adapter_csmessage_time = 2131297008;
		public static final int adapter_dynamic_avatar = 2131297017;
		public static final int adapter_dynamic_content = 2131297019;
		public static final int adapter_dynamic_deletetxt = 2131297016;
		public static final int adapter_dynamic_name = 2131297018;
		public static final int adapter_dynamic_time = 2131297020;
		public static final int adapter_dynamic_unreadtag = 2131297021;
		public static final int adapter_evidence_detail_evidence_address = 2131297029;
        public static final int adapter_evidence_detail_evidence_avatar = 2131297023;
        public static final int adapter_evidence_detail_evidence_avatar_flt = 2131297022;
        public static final int adapter_evidence_detail_evidence_avatar_ring = 2131297024;
        public static final int adapter_evidence_detail_evidence_bottom_line = 2131297030;
        public static final int adapter_evidence_detail_evidence_content = 2131297027;
        public static final int adapter_evidence_detail_evidence_grid = 2131297028;
        public static final int adapter_evidence_detail_evidence_name = 2131297025;
        public static final int adapter_evidence_detail_evidence_time = 2131297026;
        public static final int adapter_evidencedetail_judge_arrow = 2131297034;
        public static final int adapter_evidencedetail_judge_avatar = 2131297031;
        public static final int adapter_evidencedetail_judge_bottom = 2131297033;
        public static final int adapter_evidencedetail_judge_name = 2131297032;
        public static final int adapter_evidencedetail_judge_reason = 2131297035;
        public static final int adapter_evidencedetail_judge_time = 2131297036;
        public static final int adapter_executerpick_ckb = 2131297037;
        public static final int adapter_executerpick_name = 2131297039;
        public static final int adapter_executerpick_pathimg = 2131297038;
        public static final int adapter_executor_item_view = 2131297040;
        public static final int adapter_languagesetting_cbox = 2131297042;
        public static final int adapter_languagesetting_language = 2131297041;
        public static final int adapter_list_rolepick_avatar = 2131297044;
        public static final int adapter_list_rolepick_box = 2131297043;
        public static final int adapter_list_rolepick_name = 2131297045;
        public static final int adapter_member_manage_cbx = 2131297046;
        public static final int adapter_member_manage_nametxt = 2131297048;
        public static final int adapter_member_manage_pathimg = 2131297047;
        public static final int adapter_member_manage_tag_four = 2131297052;
        public static final int adapter_member_manage_tag_one = 2131297049;
        public static final int adapter_member_manage_tag_three = 2131297051;
        public static final int adapter_member_manage_tag_two = 2131297050;
        public static final int adapter_occupation_desc_tv = 2131297054;
        public static final int adapter_occupation_name_tv = 2131297053;
        public static final int adapter_occupation_select_cbx = 2131297055;
        public static final int adapter_picturebrowse_pb = 2131297057;
        public static final int adapter_picturebrowse_zmg = 2131297056;
        public static final int adapter_praise_in_evidence_detail_avatar = 2131297058;
        public static final int adapter_praise_in_evidence_detail_avatar_ring = 2131297059;
        public static final int adapter_praise_in_evidence_detail_name = 2131297060;
        public static final int adapter_praise_in_evidence_detail_praise_avatar = 2131297065;
        public static final int adapter_praise_in_evidence_detail_praise_avatar_ring = 2131297066;
        public static final int adapter_praise_in_evidence_detail_praise_bottom_line = 2131297068;
        public static final int adapter_praise_in_evidence_detail_praise_common = 2131297063;
        public static final int adapter_praise_in_evidence_detail_praise_content = 2131297067;
        public static final int adapter_praise_in_evidence_detail_praise_money = 2131297062;
        public static final int adapter_praise_in_evidence_detail_praise_time = 2131297061;
        public static final int adapter_praise_in_evidence_detail_reply_txt = 2131297064;
        public static final int adapter_praise_list_avatar = 2131297069;
        public static final int adapter_praise_list_avatar_ring = 2131297070;
        public static final int adapter_praise_list_cycle = 2131297080;
        public static final int adapter_praise_list_cycle_llt = 2131297079;
        public static final int adapter_praise_list_name = 2131297071;
        public static final int adapter_praise_list_praise_avatar = 2131297077;
        public static final int adapter_praise_list_praise_avatar_flt = 2131297076;
        public static final int adapter_praise_list_praise_avatar_ring = 2131297078;
        public static final int adapter_praise_list_praise_bottom_line = 2131297082;
        public static final int adapter_praise_list_praise_common = 2131297074;
        public static final int adapter_praise_list_praise_content = 2131297081;
        public static final int adapter_praise_list_praise_executer_and_cycle = 2131297075;
        public static final int adapter_praise_list_praise_money = 2131297073;
        public static final int adapter_praise_list_praise_time = 2131297072;
        public static final int adapter_roomchatmembers_avatar = 2131297083;
        public static final int adapter_roomchatmembers_name = 2131297084;
        public static final int adapter_searchcontact_nametxt = 2131297086;
        public static final int adapter_searchcontact_pathimg = 2131297085;
        public static final int adapter_searchcontact_tag_one = 2131297087;
        public static final int adapter_searchcontact_tag_three = 2131297089;
        public static final int adapter_searchcontact_tag_two = 2131297088;
        public static final int adapter_support_content = 2131297092;
        public static final int adapter_support_name = 2131297091;
        public static final int adapter_support_pathimg = 2131297090;
        public static final int adapter_support_tab_avatar = 2131297093;
        public static final int adapter_support_tab_name = 2131297094;
        public static final int adapter_systemnotice_action = 2131297099;
        public static final int adapter_systemnotice_avatar = 2131297096;
        public static final int adapter_systemnotice_badge = 2131297102;
        public static final int adapter_systemnotice_content = 2131297098;
        public static final int adapter_systemnotice_date = 2131297101;
        public static final int adapter_systemnotice_lyt = 2131297095;
        public static final int adapter_systemnotice_time = 2131297100;
        public static final int adapter_systemnotice_title = 2131297097;
        public static final int adapter_tagging_tag_cbx = 2131297104;
        public static final int adapter_tagging_tag_name = 2131297103;
        public static final int adapter_task_created_left_exe_avatar1 = 2131297112;
        public static final int adapter_task_created_left_exe_avatar2 = 2131297113;
        public static final int adapter_task_created_left_exe_avatar3 = 2131297114;
        public static final int adapter_task_created_right_exe_avatar1 = 2131297125;
        public static final int adapter_task_created_right_exe_avatar2 = 2131297126;
        public static final int adapter_task_created_right_exe_avatar3 = 2131297127;
        public static final int adapter_task_detail_evidence_address = 2131297143;
        public static final int adapter_task_detail_evidence_avatar = 2131297131;
        public static final int adapter_task_detail_evidence_avatar_exe_avatar_container = 2131297136;
        public static final int adapter_task_detail_evidence_avatar_exe_avatar_ring = 2131297138;
        public static final int adapter_task_detail_evidence_avatar_ring = 2131297132;
        public static final int adapter_task_detail_evidence_bottom_line = 2131297144;
        public static final int adapter_task_detail_evidence_content = 2131297141;
        public static final int adapter_task_detail_evidence_cycle = 2131297140;
        public static final int adapter_task_detail_evidence_cycle_llt = 2131297139;
        public static final int adapter_task_detail_evidence_exe_avatar = 2131297137;
        public static final int adapter_task_detail_evidence_executer_and_cycle = 2131297135;
        public static final int adapter_task_detail_evidence_grid = 2131297142;
        public static final int adapter_task_detail_evidence_name = 2131297133;
        public static final int adapter_task_detail_evidence_time = 2131297134;
        public static final int adapter_task_left_container = 2131297105;
        public static final int adapter_task_left_created_avatar = 2131297106;
        public static final int adapter_task_left_created_money = 2131297111;
        public static final int adapter_task_left_created_progress = 2131297116;
        public static final int adapter_task_left_created_title = 2131297115;
        public static final int adapter_task_left_evidence_prompt = 2131297117;
        public static final int adapter_task_left_task_category = 2131297110;
        public static final int adapter_task_left_task_category_bg = 2131297109;
        public static final int adapter_task_left_task_cycle_index_tv = 2131297108;
        public static final int adapter_task_left_task_cycle_info_llt = 2131297107;
        public static final int adapter_task_right_container = 2131297118;
        public static final int adapter_task_right_created_avatar = 2131297119;
        public static final int adapter_task_right_created_money = 2131297124;
        public static final int adapter_task_right_created_progress = 2131297129;
        public static final int adapter_task_right_created_title = 2131297128;
        public static final int adapter_task_right_evidence_prompt = 2131297130;
        public static final int adapter_task_right_task_category = 2131297123;
        public static final int adapter_task_right_task_category_bg = 2131297122;
        public static final int adapter_task_right_task_cycle_index_tv = 2131297121;
        public static final int adapter_task_right_task_cycle_info_llt = 2131297120;
        public static final int adapter_task_search_filter_by_order_hook = 2131297145;
        public static final int adapter_task_search_filter_by_order_icon = 2131297146;
        public static final int adapter_task_search_history_keyword_tv = 2131297151;
        public static final int adapter_task_supervisor_avatar = 2131297152;
        public static final int adapter_task_supervisor_container = 2131297158;
        public static final int adapter_task_supervisor_evidence_num = 2131297156;
        public static final int adapter_task_supervisor_exe_num = 2131297160;
        public static final int adapter_task_supervisor_line = 2131297154;
        public static final int adapter_task_supervisor_name = 2131297153;
        public static final int adapter_task_supervisor_num = 2131297157;
        public static final int adapter_task_supervisor_sup_num = 2131297159;
        public static final int adapter_task_supervisor_type = 2131297155;
        public static final int adapter_task_today_group_name = 2131297161;
        public static final int adapter_taskcategory_child_item_img = 2131297163;
        public static final int adapter_taskcategory_child_item_name = 2131297164;
        public static final int adapter_taskcategory_group_img = 2131297165;
        public static final int adapter_taskcategory_group_name = 2131297166;
        public static final int adapter_taskexecutersextras_avatar = 2131297173;
        public static final int adapter_taskexecutersextras_exe_pager_item1 = 2131297189;
        public static final int adapter_taskexecutersextras_exe_pager_item1_no_evidence_prompt = 2131297193;
        public static final int adapter_taskexecutersextras_exe_pager_item1_unstarted = 2131297197;
        public static final int adapter_taskexecutersextras_exe_pager_item2 = 2131297204;
        public static final int adapter_taskexecutersextras_exe_pager_item2_no_evidence_prompt = 2131297208;
        public static final int adapter_taskexecutersextras_exe_pager_item2_unstarted = 2131297212;
        public static final int adapter_taskexecutersextras_exe_pager_item3 = 2131297219;
        public static final int adapter_taskexecutersextras_exe_pager_item3_no_evidence_prompt = 2131297223;
        public static final int adapter_taskexecutersextras_exe_pager_item3_unstarted = 2131297227;
        public static final int adapter_taskexecutersextras_exe_pager_item_avatar1 = 2131297190;
        public static final int adapter_taskexecutersextras_exe_pager_item_avatar2 = 2131297205;
        public static final int adapter_taskexecutersextras_exe_pager_item_avatar3 = 2131297220;
        public static final int adapter_taskexecutersextras_exe_pager_item_judge1 = 2131297198;
        public static final int adapter_taskexecutersextras_exe_pager_item_judge2 = 2131297213;
        public static final int adapter_taskexecutersextras_exe_pager_item_judge3 = 2131297228;
        public static final int adapter_taskexecutersextras_exe_pager_item_judged_result1_flt = 2131297194;
        public static final int adapter_taskexecutersextras_exe_pager_item_judged_result1_icon = 2131297199;
        public static final int adapter_taskexecutersextras_exe_pager_item_judged_result1_iv = 2131297195;
        public static final int adapter_taskexecutersextras_exe_pager_item_judged_result1_tv = 2131297196;
        public static final int adapter_taskexecutersextras_exe_pager_item_judged_result2_flt = 2131297209;
        public static final int adapter_taskexecutersextras_exe_pager_item_judged_result2_icon = 2131297214;
        public static final int adapter_taskexecutersextras_exe_pager_item_judged_result2_iv = 2131297210;
        public static final int adapter_taskexecutersextras_exe_pager_item_judged_result2_tv = 2131297211;
        public static final int adapter_taskexecutersextras_exe_pager_item_judged_result3_flt = 2131297224;
        public static final int adapter_taskexecutersextras_exe_pager_item_judged_result3_icon = 2131297229;
        public static final int adapter_taskexecutersextras_exe_pager_item_judged_result3_iv = 2131297225;
        public static final int adapter_taskexecutersextras_exe_pager_item_judged_result3_tv = 2131297226;
        public static final int adapter_taskexecutersextras_exe_pager_item_name1 = 2131297191;
        public static final int adapter_taskexecutersextras_exe_pager_item_name2 = 2131297206;
        public static final int adapter_taskexecutersextras_exe_pager_item_name3 = 2131297221;
        public static final int adapter_taskexecutersextras_exe_pager_item_seal_llt1 = 2131297192;
        public static final int adapter_taskexecutersextras_exe_pager_item_seal_llt2 = 2131297207;
        public static final int adapter_taskexecutersextras_exe_pager_item_seal_llt3 = 2131297222;
        public static final int adapter_taskexecutersextras_exe_pager_item_top1 = 2131297200;
        public static final int adapter_taskexecutersextras_exe_pager_item_top2 = 2131297215;
        public static final int adapter_taskexecutersextras_exe_pager_item_top3 = 2131297230;
        public static final int adapter_taskexecutersextras_exe_pager_item_txt_comment1 = 2131297201;
        public static final int adapter_taskexecutersextras_exe_pager_item_txt_comment2 = 2131297216;
        public static final int adapter_taskexecutersextras_exe_pager_item_txt_comment3 = 2131297231;
        public static final int adapter_taskexecutersextras_exe_pager_item_txt_evidence1 = 2131297203;
        public static final int adapter_taskexecutersextras_exe_pager_item_txt_evidence2 = 2131297218;
        public static final int adapter_taskexecutersextras_exe_pager_item_txt_evidence3 = 2131297233;
        public static final int adapter_taskexecutersextras_exe_pager_item_txt_support1 = 2131297202;
        public static final int adapter_taskexecutersextras_exe_pager_item_txt_support2 = 2131297217;
        public static final int adapter_taskexecutersextras_exe_pager_item_txt_support3 = 2131297232;
        public static final int adapter_taskexecutersextras_indicator = 2131297188;
        public static final int adapter_taskexecutersextras_judge = 2131297181;
        public static final int adapter_taskexecutersextras_judged_result_flt = 2131297177;
        public static final int adapter_taskexecutersextras_judged_result_icon = 2131297182;
        public static final int adapter_taskexecutersextras_judged_result_iv = 2131297178;
        public static final int adapter_taskexecutersextras_judged_result_tv = 2131297179;
        public static final int adapter_taskexecutersextras_name = 2131297174;
        public static final int adapter_taskexecutersextras_no_evidence_prompt = 2131297176;
        public static final int adapter_taskexecutersextras_pager = 2131297187;
        public static final int adapter_taskexecutersextras_seal_llt = 2131297175;
        public static final int adapter_taskexecutersextras_top = 2131297183;
        public static final int adapter_taskexecutersextras_txt_comment = 2131297184;
        public static final int adapter_taskexecutersextras_txt_evidence = 2131297186;
        public static final int adapter_taskexecutersextras_txt_support = 2131297185;
        public static final int adapter_taskexecutersextras_unstarted = 2131297180;
        public static final int adapter_tasklist_baseview = 2131297235;
        public static final int adapter_tasklist_item_type1_auth = 2131297237;
        public static final int adapter_tasklist_item_type1_avatar = 2131297236;
        public static final int adapter_tasklist_item_type1_cardimgs = 2131297249;
        public static final int adapter_tasklist_item_type1_comment = 2131297256;
        public static final int adapter_tasklist_item_type1_comment_count = 2131297258;
        public static final int adapter_tasklist_item_type1_comment_iv = 2131297257;
        public static final int adapter_tasklist_item_type1_container = 2131297244;
        public static final int adapter_tasklist_item_type1_container_label = 2131297245;
        public static final int adapter_tasklist_item_type1_descripe = 2131297248;
        public static final int adapter_tasklist_item_type1_follow = 2131297250;
        public static final int adapter_tasklist_item_type1_follow_count = 2131297252;
        public static final int adapter_tasklist_item_type1_follow_iv = 2131297251;
        public static final int adapter_tasklist_item_type1_join = 2131297246;
        public static final int adapter_tasklist_item_type1_label = 2131297259;
        public static final int adapter_tasklist_item_type1_label_category = 2131297260;
        public static final int adapter_tasklist_item_type1_label_support = 2131297261;
        public static final int adapter_tasklist_item_type1_label_total = 2131297262;
        public static final int adapter_tasklist_item_type1_marker = 2131297243;
        public static final int adapter_tasklist_item_type1_name = 2131297238;
        public static final int adapter_tasklist_item_type1_progress = 2131297241;
        public static final int adapter_tasklist_item_type1_state = 2131297239;
        public static final int adapter_tasklist_item_type1_support = 2131297253;
        public static final int adapter_tasklist_item_type1_support_count = 2131297255;
        public static final int adapter_tasklist_item_type1_support_iv = 2131297254;
        public static final int adapter_tasklist_item_type1_tag = 2131297242;
        public static final int adapter_tasklist_item_type1_time = 2131297240;
        public static final int adapter_tasklist_item_type1_title = 2131297247;
        public static final int adapter_tasklist_title = 2131297234;
        public static final int adapter_tasklist_toexecute_type_1_amount = 2131297265;
        public static final int adapter_tasklist_toexecute_type_1_amount_support = 2131297266;
        public static final int adapter_tasklist_toexecute_type_1_amount_total = 2131297267;
        public static final int adapter_tasklist_toexecute_type_1_contentview = 2131297264;
        public static final int adapter_tasklist_toexecute_type_1_noticebar = 2131297268;
        public static final int adapter_tasklist_toexecute_type_1_sb = 2131297263;
        public static final int adapter_tasklist_type_1_amount = 2131297272;
        public static final int adapter_tasklist_type_1_amount_support = 2131297273;
        public static final int adapter_tasklist_type_1_amount_total = 2131297274;
        public static final int adapter_tasklist_type_1_comment = 2131297282;
        public static final int adapter_tasklist_type_1_comment_llt = 2131297281;
        public static final int adapter_tasklist_type_1_contentview = 2131297269;
        public static final int adapter_tasklist_type_1_follow = 2131297277;
        public static final int adapter_tasklist_type_1_follow_iv = 2131297276;
        public static final int adapter_tasklist_type_1_follow_llt = 2131297275;
        public static final int adapter_tasklist_type_1_support = 2131297280;
        public static final int adapter_tasklist_type_1_support_iv = 2131297279;
        public static final int adapter_tasklist_type_1_support_llt = 2131297278;
        public static final int adapter_tasklist_type_1_task_category = 2131297271;
        public static final int adapter_tasklist_type_1_task_category_bg = 2131297270;
        public static final int adapter_tojedge_agreebtn = 2131297285;
        public static final int adapter_tojedge_baseview = 2131297283;
        public static final int adapter_tojedge_forbidbtn = 2131297284;
        public static final int adapter_tosuporvise_agreebtn = 2131297288;
        public static final int adapter_tosuporvise_baseview = 2131297286;
        public static final int adapter_tosuporvise_forbidbtn = 2131297287;
        public static final int adapter_usersearch_name = 2131297290;
        public static final int adapter_usersearch_pathimg = 2131297289;
        public static final int adapter_wallet_bill_avatar = 2131297293;
        public static final int adapter_wallet_bill_balance = 2131297296;
        public static final int adapter_wallet_bill_date = 2131297291;
        public static final int adapter_wallet_bill_freezon = 2131297295;
        public static final int adapter_wallet_bill_time = 2131297292;
        public static final int adapter_wallet_bill_title = 2131297294;
        public static final int all = 2131296292;
        public static final int always = 2131296289;
        public static final int applyHeight = 2131296265;
        public static final int applyWidth = 2131296266;
        public static final int below = 2131296295;
        public static final int both = 2131296272;
        public static final int bottom = 2131296281;
        public static final int btnCancel = 2131297712;
        public static final int btnSubmit = 2131297713;
        public static final int byHeight = 2131296296;
        public static final int byWidth = 2131296297;
        public static final int circle = 2131296260;
        public static final int contact_tag_color_select_view = 2131297298;
        public static final int cycle = 2131296298;
        public static final int day = 2131297675;
        public static final int ddialog_doooer_wallet_pwd_check_commit = 2131297326;
        public static final int dialog_addcontact_cancle = 2131297299;
        public static final int dialog_addcontact_commit = 2131297300;
        public static final int dialog_addcontact_edt_name = 2131297297;
        public static final int dialog_agree_to_be_executer_check_cancel = 2131297303;
        public static final int dialog_agree_to_be_executer_check_commit = 2131297302;
        public static final int dialog_agree_to_be_executer_check_title = 2131297301;
        public static final int dialog_albumpassword_cancle = 2131297306;
        public static final int dialog_albumpassword_commit = 2131297307;
        public static final int dialog_albumpassword_edit = 2131297305;
        public static final int dialog_albumpassword_title = 2131297304;
        public static final int dialog_appupdate_cancle = 2131297309;
        public static final int dialog_appupdate_commit = 2131297311;
        public static final int dialog_appupdate_content = 2131297308;
        public static final int dialog_appupdate_line = 2131297310;
        public static final int dialog_bind_phone_pwd_check_cancle = 2131297313;
        public static final int dialog_bind_phone_pwd_check_commit = 2131297314;
        public static final int dialog_bind_phone_pwd_check_edt = 2131297312;
        public static final int dialog_comment_delete_cancel = 2131297316;
        public static final int dialog_comment_delete_ok = 2131297315;
        public static final int dialog_deletecontacttag_cancle = 2131297317;
		public static final int dialog_deletecontacttag_commit = 2131297318;
		public static final int dialog_doooer_wallet_pay_pwd_confirm_view = 2131297319;
		public static final int dialog_doooer_wallet_pay_pwd_prompt_txt = 2131297320;
		public static final int dialog_doooer_wallet_pwd_check_cancle = 2131297324;
		public static final int dialog_doooer_wallet_pwd_check_edt = 2131297323;
		public static final int dialog_doooer_wallet_pwd_check_prompt = 2131297322;
		public static final int dialog_doooer_wallet_pwd_check_title = 2131297321;
		public static final int dialog_hall_mental_support_img = 2131297329;
		public static final int dialog_hall_mental_support_llt = 2131297327;
		public static final int dialog_hall_mental_support_prompt = 2131297328;
		public static final int dialog_hall_money_support_llt = 2131297330;
		public static final int dialog_hall_support_cancle = 2131297333;
		public static final int dialog_hall_support_commit = 2131297334;
		public static final int dialog_hall_support_edt_amount = 2131297331;
		public static final int dialog_hall_support_edt_words = 2131297332;
		public static final int dialog_hall_support_line = 2131297325;
		public static final int dialog_insufficient_balance_recharge = 2131297336;
		public static final int dialog_insufficient_balance_title = 2131297335;
		public static final int dialog_judge_task_cancel = 2131297342;
		public static final int dialog_judge_task_failure_iv = 2131297338;
		public static final int dialog_judge_task_ok = 2131297343;
		public static final int dialog_judge_task_reason_edt = 2131297341;
		public static final int dialog_judge_task_success_iv = 2131297337;
		public static final int dialog_judge_task_type_logo_iv = 2131297340;
		public static final int dialog_judge_task_type_tv = 2131297339;
		public static final int dialog_progressaction_failure = 2131297346;
		public static final int dialog_progressaction_success = 2131297345;
		public static final int dialog_progressaction_waiting = 2131297344;
		public static final int dialog_pwdinput_keyboard_view = 2131297347;
		public static final int dialog_receice_task_limit_per_person = 2131297355;
		public static final int dialog_receive_task_cancel = 2131297365;
		public static final int dialog_receive_task_join = 2131297364;
		public static final int dialog_receive_task_limit_per_day = 2131297353;
		public static final int dialog_receive_task_limit_per_day_llt = 2131297352;
		public static final int dialog_receive_task_limit_per_day_space = 2131297354;
		public static final int dialog_receive_task_limit_time = 2131297362;
		public static final int dialog_receive_task_number_total = 2131297350;
		public static final int dialog_receive_task_once_amount = 2131297349;
		public static final int dialog_receive_task_received_num = 2131297351;
		public static final int dialog_receive_task_result_ok = 2131297367;
		public static final int dialog_receive_task_result_title = 2131297366;
		public static final int dialog_receive_task_rule_line_one = 2131297358;
		public static final int dialog_receive_task_rule_line_two = 2131297361;
		public static final int dialog_receive_task_rule_scrollview = 2131297359;
		public static final int dialog_receive_task_rules_container = 2131297360;
		public static final int dialog_receive_task_supervisor = 2131297363;
		public static final int dialog_receive_task_title = 2131297348;
		public static final int dialog_receive_task_today_received = 2131297356;
		public static final int dialog_receive_task_total_received = 2131297357;
		public static final int dialog_rewrd_task_agree_to_be_executer_prompt_cancel = 2131297369;
		public static final int dialog_rewrd_task_agree_to_be_executer_prompt_join = 2131297368;
		public static final int dialog_simpleuievent_failure = 2131297372;
		public static final int dialog_simpleuievent_success = 2131297371;
		public static final int dialog_simpleuievent_waiting = 2131297370;
		public static final int dialog_support_cancle = 2131297375;
		public static final int dialog_support_commit = 2131297376;
		public static final int dialog_support_edt_amount = 2131297373;
		public static final int dialog_support_edt_words = 2131297374;
		public static final int dialog_task_create_cycle_task_model_exception_ok = 2131297377;
		public static final int dialog_task_creater_name_agree = 2131297380;
		public static final int dialog_task_creater_name_edit = 2131297378;
		public static final int dialog_task_creater_name_ignore = 2131297379;
		public static final int dialog_task_detail_appeal_cbx1 = 2131297384;
		public static final int dialog_task_detail_appeal_cbx2 = 2131297386;
		public static final int dialog_task_detail_appeal_cbx3 = 2131297388;
		public static final int dialog_task_detail_appeal_cbx4 = 2131297390;
		public static final int dialog_task_detail_appeal_edt = 2131297391;
		public static final int dialog_task_detail_appeal_llt1 = 2131297383;
		public static final int dialog_task_detail_appeal_llt2 = 2131297385;
		public static final int dialog_task_detail_appeal_llt3 = 2131297387;
		public static final int dialog_task_detail_appeal_llt4 = 2131297389;
		public static final int dialog_task_detail_appeal_tv = 2131297392;
		public static final int dialog_task_detail_complain_cbx1 = 2131297394;
		public static final int dialog_task_detail_complain_cbx2 = 2131297396;
		public static final int dialog_task_detail_complain_cbx3 = 2131297398;
		public static final int dialog_task_detail_complain_cbx4 = 2131297400;
		public static final int dialog_task_detail_complain_cbx5 = 2131297402;
		public static final int dialog_task_detail_complain_cbx6 = 2131297404;
		public static final int dialog_task_detail_complain_content = 2131297405;
		public static final int dialog_task_detail_complain_llt1 = 2131297393;
		public static final int dialog_task_detail_complain_llt2 = 2131297395;
		public static final int dialog_task_detail_complain_llt3 = 2131297397;
		public static final int dialog_task_detail_complain_llt4 = 2131297399;
		public static final int dialog_task_detail_complain_llt5 = 2131297401;
		public static final int dialog_task_detail_complain_llt6 = 2131297403;
		public static final int dialog_task_detail_complain_tv = 2131297406;
		public static final int dialog_task_next_cycle = 2131297382;
		public static final int dialog_task_this_cycle = 2131297381;
		public static final int dialog_updatecontacttag_cancle = 2131297409;
		public static final int dialog_updatecontacttag_color_select_view = 2131297408;
		public static final int dialog_updatecontacttag_commit = 2131297410;
		public static final int dialog_updatecontacttag_edt_name = 2131297407;
		public static final int dialog_user_guider_i_know = 2131297411;
		public static final int disabled = 2131296273;
		public static final int fl_inner = 2131297707;
		public static final int flip = 2131296279;
		public static final int frag_task_create_view_wrapper = 2131297663;
		public static final int frag_taskcreate_add_rule = 2131297894;
		public static final int frag_taskcreate_amount_edt = 2131297891;
		public static final int frag_taskcreate_amount_edt_line = 2131297889;
		public static final int frag_taskcreate_amount_llt = 2131297890;
		public static final int frag_taskcreate_desc_edt = 2131297892;
		public static final int frag_taskcreate_gridview = 2131297895;
		public static final int frag_taskcreate_task_rule_container = 2131297893;
		public static final int frag_taskcreate_title_edt = 2131297888;
		public static final int frag_taskexecuted_loadinglayout = 2131297664;
		public static final int frag_taskexecuted_ptrlistview = 2131297665;
		public static final int frag_taskexecuted_today_loadinglayout = 2131297666;
		public static final int frag_taskexecuted_today_ptrlistview = 2131297667;
		public static final int fragment_commentedit_bar_face = 2131297417;
		public static final int fragment_commentedit_bar_more = 2131297419;
		public static final int fragment_commentedit_bar_photo = 2131297416;
		public static final int fragment_commentedit_bar_position = 2131297418;
		public static final int fragment_commentedit_edit = 2131297413;
		public static final int fragment_commentedit_grid = 2131297415;
		public static final int fragment_commentedit_sizecount = 2131297414;
		public static final int fragment_commontaskcreate_add_rule = 2131297426;
		public static final int fragment_commontaskcreate_authority_iv = 2131297521;
		public static final int fragment_commontaskcreate_business_promotion_default_supervisors_per_portion = 2131297485;
		public static final int fragment_commontaskcreate_business_promotion_et_limit_portion_per_day = 2131297431;
		public static final int fragment_commontaskcreate_business_promotion_et_once_amount = 2131297430;
		public static final int fragment_commontaskcreate_business_promotion_et_total_portion = 2131297434;
		public static final int fragment_commontaskcreate_business_promotion_exe_time_per_portion_llt = 2131297441;
		public static final int fragment_commontaskcreate_business_promotion_executer_container = 2131297477;
		public static final int fragment_commontaskcreate_business_promotion_executer_number = 2131297478;
		public static final int fragment_commontaskcreate_business_promotion_executer_toggle = 2131297479;
		public static final int fragment_commontaskcreate_business_promotion_executor_line = 2131297480;
		public static final int fragment_commontaskcreate_business_promotion_ext_time_per_portion_edt = 2131297442;
		public static final int fragment_commontaskcreate_business_promotion_observer_add_fuction_cancel = 2131297499;
		public static final int fragment_commontaskcreate_business_promotion_observer_add_fuction_ok = 2131297498;
		public static final int fragment_commontaskcreate_business_promotion_once_amount_llt = 2131297429;
		public static final int fragment_commontaskcreate_business_promotion_payment_function_one = 2131297495;
		public static final int fragment_commontaskcreate_business_promotion_payment_function_three = 2131297497;
		public static final int fragment_commontaskcreate_business_promotion_payment_function_two = 2131297496;
		public static final int fragment_commontaskcreate_business_promotion_portion_and_money_llt = 2131297432;
		public static final int fragment_commontaskcreate_business_promotion_selected_supervisor_llt = 2131297487;
		public static final int fragment_commontaskcreate_business_promotion_supervise_extra_condition = 2131297500;
		public static final int fragment_commontaskcreate_business_promotion_supervisor_add_payment_fuction = 2131297490;
		public static final int fragment_commontaskcreate_business_promotion_supervisor_container = 2131297481;
		public static final int fragment_commontaskcreate_business_promotion_supervisor_designated_state = 2131297484;
		public static final int fragment_commontaskcreate_business_promotion_supervisor_designated_toggle = 2131297486;
		public static final int fragment_commontaskcreate_business_promotion_supervisor_new_fuction = 2131297493;
		public static final int fragment_commontaskcreate_business_promotion_supervisor_new_fuction_container = 2131297491;
		public static final int fragment_commontaskcreate_business_promotion_supervisor_payment_fuction_money_prompt = 2131297494;
		public static final int fragment_commontaskcreate_business_promotion_supervisor_upper_limit = 2131297483;
		public static final int fragment_commontaskcreate_business_promotion_task_receive_limit_per_day_llt = 2131297513;
		public static final int fragment_commontaskcreate_business_promotion_task_receive_limit_per_day_tv = 2131297514;
		public static final int fragment_commontaskcreate_business_promotion_task_receive_limit_total_edt = 2131297516;
		public static final int fragment_commontaskcreate_business_promotion_task_receive_limit_total_llt = 2131297515;
		public static final int fragment_commontaskcreate_business_promotion_task_repeatable_state_tv = 2131297511;
		public static final int fragment_commontaskcreate_business_promotion_task_repeatable_toggle = 2131297512;
		public static final int fragment_commontaskcreate_business_promotion_task_review_designated_container = 2131297501;
		public static final int fragment_commontaskcreate_business_promotion_task_review_prompt = 2131297504;
		public static final int fragment_commontaskcreate_business_promotion_task_review_random_supervisors_container = 2131297508;
		public static final int fragment_commontaskcreate_business_promotion_task_review_random_supervisors_per_task_num_tv = 2131297509;
		public static final int fragment_commontaskcreate_business_promotion_task_review_random_supervisors_per_task_seekbar = 2131297510;
		public static final int fragment_commontaskcreate_business_promotion_task_review_state_tv = 2131297502;
		public static final int fragment_commontaskcreate_business_promotion_task_review_supervisors_per_task_llt = 2131297505;
		public static final int fragment_commontaskcreate_business_promotion_task_review_supervisors_per_task_num_tv = 2131297506;
		public static final int fragment_commontaskcreate_business_promotion_task_review_supervisors_per_task_seekbar = 2131297507;
		public static final int fragment_commontaskcreate_business_promotion_task_review_toggle = 2131297503;
		public static final int fragment_commontaskcreate_business_promotion_total_money_tv = 2131297436;
		public static final int fragment_commontaskcreate_dooer_service_terms = 2131297525;
		public static final int fragment_commontaskcreate_dooer_service_terms_cbx = 2131297524;
		public static final int fragment_commontaskcreate_et_amount = 2131297423;
		public static final int fragment_commontaskcreate_et_amount_line = 2131297421;
		public static final int fragment_commontaskcreate_et_amount_llt = 2131297422;
		public static final int fragment_commontaskcreate_et_content = 2131297424;
		public static final int fragment_commontaskcreate_et_title = 2131297420;
		public static final int fragment_commontaskcreate_evidence_source_iv = 2131297517;
		public static final int fragment_commontaskcreate_exe_time_per_portion_line = 2131297440;
		public static final int fragment_commontaskcreate_gridview = 2131297427;
		public static final int fragment_commontaskcreate_layout_arlt = 2131297520;
		public static final int fragment_commontaskcreate_layout_arlt_toggle = 2131297523;
		public static final int fragment_commontaskcreate_layout_auth_text = 2131297522;
		public static final int fragment_commontaskcreate_layout_executer = 2131297447;
		public static final int fragment_commontaskcreate_layout_executer_line = 2131297449;
		public static final int fragment_commontaskcreate_layout_executer_number = 2131297448;
		public static final int fragment_commontaskcreate_layout_observer = 2131297450;
		public static final int fragment_commontaskcreate_layout_observer_number = 2131297451;
		public static final int fragment_commontaskcreate_layout_score_in_observer = 2131297482;
		public static final int fragment_commontaskcreate_layout_score_in_observer_add = 2131297489;
		public static final int fragment_commontaskcreate_layout_score_in_selected_supervisor_horizontalscrollview = 2131297488;
		public static final int fragment_commontaskcreate_layout_score_in_supervisor_new_fuction_line = 2131297492;
		public static final int fragment_commontaskcreate_layout_starttime = 2131297438;
		public static final int fragment_commontaskcreate_layout_starttime_start = 2131297439;
		public static final int fragment_commontaskcreate_layout_stoptime = 2131297445;
		public static final int fragment_commontaskcreate_layout_stoptime_stop = 2131297446;
		public static final int fragment_commontaskcreate_layout_witness_text = 2131297518;
		public static final int fragment_commontaskcreate_layout_witness_toggle = 2131297519;
		public static final int fragment_commontaskcreate_limit_portion_per_day_llt = 2131297428;
		public static final int fragment_commontaskcreate_score_in_exe_container = 2131297452;
		public static final int fragment_commontaskcreate_score_in_exe_time_per_portion_edt = 2131297464;
		public static final int fragment_commontaskcreate_score_in_exe_time_per_portion_llt = 2131297463;
		public static final int fragment_commontaskcreate_score_in_executor = 2131297453;
		public static final int fragment_commontaskcreate_score_in_executor_add = 2131297459;
		public static final int fragment_commontaskcreate_score_in_executor_designated_state = 2131297455;
		public static final int fragment_commontaskcreate_score_in_executor_designated_toggle = 2131297456;
		public static final int fragment_commontaskcreate_score_in_executor_public_receive_llt = 2131297460;
		public static final int fragment_commontaskcreate_score_in_executor_public_receive_num = 2131297462;
		public static final int fragment_commontaskcreate_score_in_executor_public_receive_seekbar = 2131297461;
		public static final int fragment_commontaskcreate_score_in_executor_upper_limit = 2131297454;
		public static final int fragment_commontaskcreate_score_in_once_amount_edt = 2131297467;
		public static final int fragment_commontaskcreate_score_in_selected_executors_horizontalscrollview = 2131297458;
		public static final int fragment_commontaskcreate_score_in_selected_executors_llt = 2131297457;
		public static final int fragment_commontaskcreate_score_in_selected_supervisor_horizontalscrollview = 2131297475;
		public static final int fragment_commontaskcreate_score_in_selected_supervisor_llt = 2131297474;
		public static final int fragment_commontaskcreate_score_in_supervisor = 2131297471;
		public static final int fragment_commontaskcreate_score_in_supervisor_add = 2131297476;
		public static final int fragment_commontaskcreate_score_in_supervisor_container = 2131297470;
		public static final int fragment_commontaskcreate_score_in_supervisor_container_line = 2131297469;
		public static final int fragment_commontaskcreate_score_in_supervisor_designated_state = 2131297473;
		public static final int fragment_commontaskcreate_score_in_supervisor_upper_limit = 2131297472;
		public static final int fragment_commontaskcreate_score_in_task_money_llt = 2131297466;
		public static final int fragment_commontaskcreate_score_in_task_money_llt_line = 2131297465;
		public static final int fragment_commontaskcreate_score_in_total_money_prompt = 2131297437;
		public static final int fragment_commontaskcreate_score_in_total_money_tv = 2131297468;
		public static final int fragment_commontaskcreate_task_cycle_select_view = 2131297444;
		public static final int fragment_commontaskcreate_task_rule_container = 2131297425;
		public static final int fragment_commontaskcreate_total_money_llt = 2131297435;
		public static final int fragment_commontaskcreate_total_portion_llt = 2131297433;
		public static final int fragment_contact_header_owner = 2131297527;
		public static final int fragment_contact_header_owner_avatar = 2131297528;
		public static final int fragment_contact_header_owner_name = 2131297529;
		public static final int fragment_contact_header_search = 2131297526;
		public static final int fragment_contacts_indexview = 2131297535;
		public static final int fragment_contacts_loadinglayout = 2131297533;
		public static final int fragment_contacts_more = 2131297532;
		public static final int fragment_contacts_ptrlistview = 2131297534;
		public static final int fragment_contacts_title = 2131297530;
		public static final int fragment_dynamic_header_csmessage = 2131297546;
		public static final int fragment_dynamic_header_csmessage_bv = 2131297547;
		public static final int fragment_dynamic_header_friendrequest = 2131297542;
		public static final int fragment_dynamic_header_friendrequest_bv = 2131297543;
		public static final int fragment_dynamic_header_sysmsgdynamic = 2131297544;
		public static final int fragment_dynamic_header_sysmsgdynamic_bv = 2131297545;
		public static final int fragment_dynamic_header_tasknotice = 2131297540;
		public static final int fragment_dynamic_header_tasknotice_bv = 2131297541;
		public static final int fragment_evidence_loadinglayout = 2131297548;
		public static final int fragment_evidence_ptrlistview = 2131297549;
		public static final int fragment_evidencedetail_framelayout = 2131297550;
		public static final int fragment_evidencedetail_header = 2131297552;
		public static final int fragment_evidencedetail_header_avatar = 2131297553;
		public static final int fragment_evidencedetail_header_end_time = 2131297556;
		public static final int fragment_evidencedetail_header_failure_judge_grid = 2131297580;
		public static final int fragment_evidencedetail_header_judge_detail_content = 2131297576;
		public static final int fragment_evidencedetail_header_judge_detail_head = 2131297573;
		public static final int fragment_evidencedetail_header_judge_detail_iv = 2131297575;
		public static final int fragment_evidencedetail_header_judge_detail_tv = 2131297574;
		public static final int fragment_evidencedetail_header_judge_failure_content = 2131297579;
		public static final int fragment_evidencedetail_header_judge_none_content = 2131297581;
		public static final int fragment_evidencedetail_header_judge_prompt = 2131297565;
		public static final int fragment_evidencedetail_header_judge_success_content = 2131297577;
		public static final int fragment_evidencedetail_header_judge_tv = 2131297564;
		public static final int fragment_evidencedetail_header_left_judge_rate = 2131297560;
		public static final int fragment_evidencedetail_header_left_judge_txt = 2131297561;
		public static final int fragment_evidencedetail_header_money_division_view = 2131297584;
		public static final int fragment_evidencedetail_header_money_rate = 2131297554;
		public static final int fragment_evidencedetail_header_punish_money = 2131297568;
		public static final int fragment_evidencedetail_header_punish_money_content = 2131297583;
		public static final int fragment_evidencedetail_header_punish_money_head = 2131297566;
		public static final int fragment_evidencedetail_header_punish_money_iv = 2131297569;
		public static final int fragment_evidencedetail_header_punish_or_reward_tv = 2131297567;
		public static final int fragment_evidencedetail_header_rest_money = 2131297571;
		public static final int fragment_evidencedetail_header_rest_money_line = 2131297572;
		public static final int fragment_evidencedetail_header_rest_money_llt = 2131297570;
		public static final int fragment_evidencedetail_header_right_judge_rate = 2131297562;
		public static final int fragment_evidencedetail_header_right_judge_txt = 2131297563;
		public static final int fragment_evidencedetail_header_start_time = 2131297555;
		public static final int fragment_evidencedetail_header_state = 2131297559;
		public static final int fragment_evidencedetail_header_success_judge_grid = 2131297578;
		public static final int fragment_evidencedetail_header_support_money_persons = 2131297558;
		public static final int fragment_evidencedetail_header_support_total_money = 2131297557;
		public static final int fragment_evidencedetail_header_unjudge_container = 2131297582;
		public static final int fragment_evidencedetail_ptrlistview = 2131297551;
		public static final int fragment_evidencedetail_tabheader_comment = 2131297586;
		public static final int fragment_evidencedetail_tabheader_evidence = 2131297585;
        public static final int fragment_evidencedetail_tabheader_support=0x7f090533;
        public static final int fragment_evidenceedit_bar_face=0x7f090538;
        public static final int fragment_evidenceedit_bar_peb=0x7f09053a;
        public static final int fragment_evidenceedit_bar_photo=0x7f090537;
        public static final int fragment_evidenceedit_bar_position=0x7f090539;
        public static final int fragment_evidenceedit_edit=0x7f090534;
        public static final int fragment_evidenceedit_grid=0x7f090536;
        public static final int fragment_evidenceedit_sizecount=0x7f090535;
        public static final int fragment_hall_filter=0x7f09053b;
        public static final int fragment_hall_loadinglayout=0x7f09053d;
        public static final int fragment_hall_prtlistview=0x7f09053e;
        public static final int fragment_hall_qrcode=0x7f09053c;
        public static final int fragment_owner_accountinfo=0x7f09053f;
        public static final int fragment_owner_accountinfo_avatar=0x7f090540;
        public static final int fragment_owner_accountinfo_name=0x7f090541;
        public static final int fragment_owner_album=0x7f090545;
        public static final int fragment_owner_doooeralbum=0x7f090544;
        public static final int fragment_owner_doooerwallet=0x7f090542;
        public static final int fragment_owner_syssettings=0x7f09054a;
        public static final int fragment_owner_taskatt=0x7f090549;
        public static final int fragment_owner_taskcre=0x7f090548;
        public static final int fragment_owner_taskexe=0x7f090546;
        public static final int fragment_owner_tasksup=0x7f090547;
        public static final int fragment_owner_wallet=0x7f090543;
        public static final int fragment_person_info_edit=0x7f09054d;
        public static final int fragment_person_info_loadinglayout=0x7f09054b;
        public static final int fragment_person_info_ptz=0x7f09054c;
        public static final int fragment_phonecontactpick_contentlayout=0x7f090551;
        public static final int fragment_phonecontactpick_indexview=0x7f090553;
        public static final int fragment_phonecontactpick_listview=0x7f090552;
        public static final int fragment_phonecontactpick_loadinglayout=0x7f09054e;
        public static final int fragment_phonecontactpick_progressbar=0x7f09054f;
        public static final int fragment_phonecontactpick_waittxv=0x7f090550;
        public static final int fragment_picture_frame_default_footer=0x7f090558;
        public static final int fragment_picture_frame_default_footer_date_text=0x7f09055e;
        public static final int fragment_picture_frame_default_footer_location=0x7f090559;
        public static final int fragment_picture_frame_default_footer_location_accuracy=0x7f09055c;
        public static final int fragment_picture_frame_default_footer_location_label=0x7f09055a;
        public static final int fragment_picture_frame_default_footer_location_text=0x7f09055b;
        public static final int fragment_picture_frame_default_footer_map=0x7f090560;
        public static final int fragment_picture_frame_default_footer_map_info=0x7f090562;
        public static final int fragment_picture_frame_default_footer_map_view=0x7f090561;
        public static final int fragment_picture_frame_default_footer_time_label=0x7f09055d;
        public static final int fragment_picture_frame_default_footer_time_text=0x7f09055f;
        public static final int fragment_picture_frame_default_header=0x7f090555;
        public static final int fragment_picture_frame_default_header_back=0x7f090556;
        public static final int fragment_picture_frame_default_header_indicator=0x7f090557;
        public static final int fragment_picture_frame_default_layout=0x7f090554;
        public static final int fragment_picture_frame_senior_footer=0x7f09056c;
        public static final int fragment_picture_frame_senior_footer_date_text=0x7f090573;
        public static final int fragment_picture_frame_senior_footer_indicator=0x7f09056d;
        public static final int fragment_picture_frame_senior_footer_location=0x7f09056e;
        public static final int fragment_picture_frame_senior_footer_location_accuracy=0x7f090571;
        public static final int fragment_picture_frame_senior_footer_location_label=0x7f09056f;
        public static final int fragment_picture_frame_senior_footer_location_text=0x7f090570;
        public static final int fragment_picture_frame_senior_footer_map=0x7f090575;
        public static final int fragment_picture_frame_senior_footer_map_info=0x7f090577;
        public static final int fragment_picture_frame_senior_footer_map_view=0x7f090576;
        public static final int fragment_picture_frame_senior_footer_time_label=0x7f090572;
        public static final int fragment_picture_frame_senior_footer_time_text=0x7f090574;
        public static final int fragment_picture_frame_senior_header=0x7f090564;
        public static final int fragment_picture_frame_senior_header_asevidence=0x7f090566;
        public static final int fragment_picture_frame_senior_header_back=0x7f090565;
        public static final int fragment_picture_frame_senior_header_download=0x7f090568;
        public static final int fragment_picture_frame_senior_header_download_progressbar=0x7f090569;
        public static final int fragment_picture_frame_senior_header_download_tag=0x7f09056a;
        public static final int fragment_picture_frame_senior_header_download_text=0x7f09056b;
        public static final int fragment_picture_frame_senior_header_pasverify=0x7f090567;
        public static final int fragment_picture_frame_senior_layout=0x7f090563;
        public static final int fragment_picturedisplay_progressbar=0x7f090579;
        public static final int fragment_picturedisplay_zoomimg=0x7f090578;
        public static final int fragment_rolepick_indexview=0x7f09057b;
        public static final int fragment_rolepick_listview=0x7f09057a;
        public static final int fragment_support_action=0x7f09057e;
        public static final int fragment_support_loadinglayout=0x7f09057c;
        public static final int fragment_support_ptrgrid=0x7f09057d;
        public static final int fragment_tasknotice_loadinglayout=0x7f090584;
        public static final int fragment_tasknotice_ptrlistview=0x7f090585;
        public static final int gridview=0x7f090000;
        public static final int horizontal=0x7f09000b;
        public static final int hour=0x7f09058c;
        public static final int invisible=0x7f09001d;
        public static final int judge=0x7f090025;
        public static final int lay_down=0x7f09001f;
        public static final int layout_task_list_phone_contact=0x7f09058e;
        public static final int left=0x7f09001a;
        public static final int loading=0x7f09000d;
        public static final int loadingError=0x7f09000e;
        public static final int loadingSucess=0x7f09000f;
        public static final int manualOnly=0x7f090012;
        public static final int min=0x7f09058d;
        public static final int month=0x7f09058a;
        public static final int none=0x7f090022;
        public static final int ontouch=0x7f090023;
        public static final int options1=0x7f090586;
        public static final int options2=0x7f090587;
        public static final int options3=0x7f090588;
        public static final int optionspicker=0x7f0905b2;
        public static final int oval=0x7f090005;
        public static final int popup_cacheclean_cancle_txv=0x7f090590;
        public static final int popup_cacheclean_commit_txv=0x7f09058f;
        public static final int popup_contactslabel_lst=0x7f090591;
        public static final int popup_contactsmore_addmenber=0x7f090594;
        public static final int popup_contactsmore_addnewfriend=0x7f090592;
        public static final int popup_contactsmore_edit_line=0x7f09059a;
        public static final int popup_contactsmore_line=0x7f090593;
        public static final int popup_contactsmore_managetag=0x7f090595;
        public static final int popup_exit_account_cancel_tv=0x7f090598;
        public static final int popup_exit_account_interrupt_msg_tv=0x7f090596;
        public static final int popup_exit_account_tv=0x7f090597;
        public static final int popup_friend_info_more_addnewfriend=0x7f09059b;
        public static final int popup_friend_info_more_edit_user_info=0x7f090599;
        public static final int popup_friend_info_more_send_msg=0x7f09059c;
        public static final int popup_lost_found_type_found=0x7f09059e;
        public static final int popup_lost_found_type_lost=0x7f09059d;
        public static final int popup_task_detail_more_appeal=0x7f0905a0;
        public static final int popup_task_detail_more_complain=0x7f09059f;
        public static final int popup_task_detail_more_share=0x7f0905a1;
        public static final int popup_task_detail_more_user_guider=0x7f0905a2;
        public static final int popup_task_detail_share_cancel=0x7f0905a6;
        public static final int popup_task_detail_share_qrcode=0x7f0905a3;
        public static final int popup_task_detail_share_sina_weibo=0x7f0905a4;
        public static final int popup_task_detail_share_weixin=0x7f0905a5;
        public static final int popup_task_search_history_key_words_clear=0x7f0905a8;
        public static final int popup_task_search_history_key_words_list=0x7f0905a7;
        public static final int popup_update_avatar_from_album_tv=0x7f0905aa;
        public static final int popup_update_avatar_from_camera_tv=0x7f0905a9;
        public static final int pullDownFromTop=0x7f090013;
        public static final int pullFromEnd=0x7f090014;
        public static final int pullFromStart=0x7f090015;
        public static final int pullUpFromBottom=0x7f090016;
        public static final int pull_out=0x7f090020;
        public static final int pull_to_refresh_image=0x7f0905ac;
        public static final int pull_to_refresh_progress=0x7f0905ad;
        public static final int pull_to_refresh_sub_text=0x7f0905af;
        public static final int pull_to_refresh_text=0x7f0905ae;
        public static final int ragment_contacts_arrow=0x7f0904fb;
        public static final int rect=0x7f090006;
        public static final int right=0x7f09001b;
        public static final int rotate=0x7f090018;
        public static final int roundRect=0x7f090007;
        public static final int scroll_threshold_key=0x7f090003;
        public static final int scrollview=0x7f090002;
        public static final int sticky_header_viewpager=0x7f0905b5;
        public static final int sticky_header_viewpager_headercontainer=0x7f0905b4;
        public static final int tag=0x7f090246;
        public static final int test=0x7f0905b6;
        public static final int timepicker=0x7f0905b3;
        public static final int top=0x7f09001c;
        public static final int triangle=0x7f090008;
        public static final int userinfo=0x7f09002b;
        public static final int vertical=0x7f09000c;
        public static final int view_accountmanage_account=0x7f0905bb;
        public static final int view_accountmanage_avatar=0x7f0905b9;
        public static final int view_accountmanage_content=0x7f0905b8;
        public static final int view_accountmanage_delete=0x7f0905b7;
        public static final int view_accountmanage_name=0x7f0905ba;
        public static final int view_accountmanage_pickimg=0x7f0905bc;
        public static final int view_activity_rolepick_header_grid=0x7f0905bd;
        public static final int view_adapter_friendlist_group_name=0x7f0905be;
        public static final int view_adapter_friendlist_single_avatar=0x7f0905c0;
        public static final int view_adapter_friendlist_single_badgeview=0x7f0905c2;
        public static final int view_adapter_friendlist_single_container=0x7f0905bf;
        public static final int view_adapter_friendlist_single_name=0x7f0905c1;
        public static final int view_adapter_photopickgrid_pathimg=0x7f0905c3;
        public static final int view_adapter_photopicklist_badge=0x7f0905c7;
        public static final int view_adapter_photopicklist_img=0x7f0905c4;
        public static final int view_adapter_photopicklist_label=0x7f0905c8;
        public static final int view_adapter_photopicklist_name=0x7f0905c5;
        public static final int view_adapter_photopicklist_path=0x7f0905c6;
        public static final int view_adapter_rolepick_pagegrid_pathimg=0x7f0905c9;
        public static final int view_adapter_rolepick_pagegrid_text=0x7f0905ca;
        public static final int view_adapter_taskdetail_comment_avatar=0x7f0905cb;
        public static final int view_adapter_taskdetail_comment_content=0x7f0905cd;
        public static final int view_adapter_taskdetail_comment_name=0x7f0905cc;
        public static final int view_adapter_taskdetail_evidence_address=0x7f090394;
        public static final int view_adapter_taskdetail_evidence_avatar=0x7f09038f;
        public static final int view_adapter_taskdetail_evidence_content=0x7f090391;
        public static final int view_adapter_taskdetail_evidence_grid=0x7f090393;
        public static final int view_adapter_taskdetail_evidence_name=0x7f090390;
        public static final int view_adapter_taskdetail_evidence_time=0x7f090392;
        public static final int view_adapter_tasklist_actionbar_comment=0x7f0905d3;
        public static final int view_adapter_tasklist_actionbar_comment_txt=0x7f0905d4;
        public static final int view_adapter_tasklist_actionbar_follow=0x7f0905cf;
        public static final int view_adapter_tasklist_actionbar_follow_txt=0x7f0905d0;
        public static final int view_adapter_tasklist_actionbar_support=0x7f0905d1;
        public static final int view_adapter_tasklist_actionbar_support_txt=0x7f0905d2;
        public static final int view_addmore_grid=0x7f0905d5;
        public static final int view_audiorecorder_notice=0x7f0905d6;
        public static final int view_audiorecorder_waveview=0x7f0905d7;
        public static final int view_camera_focusimg=0x7f0905d9;
        public static final int view_camera_surfaceview=0x7f0905d8;
        public static final int view_comment_avatar=0x7f0905ce;
        public static final int view_contact_tag_avatar=0x7f0905da;
        public static final int view_contact_tag_color_five=0x7f0905df;
        public static final int view_contact_tag_color_float_five=0x7f0905e6;
        public static final int view_contact_tag_color_float_four=0x7f0905e5;
        public static final int view_contact_tag_color_float_one=0x7f0905e2;
        public static final int view_contact_tag_color_float_seven=0x7f0905e8;
        public static final int view_contact_tag_color_float_six=0x7f0905e7;
        public static final int view_contact_tag_color_float_three=0x7f0905e4;
        public static final int view_contact_tag_color_float_two=0x7f0905e3;
        public static final int view_contact_tag_color_four=0x7f0905de;
        public static final int view_contact_tag_color_one=0x7f0905db;
        public static final int view_contact_tag_color_seven=0x7f0905e1;
        public static final int view_contact_tag_color_six=0x7f0905e0;
        public static final int view_contact_tag_color_three=0x7f0905dd;
        public static final int view_contact_tag_color_two=0x7f0905dc;
        public static final int view_contacttagmanager_avater=0x7f090625;
        public static final int view_contacttagmanager_name=0x7f090626;
        public static final int view_doooer_pay_pwd_check_keyboard_view=0x7f0905ea;
        public static final int view_doooer_pay_pwd_check_keyboard_view_llt=0x7f0905e9;
        public static final int view_doooer_pay_pwd_check_money=0x7f0905eb;
        public static final int view_doooer_pay_pwd_check_prompt=0x7f0905ed;
        public static final int view_doooer_pay_pwd_check_prompt_llt=0x7f0905ec;
        public static final int view_doooer_pay_pwd_check_pwd_view=0x7f0905ee;
        public static final int view_edituserinfo_acountinfo_edt=0x7f0900f8;
        public static final int view_edituserinfo_acountinfo_llt=0x7f0900f7;
        public static final int view_edituserinfo_address_llt=0x7f090101;
        public static final int view_edituserinfo_address_tv=0x7f090102;
        public static final int view_edituserinfo_birthday_llt=0x7f0900fc;
        public static final int view_edituserinfo_birthday_tv=0x7f0900fd;
        public static final int view_edituserinfo_email_edt=0x7f0900fe;
        public static final int view_edituserinfo_gender_llt=0x7f090103;
        public static final int view_edituserinfo_gender_tv=0x7f090104;
        public static final int view_edituserinfo_hobby_llt=0x7f0900ff;
        public static final int view_edituserinfo_hobby_tv=0x7f090100;
        public static final int view_edituserinfo_nickname_edt=0x7f0900fa;
        public static final int view_edituserinfo_nickname_llt=0x7f0900f9;
        public static final int view_edituserinfo_occupation_llt=0x7f090105;
        public static final int view_edituserinfo_occupation_tv=0x7f090106;
        public static final int view_edituserinfo_personalitysignature_edt=0x7f0900fb;
        public static final int view_edituserinfo_skilledarea_edt=0x7f090107;
        public static final int view_emoji_indicator=0x7f0905f0;
        public static final int view_emoji_viewpager=0x7f0905ef;
        public static final int view_evidence_detail_pager_strip=0x7f0905f2;
        public static final int view_evidencedetail_nojudge_avatar=0x7f0905f1;
        public static final int view_filluserinfo_acountinfo_edt=0x7f090138;
        public static final int view_filluserinfo_acountinfo_llt=0x7f090137;
        public static final int view_filluserinfo_address_llt=0x7f090141;
        public static final int view_filluserinfo_address_tv=0x7f090142;
        public static final int view_filluserinfo_birthday_llt=0x7f09013c;
        public static final int view_filluserinfo_birthday_tv=0x7f09013d;
        public static final int view_filluserinfo_email_edt=0x7f09013e;
        public static final int view_filluserinfo_gender_llt=0x7f090143;
        public static final int view_filluserinfo_gender_tv=0x7f090144;
        public static final int view_filluserinfo_hobby_llt=0x7f09013f;
        public static final int view_filluserinfo_hobby_tv=0x7f090140;
        public static final int view_filluserinfo_nickname_edt=0x7f09013a;
        public static final int view_filluserinfo_nickname_llt=0x7f090139;
        public static final int view_filluserinfo_occupation_llt=0x7f090145;
        public static final int view_filluserinfo_occupation_tv=0x7f090146;
        public static final int view_filluserinfo_personalitysignature_edt=0x7f09013b;
        public static final int view_filluserinfo_skilledarea_edt=0x7f090147;
        public static final int view_fragment_taskevidencedetail_header_avatar=0x7f0905f3;
        public static final int view_fragment_taskevidencedetail_header_name=0x7f0905f4;
        public static final int view_img_delete_image=0x7f0905f5;
        public static final int view_img_delete_tag=0x7f0905f6;
        public static final int view_inputbar_btn_audio=0x7f0905fa;
        public static final int view_inputbar_btn_capture=0x7f090605;
        public static final int view_inputbar_btn_face=0x7f0905f7;
        public static final int view_inputbar_btn_more=0x7f0905f8;
        public static final int view_inputbar_btn_picture=0x7f090606;
        public static final int view_inputbar_btn_send=0x7f090603;
        public static final int view_inputbar_btn_voice=0x7f090602;
        public static final int view_inputbar_edit_content=0x7f0905f9;
        public static final int view_inputbar_emotion_gridview=0x7f09060b;
        public static final int view_inputbar_ext_content=0x7f090601;
        public static final int view_inputbar_face_fyt=0x7f090607;
        public static final int view_inputbar_face_fyt_emotion=0x7f090608;
        public static final int view_inputbar_fyt_addmoreview=0x7f0905fe;
        public static final int view_inputbar_fyt_audio=0x7f0905ff;
        public static final int view_inputbar_fyt_face=0x7f0905fb;
        public static final int view_inputbar_fyt_face_emotion=0x7f0905fc;
        public static final int view_inputbar_fyt_more=0x7f0905fd;
        public static final int view_inputbar_fyt_recorderview=0x7f090600;
        public static final int view_inputbar_tools=0x7f090604;
        public static final int view_inputbar_voice_fyt=0x7f090609;
        public static final int view_inputbar_voice_fyt_recordview=0x7f09060a;
        public static final int view_join_task_rule=0x7f09060d;
        public static final int view_join_task_title=0x7f09060c;
        public static final int view_key_0=0x7f090618;
        public static final int view_key_1=0x7f09060e;
        public static final int view_key_2=0x7f09060f;
        public static final int view_key_3=0x7f090610;
        public static final int view_key_4=0x7f090611;
        public static final int view_key_5=0x7f090612;
        public static final int view_key_6=0x7f090613;
        public static final int view_key_7=0x7f090614;
        public static final int view_key_8=0x7f090615;
        public static final int view_key_9=0x7f090616;
        public static final int view_key_back=0x7f090617;
        public static final int view_key_delete=0x7f090619;
        public static final int view_loading_loadingerrorlayout=0x7f09061d;
        public static final int view_loading_loadingerrorlayout_textview=0x7f09061e;
        public static final int view_loading_loadinglayout=0x7f09061a;
        public static final int view_loading_loadinglayout_progressbar=0x7f09061b;
        public static final int view_loading_loadinglayout_textview=0x7f09061c;
        public static final int view_login_pmg=0x7f09061f;
        public static final int view_lost_found_feature_tag_delete=0x7f090620;
        public static final int view_lost_found_question_delete=0x7f090622;
        public static final int view_lost_found_question_img=0x7f090621;
        public static final int view_mapcontainer_locater=0x7f090624;
        public static final int view_mapcontainer_mapview=0x7f090623;
        public static final int view_multipart_scrollview_divider=0x7f090629;
        public static final int view_multipart_scrollview_header=0x7f090628;
        public static final int view_multipart_scrollview_scroll=0x7f090627;
        public static final int view_multipart_scrollview_viewpager=0x7f09062a;
        public static final int view_noticebar_agree=0x7f09062c;
        public static final int view_noticebar_agree_cycle_count_desc_tv=0x7f09062e;
        public static final int view_noticebar_agree_cycle_desc_flt=0x7f09062d;
        public static final int view_noticebar_agree_llt=0x7f09062b;
        public static final int view_noticebar_handle=0x7f09063e;
        public static final int view_noticebar_handle_llt=0x7f09063d;
        public static final int view_noticebar_line_one=0x7f09062f;
        public static final int view_noticebar_line_three=0x7f09063c;
        public static final int view_noticebar_line_two=0x7f090634;
        public static final int view_noticebar_notice=0x7f090639;
        public static final int view_noticebar_notice_cycle_count_desc_left_tv=0x7f090638;
        public static final int view_noticebar_notice_cycle_count_desc_right_tv=0x7f09063b;
        public static final int view_noticebar_notice_cycle_desc_left_flt=0x7f090637;
        public static final int view_noticebar_notice_cycle_desc_right_flt=0x7f09063a;
        public static final int view_noticebar_notice_cycle_left_tv=0x7f090636;
        public static final int view_noticebar_notice_llt=0x7f090635;
        public static final int view_noticebar_refuse=0x7f090631;
        public static final int view_noticebar_refuse_cycle_count_desc_tv=0x7f090633;
        public static final int view_noticebar_refuse_cycle_desc_flt=0x7f090632;
        public static final int view_noticebar_refuse_llt=0x7f090630;
        public static final int view_person_info_avatar=0x7f09064c;
        public static final int view_person_info_dooer_album=0x7f090641;
        public static final int view_person_info_dooer_album_num=0x7f090642;
        public static final int view_person_info_dooer_wallet=0x7f09063f;
        public static final int view_person_info_dooer_wallet_state=0x7f090640;
        public static final int view_person_info_lastlogintime=0x7f090650;
        public static final int view_person_info_location=0x7f09064f;
        public static final int view_person_info_sex_iv=0x7f09064d;
        public static final int view_person_info_sys_setting=0x7f09064b;
        public static final int view_person_info_task_created=0x7f090647;
        public static final int view_person_info_task_created_tv=0x7f090648;
        public static final int view_person_info_task_executed=0x7f090643;
        public static final int view_person_info_task_executed_tv=0x7f090644;
        public static final int view_person_info_task_followed=0x7f090649;
        public static final int view_person_info_task_followed_tv=0x7f09064a;

        public static final int view_person_info_task_supervised = 2131297861;
        public static final int view_person_info_task_supervised_tv = 2131297862;
        public static final int view_person_info_username = 2131297870;
        public static final int view_pinner_header_headerlayout = 2131297874;
        public static final int view_pinner_header_viewpager = 2131297873;
        public static final int view_rolepick_avatar = 2131297875;
        public static final int view_rolepick_phone = 2131297876;
        public static final int view_score_in_supervisor_avatar = 2131298009;
        public static final int view_sup_exe_avatar = 2131297877;
        public static final int view_sup_exe_evidence_num = 2131297878;
        public static final int view_task_appeal_handler_tv = 2131297879;
        public static final int view_task_common_rule_and_time = 2131298174;
        public static final int view_task_create_acyclic_container = 2131297925;
        public static final int view_task_create_acyclic_end_date_llt = 2131297885;
        public static final int view_task_create_acyclic_end_date_tv = 2131297886;
        public static final int view_task_create_acyclic_end_time_tv = 2131297887;
        public static final int view_task_create_acyclic_start_date_llt = 2131297882;
        public static final int view_task_create_acyclic_start_date_tv = 2131297883;
        public static final int view_task_create_acyclic_start_time_tv = 2131297884;
        public static final int view_task_create_cycle_acyclic_llt = 2131297896;
        public static final int view_task_create_cycle_acyclic_tv = 2131297897;
        public static final int view_task_create_cycle_container = 2131297898;
        public static final int view_task_create_cycle_days_friday = 2131297919;
        public static final int view_task_create_cycle_days_monday = 2131297915;
        public static final int view_task_create_cycle_days_saturday = 2131297920;
        public static final int view_task_create_cycle_days_sunday = 2131297921;
        public static final int view_task_create_cycle_days_thursday = 2131297918;
        public static final int view_task_create_cycle_days_tuesday = 2131297916;
        public static final int view_task_create_cycle_days_unselect_info_tv = 2131297922;
        public static final int view_task_create_cycle_days_wednesday = 2131297917;
        public static final int view_task_create_cycle_desc = 2131297899;
        public static final int view_task_create_cycle_info_add_exception = 2131297911;
        public static final int view_task_create_cycle_info_add_exception_iv = 2131297912;
        public static final int view_task_create_cycle_info_count_edit = 2131297907;
        public static final int view_task_create_cycle_info_count_tv = 2131297906;
        public static final int view_task_create_cycle_info_cycle_days_select_iv = 2131297904;
        public static final int view_task_create_cycle_info_cycle_days_tv = 2131297905;
        public static final int view_task_create_cycle_info_end_date_llt = 2131297908;
        public static final int view_task_create_cycle_info_end_date_tv = 2131297909;
        public static final int view_task_create_cycle_info_end_time_tv = 2131297910;
        public static final int view_task_create_cycle_info_exception_llt = 2131297914;
        public static final int view_task_create_cycle_info_exception_tv = 2131297913;
        public static final int view_task_create_cycle_info_start_date_llt = 2131297900;
        public static final int view_task_create_cycle_info_start_date_tv = 2131297901;
        public static final int view_task_create_cycle_info_start_time_edt_iv = 2131297903;
        public static final int view_task_create_cycle_info_start_time_tv = 2131297902;
        public static final int view_task_create_delete_rule = 2131297940;
        public static final int view_task_create_deposit_deduction_rate_tv = 2131297923;
        public static final int view_task_create_deposit_deduction_seekbar = 2131297924;
        public static final int view_task_create_desc_title = 2131297939;
        public static final int view_task_create_dooer_service_terms = 2131297938;
        public static final int view_task_create_dooer_service_terms_cbx = 2131297937;
        public static final int view_task_create_evidence_source_iv = 2131297926;
        public static final int view_task_create_evidence_source_toggle = 2131297928;
        public static final int view_task_create_evidence_source_tv = 2131297927;
        public static final int view_task_create_pick_executer_amount = 2131297930;
        public static final int view_task_create_pick_executer_llt = 2131297929;
        public static final int view_task_create_pick_supervisor_amount = 2131297932;
        public static final int view_task_create_pick_supervisor_llt = 2131297931;
        public static final int view_task_create_public_auth_iv = 2131297933;
        public static final int view_task_create_public_auth_toggle = 2131297935;
        public static final int view_task_create_public_auth_tv = 2131297934;
        public static final int view_task_create_role_phone_tv = 2131297936;
        public static final int view_task_create_rule_edt = 2131297941;
        public static final int view_task_cycle_cycle_interval_toggle = 2131297951;
        public static final int view_task_cycle_cycle_interval_tv = 2131297950;
        public static final int view_task_cycle_dateselectview = 2131297960;
        public static final int view_task_cycle_friday_cbx = 2131297957;
        public static final int view_task_cycle_interval_and_repetition_llt = 2131297942;
        public static final int view_task_cycle_interval_and_repetition_toggle = 2131297944;
        public static final int view_task_cycle_interval_and_repetition_tv = 2131297943;
        public static final int view_task_cycle_interval_llt = 2131297952;
        public static final int view_task_cycle_interval_repeat_llt = 2131297945;
        public static final int view_task_cycle_monday_cbx = 2131297953;
        public static final int view_task_cycle_punish_rate_seekbar = 2131297962;
        public static final int view_task_cycle_punishrate_tv = 2131297961;
        public static final int view_task_cycle_repeat_cycles_llt = 2131297948;
        public static final int view_task_cycle_repeat_cycles_tv = 2131297949;
        public static final int view_task_cycle_saturday_cbx = 2131297958;
        public static final int view_task_cycle_single_cycle_llt = 2131297946;
        public static final int view_task_cycle_sunday_cbx = 2131297959;
        public static final int view_task_cycle_task_single_cycle_tv = 2131297947;
        public static final int view_task_cycle_thursday_cbx = 2131297956;
        public static final int view_task_cycle_toggle = 2131298087;
        public static final int view_task_cycle_top = 2131298085;
        public static final int view_task_cycle_total_days = 2131298086;
        public static final int view_task_cycle_tuesday_cbx = 2131297954;
        public static final int view_task_cycle_wednesday_cbx = 2131297955;
        public static final int view_task_detail_cycle_count_tv = 2131297975;
        public static final int view_task_detail_cycle_days = 2131297963;
        public static final int view_task_detail_cycle_friday = 2131297968;
        public static final int view_task_detail_cycle_monday = 2131297964;
        public static final int view_task_detail_cycle_saturday = 2131297969;
        public static final int view_task_detail_cycle_sunday = 2131297970;
        public static final int view_task_detail_cycle_thursday = 2131297967;
        public static final int view_task_detail_cycle_tuesday = 2131297965;
        public static final int view_task_detail_cycle_wednesday = 2131297966;
        public static final int view_task_detail_deposit_container = 2131298152;
        public static final int view_task_detail_deposit_money = 2131298154;
        public static final int view_task_detail_deposit_prompt_txt_one = 2131298153;
        public static final int view_task_detail_deposit_prompt_txt_two = 2131298155;
        public static final int view_task_detail_end_date_tv = 2131297976;
        public static final int view_task_detail_end_time_tv = 2131297977;
        public static final int view_task_detail_executer_icon = 2131297996;
        public static final int view_task_detail_executor_llt = 2131297995;
        public static final int view_task_detail_executors_desc_tv = 2131297998;
        public static final int view_task_detail_executors_llt = 2131297997;
        public static final int view_task_detail_line = 2131297990;
        public static final int view_task_detail_money_desc = 2131297971;
        public static final int view_task_detail_start_date_tv = 2131297973;
        public static final int view_task_detail_start_time_tv = 2131297974;
        public static final int view_task_detail_supervisor_icon = 2131297992;
        public static final int view_task_detail_supervisors_desc_tv = 2131297994;
        public static final int view_task_detail_supervisors_llt = 2131297993;
        public static final int view_task_detail_witness = 2131297991;
        public static final int view_task_detail_witness_avatar = 2131297999;
        public static final int view_task_detail_witness_avatar_ring = 2131298000;
        public static final int view_task_detail_witness_phone_name = 2131298002;
        public static final int view_task_detail_witness_phone_state = 2131298003;
        public static final int view_task_detail_witness_state = 2131298001;
        public static final int view_task_executer_list_resource_seal = 2131298004;
        public static final int view_task_executor_count = 2131298213;
        public static final int view_task_info_type_1_amount = 2131297982;
        public static final int view_task_info_type_1_amount_support = 2131297983;
        public static final int view_task_info_type_1_amount_total = 2131297984;
        public static final int view_task_info_type_1_cycle_days_container = 2131297987;
        public static final int view_task_info_type_1_desc_container = 2131297986;
        public static final int view_task_info_type_1_noticebar = 2131297989;
        public static final int view_task_info_type_1_start_end_date = 2131297985;
        public static final int view_task_info_type_1_supervisor_executor = 2131297988;
        public static final int view_task_info_type_1_time = 2131297978;
        public static final int view_task_info_type_2_contentview = 2131297979;
        public static final int view_task_info_type_2_task_category = 2131297981;
        public static final int view_task_info_type_2_task_category_bg = 2131297980;
        public static final int view_task_notice_end_date_tv = 2131298007;
        public static final int view_task_notice_end_time_tv = 2131298008;
        public static final int view_task_notice_start_date_tv = 2131298005;
        public static final int view_task_notice_start_time_tv = 2131298006;
        public static final int view_task_progressbar_img_progress = 2131297881;
        public static final int view_task_progressbar_txt_time = 2131297880;
        public static final int view_task_role_toggle = 2131298214;
        public static final int view_task_rule_bottom_flt = 2131298177;
        public static final int view_task_rule_bottom_line = 2131298176;
        public static final int view_task_rule_container = 2131298175;
        public static final int view_task_rule_count = 2131298178;
        public static final int view_task_rule_join_task = 2131298173;
        public static final int view_task_rule_scorein_rule_container = 2131298165;
        public static final int view_task_rule_toggle = 2131298179;
        public static final int view_task_start_end_time_container = 2131298203;
        public static final int view_task_start_end_time_days = 2131298201;
        public static final int view_task_start_end_time_toggle = 2131298202;
        public static final int view_task_start_end_time_top = 2131298200;
        public static final int view_task_supervisor_count = 2131298212;
        public static final int view_task_supervisor_top = 2131298211;
        public static final int view_taskbase_avatar = 2131298010;
        public static final int view_taskbase_identimg = 2131298011;
        public static final int view_taskbase_layout_amount = 2131298014;
        public static final int view_taskbase_layout_amount_support = 2131298015;
        public static final int view_taskbase_layout_amount_total = 2131298016;
        public static final int view_taskbase_layout_content_content = 2131298018;
        public static final int view_taskbase_layout_content_title = 2131298017;
        public static final int view_taskbase_layout_image_img0 = 2131298019;
        public static final int view_taskbase_layout_image_img1 = 2131298021;
        public static final int view_taskbase_layout_image_img2 = 2131298022;
        public static final int view_taskbase_layout_image_img3 = 2131298023;
        public static final int view_taskbase_layout_images = 2131298020;
        public static final int view_taskbase_name = 2131298012;
        public static final int view_taskbase_progress = 2131298024;
        public static final int view_taskbase_state = 2131298013;
        public static final int view_taskcardimg_evdimg = 2131298026;
        public static final int view_taskcardimg_evdimg1 = 2131298027;
        public static final int view_taskcardimg_evdimg2 = 2131298028;
        public static final int view_taskcardimg_evdimg3 = 2131298029;
        public static final int view_taskcardimg_taskimg = 2131298025;
        public static final int view_taskdetail_end_date_tv = 2131298053;
        public static final int view_taskdetail_end_time_receive_deadline = 2131298057;
        public static final int view_taskdetail_end_time_receive_deadline_line = 2131298055;
        public static final int view_taskdetail_end_time_receive_deadline_llt = 2131298056;
        public static final int view_taskdetail_end_time_tv = 2131298054;
        public static final int view_taskdetail_header_amountlayout = 2131298049;
        public static final int view_taskdetail_header_cardlayout = 2131298048;
        public static final int view_taskdetail_header_loadinglayout = 2131298047;
        public static final int view_taskdetail_start_date_tv = 2131298051;
        public static final int view_taskdetail_start_end_time_container = 2131298050;
        public static final int view_taskdetail_start_time_tv = 2131298052;
        public static final int view_tasknoticepageradapter_tab_badge = 2131298059;
        public static final int view_tasknoticepageradapter_tab_tv = 2131298058;
        public static final int view_taskprogressbar_progress = 2131298061;
        public static final int view_taskprogressbar_text = 2131298060;
        public static final int view_tasktype1_auth = 2131298064;
        public static final int view_tasktype1_avatar = 2131298063;
        public static final int view_tasktype1_contentlayout = 2131298062;
        public static final int view_tasktype1_descrip = 2131298075;
        public static final int view_tasktype1_gdv = 2131298076;
        public static final int view_tasktype1_join_task = 2131298073;
        public static final int view_tasktype1_name = 2131298065;
        public static final int view_tasktype1_progressbar = 2131298068;
        public static final int view_tasktype1_rolelayout = 2131298069;
        public static final int view_tasktype1_rolelayout_container = 2131298071;
        public static final int view_tasktype1_rolelayout_label = 2131298072;
        public static final int view_tasktype1_rolelayout_marker = 2131298070;
        public static final int view_tasktype1_state = 2131298066;
        public static final int view_tasktype1_time = 2131298067;
        public static final int view_tasktype1_title = 2131298074;
        public static final int view_tasktype2_auth = 2131298078;
        public static final int view_tasktype2_avatar = 2131298077;
        public static final int view_tasktype2_compleximg = 2131298084;
        public static final int view_tasktype2_descrip = 2131298082;
        public static final int view_tasktype2_name = 2131298079;
        public static final int view_tasktype2_state = 2131298080;
        public static final int view_tasktype2_taskrule_container = 2131298083;
        public static final int view_tasktype2_title = 2131298081;
        public static final int view_taskview_cycle_container = 2131298088;
        public static final int view_taskview_cycle_days_friday = 2131298098;
        public static final int view_taskview_cycle_days_monday = 2131298094;
        public static final int view_taskview_cycle_days_saturday = 2131298099;
        public static final int view_taskview_cycle_days_sunday = 2131298100;
        public static final int view_taskview_cycle_days_thursday = 2131298097;
        public static final int view_taskview_cycle_days_tuesday = 2131298095;
        public static final int view_taskview_cycle_days_wednesday = 2131298096;
        public static final int view_taskview_cycle_desc = 2131297972;
        public static final int view_taskview_cycle_desc_count_tv = 2131298091;
        public static final int view_taskview_cycle_desc_date_tv = 2131298089;
        public static final int view_taskview_cycle_desc_end_date_tv = 2131298092;
        public static final int view_taskview_cycle_desc_end_time_tv = 2131298093;
        public static final int view_taskview_cycle_desc_time_tv = 2131298090;
        public static final int view_taskview_cycle_one_container = 2131298030;
        public static final int view_taskview_cycle_one_days_friday = 2131298041;
        public static final int view_taskview_cycle_one_days_monday = 2131298037;
        public static final int view_taskview_cycle_one_days_saturday = 2131298042;
        public static final int view_taskview_cycle_one_days_sunday = 2131298043;
        public static final int view_taskview_cycle_one_days_thursday = 2131298040;
        public static final int view_taskview_cycle_one_days_tuesday = 2131298038;
        public static final int view_taskview_cycle_one_days_wednesday = 2131298039;
        public static final int view_taskview_cycle_one_desc = 2131298031;
        public static final int view_taskview_cycle_one_desc_count_tv = 2131298034;
        public static final int view_taskview_cycle_one_desc_date_tv = 2131298032;
        public static final int view_taskview_cycle_one_desc_end_date_tv = 2131298035;
        public static final int view_taskview_cycle_one_desc_end_time_tv = 2131298036;
        public static final int view_taskview_cycle_one_desc_time_tv = 2131298033;
        public static final int view_taskview_cycle_one_receive_deadline = 2131298046;
        public static final int view_taskview_cycle_one_receive_deadline_line = 2131298044;
        public static final int view_taskview_cycle_one_receive_deadline_llt = 2131298045;
        public static final int view_taskview_cycle_receive_deadline = 2131298103;
        public static final int view_taskview_cycle_receive_deadline_line = 2131298101;
        public static final int view_taskview_cycle_receive_deadline_llt = 2131298102;
        public static final int view_taskview_descrip_content = 2131298104;
        public static final int view_taskview_end_date_tv = 2131298206;
        public static final int view_taskview_end_time_receive_deadline = 2131298210;
        public static final int view_taskview_end_time_receive_deadline_line = 2131298208;
        public static final int view_taskview_end_time_receive_deadline_llt = 2131298209;
        public static final int view_taskview_end_time_tv = 2131298207;
        public static final int view_taskview_ersr_container = 2131298106;
        public static final int view_taskview_ersr_label = 2131298107;
        public static final int view_taskview_ersr_marker = 2131298105;
        public static final int view_taskview_executer1 = 2131298111;
        public static final int view_taskview_executer2 = 2131298123;
        public static final int view_taskview_executer3 = 2131298135;
        public static final int view_taskview_executer_container = 2131298109;
        public static final int view_taskview_executer_describe = 2131298110;
        public static final int view_taskview_executer_describe_inner = 2131298220;
        public static final int view_taskview_executer_icon = 2131298108;
        public static final int view_taskview_executers_avatar1 = 2131298113;
        public static final int view_taskview_executers_avatar1_flt = 2131298112;
        public static final int view_taskview_executers_avatar2 = 2131298125;
        public static final int view_taskview_executers_avatar2_flt = 2131298124;
        public static final int view_taskview_executers_avatar3 = 2131298137;
        public static final int view_taskview_executers_avatar3_flt = 2131298136;
        public static final int view_taskview_executers_evidence_info1 = 2131298121;
        public static final int view_taskview_executers_evidence_info2 = 2131298133;
        public static final int view_taskview_executers_evidence_info3 = 2131298145;
        public static final int view_taskview_executers_iv_comment1 = 2131298115;
        public static final int view_taskview_executers_iv_comment2 = 2131298127;
        public static final int view_taskview_executers_iv_comment3 = 2131298139;
        public static final int view_taskview_executers_iv_evidence1 = 2131298119;
        public static final int view_taskview_executers_iv_evidence2 = 2131298131;
        public static final int view_taskview_executers_iv_evidence3 = 2131298143;
        public static final int view_taskview_executers_iv_support1 = 2131298117;
        public static final int view_taskview_executers_iv_support2 = 2131298129;
        public static final int view_taskview_executers_iv_support3 = 2131298141;
        public static final int view_taskview_executers_name1 = 2131298114;
        public static final int view_taskview_executers_name2 = 2131298126;
        public static final int view_taskview_executers_name3 = 2131298138;
        public static final int view_taskview_executers_see_more = 2131298147;
        public static final int view_taskview_executers_top1 = 2131298122;
        public static final int view_taskview_executers_top2 = 2131298134;
        public static final int view_taskview_executers_top3 = 2131298146;
        public static final int view_taskview_executers_txt_comment1 = 2131298116;
        public static final int view_taskview_executers_txt_comment2 = 2131298128;
        public static final int view_taskview_executers_txt_comment3 = 2131298140;
        public static final int view_taskview_executers_txt_evidence1 = 2131298120;
        public static final int view_taskview_executers_txt_evidence2 = 2131298132;
        public static final int view_taskview_executers_txt_evidence3 = 2131298144;
        public static final int view_taskview_executers_txt_support1 = 2131298118;
        public static final int view_taskview_executers_txt_support2 = 2131298130;
        public static final int view_taskview_executers_txt_support3 = 2131298142;
        public static final int view_taskview_image_gridview = 2131298148;
        public static final int view_taskview_notice_rule_item_detail = 2131298149;
        public static final int view_taskview_progress = 2131298151;
        public static final int view_taskview_progress_tag = 2131298150;
        public static final int view_taskview_role_container = 2131298215;
        public static final int view_taskview_rule_animation_container = 2131298159;
        public static final int view_taskview_rule_biz_promotion_container = 2131298160;
        public static final int view_taskview_rule_end_date_tv = 2131298169;
        public static final int view_taskview_rule_end_time_tv = 2131298170;
        public static final int view_taskview_rule_item_detail = 2131298182;
        public static final int view_taskview_rule_item_detail_last_one = 2131298186;
        public static final int view_taskview_rule_item_detail_one = 2131298189;
        public static final int view_taskview_rule_item_detail_only_one = 2131298192;
        public static final int view_taskview_rule_item_index = 2131298181;
        public static final int view_taskview_rule_item_index_iv = 2131298180;
        public static final int view_taskview_rule_item_index_iv_last_one = 2131298184;
        public static final int view_taskview_rule_item_index_iv_one = 2131298187;
        public static final int view_taskview_rule_item_index_iv_only_one = 2131298190;
        public static final int view_taskview_rule_item_index_last_one = 2131298185;
        public static final int view_taskview_rule_item_index_line_last_one = 2131298183;
        public static final int view_taskview_rule_item_index_one = 2131298188;
        public static final int view_taskview_rule_item_index_only_one = 2131298191;
        public static final int view_taskview_rule_once_amount = 2131298157;
        public static final int view_taskview_rule_receice_limit_per_person = 2131298162;
        public static final int view_taskview_rule_receive_deadline = 2131298171;
        public static final int view_taskview_rule_receive_info = 2131298161;
        public static final int view_taskview_rule_receive_info_today = 2131298163;

        public static final int view_taskview_rule_receive_limit_per_person_per_today = 0x7f090774;
        public static final int view_taskview_rule_receive_persons = 0x7f09077c;
        public static final int view_taskview_rule_receive_task_bottom_container = 0x7f090776;
        public static final int view_taskview_rule_scorein_container = 0x7f09076c;
        public static final int view_taskview_rule_start_date_tv = 0x7f090777;
        public static final int view_taskview_rule_start_time_tv = 0x7f090778;
        public static final int view_taskview_rule_total_amount = 0x7f09076e;
        public static final int view_taskview_sponsor_avatar = 0x7f090793;
        public static final int view_taskview_sponsor_money = 0x7f090791;
        public static final int view_taskview_sponsor_name = 0x7f090794;
        public static final int view_taskview_sponsor_progressbar = 0x7f090796;
        public static final int view_taskview_sponsor_state = 0x7f090795;
        public static final int view_taskview_sponsor_support_money = 0x7f090792;
        public static final int view_taskview_sponsor_time = 0x7f090797;
        public static final int view_taskview_start_date_tv = 0x7f09079c;
        public static final int view_taskview_start_time_tv = 0x7f09079d;
        public static final int view_taskview_supervisor_container = 0x7f0907a9;
        public static final int view_taskview_supervisor_describe = 0x7f0907ab;
        public static final int view_taskview_supervisor_describe_inner = 0x7f0907aa;
        public static final int view_taskview_supervisor_icon = 0x7f0907a8;
        public static final int view_taskview_title_txt = 0x7f0907ad;
        public static final int view_taskviewwrapper_amountlayout = 0x7f0907b1;
        public static final int view_taskviewwrapper_amountlayout_support = 0x7f0907b2;
        public static final int view_taskviewwrapper_amountlayout_total = 0x7f0907b3;
        public static final int view_taskviewwrapper_container = 0x7f0907ae;
        public static final int view_taskviewwrapper_task_category = 0x7f0907b0;
        public static final int view_taskviewwrapper_task_category_bg = 0x7f0907af;
        public static final int view_userinfo_acountinfo_tv = 0x7f0907b8;
        public static final int view_userinfo_address = 0x7f0907c5;
        public static final int view_userinfo_address_tv = 0x7f0907be;
        public static final int view_userinfo_authstatus_tv = 0x7f0907ba;
        public static final int view_userinfo_avatar = 0x7f0907c1;
        public static final int view_userinfo_birthday_tv = 0x7f0907bb;
        public static final int view_userinfo_dynamic_msg = 0x7f0907c4;
        public static final int view_userinfo_email = 0x7f0907c0;
        public static final int view_userinfo_hobby_tv = 0x7f0907bc;
        public static final int view_userinfo_lastlogintime = 0x7f0907c6;
        public static final int view_userinfo_locate = 0x7f0907b5;
        public static final int view_userinfo_occupation_tv = 0x7f0907bd;
        public static final int view_userinfo_personalitySignature_tv = 0x7f0907b9;
        public static final int view_userinfo_real_name_auth = 0x7f0907b6;
        public static final int view_userinfo_sex_iv = 0x7f0907c2;
        public static final int view_userinfo_skilledarea_tv = 0x7f0907bf;
        public static final int view_userinfo_task_running = 0x7f0907b4;
        public static final int view_userinfo_task_top_man = 0x7f0907b7;
        public static final int view_userinfo_username = 0x7f0907c3;
        public static final int visible = 0x7f09001e;
        public static final int webview = 0x7f090001;
        public static final int year = 0x7f090589;
	}
	public static final class IntegerResources {
        public static final int default_circle_indicator_orientation = 0x7f070000;
	}
	public static final class LayoutResources {
        public static final int act_doooer_wallet_change_pwd = 0x7f030000;
        public static final int act_doooer_wallet_pwd_setting = 0x7f030001;
        public static final int act_forget_pwd = 0x7f030002;
        public static final int act_lost_and_found = 0x7f030003;
        public static final int act_lost_found_task_create = 0x7f030004;
        public static final int act_tagging = 0x7f030005;
        public static final int act_task_appeal_status = 0x7f030006;
        public static final int act_task_search_and_filter = 0x7f030007;
        public static final int activity_about = 0x7f030008;
        public static final int activity_accountadd = 0x7f030009;
        public static final int activity_accountmanage = 0x7f03000a;
        public static final int activity_addnewfriend = 0x7f03000b;
        public static final int activity_adduserrequest = 0x7f03000c;
        public static final int activity_album = 0x7f03000d;
        public static final int activity_appupdate = 0x7f03000e;
        public static final int activity_basecommit = 0x7f03000f;
        public static final int activity_bind_email = 0x7f030010;
        public static final int activity_bind_phone = 0x7f030011;
        public static final int activity_camera = 0x7f030012;
        public static final int activity_change_pwd = 0x7f030013;
        public static final int activity_chat = 0x7f030014;
        public static final int activity_chat2 = 0x7f030015;
        public static final int activity_chatbgsetting = 0x7f030016;
        public static final int activity_comment = 0x7f030017;
        public static final int activity_commentcreate = 0x7f030018;
        public static final int activity_contactrequest = 0x7f030019;
        public static final int activity_contacttagmanager = 0x7f03001a;
        public static final int activity_csmessage = 0x7f03001b;
        public static final int activity_datetimepick = 0x7f03001c;
        public static final int activity_doooerwallet = 0x7f03001d;
        public static final int activity_doooerwallet_withdraw = 0x7f03001e;
        public static final int activity_doooerwalletbills = 0x7f03001f;
        public static final int activity_doooerwalletpwd = 0x7f030020;
        public static final int activity_doooerwalletrecharge = 0x7f030021;
        public static final int activity_edituserinfo = 0x7f030022;
        public static final int activity_evidencecreate = 0x7f030023;
        public static final int activity_evidencedetail = 0x7f030024;
        public static final int activity_evidencedetail2 = 0x7f030025;
        public static final int activity_executerpick = 0x7f030026;
        public static final int activity_feedback = 0x7f030027;
        public static final int activity_filebrowse = 0x7f030028;
        public static final int activity_filluserinfo = 0x7f030029;
        public static final int activity_friend_info = 0x7f03002a;
        public static final int activity_generalsetting = 0x7f03002b;
        public static final int activity_languagesetting = 0x7f03002c;
        public static final int activity_locationpick = 0x7f03002d;
        public static final int activity_login = 0x7f03002e;
        public static final int activity_main = 0x7f03002f;
        public static final int activity_map_location = 0x7f030030;
        public static final int activity_membermanagement = 0x7f030031;
        public static final int activity_noticesetting = 0x7f030032;
        public static final int activity_occupation = 0x7f030033;
        public static final int activity_photopick = 0x7f030034;
        public static final int activity_picturebrowse = 0x7f030035;
        public static final int activity_picturebrowse2 = 0x7f030036;
        public static final int activity_praise_list = 0x7f030037;
        public static final int activity_privacyandsecurity = 0x7f030038;
        public static final int activity_regist = 0x7f030039;
        public static final int activity_rolepick = 0x7f03003a;
        public static final int activity_rolepicker = 0x7f03003b;
        public static final int activity_roomchatmembers = 0x7f03003c;
        public static final int activity_searchcontact = 0x7f03003d;
        public static final int activity_splash = 0x7f03003e;
        public static final int activity_supervisor_list = 0x7f03003f;
        public static final int activity_support = 0x7f030040;
        public static final int activity_syssetting = 0x7f030041;
        public static final int activity_systemnotice = 0x7f030042;
        public static final int activity_taskcategory = 0x7f030043;
        public static final int activity_taskcreate = 0x7f030044;
        public static final int activity_taskcreated = 0x7f030045;
        public static final int activity_taskdetail = 0x7f030046;
        public static final int activity_taskdetail_header = 0x7f030047;
        public static final int activity_taskdetail_header_evidence = 0x7f030048;
        public static final int activity_taskdetail_header_tasktype1 = 0x7f030049;
        public static final int activity_taskdetail_header_witness = 0x7f03004a;
        public static final int activity_taskevidencedetail = 0x7f03004b;
        public static final int activity_taskexecuted = 0x7f03004c;
        public static final int activity_taskexecuters = 0x7f03004d;
        public static final int activity_taskexecutersextras = 0x7f03004e;
        public static final int activity_taskfollowed = 0x7f03004f;
        public static final int activity_tasknotice = 0x7f030050;
        public static final int activity_tasksupervised = 0x7f030051;
        public static final int activity_test = 0x7f030052;
        public static final int activity_userinfo = 0x7f030053;
        public static final int activity_usersearch = 0x7f030054;
        public static final int activity_videocall = 0x7f030055;
        public static final int activity_web = 0x7f030056;
        public static final int activity_wxpay_result = 0x7f030057;
        public static final int adapter_addmore = 0x7f030058;
        public static final int adapter_album = 0x7f030059;
        public static final int adapter_chat_img_recv = 0x7f03005a;
        public static final int adapter_chat_img_sent = 0x7f03005b;
        public static final int adapter_chat_txt_recv = 0x7f03005c;
        public static final int adapter_chat_txt_sent = 0x7f03005d;
        public static final int adapter_chat_voice_recv = 0x7f03005e;
        public static final int adapter_chat_voice_sent = 0x7f03005f;
        public static final int adapter_comment = 0x7f030060;
        public static final int adapter_comment_2 = 0x7f030061;
        public static final int adapter_comment_in_evidence_detail = 0x7f030062;
        public static final int adapter_contact = 0x7f030063;
        public static final int adapter_contactrequestmessage = 0x7f030064;
        public static final int adapter_contacttagmanager = 0x7f030065;
        public static final int adapter_csmessage = 0x7f030066;
        public static final int adapter_dynamic = 0x7f030067;
        public static final int adapter_evidence_detail_evidence = 0x7f030068;
        public static final int adapter_evidence_detail_judge_grid_item = 0x7f030069;
        public static final int adapter_executerpick = 0x7f03006a;
        public static final int adapter_executor = 0x7f03006b;
        public static final int adapter_languagesetting = 0x7f03006c;
        public static final int adapter_list_rolepick = 0x7f03006d;
        public static final int adapter_member_management_contacts = 0x7f03006e;
        public static final int adapter_occupation_item = 0x7f03006f;
        public static final int adapter_picturebrowse = 0x7f030070;
        public static final int adapter_popup_contactslabel = 0x7f030071;
        public static final int adapter_praise_in_evidence_detail = 0x7f030072;
        public static final int adapter_praise_list = 0x7f030073;
        public static final int adapter_roomchatmembers = 0x7f030074;
        public static final int adapter_searchcontact = 0x7f030075;
        public static final int adapter_support = 0x7f030076;
        public static final int adapter_support_tab = 0x7f030077;
        public static final int adapter_systemnotice = 0x7f030078;
        public static final int adapter_tagging_list_item = 0x7f030079;
        public static final int adapter_task_created_list_item = 0x7f03007a;
        public static final int adapter_task_detail_evidence = 0x7f03007b;
        public static final int adapter_task_search_filter_by_order = 0x7f03007c;
        public static final int adapter_task_search_filter_category = 0x7f03007d;
        public static final int adapter_task_search_filter_type = 0x7f03007e;
        public static final int adapter_task_search_history_keyword = 0x7f03007f;
        public static final int adapter_task_supervisor = 0x7f030080;
        public static final int adapter_task_today_group = 0x7f030081;
        public static final int adapter_taskcategory_child = 0x7f030082;
        public static final int adapter_taskcategory_child_item = 0x7f030083;
        public static final int adapter_taskcategory_group = 0x7f030084;
        public static final int adapter_taskdetail_evidence = 0x7f030085;
        public static final int adapter_taskexecutersextras = 0x7f030086;
        public static final int adapter_taskexecutersextras_supervised = 0x7f030087;
        public static final int adapter_taskexecutersextras_supervised_page_item = 0x7f030088;
        public static final int adapter_tasklist = 0x7f030089;
        public static final int adapter_tasklist_item_type1 = 0x7f03008a;
        public static final int adapter_tasklist_toexecute_type_1 = 0x7f03008b;
        public static final int adapter_tasklist_type_1 = 0x7f03008c;
        public static final int adapter_tojudge = 0x7f03008d;
        public static final int adapter_tosuporvise = 0x7f03008e;
        public static final int adapter_usersearch = 0x7f03008f;
        public static final int adapter_walletbill = 0x7f030090;
        public static final int dialog_addcontacttag = 0x7f030091;
        public static final int dialog_agree_execute_task_check = 0x7f030092;
        public static final int dialog_albumpassword = 0x7f030093;
        public static final int dialog_appupdate = 0x7f030094;
        public static final int dialog_bind_phone_pwd_check = 0x7f030095;
        public static final int dialog_comment_delete = 0x7f030096;
        public static final int dialog_defaultuievent = 0x7f030097;
        public static final int dialog_deletecontacttag = 0x7f030098;
        public static final int dialog_doooer_wallet_pay_pwd = 0x7f030099;
        public static final int dialog_doooer_wallet_pwd_check = 0x7f03009a;
        public static final int dialog_hall_support = 0x7f03009b;
        public static final int dialog_insufficient_balance = 0x7f03009c;
        public static final int dialog_judge_task_failure = 0x7f03009d;
        public static final int dialog_judge_task_success = 0x7f03009e;
        public static final int dialog_progressaction = 0x7f03009f;
        public static final int dialog_pwdinput_keyboard = 0x7f0300a0;
        public static final int dialog_receive_task = 0x7f0300a1;
        public static final int dialog_receive_task_result = 0x7f0300a2;
        public static final int dialog_reward_task_agree_to_be_executer_prompt = 0x7f0300a3;
        public static final int dialog_simpleaction = 0x7f0300a4;
        public static final int dialog_support = 0x7f0300a5;
        public static final int dialog_task_create_cycle_task_exception = 0x7f0300a6;
        public static final int dialog_task_creater_name_edit = 0x7f0300a7;
        public static final int dialog_task_cycle = 0x7f0300a8;
        public static final int dialog_task_detail_appeal = 0x7f0300a9;
        public static final int dialog_task_detail_complain = 0x7f0300aa;
        public static final int dialog_updatecontacttag = 0x7f0300ab;
        public static final int dialog_user_duiger = 0x7f0300ac;
        public static final int frag_task_executer_list = 0x7f0300ad;
        public static final int fragment_commentedit = 0x7f0300ae;
        public static final int fragment_commontaskcreate1 = 0x7f0300af;
        public static final int fragment_contact_header = 0x7f0300b0;
        public static final int fragment_contacts = 0x7f0300b1;
        public static final int fragment_dynamic = 0x7f0300b2;
        public static final int fragment_dynamic_header = 0x7f0300b3;
        public static final int fragment_evidence = 0x7f0300b4;
        public static final int fragment_evidencedetail = 0x7f0300b5;
        public static final int fragment_evidencedetail_header = 0x7f0300b6;
        public static final int fragment_evidencedetail_tabheader = 0x7f0300b7;
        public static final int fragment_evidenceedit = 0x7f0300b8;
        public static final int fragment_hall = 0x7f0300b9;
        public static final int fragment_owner = 0x7f0300ba;
        public static final int fragment_personal_info = 0x7f0300bb;
        public static final int fragment_phonecontactpick = 0x7f0300bc;
        public static final int fragment_picture_frame_default = 0x7f0300bd;
        public static final int fragment_picture_frame_senior = 0x7f0300be;
        public static final int fragment_picturedisplay = 0x7f0300bf;
        public static final int fragment_rolepick = 0x7f0300c0;
        public static final int fragment_support = 0x7f0300c1;
        public static final int fragment_task_create = 0x7f0300c2;
        public static final int fragment_task_created = 0x7f0300c3;
        public static final int fragment_task_created_today = 0x7f0300c4;
        public static final int fragment_tasknotice = 0x7f0300c5;
        public static final int include_optionspicker = 0x7f0300c6;
        public static final int include_timepicker = 0x7f0300c7;
        public static final int layout_task_list_phone_contact = 0x7f0300c8;
        public static final int layout_test2 = 0x7f0300c9;
        public static final int popup_cacheclean = 0x7f0300ca;
        public static final int popup_contactslabel = 0x7f0300cb;
        public static final int popup_contactsmore = 0x7f0300cc;
        public static final int popup_exitcurrentaccount = 0x7f0300cd;
        public static final int popup_friend_info_more = 0x7f0300ce;
        public static final int popup_lost_found_type = 0x7f0300cf;
        public static final int popup_task_detail_more = 0x7f0300d0;
        public static final int popup_task_detail_share = 0x7f0300d1;
        public static final int popup_task_search_history_key_words = 0x7f0300d2;
        public static final int popup_updateavatar = 0x7f0300d3;
        public static final int pull_to_refresh_header_horizontal = 0x7f0300d4;
        public static final int pull_to_refresh_header_vertical = 0x7f0300d5;
        public static final int pull_to_refresh_header_vertical2 = 0x7f0300d6;
        public static final int pw_options = 0x7f0300d7;
        public static final int pw_time = 0x7f0300d8;
        public static final int sticky_header_viewpager = 0x7f0300d9;
        public static final int test = 0x7f0300da;
        public static final int view_accountmanage = 0x7f0300db;
        public static final int view_activity_rolepick_header = 0x7f0300dc;
        public static final int view_adapter_friendlist_group = 0x7f0300dd;
        public static final int view_adapter_friendlist_single = 0x7f0300de;
        public static final int view_adapter_photopickgrid = 0x7f0300df;
        public static final int view_adapter_photopicklist = 0x7f0300e0;
        public static final int view_adapter_rolepick_pagegrid = 0x7f0300e1;
        public static final int view_adapter_rolepickpager = 0x7f0300e2;
        public static final int view_adapter_taskdetail_comment = 0x7f0300e3;
        public static final int view_adapter_taskdetail_header_action = 0x7f0300e4;
        public static final int view_adapter_taskdetail_zambia = 0x7f0300e5;
        public static final int view_adapter_tasklist_actionbar = 0x7f0300e6;
        public static final int view_addmore = 0x7f0300e7;
        public static final int view_audiorecorder = 0x7f0300e8;
        public static final int view_avatar = 0x7f0300e9;
        public static final int view_camera = 0x7f0300ea;
        public static final int view_complex_img_style_n1 = 0x7f0300eb;
        public static final int view_complex_img_style_n2 = 0x7f0300ec;
        public static final int view_complex_img_style_n3 = 0x7f0300ed;
        public static final int view_complex_img_style_n4 = 0x7f0300ee;
        public static final int view_complex_img_style_n5 = 0x7f0300ef;
        public static final int view_complex_img_style_n6 = 0x7f0300f0;
        public static final int view_complex_img_style_n7 = 0x7f0300f1;
        public static final int view_complex_img_style_n8 = 0x7f0300f2;
        public static final int view_complex_img_style_n9 = 0x7f0300f3;
        public static final int view_contact_tag_avatar = 0x7f0300f4;
        public static final int view_contact_tag_color_select = 0x7f0300f5;
        public static final int view_doooer_pay_pwd_check = 0x7f0300f6;
        public static final int view_emotion = 0x7f0300f7;
        public static final int view_evidence_detail_nojudge = 0x7f0300f8;
        public static final int view_evidence_detail_pager_tab = 0x7f0300f9;
        public static final int view_fragment_taskevidencedetail_header = 0x7f0300fa;
        public static final int view_friend_info_header = 0x7f0300fb;
        public static final int view_img_delete = 0x7f0300fc;
        public static final int view_index_float = 0x7f0300fd;
        public static final int view_inputbar = 0x7f0300fe;
        public static final int view_inputbar2 = 0x7f0300ff;
        public static final int view_inputbar_emotion_gridview = 0x7f030100;
        public static final int view_join_task_rule_item = 0x7f030101;
        public static final int view_keyboard = 0x7f030102;
        public static final int view_line = 0x7f030103;
        public static final int view_loading = 0x7f030104;
        public static final int view_login = 0x7f030105;
        public static final int view_lost_found_feature_tag = 0x7f030106;
        public static final int view_lost_found_question = 0x7f030107;
        public static final int view_mapcontainer = 0x7f030108;
        public static final int view_membermanagement_item = 0x7f030109;
        public static final int view_multipart_scrollview = 0x7f03010a;
        public static final int view_noticebar = 0x7f03010b;
        public static final int view_person_info_contentview = 0x7f03010c;
        public static final int view_person_info_header = 0x7f03010d;
        public static final int view_pinner_header_viewpager = 0x7f03010e;
        public static final int view_rolepick_avatar = 0x7f03010f;
        public static final int view_rolepick_phone = 0x7f030110;
        public static final int view_search = 0x7f030111;
        public static final int view_singal_loadinglayout = 0x7f030112;
        public static final int view_supervisor_executers = 0x7f030113;
        public static final int view_task_appeal_handler = 0x7f030114;
        public static final int view_task_card_progressbar = 0x7f030115;
        public static final int view_task_create_acyclic_task_time = 0x7f030116;
        public static final int view_task_create_base_info = 0x7f030117;
        public static final int view_task_create_cycle_info = 0x7f030118;
        public static final int view_task_create_deposit_deduction_rate = 0x7f030119;
        public static final int view_task_create_evidence_source = 0x7f03011a;
        public static final int view_task_create_pick_executer = 0x7f03011b;
        public static final int view_task_create_pick_supervisor = 0x7f03011c;
        public static final int view_task_create_public_auth = 0x7f03011d;
        public static final int view_task_create_role_phone = 0x7f03011e;
        public static final int view_task_create_service_term = 0x7f03011f;
        public static final int view_task_create_task_desc_item = 0x7f030120;
        public static final int view_task_create_wrapper = 0x7f030121;
        public static final int view_task_cycle_select = 0x7f030122;
        public static final int view_task_detail_cycle_days = 0x7f030123;
        public static final int view_task_detail_desc = 0x7f030124;
        public static final int view_task_detail_item = 0x7f030125;
        public static final int view_task_detail_supervisor_executor = 0x7f030126;
        public static final int view_task_detail_witness = 0x7f030127;
        public static final int view_task_detail_witness_phone = 0x7f030128;
        public static final int view_task_executer_list_resource_seal = 0x7f030129;
        public static final int view_task_notice_start_end_date = 0x7f03012a;
        public static final int view_task_score_in_supervisor_avatar = 0x7f03012b;
        public static final int view_taskbase = 0x7f03012c;
        public static final int view_taskcardimg = 0x7f03012d;
        public static final int view_taskdetail_cycle = 0x7f03012e;
        public static final int view_taskdetail_header = 0x7f03012f;
        public static final int view_taskdetail_startend_date = 0x7f030130;
        public static final int view_taskexecuterextra_header_about = 0x7f030131;
        public static final int view_tasknoticepageradapter_tab = 0x7f030132;
        public static final int view_taskprogressbar = 0x7f030133;
        public static final int view_tasktype1 = 0x7f030134;
        public static final int view_tasktype2 = 0x7f030135;
        public static final int view_taskview_cycle = 0x7f030136;
        public static final int view_taskview_describe = 0x7f030137;
        public static final int view_taskview_ersr = 0x7f030138;
        public static final int view_taskview_executer = 0x7f030139;
        public static final int view_taskview_executor = 0x7f03013a;
        public static final int view_taskview_image = 0x7f03013b;
        public static final int view_taskview_notice_rule_item = 0x7f03013c;
        public static final int view_taskview_progress = 0x7f03013d;
        public static final int view_taskview_rule = 0x7f03013e;
        public static final int view_taskview_rule_item = 0x7f03013f;
        public static final int view_taskview_rule_item_index_last_one = 0x7f030140;
        public static final int view_taskview_rule_item_index_one = 0x7f030141;
        public static final int view_taskview_rule_item_index_only_one = 0x7f030142;
        public static final int view_taskview_sponsor = 0x7f030143;
        public static final int view_taskview_startend_date = 0x7f030144;
        public static final int view_taskview_supervisor = 0x7f030145;
        public static final int view_taskview_title = 0x7f030146;
        public static final int view_taskviewwrapper = 0x7f030147;
        public static final int view_userinfo_contentview = 0x7f030148;
        public static final int view_userinfo_header = 0x7f030149;
        public static final int view_userinfo_zoom = 0x7f03014a;
	}
	public static final class Id2 {
        //act supervisor list
        public static final int act_supervisor_list_back                      = 2131362660;
        public static final int act_supervisor_list_title                     = 2131362661;
        public static final int act_supervisor_list_loading=2131362662;
        //friend info
        public static final int act_friend_info_back                          = 2131362658;
        public static final int act_friend_info_task_success_rate             = 2131362659;
        //account manager
        public static final int activity_accountmanage_back=2131362571;
        public static final int activity_accountmanage_title=2131362572;
        public static final int activity_accountmanage_add=2131362573;
        public static final int activity_accountmanage_exit=2131362574;
        public static final int activity_accountmanage_sync=2131362575;
        public static final int activity_accountmanage_delte=2131362576;
        public static final int activity_accountmanage_syncing=2131362577;
        public static final int activity_accountmanage_success=2131362578;
        public static final int activity_accountmanage_failure=2131362579;


        public static final int act_task_search_and_filter_finish             = 2131362685;
        //datetime pick
        public static final int activity_datetime_pick_title=2131362048;
        public static final int activity_datetime_pick_cancle=2131362049;
        public static final int activity_datetime_pick_commit=2131362050;
        public static final int activity_datetime_pick_date=2131362051;
        public static final int activity_datetime_pick_time=2131362052;
        //user request
        public static final int activity_adduserrequest_cancle=2131362256;
        public static final int activity_adduserrequest_commit=2131362257;
        public static final int activity_adduserrequest_commit_waiting=2131362258;
        public static final int activity_adduserrequest_commit_success=2131362259;
        public static final int activity_adduserrequest_commit_failure=2131362260;
        //contact requeset message
        public static final int activity_contactrequestmessage_message_hint=2131362261;
        public static final int activity_contactrequestmessage_cancle=2131362262;
        public static final int activity_contactrequestmessage_title=2131362263;
        public static final int activity_contactrequestmessage_loading=2131362264;
        public static final int activity_contactrequestmessage_agree=2131362265;
        public static final int activity_contactrequestmessage_agreed=2131362266;
        public static final int activity_contactrequestmessage_refuse=2131362267;
        public static final int activity_contactrequestmessage_refused=2131362268;

        //feedback
        public static final int activity_feedback_cancle      = 2131362415;
        public static final int activity_feedback_title       = 2131362416;
        public static final int activity_feedback_send        = 2131362417;
        public static final int activity_feedback_edt_hint    = 2131362418;
        //doooer wallert
        //act title
        public static final int activity_doooerwallet_title      = 2131362296;
        public static final int activity_doooerwallet_back=2131362295;
        public static final int activity_doooerwallet_recharge=2131362292;
        //sub title
        public static final int activity_doooerwallet_account_transfer=2131362297;
        public static final int activity_doooerwallet_back_cards=2131362298;
        public static final int activity_doooerwallet_pay_ali=2131362299;
        public static final int activity_doooerwallet_pay_weixin=2131362300;
        public static final int activity_doooerwallet_recharge_pay_alipay              = 2131362293;
        public static final int activity_doooerwallet_recharge_pay_weixin              = 2131362294;
        //state
        public static final int activity_doooerwallet_waiting=2131362305;
        public static final int activity_doooerwallet_success=2131362306;
        public static final int activity_doooerwallet_failure=2131362307;
        //asset info
        public static final int activity_doooerwallet_amount_alive=2131362301;
        public static final int activity_doooerwallet_amount_death=2131362302;
        public static final int activity_doooerwallet_amount_total=2131362303;
        public static final int activity_doooerwallet_kiting=2131362304;
        public static final int activity_doooerwallet_limimt_success                   = 2131362325;
        //create wallet password
        public static final int activity_doooerwallet_password=2131362308;
        public static final int activity_doooerwallet_pwd_back=2131362309;
        public static final int activity_doooerwallet_pwd_commit=2131362310;
        public static final int activity_doooerwallet_pwd_set=2131362311;
        public static final int activity_doooerwallet_pwd_reset=2131362312;
        public static final int activity_doooerwallet_pwd_change=2131362313;
        //pay limit amount
        public static final int activity_doooerwallet_pwd_pay_limit=2131362314;
        public static final int activity_doooerwallet_pwd_pay_limit_total=2131362315;
        public static final int activity_doooerwallet_pwd_pay_limit_hint=2131362316;
        public static final int activity_doooerwallet_pwd_pay_limit_money=2131362317;
        public static final int activity_doooerwallet_pwd_pay_wallet_pwd_invalid=2131362318;
        public static final int activity_doooerwallet_pwd_pay_login_pwd_invalid=2131362319;
        public static final int activity_doooerwallet_pwd_pay_limit_waiting=2131362320;
        public static final int activity_doooerwallet_pwd_pay_limit_success=2131362321;
        public static final int activity_doooerwallet_pwd_pay_limit_failure=2131362322;
        public static final int activity_doooerwallet_pwd_no_pay_limit        = 2131362323;
        public static final int activity_doooerwallet_pwd_change_success      = 2131362324;
       //SET password
        public static final int activity_doooerwallet_set_pwd_success         = 2131362326;
        public static final int activity_doooerwallet_reset_pwd_success       = 2131362327;
        //doooerwalletpwdsetting_activity
        public static final int activity_doooerwalletpwdsetting_back=2131362329;
        //page title
        public static final int activity_doooerwalletpwdsetting_password=2131362328;
        public static final int activity_doooerwalletpwdsetting_commit=2131362330;
        public static final int activity_doooerwalletpwdsetting_phone_auth_code=2131362331;
        public static final int activity_doooerwalletpwdsetting_send_phone_auth_code=2131362332;
        public static final int activity_doooerwalletpwdsetting_input_wallet_pwd=2131362333;
        public static final int activity_doooerwalletpwdsetting_input_wallet_pwd_hint=2131362334;
        public static final int activity_doooerwalletpwdsetting_ensure_wallet_pwd=2131362335;
        public static final int activity_doooerwalletpwdsetting_reinput_wallet_pwd_hint=2131362336;
        //state
        public static final int activity_doooerwalletpwdsetting_waiting=2131362337;
        public static final int activity_doooerwalletpwdsetting_success=2131362338;
        public static final int activity_doooerwalletpwdsetting_failure=2131362339;
        //sms
        public static final int activity_doooerwalletpwdsetting_sms_hint=2131362340;
        public static final int activity_doooerwalletpwdsetting_has_not_set_wallet_pwd=2131362341;
        public static final int activity_doooerwalletpwdsetting_no_sms_code=2131362342;
        public static final int activity_doooerwalletpwdsetting_pwd_invalid=2131362343;
        public static final int activity_doooerwalletpwdsetting_pwd_diffrent=2131362344;
        public static final int activity_doooerwalletpwdsetting_reset_success=2131362345;
        public static final int activity_doooerwalletpwdsetting_reset_failure=2131362346;
        public static final int activity_doooerwalletpwdsetting_sms_failure=2131362347;
        public static final int activity_doooerwalletpwdsetting_getidycode=2131362348;
        //doooerwalletchangepwd_activity
        public static final int activity_doooerwalletchangepwd_back=2131362350;
        ///page title
        public static final int activity_doooerwalletchangepwd_password=2131362349;

        public static final int activity_doooerwalletchangepwd_commit=2131362351;
        public static final int activity_doooerwalletchangepwd_new_pwd=2131362352;
        public static final int activity_doooerwalletchangepwd_ensure_pwd=2131362353;
        //hint
        public static final int activity_doooerwalletpwdchangepwd_input_wallet_pwd_hint=2131362354;
        public static final int activity_doooerwalletpwdchangepwd_reinput_wallet_pwd_hint=2131362355;
        //pwd
        public static final int activity_doooerwalletpwdchangepwd_pwd_invalid =2131362356;
        public static final int activity_doooerwalletpwdchangepwd_pwd_diffrent=2131362357;
        //详细资料页面
        //头部
        public static final int activity_edituserinfo_title=2131362439;
        public static final int activity_edituserinfo_cancle=2131362438;
        public static final int activity_edituserinfo_complete=2131362440;
        //进度
        public static final int activity_edituserinfo_updating=2131362441;
        public static final int activity_edituserinfo_update_success=2131362442;
        public static final int activity_edituserinfo_update_failure=2131362443;
        //属性
        //可编辑
        public static final int activity_edituserinfo_male=2131362444;
        public static final int activity_edituserinfo_female=2131362445;
        public static final int activity_edituserinfo_account_info=2131362446;
        public static final int activity_edituserinfo_nickname=2131362447;
        public static final int activity_edituserinfo_personality_signature=2131362448;
        public static final int activity_edituserinfo_birthday=2131362449;
        public static final int activity_edituserinfo_email=2131362450;
        public static final int activity_edituserinfo_hobby=2131362451;
        public static final int activity_edituserinfo_address=2131362452;
        public static final int activity_edituserinfo_gender=2131362453;
        public static final int activity_edituserinfo_occupation=2131362454;
        public static final int activity_edituserinfo_skilled_field=2131362455;
        /// 详细资料
        //头部
        public static final int activity_filluserinfo_cancle=2131362498;
        public static final int activity_filluserinfo_complete=2131362500;
        public static final int activity_filluserinfo_female=2131362505;
        public static final int activity_filluserinfo_account_info=2131362506;
        //可编辑属性
        public static final int activity_filluserinfo_birthday=2131362509;
        public static final int activity_filluserinfo_email=2131362510;
        public static final int activity_filluserinfo_address=2131362512;

        ///批注创建
        //按钮
        public static final int activity_basecommit_cancle=2131362087;
        public static final int activity_basecommit_commit=2131362088;
        //头部
        public static final int activity_basecommit_comment=2131362089;
        public static final int activity_basecommit_reply=2131362090;
        //操作
        public static final int activity_basecommit_evidence=2131362091;
        public static final int activity_basecommit_bar_picture=2131362092;
        public static final int activity_basecommit_bar_face=2131362093;
        public static final int activity_basecommit_bar_position=2131362094;
        public static final int activity_basecommit_bar_executer=2131362095;
        ///证明创建
        //头部
        public static final int activity_evidencecreate_cancle=2131362096;
        public static final int activity_evidencecreate_commit=2131362097;
        public static final int activity_evidencecreate_title=2131362098;
        //hint
        public static final int activity_evidencecreate_edit_hint=2131362099;
        public static final int activity_evidencecreate_pickexe_hint=2131362100;
        //事件
        public static final int activity_evidencecreate_send_waiting=2131362101;
        public static final int activity_evidencecreate_send_success=2131362102;
        public static final int activity_evidencecreate_send_failure=2131362103;
        //evidence detail
        public static final int activity_evidencedetail_back=2131362469;
        public static final int activity_evidencedetail_title=2131362470;
        public static final int activity_evidencedetail_unauthorized=2131362471;
        public static final int activity_evidencedetail_notcycle=2131362472;
        public static final int activity_evidencedetail_taginfo_cycle=2131362473;
        public static final int activity_evidencedetail_loading=2131362474;
        public static final int activity_evidencedetail_loading_failure=2131362475;
        public static final int activity_evidencedetail_header_tab_evidence=2131362476;
        public static final int activity_evidencedetail_header_tab_comment=2131362477;
        public static final int activity_evidencedetail_header_tab_support=2131362478;
        public static final int activity_evidencedetail_header_loading_failure=2131362479;
        public static final int activity_evidencedetail_header_loading=2131362480;
        public static final int activity_evidencedetail_toolbar_evidence=2131362481;
        public static final int activity_evidencedetail_toolbar_comment=2131362482;
        public static final int activity_evidencedetail_toolbar_support=2131362483;
        public static final int activity_evidencedetail_cycle=2131362484;
        public static final int activity_evidencedetail_support_persons=2131362485;
        //标记人选择
        public static final int activity_executerpick_cancle=2131362104;
        public static final int activity_executerpick_commit=2131362105;
        public static final int activity_executerpick_title=2131362106;
        ///批注列表
        //头部
        public static final int activity_comment_back=2131362067;
        public static final int activity_comment_title_task=2131362068;
        public static final int activity_comment_title_executer=2131362069;
        //操作
        public static final int activity_comment_add=2131362070;
        //事件
        public static final int activity_comment_loading=2131362071;
        public static final int activity_comment_loading_failure=2131362072;
        //创建批注
        //头部
        public static final int activity_commentcreate_cancle=2131362074;
        public static final int activity_commentcreate_task_comment_title=2131362075;
        public static final int activity_commentcreate_task_reply_title=2131362076;
        public static final int activity_commentcreate_executer_comment_title=2131362077;
        public static final int activity_commentcreate_executer_reply_title=2131362078;
        public static final int activity_commentcreate_executerincycle_comment_title=2131362079;
        public static final int activity_commentcreate_executerincycle_reply_title=2131362080;
        public static final int activity_commentcreate_reply_format=2131362081;
        //commit
        public static final int activity_commentcreate_commit=2131362082;
        public static final int activity_commentcreate_hint=2131362083;
        public static final int activity_commentcreate_commit_waitting=2131362084;
        public static final int activity_commentcreate_commit_success=2131362085;
        public static final int activity_commentcreate_commit_failure=2131362086;
        ///标签管理
        //头部
        public static final int activity_contacttagmanager_back=2131362218;
        public static final int activity_contacttagmanager_title=2131362219;
        //事件
        public static final int activity_contacttagmanager_commit_waiting=2131362220;
        public static final int activity_contacttagmanager_commit_add_success=2131362221;
        public static final int activity_contacttagmanager_commit_add_failure=2131362222;
        public static final int activity_contacttagmanager_commit_del_success=2131362223;
        public static final int activity_contacttagmanager_commit_del_failure=2131362224;
        public static final int activity_contacttagmanager_commit_upt_success=2131362225;
        public static final int activity_contacttagmanager_commit_upt_failure=2131362226;
        //标签对话框
        //添加
        public static final int activity_contacttagmanager_dialog_addtag_title=2131362227;
        public static final int activity_contacttagmanager_dialog_updatetag_title=2131362228;
        public static final int activity_contacttagmanager_dialog_addtag_hint=2131362229;
        public static final int activity_contacttagmanager_dialog_addtag_cancle=2131362230;
        public static final int activity_contacttagmanager_dialog_addtag_commit=2131362231;
        //删除
        public static final int activity_contacttagmanager_dialog_deletetag_prompt=2131362232;
        public static final int activity_contacttagmanager_dialog_deletetag_cancle=2131362233;
        public static final int activity_contacttagmanager_dialog_deletetag_commit=2131362234;
        //动态类型
        public static final int activity_contacttagmanager_tag_contact_num=2131362235;

        ///添加标签
        //头部
        public static final int act_tagging_back=2131362243;
        public static final int act_tagging_title=2131362244;
        //操作
        public static final int act_tagging_delete_tag=2131362245;
        //事件
        public static final int act_tagging_delete_tag_success=2131362246;
        public static final int act_tagging_delete_tag_failure=2131362247;
        public static final int act_tagging_add_tag=2131362248;
        public static final int act_tagging_add_tag_success=2131362249;
        public static final int act_tagging_add_tag_failure=2131362250;
        public static final int act_tagging_add_tag_superthan=2131362251;

        //关于doooer
        public static final int activity_about_cancle                         = 2131362285;
        public static final int activity_about_title                          = 2131362284;
        public static final int activity_about_direction                      = 2131362286;
        public static final int activity_about_feedback                       = 2131362287;
        public static final int activity_about_version                        = 2131362288;
        public static final int activity_about_service                        = 2131362289;
        public static final int activity_about_copyright                      = 2131362290;
        public static final int activity_about_version_code                   = 2131362291;
        //doooer wallet recharge
        public static final int activity_doooerwallet_recharge_back                    = 2131362368;
        public static final int activity_doooerwallet_recharge_amount                  = 2131362369;
        public static final int activity_doooerwallet_recharge_unit                    = 2131362370;
        public static final int activity_doooerwallet_recharge_commit                  = 2131362371;
        public static final int activity_doooerwallet_recharge_input_money             = 2131362372;
        //doooer wallet withdraw
        public static final int activity_doooerwallet_withdraw_title                   = 2131362373;
        public static final int activity_doooerwallet_withdraw_to_alipay               = 2131362374;
        public static final int activity_doooerwallet_withdraw_alipay_account          = 2131362375;
        public static final int activity_doooerwallet_withdraw_alipay_account_hint     = 2131362376;
        public static final int activity_doooerwallet_withdraw_real_name               = 2131362377;
        public static final int activity_doooerwallet_withdraw_real_name_hint          = 2131362378;
        public static final int activity_doooerwallet_withdraw_amount                  = 2131362379;
        public static final int activity_doooerwallet_withdraw_amount_hint             = 2131362380;
        public static final int activity_doooerwallet_withdraw_max_amount              = 2131362381;
        public static final int activity_doooerwallet_withdraw_waiting                 = 2131362383;
        public static final int activity_doooerwallet_withdraw_success                 = 2131362384;
        public static final int activity_doooerwallet_withdraw_failure                 = 2131362385;
        //doooer wallet bills
        public static final int activity_doooerwalletbills_title                       = 2131362559;
        public static final int activity_doooerwalletbills_back                        = 2131362560;
        public static final int activity_doooerwalletbills_loading                     = 2131362561;

        public static final int activity_chat_title                           = 2131362519;
        public static final int activity_chat_title_back                      = 2131362520;
        public static final int activity_chat_title_info                      = 2131362521;
        public static final int activity_chat_im_notemptymsg                  = 2131362522;
        public static final int activity_chat_im_audio_normal                 = 2131362523;
        public static final int activity_chat_im_audio_press                  = 2131362524;
        public static final int activity_chat_im_audio_outside                = 2131362525;
        public static final int activity_chat_im_more_picture                 = 2131362526;
        public static final int activity_chat_im_more_file                    = 2131362527;
        public static final int activity_chat_im_more_location                = 2131362528;
        public static final int activity_chat_im_more_takephoto               = 2131362529;
        public static final int activity_chat_im_more_audiocall               = 2131362530;
        public static final int activity_chat_im_more_videocall               = 2131362531;
        public static final int activity_chat_im_message_loading              = 2131362532;

        public static final int activity_call_state_normal                    = 2131362562;
        public static final int activity_call_state_canced                    = 2131362563;
        public static final int activity_call_state_refuesd                  = 2131362564;
        public static final int activity_call_state_berefuesd                 = 2131362565;
        public static final int activity_call_state_unanswered                = 2131362566;
        public static final int activity_call_state_offline                   = 2131362567;
        public static final int activity_call_state_noresponse                = 2131362568;
        public static final int activity_call_state_busy                      = 2131362569;
        public static final int activity_call_state_connect                   = 2131362570;

        public static final int activity_camera_timeasync_success             = 2131362679;
        public static final int activity_camera_timeasync_failure             = 2131362680;
        public static final int activity_camera_flashmod_unsupport            = 2131362681;
        public static final int activity_camera_flashmod_unuserable           = 2131362682;
        public static final int activity_camera_switchcamera_failure          = 2131362683;

        public static final int act_task_search_and_filter_back               = 2131362387;
        public static final int act_task_search_and_filter_hint               = 2131362684;

        //album
        public static final int activity_album_back                           = 2131362627;
        public static final int activity_album_title                          = 2131362628;
        public static final int activity_album_toolbar_selectall              = 2131362629;
        public static final int activity_album_toolbar_selected               = 2131362630;
        public static final int activity_album_toolbar_delete                 = 2131362631;
        public static final int activity_album_toolbar_edit                   = 2131362632;
        public static final int activity_album_toolbar_cancle                 = 2131362633;
        public static final int activity_album_dialog_title_delete            = 2131362634;
        public static final int activity_album_dialog_title_reinput           = 2131362635;
        public static final int activity_album_dialog_cancle                  = 2131362636;
        public static final int activity_album_dialog_commit                  = 2131362637;
        public static final int activity_album_dialog_hint                    = 2131362638;
        public static final int activity_album_dialog_commit_reinput          = 2131362639;

        //bind email activity
        public static final int activity_bind_email_back                      = 2131362595;
        public static final int activity_bind_email_commit                    = 2131362597;
        public static final int activity_bind_email_email                     = 2131362596;
        public static final int activity_bind_email_failure                   = 2131362601;
        public static final int activity_bind_email_no_email                  = 2131362598;
        public static final int activity_bind_email_success                   = 2131362600;
        public static final int activity_bind_email_title                     = 2131362594;
        public static final int activity_bind_email_waiting                   = 2131362599;


        //bind phone activity
        public static final int activity_bind_phone_back                      = 2131362603;
        public static final int activity_bind_phone_commit                    = 2131362605;
        public static final int activity_bind_phone_failure                   = 2131362615;
        public static final int activity_bind_phone_no_phone                  = 2131362606;
        public static final int activity_bind_phone_no_sms_code               = 2131362607;
        public static final int activity_bind_phone_phone                     = 2131362604;
        public static final int activity_bind_phone_success                   = 2131362614;
        public static final int activity_bind_phone_title                     = 2131362602;
        public static final int activity_bind_phone_waiting                   = 2131362613;

        public static final int activity_bind_phone_num                       = 2131362616;
        public static final int activity_bind_phone_auth_code                 = 2131362617;
        public static final int activity_bind_phone_send_phone_auth_code      = 2131362618;
        public static final int activity_bind_phone_sms_failure               = 2131362619;


        //change pwd
        public static final int activity_change_pwd_back                      = 2131362583;
        public static final int activity_change_pwd_commit                    = 2131362587;
        public static final int activity_change_pwd_failure                   = 2131362593;
        public static final int activity_change_pwd_newpwd                    = 2131362585;
        public static final int activity_change_pwd_newpwd_sure               = 2131362586;
        public static final int activity_change_pwd_no_newpwd                 = 2131362589;
        public static final int activity_change_pwd_no_newpwd_sure_invalid    = 2131362590;
        public static final int activity_change_pwd_no_oldpwd                 = 2131362588;
        public static final int activity_change_pwd_oldpwd                    = 2131362584;
        public static final int activity_change_pwd_success                   = 2131362592;
        public static final int activity_change_pwd_title                     = 2131362582;
        public static final int activity_change_pwd_waiting                   = 2131362591;

        //cs message
        public static final int activity_csmessage_title                      = 2131362686;
        public static final int activity_csmessage_loading                    = 2131362687;
        public static final int activity_csmessage_reply                      = 2131362688;
        public static final int activity_csmessage_reply_ft                   = 2131362689;
        public static final int activity_csmessage_cycle                      = 2131362690;
        public static final int activity_csmessage_task                       = 2131362691;
        public static final int activity_csmessage_support_noamount           = 2131362692;
        public static final int activity_csmessage_support_amount             = 2131362693;

        //task appeal status
        public static final int act_task_appeal_status_title                  = 2131362694;
	}
	public static final class Strings {
        public static final int activity_filluserinfo_title=2131362499;

        public static final int activity_filluserinfo_updating=2131362501;

        public static final int activity_filluserinfo_update_success=2131362502;

        public static final int activity_filluserinfo_update_failure=2131362503;

        public static final int activity_filluserinfo_male=2131362504;

        public static final int activity_filluserinfo_nickname=2131362507;

        public static final int activity_filluserinfo_personality_signature=2131362508;

        public static final int activity_filluserinfo_hobby=2131362511;

        public static final int activity_filluserinfo_gender=2131362513;

        public static final int activity_filluserinfo_occupation=2131362514;

        public static final int activity_filluserinfo_skilled_field=2131362515;

        public static final int activity_locationpick_title=2131362554;

        public static final int activity_locationpick_cancle=2131362555;

        public static final int activity_locationpick_commit=2131362556;

        public static final int activity_locationpick_warm=2131362557;

        public static final int activity_locationpick_error=2131362558;

        public static final int activity_roomchatmembers_title=2131362533;

        public static final int activity_roomchatmembers_title_count=2131362534;

        public static final int activity_support_title_task=2131362054;

        public static final int activity_support_title_executer=2131362055;

        public static final int activity_support_add=2131362056;

        public static final int activity_support_loading=2131362057;

        public static final int activity_support_loading_failure=2131362058;

        public static final int activity_support_loading_executers_waitting=2131362059;

        public static final int activity_support_loading_executers_success=2131362060;

        public static final int activity_support_loading_executers_failure=2131362061;

        public static final int activity_support_dialog_title=2131362062;

        public static final int activity_support_dialog_hint_amount=2131362063;

        public static final int activity_support_dialog_hint_words=2131362064;

        public static final int activity_support_dialog_cancle=2131362065;

        public static final int activity_support_dialog_support=2131362066;

        public static final int activity_role_pick_title=2131362038;

        public static final int activity_role_pick_cancle=2131362039;

        public static final int activity_role_pick_commit=2131362040;

        public static final int activity_role_pick_loading=2131362041;

        public static final int activity_role_pick_role_executer=2131362042;

        public static final int activity_role_pick_role_observer=2131362043;

        public static final int activity_role_pick_role_surpvise=2131362044;

        public static final int activity_role_pick_role_full=2131362045;

        public static final int activity_role_pick_role_random_contacts=2131362046;

        public static final int activity_role_pick_role_random_strangers=2131362047;

        public static final int activity_searchcontact_cancle=2131362424;

        public static final int activity_searchcontact_search=2131362425;

        public static final int activity_searchcontact_search_hint=2131362426;

        public static final int activity_replycomment_title=2131362420;

        public static final int activity_replycomment_cancle=2131362419;

        public static final int activity_replycomment_send=2131362421;

        public static final int activity_replycomment_hint=2131362422;

        public static final int activity_replycomment_no_content=2131362423;

        public static final int activity_praiselist_hour_before=2131362624;

        public static final int activity_praiselist_just_before=2131362626;

        public static final int activity_praiselist_minute_before=2131362625;

        public static final int activity_praiselist_loading=2131362623;

        public static final int activity_praise_list_title=2131362620;

        public static final int activity_praise_list_back=2131362621;

        public static final int activity_praise_list_add=2131362622;

        public static final int activity_privacy_security_bind_mail=2131362408;

        public static final int activity_privacy_security_bind_phone=2131362407;

        public static final int activity_privacy_security_cancle=2131362404;

        public static final int activity_privacy_security_modifypwd=2131362406;

        public static final int activity_privacy_security_title=2131362405;

        public static final int activity_photo_pick_title=2131362031;

        public static final int activity_photo_pick_ablum=2131362032;

        public static final int activity_photo_pick_cancle=2131362033;

        public static final int activity_photo_pick_loading=2131362034;

        public static final int activity_photo_pick_preview=2131362035;

        public static final int activity_photo_pick_commit=2131362036;

        public static final int activity_photo_pick_bucket=2131362037;

        public static final int activity_picturebrowse_accuracy=2131362645;

        public static final int activity_picturebrowse_back=2131362640;

        public static final int activity_picturebrowse_download_loading=2131362647;

        public static final int activity_picturebrowse_download_postload=2131362648;

        public static final int activity_picturebrowse_download_preload=2131362646;

        public static final int activity_picturebrowse_location_failure=2131362641;

        public static final int activity_picturebrowse_map_failure=2131362643;

        public static final int activity_picturebrowse_map_no_location_info=2131362644;

        public static final int activity_picturebrowse_time_failure=2131362642;

        public static final int activity_noticesetting_cancle=2131362396;

        public static final int activity_noticesetting_title=2131362397;

        public static final int activity_noticesetting_opt_task_commentsupport=2131362401;

        public static final int activity_noticesetting_opt_task_push=2131362400;

        public static final int activity_noticesetting_opt_hint_newmsg=2131362399;

        public static final int activity_noticesetting_opt_hint_task=2131362398;

        public static final int activity_noticesetting_opt_newmsg_chat=2131362402;

        public static final int activity_noticesetting_opt_newmsg_friend=2131362403;

        public static final int activity_occupation_title=2131362457;

        public static final int activity_occupation_cancle=2131362456;

        public static final int activity_occupation_complete=2131362458;

        public static final int activity_membermanagement_save_failure=2131362497;

        public static final int activity_membermanagement_save_success=2131362496;

        public static final int activity_membermanagement_saving=2131362495;

        public static final int activity_membermanagement_save=2131362494;

        public static final int activity_membermanagement_title=2131362493;

        public static final int activity_membermanagement_back=2131362492;

        public static final int activity_lost_found_lost=2131362184;

        public static final int activity_lost_found_found=2131362185;

        public static final int activity_lost_found_back=2131362182;

        public static final int activity_lost_found_title=2131362183;

        public static final int activity_lost_found_task_create_back=2131362186;

        public static final int activity_lost_found_task_create_task_lost_addr=2131362192;

        public static final int activity_lost_found_task_create_task_lost_bounty=2131362194;

        public static final int activity_lost_found_task_create_task_lost_feature_tags=2131362195;

        public static final int activity_lost_found_task_create_task_lost_loss_desc=2131362197;

        public static final int activity_lost_found_task_create_task_lost_questions=2131362198;

        public static final int activity_lost_found_task_create_task_lost_task_title=2131362196;

        public static final int activity_lost_found_task_create_task_lost_time=2131362193;

        public static final int activity_lost_found_task_create_task_phone_num=2131362199;

        public static final int activity_lost_found_task_create_task_type=2131362188;

        public static final int activity_lost_found_task_create_task_type_found_char=2131362190;

        public static final int activity_lost_found_task_create_task_type_lost_char=2131362189;

        public static final int activity_lost_found_task_create_task_wallet=2131362191;

        public static final int activity_lost_found_task_create_title=2131362187;

        public static final int activity_languagesetting_back=2131362670;

        public static final int activity_languagesetting_commit=2131362672;

        public static final int activity_languagesetting_title=2131362671;

        public static final int activity_generalsetting_back=2131362409;

        public static final int activity_generalsetting_title=2131362410;

        public static final int activity_generalsetting_picloadmod=2131362414;

        public static final int activity_generalsetting_audiomod=2131362413;

        public static final int activity_generalsetting_chatbg=2131362412;

        public static final int activity_generalsetting_language=2131362411;

        public static final int activity_forget_pwd_title=2131361892;

        public static final int activity_forget_pwd_find=2131361893;

        public static final int activity_forget_pwd_success=2131361895;

        public static final int activity_forget_pwd_failure=2131361896;

        public static final int activity_forget_pwd_waiting=2131361894;

        public static final int activity_forget_pwd_protocol=2131361897;

        public static final int activity_login_exitapp=2131361879;

        public static final int activity_login_failure=2131361878;

        public static final int activity_login_hint_account=2131361872;

        public static final int activity_login_hint_password=2131361873;

        public static final int activity_login_label_mispwd=2131361875;

        public static final int activity_login_label_noaccount=2131361874;

        public static final int activity_login_login=2131361871;

        public static final int activity_login_success=2131361877;

        public static final int activity_login_waiting=2131361876;

        public static final int activity_main_exitapp=2131361862;

        public static final int activity_main_tabbar_compose_camera=2131361863;

        public static final int activity_main_tabbar_compose_lost_found=2131361866;

        public static final int activity_main_tabbar_compose_punish=2131361865;

        public static final int activity_main_tabbar_compose_reward=2131361864;

        public static final int activity_regist_ackpassword=2131361884;

        public static final int activity_regist_cancle=2131361880;

        public static final int activity_regist_failure=2131361890;

        public static final int activity_regist_getidycode=2131361887;

        public static final int activity_regist_idycode=2131361885;

        public static final int activity_regist_password=2131361883;

        public static final int activity_regist_phone=2131361882;

        public static final int activity_regist_success=2131361889;

        public static final int activity_regist_title=2131361881;

        public static final int activity_regist_user_protocol=2131361886;

        public static final int activity_regist_waiting=2131361888;

        public static final int activity_splash_affirm=2131361861;

        public static final int activity_support_back=2131362053;

        public static final int activity_syssetting_title=2131362269;

        public static final int activity_syssetting_cancle=2131362270;

        public static final int activity_syssetting_acountmanager=2131362271;

        public static final int activity_syssetting_exiting=2131362281;

        public static final int activity_syssetting_exit_failure=2131362283;

        public static final int activity_syssetting_exit_success=2131362282;

        public static final int activity_syssetting_cacheclean=2131362275;

        public static final int activity_syssetting_commonsetting=2131362274;

        public static final int activity_syssetting_about=2131362276;

        public static final int activity_syssetting_exit=2131362277;

        public static final int activity_syssetting_notice=2131362272;

        public static final int activity_syssetting_security=2131362273;

        public static final int activity_systemnotice_back=2131362677;

        public static final int activity_systemnotice_title=2131362678;

        public static final int activity_task_category_title_scoreout=2131361913;

        public static final int activity_task_category_title_scorein=2131361912;

        public static final int activity_task_create_add_new_rule=2131361964;

        public static final int activity_task_create_arlt=2131361937;

        public static final int activity_task_create_auth_private=2131361942;

        public static final int activity_task_create_auth_public=2131361941;

        public static final int activity_task_create_bp_random_supervisors_num=2131361976;

        public static final int activity_task_create_bp_random_supervisors_seek_bar_txt=2131361977;

        public static final int activity_task_create_cancle=2131361917;

        public static final int activity_task_create_category=2131361916;

        public static final int activity_task_create_commit=2131361918;

        public static final int activity_task_create_cycle_cycle_and_repeat_none=2131361951;

        public static final int activity_task_create_cycle_cycle_and_repeat_task=2131361950;

        public static final int activity_task_create_cycle_days_exe=2131361952;

        public static final int activity_task_create_cycle_days_unexe=2131361953;

        public static final int activity_task_create_cycle_interval=2131361948;

        public static final int activity_task_create_cycle_interval_none=2131361949;

        public static final int activity_task_create_doooer_service_terms=2131361973;

        public static final int activity_task_create_easw=2131361939;

        public static final int activity_task_create_exe_time_per_portion=2131361927;

        public static final int activity_task_create_friday=2131361961;

        public static final int activity_task_create_exe_time_per_portion_unit=2131361929;

        public static final int activity_task_create_hint_content=2131361931;

        public static final int activity_task_create_hint_inputamount=2131361920;

        public static final int activity_task_create_hint_inputdays=2131361947;

        public static final int activity_task_create_hint_inputtitle=2131361919;

        public static final int activity_task_create_input_once_amount=2131361921;

        public static final int activity_task_create_interval_and_repetition=2131361943;

        public static final int activity_task_create_interval_and_repetition_none=2131361944;

        public static final int activity_task_create_limit_per_day=2131361924;

        public static final int activity_task_create_monday=2131361957;

        public static final int activity_task_create_money_unit=2131361922;

        public static final int activity_task_create_penalty_ratio_per_cycle=2131361954;

        public static final int activity_task_create_portion_unit=2131361923;

        public static final int activity_task_create_repeat_cycles=2131361955;

        public static final int activity_task_create_role_executer=2131361934;

        public static final int activity_task_create_role_observer=2131361935;

        public static final int activity_task_create_role_picked=2131361938;

        public static final int activity_task_create_role_witness=2131361936;

        public static final int activity_task_create_sasw=2131361940;

        public static final int activity_task_create_saturday=2131361962;

        public static final int activity_task_create_score_in_executer_public_get=2131361971;

        public static final int activity_task_create_score_in_public_receive_executors_num=2131361975;

        public static final int activity_task_create_score_in_selected_executors=2131361974;

        public static final int activity_task_create_score_in_selected_supervisors=2131361972;

        public static final int activity_task_create_score_in_task_money=2131361978;

        public static final int activity_task_create_scorein_exe_time_per_portion=2131361928;

        public static final int activity_task_create_selected_supervisors_per_portion=2131361930;

        public static final int activity_task_create_sunday=2131361963;

        public static final int activity_task_create_task_desc=2131361965;

        public static final int activity_task_create_task_extra_function_money=2131361967;

        public static final int activity_task_create_task_single_cycle=2131361945;

        public static final int activity_task_create_task_single_cycle_day=2131361946;

        public static final int activity_task_create_task_start_date=2131361966;

        public static final int activity_task_create_task_theme_picture=2131361968;

        public static final int activity_task_create_task_theme_picture_prompt=2131361969;

        public static final int activity_task_create_task_times=2131361956;

        public static final int activity_task_create_task_total_money_prompt=2131361970;

        public static final int activity_task_create_thursday=2131361960;

        public static final int activity_task_create_time_start=2131361932;

        public static final int activity_task_create_time_stop=2131361933;

        public static final int activity_task_create_title_scorein=2131361914;

        public static final int activity_task_create_title_scoreout=2131361915;

        public static final int activity_task_create_total_money=2131361926;

        public static final int activity_task_create_total_portion=2131361925;

        public static final int activity_task_create_tuesday=2131361958;

        public static final int activity_task_create_wednesday=2131361959;

        public static final int activity_task_creater_name_dialog_agree=2131361983;

        public static final int activity_task_creater_name_dialog_hint=2131361981;

        public static final int activity_task_creater_name_dialog_ignore=2131361982;

        public static final int activity_task_creater_name_dialog_no_name_invalid=2131361985;

        public static final int activity_task_creater_name_dialog_no_name_toast=2131361984;

        public static final int activity_task_creater_name_dialog_prompt=2131361980;

        public static final int activity_task_creater_name_dialog_title=2131361979;

        public static final int activity_task_detail_back=2131361987;

        public static final int activity_task_detail_evidencetag=2131361988;

        public static final int activity_task_detail_executer_describe_four=2131362006;

        public static final int activity_task_detail_executer_describe_one=2131362003;

        public static final int activity_task_detail_executer_describe_three=2131362005;

        public static final int activity_task_detail_executer_describe_two=2131362004;

        public static final int activity_task_detail_friday=2131361996;

        public static final int activity_task_detail_joinchatroom_failure=2131361991;

        public static final int activity_task_detail_joinchatroom_success=2131361990;

        public static final int activity_task_detail_joinchatroom_waiting=2131361989;

        public static final int activity_task_detail_monday=2131361992;

        public static final int activity_task_detail_saturday=2131361997;

        public static final int activity_task_detail_sunday=2131361998;

        public static final int activity_task_detail_supervisor_describe_four=2131362002;

        public static final int activity_task_detail_supervisor_describe_one=2131361999;

        public static final int activity_task_detail_supervisor_describe_three=2131362001;

        public static final int activity_task_detail_supervisor_describe_two=2131362000;

        public static final int activity_task_detail_thursday=2131361995;

        public static final int activity_task_detail_title=2131361986;

        public static final int activity_task_detail_tuesday=2131361993;

        public static final int activity_task_detail_wednesday=2131361994;

        public static final int activity_taskcreated_back=2131362392;

        public static final int activity_taskcreated_title=2131362393;

        public static final int activity_taskevidencedetail_add=2131362461;

        public static final int activity_taskevidencedetail_back=2131362459;

        public static final int activity_taskevidencedetail_comment=2131362463;

        public static final int activity_taskevidencedetail_cycletag=2131362468;

        public static final int activity_taskevidencedetail_fragment_loading=2131362466;

        public static final int activity_taskevidencedetail_fragment_loading_failure=2131362467;

        public static final int activity_taskevidencedetail_loading=2131362464;

        public static final int activity_taskevidencedetail_loading_failure=2131362465;

        public static final int activity_taskevidencedetail_support=2131362462;

        public static final int activity_taskevidencedetail_title=2131362460;

        public static final int activity_taskexecuted_back=2131362388;

        public static final int activity_taskexecuted_title=2131362389;

        public static final int activity_taskexecuters_back=2131362177;

        public static final int activity_taskexecuters_load_failure=2131362181;

        public static final int activity_taskexecuters_load_waitting=2131362180;

        public static final int activity_taskexecuters_search=2131362179;

        public static final int activity_taskexecuters_title=2131362178;

        public static final int activity_taskexecutersextras_back=2131362489;

        public static final int activity_taskexecutersextras_judge_warming=2131362491;

        public static final int activity_taskexecutersextras_title=2131362490;

        public static final int activity_taskfollowed_back=2131362394;

        public static final int activity_taskfollowed_title=2131362395;

        public static final int activity_tasknotice_back=2131362128;

        public static final int activity_tasknotice_title=2131362127;

        public static final int activity_tasknotice_toexecute=2131362129;

        public static final int activity_tasknotice_tojudge=2131362131;

        public static final int activity_tasknotice_tosuporvise=2131362130;

        public static final int activity_tasksupervised_back=2131362390;

        public static final int activity_tasksupervised_title=2131362391;

        public static final int activity_userinfo_authed=2131362428;

        public static final int activity_userinfo_avatar_update_failure=2131362437;

        public static final int activity_userinfo_avatar_update_success=2131362436;

        public static final int activity_userinfo_avatar_updating=2131362435;

        public static final int activity_userinfo_edit=2131362427;

        public static final int activity_userinfo_female=2131362431;

        public static final int activity_userinfo_male=2131362430;

        public static final int activity_userinfo_unauthed=2131362429;

        public static final int activity_usersearch_cancle=2131362252;

        public static final int activity_usersearch_search=2131362253;

        public static final int activity_usersearch_search_hint=2131362254;

        public static final int activity_usersearch_search_waiting=2131362255;

        public static final int activity_web_back=2131362669;

        public static final int activity_weixin_pay_result_title=2131362386;

        public static final int adapter_comment_reply=2131362073;

        public static final int adapter_supervisor_list_create_evidence=2131362665;

        public static final int adapter_supervisor_list_execute_task=2131362667;

        public static final int adapter_supervisor_list_supervise_all=2131362663;

        public static final int adapter_supervisor_list_supervise_num=2131362664;

        public static final int adapter_supervisor_list_supervise_task=2131362666;

        public static final int aggre_to_add_friend=2131362156;

        public static final int aggre_to_be_exector=2131362132;

        public static final int aggre_to_be_suporvisor=2131362133;

        public static final int app_affirm=2131361812;

        public static final int app_crash=2131361809;

        public static final int app_name=2131361792;

        public static final int app_search=2131361811;

        public static final int app_waiting=2131361810;

        public static final int color_contact_tag_five_str=2131362240;

        public static final int color_contact_tag_four_str=2131362239;

        public static final int color_contact_tag_one_str=2131362236;

        public static final int color_contact_tag_seven_str=2131362242;

        public static final int color_contact_tag_six_str=2131362241;

        public static final int color_contact_tag_three_str=2131362238;

        public static final int color_contact_tag_two_str=2131362237;

        public static final int comment_delete_failure=2131362488;

        public static final int comment_delete_success=2131362487;

        public static final int comment_delete_waiting=2131362486;

        public static final int common_imageview=2131361807;

        public static final int const_cyclestate_ready=2131361856;

        public static final int const_cyclestate_resume=2131361857;

        public static final int const_cyclestate_destroy=2131361860;

        public static final int const_cyclestate_forjudge=2131361858;

        public static final int const_cyclestate_stop=2131361859;

        public static final int const_taskstate_ready=2131361847;

        public static final int const_taskstate_pendding=2131361848;

        public static final int const_taskstate_resume=2131361849;

        public static final int const_taskstate_destroy=2131361852;

        public static final int const_taskstate_forjudge=2131361850;

        public static final int const_taskstate_stop=2131361851;

        public static final int const_taskstate_stop_executor_failure=2131361854;

        public static final int const_taskstate_stop_executor_success=2131361853;

        public static final int const_taskstate_stop_in_advance=2131361855;

        public static final int dialog_bind_phone_cancle=2131362610;
	}
	public static final class string {
        public static final int dialog_bind_phone_login_pwd_invalid = 2131362612;
        public static final int dialog_bind_phone_ok = 2131362611;
        public static final int dialog_bind_phone_prompt = 2131362609;
        public static final int dialog_bind_phone_title = 2131362608;
        public static final int dialog_doooer_wallet_pay_check_failure = 2131362174;
        public static final int dialog_doooer_wallet_pay_check_personal_support = 2131362176;
        public static final int dialog_doooer_wallet_pay_check_task_support = 2131362175;
        public static final int dialog_doooer_wallet_pay_deposit = 2131362169;
        public static final int dialog_doooer_wallet_pay_failure = 2131362171;
        public static final int dialog_doooer_wallet_pay_failure_chance = 2131362173;
        public static final int dialog_doooer_wallet_pay_failure_freeze = 2131362172;
        public static final int dialog_doooer_wallet_pay_sucess = 2131362170;
        public static final int dialog_doooer_wallet_withdraw_money = 2131362382;
        public static final int dialog_doooerwalletpwd_account_pwd_check_hint = 2131362358;
        public static final int dialog_doooerwalletpwd_limmit_pay_pwd_check_hint = 2131362360;
        public static final int dialog_doooerwalletpwd_pay_pwd_check_hint = 2131362359;
        public static final int dialog_doooerwalletpwdchangepwd_failure = 2131362367;
        public static final int dialog_doooerwalletpwdchangepwd_pwd_cancle = 2131362363;
        public static final int dialog_doooerwalletpwdchangepwd_pwd_check_login = 2131362361;
        public static final int dialog_doooerwalletpwdchangepwd_pwd_check_wallet = 2131362362;
        public static final int dialog_doooerwalletpwdchangepwd_pwd_ok = 2131362364;
        public static final int dialog_doooerwalletpwdchangepwd_success = 2131362366;
        public static final int dialog_doooerwalletpwdchangepwd_waiting = 2131362365;
        public static final int dialog_hall_encourage = 2131362536;
        public static final int dialog_hall_follow_cancel_failure = 2131362553;
        public static final int dialog_hall_follow_cancel_success = 2131362551;
        public static final int dialog_hall_follow_commit_waitting = 2131362549;
        public static final int dialog_hall_follow_failure = 2131362552;
        public static final int dialog_hall_follow_success = 2131362550;
        public static final int dialog_hall_look_good_on_you = 2131362538;
        public static final int dialog_hall_mental_support = 2131362535;
        public static final int dialog_hall_money_support = 2131362537;
        public static final int dialog_hall_support_commit_waitting = 2131362542;
        public static final int dialog_hall_support_mental_cancel_support_failure = 2131362546;
        public static final int dialog_hall_support_mental_cancel_support_success = 2131362544;
        public static final int dialog_hall_support_mental_support_failure = 2131362545;
        public static final int dialog_hall_support_mental_support_success = 2131362543;
        public static final int dialog_hall_support_money_amount_hint = 2131362540;
        public static final int dialog_hall_support_money_hint = 2131362539;
        public static final int dialog_hall_support_money_support_failure = 2131362548;
        public static final int dialog_hall_support_money_support_success = 2131362547;
        public static final int dialog_hall_support_words_hint = 2131362541;
        public static final int dialog_insufficient_balance_recharge = 2131362164;
        public static final int dialog_insufficient_balance_title = 2131362165;
        public static final int dialog_receive_task_join_failure = 2131361909;
        public static final int dialog_receive_task_join_success = 2131361908;
        public static final int dialog_receive_task_join_waitting = 2131361907;
        public static final int dialog_receive_task_supervisor = 2131361905;
        public static final int dialog_receive_task_supervisor_designated = 2131361906;
        public static final int dialog_receive_task_today_received = 2131361910;
        public static final int dialog_receive_task_total_received = 2131361911;
        public static final int dialog_task_cycle_prompt = 2131362516;
        public static final int dialog_task_next_cycle = 2131362518;
        public static final int dialog_task_this_cycle = 2131362517;
        public static final int fragment_contacts_adapter_delete = 2131362203;
        public static final int fragment_contacts_adapter_tagging = 2131362207;
        public static final int fragment_contacts_delete_failure = 2131362206;
        public static final int fragment_contacts_delete_success = 2131362205;
        public static final int fragment_contacts_delete_waiting = 2131362204;
        public static final int fragment_contacts_isself = 2131362201;
        public static final int fragment_contacts_title = 2131362200;
        public static final int fragment_contacts_title_more = 2131362202;
        public static final int fragment_dynamic_adapter_item_delete = 2131362126;
        public static final int fragment_dynamic_disconnect = 2131362116;
        public static final int fragment_dynamic_item_csmessage = 2131362125;
        public static final int fragment_dynamic_item_friendrequest = 2131362118;
        public static final int fragment_dynamic_item_im_file = 2131362124;
        public static final int fragment_dynamic_item_im_location = 2131362120;
        public static final int fragment_dynamic_item_im_picture = 2131362121;
        public static final int fragment_dynamic_item_im_video = 2131362123;
        public static final int fragment_dynamic_item_im_voice = 2131362122;
        public static final int fragment_dynamic_item_sysmessage = 2131362119;
        public static final int fragment_dynamic_item_tasknotice = 2131362117;
        public static final int fragment_dynamic_title = 2131362115;
        public static final int fragment_owner_album = 2131362210;
        public static final int fragment_owner_executed_info = 2131362217;
        public static final int fragment_owner_syssettings = 2131362216;
        public static final int fragment_owner_taskatt = 2131362215;
        public static final int fragment_owner_taskcre = 2131362214;
        public static final int fragment_owner_taskexe = 2131362212;
        public static final int fragment_owner_taskmanager = 2131362211;
        public static final int fragment_owner_tasksup = 2131362213;
        public static final int fragment_owner_title = 2131362208;
        public static final int fragment_owner_wallet = 2131362209;
        public static final int fragment_task_hall_amount_total = 2131361900;
        public static final int fragment_task_hall_join_task = 2131361904;
        public static final int fragment_task_hall_loading = 2131361898;
        public static final int fragment_task_hall_role_label_executer = 2131361902;
        public static final int fragment_task_hall_role_label_executer_join = 2131361903;
        public static final int fragment_task_hall_role_label_supervisor = 2131361901;
        public static final int fragment_task_hall_support_total = 2131361899;
        public static final int guider_contacts = 2131361869;
        public static final int guider_dynamic = 2131361868;
        public static final int guider_hall = 2131361867;
        public static final int guider_owner = 2131361870;
        public static final int language_ch = 2131362674;
        public static final int language_ch_traditional = 2131362675;
        public static final int language_default = 2131362673;
        public static final int language_english = 2131362676;
        public static final int loginregist_affirm = 2131361891;
        public static final int person_info_doooer_album = 2131362652;
        public static final int person_info_doooer_wallet = 2131362651;
        public static final int person_info_edit = 2131362649;
        public static final int person_info_last_login_time = 2131362650;
        public static final int person_info_sys_setting = 2131362657;
        public static final int person_info_task_created = 2131362655;
        public static final int person_info_task_executed = 2131362653;
        public static final int person_info_task_followed = 2131362656;
        public static final int person_info_task_supervised = 2131362654;
        public static final int pickerview_cancel = 2131361799;
        public static final int pickerview_day = 2131361803;
        public static final int pickerview_hours = 2131361804;
        public static final int pickerview_minutes = 2131361805;
        public static final int pickerview_month = 2131361802;
        public static final int pickerview_seconds = 2131361806;
        public static final int pickerview_submit = 2131361800;
        public static final int pickerview_year = 2131361801;
        public static final int popup_exit_account = 2131362279;
        public static final int popup_exit_account_cancel = 2131362280;
        public static final int popup_exit_account_interrupt_msg = 2131362278;
        public static final int popup_update_avatar_cancel = 2131362434;
        public static final int popup_update_avatar_from_album = 2131362433;
        public static final int popup_update_avatar_from_camera = 2131362432;
        public static final int ptr_pull = 2131361813;
        public static final int ptr_refreshing = 2131361814;
        public static final int ptr_release = 2131361815;
        public static final int pull_to_refresh_from_bottom_pull_label = 2131361796;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131361798;
        public static final int pull_to_refresh_from_bottom_release_label = 2131361797;
        public static final int pull_to_refresh_pull_label = 2131361793;
        public static final int pull_to_refresh_refreshing_label = 2131361795;
        public static final int pull_to_refresh_release_label = 2131361794;
        public static final int refuse_the_request = 2131362158;
        public static final int refuse_to_be_exector = 2131362135;
        public static final int refuse_to_be_suporvisor = 2131362136;
        public static final int request_out_of_date = 2131362157;
        public static final int reward_task_agree_to_be_executor_join = 2131362168;
        public static final int reward_task_agree_to_be_executor_prompt = 2131362166;
        public static final int reward_task_agree_to_be_executor_prompt_content = 2131362167;
        public static final int task_agree_execute = 2131362139;
        public static final int task_agree_supervise = 2131362143;
        public static final int task_agree_supervise_dialog_join = 2131362163;
        public static final int task_agree_supervise_dialog_prompt = 2131362159;
        public static final int task_agree_supervise_dialog_prompt_string = 2131362162;
        public static final int task_agree_supervise_dialog_title = 2131362161;
        public static final int task_agree_supervise_pay_pwd_freeze = 2131362160;
        public static final int task_be_started = 2131362137;
        public static final int task_cycle = 2131362147;
        public static final int task_cycle_executor_be_started = 2131362142;
        public static final int task_cycle_supervisor_be_started = 2131362146;
        public static final int task_executor_be_started = 2131362141;
        public static final int task_has_finished = 2131362155;
        public static final int task_has_judged = 2131362150;
        public static final int task_has_judged_with_cycle = 2131362151;
        public static final int task_has_new_evidence = 2131362154;
        public static final int task_has_refused_judge = 2131362153;
        public static final int task_i_know = 2131362138;
        public static final int task_judge_immediately = 2131362148;
        public static final int task_judge_immediately_with_cycle = 2131362149;
        public static final int task_money_amount_total_add = 2131362580;
        public static final int task_money_amount_total_minus = 2131362581;
        public static final int task_out_of_date = 2131362134;
        public static final int task_refuse_execute = 2131362140;
        public static final int task_refuse_judge = 2131362152;
        public static final int task_refuse_supervise = 2131362144;
        public static final int task_supervisor_be_started = 2131362145;
        public static final int time_label_day = 2131361821;
        public static final int time_label_day_t = 2131361822;
        public static final int time_label_ended = 2131361830;
        public static final int time_label_friday = 2131361845;
        public static final int time_label_hour = 2131361823;
        public static final int time_label_lastday = 2131361827;
        public static final int time_label_minutes = 2131361824;
        public static final int time_label_monday = 2131361841;
        public static final int time_label_month = 2131361820;
        public static final int time_label_saturday = 2131361846;
        public static final int time_label_second = 2131361825;
        public static final int time_label_sunday = 2131361840;
        public static final int time_label_thursday = 2131361844;
        public static final int time_label_today = 2131361826;
        public static final int time_label_tuesday = 2131361842;
        public static final int time_label_unknow = 2131361828;
        public static final int time_label_unstart = 2131361829;
        public static final int time_label_wednesday = 2131361843;
        public static final int time_label_year = 2131361819;
        public static final int timestamp_afternigth = 2131361836;
        public static final int timestamp_afternoon = 2131361834;
        public static final int timestamp_beforemorning = 2131361831;
        public static final int timestamp_beyondyear = 2131361839;
        public static final int timestamp_currentyear = 2131361838;
        public static final int timestamp_morning = 2131361832;
        public static final int timestamp_night = 2131361835;
        public static final int timestamp_noon = 2131361833;
        public static final int timestamp_yesterday = 2131361837;
        public static final int user_login_failure = 2131361818;
        public static final int user_login_success = 2131361817;
        public static final int user_login_waiting = 2131361816;
        public static final int view_complex_img_contentdescription = 2131361808;
        public static final int view_doooer_pay_pwd_check_title = 2131362668;
        public static final int view_task_detail_biz_promotion_receive_info = 2131362024;
        public static final int view_task_detail_biz_promotion_receive_info_today = 2131362026;
        public static final int view_task_detail_biz_promotion_receive_limit_per_person = 2131362025;
        public static final int view_task_detail_biz_promotion_receive_limit_per_person_per_day = 2131362027;
        public static final int view_task_detail_cycle_number = 2131362022;
        public static final int view_task_detail_deposit = 2131362012;
        public static final int view_task_detail_deposit_per_executor = 2131362011;
        public static final int view_task_detail_evidence_addr = 2131362023;
        public static final int view_task_detail_evidence_count_today = 2131362019;
        public static final int view_task_detail_evidence_count_today_blue = 2131362020;
        public static final int view_task_detail_no_evidence_update_today = 2131362021;
        public static final int view_task_detail_receive_persons = 2131362029;
        public static final int view_task_detail_receive_task_deadline = 2131362028;
        public static final int view_task_detail_system_recomended_supervisors = 2131362030;
        public static final int view_task_receive_deadline = 2131362015;
        public static final int view_task_role = 2131362016;
        public static final int view_task_role_executor_count = 2131362018;
        public static final int view_task_role_supervisor_count = 2131362017;
        public static final int view_task_rule = 2131362008;
        public static final int view_task_rule_count = 2131362010;
        public static final int view_task_rule_index = 2131362009;
        public static final int view_task_time_rule = 2131362013;
        public static final int view_task_time_rule_total_days = 2131362014;
        public static final int view_taskbase_state_append = 2131362108;
        public static final int view_taskbase_state_invalid = 2131362112;
        public static final int view_taskbase_state_judgement = 2131362110;
        public static final int view_taskbase_state_prepare = 2131362107;
        public static final int view_taskbase_state_resume = 2131362109;
        public static final int view_taskbase_state_stop = 2131362111;
        public static final int view_taskbase_state_stop_in_advance = 2131362113;
        public static final int view_taskbase_state_suspend = 2131362114;
        public static final int view_taskview_executers_see_more = 2131362007;
        public static final int weibosdk_demo_toast_share_canceled = 2131362697;
        public static final int weibosdk_demo_toast_share_failed = 2131362696;
        public static final int weibosdk_demo_toast_share_success = 2131362695;
	}
	public static final class style {
        public static final int ActionItemLayout = 2131427332;
        public static final int AppBaseTheme = 2131427328;
        public static final int AppTheme = 2131427329;
        public static final int ArrowViewBack = 2131427404;
        public static final int ArrowViewLabelNext = 2131427403;
        public static final int AutoDrawableTextView = 2131427406;
        public static final int AutoDrawableTextView_Left = 2131427407;
        public static final int BadgeView_Base = 2131427416;
        public static final int BadgeView_Number = 2131427417;
        public static final int BaseEditText = 2131427345;
        public static final int BaseTitleTheme = 2131427343;
        public static final int Button = 2131427350;
        public static final int Button_Pickbar = 2131427352;
        public static final int Button_Red = 2131427351;
        public static final int CheckBox = 2131427405;
        public static final int DefaultDialogAnimStyle = 2131427384;
        public static final int DefaultDialogTheme = 2131427383;
        public static final int DialogWindowAnim = 2131427421;
        public static final int EditText = 2131427346;
        public static final int EditText_Chat = 2131427349;
        public static final int EditText_Multip = 2131427347;
        public static final int EditText_Search = 2131427348;
        public static final int ImageViewLabel = 2131427388;
        public static final int ImageView_Base = 2131427385;
        public static final int ImageView_Chat_Img = 2131427396;
        public static final int ImageView_Chat_Img_Rev = 2131427397;
        public static final int ImageView_Chat_Img_Sent = 2131427398;
        public static final int ImageView_Complex_Item = 2131427387;
        public static final int ImageView_Grid = 2131427386;
        public static final int ImageView_Status_Chat = 2131427399;
        public static final int ImageView_Title = 2131427400;
        public static final int ImageView_Title_Back = 2131427401;
        public static final int ImageView_Title_Options = 2131427402;
        public static final int ImageView_UnListened_Chat = 2131427393;
        public static final int ImageView_UnListened_Chat_Recv = 2131427394;
        public static final int ImageView_UnListened_Chat_Sent = 2131427395;
        public static final int ImageView_Voice_Chat = 2131427390;
        public static final int ImageView_Voice_Chat_Recv = 2131427391;
        public static final int ImageView_Voice_Chat_Sent = 2131427392;
        public static final int ImageView_auth = 2131427389;
        public static final int IndexView = 2131427359;
        public static final int LayoutBaseTheme = 2131427331;
        public static final int Layout_Avatar_Chat = 2131427337;
        public static final int Layout_Avatar_Chat_Recv = 2131427338;
        public static final int Layout_Avatar_Chat_Sent = 2131427339;
        public static final int Layout_Content_Chat = 2131427334;
        public static final int Layout_Content_Chat_Recv = 2131427335;
        public static final int Layout_Content_Chat_Sent = 2131427336;
        public static final int Layout_Item_Chat = 2131427333;
        public static final int Layout_Status_Progress_Chat = 2131427340;
        public static final int Layout_Status_Progress_Chat_Recv = 2131427341;
        public static final int Layout_Status_Progress_Chat_Sent = 2131427342;
        public static final int Line = 2131427381;
        public static final int Line_Horizontal = 2131427382;
        public static final int PathVeiew_Avatar_Chat = 2131427358;
        public static final int PathView = 2131427353;
        public static final int PathView_Avatar_No1 = 2131427354;
        public static final int PathView_Avatar_No2 = 2131427355;
        public static final int PathView_Avatar_No3 = 2131427356;
        public static final int PathView_Avatar_No4 = 2131427357;
        public static final int ProgressBar_Base = 2131427409;
        public static final int ProgressBar_Chat = 2131427411;
        public static final int ProgressBar_Download_Picture = 2131427413;
        public static final int ProgressBar_Horizontal = 2131427412;
        public static final int ProgressBar_Title = 2131427410;
        public static final int PullToRefresh = 2131427418;
        public static final int PullToRefresh_Horizontal = 2131427419;
        public static final int PullToRefresh_Vertical = 2131427420;
        public static final int TextView_Account = 2131427365;
        public static final int TextView_Action = 2131427370;
        public static final int TextView_Adress = 2131427366;
        public static final int TextView_Content_Chat = 2131427375;
        public static final int TextView_Content_Chat_Recv = 2131427376;
        public static final int TextView_Content_Chat_Sent = 2131427377;
        public static final int TextView_Content_No3 = 2131427368;
        public static final int TextView_Content_No5 = 2131427369;
        public static final int TextView_Label = 2131427374;
        public static final int TextView_Length_Chat = 2131427378;
        public static final int TextView_Length_Chat_Recv = 2131427379;
        public static final int TextView_Length_Chat_Sent = 2131427380;
        public static final int TextView_Mark_Next = 2131427372;
        public static final int TextView_Name = 2131427360;
        public static final int TextView_Name_Chat = 2131427362;
        public static final int TextView_Name_Chat_Recv = 2131427364;
        public static final int TextView_Name_Chat_Sent = 2131427363;
        public static final int TextView_Opt_Hint = 2131427373;
        public static final int TextView_Time = 2131427367;
        public static final int TextView_Time_Chat = 2131427361;
        public static final int TextView_Title = 2131427371;
        public static final int TitleTheme = 2131427344;
        public static final int ToggleButton_Base = 2131427414;
        public static final int ToggleButton_Onoff = 2131427415;
        public static final int app_exit_popwindow_anim_style = 2131427408;
        public static final int timepopwindow_anim_style = 2131427330;
	}
	public static final class StyleableAttrs {
        public static final int[] ArrowView = {2130771981, 2130772043, 2130772044, 2130772045};
        public static final int ArrowView_direction = 1;
        public static final int ArrowView_lineColor = 2;
        public static final int ArrowView_strokeWidth = 0;
        public static final int ArrowView_tagSpacing = 3;

        public static final int[] AutoDrawableTextView = {2130772086, 2130772087, 2130772088, 2130772089, 2130772090,
                2130772091, 2130772092, 2130772093};
        public static final int AutoDrawableTextView_bottom_height = 6;
        public static final int AutoDrawableTextView_bottom_width = 7;
        public static final int AutoDrawableTextView_left_height = 0;
        public static final int AutoDrawableTextView_left_width = 1;
        public static final int AutoDrawableTextView_right_height = 2;
        public static final int AutoDrawableTextView_right_width = 3;
        public static final int AutoDrawableTextView_top_height = 4;
        public static final int AutoDrawableTextView_top_width = 5;

        public static final int[] CirclePageIndicator = {16842948, 16842964, 2130771979, 2130771981, 2130771983,
                2130771984, 2130771985, 2130771986, 2130771987};
        public static final int CirclePageIndicator_android_background = 1;
        public static final int CirclePageIndicator_android_orientation = 0;
        public static final int CirclePageIndicator_centered = 2;
        public static final int CirclePageIndicator_fillColor = 4;
        public static final int CirclePageIndicator_pageColor = 5;
        public static final int CirclePageIndicator_radius = 6;
        public static final int CirclePageIndicator_snap = 7;
        public static final int CirclePageIndicator_strokeColor = 8;
        public static final int CirclePageIndicator_strokeWidth = 3;

        public static final int[] ComplexPageIndicator = {2130772094, 2130772095, 2130772096, 2130772097, 2130772098,
                2130772099, 2130772100, 2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106,
                2130772107};
        public static final int ComplexPageIndicator_ball_Color = 4;
        public static final int ComplexPageIndicator_ball_radius = 3;
        public static final int ComplexPageIndicator_ballarm_color = 7;
        public static final int ComplexPageIndicator_ballarm_height = 6;
        public static final int ComplexPageIndicator_ballarm_width = 5;
        public static final int ComplexPageIndicator_coodinate_Color = 9;
        public static final int ComplexPageIndicator_coodinate_Size = 8;
        public static final int ComplexPageIndicator_indicator_Color = 2;
        public static final int ComplexPageIndicator_indicator_Height = 1;
        public static final int ComplexPageIndicator_indicator_Width = 0;
        public static final int ComplexPageIndicator_mod = 12;
        public static final int ComplexPageIndicator_smooth = 13;
        public static final int ComplexPageIndicator_text_color = 11;
        public static final int ComplexPageIndicator_text_size = 10;

        public static final int[] DoooerImageView = {2130772122, 2130772123, 2130772124};
        public static final int DoooerImageView_pathCreater = 1;
        public static final int DoooerImageView_rate = 2;
        public static final int DoooerImageView_stretchType = 0;
        public static final int[] DoooerPathImage = {2130772125, 2130772126, 2130772127, 2130772128};
        public static final int DoooerPathImage_jumpType = 0;
        public static final int DoooerPathImage_ringColor = 2;
        public static final int DoooerPathImage_ringWidth = 3;
        public static final int DoooerPathImage_showRing = 1;
        public static final int[] DoooerSealImageView = {2130772115, 2130772116, 2130772117, 2130772118, 2130772119,
                2130772120, 2130772121};
        public static final int DoooerSealImageView_drawable_LB = 6;
        public static final int DoooerSealImageView_drawable_LT = 3;
        public static final int DoooerSealImageView_drawable_RB = 5;
        public static final int DoooerSealImageView_drawable_RT = 4;
        public static final int DoooerSealImageView_sealHeight = 1;
        public static final int DoooerSealImageView_sealMargin = 2;
        public static final int DoooerSealImageView_sealWidth = 0;
        public static final int[] ExpandPlusListView = {2130772014, 2130772015, 2130772016};
        public static final int ExpandPlusListView_groupCloseAble = 1;
        public static final int ExpandPlusListView_groupExpandAble = 0;
        public static final int ExpandPlusListView_headTagViewClickAble = 2;

        public static final int[] ExtViewPager = {2130772070};
        public static final int ExtViewPager_scrollAble = 0;
        public static final int[] GuiderView = {2130771968, 2130771969, 2130771970, 2130771971};
        public static final int GuiderView_color = 1;
        public static final int GuiderView_icon = 0;
        public static final int GuiderView_text = 2;
        public static final int GuiderView_textSize = 3;
        public static final int[] IndexView = {2130772071, 2130772072, 2130772073, 2130772074, 2130772075, 2130772076};
        public static final int IndexView_barBgColor = 0;
        public static final int IndexView_barBgMod = 3;
        public static final int IndexView_barFloatMod = 4;
        public static final int IndexView_barTextColor = 1;
        public static final int IndexView_barTextSize = 2;
        public static final int IndexView_type = 5;
        public static final int[] LoadingLayout = {2130772006, 2130772007, 2130772008, 2130772009, 2130772010,
                2130772011, 2130772012, 2130772013};
        public static final int LoadingLayout_firstState = 7;
        public static final int LoadingLayout_loadingErrorText = 3;
        public static final int LoadingLayout_loadingErrorTextColor = 4;
        public static final int LoadingLayout_loadingText = 0;
        public static final int LoadingLayout_loadingTextColor = 1;
        public static final int LoadingLayout_reLoadingEnable = 6;
        public static final int LoadingLayout_showLoadingErrorText = 5;
        public static final int LoadingLayout_showLoadingText = 2;
        public static final int[] LocationState = {2130772137, 2130772138, 2130772139};
        public static final int LocationState_state_location_failure = 2;
        public static final int LocationState_state_location_invaliable = 0;
        public static final int LocationState_state_location_success = 1;
        public static final int[] NumberProgressBar = {2130772052, 2130772053, 2130772054, 2130772055, 2130772056,
                2130772057, 2130772058, 2130772059, 2130772060, 2130772061};
        public static final int NumberProgressBar_progress_current = 0;
        public static final int NumberProgressBar_progress_max = 1;
        public static final int NumberProgressBar_progress_reached_bar_height = 4;
        public static final int NumberProgressBar_progress_reached_color = 3;
        public static final int NumberProgressBar_progress_text_color = 7;
        public static final int NumberProgressBar_progress_text_offset = 8;
        public static final int NumberProgressBar_progress_text_size = 6;
        public static final int NumberProgressBar_progress_text_visibility = 9;
        public static final int NumberProgressBar_progress_unreached_bar_height = 5;
        public static final int NumberProgressBar_progress_unreached_color = 2;

        public static final int[] PagerSlidingTabStrip = {2130771988, 2130771989, 2130771990, 2130771991, 2130771992,
                2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000};
        public static final int PagerSlidingTabStrip_dividerColor = 2;
        public static final int PagerSlidingTabStrip_dividerPadding = 5;
        public static final int PagerSlidingTabStrip_indicatorColor = 0;
        public static final int PagerSlidingTabStrip_indicatorHeight = 3;
        public static final int PagerSlidingTabStrip_scrollOffset = 7;
        public static final int PagerSlidingTabStrip_shouldExpand = 9;
        public static final int PagerSlidingTabStrip_tabBackground = 8;
        public static final int PagerSlidingTabStrip_tabPaddingLeftRight = 6;
        public static final int PagerSlidingTabStrip_tabTextColor = 12;
        public static final int PagerSlidingTabStrip_tabTextSize = 11;
        public static final int PagerSlidingTabStrip_textAllCaps = 10;
        public static final int PagerSlidingTabStrip_underlineColor = 1;
        public static final int PagerSlidingTabStrip_underlineHeight = 4;
        public static final int[] PasswordInputView = {2130772149, 2130772150, 2130772151, 2130772152, 2130772153,
                2130772154, 2130772155, 2130772156, 2130772157, 2130772158};
        public static final int PasswordInputView_bottom_padding = 1;
        public static final int PasswordInputView_pwd_color = 8;
        public static final int PasswordInputView_pwd_length = 9;
        public static final int PasswordInputView_pwd_radius = 7;
        public static final int PasswordInputView_rect_color = 5;
        public static final int PasswordInputView_rect_height = 3;
        public static final int PasswordInputView_rect_interval_width = 6;
        public static final int PasswordInputView_rect_stroke_width = 4;
        public static final int PasswordInputView_rect_width = 2;
        public static final int PasswordInputView_top_padding = 0;
        public static final int[] PathImage = {2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977,
                2130771978};
        public static final int PathImage_filterColor = 2;
        public static final int PathImage_filterEnable = 6;
        public static final int PathImage_pickEnable = 4;
        public static final int PathImage_picked = 3;
        public static final int PathImage_pressEnable = 5;
        public static final int PathImage_shape = 0;
        public static final int PathImage_stretchMod = 1;
        public static final int[] PullScrollView = {2130772081, 2130772082, 2130772083};
        public static final int PullScrollView_header = 0;
        public static final int PullScrollView_headerHeight = 1;
        public static final int PullScrollView_headerVisibleHeight = 2;
        public static final int[] PullToRefresh = {2130772017, 2130772018, 2130772019, 2130772020, 2130772021,
                2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029,
                2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037,
                2130772038, 2130772039, 2130772040, 2130772041, 2130772042};
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrLabel_end_pull = 23;
        public static final int PullToRefresh_ptrLabel_end_refreshing = 25;
        public static final int PullToRefresh_ptrLabel_end_release = 24;
        public static final int PullToRefresh_ptrLabel_start_pull = 20;
        public static final int PullToRefresh_ptrLabel_start_refreshing = 22;
        public static final int PullToRefresh_ptrLabel_start_release = 21;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrProgressDrawable = 19;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        public static final int[] PullToZoomView = {2130772077, 2130772078, 2130772079, 2130772080};
        public static final int PullToZoomView_contentView = 1;
        public static final int PullToZoomView_headerView = 0;
        public static final int PullToZoomView_isHeaderParallax = 3;
        public static final int PullToZoomView_zoomView = 2;
        public static final int[] RecyclerPagerSlidingTab = {2130772001, 2130772002, 2130772003, 2130772004, 2130772005};
        public static final int RecyclerPagerSlidingTab_divColor = 1;
        public static final int RecyclerPagerSlidingTab_divWH = 3;
        public static final int RecyclerPagerSlidingTab_orientation = 4;
        public static final int RecyclerPagerSlidingTab_tabColor = 0;
        public static final int RecyclerPagerSlidingTab_tabWH = 2;
        public static final int[] RoleState = {2130772135, 2130772136};
        public static final int RoleState_state_role_executer = 0;
        public static final int RoleState_state_role_supervisor = 1;
        public static final int[] RoundDayView = {2130772129, 2130772130, 2130772131, 2130772132, 2130772133,
                2130772134};
        public static final int RoundDayView_circle_color = 3;
        public static final int RoundDayView_circle_radius = 2;
        public static final int RoundDayView_is_clickable = 5;
        public static final int RoundDayView_stroke_width = 4;
        public static final int RoundDayView_txt = 0;
        public static final int RoundDayView_txt_size = 1;
        public static final int[] StickyScrollView = {2130772084, 2130772085};
        public static final int StickyScrollView_stuckShadowDrawable = 1;
        public static final int StickyScrollView_stuckShadowHeight = 0;
        public static final int[] SwipeLayout = {2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068,
                2130772069};
        public static final int SwipeLayout_bottomEdgeSwipeOffset = 4;
        public static final int SwipeLayout_clickToClose = 6;
        public static final int SwipeLayout_drag_edge = 0;
        public static final int SwipeLayout_leftEdgeSwipeOffset = 1;
        public static final int SwipeLayout_rightEdgeSwipeOffset = 2;

        public static final int SwipeLayout_show_mode = 5;
        public static final int SwipeLayout_topEdgeSwipeOffset = 3;
        public static final int[] TaskJudgeRateView = {2130772159, 2130772160, 2130772161, 2130772162, 2130772163,
                2130772164, 2130772165};
        public static final int TaskJudgeRateView_bg_ring_color = 0;
        public static final int TaskJudgeRateView_bg_ring_sweep_angle = 1;
        public static final int TaskJudgeRateView_progress = 3;
        public static final int TaskJudgeRateView_progress_ring_color = 2;
        public static final int TaskJudgeRateView_progress_textSize = 4;
        public static final int TaskJudgeRateView_show_arrow = 6;
        public static final int TaskJudgeRateView_skroke_width = 5;
        public static final int[] Themes = {2130772062};
        public static final int Themes_numberProgressBarStyle = 0;
        public static final int[] TimeState = {2130772140, 2130772141, 2130772142};
        public static final int TimeState_state_time_failure = 2;
        public static final int TimeState_state_time_invaliable = 0;
        public static final int TimeState_state_time_success = 1;
        public static final int[] ToggleButton = {2130772046, 2130772047, 2130772048, 2130772049, 2130772050,
                2130772051};
        public static final int ToggleButton_animate = 5;
        public static final int ToggleButton_borderWidth = 0;
        public static final int ToggleButton_offBorderColor = 1;
        public static final int ToggleButton_offColor = 2;
        public static final int ToggleButton_onColor = 3;
        public static final int ToggleButton_spotColor = 4;
        public static final int[] WaterWaveView = {2130772143, 2130772144, 2130772145, 2130772146, 2130772147,
                2130772148};
        public static final int WaterWaveView_ring_color = 5;
        public static final int WaterWaveView_ring_width = 4;
        public static final int WaterWaveView_wave_one_color = 0;
        public static final int WaterWaveView_wave_one_speed = 2;
        public static final int WaterWaveView_wave_two_color = 1;
        public static final int WaterWaveView_wave_two_speed = 3;
        public static final int[] WaveView = {2130772108, 2130772109, 2130772110, 2130772111, 2130772112, 2130772113,
                2130772114};
        public static final int WaveView_circleColor_normal = 0;
        public static final int WaveView_circleColor_outside = 2;
        public static final int WaveView_circleColor_press = 1;
        public static final int WaveView_circleDrawable = 4;
        public static final int WaveView_circleRadius = 3;
        public static final int WaveView_waveColor = 5;
        public static final int WaveView_waveStrokeWidth = 6;
	}
}
