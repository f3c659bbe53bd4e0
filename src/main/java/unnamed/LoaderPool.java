/*
 * Holds a bounded set of ad loaders for one ad channel, with a read-write lock guarding changes to
 * the set. setLoaderState fixes the capacity, isLoaderValid admits a loader only while the pool
 * holds fewer than that many, and setLoaderShown removes a loader again. Additions and removals
 * run under the write lock and getPriority reads the size under the read lock, while count reads
 * it without locking. Each admission or rejection is logged through recordEvent, whose tag comes
 * from the first loader logged.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告加载池
 */
public abstract class LoaderPool implements AdChannel {

    /**
     * 广告列表
     */
    public Set<AdLoader> loaders = new HashSet<>();

    /**
     * 锁
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 最大值
     */
    public int maxSize;

    /**
     * 日志标签
     */
    public String cacheName;

    /**
     * 移除重复的广告
     *
     * @param adLoader 广告加载器
     */
    private void removeDuplicate(AdLoader adLoader) {
        // Must run with the write lock held, since it removes through the HashSet iterator. It
        // matches on equal source id and ad id, which finds a loader that equals() did not match,
        // and it stops after removing the first match.
        long currentTimeMillis = System.currentTimeMillis();
        Iterator<AdLoader> loaderIterator = loaders.iterator();
        while (loaderIterator.hasNext()) {
            AdLoader adLoader2 = loaderIterator.next();
            if (adLoader2.getSourceId().equals(adLoader.getSourceId()) && adLoader2.getAdId().equals(adLoader.getAdId())) {
                loaderIterator.remove();
                break;
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告池里面广告的数据量
     *
     * @return 广告数据量
     */
    public int count() {
        // Reads the size without taking the lock, unlike getPriority, which reads it under the
        // read lock.
        long currentTimeMillis = System.currentTimeMillis();
        int size = this.loaders.size();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    @Override
    public void setLoaderShown(AdLoader adLoader, boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            // If no element equals the loader, fall back to removing one with the same source id
            // and ad id, still inside the write lock.
            if (!this.loaders.remove(adLoader)) {
                removeDuplicate(adLoader);
            }
        } finally {
            this.lock.writeLock().unlock();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711434612311L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 输出与广告加载器相关的日志
     *
     * @param adLoader 广告加载器
     * @param str      日志内容
     */
    public void recordEvent(AdLoader adLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // The tag is set only once, from the first loader logged, and later loaders keep that tag
        // even if their names differ.
        if (TextUtils.isEmpty(this.cacheName)) {
            this.cacheName = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName();
        }
        AppLog.debug(this.cacheName, str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoaderState(int maxCount) {
        long currentTimeMillis = System.currentTimeMillis();
        // No lock is taken. The new limit applies from the next isLoaderValid check and evicts
        // none of the loaders already held.
        this.maxSize = maxCount;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612311L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the number of loaders held, read under the read lock so the read does not overlap a
     * write.
     */
    @Override
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        this.lock.readLock().lock();
        try {
            return this.loaders.size();
        } finally {
            this.lock.readLock().unlock();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711434612311L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isLoaderValid(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // maxSize starts at 0, so every loader is rejected until setLoaderState sets a limit. With
        // maxSize 3, a count of 3 returns false, while a count of 2 admits the loader and logs 2,
        // the size before the add.
        int count = count();
        if (count >= this.maxSize) {
            recordEvent(adLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711434612311L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // prepareForCache is handed to ThreadUtils3.runOnMainThread before the loader is inserted.
        ThreadUtils3.runOnMainThread(adLoader::prepareForCache);
        this.lock.writeLock().lock();
        try {
            this.loaders.add(adLoader);
        } catch (Throwable th) {
            this.lock.writeLock().unlock();
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1711434612311L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        this.lock.writeLock().unlock();
        recordEvent(adLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1711434612311L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // true is returned even when an equal loader was already in the set and the add changed
        // nothing.
        return true;
    }
}
