package c.d.a;

/**
 * Declares no members of its own; it passes itself as the first type argument to l_2.
 */
public final class c_2<TranscodeType> extends l_2<c_2<TranscodeType>, TranscodeType> {
	
}
