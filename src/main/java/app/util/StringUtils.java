/*
 * Static helpers that build strings from parts: plain concatenation, StringBuilder chains with a
 * capacity hint, and labels for parser positions and RecyclerViews. There are also two arithmetic
 * helpers and one that logs before returning a RemoteException. No state is shared; each method
 * works only on its arguments.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
	
	/**
	 * Appends to the caller's builder, so anything already in it stays at the front of the
	 * returned string.
	 */
	public static String appendPosition(XmlPullParser parser, StringBuilder stringBuilder, String string) {
		stringBuilder.append(parser.getPositionDescription());
		stringBuilder.append(string);
		return stringBuilder.toString();
	}
	
	
	public static float scaleAndOffset(float value, float base, float scale, float offset) {
		// Maps base to offset, then scales the distance: value 5, base 2, scale 3, offset 1 gives
		// (5-2)*3+1 = 10.
		return (value - base) * scale + offset;
	}
	
	public static int multiplyDivideAdd(int a, int b, int c, int d) {
		// Integer division truncates after the multiply, so 7*3/2+1 is 21/2+1 = 11. The product
		// can overflow int before dividing, and c of zero throws ArithmeticException.
		return a * b / c + d;
	}
	
	
	public static String concatInt(String base, int value) {
		return base + value;
	}
	
	public static String concatUri(String base, Uri uri) {
		return base + uri;
	}
	
	
	public static String concatFragment(String label, Fragment fragment, String suffix) {
		return label + fragment + suffix;
	}
	
	public static String concatTwo(String base, String suffix) {
		return base + suffix;
	}

	public static String concatThree(String base, String middle, String suffix) {
		return base + middle + suffix;
	}
	
	public static String appendTwo(StringBuilder builder, String first, String second) {
		builder.append(first);
		builder.append(second);
		return builder.toString();
	}
	
	/**
	 * The capacity is only an initial size that grows if the parts exceed it. The builder is
	 * returned unconverted so callers can keep appending.
	 */
	public static StringBuilder buildStringBuilder(int capacity, String first, String second, String third, String fourth) {
		return new StringBuilder(capacity)
				.append(first)
				.append(second)
				.append(third)
				.append(fourth);
	}
	
	public static StringBuilder newStringBuilder(String base) {
		return new StringBuilder().append(base);
	}
	
	public static int lengthPlus(String base, int offset) {
		// String.valueOf turns a null base into "null", so null yields 4 + offset rather than
		// throwing.
		return String.valueOf(base).length() + offset;
	}
	
	/**
	 * Logs the message and cause as a warning; the returned exception carries neither of them.
	 */
	public static RemoteException remoteException(String message, Throwable throwable) {
		Log.w("StringUtils", message, throwable);
		return new RemoteException();
	}
	
	public static String buildWithInt(int capacity, String base, int value) {
		return new StringBuilder(capacity).append(base).append(value).toString();
	}
	
	public static String buildWithTwoInts(int capacity, String first, int firstValue, String second, int secondValue) {
		return new StringBuilder(capacity)
				.append(first)
				.append(firstValue)
				.append(second)
				.append(secondValue)
				.toString();
	}
	
	public static String buildTwo(int capacity, String first, String second) {
		return new StringBuilder(capacity).append(first).append(second).toString();
	}
	
	public static String buildThree(int capacity, String first, String second, String third) {
		return new StringBuilder(capacity).append(first).append(second).append(third).toString();
	}
	
	public static String appendRecyclerViewLabel(RecyclerView view, StringBuilder builder) {
		// Concatenation calls toString on each part, so a null adapter or layout manager appears
		// as "null".
		builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
		return builder.toString();
	}
	
	
}
