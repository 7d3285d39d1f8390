/*
 * Loads a java.util.Properties from a raw resource, closing the stream through try-with-resources.
 */
package com.lorbeto.share.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtils {
	/**
	 * 从raw资源读取属性，资源无法打开或读取时返回null
	 */
	public static Properties getPropertiesFromRaw(Context context, int rawId) {
		try (InputStream in = context.getResources().openRawResource(rawId)) {
			Properties properties = new Properties();
			properties.load(in);
			return properties;
		} catch (Exception e) {
			// Any failure, including an unknown raw id, gives null rather than an empty
			// Properties, so callers must check.
			return null;
		}
	}
}
