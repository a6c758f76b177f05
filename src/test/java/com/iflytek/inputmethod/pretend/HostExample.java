/*
 * Drives the plugin end to end inside a Robolectric activity and prints each host-side step, so a
 * run shows the order of events. The callback goes in before the launch because a launch without
 * one opens nothing. The row click also reaches the host through that same callback.
 */
package com.iflytek.inputmethod.pretend;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.inputmethod.plugin.interfaces.pretend.IPluginPretendCallback;
import com.iflytek.inputmethod.pretend.manager.PretendManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the host app's part, and no more: enables the plugin, hands it a page opener, opens the
 * page, shows the plugin's view and clicks its row, then disables the plugin.
 * Start it with: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	@Test
	public void run() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		PluginActivatorImpl activator = new PluginActivatorImpl();
		// enable returns the SDK's IPlugin, and the cast relies on the activator handing back a
		// PretendManager.
		PretendManager plugin = (PretendManager) activator.enable(host);
		System.out.println("host: plugin enabled");

		plugin.setCallback(new IPluginPretendCallback() {
			@Override
			public void launchMmpActivityWithCloseButton(Context context, String title, String url, boolean flag, int code) {
				System.out.println("host: opening page \"" + title + "\" " + url + " (" + flag + ", " + code + ")");
			}
		});
		System.out.println("host: callback handed in; launchPluginPretendActivity()");
		plugin.launchPluginPretendActivity();

		View view = new DetailView().create(host, plugin);
		// The view brings its own layout params, with the margins DetailView sets.
		host.addContentView(view, view.getLayoutParams());
		System.out.println("host: plugin view shown; clicking its row");
		((ViewGroup) view).getChildAt(0).performClick();

		activator.disable(host);
		System.out.println("host: plugin disabled");
	}
}
