package com.sdk.getidlib.ui.view.customViews

/**
 * What a [RecordButton] reports: a recording started, runs, was cancelled, or reached its length.
 */
interface OnRecordListener {
    fun onRecord()
    fun onRecordCancel()
    fun onRecordFinish()
    fun onRecordStart()
}
