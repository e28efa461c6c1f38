/*
 * Static helpers that turn objects into JSON text and back through Gson, building a new Gson on
 * each call. The two readers return null rather than an empty result for some inputs, so callers
 * must null-check.
 */
package com.evsavel.partshelper.qwj.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonTools {
	/**
	 * 将对象转成json格式
	 * 
	 * @param object
	 * @return String
	 */
	public static String createGsonString(Object object) {
		Gson gson = new Gson();
		String gsonString = gson.toJson(object);
		return gsonString;
	}

	/**
	 * 将gsonString转成泛型bean
	 * 
	 * @param gsonString
	 * @param cls
	 * @return
	 */
	public static <T> T changeGsonToBean(String gsonString, Class<T> cls) {
		T t = null;
		Gson gson = new Gson();
		// Only the exact text "{}" (no whitespace) gives null instead of an object with default
		// fields; a null gsonString throws NullPointerException here.
		if (!gsonString.equals("{}")) {
			t = gson.fromJson(gsonString, cls);
		}
		return t;
	}

	/**
	 * 将gsonString转成泛型list
	 * 
	 * @param gsonString
	 * @param cls
	 * @return
	 */
	public static <T> List<T> changeGsonToList(String gsonString, Class<T> cls) {
		List<T> list = null;
		// Any text not starting with "[", including text with leading whitespace, returns null
		// rather than an empty list.
		if (!gsonString.startsWith("[")) {
			return list;
		}
		Gson gson = new Gson();
		JsonParser parser = new JsonParser();
		JsonArray array = parser.parse(gsonString).getAsJsonArray();
		try {
			list = new ArrayList<T>();
			for (final JsonElement elem : array) {
				// Converting element by element lets the plain Class be used without a generic
				// list type token.
				list.add(gson.fromJson(elem, cls));
			}
		} catch (Error Error) {
		}
		return list;
	}

}
