package com.intellij.debugger.logpoints.frontend.split

import com.intellij.debugger.logpoints.frontend.LOGPOINT_EXPRESSION_EDITOR_KEY
import com.intellij.debugger.logpoints.frontend.XLogpointEditor
import com.intellij.debugger.logpoints.frontend.XLogpointPromptFactory
import com.intellij.debugger.logpoints.frontend.firstNonWhitespaceColumn
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.editor.Caret
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.ex.EditorEx
import com.intellij.openapi.fileTypes.FileType
import com.jetbrains.rd.ide.model.ActionCallStrategyKind
import com.jetbrains.rdclient.editorActions.cwm.FrontendEditorActionHandlerStrategyCustomizer

// Runs arrow-key editor actions frontend-only when they cross the logpoint / host-document boundary.
class XLogpointFrontendActionStrategyCustomizer : FrontendEditorActionHandlerStrategyCustomizer {
  override fun getCustomStrategy(
    actionId: String,
    editor: Editor,
    caret: Caret?,
    dataContext: DataContext,
    fileType: FileType?,
  ): ActionCallStrategyKind? {
    if (actionId !in ARROW_ACTION_IDS) return null
    if (editor !is EditorEx) return null
    // Multi-caret edits and active selections keep the default strategy; the boundary checks below
    // assume a single caret with no selection.
    if (editor.caretModel.caretCount != 1) return null
    if (editor.selectionModel.hasSelection()) return null
    val caret = caret ?: editor.caretModel.primaryCaret
    // A set key marks this editor as a logpoint prompt, so only the direction leaving it toward
    // the host is checked.
    val promptEditor = editor.getUserData(LOGPOINT_EXPRESSION_EDITOR_KEY)
    if (promptEditor != null) {
      return if (isMovementFromLogpointToHost(actionId, editor, caret, promptEditor)) ActionCallStrategyKind.FrontendOnly else null
    }
    val project = editor.project ?: return null
    // getServiceIfCreated never instantiates the factory, so an arrow key alone does not create
    // it.
    val factory = project.getServiceIfCreated(XLogpointPromptFactory::class.java) ?: return null
    if (isMovementFromHostToLogpoint(actionId, editor, caret, factory)) return ActionCallStrategyKind.FrontendOnly
    return null
  }
}

private val ARROW_ACTION_IDS: Set<String> = setOf("EditorUp", "EditorDown", "EditorLeft", "EditorRight")

// True if the action moves the caret out of the promptEditor into the host document.
private fun isMovementFromLogpointToHost(actionId: String, editor: EditorEx, caret: Caret, promptEditor: XLogpointEditor): Boolean = when (actionId) {
  // Up on the first prompt line and Left at start-of-text only leave the prompt when there is a line above the breakpoint.
  "EditorUp" -> caret.logicalPosition.line == 0 && promptEditor.breakpointLine() > 0
  "EditorLeft" -> caret.offset == 0 && promptEditor.breakpointLine() > 0
  "EditorRight" -> caret.offset == editor.document.textLength
  "EditorDown" -> caret.logicalPosition.line == (editor.document.lineCount - 1).coerceAtLeast(0)
  else -> false
}

// True if the action moves the caret from the host document into a logpoint editor.
private fun isMovementFromHostToLogpoint(actionId: String, editor: EditorEx, caret: Caret, factory: XLogpointPromptFactory): Boolean {
  val document = editor.document
  val line = caret.logicalPosition.line
  val column = caret.logicalPosition.column

  return when (actionId) {
    "EditorUp" -> {
      // Only a caret at or right of the indentation qualifies. For "    foo()" the bound is column
      // 4, so column 2 keeps the default move.
      factory.findLogpointEditor(editor, line) != null &&
      column >= document.firstNonWhitespaceColumn(line)
    }
    "EditorDown" -> {
      val nextLine = line + 1
      factory.findLogpointEditor(editor, nextLine) != null &&
      column >= document.firstNonWhitespaceColumn(nextLine)
    }
    // Horizontal moves enter the prompt only from the exact start/end of the line.
    "EditorLeft" -> {
      caret.offset == document.getLineStartOffset(line) &&
      factory.findLogpointEditor(editor, line) != null
    }
    "EditorRight" -> {
      // Right at a line's end targets the prompt registered for the following line, while Left
      // uses the current line's prompt.
      caret.offset == document.getLineEndOffset(line) &&
      factory.findLogpointEditor(editor, line + 1) != null
    }
    else -> false
  }
}
