package com.selrario.app.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that never throw. Every failure is printed and turned into a default result
 * (null, an empty list or an empty string).
 */
public class JsonUtils {

    /**
     * Returns null when the text cannot be parsed or mapped to clazz.
     */
    public static <T> T fromJson(String jsonStr, Class<T> clazz) {
        T t = null;
        try {
            com.a.a.f gson = new com.a.a.f();
            t = gson.a(jsonStr, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Reads the whole raw resource as one string in the platform default charset, then maps it to
     * clazz. Returns null on any error.
     */
    public static <T> T fromRawResource(Context context, int id, Class<T> clazz) {
        T t = null;
        try {
            InputStream is = context.getResources().openRawResource(id);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            String json = new String(buffer);
            is.close();
            com.a.a.q jsonparser = new com.a.a.q();
            com.a.a.l jsonobj = jsonparser.a(json);
            com.a.a.f gson = new com.a.a.f();
            t = gson.a(jsonobj, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * The resource must hold a JSON array, and each element is mapped to clazz in order. Any
     * failure, including a top level that is not an array, yields an empty list, never null.
     */
    public static <T> List<T> listFromRawResource(Context context, int id, Class<T> clazz) {
        List<T> list;
        try {
            InputStream is = context.getResources().openRawResource(id);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            String json = new String(buffer);
            is.close();
            com.a.a.q jsonparser = new com.a.a.q();
            com.a.a.i jsonarray = jsonparser.a(json).u();
            list = new ArrayList<>();
            com.a.a.f gson = new com.a.a.f();
            for (com.a.a.l jsonobj : jsonarray) {
                list.add(gson.a(jsonobj, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Elements already added before the failure are discarded, so a partial list is never
            // returned.
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Same contract as listFromRawResource but for a string: an empty list on failure, never null.
     */
    public static <T> List<T> listFromJson(String jsonStr, Class<T> clazz) {
        List<T> list;
        try {
            com.a.a.q jsonparser = new com.a.a.q();
            com.a.a.i jsonarray = jsonparser.a(jsonStr).u();
            list = new ArrayList<>();
            com.a.a.f gson = new com.a.a.f();
            for (com.a.a.l jsonobj : jsonarray) {
                list.add(gson.a(jsonobj, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Null input and any failure both give an empty string.
     */
    public static String toJson(Object obj) {
        String json = "";
        try {
            if (obj != null) {
                com.a.a.f gson = new com.a.a.f();
                json = gson.b(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * A null or empty list gives an empty string, the same result as a failure.
     */
    public static <T> String listToJson(List<T> list) {
        String json = "";
        try {
            if (list != null && list.size() != 0) {
                com.a.a.f gson = new com.a.a.f();
                json = gson.b(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

}
