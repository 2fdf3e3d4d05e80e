// Host IDE API stand-in.
package com.jetbrains.rd.ide.model

enum class ActionCallStrategyKind { FrontendOnly }
