// Host IDE API stand-in.
package com.intellij.openapi.fileTypes

interface FileType
