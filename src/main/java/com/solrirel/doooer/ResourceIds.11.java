package com.solrirel.doooer;

public final class ResourceIds {

    /************************************resource id storage***********************************************/

    public static final class Id2{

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
}
