package com.jaltelix.front.data;

/**
 * Each (belief) comment describes the constant on the line below it. Constants with no comment
 * have no stated meaning here.
 */
public enum Goals{

	/**
	 * ordinal() follows listing order only, so BehaviorExpression is 0 and LoadComponent is 5.
	 * Inserting a constant shifts every later ordinal.
	 */
	BehaviorExpression,
	BehaviorExpressionByType,
	BehaviorExpressionByTypeSpeed,
	BehaviorExpressionWithWavPosition,
	ModalitySetting,
	LoadComponent,
	
	//(belief)로봇 work를 기본적으로 navi로 줌, 이것은 그 전단계	
	RouteGeneration,
	//(belief) 로봇이 조종자의 정지동작을 위해 goto중이면 종료	
	RobotNavigation,
	//(belief) 현재 리스타트 포인트 설정을 위해 기록하고 있는 중입니다. 	
	HumanTrace,
	//(belief)유저가 recording시작 좌표에 도달했습니다. 	
	HumanInStartPoint,
	//(belief) 시작점과 너무 멀음, 혹은 사용자가 없음
	WrongHumanPos,
	//(belief) 기록을 종료할 지시를 받음
	StopHumanTrace,
	//(belief) 현재 로봇이 기록된 사용자의 좌표를 따라오는 중입니다. 
	RobotTrace,
	//(belief) NAVI중 조종자가 정지를 요청했습니다.
	StopRobotTrace,
	//(belief) 조종자의 이동이 끝남. FinishRobotTrace와 함께 모션의 시작을 로봇에게 요청해야함.
	FinishHumanTrace,
	GlobalLocalization,
	RobotNavigationStartBehavior,
	RobotNavigationEndBehavior,
	UpdateRobotPos,
	//(belief) NAVI가 끝남. 모션시작.
	FinishRobotTrace,
	AssertResult,
	//(belief) 로봇 좌표가 시작좌표와 너무 멀음.
	WrongRobotPos,
	//(belief) 로봇이 따라오기 제어가 끝남. 로봇의 모션 제어 및 시작 지점 기록으로 이동 요청.
	FinishRobotNavigation,
	GoRobotPos,
	PathFollowInitPos,
	SetCurrentUserName,
	RetractSAresult,
	UpdatePanTiltOffset,
	
	//(belief) 엥키야 screen 핸들을 얻기위해(주의집중 동작을 출력하기 위해)
	EngkeyAttentionStart,
	//(belief) screen release,안하면 p/o되서 로봇 리셋해야함.
	EngkeyAttentionStop,
	//(belief)엥키야는 아무 말도 안하고 입력을 용을 떼고 내가 하고 싶은 명령 외치면 바로 들어 감
	EngkeyAttentionToSeat,
	
	//(belief) 엥키야가 보면서 있으나가 필요할 때.
	IdleOn,
	//(belief) IDLE off, byebye, vobootclose시 
	IdleOff,
	
	//(belief) 스크린 나올 때  AA
	AnswerBehaviorAll,
	//(belief) 스크린 나올 때  AN
	AnswerBehaviorNormal,
	//(belief) 정답(화면에게 축하) AC1
	AnswerBehaviorC1,
	//(belief) 정답(칭찬) AC2
	AnswerBehaviorC2,
	//(belief) 오답(실망) AW1
	AnswerBehaviorW1,
	//(belief) 오답(응원) AW2
	AnswerBehaviorW2,
	
	//(belief) 따라따라 준비할 때
	ImitationInit,
	//(belief) 따라따라 난이도 설정
	ImitationSetDifficulty,
	//(belief) 따라따라 라운드 설정
	ImitationSetRound,
	
	RobotMotionGeneration,
	RobotMotion,
	HumanMotion,
	//(belief) NAVI중 조종자가 모션 정지를 요청했습니다.
	StopHumanMotion,
	//(belief) 모션 더이상 생성 종료함.
	FinishMotionImitation,
	MotionImitationInitPos,
	Song,
	//(belief) 노래 정지 요청
	SongStop,
	
	HandGrabInit,
	StartHandGrab,
	//(belief) Hand control 명령 수행 중 멈추라는 명령이 들어와서 멈춤.
	StopHandGrab,
	//(belief) 잡기 성공 후 BEHAVIOR명령이 끝남.
	HandGrabEnd,
}
