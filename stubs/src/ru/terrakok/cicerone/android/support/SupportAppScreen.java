// Stand-in for Cicerone 5's ru.terrakok.cicerone.android.support.SupportAppScreen (library not served): a screen
// shown as a fragment, or else as an activity.
package ru.terrakok.cicerone.android.support;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import ru.terrakok.cicerone.Screen;

public abstract class SupportAppScreen extends Screen {
    public Fragment getFragment() {
        return null;
    }

    public Intent getActivityIntent(Context context) {
        return null;
    }
}
