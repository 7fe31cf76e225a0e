package k.p.c;

/**
 * A stand-in that keeps the minified names of Kotlin's runtime checks, handing each on to
 * kotlin.jvm.internal.Intrinsics.
 */
public class h_2 {
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void b(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static String d(String self, Object other) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(self, other);
    }

    public static void e() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }

    /**
     * Called only once the parameter is found null; the old throwParameterIsNullException is no
     * longer public, so the null is handed to checkNotNullParameter, which throws naming it.
     */
    public static void f(String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, paramName);
    }

    public static void g(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
