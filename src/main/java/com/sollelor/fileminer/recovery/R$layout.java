/*
 * Maps 38 layout names to int identifiers that Android inflation calls accept, one apart from
 * 2131558585 to 2131558622 in character-code name order. A name here may match a name in R$id
 * while holding an unrelated value, so the holder class decides which number is meant. The fields
 * are compile-time constants copied into the classes that read them, so those callers need
 * rebuilding after a value changes.
 */
package com.sollelor.fileminer.recovery;

public final class R$layout {
   public static final int mbridge_bt_container = 2131558585;
   public static final int mbridge_cm_alertview = 2131558586;
   public static final int mbridge_cm_feedback_notice_layout = 2131558587;
   public static final int mbridge_cm_feedbackview = 2131558588;
   public static final int mbridge_cm_loading_layout = 2131558589;
   public static final int mbridge_interstitial_activity = 2131558590;
   public static final int mbridge_more_offer_activity = 2131558591;
   public static final int mbridge_nativex_fullbasescreen = 2131558592;
   public static final int mbridge_nativex_fullscreen_top = 2131558593;
   public static final int mbridge_nativex_mbmediaview = 2131558594;
   public static final int mbridge_nativex_playerview = 2131558595;
   public static final int mbridge_order_layout_item = 2131558596;
   /**
    * Landscape and portrait variants of the same layout are adjacent, with landscape first because
    * 'l' sorts before 'p', e.g. 2131558597 and 2131558598.
    */
   public static final int mbridge_order_layout_list_landscape = 2131558597;
   public static final int mbridge_order_layout_list_portrait = 2131558598;
   public static final int mbridge_playercommon_player_view = 2131558599;
   public static final int mbridge_reward_activity_video_templete = 2131558600;
   public static final int mbridge_reward_activity_video_templete_transparent = 2131558601;
   public static final int mbridge_reward_clickable_cta = 2131558602;
   public static final int mbridge_reward_end_card_layout_landscape = 2131558603;
   public static final int mbridge_reward_end_card_layout_portrait = 2131558604;
   public static final int mbridge_reward_end_card_more_offer_item = 2131558605;
   public static final int mbridge_reward_endcard_h5 = 2131558606;
   public static final int mbridge_reward_endcard_native_half_landscape = 2131558607;
   public static final int mbridge_reward_endcard_native_half_portrait = 2131558608;
   public static final int mbridge_reward_endcard_native_hor = 2131558609;
   public static final int mbridge_reward_endcard_native_land = 2131558610;
   public static final int mbridge_reward_endcard_vast = 2131558611;
   /**
    * The floor layouts run from the plain name at 2131558612, through the numbered ones, to
    * _bottom at 2131558616, because digits sort before letters.
    */
   public static final int mbridge_reward_layer_floor = 2131558612;
   public static final int mbridge_reward_layer_floor_302 = 2131558613;
   public static final int mbridge_reward_layer_floor_802 = 2131558614;
   public static final int mbridge_reward_layer_floor_904 = 2131558615;
   public static final int mbridge_reward_layer_floor_bottom = 2131558616;
   public static final int mbridge_reward_more_offer_view = 2131558617;
   public static final int mbridge_reward_videoend_cover = 2131558618;
   public static final int mbridge_reward_videoview_item = 2131558619;
   public static final int mbridge_reward_view_tag_item = 2131558620;
   /**
    * The same_choice_one landscape and portrait layouts are the last two entries and end the range
    * at 2131558622.
    */
   public static final int mbridge_same_choice_one_layout_landscape = 2131558621;
   public static final int mbridge_same_choice_one_layout_portrait = 2131558622;
}
