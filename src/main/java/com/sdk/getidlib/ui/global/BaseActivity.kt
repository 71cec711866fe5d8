package com.sdk.getidlib.ui.global

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.sdk.getidlib.app.navigation.SupportFragmentNavigator
import com.sdk.getidlib.config.GetIDSDK
import ru.terrakok.cicerone.android.support.SupportAppNavigator

/**
 * Host of the SDK screens: inflates the binding, then runs setup. While resumed, its navigator is
 * set on the Cicerone holder, so the router's commands become fragment transactions.
 */
abstract class BaseActivity<B : ViewBinding, P : Any> : AppCompatActivity() {

    abstract val bindingInflater: (LayoutInflater) -> B

    abstract val presenter: P

    lateinit var binding: B

    private var navigator: SupportAppNavigator? = null

    abstract fun setup()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    fun setupFragmentManager() {
        navigator = SupportFragmentNavigator().initNavigator(this, supportFragmentManager, null)
    }

    fun clearBackStackFragments() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigator?.let { GetIDSDK.di?.ciceroneNavigation?.navigatorHolder()?.setNavigator(it) }
    }

    override fun onPause() {
        GetIDSDK.di?.ciceroneNavigation?.navigatorHolder()?.removeNavigator()
        super.onPause()
    }

    /**
     * A finished flow is closed, so the next startVerificationFlow starts a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) GetIDSDK.close()
    }
}
