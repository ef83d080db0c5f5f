// Stands in for the JSON library's parser, handing on to json-simple.
package com.ibm.json.java;

import java.util.List;
import java.util.Map;

import org.json.simple.parser.ContainerFactory;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class JSON {

	private static final ContainerFactory CONTAINERS = new ContainerFactory() {
		@Override
		public Map<?, ?> createObjectContainer() {
			return new JSONObject();
		}

		@Override
		public List<?> creatArrayContainer() {
			return new JSONArray();
		}
	};

	/**
	 * @return a JSONObject, a JSONArray, a String, a Boolean, null, or a number: Long when whole,
	 *         Double otherwise.
	 */
	public static Object parse(String text) throws ParseException {
		return new JSONParser().parse(text, CONTAINERS);
	}
}
