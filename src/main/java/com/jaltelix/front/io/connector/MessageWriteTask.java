/*
 * Drains a bounded queue of outgoing messages on its own thread. Each message is written as XML
 * followed by a line holding only "@", then flushed. sendMessage blocks while 100 messages are
 * waiting. terminate clears started, closes the writer and waits on cond until run signals that
 * its loop has ended.
 */
package com.jaltelix.front.io.connector;

import com.jaltelix.front.message.GameMessage;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class MessageWriteTask implements Runnable {
	PrintWriter writer = null;
	BlockingQueue<GameMessage> messageQueue = new ArrayBlockingQueue<GameMessage>(100);
	volatile boolean started = false ;
	volatile boolean running = false ; // run loop is on: terminate waits for its end
	ReentrantLock lock = new ReentrantLock();
	Condition cond = lock.newCondition();
	private static final String __PACKET_DELIMETER = "@";
	
	public MessageWriteTask(Socket socket) throws IOException {
		this.writer = new PrintWriter(socket.getOutputStream());
	}

	public void run() {
		started = true;
		running = true;
		while(started) {
			try {
				// The one-second timeout lets the loop recheck started while the queue is empty.
				GameMessage message = messageQueue.poll(1000, TimeUnit.MILLISECONDS);
				if(message == null){
					continue ;
				} else {
					// For XML "<m/>" the packet is "<m/>\n@\n", and println adds another line
					// break. The reader ends the packet at the "@" line, and the blank line after
					// it joins the next packet as an empty string.
					String packet = message.toXML();
					packet += "\n";
					packet += __PACKET_DELIMETER;
					packet += "\n" ;
					writer.println(packet);
					writer.flush();
					
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				started = false ;
			} catch (NullPointerException e) {
				// A write after terminate set writer to null lands here and ends the loop.
				e.printStackTrace();
				started = false;
			}
		}
		
		lock.lock();
		try{
			started = false ;
			running = false ;
			// Wakes a thread waiting in terminate for running to turn false.
			cond.signalAll() ;
		}finally{
			lock.unlock();
		}
	}

	public void sendMessage(GameMessage message) throws InterruptedException {
		// Blocks while the queue is full.
		messageQueue.put(message);
	}

	public void terminate() {
		lock.lock();
		try {
			started = false;
			writer.close();			
			writer = null;
			while(running) cond.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}finally{
			if(writer != null){
				writer.close();
			}
			lock.unlock();
		}
	}
}
