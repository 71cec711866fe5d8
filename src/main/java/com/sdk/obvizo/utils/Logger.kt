/*
 * Writes text lines to Log.txt in the app's external files directory through a buffered writer.
 * appendLog does nothing until startLog has opened the writer. endLog writes an end marker and
 * closes the file.
 */
package com.sdk.obvizo.utils

import android.content.Context
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.DateFormat
import java.util.Date

class Logger(val context: Context) {

    private var buffer: BufferedWriter? = null

    fun startLog() {
        val dir = context.getExternalFilesDir(null)
        val file = File(dir!!, "Log.txt")
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
            // Append mode keeps the lines of earlier sessions in the file.
            val fileWriter = FileWriter(file, true)
            buffer = BufferedWriter(fileWriter)
            appendLog("========== " + DateFormat.getDateTimeInstance().format(Date()) + " ===========")
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun appendLog(text: String?) {
        try {
            buffer?.apply {
                append(text)
                newLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    fun endLog() {
        appendLog("========== end ===========")
        // Nothing flushes earlier, so lines reach the file only when the buffer fills or on this
        // close.
        buffer?.close()
    }
}
