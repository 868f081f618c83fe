// Stand-in for the engine's debug logger.
package org.anddev.andengine.g;

public class b_2 {
	public static void a(final Throwable pThrowable) {
		android.util.Log.e("AndEngine", "Exception", pThrowable);
	}

	public static void b(final String pMessage, final Throwable pThrowable) {
		android.util.Log.e("AndEngine", pMessage, pThrowable);
	}
}
