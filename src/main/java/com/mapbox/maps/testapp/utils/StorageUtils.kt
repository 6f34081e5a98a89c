package com.mapbox.maps.testapp.utils

import android.content.Context
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

/**
 * Helper class to simplify accessing and storing logs in the app's files directory.
 *
 * @param context the context used for data access
 */
class StorageUtils(context: Context) {

  private val directory = File(context.filesDir, LOG_DIR).apply { mkdirs() }

  /**
   * Returns true if the file exists and has data
   *
   * @param fileName the filename to check
   * @return true if the file exists and has data
   */
  fun fileExists(fileName: String): Boolean {
    val file = File(directory, fileName)
    return file.exists() && file.length() > 0
  }

  /**
   * Write the content string to a file with the fileName provided.
   *
   * @param fileName the filename to save the file to
   * @param content the content to save to the file
   */
  @Throws(IOException::class)
  fun writeToFile(fileName: String, content: String) {
    val file = File(directory, fileName)
    with(file) {
      delete()
      write(content)
    }
  }

  @Throws(IOException::class)
  private fun File.write(results: String) {
    val fileWriter = FileWriter(this, true)
    val bufferedWriter = BufferedWriter(fileWriter)
    bufferedWriter.write(results)
    bufferedWriter.close()
    fileWriter.close()
  }

  companion object {
    const val LOG_DIR = "logs"
  }
}
