/*
 * Each call returns new full-width, content-height LinearLayout params, so callers can change the
 * margins without affecting each other.
 */
package com.iflytek.inputmethod.pretend.util;

import android.widget.LinearLayout;

public class LayoutParamsFactory {
	
	public static final LinearLayout.LayoutParams create() {
		return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	}
}
