/*
 * Starts PolicyFileServer once for the class and talks to it on port 843, checking the policy
 * reply to a policy request and the empty reply to any other text.
 */
package com.jaltelix.front.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

public class PolicyFileServerTest {

	@BeforeClass
	public static void startServer() throws Exception {
		new PolicyFileServer().start();
		// The pause gives the started server time before the first test connects.
		Thread.sleep(500);
	}

	private static String exchange(String request) throws Exception {
		Socket socket = new Socket("127.0.0.1", 843);
		// A five second read timeout makes a stuck server fail the test instead of hanging it.
		socket.setSoTimeout(5000);
		socket.getOutputStream().write(request.getBytes("US-ASCII"));
		InputStream in = socket.getInputStream();
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		// Reads until the server closes the connection, so the whole reply is collected.
		for (int b; (b = in.read()) != -1;) {
			answer.write(b);
		}
		socket.close();
		return answer.toString("US-ASCII");
	}

	@Test
	public void policyRequestIsAnsweredWithPolicyAndNul() throws Exception {
		// a client that sends nothing does not hold up the others
		Socket silent = new Socket("127.0.0.1", 843);
		String answer = exchange("<policy-file-request/>\0");
		silent.close();
		assertTrue(answer.startsWith("<?xml version='1.0'?>"));
		assertTrue(answer.contains("<allow-access-from domain='*' to-ports='5050' />"));
		assertTrue(answer.endsWith("</cross-domain-policy>\0"));
	}

	@Test
	public void otherTextGetsNothing() throws Exception {
		assertEquals("", exchange("GET / HTTP/1.0\r\n\r\n"));
	}
}
