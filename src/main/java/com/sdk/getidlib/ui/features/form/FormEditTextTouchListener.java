/*
 * Forwards touches on a file form field to the file-touch handler of the adapter chosen by kind.
 * Kind 0 uses FormFieldsAdapterMain, and any other kind uses FormFieldsAdapterDeprecated.
 */
package com.sdk.getidlib.ui.features.form;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.sdk.getidlib.ui.common.recycler.BaseAdapter;

import obvizo.ui.features.form.FormFieldsAdapterDeprecated;

public final class FormEditTextTouchListener implements View.OnTouchListener {
  public final int kind;
  public final EditText editText;
  public final BaseAdapter adapter;
  /**
   * The position is fixed when the listener is built. If the rows later move, the handler still
   * gets that original index unless a new listener is set.
   */
  public final int position;

  public FormEditTextTouchListener(EditText editText, BaseAdapter adapter, int position,
      int kind) {
    this.kind = kind;
    this.editText = editText;
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (kind) {
      case 0: return FormFieldsAdapterMain.handleFileTouch(editText, (FormFieldsAdapterMain) adapter, position, v, event);
      default: return FormFieldsAdapterDeprecated.onFileTouch(editText, (FormFieldsAdapterDeprecated) adapter, position, v, event);
    }
  }
}
