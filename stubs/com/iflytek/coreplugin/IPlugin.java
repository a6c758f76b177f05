// Stand-in for the host app's plugin SDK, which the host hands in at run time and no registry serves.
package com.iflytek.coreplugin;

import android.os.Bundle;

public interface IPlugin {
	Bundle onCall(String action, Bundle bundle);

	void setCallback(ICallback callback);
}
