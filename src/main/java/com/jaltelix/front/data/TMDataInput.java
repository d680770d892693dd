/*
 * Names twenty-four input event kinds as plain enum constants that carry no fields or behaviour.
 */
package com.jaltelix.front.data;

public enum TMDataInput {
	/**
	 * The trailing numbers count the positions from 1, so each one is one more than the constant's
	 * ordinal().
	 */
	wrong_human_pos, //1
	human_in_start_point, //2
	finish_human_trace, //3
	finish_robot_trace, //4
	ack_get_human_pos, //5
	finish_route_generation, //6
	robot_in_start_point, //7
	ack_get_robot_pos, //8
	wrong_robot_pos, //9
	finish_robot_navigation, //10
	finish_go_robot_pos, //11
	human_motion_result, //12
	finish_human1_motion, //13
	finish_human2_motion, //14
	finish_robot_motion, //15
	SOUND_START, //16
	hr_grab_data, //17
	num_people, //18
	seated, //19
	sourceDegree, //20
	resultUserState, //21
	soundSourceAngle, //22
	resultUserDistanceState, //23 
	one_best; //24
}
