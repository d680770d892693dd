package com.jaltelix.front.io.session;

import com.jaltelix.front.exception.FailToReadMessage;
import com.jaltelix.front.message.GameMessage;
import com.jaltelix.front.message.MessageCodec;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Wraps one socket. Messages are read as text lines and the raw output stream is kept for writing;
 * reader and os stay null until initConnection succeeds.
 */
public class GameDataConnection {

	private Socket _socket = null;

	/**
	 * Constructor with Socket
	 * @param socket	client Socket
	 */
	public GameDataConnection(Socket socket) {
		_socket = socket;

		// Failures here are only printed, so the object can exist with a null reader and output
		// stream; readMessage and close would then fail on them.
		try {
			initConnection();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Constructor - connect to game server with ip and port
	 * @param ip
	 * @param port
	 * @throws UnknownHostException
	 * @throws IOException
	 */
	public GameDataConnection(String ip, int port) throws UnknownHostException, IOException {
		_socket = new Socket(ip, port);
		initConnection();
	}

	private BufferedReader reader = null;
	private OutputStream os = null;

	private static final String __PACKET_DELIMETER = "@";

	/**
	 * Must run before readMessage or close, since both use the reader and output stream it
	 * creates.
	 */
	private void initConnection() throws UnknownHostException, IOException {
		_socket.setSendBufferSize(300 * 1000);
		reader = new BufferedReader(new InputStreamReader(new DataInputStream(_socket.getInputStream())));
		os = _socket.getOutputStream();
	}

	/**
	 * blocking method - read GameMessage from socket
	 * @return GameMessage (reading data to socket is successful)
	 * @throws FailToReadMessage (reading data from socket is fail)
	 */
	public GameMessage readMessage() throws FailToReadMessage {

		GameMessage message = null;
		String line = null;
		StringBuilder sb = new StringBuilder();

		try {
			// Lines are joined with no separator until one is exactly "@". End of stream also ends
			// the loop, so a closed connection passes whatever was gathered to the codec, possibly
			// an empty string.
			while ((line = reader.readLine()) != null) {
				if (__PACKET_DELIMETER.equals(line)) {
					break;
				}
				sb.append(line);
			}
		} catch (IOException e) {
			throw new FailToReadMessage();
		}

		message = MessageCodec.encode(sb.toString());

		return message;
	}

	public Socket getSocket() {
		return _socket;
	}

	public String getClientInfo() {
		return _socket.getRemoteSocketAddress().toString();
	}

	/**
	 * release all resources
	 */
	public void close() {

		// After the first successful close _socket is null, so repeated calls return here.
		if (_socket == null) {
			return;
		}

		if (!_socket.isClosed()) {
			try {
				os.close();
				_socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			_socket = null;
		}
	}
}
