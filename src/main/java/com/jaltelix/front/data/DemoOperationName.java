/*
 * Names each operation of the demo message set. Most operations come as groups sharing one suffix:
 * a req_ request, a res_ response and a noti_ notification. Each constant's name() and toString()
 * return its exact spelling. valueOf accepts only that case-sensitive text, so renaming a constant
 * changes the string it yields and the string it will accept.
 */
package com.jaltelix.front.data;

public enum DemoOperationName {
	
	/**
	 * Component loading and unloading each follow the full req/res/noti triple.
	 */
	req_load_component,
	res_load_component,
	noti_load_component,
	
	req_unload_component,
	res_unload_component,
	noti_unload_component,
	
	/**
	 * One triple for each state the demo can be set to, each spelled set_state_ plus the state's
	 * name.
	 */
	req_set_state_idle,
	res_set_state_idle,
	noti_set_state_idle,
	
	req_set_state_tracking,
	res_set_state_tracking,
	noti_set_state_tracking,
	
	req_set_state_introduce,
	res_set_state_introduce,
	noti_set_state_introduce,
	
	req_set_state_imitate,
	res_set_state_imitate,
	noti_set_state_imitate,
	
	req_set_state_song,
	res_set_state_song,
	noti_set_state_song,
	
	req_set_state_farewell,
	res_set_state_farewell,
	noti_set_state_farewell,
	
	req_set_state_photo,
	res_set_state_photo,
	noti_set_state_photo,
	
	/**
	 * The stop request stands alone, with no res_ or noti_ constant to match it.
	 */
	req_set_state_stop,
	
	req_set_state_countdown,
	res_set_state_countdown,
	noti_set_state_countdown,
	
	req_set_state_demo,
	res_set_state_demo,
	noti_set_state_demo,
	
	/**
	 * From here, each req_test_noti_ constant is paired with the noti_ constant of the same
	 * suffix, with no res_ between them.
	 */
	req_test_noti_set_image_sciencemuseum_logo,
	noti_set_image_sciencemuseum_logo,
	
	req_test_noti_set_image_sciencemuseum_map,
	noti_set_image_sciencemuseum_map,
	
	req_test_noti_set_image_movie_sorrysorry,
	noti_set_image_movie_sorrysorry,
	
	req_test_noti_set_image_mero_identify,
	noti_set_image_mero_identify,

	req_test_noti_set_image_mero_normal,
	noti_set_image_mero_normal,

	req_test_noti_set_image_mero_introduce,
	noti_set_image_mero_introduce,

	req_test_noti_set_image_mero_identify_done,
	noti_set_image_mero_identify_done,

	req_test_noti_set_image_photo,
	noti_set_image_photo,

	req_test_noti_set_image_countdown,
	noti_set_image_countdown,

	req_test_noti_play_movie,
	noti_play_movie,

	/**
	 * Each req_noti_ group carries both a res_ and a noti_ constant alongside the request.
	 */
	req_noti_start_movie,
	res_noti_start_movie,
	noti_start_movie,

	req_noti_end_movie,
	res_noti_end_movie,
	noti_end_movie,

	req_test_noti_set_string,
	noti_set_string,

	req_noti_end_countdown,
	res_noti_end_countdown,
	noti_end_countdown,

	req_noti_set_flash_volumn,
	res_noti_set_flash_volumn,
	noti_set_flash_volumn,
	
	req_save_time_schedule,
	res_save_time_schedule,
	noti_save_time_schedule,
	
	req_load_time_schedule,
	res_load_time_schedule,
	noti_load_time_schedule,
	
	req_save_shutdown_schedule,
	res_save_shutdown_schedule,
	noti_save_shutdown_schedule,
	
	req_load_shutdown_schedule,
	res_load_shutdown_schedule,
	noti_load_shutdown_schedule,
	
	req_reset_component,
	res_reset_component,
	noti_reset_component,
	
	req_shutdown_system,
	res_shutdown_system,
	noti_shutdown_system,
	
	req_get_schedule_state,
	res_get_schedule_state,
	noti_get_schedule_state,
	
	req_set_schedule_state,
	res_set_schedule_state,
	noti_set_schedule_state,
	
	/**
	 * res_ok and res_fail have no operation suffix, unlike the res_ constants in the groups above.
	 */
	res_ok,

	res_fail,

	req_test_noti_set_image_show_tracking_title,
	noti_set_image_show_tracking_title,

	req_test_noti_set_image_show_tracking_select,
	noti_set_image_show_tracking_select,

	req_test_noti_set_image_show_tracking_come,
	noti_set_image_show_tracking_come,

	req_test_noti_set_image_show_tracking_leftright,
	noti_set_image_show_tracking_leftright,

	req_test_noti_set_image_show_tracking_updown,
	noti_set_image_show_tracking_updown,

	req_test_noti_set_image_show_tracking_move,
	noti_set_image_show_tracking_move,

	req_test_noti_set_image_show_imitate_title,
	noti_set_image_show_imitate_title,

	req_test_noti_set_image_show_imitate_come,
	noti_set_image_show_imitate_come,

	req_test_noti_set_image_show_imitate_leftright,
	noti_set_image_show_imitate_leftright,

	req_test_noti_set_image_show_imitate_updown,
	noti_set_image_show_imitate_updown,

	req_test_noti_set_image_show_next,
	noti_set_image_show_next,

	req_test_noti_set_image_show_imitate_mouth,
	noti_set_image_show_imitate_mouth,

	req_test_noti_set_image_show_imitate_move,
	noti_set_image_show_imitate_move,

	req_test_noti_play_movie_title,
	noti_play_movie_title,

	/**
	 * Adding constants after the last one keeps every existing ordinal() value, while inserting
	 * them earlier shifts the ordinals of all later constants.
	 */
	req_test_noti_set_image_photo_title,

	noti_set_image_photo_title,
	
}
