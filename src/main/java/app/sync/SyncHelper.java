/*
 * Rejects a null context by throwing; for a non-null context it returns without doing anything.
 */
package app.sync;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class SyncHelper {
   
    public final void doSync(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
    }

}
