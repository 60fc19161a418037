package com.solrirel.doooer;

public final class ResourceIds {

    /**
     * This nested final static class stores resource IDs
     *
     */
    public static final class ViewIds{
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
    }
}
