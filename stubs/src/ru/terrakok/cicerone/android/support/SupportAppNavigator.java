// Stand-in for Cicerone 5's ru.terrakok.cicerone.android.support.SupportAppNavigator (library not served): runs
// the commands as fragment transactions in one container (activity screens are started, back past the first
// screen finishes the activity).
package ru.terrakok.cicerone.android.support;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;

/**
 * Runs Forward, BackTo and Back as fragment transactions in one container, or starts the screen's
 * activity intent; other commands, Cicerone's Replace among them, are ignored here, and a BackTo
 * key not on the back stack pops nothing, where Cicerone goes back to root.
 */
public class SupportAppNavigator implements Navigator {
    protected final FragmentActivity activity;
    protected final FragmentManager fragmentManager;
    protected final int containerId;

    public SupportAppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommands(Command[] commands) {
        fragmentManager.executePendingTransactions();
        for (Command command : commands) applyCommand(command);
    }

    protected void applyCommand(Command command) {
        if (command instanceof Forward) {
            SupportAppScreen screen = (SupportAppScreen) ((Forward) command).getScreen();
            Intent intent = screen.getActivityIntent(activity);
            if (intent != null) {
                activity.startActivity(intent);
                return;
            }
            Fragment fragment = createFragment(screen);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            setupFragmentTransaction(command, fragmentManager.findFragmentById(containerId), fragment, transaction);
            transaction.replace(containerId, fragment).addToBackStack(screen.getScreenKey()).commit();
        } else if (command instanceof BackTo) {
            if (((BackTo) command).getScreen() == null) {
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                fragmentManager.popBackStackImmediate(((BackTo) command).getScreen().getScreenKey(), 0);
            }
        } else if (command instanceof Back) {
            if (fragmentManager.getBackStackEntryCount() > 0) fragmentManager.popBackStackImmediate();
            else activity.finish();
        }
    }

    protected Fragment createFragment(SupportAppScreen screen) {
        Fragment fragment = screen.getFragment();
        if (fragment == null) throw new IllegalArgumentException("No fragment for screen " + screen.getScreenKey());
        return fragment;
    }

    protected void setupFragmentTransaction(Command command, Fragment currentFragment, Fragment nextFragment,
                                            FragmentTransaction fragmentTransaction) {
    }
}
