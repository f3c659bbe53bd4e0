/*
 * Chooses which of a set of decoded strings to return, based on the remote app config, user-group
 * test membership and the withdraw guide version. Each string is produced once by
 * StringDecoder.decode when the object is first initialized, so the getters only pick among cached
 * values and never decode again. The getters that read interactionAdType check it first, then
 * whether any user group matched, then fall back to a default. When getAppConfig() or fastAdConfig
 * is null, the ?. chain yields null, which never equals 1, so the ad-type branch is skipped.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

object ConfigLabels {
    @JvmField
    val labelPublic =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

    @JvmField
    val labelFallback =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

    @JvmField
    val labelPublicSecond =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

    @JvmField
    val labelPublicThird =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

    private val labelTestDefault =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

    private val labelTestAlt =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

    private val labelDefault =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

    private val labelAdType =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

    private val labelTestPrimary =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

    @JvmField
    val keyPrimary =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keySecondary =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyTertiary =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val labelTestSecondary =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyQuaternary =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val labelAlt =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val labelAltAdType =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val labelAltTest =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun getPrimaryLabel(): String {
        return if (DataCenter.getInstance().getAppConfig()?.fastAdConfig?.interactionAdType == 1) {
            labelAdType
        } else if (UserGroupTestManager.getInstanceLazy().isAnyMatched()) {
            labelTestPrimary
        } else {
            // Only the default branch reads withdrawGuideVersion; at any version other than 7 the
            // result is labelDefault.
            if (DataCenter.getInstance().withdrawGuideVersion == 7) {
                // The access count stored under labelTestDefault decides the result: 0 gives
                // labelTestDefault, while 1 or more returns labelDefault early from the whole
                // function.
                val pageName = AppStateStore.getPageAccessCount(labelTestDefault)
                if (pageName >= 1L) {
                    return labelDefault
                }
                labelTestDefault
            } else {
                labelDefault
            }
        }
    }


    fun getSecondaryLabel(): String {
        return if (DataCenter.getInstance().getAppConfig()?.fastAdConfig?.interactionAdType == 1) {
            keyTertiary
        } else if (UserGroupTestManager.getInstanceLazy().isAnyMatched()) {
            labelTestSecondary
        } else {
            keySecondary
        }
    }

    /**
     * This is a plain alias that delegates, so both names always return the same label.
     */
    fun fallbackLabel(): String = getFallbackLabel()

    /**
     * Ignores interactionAdType entirely; only user-group membership chooses between the two
     * labels.
     */
    fun getFallbackLabel(): String {
        return if (UserGroupTestManager.getInstanceLazy().isAnyMatched()) {
            labelTestAlt
        } else {
            labelTestDefault
        }
    }

    fun getAltLabel(): String {
        return if (DataCenter.getInstance().getAppConfig()?.fastAdConfig?.interactionAdType == 1) {
            labelAltAdType
        } else if (UserGroupTestManager.getInstanceLazy().isAnyMatched()) {
            labelAltTest
        } else {
            labelAlt
        }
    }
}
