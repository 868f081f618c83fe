// Stand-in for the support library's window helper (full screen, keep screen on).
package android.support.v4.b;

import android.app.Activity;
import android.view.WindowManager;

public final class a {
	public static void a(Activity activity) {
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public static void b(Activity activity) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
