package com.zalbezo.art;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's screens; it gives them the support fragment manager.
 */
public class BaseActivity extends FragmentActivity {
}
