/*
 * Defines how the SDK's host activity and its presenter talk to each other. The activity passes
 * start data into Presenter: setData, the external id, metadata, the profile and the acceptable
 * documents. After that, onStart fetches what the flow needs. The presenter drives the activity
 * back through View for the toolbar, colours, logo, loading indicators and error screens. The
 * start data must be set before onStart, because onStart reads the token, customer id and
 * dictionary stored by setData.
 */
package com.sdk.getidlib.presentation.activity

import android.content.Context
import android.view.View as AndroidView
import com.sdk.getidlib.ui.common.ActionBarMode
import com.sdk.obvizo.model.app.auth.AcceptableDocuments
import com.sdk.obvizo.model.app.auth.Label
import com.sdk.obvizo.model.app.auth.ProfileData
import com.sdk.obvizo.model.entity.configuration.Logo
import java.util.Locale

interface GetIdContract {
    interface Presenter {
        /**
         * Has to be assigned before any method that updates the UI runs.
         */
        var view: View
        fun init(context: Context)
        fun onStart()
        fun setFirstActionBarMode()
        fun onClickActionMenu()
        /**
         * The count of fragments in the back stack decides between going back one screen and
         * cancelling the whole flow.
         */
        fun backPressed(backStackFragmentCount: Int)
        fun changeToolbarMode(mode: ActionBarMode)
        fun addMetadata(version: String?, userLanguage: Locale?, androidID: String?)
        fun setMetadataLabel(label: Label)
        fun setProfileData(profileData: ProfileData)
        fun setAcceptableDocumentsByClient(acceptableDocuments: AcceptableDocuments)
        fun setExternalId(externalId: String?)
        /**
         * Stores the host's credentials, server url, device label, locale and dictionary; a null
         * token makes onStart request one with the customer id.
         */
        fun setData(
            token: String?,
            apiKey: String?,
            customerId: String?,
            url: String,
            deviceLabel: String?,
            locale: String?,
            dictionary: String?
        )
    }

    interface View {
        fun changeToolbarBackIcon(icon: Int)
        fun changeToolbarContentColor(color: String)
        fun changeToolbarContentColor(color: Int)
        fun changeToolbarMode(mode: ActionBarMode)
        fun changeToolbarTitle(title: String)
        fun changeToolbarTitle(titleRes: Int)
        fun clearFragmentManager()
        fun goBack()
        fun hideFullScreenError()
        fun hideKeyboard()
        fun hideLoading()
        fun hideSendingData()
        fun onClickActionMenu()
        fun setBaseColors(
            primaryBackgroundColor: String,
            primaryTextColor: String,
            accentColor: String,
            primaryButtonBackgroundColor: String
        )
        fun setLogo(logo: Logo?)
        fun setToolbarBackgroundColor(color: Int)
        fun setTopBarBackgroundColor(color: Int)
        fun showError(errorMessage: String?)
        /**
         * okayAction runs when the user confirms the error screen.
         */
        fun showErrorScreen(
            title: String,
            description: String,
            mainAction: String?,
            secondaryAction: String?,
            okayAction: () -> Unit
        )
        fun showFullScreenError(view: AndroidView)
        fun showKeyboard(v: AndroidView)
        fun showLoading()
        fun showSendingData()
        fun showToolbarTitle(show: Boolean)
    }
}
