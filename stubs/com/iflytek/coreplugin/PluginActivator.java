// Stand-in for the host app's plugin SDK, which the host hands in at run time and no registry serves.
package com.iflytek.coreplugin;

import android.content.Context;

public interface PluginActivator {
	IPlugin enable(Context host);

	void disable(Context host);
}
