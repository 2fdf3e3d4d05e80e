package com.intellij.debugger.logpoints.frontend

import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.ex.EditorEx
import com.intellij.openapi.util.Key

val LOGPOINT_EXPRESSION_EDITOR_KEY = Key.create<XLogpointEditor>("LOGPOINT_EXPRESSION_EDITOR_KEY")

// A logpoint prompt above its breakpoint's line.
class XLogpointEditor(private val breakpointLine: Int) { fun breakpointLine() = breakpointLine }

// Project service that opens and finds logpoint prompts.
class XLogpointPromptFactory {
  private val prompts = HashMap<Pair<Editor, Int>, XLogpointEditor>()

  fun openLogpointEditor(hostEditor: Editor, breakpointLine: Int, promptEditor: EditorEx) {
    val prompt = XLogpointEditor(breakpointLine)
    promptEditor.putUserData(LOGPOINT_EXPRESSION_EDITOR_KEY, prompt)
    prompts[hostEditor to breakpointLine] = prompt
  }

  fun findLogpointEditor(editor: Editor, line: Int) = prompts[editor to line]
}

// The width of the line's leading spaces and tabs.
fun Document.firstNonWhitespaceColumn(line: Int) =
  text.substring(getLineStartOffset(line), getLineEndOffset(line)).let { it.length - it.trimStart(' ', '\t').length }
