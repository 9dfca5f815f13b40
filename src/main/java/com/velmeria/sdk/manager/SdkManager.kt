/*
 * Routes game calls for login, banner, reward and interstitial ads, config and exit through one
 * process-wide instance to whichever BaseSdk was handed to setSdk. init stores the application
 * context and starts config sync. Asset marker files then turn on test mode, which answers login
 * and reward calls with success, and debug logging.
 */
package com.velmeria.sdk.manager

import android.app.Activity
import android.content.Context
import android.content.res.AssetManager

import com.velmeria.nx.ads.core.conf.AdControlDTO
import com.velmeria.sdk.base.AdResultCall
import com.velmeria.sdk.base.BaseSdk
import com.velmeria.sdk.base.ExitCallFunc
import com.velmeria.sdk.base.LoginCallFunc
import com.velmeria.sdk.base.RewardAdResultCall
import com.velmeria.tools.LogTool

import u.l_2

class SdkManager private constructor() {

    companion object {

        /**
         * Created lazily on first access, so setSdk and init share one instance.
         */
        val S_INSTANCE: SdkManager by lazy {
            SdkManager()
        }
    }

    /**
     * Checks only the top level of the assets folder; a listing error or a null name gives false.
     */
    private fun isAssetFileExist(manager: AssetManager, fileName: String?): Boolean {
        try {
            return manager.list("")?.contains(fileName) ?: false
        } catch (e: Exception) {
            return false
        }
    }

    private fun isLog() {
        LogTool.setDebug(
            mContext?.let { isAssetFileExist(it.assets, "cadLogSign.txt") } ?: false
        )
    }

    /**
     * False until init stores a context; the asset folder is listed again on every call.
     */
    private fun isTest(): Boolean {
        return mContext?.let {
            isAssetFileExist(it.assets, "cadTestSign.txt")
        } ?: false
    }

    /**
     * Null until setSdk; forwarding calls then do nothing and readAdControlByCode returns null.
     */
    private var mBaseSdk: BaseSdk? = null
    private var mContext: Context? = null

    fun setSdk(baseSdk: BaseSdk) {
        mBaseSdk = baseSdk
    }

    fun init(activity: Activity) {
        init(activity, null)
    }

    fun init(activity: Activity, func: LoginCallFunc?) {
        mContext = activity.application
        CAdConfSyncManager.S_INSTANCE.init(activity)
        // The test check reads mContext, so it must follow the assignment above; with the marker
        // file, the wrapped SDK's init is skipped and the callback succeeds at once.
        if (isTest()) func?.onSuccess() else mBaseSdk?.init(activity, func)
        // Runs after the wrapped init returns, so the debug flag is set only then.
        isLog()
    }

    fun login(activity: Activity, func: LoginCallFunc?) {
        if (isTest()) func?.onSuccess() else mBaseSdk?.login(activity, func)
    }

    fun showBanner() {
        mBaseSdk?.showBanner()
    }

    fun closeBanner() {
        mBaseSdk?.closeBanner()
    }

    fun showRewardVideoAd(adResultCall: AdResultCall) {
        // Test mode reports a reward without showing an ad.
        if (isTest()) adResultCall.call(true)
        else mBaseSdk?.showRewardVideoAd(adResultCall)
    }

    fun showRewardVideoAd(adResultCall: RewardAdResultCall) {
        if (isTest()) adResultCall.call(true)
        else mBaseSdk?.showRewardVideoAd(adResultCall)
    }

    fun showInterstitialAd(adResultCall: AdResultCall) {
        mBaseSdk?.showInterstitialAd(adResultCall)
    }

    fun getNetConf(result: l_2) {
        mBaseSdk?.getNetConf(result)
    }

    fun jumpLeisureSubject(context: Context?) {
        mBaseSdk?.jumpLeisureSubject(context)
    }

    fun exit(activity: Activity, func: ExitCallFunc?) {
        mBaseSdk?.exit(activity, func)
    }

    fun readAdControlByCode(code: String): AdControlDTO? {
        return mBaseSdk?.readAdControlByCode(code)
    }

}
