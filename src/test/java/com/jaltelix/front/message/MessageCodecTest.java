/*
 * Round-trips a message through toXML and MessageCodec.encode, and checks the defaults and the
 * null results for text that holds no message.
 */
package com.jaltelix.front.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MessageCodecTest {

	@Test
	public void xmlReadsBackTheSameMessage() {
		// The text mixes markup characters, both kinds of quote, a newline and non-ASCII letters,
		// and each must survive attribute escaping.
		String text = "<tag> & \"quoted\" 'single'\n\uc548\ub155\ud558\uc138\uc694";
		GameMessage message = GameMessage.newMonitorMessage();
		message.setOperationName("res_answerlist");
		message.setSessionId("sid-1");
		message.addParameter("b", "1");
		message.addParameter("a", text);
		// A repeated name checks that duplicates keep their order and that the first one wins on
		// lookup.
		message.addParameter("b", "2");
		message.newDataSet().newRow().addColumn(new Column("userid", "u1"), new Column("answer", text));

		String xml = message.toXML();
		assertFalse(xml.contains("\n"));
		// Korean goes as character references, whatever charset the socket uses
		assertTrue(xml.chars().allMatch(c -> c < 128));
		GameMessage back = MessageCodec.encode(xml);
		assertEquals(MessageType.MONITOR_MESSAGE, back.getType());
		assertEquals("res_answerlist", back.getOperationName());
		assertEquals("sid-1", back.getSessionId());
		assertEquals(text, back.getParameterValue("a"));
		assertEquals("1", back.getParameterValue("b"));
		assertEquals(message.getParameters(), back.getParameters());
		// Writing the parsed message again gives identical text.
		assertEquals(xml, back.toXML());

		// a pasted message without type and sid gets the defaults
		GameMessage pasted = MessageCodec.encode("<message op=\"req_noti_hello\"/>");
		assertEquals(MessageType.GAME_MESSAGE, pasted.getType());
		assertEquals(pasted.getDefaultValue(), pasted.getSessionId());
	}

	@Test
	public void textWithoutMessageGivesNull() {
		// Empty text and an unclosed tag both give null rather than throwing.
		assertNull(MessageCodec.encode(""));
		assertNull(MessageCodec.encode("<message op=\"req_ping\""));
	}
}
