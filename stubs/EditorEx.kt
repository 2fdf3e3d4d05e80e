// Host IDE API stand-in.
package com.intellij.openapi.editor.ex

import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project

/**
 * This is a class here, but IntelliJ's EditorEx is an interface.
 */
class EditorEx(document: Document, project: Project?) : Editor(document, project)
