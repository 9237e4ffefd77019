// Stand-in for the channel's sign-in and pay SDK, which is not rebuilt here.
package com.torberio.game.proxy;

import android.app.Application;

public class XMApplication extends Application {
}
