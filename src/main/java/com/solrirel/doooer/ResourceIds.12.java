package com.solrirel.doooer;

// Generated resource identifiers.
public final class ResourceIds {

    // String resource identifiers.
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
}
