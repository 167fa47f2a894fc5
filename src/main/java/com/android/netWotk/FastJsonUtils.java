package com.android.netWotk;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * fastjson helpers: one bean from a JSON object text, a list of beans from a JSON array text.
 */
public class FastJsonUtils {

	public static <T> T getSingleBean(String json, Class<T> clazz) {
		return JSON.parseObject(json, clazz);
	}

	public static <T> List<T> getBeanList(String json, Class<T> clazz) {
		return JSON.parseArray(json, clazz);
	}
}
