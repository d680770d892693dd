package com.jaltelix.front.data;

import com.jaltelix.front.message.Column;
import com.jaltelix.front.message.DataSet;
import com.jaltelix.front.message.GameMessage;
import com.jaltelix.front.message.Row;
import com.jaltelix.front.server.room.RoomContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects answers to one question. add() reports true once exactly joinUserCount answers have
 * been appended.
 */
public class QuizData {
	
	// Pad에서 Player들에게 제시한 퀴즈
	private final String qestion;
	//퀴즈의 정답
	private final String answer;
	//퀴즈에 답을 하는 Player의 수
	private final int joinUserCount;
	//Player ID에 의하여 그 Player가 제시한 답을 alias하는 맵
	private Map<String, String> userIdMap = new HashMap<String, String>();
	//답을 제시된 순서대로 담아 두는 List (+ 정답인 경우 맨 앞으로)
	private List<String> idList = new ArrayList<String>();
	//제일 먼저 들어오는 정답을 담기 위한 boolean 값
	private boolean isFirst = true;
	
	// constructor
	public QuizData(String question, String answer, int joinUserCount){
		super();
		this.joinUserCount = joinUserCount;
		this.qestion = question;
		this.answer = answer;
	}
	
	/**
	 * Player가 답한 문제, ID와 그가 제시한 답을 넣어 주는 메소드 
	 * 이때, 인원수가 다 찾는지를 알기 위하여 다 채웠으면 true, 아니면 false를 반환함
	 * @param qs
	 * @param id
	 * @param an
	 * @return boolean
	 */
	public boolean add(String qs, String id, String an){
		// An answer to a different question is dropped and returns false. A null qs also returns
		// false.
		if(qestion.equals(qs)){
			// A repeated id replaces its map entry but is appended to idList again. It then counts
			// twice toward joinUserCount and produces two rows, both showing the latest answer.
			userIdMap.put(id, an);
			// Only the first correct answer moves to the front; later correct ones keep arrival
			// order. For example, A wrong, B right, C right gives [B, A, C]. A null an never
			// matches.
			if(isFirst && answer.equals(an)){
				idList.add(0, id);
				isFirst = false;
			}else{
				idList.add(id);
			}
			// The == check returns true only on the add that reaches the count exactly. Later adds
			// return false, and a count of 0 or less is never reached.
			if(idList.size() == joinUserCount){
				return true;
			}
		}
		return false;
	}
	
	// getter
	public String getQuestion(){
		return this.qestion;
	}
	public String getAnswer(){
		return this.answer;
	}
	
	/**
	 * Pad에 전송 가능한 형태로 만들어 주는 메소드
	 * @return GameMessage
	 */
	public GameMessage toGameMessage(){
		GameMessage message = new GameMessage();
		message.setOperationName(OperationName.res_answerlist.toString());
		message.setParameter(ParameterValue.gameid.toString(), RoomContainer.getInstance().getCurrentRoom().getRoomType().toString());
		message.addParameter("question", qestion);
		DataSet ds = new DataSet();
		for(String key : idList){
			Row row = new Row(new Column("userid", key),
					new Column("answer", userIdMap.get(key)));
			ds.addRow(row);
		}
		message.setDataSet(ds);
		
		return message;
	}
}
