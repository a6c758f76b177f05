// Stand-in for the host app's plugin SDK, which the host hands in at run time and no registry serves.
package com.iflytek.inputmethod.plugin.interfaces.pretend;

import android.content.Context;

import com.iflytek.coreplugin.ICallback;

public interface IPluginPretendCallback extends ICallback {
	/** The host's page opener. */
	void launchMmpActivityWithCloseButton(Context context, String title, String url, boolean flag, int code);
}
