/*
 * Maps 134 drawable names to int identifiers that Android resource lookups accept, one apart from
 * 2131231364 to 2131231497 in character-code name order. Many images come in sets that differ only
 * by a suffix, such as _nor, _pressed, _selected and _disabled, or _land and _por, and the sort
 * keeps each set on adjacent numbers. Each field is a static final compile-time constant, so Java
 * copies its value into every class that reads it, and a changed number only reaches recompiled
 * callers.
 */
package com.sollelor.fileminer.recovery;

public final class R$drawable {
   /**
    * mbridge_banner_close is the first entry at 2131231364, because names starting with 'b' sort
    * ahead of the cm group, which begins at 2131231366.
    */
   public static final int mbridge_banner_close = 2131231364;
   public static final int mbridge_bottom_media_control = 2131231365;
   public static final int mbridge_cm_alertview_bg = 2131231366;
   /**
    * Each alert view button has a base name followed by its _nor and _pressed variants, so each
    * trio is consecutive: cancel runs 2131231367 to 2131231369 and confirm runs 2131231370 to
    * 2131231372.
    */
   public static final int mbridge_cm_alertview_cancel_bg = 2131231367;
   public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231368;
   public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231369;
   public static final int mbridge_cm_alertview_confirm_bg = 2131231370;
   public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231371;
   public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231372;
   /**
    * The backward set has four adjacent values: the base name at 2131231373, then _disabled, _nor
    * and _selected in alphabetical order, up to 2131231376.
    */
   public static final int mbridge_cm_backward = 2131231373;
   public static final int mbridge_cm_backward_disabled = 2131231374;
   public static final int mbridge_cm_backward_nor = 2131231375;
   public static final int mbridge_cm_backward_selected = 2131231376;
   public static final int mbridge_cm_btn_shake = 2131231377;
   public static final int mbridge_cm_circle_50black = 2131231378;
   public static final int mbridge_cm_end_animation = 2131231379;
   public static final int mbridge_cm_exits = 2131231380;
   public static final int mbridge_cm_exits_nor = 2131231381;
   public static final int mbridge_cm_exits_selected = 2131231382;
   public static final int mbridge_cm_feedback_btn_bg = 2131231383;
   public static final int mbridge_cm_feedback_choice_btn_bg = 2131231384;
   public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231385;
   public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231386;
   public static final int mbridge_cm_feedback_dialog_view_bg = 2131231387;
   public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131231388;
   /**
    * The forward set follows the same pattern as backward: base 2131231389, _disabled 2131231390,
    * _nor 2131231391 and _selected 2131231392.
    */
   public static final int mbridge_cm_forward = 2131231389;
   public static final int mbridge_cm_forward_disabled = 2131231390;
   public static final int mbridge_cm_forward_nor = 2131231391;
   public static final int mbridge_cm_forward_selected = 2131231392;
   public static final int mbridge_cm_head = 2131231393;
   public static final int mbridge_cm_highlight = 2131231394;
   public static final int mbridge_cm_progress = 2131231395;
   public static final int mbridge_cm_progress_drawable = 2131231396;
   public static final int mbridge_cm_progress_icon = 2131231397;
   /**
    * Refresh has no _disabled variant, so its set holds only three values, 2131231398 to
    * 2131231400.
    */
   public static final int mbridge_cm_refresh = 2131231398;
   public static final int mbridge_cm_refresh_nor = 2131231399;
   public static final int mbridge_cm_refresh_selected = 2131231400;
   public static final int mbridge_cm_tail = 2131231401;
   public static final int mbridge_demo_star_nor = 2131231402;
   public static final int mbridge_demo_star_sel = 2131231403;
   /**
    * These two star names sort by their full spelling, so _sel at 2131231404 comes before _nor at
    * 2131231405, which is the reverse of the demo star pair just above.
    */
   public static final int mbridge_download_message_dialog_star_sel = 2131231404;
   public static final int mbridge_download_message_dilaog_star_nor = 2131231405;
   public static final int mbridge_finger_media_control = 2131231406;
   public static final int mbridge_icon_click_circle = 2131231407;
   public static final int mbridge_icon_click_hand = 2131231408;
   public static final int mbridge_icon_play_bg = 2131231409;
   public static final int mbridge_interstitial_close = 2131231410;
   public static final int mbridge_interstitial_over = 2131231411;
   public static final int mbridge_native_bg_loading_camera = 2131231412;
   public static final int mbridge_nativex_close = 2131231413;
   /**
    * The nativex cta images pair _nor with _pre for each orientation: 2131231414 and 2131231415
    * for land, 2131231416 and 2131231417 for por.
    */
   public static final int mbridge_nativex_cta_land_nor = 2131231414;
   public static final int mbridge_nativex_cta_land_pre = 2131231415;
   public static final int mbridge_nativex_cta_por_nor = 2131231416;
   public static final int mbridge_nativex_cta_por_pre = 2131231417;
   public static final int mbridge_nativex_full_land_close = 2131231418;
   public static final int mbridge_nativex_full_protial_close = 2131231419;
   public static final int mbridge_nativex_fullview_background = 2131231420;
   /**
    * pause at 2131231421 and play at 2131231422 are adjacent plain ints, so swapping the two
    * constants would still compile and would only show the wrong image.
    */
   public static final int mbridge_nativex_pause = 2131231421;
   public static final int mbridge_nativex_play = 2131231422;
   public static final int mbridge_nativex_play_bg = 2131231423;
   public static final int mbridge_nativex_play_progress = 2131231424;
   /**
    * The eight numbered sound frames are consecutive, from 2131231425 for sound1 to 2131231432 for
    * sound8. While this ordering holds, sound1 + (n - 1) equals soundN; for n = 4 that is
    * 2131231425 + 3 = 2131231428.
    */
   public static final int mbridge_nativex_sound1 = 2131231425;
   public static final int mbridge_nativex_sound2 = 2131231426;
   public static final int mbridge_nativex_sound3 = 2131231427;
   public static final int mbridge_nativex_sound4 = 2131231428;
   public static final int mbridge_nativex_sound5 = 2131231429;
   public static final int mbridge_nativex_sound6 = 2131231430;
   public static final int mbridge_nativex_sound7 = 2131231431;
   public static final int mbridge_nativex_sound8 = 2131231432;
   /**
    * sound_animation, sound_bg, sound_close and sound_open come after the numbered frames because
    * '_' sorts above every digit.
    */
   public static final int mbridge_nativex_sound_animation = 2131231433;
   public static final int mbridge_nativex_sound_bg = 2131231434;
   public static final int mbridge_nativex_sound_close = 2131231435;
   public static final int mbridge_nativex_sound_open = 2131231436;
   public static final int mbridge_order_layout_list_bg = 2131231437;
   /**
    * The reward drawables fill 2131231438 to 2131231484, which at 47 entries is the largest block
    * in this holder.
    */
   public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231438;
   public static final int mbridge_reward_close = 2131231439;
   public static final int mbridge_reward_close_ec = 2131231440;
   public static final int mbridge_reward_end_close_shape_oval = 2131231441;
   public static final int mbridge_reward_end_land_shape = 2131231442;
   public static final int mbridge_reward_end_pager_logo = 2131231443;
   public static final int mbridge_reward_end_shape_oval = 2131231444;
   public static final int mbridge_reward_flag_cn = 2131231445;
   public static final int mbridge_reward_flag_en = 2131231446;
   public static final int mbridge_reward_more_offer_default_bg = 2131231447;
   public static final int mbridge_reward_notice = 2131231448;
   public static final int mbridge_reward_popview_close = 2131231449;
   public static final int mbridge_reward_shape_choice = 2131231450;
   public static final int mbridge_reward_shape_choice_rl = 2131231451;
   public static final int mbridge_reward_shape_end_pager = 2131231452;
   public static final int mbridge_reward_shape_mf_selector = 2131231453;
   public static final int mbridge_reward_shape_mof_like_normal = 2131231454;
   public static final int mbridge_reward_shape_mof_like_pressed = 2131231455;
   public static final int mbridge_reward_shape_order = 2131231456;
   public static final int mbridge_reward_shape_order_history = 2131231457;
   public static final int mbridge_reward_shape_progress = 2131231458;
   public static final int mbridge_reward_shape_videoend_buttonbg = 2131231459;
   public static final int mbridge_reward_sound_close = 2131231460;
   public static final int mbridge_reward_sound_open = 2131231461;
   /**
    * The two_title images give each name part, such as _en or _japan, a _land and a _por variant,
    * with land first because 'l' precedes 'p'. The zh entries have no such pair and use _zh and
    * _zh_trad instead.
    */
   public static final int mbridge_reward_two_title_arabia_land = 2131231462;
   public static final int mbridge_reward_two_title_arabia_por = 2131231463;
   public static final int mbridge_reward_two_title_en_land = 2131231464;
   public static final int mbridge_reward_two_title_en_por = 2131231465;
   public static final int mbridge_reward_two_title_france_land = 2131231466;
   public static final int mbridge_reward_two_title_france_por = 2131231467;
   public static final int mbridge_reward_two_title_germany_land = 2131231468;
   public static final int mbridge_reward_two_title_germany_por = 2131231469;
   public static final int mbridge_reward_two_title_japan_land = 2131231470;
   public static final int mbridge_reward_two_title_japan_por = 2131231471;
   public static final int mbridge_reward_two_title_korea_land = 2131231472;
   public static final int mbridge_reward_two_title_korea_por = 2131231473;
   public static final int mbridge_reward_two_title_russian_land = 2131231474;
   public static final int mbridge_reward_two_title_russian_por = 2131231475;
   public static final int mbridge_reward_two_title_zh = 2131231476;
   public static final int mbridge_reward_two_title_zh_trad = 2131231477;
   public static final int mbridge_reward_user = 2131231478;
   public static final int mbridge_reward_vast_end_close = 2131231479;
   public static final int mbridge_reward_vast_end_ok = 2131231480;
   public static final int mbridge_reward_video_icon = 2131231481;
   public static final int mbridge_reward_video_progress_bg = 2131231482;
   public static final int mbridge_reward_video_progressbar_bg = 2131231483;
   public static final int mbridge_reward_video_time_count_num_bg = 2131231484;
   /**
    * The shape, slide and splash entries after the reward block run from 2131231485 to 2131231494.
    */
   public static final int mbridge_shape_btn = 2131231485;
   public static final int mbridge_shape_line = 2131231486;
   public static final int mbridge_shape_splash_corners_14 = 2131231487;
   public static final int mbridge_slide_hand = 2131231488;
   public static final int mbridge_slide_rightarrow = 2131231489;
   public static final int mbridge_splash_button_bg_gray = 2131231490;
   public static final int mbridge_splash_button_bg_gray_55 = 2131231491;
   public static final int mbridge_splash_button_bg_green = 2131231492;
   public static final int mbridge_splash_close_bg = 2131231493;
   public static final int mbridge_splash_notice = 2131231494;
   /**
    * The three video_common star images close the range, and half_star is last at 2131231497.
    */
   public static final int mbridge_video_common_full_star = 2131231495;
   public static final int mbridge_video_common_full_while_star = 2131231496;
   public static final int mbridge_video_common_half_star = 2131231497;
}
