// Stand-in for the host app's plugin SDK, which the host hands in at run time and no registry serves.
package com.iflytek.coreplugin;

import android.content.Context;
import android.view.View;

public abstract class AbsPluginView<T> {
	private Context context;
	private T plugin;

	/**
	 * What the host calls to show the view: keeps its context and the plugin, then builds the view.
	 */
	public View create(Context context, T plugin) {
		this.context = context;
		this.plugin = plugin;
		onCreate();
		return onCreateView();
	}

	public void onCreate() {
	}

	public abstract View onCreateView();

	public Context getContext() {
		return context;
	}

	public T getPlugin() {
		return plugin;
	}
}
