package com.velmeria.sdk.manager

import android.app.Activity

class CAdConfSyncManager private constructor() {

    companion object {

        val S_INSTANCE: CAdConfSyncManager by lazy {
            CAdConfSyncManager()
        }
    }

    private var mActivity: Activity? = null

    fun init(activity: Activity) {
        mActivity = activity
    }
}
