// Host IDE frontend stand-in. Args: FILE LINE PROMPT host:OFFSET|prompt:OFFSET ACTION...
package com.intellij.debugger.logpoints.frontend.split

import com.intellij.debugger.logpoints.frontend.XLogpointPromptFactory
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.ex.EditorEx
import com.intellij.openapi.project.Project

fun openPrompt(host: EditorEx, line: Int, text: String) = EditorEx(Document(text), host.project).also {
  host.project!!.getService(XLogpointPromptFactory::class.java).openLogpointEditor(host, line, it)
}

fun strategy(editor: EditorEx, action: String) =
  XLogpointFrontendActionStrategyCustomizer().getCustomStrategy(action, editor, null, object : DataContext {}, null)

fun main(args: Array<String>) {
  val host = EditorEx(Document(java.io.File(args[0]).readText()), Project())
  val prompt = openPrompt(host, args[1].toInt(), args[2])
  val editor = if (args[3].startsWith("prompt:")) prompt else host
  editor.caretModel.primaryCaret.offset = args[3].substringAfter(':').toInt()
  for (action in args.drop(4)) println("$action: " + (strategy(editor, action) ?: "default"))
}
