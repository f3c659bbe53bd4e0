/*
 * Resolves each module in up to three steps: the per-type cache, then ARouter by route path or by
 * interface type, then creating a fixed class by reflection and calling IProvider.init with the
 * app context. The first instance stored for a type is the one every later caller gets, even when
 * threads race. The drama, draw and news getters cast the one third-party SDK module to its
 * sub-interfaces. Each alias getter returns the same account or SDK module object.
 */
package com.syvetor.basis.componentprovider

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.componentprovider.account.IAccountService
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.web.IWebBusinessService
import unnamed.ComponentRegistry
import unnamed.UserApi2
import java.util.concurrent.ConcurrentHashMap

/**
 * Finds the app's modules. A module is the provider ARouter routes to (by its route, else by its type); where
 * ARouter has none (its route table not loaded), the module's class in the app is made directly. Each module is
 * made once.
 */
class ComponentManager private constructor() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so getInstance creates one manager even under
         * concurrent first calls.
         */
        private val INSTANCE by lazy { ComponentManager() }

        @JvmStatic
        fun getInstance(): ComponentManager = INSTANCE

        private const val MAIN_PATH = "/main_business/service/main"
        private const val MAIN_CLASS = "com.syvetor.drama.router.DramaMainBusinessService"
        private const val WEB_PATH = "/web_business/service/main"
        private const val WEB_CLASS = "com.syvetor.drama.router.DramaWebBusinessService"
        private const val THIRD_PATH = "/thridAd/provider/thridAdSdk"
        private const val THIRD_CLASS = "com.hh.pangle.provider.ThirdGGSdkService"
    }

    /**
     * Keyed by the requested interface class; a concurrent map keeps lookups from several threads
     * from corrupting it.
     */
    private val modules = ConcurrentHashMap<Class<*>, Any>()

    private fun <T : Any> find(type: Class<T>, path: String? = null, implClass: String? = null): T {
        // A cached module is returned at once, with no ARouter lookup or reflection.
        modules[type]?.let { return type.cast(it)!! }
        var found: Any? = try {
            // With a path, the route's target object is taken; without one, ARouter searches
            // providers by the interface. A result of another type is rejected by the isInstance
            // checks below.
            if (path != null) ARouter.getInstance().build(path).navigation() else ARouter.getInstance().navigation(type)
        } catch (e: RuntimeException) {
            null // ARouter not initialised
        }
        // Reflection runs only when ARouter gave nothing usable and a class name is known; a
        // missing class or a failed construction throws out of find uncaught.
        if (!type.isInstance(found) && implClass != null) {
            found = Class.forName(implClass).newInstance()
            (found as? IProvider)?.init(Utils.getApp())
        }
        // Reached when neither ARouter nor the named class gave an instance of the type, for
        // example when the class exists but implements another interface.
        if (!type.isInstance(found)) {
            throw IllegalStateException("no implementation of ${type.name} in the app")
        }
        // putIfAbsent returns the instance another thread stored first, if there is one; that
        // instance is returned and this one is dropped, so each type maps to one object.
        return type.cast(modules.putIfAbsent(type, found!!) ?: found)!!
    }

    // modules the app holds
    fun getMainService(): IMainBusinessService = find(IMainBusinessService::class.java, MAIN_PATH, MAIN_CLASS)
    fun getWebService(): IWebBusinessService = find(IWebBusinessService::class.java, WEB_PATH, WEB_CLASS)
    fun getThirdGGSdkService(): IThirdGGSdkService = find(IThirdGGSdkService::class.java, THIRD_PATH, THIRD_CLASS)
    /**
     * Each cast needs the third-party SDK module to implement that sub-interface too; otherwise it
     * throws ClassCastException.
     */
    fun getDramaService(): IThirdGGSdkService.DramaService = getThirdGGSdkService() as IThirdGGSdkService.DramaService
    fun getDramaKSService(): IThirdGGSdkService.DramaKSService = getThirdGGSdkService() as IThirdGGSdkService.DramaKSService
    fun getDrawService(): IThirdGGSdkService.DrawService = getThirdGGSdkService() as IThirdGGSdkService.DrawService
    fun getNewsService(): IThirdGGSdkService.NewsService = getThirdGGSdkService() as IThirdGGSdkService.NewsService

    // the ad SDK's user service, from the SDK's own registry (ClassMappingRegistry registers its class)
    fun getUserService(): UserApi2 = ComponentRegistry.get(UserApi2::class.java)
        ?: throw IllegalStateException("no implementation of ${UserApi2::class.java.name} registered")

    // modules registered with ARouter by type only
    fun getPushService(): IPushService = find(IPushService::class.java, null, "com.syvetor.push.PushService")
    fun getSyhInnerBuyService(): ISyhInnerBuyService = find(ISyhInnerBuyService::class.java, null, "com.syvetor.syhsdk.SyhInnerBuyService")
    /**
     * No path here: ARouter looks the module up by the IAccountService type, and AccountService is
     * created directly when that fails.
     */
    fun getAccountService(): IAccountService = find(IAccountService::class.java, null, "com.syvetor.account.AccountService")
    fun getSyhService(): ISyhService = find(ISyhService::class.java, null, "com.syvetor.syhsdk.SyhService")

    // parts of the account module, by the names their callers use
    fun getAccountProvider(): IAccountService = getAccountService()
    /**
     * Each alias goes through getAccountService, so all of them share the one cached instance.
     */
    fun getUserProvider(): IAccountService = getAccountService()
    fun getLoginComponentProvider(): IAccountService = getAccountService()
    fun getDeviceIdProvider(): IAccountService = getAccountService()
    fun getDeviceService(): IAccountService = getAccountService()

    // parts of the ad SDK module, by the names their callers use
    fun getCacheManager(): ISyhService = getSyhService()
    /**
     * Like the other aliases, this resolves to the single cached ISyhService instance.
     */
    fun getAdService(): ISyhService = getSyhService()
    fun getAdProvider(): ISyhService = getSyhService()
    fun getAdModule(): ISyhService = getSyhService()
    fun getCoreService(): ISyhService = getSyhService()
    fun getErrorCodes(): ISyhService = getSyhService()
    fun getConfig(): ISyhService = getSyhService()
    fun getRewardCallback(): ISyhService = getSyhService()
    fun getConfigProvider(): ISyhService = getSyhService()
    fun configProvider(): ISyhService = getSyhService()
    fun getComponentProvider(): ISyhService = getSyhService()
    fun getLaunchModule(): ISyhService = getSyhService()
    fun getAppModule(): ISyhService = getSyhService()
    fun getLifecycleModule(): ISyhService = getSyhService()
    fun getTaskModule(): ISyhService = getSyhService()
    fun getStatModule(): ISyhService = getSyhService()
    fun getSyncModule(): ISyhService = getSyhService()
    fun getDeviceModule(): ISyhService = getSyhService()
    fun getAppProvider(): ISyhService = getSyhService()
    fun getActivityProvider(): ISyhService = getSyhService()
    fun getProvider(): ISyhService = getSyhService()
    fun getBasisProvider(): ISyhService = getSyhService()
    fun getSdkProvider(): ISyhService = getSyhService()
    fun getStatusProvider(): ISyhService = getSyhService()
    fun getStatusService(): ISyhService = getSyhService()
    fun getHomeProvider(): ISyhService = getSyhService()
    fun getSwitchProvider(): ISyhService = getSyhService()
    fun getContentSdkProvider(): ISyhService = getSyhService()
    fun getContentProvider(): ISyhService = getSyhService()
    fun getFloatWindowService(): ISyhService = getSyhService()
}
