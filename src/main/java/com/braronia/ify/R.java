package com.braronia.ify;

public final class R {
	public static final class anim {
		/**
		 *时间选择器的出现和消失的动画
		 */
		public static final int timepicker_anim_enter_bottom = 0x7f040024; 
		public static final int timepicker_anim_exit_bottom = 0x7f040025; 

		public static final int anticipate_slide_footer_down = 0x7f04000c;  

		public static final int anticipate_slide_header_up = 0x7f04000d; 

		public static final int overshoot_slide_footer_up = 0x7f040018; 
		
		public static final int overshoot_slide_header_down = 0x7f040019;
		
		public static final int pulltorefresh_slide_in_from_bottom = 0x7f04001b;
		
		public static final int pulltorefresh_slide_in_from_top = 0x7f04001c;
		
		public static final int pulltorefresh_slide_out_to_bottom = 0x7f04001d;
		
		public static final int pulltorefresh_slide_out_to_top = 0x7f04001e;
	}

	public static final class attr {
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
		public static final int borderWidth = 0x7f01004e;
		public static final int bottomEdgeSwipeOffset = 0x7f010063;
		public static final int bottom_height = 0x7f01007c;
		public static final int bottom_width = 0x7f01007d;
		public static final int centered = 0x7f01000b;
		public static final int circleColor_normal = 0x7f01008c;
		public static final int circleColor_outside = 0x7f01008e;
		public static final int circleColor_press = 0x7f01008d;
		public static final int circleDrawable = 0x7f010090;
		public static final int circleRadius = 0x7f01008f;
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
		public static final int pickEnable = 0x7f010008;
		public static final int picked = 0x7f010007;
		public static final int pressEnable = 0x7f010009;
		public static final int progress_current = 0x7f010054;
		public static final int progress_max = 0x7f010055;
		public static final int progress_reached_bar_height = 0x7f010058;
		public static final int progress_reached_color = 0x7f010057;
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
		public static final int radius = 0x7f010011;
		public static final int reLoadingEnable = 0x7f01002c;
		public static final int rightEdgeSwipeOffset = 0x7f010061;
		public static final int right_height = 0x7f010078;
		public static final int right_width = 0x7f010079;
		public static final int scrollAble = 0x7f010066;
		public static final int scrollOffset = 0x7f01001b;
		public static final int selectedColor = 0x7f01000c;
		public static final int shape = 0x7f010004;
		public static final int shouldExpand = 0x7f01001d;
		public static final int showLoadingErrorText = 0x7f01002b;
		public static final int showLoadingText = 0x7f010028;
		public static final int show_mode = 0x7f010064;
		public static final int smooth = 0x7f01008b;
		public static final int snap = 0x7f010012;
		public static final int spotColor = 0x7f010052;
		public static final int stretchMod = 0x7f010005;
		public static final int strokeColor = 0x7f010013;
		public static final int strokeWidth = 0x7f01000d;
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
		public static final int top_width = 0x7f01007b;
		public static final int type = 0x7f01006c;
		public static final int underlineColor = 0x7f010015;
		public static final int underlineHeight = 0x7f010018;
		public static final int unselectedColor = 0x7f01000e;
		public static final int waveColor = 0x7f010091;
		public static final int waveStrokeWidth = 0x7f010092;
		public static final int zoomView = 0x7f01006f;
	}

	public static final class bool {
		public static final int default_circle_indicator_centered = 0x7f060000;

		public static final int default_circle_indicator_snap = 0x7f060001;
	}

	public static final class color {
		public static final int wheel_timebtn_nor = 0x7f050001; 

		public static final int wheel_timebtn_pre = 0x7f050002; 

		public static final int tab_pressed = 0x7f050000;
		//圆圈指示器
		public static final int default_circle_indicator_fill_color = 0x7f050003;

		public static final int default_circle_indicator_page_color = 0x7f050004;
		
		public static final int default_circle_indicator_stroke_color = 0x7f050005;
		

	}

	public static final class dimen {
		public static final int indicator_internal_padding = 0x7f080004; 

		public static final int indicator_right_padding = 0x7f080002; 

		public static final int indicator_corner_radius = 0x7f080003; 

		public static final int header_footer_top_bottom_padding = 0x7f080006; 

		public static final int header_footer_left_right_padding = 0x7f080005; 
		
		
		//圆圈指示器
		public static final int default_circle_indicator_radius = 0x7f080000; 

		public static final int default_circle_indicator_stroke_width = 0x7f080001;

	}

	public static final class drawable {
		public static final int wheel_timebtn = 0x7f0202de; 
		/**
		 *选择器背景色
		 */
		public static final int bg_above_timepicker = 0x7f020002;
		/**
		 *选择器上下背景线
		 */
		public static final int bg_line_timepicker = 0x7f02000d; 
		
		public static final int ic_launcher = 0x7f02010b; 
		/**
		 *分类索引背景色
		 */
		public static final int shape_index_float = 0x7f0202aa; 

		public static final int icon_picked = 0x7f020231;
		
		public static final int indicator_bg_bottom = 0x7f020237;

		public static final int indicator_bg_top = 0x7f020238;



		public static final int pulltorefresh_default_ptr_flip = 0x7f020254;

		public static final int pulltorefresh_default_ptr_rotate = 0x7f020255;

		public static final int pulltorefresh_indicator_arrow = 0x7f020256;
		
		public static final int selector_tab = 0x7f02027d;

		public static final int wheel_val = 0x7f0202df;
	}

	public static final class id {
		
		public static final int optionspicker = 0x7f0905b2;

		public static final int options1 = 0x7f090586;
		public static final int options2 = 0x7f090587;
		public static final int options3 = 0x7f090588;
		
		/**
		 *时间选择器  确定 取消 按钮
		 */
		public static final int btnCancel = 0x7f0905b0; 
		public static final int btnSubmit = 0x7f0905b1; 
		
		public static final int pullDownFromTop = 0x7f090013; 

		public static final int pullUpFromBottom = 0x7f090016;

		public static final int pullFromEnd = 0x7f090014;

		public static final int pullFromStart = 0x7f090015;
		
		
		public static final int min = 0x7f09058d;
		public static final int day = 0x7f09058b; 
		public static final int hour = 0x7f09058c; 
		public static final int month = 0x7f09058a; 
		public static final int year = 0x7f090589; 
		public static final int timepicker = 0x7f0905b3; 

		
		public static final int webview = 0x7f090001; 
		
		public static final int gridview = 0x7f090000; 
		
		
		public static final int scrollview = 0x7f090002;
		
		
		public static final int scroll_threshold_key = 0x7f090003;
		
		public static final int fl_inner = 0x7f0905ab;
		
		public static final int pull_to_refresh_image = 0x7f0905ac;
		public static final int pull_to_refresh_progress = 0x7f0905ad;
		public static final int pull_to_refresh_sub_text = 0x7f0905af;
		public static final int pull_to_refresh_text = 0x7f0905ae;

		
		public static final int view_loading_loadingerrorlayout = 0x7f09061d;
		public static final int view_loading_loadingerrorlayout_textview = 0x7f09061e;
		public static final int view_loading_loadinglayout = 0x7f09061a;
		public static final int view_loading_loadinglayout_progressbar = 0x7f09061b;
		public static final int view_loading_loadinglayout_textview = 0x7f09061c;


		

		public static final int view_pinner_header_viewpager = 0x7f090651;
		public static final int view_pinner_header_headerlayout = 0x7f090652;

		public static final int sticky_header_viewpager = 0x7f0905b5;
		public static final int sticky_header_viewpager_headercontainer = 0x7f0905b4;
		
		public static final int rect = 0x7f090006;
		public static final int roundRect = 0x7f090007;
		public static final int oval = 0x7f090005;
		public static final int none = 0x7f090022;
		public static final int circle = 0x7f090004;
		
		
		public static final int triangle = 0x7f090008;
		
		public static final int judge = 0x7f090025;
		
		public static final int all = 0x7f090024;
		
		
		public static final int below = 0x7f090027;
		
		public static final int top = 0x7f09001c;
		
		public static final int disabled = 0x7f090011;
		
		public static final int manualOnly = 0x7f090012;
		
		public static final int both = 0x7f090010;
		
		public static final int above = 0x7f090026;
		
		public static final int invisible = 0x7f09001d;
		
		public static final int visible = 0x7f09001e;
		
		public static final int ontouch = 0x7f090023;
		
		public static final int always = 0x7f090021;
		
		public static final int horizontal = 0x7f09000b;
		public static final int vertical = 0x7f09000c;

	
		
		public static final int applyHeight = 0x7f090009;
		public static final int applyWidth = 0x7f09000a;
		
		public static final int lay_down = 0x7f09001f;
		public static final int pull_out = 0x7f090020;
		
		public static final int flip = 0x7f090017;

		public static final int bottom = 0x7f090019;
		public static final int left = 0x7f09001a;
		public static final int right = 0x7f09001b;

		public static final int rotate = 0x7f090018;



		public static final int loading = 0x7f09000d;

		public static final int loadingError = 0x7f09000e;
		public static final int loadingSucess = 0x7f09000f;


	}

	public static final class integer {
		//圆圈指示器方向
		public static final int default_circle_indicator_orientation = 0x7f070000;

	}

	public static final class layout {
		public static final int pw_options= 0x7f0300d7;
		/**
		 *时间选择器
		 */
		public static final int pw_time= 0x7f0300d8;
		
		/**
		 *下拉刷新
		 */
		
		public static final int pull_to_refresh_header_horizontal = 0x7f0300d4;
		/**
		 *下拉刷新
		 */
		public static final int pull_to_refresh_header_vertical = 0x7f0300d5;

		public static final int pull_to_refresh_header_vertical2= 0x7f0300d6;
		
		
		public static final int include_optionspicker = 0x7f0300c6;
		public static final int include_timepicker = 0x7f0300c7;
		public static final int sticky_header_viewpager = 0x7f0300d9;
		public static final int view_index_float = 0x7f0300fd;
		public static final int view_loading = 0x7f030104;
		public static final int view_pinner_header_viewpager = 0x7f03010e;
	}

	public static final class string {
		public static final int pickerview_day = 0x7f0a000b;
		public static final int pickerview_hours = 0x7f0a000c;
		public static final int pickerview_minutes = 0x7f0a000d;
		public static final int pickerview_month = 0x7f0a000a;
		public static final int pickerview_year = 0x7f0a0009;
		
		/**
		 *下拉刷新
		 */
		public static final int pull_to_refresh_pull_label = 0x7f0a0001;
		public static final int pull_to_refresh_release_label = 0x7f0a0002;
		public static final int pull_to_refresh_refreshing_label = 0x7f0a0003;
		
		
		public static final int pull_to_refresh_from_bottom_pull_label = 0x7f0a0004;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f0a0006;
		public static final int pull_to_refresh_from_bottom_release_label = 0x7f0a0005;
		
		
		/**
		 *时间选择器
		 */
		public static final int pickerview_cancel= 0x7f0a0007;
		public static final int pickerview_submit= 0x7f0a0008;
		public static final int pickerview_seconds = 0x7f0a000e;
		
		
		public static final int app_name = 0x7f0a0000;

	}

	public static final class style {
		/**
		 *时间选择器
		 */
		public static final int timepopwindow_anim_style = 0x7f0b0002; //时间选择器出现隐藏动画
       
		 
		public static final int AppBaseTheme = 0x7f0b0000;

		public static final int AppTheme = 0x7f0b0001;

	}

	public static final class styleable {

		public static final int ArrowView_strokeWidth = 0;

		public static final int ArrowView_direction = 1;

		public static final int ArrowView_lineColor = 2;

		public static final int ArrowView_tagSpacing = 3;

		public static final int AutoDrawableTextView_left_height = 0;

		public static final int AutoDrawableTextView_left_width = 1;

		public static final int AutoDrawableTextView_right_height = 2;

		public static final int AutoDrawableTextView_right_width = 3;

		public static final int AutoDrawableTextView_top_height = 4;

		public static final int AutoDrawableTextView_top_width = 5;

		public static final int AutoDrawableTextView_bottom_height = 6;

		public static final int AutoDrawableTextView_bottom_width = 7;

		public static final int[] ArrowView = { R.attr.strokeWidth, R.attr.direction, R.attr.lineColor, R.attr.tagSpacing };

		public static final int[] AutoDrawableTextView = { R.attr.left_height, R.attr.left_width, R.attr.right_height, R.attr.right_width,
				R.attr.top_height, R.attr.top_width, R.attr.bottom_height, R.attr.bottom_width };
		
		
		public static final int[] CirclePageIndicator = { android.R.attr.orientation, android.R.attr.background, R.attr.centered,
				R.attr.strokeWidth, R.attr.fillColor, R.attr.pageColor, R.attr.radius, R.attr.snap, R.attr.strokeColor };

		public static final int CirclePageIndicator_android_background = 1;

		public static final int CirclePageIndicator_android_orientation = 0;

		public static final int CirclePageIndicator_centered = 2;

		public static final int CirclePageIndicator_strokeWidth = 3;

		public static final int CirclePageIndicator_radius = 6;

		public static final int CirclePageIndicator_snap = 7;

		public static final int CirclePageIndicator_fillColor = 4;

		public static final int CirclePageIndicator_pageColor = 5;

		public static final int CirclePageIndicator_strokeColor = 8;

		public static final int ComplexPageIndicator_indicator_Width = 0;

		public static final int ComplexPageIndicator_indicator_Height = 1;

		public static final int ComplexPageIndicator_indicator_Color = 2;

		public static final int ComplexPageIndicator_ball_radius = 3;

		public static final int ComplexPageIndicator_ball_Color = 4;

		public static final int ComplexPageIndicator_ballarm_width = 5;

		public static final int ComplexPageIndicator_ballarm_height = 6;

		public static final int ComplexPageIndicator_ballarm_color = 7;

		public static final int ComplexPageIndicator_coodinate_Size = 8;

		public static final int ComplexPageIndicator_coodinate_Color = 9;

		public static final int ComplexPageIndicator_text_size = 10;

		public static final int ComplexPageIndicator_text_color = 11;

		public static final int ComplexPageIndicator_mod = 12;

		public static final int ComplexPageIndicator_smooth = 13;

		public static final int[] ComplexPageIndicator = { R.attr.indicator_Width, R.attr.indicator_Height, R.attr.indicator_Color,
				R.attr.ball_radius, R.attr.ball_Color, R.attr.ballarm_width, R.attr.ballarm_height, R.attr.ballarm_color,
				R.attr.coodinate_Size, R.attr.coodinate_Color, R.attr.text_size, R.attr.text_color, R.attr.mod, R.attr.smooth };

		public static final int ExpandPlusListView_groupExpandAble = 0;

		public static final int ExpandPlusListView_groupCloseAble = 1;

		public static final int ExpandPlusListView_headTagViewClickAble = 2;
		public static final int GuiderView_icon = 0;

		public static final int GuiderView_color = 1;

		public static final int GuiderView_text = 2;

		public static final int GuiderView_textSize = 3;

		public static final int ExtViewPager_scrollAble = 0;

		public static final int[] GuiderView = { R.attr.icon, R.attr.color, R.attr.text, R.attr.textSize };

		public static final int IndexView_barBgColor = 0;

		public static final int IndexView_barTextColor = 1;

		public static final int IndexView_barTextSize = 2;
		
		public static final int IndexView_barBgMod = 3;

		public static final int IndexView_barFloatMod = 4;

		public static final int IndexView_type = 5;

		public static final int[] IndexView = { R.attr.barBgColor, R.attr.barTextColor, R.attr.barTextSize,R.attr.barBgMod,R.attr.barFloatMod,R.attr.type };
		
		public static final int LoadingLayout_loadingText = 0;

		public static final int LoadingLayout_loadingTextColor = 1;

		public static final int LoadingLayout_showLoadingText = 2;

		public static final int LoadingLayout_loadingErrorText = 3;

		public static final int LoadingLayout_loadingErrorTextColor = 4;

		public static final int LoadingLayout_showLoadingErrorText = 5;

		public static final int LoadingLayout_reLoadingEnable = 6;

		public static final int LoadingLayout_firstState = 7;

		public static final int[] ExpandPlusListView = { R.attr.groupExpandAble, R.attr.groupCloseAble, R.attr.headTagViewClickAble };

		public static final int[] ExtViewPager = { R.attr.scrollAble };

		public static final int[] LoadingLayout = { R.attr.loadingText, R.attr.loadingTextColor, R.attr.showLoadingText,
				R.attr.loadingErrorText, R.attr.loadingErrorTextColor, R.attr.showLoadingErrorText, R.attr.reLoadingEnable,
				R.attr.firstState };

		public static final int[] NumberProgressBar = { R.attr.progress_current, R.attr.progress_max, R.attr.progress_unreached_color,
				R.attr.progress_reached_color, R.attr.progress_reached_bar_height, R.attr.progress_unreached_bar_height,
				R.attr.progress_text_size, R.attr.progress_text_color, R.attr.progress_text_offset, R.attr.progress_text_visibility };

		public static final int NumberProgressBar_progress_current = 0;

		public static final int NumberProgressBar_progress_max = 1;

		public static final int NumberProgressBar_progress_unreached_color = 2;

		public static final int NumberProgressBar_progress_reached_color = 3;

		public static final int NumberProgressBar_progress_reached_bar_height = 4;

		public static final int NumberProgressBar_progress_unreached_bar_height = 5;

		public static final int NumberProgressBar_progress_text_size = 6;

		public static final int NumberProgressBar_progress_text_color = 7;

		public static final int NumberProgressBar_progress_text_offset = 8;

		public static final int NumberProgressBar_progress_text_visibility = 9;

		public static final int Themes_numberProgressBarStyle = 0;

		public static final int[] Themes = { R.attr.numberProgressBarStyle };

		public static final int PagerSlidingTabStrip_indicatorColor = 0;

		public static final int PagerSlidingTabStrip_underlineColor = 1;

		public static final int PagerSlidingTabStrip_dividerColor = 2;

		public static final int PagerSlidingTabStrip_indicatorHeight = 3;

		public static final int PagerSlidingTabStrip_underlineHeight = 4;

		public static final int PagerSlidingTabStrip_dividerPadding = 5;

		public static final int PagerSlidingTabStrip_tabPaddingLeftRight = 6;

		public static final int PagerSlidingTabStrip_scrollOffset = 7;

		public static final int PagerSlidingTabStrip_tabBackground = 8;

		public static final int PagerSlidingTabStrip_shouldExpand = 9;

		public static final int PagerSlidingTabStrip_textAllCaps = 10;

		public static final int PagerSlidingTabStrip_tabTextSize = 11;

		public static final int PagerSlidingTabStrip_tabTextColor = 12;

		public static final int[] PagerSlidingTabStrip = { R.attr.indicatorColor, R.attr.underlineColor, R.attr.dividerColor,
				R.attr.indicatorHeight, R.attr.underlineHeight, R.attr.dividerPadding, R.attr.tabPaddingLeftRight, R.attr.scrollOffset,
				R.attr.tabBackground, R.attr.shouldExpand, R.attr.textAllCaps, R.attr.tabTextSize, R.attr.tabTextColor };

		public static final int[] PathImage = { R.attr.shape, R.attr.stretchMod, R.attr.filterColor, R.attr.picked, R.attr.pickEnable,
				R.attr.pressEnable, R.attr.filterEnable };
		
		public static final int PathImage_shape = 0;

		public static final int PathImage_stretchMod = 1;

		public static final int PathImage_filterColor = 2;

		public static final int PathImage_picked = 3;

		public static final int PathImage_pickEnable = 4;

		public static final int PathImage_pressEnable = 5;

		public static final int PathImage_filterEnable = 6;

		public static final int RecyclerPagerSlidingTab_tabColor = 0;

		public static final int RecyclerPagerSlidingTab_divColor = 1;

		public static final int RecyclerPagerSlidingTab_divWH = 3;

		public static final int RecyclerPagerSlidingTab_tabWH = 2;

		public static final int RecyclerPagerSlidingTab_orientation = 4;

		public static final int[] RecyclerPagerSlidingTab = { R.attr.tabColor, R.attr.divColor, R.attr.tabWH, R.attr.divWH,
				R.attr.orientation };

		public static final int ToggleButton_animate = 5;

		public static final int PullScrollView_header = 0;

		public static final int PullScrollView_headerHeight = 1;

		public static final int PullScrollView_headerVisibleHeight = 2;

		public static final int[] PullScrollView = { R.attr.header, R.attr.headerHeight, R.attr.headerVisibleHeight };

		public static final int ToggleButton_borderWidth = 0;

		public static final int ToggleButton_offBorderColor = 1;

		public static final int ToggleButton_offColor = 2;

		public static final int ToggleButton_onColor = 3;

		public static final int ToggleButton_spotColor = 4;

		public static final int[] ToggleButton = { R.attr.borderWidth, R.attr.offBorderColor, R.attr.offColor, R.attr.onColor,
				R.attr.spotColor, R.attr.animate };

		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;

		public static final int PullToRefresh_ptrHeaderBackground = 1;

		public static final int PullToRefresh_ptrHeaderTextColor = 2;

		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;

		public static final int PullToRefresh_ptrMode = 4;

		public static final int PullToRefresh_ptrShowIndicator = 5;

		public static final int PullToRefresh_ptrDrawable = 6;

		public static final int PullToRefresh_ptrDrawableStart = 7;

		public static final int PullToRefresh_ptrDrawableEnd = 8;

		public static final int PullToRefresh_ptrOverScroll = 9;

		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;

		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;

		public static final int PullToRefresh_ptrAnimationStyle = 12;

		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;

		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;

		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;

		public static final int PullToRefresh_ptrAdapterViewBackground = 16;

		public static final int PullToRefresh_ptrDrawableTop = 17;

		public static final int PullToRefresh_ptrDrawableBottom = 18;

		public static final int PullToRefresh_ptrProgressDrawable = 19;

		public static final int PullToRefresh_ptrLabel_start_pull = 20;

		public static final int PullToRefresh_ptrLabel_start_release = 21;

		public static final int PullToRefresh_ptrLabel_start_refreshing = 22;

		public static final int PullToRefresh_ptrLabel_end_pull = 23;

		public static final int PullToRefresh_ptrLabel_end_release = 24;

		public static final int PullToRefresh_ptrLabel_end_refreshing = 25;

		public static final int[] PullToRefresh = { R.attr.ptrRefreshableViewBackground, R.attr.ptrHeaderBackground,
				R.attr.ptrHeaderTextColor, R.attr.ptrHeaderSubTextColor, R.attr.ptrMode, R.attr.ptrShowIndicator, R.attr.ptrDrawable,
				R.attr.ptrDrawableStart, R.attr.ptrDrawableEnd, R.attr.ptrOverScroll, R.attr.ptrHeaderTextAppearance,
				R.attr.ptrSubHeaderTextAppearance, R.attr.ptrAnimationStyle, R.attr.ptrScrollingWhileRefreshingEnabled,
				R.attr.ptrListViewExtrasEnabled, R.attr.ptrRotateDrawableWhilePulling, R.attr.ptrAdapterViewBackground,
				R.attr.ptrDrawableTop, R.attr.ptrDrawableBottom, R.attr.ptrProgressDrawable, R.attr.ptrLabel_start_pull,
				R.attr.ptrLabel_start_release, R.attr.ptrLabel_start_refreshing, R.attr.ptrLabel_end_pull, R.attr.ptrLabel_end_release,
				R.attr.ptrLabel_end_refreshing, };

		public static final int StickyScrollView_stuckShadowHeight = 0;

		public static final int StickyScrollView_stuckShadowDrawable = 1;

		public static final int[] StickyScrollView = { R.attr.stuckShadowHeight, R.attr.stuckShadowDrawable };

		public static final int[] PullToZoomView = { R.attr.headerView, R.attr.contentView, R.attr.zoomView, R.attr.isHeaderParallax };
		
		
		public static final int PullToZoomView_headerView = 0;

		public static final int PullToZoomView_contentView = 1;

		public static final int PullToZoomView_zoomView = 2;

		public static final int PullToZoomView_isHeaderParallax = 3;

		public static final int SwipeLayout_drag_edge = 0;

		public static final int SwipeLayout_leftEdgeSwipeOffset = 1;

		public static final int SwipeLayout_rightEdgeSwipeOffset = 2;

		public static final int SwipeLayout_topEdgeSwipeOffset = 3;

		public static final int SwipeLayout_bottomEdgeSwipeOffset = 4;

		public static final int SwipeLayout_show_mode = 5;

		public static final int SwipeLayout_clickToClose = 6;

		public static final int[] SwipeLayout = { R.attr.drag_edge, R.attr.leftEdgeSwipeOffset, R.attr.rightEdgeSwipeOffset,
				R.attr.topEdgeSwipeOffset, R.attr.bottomEdgeSwipeOffset, R.attr.show_mode, R.attr.clickToClose };

		public static final int WaveView_circleColor_normal = 0;

		public static final int WaveView_circleColor_press = 1;

		public static final int WaveView_circleColor_outside = 2;

		public static final int WaveView_circleRadius = 3;

		public static final int WaveView_circleDrawable = 4;

		public static final int WaveView_waveColor = 5;

		public static final int WaveView_waveStrokeWidth = 6;

		public static final int[] WaveView = { R.attr.circleColor_normal, R.attr.circleColor_press, R.attr.circleColor_outside,
				R.attr.circleRadius, R.attr.circleDrawable, R.attr.waveColor, R.attr.waveStrokeWidth };

	}

}
