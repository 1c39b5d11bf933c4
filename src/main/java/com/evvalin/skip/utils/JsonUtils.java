/*
 * Converts between objects, maps and JSON text with fastjson, and reads single values from JSON by
 * key path. getDataFromJson and getJsonPathJson catch exceptions and return an empty string
 * instead. getDataFromCharactor builds one display string from many key-path lookups.
 */
package com.evvalin.skip.utils;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jayway.jsonpath.JsonPath;

import java.util.Map;

import net.minidev.json.JSONArray;

public class JsonUtils {

    public static Map<String, Object> json2Map(String jsonData) {
        return JSON.parseObject(jsonData, Map.class);
    }

    public static String obj2JsonString(Object obj) {
        return JSONObject.toJSON(obj).toString();
    }

    /**
     * 根据条件在字符串中获取所需字符
     *
     * @param responseMessage    Json字符串
     * @param position_parameter 以~换行、以/连接的键路径
     */
    public static String getDataFromCharactor(String responseMessage, String position_parameter) {
        // Example: "a.b/c~d" on {"a":{"b":1},"c":2,"d":3} gives "1/2", a newline, then "3". Each
        // segment is looked up on its own.
        String returnstringmessage = "";

        // 第一级字符串分割~
        String[] strings1 = position_parameter.split("~");
        for (int i = 0; i < strings1.length; i++) {
            if (i > 0) {
                returnstringmessage += "\n";
            }
            // 第二级字符串分割/
            String[] strings2 = strings1[i].split("/");
            for (int j = 0; j < strings2.length; j++) {
                if (j > 0) {
                    returnstringmessage += "/";
                }
                returnstringmessage += getDataFromJson(responseMessage, strings2[j]);
            }
        }
        return returnstringmessage;
    }


    /**
     * 取自Json字符串
     */
    public static String getDataFromJson(String responseMessage, String key) {
        String value = "";
        if (StringUtils.isEmpty(responseMessage) || StringUtils.isEmpty(key)) {
            return "";
        }
        // Every segment except the last goes into a nested object, and the last one is read as a
        // string. A missing nested object makes j null, and the exception that follows becomes an
        // empty string.
        String[] keys = key.split("\\.");

        try {
            JSONObject j = JSON.parseObject(responseMessage);
            if (keys.length == 1) {
                value = j.getString(keys[0]);
            } else {
                for (int i = 0; i < keys.length; i++) {
                    if (i == keys.length - 1) {
                        value = j.getString(keys[i]);
                    } else {
                        j = j.getJSONObject(keys[i]);
                    }
                }
            }
        } catch (Exception e) {
            return "";
        }
        return StringUtils.null2Null(value);
    }

    /**
     * Non-string values are first serialised with fastjson, so the same JsonPath lookup works on
     * them.
     */
    public static String get(Object valueObj, String value) {
        if (valueObj instanceof String) {
            return getJsonPathJson((String) valueObj, value);
        } else {
            return getJsonPathJson(JSONObject.toJSONString(valueObj), value);
        }
    }

    public static String getJsonPathJson(String sourceJsonStr, String value) {
        try {
            SystemClock.elapsedRealtime();
            if (StringUtils.isEmpty(sourceJsonStr) || StringUtils.isEmpty(value)) {
                return "";
            }
            // A value containing $ is read as a full JsonPath expression. If the result is not a
            // String, the cast fails inside the try and the method returns an empty string.
            if (value.contains("$")) {
                return JsonPath.parse(sourceJsonStr).read(value);
            }
            String[] key1 = value.split("\\.");
            // Only the last dot segment is kept. For example, "list[0].name" becomes ".name",
            // which JsonPath reads as the deep scan $..name. All non-null matches are joined with
            // commas.
            if (value.contains("[0]")) {
                if (key1.length != 0) {
                    // 只取最后一级键名
                    String key = "";
                    for (int i = 0; i < key1.length; i++) {
                        if (i == key1.length - 1) {
                            key += "." + key1[i];
                        }
                    }
                    JSONArray j = JsonPath.parse(sourceJsonStr).read(key);
                    StringBuilder sb = new StringBuilder();
                    for (Object str : j) {
                        if (str != null) {
                            if (sb.length() == 0) {
                                sb.append(str.toString());
                            } else {
                                sb.append(",");
                                sb.append(str.toString());
                            }
                        }
                    }
                    return sb.toString();
                }
                return "";
            } else {
                // "a.b" becomes ".a.b", a deep scan. Only the first match is returned, or an empty
                // string when there is no match.
                String key = "";
                key += "." + value;
                JSONArray j = JsonPath.parse(sourceJsonStr).read(key);
                if (j != null) {
                    if (j.size() != 0) {
                        return j.get(0).toString();
                    }
                }
                return "";

            }
        } catch (Exception e) {
            return "";
        }
    }


    public static String getDataFromJson(String sourceJson, String key, String def) {
        String value = getDataFromJson(sourceJson, key);
        // 值为空时返回默认值
        if (StringUtils.isEmpty(value)) {
            return def;
        }
        return value;
    }

    /**
     * Top-level keys of target overwrite those of source, and nested objects are replaced whole.
     * Example: {a:1,b:2} merged with {b:3} gives {a:1,b:3}, which is then deserialised into
     * tClass.
     */
    public static <T> T mergeAll(Object source,Object target, Class<T> tClass){
        JSONObject json = JSON.parseObject(JSON.toJSONString(source));
        if(target!=null)
            json.putAll(JSON.parseObject(JSON.toJSONString(target)));
        return JSON.parseObject(json.toJSONString(),tClass);
    }

}
