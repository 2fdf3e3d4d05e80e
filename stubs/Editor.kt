// Host IDE API stand-in.
package com.intellij.openapi.editor

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key

open class Editor(val document: Document, val project: Project?) {
  val caretModel = CaretModel(document)
  val selectionModel = SelectionModel()
  private val userData = HashMap<Key<*>, Any?>()
  @Suppress("UNCHECKED_CAST")
  fun <T> getUserData(key: Key<T>) = userData[key] as T?
  fun <T> putUserData(key: Key<T>, value: T?) { userData[key] = value }
}

class Document(val text: String) {
  private val lines = text.split('\n')
  val textLength = text.length
  val lineCount = lines.size
  fun getLineStartOffset(line: Int) = lines.take(line).sumOf { it.length + 1 }
  fun getLineEndOffset(line: Int) = getLineStartOffset(line) + lines[line].length
}

class LogicalPosition(val line: Int, val column: Int)

class Caret(private val document: Document, var offset: Int) {
  /**
   * The column is a plain character count from the line start, so a tab counts as one, unlike
   * IntelliJ, which expands tabs.
   */
  val logicalPosition
    get() = document.text.take(offset).count { it == '\n' }.let { LogicalPosition(it, offset - document.getLineStartOffset(it)) }
}

class CaretModel(document: Document) {
  val allCarets = mutableListOf(Caret(document, 0))
  val caretCount get() = allCarets.size
  val primaryCaret get() = allCarets[0]
}

class SelectionModel(var selectionStart: Int = 0, var selectionEnd: Int = 0) {
  fun hasSelection() = selectionStart != selectionEnd
}
