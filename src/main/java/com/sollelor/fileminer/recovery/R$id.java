/*
 * Maps 159 view names to int identifiers that Android view lookups such as findViewById accept,
 * one apart from 2131362433 to 2131362591 in character-code name order. Some names also appear in
 * R$layout, but a shared name does not mean a shared value: mbridge_bt_container is 2131362444
 * here and 2131558585 there. Every field is a static final compile-time constant, so Java copies
 * it into each class that reads it. The values can also serve as switch case labels, for example
 * when one handler branches on a view's id.
 */
package com.sollelor.fileminer.recovery;

public final class R$id {
   /**
    * The three camelCase names come first because uppercase letters sort below '_'. That gives
    * mbridgeAttached, mbridgeClicked and mbridgeDetached the values 2131362433 to 2131362435.
    */
   public static final int mbridgeAttached = 2131362433;
   public static final int mbridgeClicked = 2131362434;
   public static final int mbridgeDetached = 2131362435;
   public static final int mbridge_animation_click_view = 2131362436;
   /**
    * The seven bottom_ names have matching top_ names with the same suffixes, and each top_ id is
    * its bottom_ id plus 113, e.g. mbridge_bottom_finger_bg 2131362437 and mbridge_top_finger_bg
    * 2131362550.
    */
   public static final int mbridge_bottom_finger_bg = 2131362437;
   public static final int mbridge_bottom_icon_iv = 2131362438;
   public static final int mbridge_bottom_item_rl = 2131362439;
   public static final int mbridge_bottom_iv = 2131362440;
   public static final int mbridge_bottom_play_bg = 2131362441;
   public static final int mbridge_bottom_ration = 2131362442;
   public static final int mbridge_bottom_title_tv = 2131362443;
   /**
    * The root id is the container id plus one, 2131362445, since the longer name sorts directly
    * after the shorter one.
    */
   public static final int mbridge_bt_container = 2131362444;
   public static final int mbridge_bt_container_root = 2131362445;
   public static final int mbridge_center_view = 2131362446;
   public static final int mbridge_choice_frl = 2131362447;
   public static final int mbridge_choice_one_countdown_tv = 2131362448;
   public static final int mbridge_cta_layout = 2131362449;
   public static final int mbridge_ec_layout_center = 2131362450;
   public static final int mbridge_ec_layout_top = 2131362451;
   /**
    * The full_ ids cover 2131362452 to 2131362464, and the four tv_display entries sort as
    * content, description, icon, title, at 2131362459 to 2131362462.
    */
   public static final int mbridge_full_animation_content = 2131362452;
   public static final int mbridge_full_animation_player = 2131362453;
   public static final int mbridge_full_iv_close = 2131362454;
   public static final int mbridge_full_pb_loading = 2131362455;
   public static final int mbridge_full_player_parent = 2131362456;
   public static final int mbridge_full_rl_close = 2131362457;
   public static final int mbridge_full_rl_playcontainer = 2131362458;
   public static final int mbridge_full_tv_display_content = 2131362459;
   public static final int mbridge_full_tv_display_description = 2131362460;
   public static final int mbridge_full_tv_display_icon = 2131362461;
   public static final int mbridge_full_tv_display_title = 2131362462;
   public static final int mbridge_full_tv_feeds_star = 2131362463;
   public static final int mbridge_full_tv_install = 2131362464;
   /**
    * The three interstitial ids, close, pb and wv, are consecutive at 2131362465 to 2131362467.
    */
   public static final int mbridge_interstitial_iv_close = 2131362465;
   public static final int mbridge_interstitial_pb = 2131362466;
   public static final int mbridge_interstitial_wv = 2131362467;
   /**
    * The iv_ group spans 2131362468 to 2131362483, which is sixteen ids in name order from
    * adbanner to vastok.
    */
   public static final int mbridge_iv_adbanner = 2131362468;
   public static final int mbridge_iv_adbanner_bg = 2131362469;
   public static final int mbridge_iv_appicon = 2131362470;
   public static final int mbridge_iv_close = 2131362471;
   public static final int mbridge_iv_flag = 2131362472;
   public static final int mbridge_iv_icon = 2131362473;
   public static final int mbridge_iv_iconbg = 2131362474;
   public static final int mbridge_iv_link = 2131362475;
   public static final int mbridge_iv_logo = 2131362476;
   public static final int mbridge_iv_pause = 2131362477;
   public static final int mbridge_iv_play = 2131362478;
   public static final int mbridge_iv_playend_pic = 2131362479;
   public static final int mbridge_iv_sound = 2131362480;
   public static final int mbridge_iv_sound_animation = 2131362481;
   public static final int mbridge_iv_vastclose = 2131362482;
   public static final int mbridge_iv_vastok = 2131362483;
   public static final int mbridge_layout_bottomLayout = 2131362484;
   public static final int mbridge_ll_loading = 2131362485;
   public static final int mbridge_ll_playerview_container = 2131362486;
   /**
    * The lv_ ids take 2131362487 to 2131362496, and mbridge_lv_iv comes before its _bg, _burl and
    * _cover variants because a shorter prefix sorts first.
    */
   public static final int mbridge_lv_desc_tv = 2131362487;
   public static final int mbridge_lv_icon_iv = 2131362488;
   public static final int mbridge_lv_item_rl = 2131362489;
   public static final int mbridge_lv_iv = 2131362490;
   public static final int mbridge_lv_iv_bg = 2131362491;
   public static final int mbridge_lv_iv_burl = 2131362492;
   public static final int mbridge_lv_iv_cover = 2131362493;
   public static final int mbridge_lv_sv_starlevel = 2131362494;
   public static final int mbridge_lv_title_tv = 2131362495;
   public static final int mbridge_lv_tv_install = 2131362496;
   /**
    * mbridge_more_offer_ll_item sorts before mbridge_moreoffer_hls because '_' (95) is below 'o'
    * (111) in character code.
    */
   public static final int mbridge_more_offer_ll_item = 2131362497;
   public static final int mbridge_moreoffer_hls = 2131362498;
   public static final int mbridge_my_big_img = 2131362499;
   /**
    * The native_ ids run 2131362500 to 2131362507, and the three ec_ names come ahead of
    * endcard_feed_btn since 'c' sorts before 'n'.
    */
   public static final int mbridge_native_ec_controller = 2131362500;
   public static final int mbridge_native_ec_layer_layout = 2131362501;
   public static final int mbridge_native_ec_layout = 2131362502;
   public static final int mbridge_native_endcard_feed_btn = 2131362503;
   public static final int mbridge_native_order_camp_controller = 2131362504;
   public static final int mbridge_native_order_camp_feed_btn = 2131362505;
   public static final int mbridge_native_pb = 2131362506;
   public static final int mbridge_native_rl_root = 2131362507;
   public static final int mbridge_nativex_webview_layout = 2131362508;
   public static final int mbridge_nativex_webview_layout_webview = 2131362509;
   /**
    * The order_ ids span 2131362510 to 2131362513, and mbridge_order_view_h_lv and
    * mbridge_order_view_lv are distinct values two apart.
    */
   public static final int mbridge_order_view_h_lv = 2131362510;
   public static final int mbridge_order_view_iv_close = 2131362511;
   public static final int mbridge_order_view_lv = 2131362512;
   public static final int mbridge_order_viewed_tv = 2131362513;
   public static final int mbridge_playercommon_ll_loading = 2131362514;
   public static final int mbridge_playercommon_ll_sur_container = 2131362515;
   public static final int mbridge_playercommon_rl_root = 2131362516;
   /**
    * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are three distinct ids at
    * 2131362517 to 2131362519, so a lookup must use the exact name.
    */
   public static final int mbridge_progress = 2131362517;
   public static final int mbridge_progressBar = 2131362518;
   public static final int mbridge_progressBar1 = 2131362519;
   /**
    * The reward_ ids cover 2131362520 to 2131362536, with the end_card ids grouped together at
    * 2131362525 to 2131362529.
    */
   public static final int mbridge_reward_bottom_widget = 2131362520;
   public static final int mbridge_reward_choice_one_like_iv = 2131362521;
   public static final int mbridge_reward_click_tv = 2131362522;
   public static final int mbridge_reward_cta_layout = 2131362523;
   public static final int mbridge_reward_desc_tv = 2131362524;
   public static final int mbridge_reward_end_card_item_iv = 2131362525;
   public static final int mbridge_reward_end_card_item_title_tv = 2131362526;
   public static final int mbridge_reward_end_card_like_tv = 2131362527;
   public static final int mbridge_reward_end_card_more_offer_rl = 2131362528;
   public static final int mbridge_reward_end_card_offer_title_rl = 2131362529;
   public static final int mbridge_reward_icon_riv = 2131362530;
   public static final int mbridge_reward_logo_iv = 2131362531;
   public static final int mbridge_reward_popview = 2131362532;
   public static final int mbridge_reward_root_container = 2131362533;
   public static final int mbridge_reward_segment_progressbar = 2131362534;
   public static final int mbridge_reward_stars_mllv = 2131362535;
   public static final int mbridge_reward_title_tv = 2131362536;
   public static final int mbridge_rl_content = 2131362537;
   public static final int mbridge_rl_mediaview_root = 2131362538;
   public static final int mbridge_rl_playing_close = 2131362539;
   /**
    * mbridge_sound_switch and mbridge_sv_starlevel are one apart at 2131362540 and 2131362541,
    * while mbridge_lv_sv_starlevel is a separate id at 2131362494.
    */
   public static final int mbridge_sound_switch = 2131362540;
   public static final int mbridge_sv_starlevel = 2131362541;
   public static final int mbridge_tag_icon = 2131362542;
   public static final int mbridge_tag_title = 2131362543;
   public static final int mbridge_temp_container = 2131362544;
   /**
    * mbridge_textView comes before mbridge_text_layout because uppercase 'V' sorts below '_', and
    * the two are consecutive at 2131362545 and 2131362546.
    */
   public static final int mbridge_textView = 2131362545;
   public static final int mbridge_text_layout = 2131362546;
   public static final int mbridge_textureview = 2131362547;
   public static final int mbridge_title_layout = 2131362548;
   public static final int mbridge_top_control = 2131362549;
   public static final int mbridge_top_finger_bg = 2131362550;
   public static final int mbridge_top_icon_iv = 2131362551;
   public static final int mbridge_top_item_rl = 2131362552;
   public static final int mbridge_top_iv = 2131362553;
   public static final int mbridge_top_play_bg = 2131362554;
   public static final int mbridge_top_ration = 2131362555;
   public static final int mbridge_top_title_tv = 2131362556;
   /**
    * The tv_ group runs 2131362557 to 2131362568, and mbridge_tv_number_layout follows
    * mbridge_tv_number directly.
    */
   public static final int mbridge_tv_appdesc = 2131362557;
   public static final int mbridge_tv_apptitle = 2131362558;
   public static final int mbridge_tv_count = 2131362559;
   public static final int mbridge_tv_cta = 2131362560;
   public static final int mbridge_tv_desc = 2131362561;
   public static final int mbridge_tv_install = 2131362562;
   public static final int mbridge_tv_number = 2131362563;
   public static final int mbridge_tv_number_layout = 2131362564;
   public static final int mbridge_tv_reward_status = 2131362565;
   public static final int mbridge_tv_title = 2131362566;
   public static final int mbridge_tv_vasttag = 2131362567;
   public static final int mbridge_tv_vasttitle = 2131362568;
   /**
    * The vec_ ids take 2131362569 to 2131362573, with the button first because 'b' precedes 'i'
    * and 't'.
    */
   public static final int mbridge_vec_btn = 2131362569;
   public static final int mbridge_vec_iv_close = 2131362570;
   public static final int mbridge_vec_iv_icon = 2131362571;
   public static final int mbridge_vec_tv_desc = 2131362572;
   public static final int mbridge_vec_tv_title = 2131362573;
   public static final int mbridge_vfpv = 2131362574;
   public static final int mbridge_vfpv_fl = 2131362575;
   /**
    * The six alertview ids, 2131362576 to 2131362581, sort as cancel_button, confirm_button,
    * contentview, contentview_scrollview, private_action_button and titleview.
    */
   public static final int mbridge_video_common_alertview_cancel_button = 2131362576;
   public static final int mbridge_video_common_alertview_confirm_button = 2131362577;
   public static final int mbridge_video_common_alertview_contentview = 2131362578;
   public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362579;
   public static final int mbridge_video_common_alertview_private_action_button = 2131362580;
   public static final int mbridge_video_common_alertview_titleview = 2131362581;
   /**
    * The video_templete ids sit at 2131362583 to 2131362586, between the progress bar id and
    * mbridge_videoview_bg.
    */
   public static final int mbridge_video_progress_bar = 2131362582;
   public static final int mbridge_video_templete_container = 2131362583;
   public static final int mbridge_video_templete_progressbar = 2131362584;
   public static final int mbridge_video_templete_videoview = 2131362585;
   public static final int mbridge_video_templete_webview_parent = 2131362586;
   public static final int mbridge_videoview_bg = 2131362587;
   public static final int mbridge_view_cover = 2131362588;
   public static final int mbridge_viewgroup_ctaroot = 2131362589;
   /**
    * The two windwv ids close the range, ending at 2131362591, the highest id in this holder.
    */
   public static final int mbridge_windwv_close = 2131362590;
   public static final int mbridge_windwv_content_rl = 2131362591;
}
