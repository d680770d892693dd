/*
 * Serves a fixed cross-domain policy XML to clients that ask for it, and its main also launches
 * the game server. The run loop accepts connections and gives each socket its own short-lived
 * thread, which reads one request, replies only if the request begins with the policy-file request
 * tag, and then closes the socket.
 */
package com.jaltelix.front.policy;

import com.jaltelix.front.server.GameServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class PolicyFileServer extends Thread {
	private ServerSocket serverSocket;
	private String policyFile = "<?xml version='1.0'?><!DOCTYPE cross-domain-policy SYSTEM '/xml/dtds/cross-domain-policy.dtd'><cross-domain-policy><allow-access-from domain='*' to-ports='5050' /></cross-domain-policy>";

	@Override
	public void run() {
		try {
			serverSocket = new ServerSocket(843);
		} catch (IOException e1) {
			e1.printStackTrace();
			return;
		}

		System.out.println("policy server started and wating for client connected [843]");

		for (;;) {
			try {
				final Socket socket = serverSocket.accept();
				// A ten-second read timeout means a client that connects and sends nothing makes
				// read throw, which ends its thread.
				socket.setSoTimeout(10000);
				
				System.out.println("new client accepted in policy server");
				
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							InputStream in = socket.getInputStream();
							byte[] readBack = new byte[23];
							int bytesRead = in.read(readBack);
							if (bytesRead != -1) {
								// write response data
								if (new String(readBack)
										.startsWith("<policy-file-request/>")) {
									OutputStream out = socket.getOutputStream();
									out.write(policyFile.getBytes());
									// A single zero byte after the XML ends the response.
									out.write(0);
									out.flush();
									out.close();
								}
							}
						} catch (IOException e) {
							e.printStackTrace();
						} finally {
							try {
								socket.close();
							} catch (Exception e) {
							}
						}
					}
				}).start();

			} catch (IOException e) {
				e.printStackTrace();
				// If accept fails, the loop ends, and the policy thread ends with it.
				break;

			}
		}

	}
	
	public static void main(String args[]) {
		PolicyFileServer server = new PolicyFileServer();
		// The policy loop runs on its own thread, while gs.start() then blocks this main thread in
		// the game accept loop.
		server.start();
		System.out.println("server started");
		GameServer gs = new GameServer();
		gs.start();
	}
}
