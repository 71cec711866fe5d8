/*
 * Binds a list of FormField items into rows that are either a tappable consent checkbox (BOOLEAN)
 * or a themed text input (every other value type), and writes each user edit back into itemList by
 * adapter position before calling actionListener.onUpdateData. For input rows, onBindViewHolder
 * first removes the previous TextWatcher (kept in the EditText tag) and touch listener. It then
 * lets initText, initDate and initFile install the touch handler for the row's type, so a recycled
 * view does not keep the last item's behaviour. Validators are built lazily from localized
 * messages and picked per category by setValidation. File rows preview a decoded image or the
 * first rendered PDF page.
 */
package obvizo.ui.features.form

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView

import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.ColorTransparentUtils
import com.sdk.getidlib.app.utils.addTint
import com.sdk.getidlib.app.utils.hide
import com.sdk.getidlib.app.utils.setVisibility
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.databinding.RecyclerFormFieldItemMainBinding
import com.sdk.obvizo.helpers.InputValidator
import com.sdk.obvizo.helpers.ValidationHelper
import com.sdk.obvizo.helpers.empty
import com.sdk.obvizo.helpers.multiValidateWithErrorTextView
import com.sdk.obvizo.model.app.form.CategoryType
import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.app.form.FormValueType
import com.sdk.getidlib.ui.common.recycler.BaseAdapter
import com.sdk.getidlib.ui.common.recycler.CommonVH
import com.sdk.getidlib.ui.common.recycler.RecyclerActionListener
import com.sdk.getidlib.utils.ColorUtils
import com.sdk.obvizo.utils.FormatUtils
import com.sdk.getidlib.utils.getLocaleStringResource
import com.sdk.getidlib.utils.getScreenLocation
import com.sdk.getidlib.utils.toCamelCase

import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * isRTL decides the row and text direction, which compound drawable slot counts as the end icon
 * and where tooltip taps are detected, and whether dates are shown with formatDateRTL or
 * formatDate.
 */
internal class FormFieldsAdapterDeprecated(val isRTL: Boolean) :
    BaseAdapter<FormField, RecyclerFormFieldItemMainBinding>(
        RecyclerFormFieldItemMainBinding::inflate
    ) {
    /**
     * Receives onUpdateData after every value write, onHideKeyboard when a non-TEXT field gains
     * focus, and getFile(position) when a file row is tapped; as a lateinit it must be assigned
     * before the first bind, or binding throws UninitializedPropertyAccessException.
     */
    lateinit var actionListener: RecyclerActionListener
    lateinit var countryList: List<String>
    lateinit var sexList: ArrayList<String>

    /**
     * Each validator set is lazy, so errorFromKey reads Localization.translations on first use
     * rather than at construction; the same instance is then shared by every row that uses it.
     */
    private val emailFieldValidators by lazy {
        ValidationHelper.getEmailFieldValidators(
            errorFromKey("profileData_form_invalidEmail")
        )
    }

    private val nameFieldValidators by lazy {
        ValidationHelper.getNameFieldValidators(
            StringBuilder().apply {
                // The message is the localized prefix followed by a fixed English list of the
                // allowed characters.
                append(errorFromKey("profileData_form_allowedCharacters"))
                append(" letters, spaces and hyphens")
            }.toString()
        )
    }

    private val numberFieldValidators by lazy {
        ValidationHelper.getNumberFieldValidators(
            StringBuilder().apply {
                append(errorFromKey("profileData_form_allowedCharacters"))
                append(" digits, letters and '-'")
            }.toString()
        )
    }

    private val phoneNumberFieldValidators by lazy {
        ValidationHelper.getPhoneNumberFieldValidators(
            errorFromKey("profileData_form_invalidPhone")
        )
    }

    private val emptyFieldValidators by lazy {
        ValidationHelper.notEmptyValidator(
            errorFromKey("profileData_form_emptyRequiredField")
        )
    }

    /**
     * Holders that are not CommonVH, or whose binding is another type, are skipped without binding
     * anything.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, currentItem: FormField) {
        (holder as? CommonVH)?.binding.let { binding ->
            if (binding !is RecyclerFormFieldItemMainBinding) return
            holder.itemView.let { root ->
                if (currentItem.valueType == FormValueType.BOOLEAN) {
                    root.layoutDirection =
                        if (isRTL) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                    // Binding a boolean row writes its value back and notifies the listener, so
                    // onUpdateData fires on every bind as well as on taps.
                    itemList[holder.bindingAdapterPosition].value = currentItem.value
                    actionListener.onUpdateData()
                    binding.apply {
                        booleanContainer.show()
                        textInputLayout.hide()
                        tvBooleanField.text = currentItem.title
                        booleanContainer.layoutDirection =
                            root.layoutDirection

                        tvBooleanField.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))

                        // toBoolean is true only for "true" in any letter case, so an empty or
                        // unknown value starts unchecked. The local is captured by the click
                        // lambda: each tap flips it and stores "true" or "false", e.g. "" then a
                        // tap gives "true".
                        var checked = currentItem.value.toBoolean()

                        changeConsentStateIcon(ivBooleanField, checked, ivBooleanFieldMark)

                        booleanContainer.setOnClickListener {
                            checked = !checked
                            changeConsentStateIcon(ivBooleanField, checked, ivBooleanFieldMark)
                            // The position is read when the tap happens, not when the row was
                            // bound, so the write lands on the row's current item.
                            itemList[holder.bindingAdapterPosition].value = checked.toString()
                            actionListener.onUpdateData()
                        }
                    }
                } else {
                    binding.run {
                        booleanContainer.hide()
                        textInputLayout.show()
                        fileDescription.run {
                            // The listed extensions match the suffixes setFileImage can preview;
                            // initFile only makes this text visible for FILE rows.
                            text = Localization.translation(TranslationKey.PROFILEDATA_FORM_ALLOWEDFILEFORMATS) + " jpg, png, pdf"
                            setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
                        }
                        textInputLayout.run {
                            // getTranslatedTitle supplies the label, with "(optional)" appended
                            // for fields that are not required.
                            hint = if (!currentItem.isRequired) {
                                (getTranslatedTitle(currentItem, currentItem.category) + "(optional)")
                            } else {
                                getTranslatedTitle(currentItem, currentItem.category)
                            }
                            // A field that already has a value shows its hint in the floated
                            // position without animating it in.
                            isHintAnimationEnabled = currentItem.value.isBlank()
                            layoutDirection = if (isRTL) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                            hintTextColor = ColorStateList.valueOf(ColorUtils.parse(ThemeInstance.theme.inputPlaceholderColor))
                            defaultHintTextColor = ColorStateList.valueOf(ColorUtils.parse(ThemeInstance.theme.inputPlaceholderColor))

                            // ColorStateList uses the first state set that matches, so unfocused
                            // boxes get inputBorderColor and focused boxes get
                            // inputActiveBorderColor.
                            val states = arrayOf(
                                intArrayOf(-android.R.attr.state_focused),
                                intArrayOf(android.R.attr.state_focused)
                            )

                            val colors = intArrayOf(
                                ColorUtils.parse(ThemeInstance.theme.inputBorderColor),
                                ColorUtils.parse(ThemeInstance.theme.inputActiveBorderColor)
                            )

                            setBoxStrokeColorStateList(ColorStateList(states, colors))
                        }

                        if (currentItem.valueType == FormValueType.FILE) setFileImage(binding, currentItem.file)

                        editTextField.run {
                            setTextColor(ColorUtils.parse(ThemeInstance.theme.inputTextColor))
                            // textCursorDrawable exists only from API 29, so on older devices the
                            // cursor keeps its default colour; here it is tinted with the
                            // transparentColor60 variant of the input text colour.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                textCursorDrawable?.colorFilter =
                                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                        ColorTransparentUtils.transparentColor60(
                                            ColorUtils.getHex(ThemeInstance.theme.inputTextColor)
                                        ),
                                        BlendModeCompat.SRC_IN
                                    )
                            }
                        }

                        // The end icon is set only when no file is attached; a non-blank value
                        // gives the full-strength icon and a blank one the faded variant.
                        if (currentItem.file == null) {
                            editTextField.configureField(currentItem, currentItem.value.isNotBlank())
                        }

                        (editTextField.tag as? TextWatcher)?.let { editTextField.removeTextChangedListener(it) }
                        // Clearing the touch listener first matters because initText, initDate and
                        // initFile each install one only for their own type, and a recycled row
                        // may have carried another type's handler.
                        editTextField.setOnTouchListener(null)
                        editTextField.initText(currentItem)

                        editTextField.initDate(
                            currentItem.value,
                            currentItem.valueType,
                            currentItem.category,
                            holder.bindingAdapterPosition
                        )
                        editTextField.initFile(binding, currentItem.valueType, holder.bindingAdapterPosition)

                        // Only afterTextChanged does work: it marks the end icon active and stores
                        // the trimmed text through updateItem.
                        val textWatcher = object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                editTextField.configureField(currentItem, true)
                                editTextField.updateItem(holder.bindingAdapterPosition)
                            }
                        }
                        // The watcher is attached before the setText calls below, so those calls
                        // also run afterTextChanged, writing the displayed text back and notifying
                        // the listener on every bind.
                        editTextField.addTextChangedListener(textWatcher)
                        editTextField.tag = textWatcher

                        // Focus on DATE, FILE, COUNTRY or SEX fields asks the listener to hide the
                        // soft keyboard; only TEXT fields keep it.
                        editTextField.setOnFocusChangeListener { _, hasFocus ->
                            if (hasFocus && currentItem.valueType != FormValueType.TEXT) actionListener.onHideKeyboard()
                        }

                        if (currentItem.category == CategoryType.NATIONALITY) {
                            editTextField.setText(Localization.translatedCountry(currentItem.value))
                        } else {
                            editTextField.setText(currentItem.value)
                        }

                        // Optional fields get no validators, so their error state is never set
                        // here.
                        if (currentItem.isRequired) {
                            editTextField.multiValidateWithErrorTextView(
                                currentItem.setValidation(),
                                textInputLayout
                            )
                        }

                        // File rows are not focusable, so a tap reaches initFile's handler without
                        // opening the keyboard; other types switch focus back on because the
                        // recycled view may have been a file row.
                        if (currentItem.valueType == FormValueType.FILE) editTextField.isFocusable = false
                        else { editTextField.isFocusable = true; editTextField.isFocusableInTouchMode = true }
                    }
                }
            }
        }
    }

    /**
     * The active or inactive box drawable is chosen and tinted with the primary button colour
     * according to checked; the separate mark image is tinted with the button text colour and is
     * visible only while checked.
     */
    private fun changeConsentStateIcon(
        ivBooleanField: AppCompatImageView,
        checked: Boolean,
        ivBooleanFieldMark: AppCompatImageView
    ) {
        val consentDrawable = AppCompatResources.getDrawable(
            ivBooleanField.context,
            if (checked) R.drawable.ic_cb_main_active
            else R.drawable.ic_cb_main_inactive
        )
        consentDrawable.addTint(
            ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor),
            checked
        )
        ivBooleanField.setImageDrawable(consentDrawable)

        ivBooleanFieldMark.drawable.setTint(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
        ivBooleanFieldMark.setVisibility(checked)

    }


    /**
     * A field with tooltip text (only TEXT fields with displayHint set) gets the hint icon instead
     * of the type icon; because setEndDrawable ignores null, TEXT fields without a tooltip keep
     * whatever compound drawable the view already had.
     */
    private fun EditText.configureField(item: FormField, isActive: Boolean) {
        textDirection = if (isRTL)
            View.TEXT_DIRECTION_RTL
        else
            View.TEXT_DIRECTION_LTR
        setEndDrawable(
            if (item.getTranslatedTooltipText() != null) {
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_hint
                )
            } else {
                getDrawableType(this, item.valueType, isActive)
            }
        )

    }

    /**
     * A null key yields the literal "GLOBAL_SHARED_ERROR". A known key yields its translation, and
     * an unknown key is returned as is, e.g. a missing "profileData_form_invalidEmail" shows that
     * key text.
     */
    private fun errorFromKey(errorKey: String?): String {
        return errorKey?.let {
            Localization.translations[it] ?: it
        } ?: "GLOBAL_SHARED_ERROR"
    }

    /**
     * The when has no else, so each FormValueType must map to an icon or to null; BOOLEAN and TEXT
     * get null, meaning no icon. The !! asserts that the resource loads, and the tint is the
     * secondary text colour, or its transparentColor70 variant while inactive.
     */
    private fun getDrawableType(editText: EditText, fieldType: FormValueType, isActive: Boolean): Drawable? {
        return when (fieldType) {
            FormValueType.COUNTRY, FormValueType.SEX -> R.drawable.ic_arrow_down_white
            FormValueType.DATE -> R.drawable.ic_calendar
            FormValueType.FILE -> R.drawable.ic_upload_file
            FormValueType.BOOLEAN, FormValueType.TEXT -> null
        }?.let { resId ->
            AppCompatResources.getDrawable(editText.context, resId)!!.apply {
                colorFilter = BlendModeColorFilterCompat
                    .createBlendModeColorFilterCompat(
                        if (isActive) {
                            ColorUtils.parse(ThemeInstance.theme.secondaryTextColor)
                        } else {
                            ColorTransparentUtils.transparentColor70(ColorUtils.getHex(ThemeInstance.theme.secondaryTextColor))
                        },
                        BlendModeCompat.SRC_IN
                    )
            }
        }
    }

    /**
     * Tooltips exist only for TEXT fields whose displayHint is true. A CUSTOM field uses its own
     * hint, translated when a translation exists. DOCUMENT_NUMBER looks up
     * "profileData_fieldHints_" plus the camel-cased fieldType, which may also be null, and every
     * other category returns null.
     */
    private fun FormField.getTranslatedTooltipText(): String? {
        return if (valueType == FormValueType.TEXT && this.displayHint == true) {
            // Custom hint, if any
            if (category == CategoryType.CUSTOM && !this.hint.isNullOrEmpty()) {
                Localization.translations[this.hint] ?: this.hint
            } else if (this.displayHint) {
                when (category) {
                    CategoryType.DOCUMENT_NUMBER -> Localization.translations["profileData_fieldHints_" + this.fieldType?.toCamelCase()]
                    else -> null
                }
            } else {
                null
            }
        } else null
    }

    private fun EditText.initText(item: FormField) {
        if (item.valueType == FormValueType.TEXT) {
            item.getTranslatedTooltipText()?.let {
                // Shows the tooltip when the hint icon at the end of the field is tapped
                setOnTouchListener { view, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // position[0] is used as the view's left screen x and compared with the
                        // raw touch x. In LTR the icon sits in slot 2, so with left 100, width
                        // 600, paddingEnd 16 and a 48-wide icon, an ACTION_UP at rawX 636 or more
                        // shows the toast; in RTL slot 0 and the start padding are used from the
                        // left edge.
                        val position = view.getScreenLocation()
                        if (isRTL) {
                            val iconWidth = compoundDrawables[0]?.bounds?.width() ?: 0
                            if (event.rawX <= view.paddingStart + position[0] + iconWidth) {
                                val toast = Toast
                                    .makeText(context, it, Toast.LENGTH_LONG)
                                toast.show()
                                return@setOnTouchListener true
                            }
                        } else {
                            val iconWidth = compoundDrawables[2]?.bounds?.width() ?: 0
                            if (event.rawX >= width + position[0] - view.paddingEnd - iconWidth) {
                                val toast = Toast
                                    .makeText(context, it, Toast.LENGTH_LONG)
                                toast.show()
                                return@setOnTouchListener true
                            }
                        }
                    }
                    // Touches outside the icon fall through to performClick, and its result
                    // decides whether the event counts as consumed.
                    view.performClick()
                }
            }
        }
    }

    private fun EditText.initDate(
        value: String?,
        valueType: FormValueType,
        category: CategoryType,
        position: Int
    ) {
        // Non-date fields return before any listener is set, leaving the cleared touch listener in
        // place.
        if (valueType != FormValueType.DATE) return

        val calendar = Calendar.getInstance()

        // A stored value that parses is shown in the direction-specific format and written back
        // through updateItem. A null parse or a thrown exception leaves the calendar at the
        // current time and the text unchanged.
        if (value.isNullOrEmpty().not()) {
            try {
                FormatUtils.convertDate(value)?.let {
                    calendar.time = it

                    if (isRTL) {
                        setText(FormatUtils.formatDateRTL(it))
                    } else {
                        setText(FormatUtils.formatDate(it))
                    }

                    updateItem(position)
                }
            } catch (e: Exception) {

            }
        }

        // The dialog opens at the shared calendar's date, which the date-set listener updates, so
        // reopening starts at the last picked day. It is shown only on ACTION_UP, and returning
        // false lets the EditText handle the touch as well.
        setOnTouchListener { view, event ->
            val datePickerDialog = initDatePickerDialog(calendar, category)

            if (event.action == MotionEvent.ACTION_UP) {
                datePickerDialog.show()

                // Button labels are replaced only after show(), because an AlertDialog creates its
                // buttons when it is shown.
                datePickerDialog
                    .getButton(DatePickerDialog.BUTTON_NEGATIVE)
                    .text = getLocaleStringResource(
                    datePickerDialog.context, android.R.string.cancel
                )
                datePickerDialog
                    .getButton(DatePickerDialog.BUTTON_POSITIVE)
                    .text = getLocaleStringResource(
                    datePickerDialog.context, android.R.string.ok
                )

                view.performClick()
            }

            false
        }
    }

    /**
     * Picking a date mutates the same calendar the touch handler reuses, then sets the formatted
     * text, and the row's TextWatcher stores that text in itemList.
     */
    private fun EditText.initDateChangeListener(calendar: Calendar): DatePickerDialog.OnDateSetListener {
        return DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            setText(if (isRTL) FormatUtils.formatDateRTL(calendar.time) else FormatUtils.formatDate(calendar.time))
        }
    }

    private fun EditText.initDatePickerDialog(calendar: Calendar, category: CategoryType): DatePickerDialog {
        val datePickerDialog = DatePickerDialog(
            context,
            initDateChangeListener(calendar),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Birth and issue dates cannot be later than now and expiry dates cannot be earlier than
        // now; other categories have no limits.
        when (category) {
            CategoryType.DATE_OF_BIRTH -> datePickerDialog.datePicker.maxDate = Date().time
            CategoryType.DATE_OF_ISSUE -> datePickerDialog.datePicker.maxDate = Date().time
            CategoryType.DATE_OF_EXPIRY -> datePickerDialog.datePicker.minDate = Date().time
            else -> {}
        }
        return datePickerDialog
    }

    /**
     * The description text becomes visible only for file rows. On ACTION_UP the text is cleared,
     * and the watcher stores an empty value, before getFile asks the listener for a file using the
     * position captured at bind time.
     */
    private fun EditText.initFile(itemBinding: RecyclerFormFieldItemMainBinding, valueType: FormValueType, position: Int) {
        if (valueType != FormValueType.FILE) return

        itemBinding.fileDescription.show()
        setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                setText(String.empty)
                actionListener.getFile(position)
                view.performClick()
            }
            false
        }
    }

    /**
     * Suffixes are matched case-sensitively on the path, so only lowercase jpg, png and pdf
     * endings get a preview; any other path leaves the image view unchanged, and a null decode
     * result clears it.
     */
    private fun setFileImage(binding: RecyclerFormFieldItemMainBinding, file: File?) {
        file?.let { file ->
            when {
                file.path.endsWith("jpg") || file.path.endsWith("png") -> {
                    BitmapFactory.decodeFile(file.path).let { bitmap ->
                        binding.fileImage.setImageBitmap(bitmap)
                    }
                }
                file.path.endsWith("pdf") -> {
                    pdfToBitmap(binding.root.context, file).let { bitmap ->
                        binding.fileImage.setImageBitmap(bitmap?.firstOrNull())
                    }
                }
            }
        }
    }

    /**
     * Renders every page into its own bitmap, and the caller shows only the first. Any exception
     * is printed and the pages rendered so far are returned, while OutOfMemoryError returns null.
     */
    private fun pdfToBitmap(context: Context, pdfFile: File): ArrayList<Bitmap>? {
        val bitmaps = arrayListOf<Bitmap>()
        var descriptor: ParcelFileDescriptor? = null
        var pdfRenderer: PdfRenderer? = null
        var page: PdfRenderer.Page? = null
        try {
            descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
            pdfRenderer = PdfRenderer(descriptor)
            var pageNumberIterator = 0
            while (pageNumberIterator < pdfRenderer.pageCount) {
                // create bitmap
                page = pdfRenderer.openPage(pageNumberIterator)
                // densityDpi / 72 is integer division, so 420 dpi gives a scale of 5 and a 612 by
                // 792 page becomes 3060 by 3960 pixels; 160 dpi gives 2.
                val bitmap = Bitmap.createBitmap(
                    context.resources.displayMetrics.densityDpi / 72 * page.width,
                    context.resources.displayMetrics.densityDpi / 72 * page.height,
                    Bitmap.Config.ARGB_8888
                )
                // render pdf to bitmap
                val rect = null
                val renderMode = PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                // A null destination clip and a null transform draw the whole page scaled to fill
                // the bitmap.
                page.render(bitmap, rect, null, renderMode)
                // add bitmap to arrayList
                bitmaps.add(bitmap)
                // close page
                page.close()
                // Setting these to null after closing stops the finally block from closing them a
                // second time; if the loop breaks mid-page, finally still closes the open page,
                // then the renderer and the descriptor.
                page = null
                ++pageNumberIterator
            }
            pdfRenderer.close()
            pdfRenderer = null
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            return null
        } finally {
            page?.close()
            pdfRenderer?.close()
            descriptor?.close()
        }
        return bitmaps
    }

    /**
     * The end slot is the left drawable in RTL and the right one in LTR. A null drawable leaves
     * the current compound drawables as they were.
     */
    private fun EditText.setEndDrawable(drawable: Drawable?) {
        drawable?.let {
            if (isRTL) {
                setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(null, null, it, null)
            }
        }
    }

    private
    /**
     * First and last names combine the name validators with mask validators built from the field's
     * own mask, and plus creates a new array on each call. CUSTOM and every unlisted category get
     * only the not-empty check.
     */
    fun FormField.setValidation(): Array<InputValidator> {
        return when (category) {
            CategoryType.DOCUMENT_NUMBER,
            CategoryType.PERSONAL_NUMBER -> numberFieldValidators
            CategoryType.PHONE_NUMBER -> phoneNumberFieldValidators
            CategoryType.FIRST_NAME,
            CategoryType.LAST_NAME -> nameFieldValidators.plus(
                ValidationHelper.getMaskValidators(
                    this.mask?.regexp,
                    errorFromKey(this.mask?.message)
                )
            )
            CategoryType.EMAIL -> emailFieldValidators
            CategoryType.CUSTOM -> emptyFieldValidators
            else -> emptyFieldValidators
        }
    }

    /**
     * CUSTOM and BIRTH_PLACE show the field's own title, and every other category uses a fixed
     * translation key. The when has no else, so a new CategoryType needs a branch here.
     */
    private fun getTranslatedTitle(item: FormField, category: CategoryType): String {
        return when (category) {
            CategoryType.FIRST_NAME -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_FIRSTNAME)
            CategoryType.LAST_NAME -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_LASTNAME)
            CategoryType.PERSONAL_NUMBER -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_PERSONALNUMBER)
            CategoryType.DOCUMENT_NUMBER -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DOCUMENTNUMBER)
            CategoryType.EMAIL -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_EMAIL)
            CategoryType.PHONE_NUMBER -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_PHONE)
            CategoryType.ADDRESS -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_ADDRESS)
            CategoryType.DATE_OF_BIRTH -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFBIRTH)
            CategoryType.NATIONALITY -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_NATIONALITY)
            CategoryType.SEX -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_SEX)
            CategoryType.CUSTOM,
            CategoryType.BIRTH_PLACE -> item.title
            CategoryType.COUNTRY_OF_RESIDENCE -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_COUNTRYOFRESIDENCE)
            CategoryType.CITY_OF_RESIDENCE -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_CITYOFRESIDENCE)
            CategoryType.DATE_OF_EXPIRY -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFEXPIRY)
            CategoryType.DATE_OF_ISSUE -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFISSUE)
        }
    }

    /**
     * Stores the trimmed text, with null becoming an empty string: "  Anna " is stored as "Anna".
     * The listener is then told the data changed.
     */
    private fun EditText.updateItem(position: Int) {
        itemList[position].value = text?.toString()?.trim().orEmpty()
        actionListener.onUpdateData()
    }
}
