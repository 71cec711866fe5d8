/*
 * Forwards touches on a text form field to a static adapter handler, along with the edit text and
 * the text captured at construction. Kind 0 uses FormFieldsAdapterMain.handleTextTouch, and any
 * other kind uses FormFieldsAdapterDeprecated.onTooltipTouch.
 */
package com.sdk.getidlib.ui.features.form;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.sdk.getidlib.ui.common.recycler.BaseAdapter;

import obvizo.ui.features.form.FormFieldsAdapterDeprecated;

public final class FormFieldTouchListener implements View.OnTouchListener {
  public final int kind;
  public final BaseAdapter adapter;
  public final EditText editText;
  public final String text;

  public FormFieldTouchListener(BaseAdapter adapter, EditText editText, String text, int kind) {
    this.kind = kind;
    this.adapter = adapter;
    this.editText = editText;
    this.text = text;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // The adapter must match the chosen kind, or the cast throws ClassCastException.
    switch (kind) {
      case 0: return FormFieldsAdapterMain.handleTextTouch((FormFieldsAdapterMain) adapter, editText, text, v, event);
      default: return FormFieldsAdapterDeprecated.onTooltipTouch((FormFieldsAdapterDeprecated) adapter, editText, text, v, event);
    }
  }
}
