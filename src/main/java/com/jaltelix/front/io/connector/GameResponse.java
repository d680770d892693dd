/*
 * Holds a single reply that one thread stores and another waits for. The read thread calls
 * setResponseMessage when the matching message arrives, and the caller blocks in
 * getResponseMessage until then, guarded by mutex and cond.
 */
package com.jaltelix.front.io.connector;

import com.jaltelix.front.message.GameMessage;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class GameResponse implements Response {
	private GameMessage resMessage = null ;
	private boolean resMessageArrived = false;
	ReentrantLock mutex = new ReentrantLock() ;
	Condition cond = mutex.newCondition() ;
	private String uuid = null ;	
	
	@Override
	public GameMessage getResponseMessage() {
		// A wait time of 0 means waiting with no limit.
		return getResponseMessage(0);
	}

	@Override
	public void setBroadcastHandler(BroadcastHandler handler) {

	}

	@Override
	public GameMessage setResponseHandler(ResponseHandler handler) {
		return null;
	}
		
	@Override
	public void setResponseMessage(GameMessage message) {
		try {
			mutex.lock();
			resMessage = message ;
			// A separate flag ends the wait even when the stored message is null.
			resMessageArrived = true ;
			cond.signalAll() ;
		}
		finally{			
			mutex.unlock();
		}
	}

	@Override
	public GameMessage getResponseMessage(long waitTimeMills) {				
		mutex.lock();
		try{
			long waitNanos = TimeUnit.MILLISECONDS.toNanos(waitTimeMills);
			// The loop rechecks the flag after spurious wakeups. awaitNanos returns the time left,
			// so a 500 ms wait woken at 200 ms goes on with 300 ms. When the time runs out, the
			// loop breaks and returns null.
			while(resMessageArrived == false) {
				if(waitTimeMills == 0)
					cond.await();
				else if(waitNanos > 0)
					waitNanos = cond.awaitNanos(waitNanos);
				else
					break;
			}
		} catch (InterruptedException e) {
			// An interrupt ends the wait and returns whatever is stored, possibly null.
			e.printStackTrace();
		} finally {
			mutex.unlock();
		}
		
		return resMessage;
	}

	public void setMessageId(String uuid){
		this.uuid = uuid;		
	}
}
