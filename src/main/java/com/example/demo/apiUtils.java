/*
 * Turns each result-set row into a JSON object keyed by column name, with every value as trimmed
 * text, then round-trips the accumulated array through Jackson to return a list of maps.
 */
package com.example.demo;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class apiUtils {

	public static List<String> getJSONList(ResultSet rs)
			throws SQLException, JSONException, JsonMappingException, JsonProcessingException {
		JSONArray json = new JSONArray();
		ResultSetMetaData rsmd = rs.getMetaData();
		String val = "";
		List<String> dataList = new ArrayList<>();
		
		while (rs.next()) {

			int numColumns = rsmd.getColumnCount();
			JSONObject obj = new JSONObject();
			// Swap in a LinkedHashMap so the JSON keeps the column order.
			try {
				Field changeMap = obj.getClass().getDeclaredField("map");
				changeMap.setAccessible(true);
				changeMap.set(obj, new LinkedHashMap<>());
				changeMap.setAccessible(false);
			} catch (IllegalAccessException | NoSuchFieldException e) {
				System.err.println(e.getMessage());
			}
			for (int i = 1; i <= numColumns; i++) {
				String column_name = rsmd.getColumnName(i);
				// SQL NULL becomes an empty string and any other value its trimmed toString, so a
				// numeric column holding 7 yields "7".
				if (rs.getObject(i) != null) {
						val = rs.getObject(i).toString().trim();
							obj.put(column_name, val);
				} else {
					val = "";
					obj.put(column_name, val);
				}
			}

			json.put(obj);
			ObjectMapper mapper = new ObjectMapper();
			
			// The whole array is re-parsed after every row, so the last pass holds all rows; with
			// no rows the loop never runs and the empty ArrayList is returned.
			dataList = mapper.readValue(json.toString(), List.class);

		}
		
		return dataList;

	}

}
