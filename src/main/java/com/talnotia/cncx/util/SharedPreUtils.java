/*
 * Static wrapper around one app-private SharedPreferences file named "SHARE_PREFERENCE", which is
 * opened lazily and kept in a static field that every method shares. Each put and get first calls
 * getSharedPreferencesInstance with the caller's Context, so callers need no setup step, and once
 * the field is set, later Contexts are ignored. Writes go either through a byte type code or
 * through typed put methods that choose the editor call from the value's runtime class. Each write
 * commits synchronously. Reads return a caller default, or a fixed per-type default, when the key
 * is absent.
 */
package com.talnotia.cncx.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreUtils {

	/**
	 * Type codes used by the byte-switch putValue and getValue; there is no float code, so floats
	 * go only through putFloat and getFloat.
	 */
	public static final byte STRING = 0;
	public static final byte INT = 1;
	public static final byte BOOLEAN = 2;
	public static final byte LONG = 3;

	private static SharedPreferences preferences; 

	/*******可以在这里统一设置SharedPreferences*****/
	public synchronized static void getSharedPreferencesInstance(Context context) {
		// The synchronized method plus this null check means only the first successful call opens
		// the file; if getSharedPreferences throws, the exception is dropped and the field stays
		// null, so the next call tries again.
		if (null == preferences) {
			try {
				preferences = context.getSharedPreferences("SHARE_PREFERENCE", Context.MODE_PRIVATE);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 通过给的类型，把{@param key,value)存储到SharedPreferences
	 */
	@SuppressLint("CommitPrefEdits")
	public static void putValue(String key, Object value, byte type, Context context){
		getSharedPreferencesInstance(context);

		SharedPreferences.Editor edit = preferences.edit();

		// The cast must match the type code: type INT with a Long value throws ClassCastException.
		// An unknown code writes nothing, but the empty edit is still committed.
		switch(type){
			case STRING:
				edit.putString(key, (String)value);
				break;
			case INT:
				edit.putInt(key, (Integer)value);
				break;	
			case BOOLEAN:
				edit.putBoolean(key, (Boolean)value);
				break;
			case LONG:
				edit.putLong(key, (Long)value);
				break;
			default: 
		}
		// commit() writes on the calling thread before returning, and its boolean result is not
		// checked.
		edit.commit();
	}

	private static void putValue(String key, Object value, Context context) {
		getSharedPreferencesInstance(context);
		SharedPreferences.Editor editor = preferences.edit();
		// The order of instanceof checks decides the stored type; a value of any other class
		// reaches the String cast and throws ClassCastException.
		if (value instanceof Integer)
			editor.putInt(key, (Integer) value);
		else if (value instanceof Long)
			editor.putLong(key, (Long) value);
		else if (value instanceof Float)
			editor.putFloat(key, (Float) value);
		else if (value instanceof Boolean)
			editor.putBoolean(key, (Boolean) value);
		else
			editor.putString(key, (String) value);
		editor.commit();
	}

	/**
	 * Each typed put autoboxes its primitive, so the instanceof chain in the private putValue
	 * routes it to the matching editor call.
	 */
	public static void putString(String key, String value, Context context) {
		putValue(key, value, context);
	}

	public static void putInt(String key, int value, Context context) {
		putValue(key, value, context);
	}

	public static void putLong(String key, long value, Context context) {
		putValue(key, value, context);
	}

	public static void putFloat(String key, float value, Context context) {
		putValue(key, value, context);
	}

	public static void putBoolean(String key, boolean value, Context context) {
		putValue(key, value, context);
	}

	/**
	 * 通过给的类型，把{@param key,value)从SharedPreferences取出来
	 */
	public static String getString(String key, String defaultValue, Context context){
		getSharedPreferencesInstance(context);
		return preferences.getString(key, defaultValue);
	}
	/**
	 * The key-only getters fall back to an empty string, 0, 0L, 0f or false when the key is
	 * absent.
	 */
	public static String getString(String key, Context context) {
		getSharedPreferencesInstance(context);
		return preferences.getString(key, "");
	}

	public static int getInt(String key, int defaultValue, Context context) {
		getSharedPreferencesInstance(context);
		return preferences.getInt(key, defaultValue);
	}
	public static int getInt(String key, Context context) {
		getSharedPreferencesInstance(context);
		return preferences.getInt(key, 0);
	}

	public static long getLong(String key, long defaultValue, Context context) {
		getSharedPreferencesInstance(context);
		return preferences.getLong(key, defaultValue);
	}
	public static long getLong(String key, Context context) {
		getSharedPreferencesInstance(context);
		return preferences.getLong(key, 0);
	}

	public static float getFloat(String key, float defaultValue, Context context) {
		getSharedPreferencesInstance(context);
		return preferences.getFloat(key, defaultValue);
	}
	public static float getFloat(String key, Context context) {
		getSharedPreferencesInstance(context);
		return preferences.getFloat(key, 0);
	}

	public static boolean getBoolean(String key, boolean defaultValue, Context context) {
		getSharedPreferencesInstance(context);
		return preferences.getBoolean(key, defaultValue);
	}
	public static boolean getBoolean(String key, Context context) {
		getSharedPreferencesInstance(context);
		return preferences.getBoolean(key, false);
	}

	public static boolean contains(String key, Context context) {
		getSharedPreferencesInstance(context);
		return preferences.contains(key);
	}

	/**
	 * 通过给的类型，把{@param key)对应的值从SharedPreferences取出来
	 */
	public static Object getValue(String key, byte type, Context context){
		getSharedPreferencesInstance(context);

		Object value = null;

		// Absent-key defaults here differ from the typed getters: INT gives -1 and BOOLEAN gives
		// true, so for a missing key getValue(k, INT) returns -1 while getInt(k) returns 0. An
		// unknown code returns null, and the result comes back boxed, so it must be cast.
		switch(type){
			case STRING:
				value = preferences.getString(key, "");
				break;
			case INT:
				value = preferences.getInt(key, -1);
				break;	
			case BOOLEAN:
				value = preferences.getBoolean(key, true);
				break;
			case LONG:
				value = preferences.getLong(key, 0);
				break;
			default: 
		}
		return value;
	}

	/**
	 * 通过给的类型，把{@param key)对应的值从SharedPreferences取出来，没有时返回默认值
	 */
	public static Object getValue(String key, byte type, Object defaultValue, Context context){
		getSharedPreferencesInstance(context);

		Object value = null;

		// defaultValue must be boxed in the class that matches type: LONG needs a Long, and
		// passing Integer 5 throws ClassCastException. A null default for INT, BOOLEAN or LONG
		// fails on unboxing.
		switch(type){
			case STRING:
				value = preferences.getString(key, (String)defaultValue);
				break;
			case INT:
				value = preferences.getInt(key,(Integer) defaultValue);
				break;	
			case BOOLEAN:
				value = preferences.getBoolean(key, (Boolean)defaultValue);
				break;
			case LONG:
				value = preferences.getLong(key, (Long)defaultValue);
				break;
			default: 
		}
		return value;
	}
}
