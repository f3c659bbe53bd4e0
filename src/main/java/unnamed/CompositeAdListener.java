/*
 * Fans out ad lifecycle callbacks to an optional primary listener and then to each non-null
 * listener in a secondary list, in list order, on the calling thread. Plain events such as loaded,
 * shown, clicked or closed go to every listener. The detailed error, failure and ready events
 * carry a record or impression and reach only listeners that also implement AdEventListener. An
 * exposure is not forwarded directly: onAdExposed builds an error record and routes it through
 * onAdError, which delivers the error and then the exposure to each listener.
 */
package unnamed;

import java.util.List;

/**
 * Primary-then-secondaries dispatcher; a null primary or a null list simply means that group is
 * skipped.
 */
public class CompositeAdListener implements AdEventListener {
    /**
     * Not final, so setPrimary can swap it at any time; the next dispatched event uses whatever
     * value is set then.
     */
    private AdEventListener2 listener2;
    /**
     * Held by reference, not copied, so later changes the caller makes to this list change who
     * receives events; null elements are tolerated and skipped.
     */
    private final List<AdEventListener2> listener2s;

    /**
     * No primary; only the list receives events until setPrimary is called.
     */
    public CompositeAdListener(List<AdEventListener2> listeners) {
        this(null, listeners);
    }

    /**
     * Either argument may be null; every dispatch method checks both before use.
     */
    public CompositeAdListener(AdEventListener2 primary, List<AdEventListener2> secondaries) {
        this.listener2 = primary;
        this.listener2s = secondaries;
    }

    /**
     * 设置主监听器
     * @param listener 监听器
     */
    public void setPrimary(AdEventListener2 listener) {
        long startTime = System.currentTimeMillis();
        // Replaces the primary without touching the secondary list; passing null turns off primary
        // delivery.
        this.listener2 = listener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1711434612247L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载完成回调
     */
    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        // 调用广告主监听器
        if (listener2 != null) {
            // The primary is always notified before any secondary, so a primary that throws stops
            // delivery to the list.
            listener2.onAdLoaded();
        }
        // 调用所有子监听器
        if (listener2s != null) {
            // Iterates the caller's list directly, so a callback that adds or removes listeners
            // from this same list may disturb the loop.
            for (AdEventListener2 l : listener2s) {
                if (l != null) {
                    l.onAdLoaded();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1711434612247L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载失败回调
     * @param errorMessage 错误信息
     */
    @Override
    public void onAdFailed(String errorMessage) {
        long startTime = System.currentTimeMillis();
        // 调用广告主监听器
        if (listener2 != null) {
            // The message is passed unchanged to every listener, including a null message.
            listener2.onAdFailed(errorMessage);
        }
        // 调用所有子监听器
        if (listener2s != null) {
            for (AdEventListener2 l : listener2s) {
                if (l != null) {
                    l.onAdFailed(errorMessage);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1711434612247L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告准备完成回调
     */
    @Override
    public void onAdPrepared() {
        long startTime = System.currentTimeMillis();
        // 调用广告主监听器
        if (listener2 != null) {
            listener2.onAdPrepared();
        }
        // 调用所有子监听器
        if (listener2s != null) {
            for (AdEventListener2 l : listener2s) {
                if (l != null) {
                    l.onAdPrepared();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1711434612247L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告曝光回调
     */
    @Override
    public void onAdExposed() {
        long startTime = System.currentTimeMillis();
        // An exposure becomes an error record with code -500 and an empty label, and onAdError
        // then calls onAdExposed on each listener, so every listener still sees the exposure.
        DataRecord dataRecord = new DataRecord();
        dataRecord.setCode(-500);
        dataRecord.setLabel("");
        // Delegating here means an exposure costs each AdEventListener implementer an extra
        // onAdError call with code -500 before its onAdExposed.
        onAdError(dataRecord);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1711434612247L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告展示回调
     */
    @Override
    public void onAdShowed() {
        long startTime = System.currentTimeMillis();
        // 调用广告主监听器
        if (listener2 != null) {
            listener2.onAdShowed();
        }
        // 调用所有子监听器
        if (listener2s != null) {
            for (AdEventListener2 l : listener2s) {
                if (l != null) {
                    l.onAdShowed();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1711434612247L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告点击回调
     */
    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        // 调用广告主监听器
        if (listener2 != null) {
            listener2.onAdClicked();
        }
        // 调用所有子监听器
        if (listener2s != null) {
            for (AdEventListener2 l : listener2s) {
                if (l != null) {
                    l.onAdClicked();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1711434612247L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告关闭回调
     */
    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        // 调用广告主监听器
        if (listener2 != null) {
            listener2.onAdClosed();
        }
        // 调用所有子监听器
        if (listener2s != null) {
            for (AdEventListener2 l : listener2s) {
                if (l != null) {
                    l.onAdClosed();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1711434612247L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告销毁回调
     */
    @Override
    public void onAdDestroyed() {
        long startTime = System.currentTimeMillis();
        // 调用广告主监听器
        if (listener2 != null) {
            listener2.onAdDestroyed();
        }
        // 调用所有子监听器
        if (listener2s != null) {
            for (AdEventListener2 l : listener2s) {
                if (l != null) {
                    l.onAdDestroyed();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1711434612247L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 跳过视频回调
     */
    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        // 调用广告主监听器
        if (listener2 != null) {
            listener2.onSkippedVideo();
        }
        // 调用所有子监听器
        if (listener2s != null) {
            for (AdEventListener2 l : listener2s) {
                if (l != null) {
                    l.onSkippedVideo();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1711434612247L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告请求回调
     */
    @Override
    public void onAdRequested() {
        long startTime = System.currentTimeMillis();
        // 调用广告主监听器
        if (listener2 != null) {
            listener2.onAdRequested();
        }
        // 调用所有子监听器
        if (listener2s != null) {
            for (AdEventListener2 l : listener2s) {
                if (l != null) {
                    l.onAdRequested();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1711434612247L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告错误回调（更详细的版本）
     * @param record 数据记录
     */
    @Override
    public void onAdError(DataRecord record) {
        long startTime = System.currentTimeMillis();
        // 优先处理广告主监听器
        if (listener2 != null) {
            // Only listeners that also implement AdEventListener can take the record; plain
            // AdEventListener2 listeners skip the error but still get the exposure below.
            if (listener2 instanceof AdEventListener) {
                ((AdEventListener) listener2).onAdError(record);
            }
            if (listener2 != null) {
                // Per listener the order is error first, then exposure; for example a primary
                // implementing both types receives onAdError(record) then onAdExposed() before any
                // secondary is called.
                listener2.onAdExposed();
            }
        }

        // 处理所有子监听器
        if (listener2s != null) {
            for (AdEventListener2 l : listener2s) {
                if (l != null) {
                    // Same split as for the primary: the record goes only to AdEventListener
                    // implementers.
                    if (l instanceof AdEventListener) {
                        ((AdEventListener) l).onAdError(record);
                    }
                    // Every non-null secondary gets the exposure, whatever its type.
                    l.onAdExposed();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1711434612247L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载失败回调（更详细的版本）
     * @param record 数据记录
     */
    @Override
    public void onAdFailed2(DataRecord record) {
        long startTime = System.currentTimeMillis();
        //将onAdFailed2事件传递给AdEventListener接口的实现类
        if (listener2 != null && listener2 instanceof AdEventListener) {
            ((AdEventListener) listener2).onAdFailed2(record);
        }

        // 处理所有子监听器
        if (listener2s != null) {
            for (AdEventListener2 l : listener2s) {
                // Listeners that are only AdEventListener2 receive nothing for this event, since
                // that type has no record-based failure callback.
                if (l != null && l instanceof AdEventListener) {
                    ((AdEventListener) l).onAdFailed2(record);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1711434612247L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告准备完成回调（更详细的版本）
     * @param impression 广告展示数据
     */
    @Override
    public void onAdReady(AdImpression impression) {
        long startTime = System.currentTimeMillis();
        //将onAdReady事件传递给AdEventListener接口的实现类
        if (listener2 != null && listener2 instanceof AdEventListener) {
            ((AdEventListener) listener2).onAdReady(impression);
        }

        // 处理所有子监听器
        if (listener2s != null) {
            for (AdEventListener2 l : listener2s) {
                // As with onAdFailed2, plain AdEventListener2 listeners are skipped; the same
                // impression object is handed to each qualifying listener in turn.
                if (l != null && l instanceof AdEventListener) {
                    ((AdEventListener) l).onAdReady(impression);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1711434612247L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
