/*
 * Plugin entry point: enable creates a new PretendManager for the host context and returns it, and
 * disable releases and drops it, so disable must follow enable.
 */
package com.iflytek.inputmethod.pretend;

import android.content.Context;

import com.iflytek.coreplugin.IPlugin;
import com.iflytek.coreplugin.PluginActivator;
import com.iflytek.inputmethod.pretend.manager.PretendManager;

public class PluginActivatorImpl implements PluginActivator {
	private PretendManager plugin;
	
	@Override
	public void disable(Context host) {
		plugin.release();
		plugin = null;
	}

	@Override
	public IPlugin enable(Context host) {
		plugin = new PretendManager(host);
		return plugin;
	}

}
