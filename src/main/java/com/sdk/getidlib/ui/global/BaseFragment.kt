package com.sdk.getidlib.ui.global

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.sdk.getidlib.presentation.activity.GetIdContract
import com.sdk.getidlib.presentation.global.BaseContract
import com.sdk.getidlib.ui.common.ActionBarMode
import com.sdk.getidlib.ui.listener.OnBackPressedListener
import com.sdk.obvizo.model.entity.configuration.Logo

/**
 * Base of the flow's screens: inflates the binding, runs setup and the translations once the view
 * exists, hands toolbar, loading and error requests to the host activity, and gives back presses
 * to the presenter.
 */
abstract class BaseFragment<B : ViewBinding, P : BaseContract.Presenter<*>> : Fragment(),
    BaseContract.View, OnBackPressedListener {

    abstract val presenter: P

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B

    lateinit var binding: B

    private val host: GetIdContract.View
        get() = requireActivity() as GetIdContract.View

    abstract fun setup()

    open fun setTranslation() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        setTranslation()
    }

    override val viewContext: Context?
        get() = context

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun changeToolbarMode(mode: ActionBarMode) = host.changeToolbarMode(mode)

    override fun changeToolbarTitle(title: String) = host.changeToolbarTitle(title)

    override fun changeToolbarTitle(titleRes: Int) = host.changeToolbarTitle(titleRes)

    override fun changeToolbarContentColor(color: String) = host.changeToolbarContentColor(color)

    override fun changeToolbarContentColor(color: Int) = host.changeToolbarContentColor(color)

    fun setToolbarBackgroundColor(color: Int) = host.setToolbarBackgroundColor(color)

    fun hideKeyboard() = host.hideKeyboard()

    override fun showLoading() = host.showLoading()

    override fun hideLoading() = host.hideLoading()

    private var logoImageView: ImageView? = null

    /**
     * The view that shows the flow's logo on this screen.
     */
    fun setLogoImageView(imageView: ImageView) {
        logoImageView = imageView
    }

    /**
     * Shows the configuration's logo unless it is hidden; without a custom logo the view keeps its
     * own image.
     */
    override fun setLogo(logo: Logo?) {
        host.setLogo(logo)
        logoImageView?.let { imageView ->
            imageView.visibility = if (logo?.isHidden == true) View.GONE else View.VISIBLE
            logo?.customLogoUrl?.let { Glide.with(imageView).load(it).into(imageView) }
        }
    }

    override fun finish() {
        requireActivity().finish()
    }

    override fun showToast(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showError(errorMessage: String?) = host.showError(errorMessage)

    override fun showErrorScreen(
        title: String,
        description: String,
        mainAction: String?,
        secondaryAction: String?,
        okayAction: () -> Unit
    ) = host.showErrorScreen(title, description, mainAction, secondaryAction, okayAction)
}
