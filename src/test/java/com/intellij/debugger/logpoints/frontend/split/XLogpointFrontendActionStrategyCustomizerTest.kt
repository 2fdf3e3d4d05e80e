/*
 * Checks which caret moves the logpoint action customizer sends frontend-only, between a host
 * editor and prompts opened over its lines. Each case sets the primary caret's offset first, then
 * asks for the strategy of an "Editor"-prefixed action id.
 */
package com.intellij.debugger.logpoints.frontend.split

import com.intellij.debugger.logpoints.frontend.XLogpointPromptFactory
import com.intellij.openapi.editor.Caret
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.ex.EditorEx
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.ActionCallStrategyKind.FrontendOnly
import org.junit.Assert.assertEquals
import org.junit.Test

class XLogpointFrontendActionStrategyCustomizerTest {
  private val host = EditorEx(Document("hello\n    foo()\n  "), Project())

  private fun prompt(line: Int) = openPrompt(host, line, "x\ny")

  private fun assertStrategy(expected: Any?, editor: EditorEx, vararg moves: Pair<Int, String>) = moves.forEach { (offset, action) ->
    editor.caretModel.primaryCaret.offset = offset
    // The action name is the assertion message, so a failure names the move that broke.
    assertEquals(action, expected, strategy(editor, "Editor$action"))
  }

  @Test fun movesFromHostIntoPromptRunFrontendOnly() {
    prompt(1)
    prompt(2)
    assertStrategy(FrontendOnly, host, 10 to "Up", 5 to "Down", 6 to "Left", 5 to "Right", 18 to "Up")
    assertStrategy(null, host, 8 to "Up", 17 to "Up", 0 to "Up")
  }

  @Test fun movesOutOfPromptRunFrontendOnly() {
    assertStrategy(FrontendOnly, prompt(1), 1 to "Up", 0 to "Left", 3 to "Right", 2 to "Down")
    assertStrategy(null, prompt(0), 0 to "Up", 0 to "Left")
  }

  @Test fun otherCasesKeepTheDefault() {
    assertStrategy(null, EditorEx(Document("a"), null), 0 to "Up")
    assertStrategy(null, host, 10 to "Up")
    // Asking with no prompt open must not create the factory service.
    assertEquals(null, host.project!!.getServiceIfCreated(XLogpointPromptFactory::class.java))
    val prompt = prompt(1)
    assertStrategy(null, host, 10 to "End")
    prompt.selectionModel.selectionEnd = 1
    assertStrategy(null, prompt, 0 to "Left")
    host.caretModel.allCarets += Caret(host.document, 0)
    assertStrategy(null, host, 10 to "Up")
  }
}
