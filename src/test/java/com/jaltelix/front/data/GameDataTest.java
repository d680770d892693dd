/*
 * Checks the answer lists that the quiz data types build into res_answerlist messages, and the
 * bingo number bookkeeping.
 */
package com.jaltelix.front.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaltelix.front.message.GameMessage;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;

public class GameDataTest {

	/**
	 * Cuts the XML at the dataset element, so the comparison covers only the rows and not the root
	 * element's attributes.
	 */
	private static String rows(GameMessage message) {
		String xml = message.toXML();
		return xml.substring(xml.indexOf("<dataset>"));
	}

	@Test
	public void firstRightAnswerIsListedFirstAndAllAnsweredIsTrue() {
		// Three answers are expected, so the third q1 answer makes add return true; the q2 answer
		// does not count and never appears in the rows.
		QuizData quiz = new QuizData("q1", "right", 3);
		assertFalse(quiz.add("q1", "a", "wrong"));
		assertFalse(quiz.add("q2", "x", "right"));
		assertFalse(quiz.add("q1", "b", "right"));
		assertTrue(quiz.add("q1", "c", "right"));

		GameMessage message = quiz.toGameMessage();
		assertEquals("res_answerlist", message.getOperationName());
		assertEquals("ROUNGE", message.getParameterValue("gameid"));
		assertEquals("q1", message.getParameterValue("question"));
		// b, the first right answer, comes first; a and c follow in arrival order.
		assertEquals("<dataset>"
				+ "<row><column name=\"userid\" value=\"b\"/><column name=\"answer\" value=\"right\"/></row>"
				+ "<row><column name=\"userid\" value=\"a\"/><column name=\"answer\" value=\"wrong\"/></row>"
				+ "<row><column name=\"userid\" value=\"c\"/><column name=\"answer\" value=\"right\"/></row>"
				+ "</dataset></message>", rows(message));
	}

	@Test
	public void fullUserMessageGivesMinusOneToUsersWhoDidNotAnswer() {
		// Only b and c of the three users answer, so neither add returns true.
		QuizDataFullUserMessage quiz = new QuizDataFullUserMessage(
				new LinkedHashSet<String>(Arrays.asList("a", "b", "c")), "q1", "right", 3);
		assertFalse(quiz.add("q1", "b", "wrong"));
		assertFalse(quiz.add("q1", "c", "right"));

		GameMessage message = quiz.toGameMessage();
		assertEquals("res_answerlist", message.getOperationName());
		assertEquals("ROUNGE", message.getParameterValue("gameid"));
		// c, the only right answer, leads, then b, and a, who never answered, gets -1.
		assertEquals("<dataset>"
				+ "<row><column name=\"userid\" value=\"c\"/><column name=\"answer\" value=\"right\"/></row>"
				+ "<row><column name=\"userid\" value=\"b\"/><column name=\"answer\" value=\"wrong\"/></row>"
				+ "<row><column name=\"userid\" value=\"a\"/><column name=\"answer\" value=\"-1\"/></row>"
				+ "</dataset></message>", rows(message));
	}

	@Test
	public void bingoNumberMovesFromEnabledToDisabled() {
		UserBingoData bingo = new UserBingoData();
		// Disabling moves numbers from the enabled list, which keeps the original order, to the
		// disabled list, which keeps disabling order: disabling 12 then 7 gives 3,5 and 12,7.
		bingo.addBingoData("u1", "7,3,12,5");
		assertEquals("", bingo.getDisableNumbers("u1"));
		bingo.addDisableNumber("u1", "12");
		bingo.addDisableNumber("u1", "7");
		assertEquals("7,3,12,5", bingo.getBingoData("u1"));
		assertEquals("3,5", bingo.getEnableNumbers("u1"));
		assertEquals("12,7", bingo.getDisableNumbers("u1"));
		bingo.addDisableNumber("u1", "3");
		bingo.addDisableNumber("u1", "5");
		// Once every number is disabled, the enabled list is an empty string.
		assertEquals("", bingo.getEnableNumbers("u1"));
	}
}
