package com.syvetor.drama.datacenter

import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DecimalMath
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserDataResponse

class DataCenter {
    private var accessToken: String? = null

    companion object {
        const val MIN_TIME = Long.MIN_VALUE

        fun getInstance() = getDataCenterHolder().value

        fun getCurrentUrl(center: DataCenter): String? {
            return center.accessToken
        }

        fun getLoadedCount(center: DataCenter): Int {
            return center.pageSize
        }

        fun checkAccess(
            center: DataCenter, timeout: Long,
            callback: (Boolean) -> Unit
        ) {
            center.requestIndexConfig(timeout, callback)
        }

        // Forwards the result of requestIndexConfig to the emitter on the main thread.
        private fun requestAllDramaList(
            center: DataCenter, timeout: Long,
            callback: ObservableEmitter<Boolean>
        ) {
            center.requestIndexConfig(timeout) { success ->
                ThreadUtils2.runOnMainThread {
                    callback.onNext(success)
                }
            }
        }
    }

    private var dramaList2: List<UserDataResponse.ConfigInfo>? = null
    private var adConfig: UserDataResponse.AdConfig? = null
    private var pageSize = 0
    private var counter = 0

    private var cachedIndex: Int? = null

    private val isFetching = AtomicBoolean()
    private val pendingCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private fun calculateDisplayPrice(balance: UserDataResponse.BalanceInfo, step1Balance: String): String {
        var step1Balance1 = step1Balance
        val url = accessToken
        if (url != null) {
            val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (!url.contains(marker) &&
                !url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                if (containsVersionMarker(accessToken)) {
                    val urlText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + accessToken
                    val balanceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + step1Balance
                    val ratio = BigDecimal(balance.ratio).multiply(BigDecimal(0.01))
                    val ratioText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio
                    var amount = BigDecimal(step1Balance).multiply(ratio).setScale(4, RoundingMode.HALF_UP).toString()
                    val amountText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
                    val stepRatios = balance.stepRatios
                    if (stepRatios != null) {
                        // The first step whose minimum level is reached applies its ratio.
                        for (step in stepRatios) {
                            if (balance.level + 1 >= step.minLevel) {
                                val stepRatio = BigDecimal(step.ratio)
                                val stepRatioText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + stepRatio
                                val stepped = BigDecimal(amount).multiply(stepRatio)
                                    .setScale(4, RoundingMode.HALF_UP)
                                    .toString()
                                val steppedText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + stepped
                                amount = DecimalMath.adjust(
                                    stepped,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                ).toString()
                                val adjustedText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
                                val resultText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
                                break
                            }
                        }
                    }
                    return DecimalMath.formatNumberString(amount)
                }
            } else {
                val provider = balance.userWithdrawInfo
                val id = provider?.configId
                if (id != null) {
                    val idText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id
                    val balanceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + step1Balance

                    val configs1 = balance.withdrawBalanceRatioConfigs
                    if (configs1 != null) {
                        var detail: UserDataResponse.BalanceInfo.ConfigWithdrawInfo? = null
                        for (detail1 in configs1) {
                            if (detail1 != null && detail1.configId == id) {
                                detail = detail1
                                break
                            }
                        }
                        if (detail != null) {
                            val detail1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + detail
                            val userCashbackRatio =
                                if (provider.cashbackRatio != Double.MIN_VALUE) {
                                    BigDecimal(provider.cashbackRatio)
                                        .multiply(BigDecimal(0.01))
                                } else {
                                    BigDecimal(detail.cashbackRatio)
                                        .multiply(BigDecimal(0.01))
                                }
                            val withdrawRatio =
                                BigDecimal(detail.withdrawRatio)
                                    .multiply(BigDecimal(0.01))

                            val ratio1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userCashbackRatio
                            val ratio2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawRatio

                            val configInfo = adConfig
                            if (configInfo != null) {
                                val val3 =
                                    DecimalMath.divideDefaultString(
                                        configInfo.minEcpm,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                if (!DecimalMath.isGreaterThan(step1Balance, val3)) {
                                    step1Balance1 = val3
                                }
                            }

                            val step1BalanceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + step1Balance1

                            var step1Balance2 =
                                BigDecimal(step1Balance1)
                                    .multiply(userCashbackRatio)
                                    .setScale(4, RoundingMode.HALF_UP)
                                    .toString()
                            val step1Balance3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + step1Balance2

                            // The award is capped at the configured maximum.
                            val configInfo1 = adConfig
                            if (configInfo1 != null &&
                                DecimalMath.isGreaterThan(step1Balance2, configInfo1.maxBalanceAward)
                            ) {
                                step1Balance2 = configInfo1.maxBalanceAward
                            }
                            val cappedText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + step1Balance2

                            val result1 =
                                BigDecimal(step1Balance2)
                                    .divide(withdrawRatio, 4, RoundingMode.HALF_UP)
                                    .toString()
                            val resultText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result1
                            return DecimalMath.formatNumberString(result1)
                        }
                    }
                }
            }
        }
        return DecimalMath.formatNumberString(step1Balance)
    }

}
