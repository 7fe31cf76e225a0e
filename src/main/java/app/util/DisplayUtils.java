package app.util;

import android.content.Context;

public final class DisplayUtils {

	/**
	 * dp to px at the context's density, plus 0.5 so that a later cast to int rounds to nearest.
	 */
	public static float dpToPx(Context context, int dp) {
		// For example, 10 dp at density 2.75 gives 28.0, which casts to 28.
		return (float) ((context.getResources().getDisplayMetrics().density * ((float) dp)) + 0.5d);
	}
}
