package com.jaltelix.front.data;

/**
 * toString() returns the constant name, and QuizData passes that text to setOperationName.
 * Renaming a constant therefore changes the name peers receive. Inserting one shifts the ordinal()
 * of every later constant. Prefixes: req_ is a request, res_ a response, noti_ a notification. A
 * request may have any subset of these, or none.
 */
public enum OperationName {
	none,
	
	req_callname,
	
	req_game,
	res_game,

	req_apply_game,
	res_apply_game,
	
	/**
	 * res_ok is not named after any request. DemoOperationName has its own res_ok, which is a
	 * different enum value and never equal to this one.
	 */
	res_ok,
	
	
	//수강생 명단 불러오기
	req_classlist,
	res_classlist,
	
	req_classsetting,
	res_classsetting,
	noti_classsetting, //준비 신호
	
	//입장 구분
	req_admission,
	res_admission,
	noti_admission,
	
	req_admission_complete,
	res_admission_complete,
	noti_admission_complete,
	
	//출석부 조회
	req_attendance_list,
	res_attendance_list,
	
	//좌석배정
	req_seat_assign,
	noti_seat_assign,
	
	//입장 취소
	req_cancel_admission,
	noti_cancel_admission,
	
	/**
	 * req_behavior and req_behavior_stop have no res_ or noti_ counterpart.
	 */
	req_behavior,
	
	req_behavior_stop,

	req_modality_set,
	res_modality_set,
	
	req_selecteduser,
	
	//kinect data
	req_kinectdata_start, //connect to socket(client)
	res_kinectdata_start,
	noti_kinectdata, //pad->android
	
	//kinect data 2
	req_noti_kinectdata,
	res_noti_kinectdata,
	
	
	req_kinectdata_stop,//disconnect to socket(client)
	res_kinectdata_stop,
	

	req_init_kinect,
	res_init_kinect,	
	noti_init_kinect,
	
	//add round
	req_round,
	res_round,
	
	req_robot_motion_start,
	res_robot_motion_start,

	req_human_motion_start,
	req_human_motion_stop,
	
	noti_human1_motion_finish,
	noti_human2_motion_finish,
	noti_human_motion_result,
	
	
	/**
	 * These four requests have no res_ or noti_ counterpart.
	 */
	req_scorelist,

	req_subscription,

	req_topic_session,
	
	req_publish,
	
	req_update_score,
	res_update_score,
	
	req_difficulty,
	res_difficulty,
	noti_difficulty,
	
	req_robot_navigation,
	res_robot_navigation,
	
	//로봇 자율 주행 관련
	req_robot_trace_start,
	res_robot_trace_start,
	
	noti_robot_trace_start,
	
	noti_robot_pos,
	noti_robot_wrong_pos,
	noti_robot_trace_finish,
	noti_robot_start_pos,
	

	//사용자 tracking 기록 관련
	req_human_trace_start,
	res_human_trace_start,
	
	
	
	noti_human_trace_start,
	noti_human_pos,
	noti_human_wrong_pos,
	
	noti_human_trace_finish,
	
	
	//게임 종료
	noti_gameover,
	
	req_noti_timeout,
	noti_timeout,
	
	req_noti_step_timeout,
	noti_step_timeout,
	
	//퀴즈 관련 영상 받아오기
	req_get_image,
	res_get_image,
	
	//퀴즈 관련 데이터 받아오기(MenuData.java 객체 json타입)
	req_get_data,
	res_get_data,
	
	//퀴즈 결과 리스트 -> data는 String[1][1]
	req_result_list,
	res_result_list,
	
	//퀴즈 결과처리
	req_noti_result,
	noti_result,
	
	//input 처리
	req_noti_input,
	res_noti_input,
	noti_input,
	
	req_end_input,
	res_end_input,
	noti_end_input,
	
	//빙고 게임 개시
	req_start_bingo,
	res_start_bingo,
	noti_start_bingo,
	
	req_start_turn,
	noti_start_turn,
	
	//bingo select num
	req_noti_selected_num,
	noti_selected_num,
	
	req_selected_num_timeout,
	noti_selected_num_timeout,
	
	//bingo push num
	req_noti_pushed_num,
	noti_pushed_num,
	
	req_pushed_num_timeout,
	noti_pushed_num_timeout,
	
	req_song,
	res_song,
	
	req_song_stop,
	res_song_stop,
	
	noti_song_start,
	
	//서버가 플래시 이팩트(유저 정보 변경시)에 유저정보 보내주기
	req_noti_userinfo_to_flash,
	noti_userinfo_to_flash,
	
	//서버가 교수 pad에 유저 정보 보내주기
	req_noti_userinfo_to_pad,
	noti_userinfo_to_pad,
	
	//게임 상태 알림
	req_noti_state,
	res_noti_state,
	noti_state,
	
	//게임 공지사항
	req_noti_apply,
	noti_apply,
	
	//답이 맞았는지만 알려 주기
	req_noti_target_user,
	noti_target_user,
	
	//답정답 알려주기
	req_noti_answer_check,
	res_noti_answer_check,
	noti_answer_check,
	
	//게임 준비(정보받)
	//roomlist
	req_select_padinfo,
	/**
	 * req_regist_seat_mac sits between req_select_padinfo and its response and has no response of
	 * its own.
	 */
	req_regist_seat_mac,
	res_select_padinfo,
	
	req_select_padinfo_list,
	res_select_padinfo_list,
	
	//select lastattendaceuser
	req_select_lastattendaceuser_by_macaddr,
	/**
	 * res_fail is not named after any request, though it is listed in this section. It is a
	 * different value from DemoOperationName.res_fail.
	 */
	res_fail,
	
	//get currentlectureuserlist
	req_select_currentlecture_userlist,
	res_select_currentlecture_userlist,
	
	//insert attendance
	req_insert_current_user,
	regist,
	
	//정지
	req_human_stop,
	
	/**
	 * This matches req_select_lastattendaceuser_by_macaddr by suffix, though it is listed apart
	 * from it.
	 */
	res_select_lastattendaceuser_by_macaddr,
	
	req_robot_stop,
	
	ack_human_trace,
	
	
	//----------------------------------------기존 FC--------------------------------------------------
	req_noti_question,
	noti_question,
	
	/**
	 * QuizData and QuizDataFullUserMessage put this name on the answer list built in
	 * toGameMessage, so renaming it changes that message.
	 */
	res_answerlist,
	
	req_noti_answer,
	res_noti_question,//질문강요시 두개 나감
	res_noti_answer,
	noti_answer,
	
	req_noti_question_ox,
	noti_question_ox,
	
	req_noti_answer_ox,
	
	req_noti_question_cal,
	noti_question_cal,
	
	req_noti_question_seq,
	noti_question_seq,
	
	req_noti_question_number,
	res_noti_question_number,
	noti_question_number,
	
	//start명령
	req_noti_check_question,
	res_noti_check_question,
	noti_check_question,
	
	//json으로 바꾸기위한 부분
	req_answerlist,

	req_noti_answerlist,
	res_noti_answerlist,
	noti_answerlist,
	
	//로봇 행동
	req_answer_behavior,
	res_answer_behavior,
	noti_answer_behavior,
	
	//통계내는 기능이긴한데 iball에서 보통 답을 안알려주어서 평균만 알려주는걸로 함.
	req_average,
	res_average,
	
	
	//-------------------------------addLuckfull------------------------------------------------
	SA_RESULT,
	
	//-------------------------------ResourceGather------------------------------------------------
	//game finish
	req_game_end,
	
	noti_game_end,
	
	//현재 게임 체크
	req_get_currentgame,
	res_get_currentgame,
	
	
	req_join,
	//조인 요청 pad->mobile
	req_join_game,
	/**
	 * req_join_game is followed by two responses, res_join_ok and res_join_fail. There is no
	 * res_join_game.
	 */
	res_join_ok,
	res_join_fail,
	noti_join_game,
	
	
	//조인유무 런처에서 확인
	req_check_join_game,
	/**
	 * As with the join pair above, there are separate ok and fail responses and no
	 * res_check_join_game.
	 */
	res_check_join_ok,
	res_check_join_fail,
	noti_check_join_game,
	
	//베리어블 체크 겸용
	req_exit,
	
	//로봇 인쇄용 기능들
	req_select_padinfo_by_macaddr,
	
	//get robot list
	req_robotlist,
	res_robotlist,
	/**
	 * This matches req_select_padinfo_by_macaddr by suffix, though it is listed after the robot
	 * list pair.
	 */
	res_select_padinfo_by_macaddr,	
	
	//-------------------------------franchise------------------------------------------------
	//인사하기
	req_greeting,
	res_greeting,
	
	//공통 인사하기(선보임)
	req_greeting_common,
	res_greeting_common,
	
	//모바일 pad간 ping 확인(launcher)
	req_ping,
	res_ping,
	
	
	//-------------------------------rnr & franchise------------------------------------------------
	Deprecated,
	req_get_current_state,
	
	//파트가 종료되었음을 android에 알려줌
	req_end_part,
	noti_end_part,
	
	//라운드가 종료되었음을 android에 알려줌
	req_noti_round_over,
	noti_round_over,
	
	//single이미지 받기 기능
	req_get_img_url,
	res_get_img_url,
	
	req_get_image_url_list,
	res_get_image_url_list,
	
	//다른 사람들의 score 평균을 알려주는 부분
	req_noti_start_others,
	noti_start_others,
	
	//누가 빙고했는지 알려주는 부분.
	req_noti_bingo_user,
	noti_bingo_user,
	
	//maint
	req_save_score,
	res_save_score,
	
	//이동 **new maint interface
	req_on,
	res_on,
	
	req_off,
	res_off,
	
	req_tr_velocity,
	res_tr_velocity,

	req_velocity_xyt,
	res_velocity_xyt,	
	
	//stop동작수행
	req_stop,
	res_stop,
	
	noti_gameserver_info,
	
	req_gameserver_info,
	res_gameserver_info,

	//명령수행
	req_sbcinfo,
	res_sbcinfo,
	
	//컴포넌트 제어
	req_infra_info,
	res_infra_info,
	
	noti_sbcstatus,
	
	noti_component_status,
	
	//컴포넌트 제어
	req_component_manipulation,
	res_component_manipulation,
	
	//이전 게임 데이터를 꺼내기
	req_pre_score_list,
	res_pre_score_list,
	
	//--------------테스트용 메시지--------------------
	req_test_message,
	res_test_message,
	noti_test_message,
	
	//----------------수업이 아니면 자석아 동작하지 않게 하고 수업전(대기화면)에서도 자석아 동작하게-------
	//질문자 등록하기
	req_noti_ask_chance,
	noti_ask_chance,
	
	//답변자 등록하기
	req_noti_reply_chance,
	noti_reply_chance,
	
	//기회번호
	req_noti_chance_number,
	noti_chance_number,
	
	//기회획득
	req_noti_chance_enable,
	noti_chance_enable,
	
	//기회획득
	req_noti_chance_mode,
	noti_chance_mode,
	
	//유틸리티 화면 끄기/켜기
	req_noti_screen_release,
	noti_screen_release,

	//유틸리티 화면 포커스
	req_noti_screen_focus,
	noti_screen_focus,
	
	//브라우져로 메시지 보내기 관련
	req_noti_message,
	res_noti_message,
	noti_message,
	
	//수업 데이터 받아오기
	req_current_lecture_data,
	res_current_lecture_data,
	
	//수강생 목록 받아오기
	req_select_student_list,
	res_select_student_list,
	
	//이전수업 데이터 가지고 오기
	req_edu_data,
	res_edu_data,
	
	//수업 데이터 저장하기
	req_save_lecture_data,
	res_save_lecture_data,
	
	req_noti_voice_recognition,
	res_noti_voice_recognition,
	noti_voice_recognition,
	
	req_noti_voice_recognition_result,
	res_noti_voice_recognition_result,
	noti_voice_recognition_result,
	
	//----------로봇팔 정리 테스트----------
	req_move_position,
	res_move_position,
	
	//--------- 로봇에 신호를 보내기 위한 부분---------------
	__broadcast,
	req_broadcast,
	
	//---------simple kinect---------------
	
	req_start_timer,
	res_start_timer,
	noti_start_timer,
	
	req_wait_screen,
	res_wait_screen,
	noti_wait_screen,

	req_user_score,
	res_user_score,
	noti_user_score,
	
	req_set_state,
	noti_set_state,
	
	//simple_kinect, baking parity2
	noti_execute_game,
	
	//simple_kinect, baking parity2
	req_robot_running,
	res_robot_running,
	
	req_avatar,
	res_avatar,
	
	req_noti_avatar_viseme,
	res_noti_avatar_viseme,
	noti_avatar_viseme,
	
     //헤드entertainment와 수행하는 모든 rnr 명세
	num_people,
	seated,

	req_group_list,
	res_group_list,
	sourceDegree,
	resultUserState,
	one_best,
	soundSourceAngle,
	start_SSL,
	stop_SSL,
	req_voice_recognition_off,
	req_voice_recognition_on,
	resultUserDistanceState,

	ExpressionWithSentence,
	
	//silbot navigation을 위한 부분 pad->android로 연결됨. 모션은 exe에서 제어 pad는 추후 충전후 처리
	req_android_move_forward,
	res_android_move_forward,
	
	req_android_move_backward,
	res_android_move_backward,
	
	req_android_move_left,
	res_android_move_left,
	
	req_android_move_right,
	res_android_move_right,
	
	req_android_move_stop,
	res_android_move_stop,
	
	req_android_move_turnleft,
	res_android_move_turnleft,
	
	req_android_move_turnright,
	res_android_move_turnright,
	
	req_android_control_reset,
	res_android_control_reset,
	
	req_android_control_shutdown,
	res_android_control_shutdown,
	
	req_android_control_closeah,
	res_android_control_closeah,
	
	req_android_scenario_hellosong,
	res_android_scenario_hellosong,
	
	req_android_scenario_play,
	res_android_scenario_play,
	
	req_android_scenario_stop,
	res_android_scenario_stop,

	//--------강의시간 통계자료 구현------
	req_lecture_data,
	res_lecture_data,
	
	/**
	 * req_student_report and res_student_data are listed as a pair, though their suffixes differ.
	 */
	req_student_report,
	res_student_data,
	
	//--------로봇 화면 조작하기-----------
	req_page_change,
	res_page_change,
	
	//--------로봇 메시지 팝업 조작하기-----------
	req_popup_message,
	res_popup_message,
	
	req_popup_message_close,
	res_popup_message_close,
	
	req_popup_message_notice,
	res_popup_message_notice,
	
	//--------아이볼 개인화 구현-------------
	req_popup_input_name,
	res_popup_input_name,

	req_noti_input_name,
	res_noti_input_name,
	
	/**
	 * req_behavior_id and req_robot_motion below have no res_ or noti_ counterpart.
	 */
	req_behavior_id,
	
	//--------클라이언트에서 서버에 로봇 명령을 요청하기 위한 부분------------
	req_robot_motion,
	
	//--------아이볼 음성인식 단어 맞추기------------
	req_sentence_list,
	res_sentence_list,	
	
	req_noti_sentence,
	res_noti_sentence,
	noti_sentence,
	
	req_noti_sentence_end,
	res_noti_sentence_end,
	noti_sentence_end,
	
	req_noti_replay_button,
	res_noti_replay_button,
	noti_replay_button,
	
	req_noti_replay,
	res_noti_replay,
	noti_replay,

	req_noti_replay_button_end,
	res_noti_replay_button_end,
	noti_replay_button_end,
	
	req_noti_memory_result,
	res_noti_memory_result,
	noti_memory_result,
	
	//--------아이볼 음성인식 word mole------------
	req_noti_minigame,
	res_noti_minigame,
	noti_minigame,
	
	req_noti_minigame_start,
	res_noti_minigame_start,
	noti_minigame_start,
	
	req_noti_minigame_timeout,
	res_noti_minigame_timeout,
	noti_minigame_timeout,
	
	req_noti_minigame_result,
	res_noti_minigame_result,
	noti_minigame_result,
	
	req_noti_minigame_end,
	res_noti_minigame_end,
	noti_minigame_end,
	
	//----------아이볼 고급 음성인식 웨딩코스트----------
	req_noti_chance_button,
	res_noti_chance_button,
	noti_chance_button,
	
	req_noti_chance_result,
	res_noti_chance_result,
	noti_chance_result,
	
	req_noti_chance_button_end,
	res_noti_chance_button_end,
	noti_chance_button_end,
	
	//----------아이볼 고급 음성인식 웨딩코스트----------
	req_noti_team_user,
	res_noti_team_user,
	noti_team_user,	
	
	req_noti_next_page,
	res_noti_next_page,
	noti_next_page,
	
	req_noti_button_name,
	res_noti_button_name,
	noti_button_name,
	
	req_noti_selected_button,
	res_noti_selected_button,
	noti_selected_button,	
	
	//----------아이볼 화음으로 빙고 게임-----
	
	//선업 음계 선택
	req_smartharmony_select_scale,
	res_smartharmony_select_scale,
	noti_smartharmony_select_scale,	
	
	//--------음계에 대한 연주를 보여주기 위한 부분--------
	req_noti_smartharmony_scale_info,
	res_noti_smartharmony_scale_info,
	noti_smartharmony_scale_info,
	
	//합주 끝남
	req_smartharmony_end_scale,
	res_smartharmony_end_scale,
	noti_smartharmony_end_scale,
	
	//합주 시작
	req_smartharmony_start_ensemble,
	res_smartharmony_start_ensemble,
	noti_smartharmony_start_ensemble,
	
	//합주끝
	req_smartharmony_end_ensemble,
	res_smartharmony_end_ensemble,
	noti_smartharmony_end_ensemble,
	
	//합주중간 연주 및 아이볼 상황
	req_noti_smartharmony_play_info,
	res_noti_smartharmony_play_info,
	noti_smartharmony_play_info,
	
	//곡 정보를 가지고 옴
	req_smartharmony_song_info,
	res_smartharmony_song_info,
	
	//곡 선택을 함
	req_noti_smartharmony_select_music,
	res_noti_smartharmony_select_music,
	noti_smartharmony_select_music,
	
	//빠르기 선택
	req_noti_smartharmony_select_speed,
	res_noti_smartharmony_select_speed,
	noti_smartharmony_select_speed,
	
	//시작할 때 악기 선택함
	req_noti_smartharmony_select_instrument,
	res_noti_smartharmony_select_instrument,
	noti_smartharmony_select_instrument,
	
	//score 표시
	req_noti_smartharmony_display_score,
	res_noti_smartharmony_display_score,
	noti_smartharmony_display_score,
	
	//악기 선택결과 돌려주기
	req_noti_smartharmony_select_instrument_result,
	res_noti_smartharmony_select_instrument_result,
	noti_smartharmony_select_instrument_result,	
	
	req_smartharmony_behavior,
	
	noti_soundplayer,
	
	//------------모스크바 시나리오-----------
	req_moscow_silbot_show_1,
	res_moscow_silbot_show_1,
	req_moscow_silbot_show_2,
	res_moscow_silbot_show_2,
	req_moscow_silbot_show_3,
	res_moscow_silbot_show_3,
	
	req_play_video,
	res_play_video,
	req_stop_video,
	res_stop_video,
	
	//-------------silbot3 장치제어-------------
	//장치제어 팬틸트
	req_device_pantilt,
	res_device_pantilt,
	//장치제어 팔(사람의 손을 따라서)
	req_device_arm,
	res_device_arm,
	//장치제어 led 켜기/끄기
	req_device_led,
	res_device_led,
	
	//센서값을 손을 따라옴
	req_start_noti_sensor,
	res_start_noti_sensor,
	req_stop_noti_sensor,
	res_stop_noti_sensor,
}
