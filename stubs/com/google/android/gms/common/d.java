// Stand-in for the play services availability check (always available here).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public final class d {
	/** Availability status: 0 is available. */
	public static int a(Context context) {
		return 0;
	}

	/** Whether the user can resolve the status. */
	public static boolean a(int status) {
		return false;
	}

	/** Dialog that explains the status. */
	public static Dialog a(int status, Activity activity, int requestCode) {
		return new Dialog(activity);
	}
}
