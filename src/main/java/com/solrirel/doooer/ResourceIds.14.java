package com.solrirel.doooer;

public final class ResourceIds {
    // Styleable attribute arrays and the index of each attribute within them.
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
