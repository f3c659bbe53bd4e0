/*
 * Keeps new-user, new-user red pocket, experiment code and user group state in one shared object,
 * and fills it lazily from the DataCenter holder through callbacks. needShowNewUserGuide picks its
 * rule from the operate mode, then fetches the red pocket flag and experiment code and records
 * them. Any of the three fetching methods can set testGroup, so a later isWithdrawGuideTestGroup
 * call answers from that cached code without fetching again. hasRedPocket keeps the first value
 * fetched, while testGroup and userGroup are overwritten on every fetch.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder

object UserUtil {
    //是否展示过
    var guideShown = false
    val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Null means not fetched yet; isNewUser sets it once and then answers from it.
     */
    var newUser: Boolean? = null

    //新人红包标记
    var hasRedPocket: Boolean? = null

    /** The user flag of the first index config. */
    var userFlag: Boolean? = null

    //实验code
    private var testGroup: Int = -1
    /**
     * needShowNewUserGuide sets this to 2 when the guide is shown and to 3 when it is not; it
     * keeps 0 until one of those paths runs.
     */
    var userGroup:Int=0


    /**
     * 提现引导实验组判断
     * 实验code 为 1、2、3、4 时回调 true
     */
    fun isWithdrawGuideTestGroup(callback: (Boolean) -> Unit) {
        // -1 marks an unfetched code, so once any fetch has stored a code the answer comes from
        // the cache. For example, a cached 2 gives true and a cached 5 gives false.
        if (testGroup != -1) {
            callback.invoke(isCode1(testGroup) || isCode2(testGroup) || isCode3(testGroup)
                    || isCode4(testGroup))
            return
        }
        DataCenter.getDataCenterHolder().needShowNewUserRedPocket { isNeed, code ->
            testGroup = code
            callback.invoke(isCode1(code) || isCode2(code)
            || isCode3(code) || isCode4(code))
        }

    }


    // 根据运营模式判断是否展示新人引导，回调 是否展示 与 用户分组
    fun needShowNewUserGuide(callback: (Boolean, Int) -> Unit) {
        // While guideShown is true the callback gets (false, 3) at once, with no mode lookup or
        // fetch and no change to userGroup.
        if (guideShown) {
            callback.invoke(false,3)
            return
        }
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> {
                    logTag
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + hasRedPocket +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userGroup
                    DataCenter.getDataCenterHolder().needShowNewUserRedPocket { isNeed, code ->
                        if (hasRedPocket == null) {
                            hasRedPocket = isNeed
                        }
                        testGroup = code
                        var result = false
                        if (isNeed) {
                            // Branches are checked in order and the first match wins. Codes 1, 5,
                            // 6 and 7 give group 3 and false. Every other code, including 8 and
                            // any unlisted one such as 2, gives group 2 and true. For example,
                            // isNeed true with code 6 reports (false, 3).
                            when  {
                                isCode4(code) || isCode11(code) || isCode12(code) ||
                                        isCode10(code) || isCode13(code) || isCode9(code) || isCode14(code) -> {
                                    userGroup = 2
                                    result = true
                                }
                                isCode1(code) -> {
                                    userGroup = 3
                                    result = false
                                }
                                isCode5(code) || isCode6(code) || isCode7(code) -> {
                                    userGroup = 3
                                    result = false
                                }
                                isCode8(code) -> {
                                    userGroup = 2
                                    result = true
                                }
                                else -> {
                                    userGroup = 2
                                    result = true
                                }
                            }
                        } else {
                            // When the red pocket is not needed, the code is ignored and the
                            // result is always (false, 3).
                            result = false
                            userGroup = 3
                        }
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userGroup
                        callback.invoke(result, userGroup)
                    }
                }

                OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT -> {
                    logTag
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + hasRedPocket +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userGroup
                    DataCenter.getDataCenterHolder().needShowNewUserRedPocket { isNeed, code ->
                        if (hasRedPocket == null) {
                            hasRedPocket = isNeed
                        }
                        testGroup = code
                        // In this mode only isNeed decides the group, and the code is only cached.
                        // So true gives (true, 2) and false gives (false, 3).
                        userGroup = if (isNeed) {
                            2
                        } else {
                            3
                        }
                        callback.invoke(isNeed, userGroup)
                    }
                }

                else -> {
                    // Any other mode reports (false, 0) and leaves every field unchanged.
                    callback.invoke(false,0)
                }
            }
        }
    }

    /**
     * 判断 新人是否展示 新人红包
     * 回调 红包标记 与 实验code
     */
    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        // A cached code of 0 or -1 forces a new fetch on each call. On a fetch, the callback gets
        // the freshly fetched flag, which can differ from a hasRedPocket that was already set.
        if (hasRedPocket == null || testGroup <= 0) {
            DataCenter.getDataCenterHolder().needShowNewUserRedPocket { hasPocket, code ->
                if (hasRedPocket == null)
                    hasRedPocket = hasPocket
                testGroup = code
                callback.invoke(hasPocket, code)
            }
            return
        }
        // hasRedPocket is non-null here, because the null case returned above.
        callback.invoke(hasRedPocket!!, testGroup)
    }


    /**
     * 判断 是否是新用户
     * true 新用户, false 老用户
     */
    fun checkNewUser(callback: (Boolean) -> Unit) = isNewUser(callback)

    /**
     * Same as isWithdrawGuideTestGroup, so it shares that method's cached experiment code.
     */
    fun checkWithdrawGuide(callback: (Boolean) -> Unit) = isWithdrawGuideTestGroup(callback)

    /**
     * The first result is stored in newUser, and later calls answer from it without asking
     * DataCenter again.
     */
    fun isNewUser(callback: (Boolean) -> Unit) {
        if (newUser != null) {
            callback.invoke(newUser!!)
            return
        }
        DataCenter.getDataCenterHolder().isNewUser { isNew ->
            newUser = isNew
            callback.invoke(isNew)
        }
    }

    /**
     * Each isCode helper tests exact equality with a single value.
     */
    fun isCode4(code: Int) = code == 4

    //1002-组别
    fun isCode1002(code: Int) = code == 1002

    //1003-组别
    fun isCode1003(code: Int) = code == 1003

    //1005-组别
    fun isCode1005(code: Int) = code == 1005

    fun isCode1001(code: Int) = code == 1001

    fun isCode2001(code: Int) = code == 2001

    fun isCode1101(code: Int) = code == 1101

    fun isCode1(code: Int) = code == 1

    fun isCode2(code: Int) = code == 2

    fun isCode3(code: Int) = code == 3

    fun isCode5(code: Int) = code == 5

    fun isCode6(code: Int) = code == 6

    fun isCode7(code: Int) = code == 7

    fun isCode8(code: Int) = code == 8

    fun isCode9(code: Int) = code == 9

    fun isCode10(code: Int) = code == 10

    fun isCode11(code: Int) = code == 11

    fun isCode12(code: Int) = code == 12

    fun isCode13(code: Int) = code == 13

    fun isCode14(code: Int) = code == 14
    fun isCode1004(code: Int) = code == 1004

}
