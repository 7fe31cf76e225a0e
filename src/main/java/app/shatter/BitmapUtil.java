/*
 * Allocates bitmaps, retrying after OutOfMemoryError, and converts dp to pixels using the system
 * display density, which is read once at class load.
 */
package app.shatter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BitmapUtil {
	public static final Canvas scratchCanvas = new Canvas();
	public static final float density = Resources.getSystem().getDisplayMetrics().density;
	
	/**
	 * Makes at most retry+1 attempts: retry 2 tries three times and then returns null, and a
	 * negative retry tries once.
	 */
	public static Bitmap createBitmapWithRetry(int width, int height, Bitmap.Config config, int retry) {
		try {
			return Bitmap.createBitmap(width, height, config);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			if (retry > 0) {
				System.gc();
				return createBitmapWithRetry(width, height, config, retry - 1);
			}
			return null;
		}
	}
	
	
	public static int dpToPx(int dp){
		// Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5, which rounds to 5.
		return Math.round(dp * density);
	}
	
}
