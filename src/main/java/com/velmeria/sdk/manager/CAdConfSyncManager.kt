/*
 * Keeps one lazily created, process-wide instance that stores the application context once init
 * has run.
 */
package com.velmeria.sdk.manager

import android.content.Context

class CAdConfSyncManager private constructor() {

    companion object {

        val S_INSTANCE: CAdConfSyncManager by lazy {
            CAdConfSyncManager()
        }
    }

    private var mContext: Context? = null

    fun init(context: Context) {
        // Stores the application context instead of the given one, so a passed Activity is not
        // kept alive.
        mContext = context.applicationContext
    }
}
