// Host IDE API stand-in.
package com.intellij.openapi.actionSystem

interface DataContext
