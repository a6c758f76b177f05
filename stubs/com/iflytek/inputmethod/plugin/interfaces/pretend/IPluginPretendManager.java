// Stand-in for the host app's plugin SDK, which the host hands in at run time and no registry serves.
package com.iflytek.inputmethod.plugin.interfaces.pretend;

public interface IPluginPretendManager {
	void launchPluginPretendActivity();
}
