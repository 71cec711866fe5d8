/*
 * Binds each FormField in itemList to one row layout. The row shows a checkbox container for
 * BOOLEAN values, or otherwise a text input that acts as a date picker, file picker, spinner or
 * tooltip field depending on the value type and category. Edits are written back into itemList,
 * through updateItem or the checkbox toggle, and each write is followed by
 * actionListener.onUpdateData; file picking and keyboard hiding are also handed to actionListener.
 * Rows are recycled, so each bind first removes the listeners, TextWatcher and image left by the
 * previous item. Validation runs on bind for required fields, when a field loses focus, and for
 * every bound row through initiateValidation.
 */
package com.sdk.getidlib.ui.features.form

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.app.common.objects.ThemeInstance.Companion.theme
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.ColorTransparentUtils
import com.sdk.getidlib.app.utils.ColorTransparentUtils.transparentColor70
import com.sdk.getidlib.app.utils.addTint
import com.sdk.getidlib.app.utils.hide
import com.sdk.getidlib.app.utils.setVisibility
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.databinding.RecyclerFormFieldItemMainBinding
import com.sdk.obvizo.helpers.InputValidator
import com.sdk.obvizo.helpers.ValidationHelper
import com.sdk.obvizo.helpers.empty
import com.sdk.obvizo.helpers.multiValidateWithErrorTextView
import com.sdk.getidlib.helpers.visible
import com.sdk.obvizo.model.app.form.CategoryType
import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.app.form.FormValueType
import com.sdk.getidlib.ui.common.CountryArrayAdapter
import com.sdk.getidlib.ui.common.CustomArrayAdapter
import com.sdk.getidlib.ui.common.recycler.BaseAdapter
import com.sdk.getidlib.ui.common.recycler.CommonVH
import com.sdk.getidlib.ui.common.recycler.RecyclerActionListener
import com.sdk.getidlib.utils.ColorUtils
import com.sdk.getidlib.utils.ColorUtils.getHex
import com.sdk.getidlib.utils.ColorUtils.parse
import com.sdk.obvizo.utils.FormatUtils
import com.sdk.getidlib.utils.getLocaleStringResource
import com.sdk.getidlib.utils.getScreenLocation
import com.sdk.getidlib.utils.toCamelCase

import java.io.File
import java.util.Calendar
import java.util.Date

import kotlin.jvm.internal.Ref

/**
 * The constructor flag, read only through isRTL(), decides layout and text direction, which side
 * the field icon sits on, where tooltip taps are detected, and which date format is shown.
 */
open class FormFieldsAdapterMain(private val isRTL: Boolean) : BaseAdapter<FormField, RecyclerFormFieldItemMainBinding>(RecyclerFormFieldItemMainBinding::inflate) {

    /**
     * Read by populateSpinner for SEX rows, so it must be assigned before such a row binds, or the
     * lateinit access throws. A blank entry is put in front of a copy, and this list itself is
     * left unchanged.
     */
    lateinit var sexList: ArrayList<String>
    /**
     * Read by populateSpinner for COUNTRY rows and, like sexList, must be set before those rows
     * bind; only a copy gets the leading blank entry.
     */
    lateinit var countryList: List<String>
    /**
     * Gets onUpdateData after every write into itemList, getFile with a row position when a file
     * field is tapped, and onHideKeyboard when a non-text field gains focus; it must be set before
     * the first bind.
     */
    lateinit var actionListener: RecyclerActionListener

    /**
     * Touch and picker handlers take the adapter as an explicit argument, so the lambdas set in
     * the bind helpers only pass their captured views and state through.
     */
    private companion object {

        /**
         * Tooltip tap detection. Only ACTION_UP is checked: the raw screen X of the touch is
         * compared against the inner edge of the icon. With LTR, a view at screen x 100, width
         * 600, paddingEnd 20 and a 48 px icon gives edgeX = 100 + 600 - 20 - 48 = 632, so a touch
         * at x 640 shows the tooltip toast and consumes the event. With RTL the icon is in the
         * left slot, and touches at or left of its right edge count.
         */
        fun handleTextTouch(
            adapter: FormFieldsAdapterMain,
            editText: EditText,
            text: String,
            v: View,
            event: MotionEvent
        ): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val screenLocation = v.getScreenLocation()
                if (adapter.isRTL()) {
                    val touchX = event.rawX
                    val edgeX =
                        screenLocation[0] + v.paddingStart + (editText.compoundDrawables[0]?.bounds?.width() ?: 0)
                    if (touchX <= edgeX) {
                        val toast = Toast.makeText(editText.context, text, Toast.LENGTH_LONG)
                        toast.show()
                        return true
                    }
                } else {
                    val touchX = event.rawX
                    val edgeX =
                        screenLocation[0] + editText.width - v.paddingEnd - (editText.compoundDrawables[2]?.bounds?.width()
                            ?: 0)
                    if (touchX >= edgeX) {
                        val toast = Toast.makeText(editText.context, text, Toast.LENGTH_LONG)
                        toast.show()
                        return true
                    }
                }
            }
            return v.performClick()
        }

        /**
         * On ACTION_UP a new dialog is built each time and seeded from the calendar shared with
         * initDate. Because the result is false, the EditText still gets its own touch handling.
         */
        fun handleDateTouch(
            adapter: FormFieldsAdapterMain,
            editText: EditText,
            myCalendar: Calendar,
            field: CategoryType,
            v: View,
            event: MotionEvent
        ): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val datePickerDialog = adapter.initDatePickerDialog(editText, myCalendar, field)
                datePickerDialog.show()

                // The buttons are relabelled only after show(), because an AlertDialog creates its
                // buttons when it is shown. This replaces the system labels with the localized
                // cancel and ok strings.
                val cancelButton = datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
                cancelButton.text = getLocaleStringResource(datePickerDialog.context, android.R.string.cancel)

                val okButton = datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
                okButton.text = getLocaleStringResource(datePickerDialog.context, android.R.string.ok)
                v.performClick()
            }
            return false
        }

        /**
         * On ACTION_UP the field is cleared before the listener is asked for a file. The position
         * is the one captured when the row was bound.
         */
        fun handleFileTouch(
            editText: EditText,
            adapter: FormFieldsAdapterMain,
            adapterPosition: Int,
            v: View,
            event: MotionEvent
        ): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                // The TextWatcher added in bind reacts to this, so the item's stored value becomes
                // empty and onUpdateData fires before getFile.
                editText.setText(String.empty)
                adapter.actionListener.getFile(adapterPosition)
                v.performClick()
            }
            return false
        }

        /**
         * DatePicker reports monthOfYear zero-based, which is what Calendar.MONTH expects, so the
         * three values are stored unchanged. Updating the shared calendar makes the next dialog
         * open on the chosen date.
         */
        fun setDateFromPicker(
            myCalendar: Calendar,
            adapter: FormFieldsAdapterMain,
            editText: EditText,
            p0: DatePicker?,
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int
        ) {
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            if (adapter.isRTL()) {
                // setText fires the row's TextWatcher, which stores the formatted date text, not a
                // Date, into itemList.
                editText.setText(FormatUtils.formatDateRTL(myCalendar.time))
            } else {
                editText.setText(FormatUtils.formatDate(myCalendar.time))
            }
        }

        /**
         * Flips the BooleanRef shared with the click lambda, so repeated taps toggle from the last
         * state and not from the value at bind time. It then repaints the icon, stores "true" or
         * "false" and notifies the listener.
         */
        fun toggleBooleanField(
            bRef: Ref.BooleanRef,
            adapter: FormFieldsAdapterMain,
            binding: RecyclerFormFieldItemMainBinding,
            holder: RecyclerView.ViewHolder,
            view: View
        )
        {
            bRef.element = !bRef.element
            adapter.changeConsentStateIcon(binding.ivBooleanField, bRef.element, binding.ivBooleanFieldMark)
            // The position is read at click time, so a row that moved since binding still updates
            // the correct item.
            adapter.itemList[(holder as CommonVH).bindingAdapterPosition].value = bRef.element.toString()
            adapter.actionListener.onUpdateData()
        }
    }

    /**
     * The validator arrays are built lazily on first use, so their messages come from the
     * translations present at that moment and stay fixed afterwards.
     */
    private val emailFieldValidators by lazy { ValidationHelper.getEmailFieldValidators(errorFromKey("profileData_form_invalidEmail")) }
    private val nameFieldValidators by lazy {
        ValidationHelper.getNameFieldValidators(
            Localization.translation(
                TranslationKey.PROFILEDATA_FORM_ALLOWEDCHARACTERS
            )
        )
    }
    private val numberFieldValidators by lazy {
        // The message is the translated text followed by a fixed English suffix that lists the
        // allowed characters.
        ValidationHelper.getNumberFieldValidators(errorFromKey("profileData_form_allowedCharacters") + " digits, letters and '-'")
    }
    private val phoneNumberFieldValidators by lazy { ValidationHelper.getPhoneNumberFieldValidators(errorFromKey("profileData_form_invalidPhone")) }
    private val emptyFieldValidators by lazy { ValidationHelper.notEmptyValidator(errorFromKey("profileData_form_emptyRequiredField")) }

    /**
     * A null key yields the fixed placeholder string; a key with no translation is returned as it
     * is, so a message that is already translated passes through unchanged.
     */
    private fun errorFromKey(key: String?): String {
        if (key == null) return "GLOBAL_SHARED_ERROR"
        return Localization.translations[key] ?: key
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, currentItem: FormField) {
        // Holders that are not CommonVH with this binding type are skipped without binding.
        val binding = (holder as? CommonVH)?.binding as? RecyclerFormFieldItemMainBinding ?: return
        with(binding) {
            val context = editTextField.context
            val host = holder.itemView
            // BOOLEAN rows use the checkbox container and hide the text input; all other value
            // types take the else branch.
            if (currentItem.valueType == FormValueType.BOOLEAN)
            {
                // boolean fields are shown as a checkbox instead of a text input
                host.layoutDirection = when (isRTL()) {
                    true -> View.LAYOUT_DIRECTION_RTL
                    false -> View.LAYOUT_DIRECTION_LTR
                }
                // The current value is written back and the listener is notified on every bind, so
                // the listener sees boolean values even if the user never taps.
                itemList[holder.bindingAdapterPosition].value = currentItem.value
                actionListener.onUpdateData()

                booleanContainer.show()
                textInputLayout.hide()
                tvBooleanField.text = currentItem.title
                booleanContainer.layoutDirection = host.layoutDirection
                tvBooleanField.setTextColor(parse(theme.primaryTextColor))
                // Holds the checked state outside the lambda so that toggleBooleanField can change
                // it between clicks.
                val bRef = Ref.BooleanRef()
                bRef.element = currentItem.value.toBoolean()
                changeConsentStateIcon(ivBooleanField, bRef.element, ivBooleanFieldMark)
                booleanContainer.setOnClickListener {
                    toggleBooleanField(bRef, this@FormFieldsAdapterMain, this, holder, it)
                }
            }
            else
            {
                booleanContainer.hide()
                textInputLayout.show()
                (editTextField.tag as? TextWatcher)?.let { editTextField.removeTextChangedListener(it) }
                editTextField.isFocusableInTouchMode = true
                fileDescription.hide()
                // The image from a recycled row is cleared; setFileImage below sets a new one only
                // for FILE rows that have a file.
                fileImage.setImageDrawable(null)
                fileDescription.text =
                    Localization.translation(TranslationKey.PROFILEDATA_FORM_ALLOWEDFILEFORMATS) + " jpg, png, pdf"
                fileDescription.setTextColor(parse(theme.secondaryTextColor))

                textInputLayout.hint = when (currentItem.isRequired) {
                    // Optional fields get "(optional)" appended directly to the title, without a
                    // space.
                    true -> getTranslatedTitle(currentItem, currentItem.category)
                    false -> getTranslatedTitle(currentItem, currentItem.category).plus("(optional)")
                }
                // Hint animation is on only for empty values, so prefilled fields show the hint in
                // its floating position without animating.
                textInputLayout.isHintAnimationEnabled = currentItem.value.isBlank()
                textInputLayout.layoutDirection = when (isRTL()) {
                    true -> View.LAYOUT_DIRECTION_RTL
                    false -> View.LAYOUT_DIRECTION_LTR
                }

                if (currentItem.valueType == FormValueType.FILE) {
                    setFileImage(this, currentItem.file)
                }

                val editTextField = editTextField
                // The textCursorDrawable getter exists only from API 29, so older devices keep the
                // default cursor colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    editTextField.textCursorDrawable?.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ColorTransparentUtils.transparentColor60(getHex("#0057FF")),
                            BlendModeCompat.SRC_IN
                        )
                }
                // Rows with a chosen file skip the initial icon setup, but afterTextChanged calls
                // configureField again on every text change.
                if (currentItem.file == null) configureField(
                    editTextField,
                    currentItem,
                    currentItem.value.isNotBlank(),
                    spinnerImage
                )

                // initText runs first because it clears the touch and click listeners. initDate or
                // initFile then sets the listener for DATE or FILE rows, so each value type ends
                // with at most one touch listener.
                initText(editTextField, currentItem)
                initDate(
                    editTextField,
                    currentItem.value,
                    currentItem.valueType,
                    currentItem.category,
                    holder.bindingAdapterPosition
                )
                initFile(editTextField, this, currentItem.valueType, holder.bindingAdapterPosition)

                // The watcher is attached before the setText calls below, so loading the item's
                // value into the field fires afterTextChanged. That stores the trimmed value back
                // into itemList and notifies the listener on each bind.
                editTextField.addTextChangedListener(object : TextWatcher {

                    override fun afterTextChanged(s: Editable?) {
                        configureField(editTextField, currentItem, true, spinnerImage)
                        editTextField.updateItem(holder.bindingAdapterPosition)
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                }.also { editTextField.tag = it })

                setStyles(
                    textInputOutline,
                    textInputErrorMessageView,
                    imageErrorMessageView,
                    editTextField,
                    textInputLayout,
                    context
                )

                // Choosing the spinner goes by category, but populateSpinner fills it by
                // valueType; a NATIONALITY or SEX row whose valueType is not SEX or COUNTRY gets
                // an empty spinner.
                when (currentItem.category) {
                    CategoryType.NATIONALITY, CategoryType.SEX -> {
                        setUpSpinner(spinnerView, currentItem.valueType, editTextField, currentItem.value)
                    }

                    else -> {
                        spinnerView.hide()
                        // Non-spinner rows show the stored value here; spinner rows get their text
                        // from the selection callback instead.
                        editTextField.setText(currentItem.value)
                    }
                }

                // isError is read inside the lambda, so each focus change sees the flag as the
                // latest validation left it.
                editTextField.setOnFocusChangeListener { _, hasFocus ->
                    runOnFocusChangeLogic(
                        hasFocus,
                        currentItem.valueType,
                        currentItem.isError == true,
                        editTextField.context,
                        editTextField,
                        currentItem,
                        textInputErrorMessageView,
                        textInputErrorMessageContainer,
                        textInputOutline
                    )
                }

                // Required fields are checked on bind with forced set to false; focus loss and
                // initiateValidation pass true.
                if (currentItem.isRequired) {
                    validate(
                        editTextField,
                        currentItem,
                        textInputErrorMessageView,
                        textInputErrorMessageContainer,
                        textInputOutline,
                        false
                    )
                }
                if (currentItem.valueType == FormValueType.FILE) {
                    // This comes after isFocusableInTouchMode was set to true above, which also
                    // makes the view focusable; it leaves FILE fields without focus so that taps
                    // only reach the file picker handler.
                    editTextField.isFocusable = false
                }
            }
        }
    }

    /**
     * A null text is stored as an empty string, and surrounding whitespace is always trimmed
     * before the listener is told.
     */
    private fun EditText.updateItem(position: Int) {
        itemList[position].value = (text?.toString() ?: "").trim()
        actionListener.onUpdateData()
    }

    private fun getNameValidators(field: FormField, categoryType: TranslationKey): Array<InputValidator> {
        // The validators run in this combined order: the shared name rules, then rules from the
        // field's mask regexp with its message looked up by errorFromKey, then a not-empty rule
        // whose message is the category name followed by the translated "required" text.
        return nameFieldValidators + ValidationHelper.getMaskValidators(field.mask?.regexp, errorFromKey(field.mask?.message)) + ValidationHelper.notEmptyValidator(Localization.translation(categoryType) + " " + Localization.translation(TranslationKey.PROFILEDATA_FORM_REQUIRED))
    }

    /**
     * The checked state picks the active or inactive box drawable, tinted with the theme's primary
     * button background. The check mark is tinted with the button text colour and is shown only
     * when the box is checked.
     */
    private fun changeConsentStateIcon(view: AppCompatImageView, isCheckedBoolean: Boolean, ivBooleanFieldMark: AppCompatImageView) {
        val drawableId: Int = if (isCheckedBoolean) {
            R.drawable.ic_cb_main_active
        } else {
            R.drawable.ic_cb_main_inactive
        }
        val drawable = AppCompatResources.getDrawable(view.context, drawableId)
        val btnColor = ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor)

        drawable.addTint(btnColor, isCheckedBoolean)

        val btnTextColor = ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor)
        view.setImageDrawable(drawable)
        ivBooleanFieldMark.drawable.setTint(btnTextColor)
        ivBooleanFieldMark.setVisibility(isCheckedBoolean)
    }

    /**
     * This overload shares its name with the lazy property but builds a new validator from the
     * given text on each call. The text goes through errorFromKey, so text that is already
     * translated is normally returned unchanged.
     */
    private fun emptyFieldValidators(e: String) =
        ValidationHelper.notEmptyValidator(errorFromKey(e))

    /**
     * CUSTOM and BIRTH_PLACE use the item's own title; every other category uses its localized
     * label. The when must cover every CategoryType, so adding a category requires a branch here.
     */
    private fun getTranslatedTitle(item: FormField, fieldType: CategoryType): String? {
        var result: String? = null
        result = when (fieldType) {

            CategoryType.EMAIL -> {
                Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_EMAIL)
            }
            CategoryType.ADDRESS -> {
                Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_ADDRESS)
            }
            CategoryType.NATIONALITY -> {
                Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_NATIONALITY)
            }
            CategoryType.FIRST_NAME -> {
                Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_FIRSTNAME)
            }
            CategoryType.LAST_NAME -> {
                Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_LASTNAME)
            }
            CategoryType.CUSTOM -> {
                item.title
            }
            CategoryType.PHONE_NUMBER -> {
                Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_PHONE)
            }
            CategoryType.PERSONAL_NUMBER -> {
                Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_PERSONALNUMBER)
            }
            CategoryType.DOCUMENT_NUMBER -> {
                Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DOCUMENTNUMBER)
            }
            CategoryType.DATE_OF_BIRTH -> {
                Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFBIRTH)
            }
            CategoryType.BIRTH_PLACE -> {
                item.title
            }
            CategoryType.SEX -> {
                Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_SEX)
            }
            CategoryType.CITY_OF_RESIDENCE -> {
                Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_CITYOFRESIDENCE)
            }
            CategoryType.COUNTRY_OF_RESIDENCE -> {
                Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_COUNTRYOFRESIDENCE)
            }
            CategoryType.DATE_OF_EXPIRY -> {
                Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFEXPIRY)
            }
            CategoryType.DATE_OF_ISSUE -> {
                Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFISSUE)
            }
        }
        return result
    }

    /**
     * The same layout and theme colours as initAdapterWithList are used, but with the
     * country-specific adapter type.
     */
    private fun initCountryAdapterWithList(countryList: List<String>, context: Context): CountryArrayAdapter {

        return CountryArrayAdapter(
            context,
            R.layout.simple_spinner_item_white,
            countryList,
            parse(theme.inputTextColor),
            parse(theme.inputBackgroundColor)
        )
    }

    private fun initAdapterWithList(data: List<String>, context: Context): CustomArrayAdapter {
        return CustomArrayAdapter(
            context,
            R.layout.simple_spinner_item_white,
            data,
            parse(theme.inputTextColor),
            parse(theme.inputBackgroundColor)
        )
    }

    /**
     * Each list is copied and given a blank first entry, so a new spinner starts on nothing
     * chosen; for example ["A", "B"] becomes ["", "A", "B"]. SEX spinners are also made
     * non-focusable.
     */
    private fun populateSpinner(fieldType: FormValueType, spinnerView: Spinner, context: Context) {
        val adapter: CustomArrayAdapter = when (fieldType) {
            FormValueType.SEX -> {
                val list = sexList.toMutableList().apply {
                    add(0, "")
                }
                initAdapterWithList(list, context)
            }
            FormValueType.COUNTRY -> {
                val list = countryList.toMutableList().apply {
                    add(0, "")
                }
                initCountryAdapterWithList(list, context)
            }

            else -> {
                // Value types that have no list get an empty adapter in the default dropdown
                // layout.
                CustomArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, emptyList())
            }
        }
        if (fieldType == FormValueType.SEX) {
            spinnerView.isFocusable = false
        }
        spinnerView.adapter = adapter
    }

    /**
     * Selects the first entry whose text equals value, or index 0, the blank entry, when none
     * matches. For example, "B" in ["", "A", "B"] gives index 2, and "C" gives 0.
     */
    private fun preSelectSpinner(spinner: Spinner, value: String) {
        val spinnerAdapter = spinner.adapter
        val spinnerCount = spinnerAdapter.count
        val index: Int =
            (0 until spinnerCount).firstOrNull { spinnerAdapter.getItem(it).toString() == value } ?: 0
        spinner.setSelection(index)
    }

    /**
     * The edit text is made non-focusable and forwards clicks to the hidden spinner, so the
     * spinner list acts as the field's picker and its selection is copied back as text.
     */
    private fun setUpSpinner(spinnerView: Spinner, type: FormValueType, editTextField: EditText, preSelectionValue: String) {
        spinnerView.visible()
        val context = spinnerView.context
        populateSpinner(type, spinnerView, context)
        editTextField.isFocusable = false
        editTextField.setOnClickListener {
            spinnerView.performClick()
        }
        spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val value = spinnerView.selectedItem.toString()
                // A Spinner reports its initial selection, which here is the blank entry. When a
                // stored value exists, it is restored into the text and selected, which triggers
                // this callback again with a non-empty value.
                if (value.isEmpty() && preSelectionValue.isNotEmpty()) {
                    editTextField.setText(preSelectionValue)
                    preSelectSpinner(spinnerView,preSelectionValue)
                } else if (value.isNotEmpty()) {
                    editTextField.setText(value)
                    preSelectSpinner(spinnerView,value)
                }
            }

            // Clearing the text also clears the stored value, through the row's TextWatcher.
            override fun onNothingSelected(parent: AdapterView<*>?) {
                editTextField.setText("")
            }
        }
    }

    /**
     * Picks the validator array for the item's category. NATIONALITY and SEX get a per-call
     * message built from the category label, and the name categories include the field's mask
     * rules. The when is exhaustive over CategoryType.
     */
    private fun setValidation(item: FormField): Array<InputValidator> {
        return when (item.category) {
            CategoryType.EMAIL -> emailFieldValidators
            CategoryType.ADDRESS -> emptyFieldValidators
            CategoryType.NATIONALITY -> emptyFieldValidators(Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_NATIONALITY) + " " + Localization.translation(TranslationKey.PROFILEDATA_FORM_REQUIRED))
            CategoryType.FIRST_NAME -> getNameValidators(item, TranslationKey.PROFILEDATA_FIELDCATEGORIES_FIRSTNAME)
            CategoryType.LAST_NAME -> getNameValidators(item, TranslationKey.PROFILEDATA_FIELDCATEGORIES_LASTNAME)
            CategoryType.CUSTOM -> emptyFieldValidators
            CategoryType.PHONE_NUMBER -> phoneNumberFieldValidators
            CategoryType.PERSONAL_NUMBER -> numberFieldValidators
            CategoryType.DOCUMENT_NUMBER -> numberFieldValidators
            CategoryType.DATE_OF_BIRTH -> emptyFieldValidators
            CategoryType.BIRTH_PLACE -> emptyFieldValidators
            CategoryType.SEX -> emptyFieldValidators(Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_SEX) + " " + Localization.translation(TranslationKey.PROFILEDATA_FORM_REQUIRED))
            CategoryType.CITY_OF_RESIDENCE -> emptyFieldValidators
            CategoryType.COUNTRY_OF_RESIDENCE -> emptyFieldValidators
            CategoryType.DATE_OF_EXPIRY -> emptyFieldValidators
            CategoryType.DATE_OF_ISSUE -> emptyFieldValidators
        }
    }

    /**
     * This is open so a subclass can override direction; every direction decision in this adapter,
     * including those in the companion handlers, reads this method instead of the field.
     */
    open fun isRTL() = isRTL

    /**
     * The arrow, calendar or upload icon is chosen by value type, while TEXT and BOOLEAN get none.
     * Active fields tint the icon with the full secondary text colour and inactive ones with its
     * 70 percent transparent variant.
     */
    private fun getDrawableType(editText: EditText, fieldType: FormValueType, isActiveField: Boolean): Drawable? {
        val resId: Int? = when (fieldType) {
            FormValueType.SEX, FormValueType.COUNTRY -> R.drawable.ic_arrow_down_white
            FormValueType.TEXT -> null
            FormValueType.DATE -> R.drawable.ic_calendar
            FormValueType.FILE -> R.drawable.ic_upload_file
            FormValueType.BOOLEAN -> null
        }
        return resId?.let {
            val drawable = AppCompatResources.getDrawable(editText.context, resId)
            val xml = if (isActiveField) {
                parse(theme.secondaryTextColor)
            } else {
                transparentColor70(getHex(theme.secondaryTextColor))
            }
            drawable!!.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(xml, BlendModeCompat.SRC_IN)

            drawable
        }
    }

    /**
     * In RTL the icon goes in the left slot and otherwise in the right slot, matching the slots
     * handleTextTouch measures. A null drawable leaves the current compound drawables as they are.
     */
    private fun setEndDrawable(editText: EditText, drawableType: Drawable?) {
        if (drawableType != null) {
            if (isRTL())
                editText.setCompoundDrawablesWithIntrinsicBounds(
                    drawableType,
                    null, null, null
                )
            else editText.setCompoundDrawablesWithIntrinsicBounds(
                null, null, drawableType,
                null
            )
            editText.compoundDrawablePadding = 0
            editText.gravity = Gravity.TOP
        }
    }

    /**
     * The touch and click listeners are always cleared first, because recycled rows may carry
     * spinner or picker listeners. Only TEXT fields that have a tooltip get the tooltip touch
     * handler.
     */
    private fun initText(editTextField: EditText, field: FormField) {
        editTextField.setOnTouchListener(null)
        editTextField.setOnClickListener(null)
        if (field.valueType == FormValueType.TEXT) {
            val tooltip = getTranslatedTooltipText(field)
            if (tooltip != null) {
                editTextField.setOnTouchListener { v, event ->
                    handleTextTouch(this, editTextField, tooltip, v, event)
                }
            }
        }
    }

    /**
     * Only TEXT fields with displayHint have a tooltip. For CUSTOM fields the hint is used as a
     * translation key, falling back to the raw hint. For DOCUMENT_NUMBER the key is built from the
     * camel-cased fieldType and may be missing, which gives null. All other cases return null.
     */
    private fun getTranslatedTooltipText(field:FormField):String? {
        var hint: String? = null
        if (field.valueType == FormValueType.TEXT && field.displayHint) {
            if (field.category == CategoryType.CUSTOM && !field.hint.isNullOrEmpty()) {
                hint = Localization.translations[field.hint]
                return hint ?: field.hint
            } else if (field.displayHint && field.category == CategoryType.DOCUMENT_NUMBER) {
                val fieldType = field.fieldType
                return Localization.translations["profileData_fieldHints_${fieldType?.toCamelCase()}"]
            } else return null
        } else return null
    }

    /**
     * A stored date is parsed, shown in the display format for the current direction, and written
     * back through updateItem, so itemList then holds the display text. Any parse error leaves the
     * calendar at the current time. The calendar is shared by every later touch and picker
     * callback of this row.
     */
    private fun initDate(editTextField: EditText, currentValue: String?, fieldType: FormValueType, field: CategoryType, position: Int) {
        if (fieldType != FormValueType.DATE) return

        val myCalendar = Calendar.getInstance()
        try {
            if (!currentValue.isNullOrEmpty()) {
                val date = FormatUtils.convertDate(currentValue)
                if (date != null) {
                    myCalendar.time = date
                    if (isRTL()) {
                        editTextField.setText(FormatUtils.formatDateRTL(date))
                    } else {
                        editTextField.setText(FormatUtils.formatDate(date))
                    }
                    // This runs before the row's TextWatcher is attached, so the write-back
                    // happens here explicitly.
                    editTextField.updateItem(position)
                }
            }
        } catch (e: Exception) {
        }

        editTextField.setOnTouchListener { v, event ->
            handleDateTouch(this, editTextField, myCalendar, field, v, event)
        }

    }

    private fun initDateChangeListener(editTextField: EditText, myCalendar: Calendar): DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { p0, year, monthOfYear, dayOfMonth ->
            setDateFromPicker(myCalendar, this, editTextField, p0, year, monthOfYear, dayOfMonth)
        }


    /**
     * The dialog starts on the calendar's date. DATE_OF_BIRTH and DATE_OF_ISSUE cannot be later
     * than now, and DATE_OF_EXPIRY cannot be earlier than now; the limit is taken each time a
     * dialog is built.
     */
    private fun initDatePickerDialog(editTextField: EditText, myCalendar: Calendar, field: CategoryType) = DatePickerDialog(
        editTextField.context, initDateChangeListener(editTextField, myCalendar),
        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
        myCalendar.get(Calendar.DAY_OF_MONTH)
    ).apply {
        when (field) {
            CategoryType.DATE_OF_BIRTH -> datePicker.maxDate = Date().time
            CategoryType.DATE_OF_ISSUE -> datePicker.maxDate = Date().time
            CategoryType.DATE_OF_EXPIRY -> datePicker.minDate = Date().time
            else -> {}
        }
    }

    /**
     * For FILE rows this shows the allowed-formats line and sets the file picker touch handler;
     * other value types return at once.
     */
    private fun initFile(editTextField: EditText, binding: RecyclerFormFieldItemMainBinding, fieldType: FormValueType, adapterPosition: Int) {
        if (fieldType != FormValueType.FILE) return

        with(binding) {
            fileDescription.show()
            editTextField.setOnTouchListener { v, event ->
                handleFileTouch(editTextField, this@FormFieldsAdapterMain, adapterPosition, v, event)
            }
        }
    }

    private fun setStyles(
        textInputOutline: ShadowConstraintLayout,
        textInputErrorMessageView: TextView,
        imageErrorMessageView: AppCompatImageView,
        editTextField: EditText,
        textInputLayout: TextInputLayout,
        context: Context
    ) {
        // The outer layout takes the screen background while the input background colour is passed
        // separately to the outline view.
        textInputOutline.setBackgroundColor(parse(theme.primaryBackgroundColor))
        textInputOutline.passBackgroundColor(parse(theme.inputBackgroundColor))

        // These are the same settings that defaultInputColoring applies, so a newly bound row
        // starts in the default outline state.
        textInputOutline.setAttributes(
            true,
            true,
            Color.GRAY,
            parse(theme.inputBorderColor),
            context.resources.getDimension(R.dimen.ryan_edit_view_default_shadow_width),
            context.resources.getDimension(R.dimen.ryan_edit_view_default_outline_width)
        )
        textInputErrorMessageView.setTextColor(parse(theme.errorColor))
        imageErrorMessageView.drawable.setTint(parse(theme.errorColor))
        editTextField.setTextColor(parse(theme.primaryTextColor))
        textInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(parse(theme.secondaryTextColor)))

    }

    /**
     * Renders every page of the PDF into its own bitmap. An OutOfMemoryError returns null, while
     * any other exception returns the pages rendered so far, possibly none.
     */
    private fun pdfToBitmap(context: Context, pdfFile: File): ArrayList<Bitmap>? {
        val bitmaps = ArrayList<Bitmap>()
        try {
            ParcelFileDescriptor.open(
                pdfFile,
                ParcelFileDescriptor.MODE_READ_ONLY
            ).use { descriptor ->
                val renderer = PdfRenderer(descriptor)
                try {
                    val pageCount = renderer.pageCount
                    // Each page is closed in finally before the next one opens, since PdfRenderer
                    // allows only one open page at a time.
                    for (i in 0 until pageCount) {
                        val page = renderer.openPage(i)
                        try {
                            // PDF sizes are in points of 1/72 inch, and the scale is an integer
                            // division. At 420 dpi the factor is 420 / 72 = 5, so a 612 x 792 page
                            // becomes 3060 x 3960 pixels; at 160 dpi the factor is 2.
                            val bitMap = Bitmap.createBitmap(
                                page.width * (context.resources.displayMetrics.densityDpi / 72),
                                page.height * (context.resources.displayMetrics.densityDpi / 72),
                                Bitmap.Config.ARGB_8888
                            )
                            page.render(bitMap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            bitmaps.add(bitMap)
                        } finally {
                            page.close()
                        }
                    }
                } finally {
                    renderer.close()
                }
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            return null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmaps
    }

    /**
     * The preview is chosen by the path's ending, which is matched case-sensitively. JPG and PNG
     * files are decoded directly, and PDFs show their first page. Any chosen file, even one with
     * another ending, makes the field non-focusable.
     */
    private fun setFileImage(binding: RecyclerFormFieldItemMainBinding, file: File?) {
        with(binding) {
            if (file != null) {
                when {
                    file.path.endsWith("jpg") -> {
                        val bitmap = BitmapFactory.decodeFile(file.path)
                        fileImage.setImageBitmap(bitmap)
                    }
                    file.path.endsWith("png") -> {
                        val bitmap = BitmapFactory.decodeFile(file.path)
                        fileImage.setImageBitmap(bitmap)
                    }
                    file.path.endsWith("pdf") -> {
                        val bitmaps = pdfToBitmap(root.context, file)
                        // an unreadable pdf yields no pages
                        bitmaps?.firstOrNull()?.let { fileImage.setImageBitmap(it) }
                    }
                }
                editTextField.isFocusable = false
            }
        }
    }

    /**
     * On focus gain, non-text fields ask the listener to hide the keyboard, and text fields
     * without an error get the active outline. On focus loss, a field without an error is trimmed
     * and then validated with forced set to true. A field already in error is left as it is in
     * both cases.
     */
    private fun runOnFocusChangeLogic(
        hasFocus: Boolean,
        fieldType: FormValueType,
        isError: Boolean,
        context: Context,
        editTextField: EditText,
        field: FormField,
        textInputErrorMessageView: TextView,
        textInputErrorMessageContainer: View,
        textInputOutline: ShadowConstraintLayout
    ) {
        if (hasFocus) {
            if (fieldType != FormValueType.TEXT) {
                actionListener.onHideKeyboard()
            } else if (!isError) {
                validInputColoring(context, textInputOutline)
            }
        } else {
            if (!isError) {
                // This setText fires the row's TextWatcher, so the trimmed text is also stored in
                // itemList before validation.
                editTextField.setText(editTextField.text.trim()) //required here for trim input values
                validate(
                    editTextField,
                    field,
                    textInputErrorMessageView,
                    textInputErrorMessageContainer,
                    textInputOutline,
                    true
                )
            }
        }
    }

    /**
     * A tooltip icon takes precedence over the value-type icon. Spinner types show the icon in the
     * separate spinnerImage view, and all others use a compound drawable on the edit text.
     */
    private fun configureField(
        editTextField: EditText,
        field: FormField,
        fieldIsActive: Boolean,
        spinnerImage: AppCompatImageView
    ) {
        editTextField.textDirection = if (isRTL()) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        val drawable = when (getTranslatedTooltipText(field)) {
            null -> getDrawableType(editTextField, field.valueType, fieldIsActive)
            else -> AppCompatResources.getDrawable(editTextField.context, R.drawable.ic_hint)
        }
        when (field.valueType) {
            FormValueType.COUNTRY, FormValueType.SEX -> {
                spinnerImage.setImageDrawable(drawable)
            }

            else -> {
                setEndDrawable(editTextField, drawable)
            }
        }
    }

    /**
     * The three outline states share their structure and differ only in border colour and in the
     * shadow and outline dimension resources.
     */
    private fun defaultInputColoring(context: Context, textInputOutline: ShadowConstraintLayout) {
        textInputOutline.setAttributes(
            true,
            true,
            Color.GRAY,
            parse(theme.inputBorderColor),
            context.resources.getDimension(R.dimen.ryan_edit_view_default_shadow_width),
            context.resources.getDimension(R.dimen.ryan_edit_view_default_outline_width)
        )
    }

    private fun validInputColoring(context: Context, textInputOutline: ShadowConstraintLayout) {
        textInputOutline.setAttributes(
            true,
            true,
            Color.GRAY,
            parse(theme.inputActiveBorderColor),
            context.resources.getDimension(R.dimen.ryan_edit_view_valid_shadow_width),
            context.resources.getDimension(R.dimen.ryan_edit_view_valid_outline_width)
        )
    }

    private fun errorInputColoring(context: Context, textInputOutline: ShadowConstraintLayout) {
        textInputOutline.setAttributes(
            true,
            true,
            Color.GRAY,
            parse(theme.errorColor),
            context.resources.getDimension(R.dimen.ryan_edit_view_default_shadow_width),
            context.resources.getDimension(R.dimen.ryan_edit_view_error_outline_width)
        )
    }

    /**
     * The result callback stores hasError in field.isError, which the focus logic reads later. An
     * error shows the error outline; otherwise a focused field gets the active outline and an
     * unfocused one the default outline.
     */
    private fun validate(
        editText: EditText,
        field: FormField,
        errorTextView: TextView,
        errorTextViewContainer: View,
        textInputOutline: ShadowConstraintLayout,
        forced: Boolean
    ) {
        editText.multiValidateWithErrorTextView(
            setValidation(field),
            errorTextView,
            errorTextViewContainer,
            forced
        ) { hasError ->
            field.isError = hasError
            if (hasError) {
                errorInputColoring(editText.context, textInputOutline)
            } else {
                if (editText.isFocused) {
                    validInputColoring(editText.context, textInputOutline)
                } else {
                    defaultInputColoring(editText.context, textInputOutline)
                }
            }
        }

    }

    /**
     * Only positions with a bound view holder are validated; rows outside the screen are skipped
     * and their isError is left unchanged.
     */
    fun initiateValidation(recyclerView: RecyclerView) {
        itemList.forEachIndexed { index, formField ->
            val binding = (recyclerView.findViewHolderForAdapterPosition(index) as? CommonVH)?.binding as? RecyclerFormFieldItemMainBinding
            if (binding != null) {
                validate(
                    binding.editTextField,
                    formField,
                    binding.textInputErrorMessageView,
                    binding.textInputErrorMessageContainer,
                    binding.textInputOutline,
                    true
                )
            }
        }
    }

    /**
     * Item ids are the positions themselves, so an item's id changes whenever items before it are
     * added or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
