/*
 * Holds a process-wide debug flag that only setDebug can change.
 */
package com.velmeria.tools

object LogTool {

    var isDebug = false
        private set

    fun setDebug(debug: Boolean) {
        isDebug = debug
    }
}
