package k.p.c;

/**
 * The same stand-in for Kotlin's runtime checks under the other minified name the code uses.
 */
public final class Intrinsics extends h_2 {
}
