/*
 * Lists eight request kinds as plain enum constants with no fields.
 */
package com.jaltelix.front.data;

public enum TMRequestInput {
	ExpressionByType,
	ModalityUseSet,
	ExpressionWithSentence,
	AvatarPlayStop,
	RequestUserInfo,
	BehaviorIdleOn,
	BehaviorIdleOFF,
	ExpressionById;
}
