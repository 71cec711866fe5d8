/*
 * Builds a Cicerone navigator that places fragments in the R.id.container view of the given
 * activity. It reports each screen key to the optional listener as that screen's fragment is
 * created. It runs pending fragment transactions right after every command batch. It applies the
 * SDK's enter, exit and pop animations to each transaction.
 */
package com.sdk.getidlib.app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.sdk.getidlib.R
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command

internal class SupportFragmentNavigator {

    fun initNavigator(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        navigatorListener: NavigatorListener?
    ): SupportAppNavigator {
        return object : SupportAppNavigator(
            activity,
            fragmentManager,
            R.id.container
        ) {
            override fun applyCommands(commands: Array<out Command>?) {
                super.applyCommands(commands)
                // Committed transactions run at once, so the fragment state is settled before the
                // next commands arrive.
                fragmentManager.executePendingTransactions()
            }

            override fun createFragment(screen: SupportAppScreen?): Fragment {
                val screenKey = screen?.screenKey
                // Null or blank keys are not reported, but the base class still creates the
                // fragment.
                if (!screenKey.isNullOrBlank()) {
                    navigatorListener?.currentScreen(screenKey)
                }

                return super.createFragment(screen)
            }

            override fun setupFragmentTransaction(
                command: Command?,
                currentFragment: Fragment?,
                nextFragment: Fragment?,
                fragmentTransaction: FragmentTransaction?
            ) {
                // Sets only these four animations without calling the base setup; a null
                // transaction is skipped.
                fragmentTransaction?.setCustomAnimations(
                    R.anim.sdk_enter_animation,
                    R.anim.sdk_exit_animation,
                    R.anim.sdk_pop_enter_animation,
                    R.anim.sdk_pop_exit_animation
                )
            }
        }
    }
}
