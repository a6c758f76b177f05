/*
 * Plugin object the host talks to. It keeps the host context and the callback the host installs.
 * launchPluginPretendActivity and DetailView's button both use that callback to open the same web
 * page. onCall returns null for every action, and release does nothing.
 */
package com.iflytek.inputmethod.pretend.manager;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.coreplugin.ICallback;
import com.iflytek.coreplugin.IPlugin;
import com.iflytek.inputmethod.plugin.interfaces.pretend.IPluginPretendCallback;
import com.iflytek.inputmethod.plugin.interfaces.pretend.IPluginPretendManager;

public class PretendManager implements IPlugin, IPluginPretendManager {
	private Context context;
	private IPluginPretendCallback callback;
	
	private String tag = "PretendManager";
	public PretendManager(Context context) {
		this.context = context;
	}
	
	public void release() {
	}
	
    @Override
    public Bundle onCall(String action, Bundle bundle) {
        return null;
    }

	@Override
	public void setCallback(ICallback callback) {
		// A callback that is not an IPluginPretendCallback throws ClassCastException here; null is
		// stored as is.
		this.callback = (IPluginPretendCallback) callback;
	}

	public IPluginPretendCallback getCallback() {
		return this.callback;
	}
	
	@Override
	public void launchPluginPretendActivity() {
		// With no callback installed yet, the request is silently dropped.
		if (callback != null) {
			callback.launchMmpActivityWithCloseButton(context, 
					"装X神器", "http://games.example/zb/home?appid=YOUR_APP_ID", 
					true, -1);	
		}
	}
}
