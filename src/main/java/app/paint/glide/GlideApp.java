package app.paint.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * The app's Glide entry point (what Glide's annotation processor would generate): the request
 * manager Glide hands out is a {@link PaintRequestManager}, built by GeneratedRequestManagerFactory.
 */
public final class GlideApp {

    public static PaintRequestManager with(Context context) {
        // The cast throws ClassCastException unless the registered request manager factory builds
        // PaintRequestManager instances.
        return (PaintRequestManager) Glide.with(context);
    }

    public static PaintRequestManager with(Fragment fragment) {
        return (PaintRequestManager) Glide.with(fragment);
    }

    public static PaintRequestManager with(FragmentActivity activity) {
        return (PaintRequestManager) Glide.with(activity);
    }
}
