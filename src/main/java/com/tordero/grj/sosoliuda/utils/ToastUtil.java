/*
 * Wraps Android's Toast.makeText in static methods that all honour one shared switch, isShow.
 * CharSequence overloads show text, int overloads pass a string resource id, and show lets the
 * caller choose the duration.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 描述：Toast统一管理类
 */
public class ToastUtil {

	/**
	 * Throws even when reached by reflection, so only the static methods are usable.
	 */
	private ToastUtil() {
		/* cannot be instantiated */
		throw new UnsupportedOperationException("cannot be instantiated");
	}


	/**
	 * Setting this to false silences every toast from this class, for all callers at once.
	 */
	public static boolean isShow = true;

	/**
	 * 短时间显示Toast
	 */
	public static void showShort(Context context, CharSequence message) {
		// Only this overload skips null or empty text; the other text overloads pass any message
		// through.
		if (isShow && !TextUtils.isEmpty(message))
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 短时间显示Toast
	 */
	public static void showShort(Context context, int message) {
		if (isShow)
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 长时间显示Toast
	 */
	public static void showLong(Context context, CharSequence message) {
		if (isShow)
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * 长时间显示Toast
	 */
	public static void showLong(Context context, int message) {
		if (isShow)
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * 自定义显示Toast时间
	 */
	public static void show(Context context, CharSequence message, int duration) {
		// duration goes straight to Toast.makeText, normally Toast.LENGTH_SHORT or
		// Toast.LENGTH_LONG.
		if (isShow)
			Toast.makeText(context, message, duration).show();
	}

	/**
	 * 自定义显示Toast时间
	 */
	public static void show(Context context, int message, int duration) {
		if (isShow)
			Toast.makeText(context, message, duration).show();
	}

}
