/*
 * Forwards touches on a date form field to a static handler in one of two form adapters. The edit
 * text, calendar and category type are captured at construction and passed along with the view and
 * event. Kind 0 needs adapter to be a FormFieldsAdapterMain, and any other kind needs a
 * FormFieldsAdapterDeprecated. A mismatch throws ClassCastException on the first touch.
 */
package com.sdk.getidlib.ui.features.form;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.sdk.obvizo.model.app.form.CategoryType;
import com.sdk.getidlib.ui.common.recycler.BaseAdapter;

import obvizo.ui.features.form.FormFieldsAdapterDeprecated;

import java.util.Calendar;

public final class FormCategoryTouchListener implements View.OnTouchListener {
  public final int kind;
  public final BaseAdapter adapter;
  public final EditText editText;
  public final Calendar calendar;
  public final CategoryType categoryType;

  public FormCategoryTouchListener(BaseAdapter adapter, EditText editText, Calendar calendar,
      CategoryType categoryType, int kind) {
    this.kind = kind;
    this.adapter = adapter;
    this.editText = editText;
    this.calendar = calendar;
    this.categoryType = categoryType;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Whatever the handler returns is returned to Android, and that value decides whether this
    // touch is consumed.
    switch (kind) {
      case 0: return FormFieldsAdapterMain.handleDateTouch((FormFieldsAdapterMain) adapter, editText, calendar, categoryType, v, event);
      default: return FormFieldsAdapterDeprecated.onDateTouch((FormFieldsAdapterDeprecated) adapter, editText, calendar, categoryType, v, event);
    }
  }
}
