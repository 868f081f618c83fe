// Stand-in for android.util.FloatMath, which today's Android no longer has.
package android.util;

public final class FloatMath {
	public static float sqrt(float value) {
		return (float) Math.sqrt(value);
	}
}
