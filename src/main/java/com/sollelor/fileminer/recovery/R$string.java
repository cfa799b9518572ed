/*
 * Maps 22 string names to int identifiers that Android text lookups accept, one apart from
 * 2132017556 to 2132017577 in character-code name order. As compile-time constants, their values
 * are copied into the classes that read them.
 */
package com.sollelor.fileminer.recovery;

public final class R$string {
   /**
    * The cm_feedback strings take the first twelve values, 2132017556 to 2132017567.
    */
   public static final int mbridge_cm_feedback_btn_text = 2132017556;
   public static final int mbridge_cm_feedback_dialog_close_close = 2132017557;
   public static final int mbridge_cm_feedback_dialog_close_submit = 2132017558;
   /**
    * The six feedback content reasons sit at 2132017559 to 2132017564, in alphabetical order of
    * their suffixes.
    */
   public static final int mbridge_cm_feedback_dialog_content_fraud = 2132017559;
   public static final int mbridge_cm_feedback_dialog_content_misleading = 2132017560;
   public static final int mbridge_cm_feedback_dialog_content_not_play = 2132017561;
   public static final int mbridge_cm_feedback_dialog_content_other = 2132017562;
   public static final int mbridge_cm_feedback_dialog_content_por_violence = 2132017563;
   public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2132017564;
   public static final int mbridge_cm_feedback_dialog_privacy_des = 2132017565;
   public static final int mbridge_cm_feedback_dialog_submit_notice = 2132017566;
   public static final int mbridge_cm_feedback_dialog_title = 2132017567;
   public static final int mbridge_reward_appdesc = 2132017568;
   public static final int mbridge_reward_apptitle = 2132017569;
   public static final int mbridge_reward_clickable_cta_btntext = 2132017570;
   public static final int mbridge_reward_endcard_ad = 2132017571;
   public static final int mbridge_reward_endcard_vast_notice = 2132017572;
   public static final int mbridge_reward_heat_count_unit = 2132017573;
   public static final int mbridge_reward_install = 2132017574;
   /**
    * time_complete sorts before time_left, so the completed text has the lower id, 2132017575.
    */
   public static final int mbridge_reward_video_view_reward_time_complete = 2132017575;
   public static final int mbridge_reward_video_view_reward_time_left = 2132017576;
   public static final int mbridge_reward_viewed_text_str = 2132017577;
}
