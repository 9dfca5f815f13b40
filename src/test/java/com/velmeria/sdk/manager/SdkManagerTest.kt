/*
 * Tests SdkManager through a dynamic proxy that stands in for BaseSdk and records every method it
 * receives. The start method builds an activity, can add asset files to it, and installs a new
 * proxy. One test expects every call to be forwarded. The other expects marker files at the asset
 * root to answer calls locally and turn on debug logging.
 */
package com.velmeria.sdk.manager

import android.app.Activity
import android.content.res.AssetManager
import com.velmeria.nx.ads.core.conf.AdControlDTO
import com.velmeria.sdk.base.*
import com.velmeria.tools.LogTool
import java.io.File
import java.lang.reflect.*
import java.util.zip.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import u.l_2

@RunWith(RobolectricTestRunner::class)
class SdkManagerTest {

    /**
     * start clears this, so each list covers only calls made after the latest proxy was installed.
     */
    private val mCalls = mutableListOf<Method>()
    /**
     * Uses one shared instance so that assertSame checks identity and not equality.
     */
    private val mDto = AdControlDTO()

    private fun start(vararg names: String): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        if (names.isNotEmpty()) {
            val zip = File.createTempFile("assets", ".zip")
            // The entries stay empty because only their names matter, and the assets/ prefix puts
            // them where activity.assets looks.
            ZipOutputStream(zip.outputStream()).use { z -> names.forEach { z.putNextEntry(ZipEntry("assets/$it")) } }
            AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(activity.assets, zip.path)
        }
        mCalls.clear()
        SdkManager.S_INSTANCE.setSdk(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BaseSdk::class.java)) { _, m, a ->
            mCalls += m
            // Args are null for no-argument methods. Only a first argument equal to "code" yields
            // mDto, and every other call yields null.
            if (a?.get(0) == "code") mDto else null
        } as BaseSdk)
        return activity
    }

    @Test
    fun forwardsEveryCallToTheSdk() = with(SdkManager.S_INSTANCE) {
        val activity = start()
        init(activity)
        assertFalse(LogTool.isDebug)
        login(activity, null)
        showBanner()
        closeBanner()
        showRewardVideoAd(AdResultCall {})
        showRewardVideoAd(RewardAdResultCall {})
        showInterstitialAd(AdResultCall {})
        getNetConf(l_2())
        jumpLeisureSubject(activity)
        exit(activity, null)
        assertSame(mDto, readAdControlByCode("code"))
        // Comparing sets of Method objects covers both showRewardVideoAd overloads and ignores
        // repeats.
        assertEquals(BaseSdk::class.java.methods.toSet(), mCalls.toSet())
    }

    @Test
    fun rootMarkersSwitchOnTestModeAndDebug() = with(SdkManager.S_INSTANCE) {
        var done = 0
        // Markers nested under x/ should not count, so init is forwarded and debug stays off.
        var activity = start("x/cadTestSign.txt", "x/cadLogSign.txt")
        init(activity) { done++ }
        assertEquals(listOf("init"), mCalls.map { it.name })
        assertFalse(LogTool.isDebug)
        // With markers at the asset root, init, login and both reward calls are expected to be
        // answered locally with success, and only showBanner reaches the proxy.
        activity = start("cadTestSign.txt", "cadLogSign.txt")
        init(activity) { done++ }
        login(activity) { done++ }
        showRewardVideoAd(AdResultCall { if (it) done++ })
        showRewardVideoAd(RewardAdResultCall { if (it) done++ })
        showBanner()
        // The four are the init callback, the login callback and the two successful reward
        // results.
        assertEquals(4, done)
        assertEquals(listOf("showBanner"), mCalls.map { it.name })
        assertTrue(LogTool.isDebug)
    }
}
