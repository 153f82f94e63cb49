/*
 * Wraps Gson to turn JSON strings or raw resources into objects or lists, and objects back into
 * JSON, without letting any exception escape. Each failure is printed and replaced by a fallback:
 * null for a single object, an empty list for lists, and "" for serialization. Callers must
 * therefore test for those values instead of catching exceptions. A new Gson instance is built on
 * every call.
 */
package com.selrario.app.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    /**
     * Malformed JSON returns null, and Gson also returns null for a null or empty string.
     */
    public static <T> T fromJson(String jsonStr, Class<T> clazz) {
        T t = null;
        try {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            t = gson.fromJson(jsonStr, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> T fromRawResource(Context context, int id, Class<T> clazz) {
        T t = null;
        try {
            // The whole resource is read into one buffer sized by available(), then decoded with
            // the platform default charset before parsing.
            InputStream is = context.getResources().openRawResource(id);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            String json = new String(buffer);
            is.close();
            com.google.gson.JsonParser jsonparser = new com.google.gson.JsonParser();
            com.google.gson.JsonElement jsonobj = jsonparser.parse(json);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            t = gson.fromJson(jsonobj, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> List<T> listFromRawResource(Context context, int id, Class<T> clazz) {
        List<T> list;
        try {
            InputStream is = context.getResources().openRawResource(id);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            String json = new String(buffer);
            is.close();
            com.google.gson.JsonParser jsonparser = new com.google.gson.JsonParser();
            // If the JSON is not an array, getAsJsonArray throws and the method returns the empty
            // list.
            com.google.gson.JsonArray jsonarray = jsonparser.parse(json).getAsJsonArray();
            list = new ArrayList<>();
            com.google.gson.Gson gson = new com.google.gson.Gson();
            for (com.google.gson.JsonElement jsonobj : jsonarray) {
                list.add(gson.fromJson(jsonobj, clazz));
            }
        } catch (Exception e) {
            // If any element fails, the elements already decoded are discarded: the caller gets an
            // empty list, never a partial one.
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    public static <T> List<T> listFromJson(String jsonStr, Class<T> clazz) {
        List<T> list;
        try {
            com.google.gson.JsonParser jsonparser = new com.google.gson.JsonParser();
            // An empty string parses to JsonNull, so getAsJsonArray throws and the result is an
            // empty list.
            com.google.gson.JsonArray jsonarray = jsonparser.parse(jsonStr).getAsJsonArray();
            list = new ArrayList<>();
            com.google.gson.Gson gson = new com.google.gson.Gson();
            for (com.google.gson.JsonElement jsonobj : jsonarray) {
                list.add(gson.fromJson(jsonobj, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    public static String toJson(Object obj) {
        String json = "";
        try {
            if (obj != null) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                json = gson.toJson(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static <T> String listToJson(List<T> list) {
        String json = "";
        try {
            // A null or empty list gives "" rather than "[]"; listFromJson turns either string
            // into an empty list.
            if (list != null && list.size() != 0) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                json = gson.toJson(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

}
