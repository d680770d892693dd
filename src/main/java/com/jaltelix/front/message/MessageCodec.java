/*
 * encode turns text into a GameMessage through a DOM parse. decode turns a GameMessage into text
 * through a DOM tree and a Transformer, and GameMessage.toXML calls it. Parameters and columns
 * keep their order in both directions. Any failure while parsing comes back as null, while a
 * failure while serializing is rethrown unchecked.
 */
package com.jaltelix.front.message;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 텍스트와 GameMessage 사이의 변환. 메시지 하나는 한 줄의 XML 이다.
 * <message type="GAME_MESSAGE" op="req_noti_hello" sid="..."><param name="text" value="..."/>
 * <dataset><row><column name="ip" value="..."/></row></dataset></message>
 * type, sid 가 없으면 기본값. ASCII 밖의 글자(한글 등)는 문자 참조(&#54620;)로 쓴다.
 */
public class MessageCodec {

	/**
	 * text -> GameMessage
	 * @return 메시지가 없는 텍스트(스트림의 끝 등)이면 null
	 */
	public static GameMessage encode(String text) {
		// Every failure below is caught and turned into null, including malformed text, an unknown
		// type name or a DOCTYPE.
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// 메시지에는 DOCTYPE 이 없다: 외부 엔티티를 읽지 않도록 막는다
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// DefaultHandler ignores warnings and recoverable errors and rethrows fatal ones, so
			// malformed text ends in the catch below.
			builder.setErrorHandler(new DefaultHandler());
			Element root = builder.parse(new InputSource(new StringReader(text))).getDocumentElement();
			
			GameMessage message = new GameMessage();
			if (root.hasAttribute("type")) {
				message.type = MessageType.valueOf(root.getAttribute("type"));
			}
			// Unlike type and sid, op is always set: when the attribute is absent, getAttribute
			// yields an empty string, not the default.
			message.setOperationName(root.getAttribute("op"));
			if (root.hasAttribute("sid")) {
				message.setSessionId(root.getAttribute("sid"));
			}
			// getElementsByTagName walks all descendants in document order, so repeated names keep
			// their order; b=1 then b=2 stays as two entries.
			NodeList params = root.getElementsByTagName("param");
			for (int i = 0; i < params.getLength(); i++) {
				Element param = (Element) params.item(i);
				message.addParameter(param.getAttribute("name"), getValue(param));
			}
			// A dataset element creates one DataSet, and rows from every dataset element go into
			// it.
			if (root.getElementsByTagName("dataset").getLength() > 0) {
				message.newDataSet();
			}
			NodeList rows = root.getElementsByTagName("row");
			for (int i = 0; i < rows.getLength(); i++) {
				Row row = message.dataSet.newRow();
				NodeList columns = ((Element) rows.item(i)).getElementsByTagName("column");
				for (int j = 0; j < columns.getLength(); j++) {
					Element column = (Element) columns.item(j);
					row.addColumn(new Column(column.getAttribute("name"), getValue(column)));
				}
			}
			return message;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * GameMessage -> text (toXML() 과 같은 텍스트)
	 */
	public static String decode(GameMessage message) {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement("message");
			doc.appendChild(root);
			// All three attributes are always written, so a message parsed without sid comes out
			// carrying the default value in sid.
			root.setAttribute("type", message.getType().toString());
			root.setAttribute("op", message.getOperationName());
			root.setAttribute("sid", message.getSessionId());
			
			ParameterPart parameters = message.getParameters();
			for (int i = 0; i < parameters.names.size(); i++) {
				root.appendChild(newElement(doc, "param", parameters.names.get(i), parameters.values.get(i)));
			}
			if (message.dataSet != null) {
				Element dataSet = doc.createElement("dataset");
				root.appendChild(dataSet);
				for (Row row : message.dataSet.rows) {
					Element rowElement = doc.createElement("row");
					dataSet.appendChild(rowElement);
					for (Column column : row.columns) {
						rowElement.appendChild(newElement(doc, "column", column.name, column.value));
					}
				}
			}
			
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// With no XML declaration, the output starts directly with the message element.
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			// 소켓의 charset 과 상관없이 한글이 전달되도록 ASCII 로 쓴다.
			transformer.setOutputProperty(OutputKeys.ENCODING, "US-ASCII");
			StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(doc), new StreamResult(writer));
			return writer.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
	
	private static Element newElement(Document doc, String tag, String name, String value) {
		Element element = doc.createElement(tag);
		element.setAttribute("name", name);
		// A null value leaves the attribute out, and getValue reads that absence back as null
		// rather than as an empty string.
		if (value != null) {
			element.setAttribute("value", value);
		}
		return element;
	}
	
	private static String getValue(Element element) {
		return element.hasAttribute("value") ? element.getAttribute("value") : null;
	}
}
