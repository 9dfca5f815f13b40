/*
 * Defines the contract an ad and login SDK must meet, along with its callback types. Startup calls
 * take an Activity and an optional callback, and ad calls report success or failure through a
 * callback.
 */
package com.velmeria.sdk.base

import android.app.Activity
import android.content.Context

import com.velmeria.nx.ads.core.conf.AdControlDTO

import u.l_2

interface BaseSdk {
    fun init(activity: Activity, func: LoginCallFunc?)
    fun login(activity: Activity, func: LoginCallFunc?)
    fun showBanner()
    fun closeBanner()
    fun showRewardVideoAd(adResultCall: AdResultCall)
    /**
     * Overloads the previous method by callback type, so a bare lambda matches both and callers
     * must name AdResultCall or RewardAdResultCall.
     */
    fun showRewardVideoAd(adResultCall: RewardAdResultCall)
    fun showInterstitialAd(adResultCall: AdResultCall)
    fun getNetConf(result: l_2)
    fun jumpLeisureSubject(context: Context?)
    fun exit(activity: Activity, func: ExitCallFunc?)
    /**
     * Returns null when the code has no matching entry.
     */
    fun readAdControlByCode(code: String): AdControlDTO?
}

/**
 * As a fun interface, it can be written as a lambda that receives only the success flag.
 */
fun interface AdResultCall {
    fun call(success: Boolean)
}

fun interface RewardAdResultCall {
    fun call(success: Boolean)
}

fun interface LoginCallFunc {
    fun onSuccess()
}

/**
 * Has no members, so an implementation only marks the exit callback.
 */
interface ExitCallFunc
