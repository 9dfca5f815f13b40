package com.velmeria.sdk.manager

import android.content.Context

class CAdConfSyncManager private constructor() {

    companion object {

        val S_INSTANCE: CAdConfSyncManager by lazy {
            CAdConfSyncManager()
        }
    }

    private var mActivity: Context? = null

    fun init(activity: Context) {
        mActivity = activity.applicationContext
    }
}
