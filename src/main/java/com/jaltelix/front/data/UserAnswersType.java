/*
 * Lists six answer categories as plain enum constants with no data.
 */
package com.jaltelix.front.data;

public enum UserAnswersType {
	NORMAL, CORRECT_1, CORRECT_2, ALL, WRONG_1, WRONG_2;
}
