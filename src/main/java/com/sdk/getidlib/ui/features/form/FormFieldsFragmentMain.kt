/*
 * Shows a themed form as a RecyclerView list and passes edits, file choices and the accept click
 * to a presenter taken from the SDK's DI container. setup() builds the adapter first, then
 * attaches itself to the presenter, hands it the title read from the arguments and starts it. The
 * presenter then calls back through the view methods to fill the rows, the dropdown lists, the
 * texts and validation. A file request records the row position and opens a system chooser; the
 * result is stored on that row's FormField, and the whole item list goes back to the presenter.
 * currentPosition is the state shared between the request and its result.
 */
package com.sdk.getidlib.ui.features.form

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.ColorTransparentUtils
import com.sdk.getidlib.app.utils.addTint
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentFormFieldsMainBinding
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.helpers.visible
import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.presentation.features.form.FormFieldsContract
import com.sdk.getidlib.ui.activity.GetIdActivity
import com.sdk.getidlib.ui.common.recycler.RecyclerActionListener
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.utils.BundleExtractorDelegate
import com.sdk.getidlib.utils.ColorUtils
import com.sdk.getidlib.utils.FilePath

import java.io.File
import java.io.IOException
import java.util.ArrayList

open class FormFieldsFragmentMain :
    BaseFragment<FragmentFormFieldsMainBinding, FormFieldsContract.Presenter>(),
    FormFieldsContract.View, RecyclerActionListener {

    // Reads the form id from the fragment arguments, falling back to an empty string
    private val formTitle: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_FORM_TITLE) ?: ""
        // Any non-String value stored under the key makes the first read of formTitle throw, and
        // that read happens inside setup().
        if (value !is String) {
            throw ClassCastException("Property $ARG_FORM_TITLE has different class type")
        }
        value
    }

    /**
     * The DI lookup is deferred to first use; the !! throws if GetIDSDK.di has not been set by
     * then.
     */
    override val presenter: FormFieldsContract.Presenter by lazy {
        GetIDSDK.di!!.presentation.formFields()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFormFieldsMainBinding =
        FragmentFormFieldsMainBinding::inflate

    private lateinit var recyclerAdapter: FormFieldsAdapter

    /**
     * -1 means no file request is pending; getFile sets it and the result handler resets it after
     * storing the file.
     */
    private var currentPosition: Int = -1

    companion object {
        /**
         * create() stores its fieldId argument under this key, and formTitle reads it back.
         */
        private const val ARG_FORM_TITLE = "arg_form_id"
        fun create(fieldId: String): FormFieldsFragmentMain {
            return FormFieldsFragmentMain().also {
                it.arguments = Bundle().apply {
                    putString(ARG_FORM_TITLE, fieldId)
                }
            }
        }
    }

    private fun changeAcceptBackground(value: Boolean) {
        val bg =
            AppCompatResources.getDrawable(requireContext(),
                R.drawable.sdk_btn_main_bg)
        val tint = ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor)
        bg.addTint(tint, value)
        binding.btnAccept.background = bg
    }

    /**
     * Focus landing on either container hides the keyboard; onResume calls this each time, and
     * each call replaces the previous listener on both layouts.
     */
    private fun handleKeyBoardVisibility() = with(binding) {
        val list: List<ConstraintLayout> = listOf(editFieldsContainer, formContainer)

        list.forEach { layout ->
            layout.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) hideKeyboard()
            }
        }
    }


    /**
     * The primary state uses the theme's button text color as is; otherwise the same hex color
     * goes through ColorTransparentUtils.transparentColor70. Nothing is applied while the fragment
     * has no context.
     */
    private fun setBtnAcceptTextColor(isPrimary: Boolean) {

        val textColor = if (isPrimary) {
            ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor)
        } else {
            ColorTransparentUtils.transparentColor70(ColorUtils.getHex(ThemeInstance.theme.primaryButtonTextColor))
        }

        context?.let {
            binding.btnAccept.setTextColor(textColor)
        }
    }

    /**
     * Applies theme colors to the container and texts; the accept button gets a new
     * sdk_btn_main_bg drawable tinted with the primary button background, with addTint given true.
     */
    private fun setDesign() = with(binding) {

        formContainer.apply {
            setBackgroundColor(ColorUtils.parse((ThemeInstance.theme.primaryBackgroundColor)))
        }

        tvPageTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
        tvPageSubtitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
        tvPageSubtitle2.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))

        btnAccept.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))

        val bg = AppCompatResources.getDrawable(requireContext(), R.drawable.sdk_btn_main_bg)
        val tint = ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor)
        bg.addTint(tint, true)
        btnAccept.background = bg
    }

    /**
     * This must run before presenter.onStart() in setup(), because presenter callbacks such as
     * showFields write to the lateinit recyclerAdapter and would throw if it were unset.
     */
    private fun setViews() = with(binding) {
        recyclerAdapter = FormFieldsAdapter(presenter.isRTL)
        recyclerAdapter.actionListener = this@FormFieldsFragmentMain
        recyclerView.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            adapter = recyclerAdapter
        }

        btnAccept.setOnClickListener {
            presenter.onClickAgree()
        }
    }

    override fun changeAcceptButtonState(isChecked: Boolean) {
        with(binding) {
        }
    }

    /**
     * The adapter runs validation against the rows currently bound in recyclerView.
     */
    override fun doValidation() {
        with(binding) {
            recyclerAdapter.initiateValidation(recyclerView)
        }
    }

    override fun getFile(position: Int) {
        currentPosition = position
        val chooseFile = Intent(Intent.ACTION_GET_CONTENT)
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE)
        chooseFile.type = "*/*"
        chooseFile.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf("image/*", "application/pdf")
        )

        val intent = Intent.createChooser(chooseFile, "Select Picture")
        chooseFileResultLauncher.launch(intent)
    }

    /**
     * This is registered during construction because the Activity Result API requires registration
     * before the fragment is started; results other than RESULT_OK, such as a cancel, leave
     * currentPosition unchanged.
     */
    private var chooseFileResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only IOException is caught: it is logged, the row is redrawn and a toast is shown.
                // A missing result intent or URI makes the !! operators throw outside this handler.
                try {
                    val myFile: File =
                        FilePath.from(requireContext(), result.data!!.data!!)
                    // Integer division by 1,000,000: 5,999,999 bytes gives 5 and passes, while
                    // 6,000,000 bytes gives 6 and is rejected.
                    val sizeOfFileUploaded = myFile.length() / 1000000
                    // On rejection the row is redrawn and a toast is shown, and currentPosition
                    // keeps its value.
                    if (sizeOfFileUploaded >= 6) {
                        recyclerAdapter.notifyItemChanged(currentPosition)
                        showToast(Localization.translation(TranslationKey.PROFILEDATA_FORM_FILETOOBIG))
                        return@registerForActivityResult
                    }
                    // The file is stored only when a row is pending; the row is redrawn, the
                    // pending position is cleared, and then onUpdateData sends the full list to
                    // the presenter.
                    if (currentPosition != -1) {
                        val data: FormField = recyclerAdapter.itemList[currentPosition]
                        data.file = myFile
                        recyclerAdapter.notifyItemChanged(currentPosition)
                        currentPosition = -1
                        onUpdateData()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    // This clears the pending request whether or not one was recorded, before the
                    // generic error toast is shown.
                    if (currentPosition != -1) recyclerAdapter.notifyItemChanged(currentPosition)
                    currentPosition = -1
                    showToast(Localization.translation(TranslationKey.ERRORS_SHARED_SOMETHINGWENTWRONG))
                }
            }
        }

    override fun onHideKeyboard() {
        hideKeyboard()
    }

    override fun onResume() {
        // The focus listeners are attached before super.onResume() runs.
        handleKeyBoardVisibility()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        changeToolbarContentColor(ThemeInstance.theme.primaryTextColor)
    }

    override fun onStop() {
        // Leaving the screen resets the toolbar background to transparent; onStart sets the
        // toolbar content to the theme's primary text color.
        setToolbarBackgroundColor(R.color.transparentColor)
        super.onStop()
    }

    override fun onUpdateData() {
        // Sends the adapter's whole item list, including any file just attached, to the presenter.
        presenter.formFieldsUpdated(recyclerAdapter.itemList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun preLoadCountriesToDropDown(countryList: List<String>) {
        // This only stores the list on the adapter, so setViews must already have created
        // recyclerAdapter.
        recyclerAdapter.countryList = countryList
    }

    override fun preLoadSexListToDropDown(sexList: ArrayList<String>) {
        recyclerAdapter.sexList = sexList
    }

    override fun setAgreeButtonTitle(title: String) {
        binding.btnAccept.text = title
    }

    /**
     * The prefill flag picks the header. The consent-hint flag decides between two subtitles (hint
     * first, then the subheader) and a single subheader with the second view gone.
     */
    override fun setTranslation() = with(binding) {

        tvPageTitle.text = if (presenter.isPrefillRequired) {
            Localization.translation(TranslationKey.PROFILEDATA_FORM_PREFILL_HEADER)
        } else {
            Localization.translation(TranslationKey.PROFILEDATA_FORM_TITLE)
        }

        if (presenter.isConsentHintRequired) {
            tvPageSubtitle.text = Localization.translation(TranslationKey.PROFILEDATA_FORM_SUBHEADER_HINT)
            tvPageSubtitle2.visible()
            tvPageSubtitle2.text = Localization.translation(TranslationKey.PROFILEDATA_FORM_SUBHEADER)
        } else {
            tvPageSubtitle.text = Localization.translation(TranslationKey.PROFILEDATA_FORM_SUBHEADER)
            tvPageSubtitle2.gone()
        }

        // The continue text is set here, and setAgreeButtonTitle can overwrite it.
        btnAccept.text = Localization.translation(TranslationKey.GLOBAL_SHARED_CONTINUE)
    }

    override fun setup() {
        // Order matters: the adapter must exist and the view must be attached before
        // presenter.onStart() triggers the view callbacks.
        setViews()
        presenter.view = this
        presenter.setFormTitle(formTitle)
        presenter.onStart()
        setDesign()
        // ----------------------- set rtl
        if (presenter.isRTL) {
            // The cast requires the host activity to be GetIdActivity; any other host throws
            // ClassCastException.
            val activity = this.activity as GetIdActivity
            activity.setRTLDirection(presenter.locale, true)
        }

    }

    override fun showFields(fields: ArrayList<FormField>) {
        // The file-result handler and onUpdateData later read rows back through this same itemList
        // property.
        recyclerAdapter.itemList = fields
    }
}
