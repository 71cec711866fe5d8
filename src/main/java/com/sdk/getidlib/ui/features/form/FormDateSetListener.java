/*
 * Passes the date chosen in a date picker to the static date setter of one of two form adapters,
 * together with the captured calendar and edit text. Kind 0 needs a FormFieldsAdapterMain, and any
 * other kind needs a FormFieldsAdapterDeprecated, or the cast throws.
 */
package com.sdk.getidlib.ui.features.form;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.sdk.getidlib.ui.common.recycler.BaseAdapter;

import obvizo.ui.features.form.FormFieldsAdapterDeprecated;

import java.util.Calendar;

public final class FormDateSetListener implements DatePickerDialog.OnDateSetListener {
  public final int kind;
  public final Calendar calendar;
  public final BaseAdapter adapter;
  public final EditText editText;

  public FormDateSetListener(Calendar calendar, BaseAdapter adapter, EditText editText,
      int kind) {
    this.kind = kind;
    this.calendar = calendar;
    this.adapter = adapter;
    this.editText = editText;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // monthOfYear is zero-based, as DatePicker reports it: picking March passes 2, and the handler
    // must allow for that.
    switch (kind) {
      case 0: FormFieldsAdapterMain.setDateFromPicker(calendar, (FormFieldsAdapterMain) adapter, editText, view, year, monthOfYear, dayOfMonth); break;
      default: FormFieldsAdapterDeprecated.updateDateTextFromPicker(calendar, (FormFieldsAdapterDeprecated) adapter, editText, view, year, monthOfYear, dayOfMonth); break;
    }
  }
}
