package com.sdk.getidlib.presentation.global

import android.content.Context
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.ui.common.ActionBarMode
import com.sdk.obvizo.model.entity.configuration.Logo

/**
 * What every screen's view and presenter share: the host toolbar, loading and error requests on
 * the view side; the flow position and the agree/back actions on the presenter side.
 */
interface BaseContract {

    interface View {
        val viewContext: Context?
        fun changeToolbarMode(mode: ActionBarMode)
        fun changeToolbarTitle(title: String)
        fun changeToolbarTitle(titleRes: Int)
        fun changeToolbarContentColor(color: String)
        fun changeToolbarContentColor(color: Int)
        fun showLoading()
        fun hideLoading()
        fun setLogo(logo: Logo?)
        fun finish()
        fun showToast(message: String?)
        fun showError(errorMessage: String?)
        fun showErrorScreen(
            title: String,
            description: String,
            mainAction: String?,
            secondaryAction: String?,
            okayAction: () -> Unit = {}
        )
    }

    interface Presenter<V : View> {
        var view: V
        var flowScreen: String?
        var eventScreenName: String?
        var formTitleScreen: String?
        fun onCreate() {}
        fun onStart()
        fun onBackPressed()
        fun onClickAgree(setupRepository: SetupRepository? = null, showSendingData: Boolean = false)
    }
}
