/*
 * Wraps a chain of ad loaders bound to one app state. create builds the wrapper and takes
 * ownership of a head loader. startLoader and onLoaderAdded both route to startLoad, which sets
 * the shared loaded flag from the loader's pending field and hands a success or failure callback
 * to the main thread. findLoader, canLoad and showAd read that flag and the chain's first loader,
 * swapping in a replacement loader when the current one is blocked, expired or covered. showAd
 * needs loaded to be true and passes display to a child loader that this wrapper owns.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

// 广告链加载器 - 负责广告的加载与展示
public class AdChainLoader extends LoaderChain {

	/**
	 * Builds logTag once from decoded fragments, the inherited adType and level fields, the
	 * state's name and a switch marker; every later log line starts with it. adType and level are
	 * read right after super(state), so they carry whatever that constructor assigned.
	 */
	public AdChainLoader(AppState state) {
		super(state);
		String switchFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
		// The second decode replaces the default marker only when AdSwitchConfig reports the
		// switch as on.
		if (AdSwitchConfig.isSwitchOn()) {
			switchFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		logTag = new StringBuilder()
				.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.append(adType)
				.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.append(state.getName())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.append(level)
				.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.append(switchFlag)
				.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.toString();
	}

	/**
	 * Success path that startLoad hands to the main thread: it logs and saves the event, then
	 * notifies the listener if one is set.
	 */
	private void onLoadSuccess() {
		long startTime = System.currentTimeMillis();
		AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
		
		// Copying the field into a local means the null check and the call use the same reference
		// even if the field is reassigned in between.
		AdEventListener listener = this.listener;
		if (listener != null) {
			listener.onAdLoaded();
		}

		// Each method except the constructor measures its own run time and prints it with a
		// decoded suffix only when it passes the fixed threshold; the same block recurs before
		// every return.
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711434612271L) {
			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Failure counterpart that startLoad hands to the main thread when the loader is not pending;
	 * it passes a decoded message to onAdFailed and does nothing without a listener.
	 */
	private void onLoadFailure() {
		long startTime = System.currentTimeMillis();

		if (listener != null) {
			listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711434612271L) {
			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Posted by onFinish: it reruns the load step for the current head through onLoaderAdded,
	 * which ignores a null head.
	 */
	private void runLoadedCallback() {
		long startTime = System.currentTimeMillis();

		onLoaderAdded(headLoader);

		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711434612271L) {
			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Called by create, this makes the loader both head and last of the chain. When the loader is
	 * not owned by an AdChainLoader, it is detached, head and last are assigned again so they
	 * still point to it after detachLoader, and this wrapper becomes its owner.
	 */
	private void bindLoader(AdLoader loader) {
		long startTime = System.currentTimeMillis();
		
		headLoader = loader;
		lastLoader = loader;
		
		// A null owner and an owner of any other type both take this branch; an existing
		// AdChainLoader owner, including a different instance, is left in place.
		if (loader.getOwner() == null || !(loader.getOwner() instanceof AdChainLoader)) {
			logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			detachLoader(loader);
			headLoader = loader;
			lastLoader = loader;
			loader.setOwner(this);
		}
		
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711434612270L) {
			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * The constructor only builds logTag, so bindLoader must run before the chain is used; a null
	 * loader fails inside bindLoader at getOwner.
	 */
	public static AdChainLoader create(AppState state, AdLoader loader) {
		long startTime = System.currentTimeMillis();
		
		AdChainLoader chainLoader = new AdChainLoader(state);
		chainLoader.bindLoader(loader);
		
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711434612270L) {
			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		return chainLoader;
	}

	// 开始加载广告
	private void startLoad(AdLoader loader) {
		// An empty chain returns without touching loaded or the listener. Otherwise the loader's
		// pending field decides the outcome: pending sets loaded to true, logs the loader and the
		// chain's first loader, and hands onLoadSuccess to ThreadUtils3.runOnMainThread; not
		// pending clears loaded and hands over onLoadFailure. The flag is set before the handoff,
		// so callback code already sees the new value.
		long startTime = System.currentTimeMillis();
		
		if (isEmpty()) {
			long elapsedTime1 = System.currentTimeMillis() - startTime;
			if (elapsedTime1 > 1711434612271L) {
				System.out.println(elapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		
		if (loader.pending) {
			loaded = true;
			AdLoader currentLoader = getFirstLoader();
			// Stays empty when the chain has no first loader, so the second log line then carries
			// only the tag and the fixed text.
			String loaderInfo = "";
			if (currentLoader != null) {
				loaderInfo = new StringBuilder()
						.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
						.append(currentLoader.getUnitId())
						.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
						.append(currentLoader.getName())
						.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
						.append(currentLoader.getStatus())
						.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
						.toString();
			}
			
			AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ loader.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ loader.getName(), enabled);
			AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, enabled);
			
			ThreadUtils3.runOnMainThread(() -> {
				onLoadSuccess();
			});
		} else {
			loaded = false;
			ThreadUtils3.runOnMainThread(() -> {
				onLoadFailure();
			});
		}
		
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711434612271L) {
			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// 启动加载器
	@Override
	public void startLoader(AdLoader loader) {
		// Chain entry point that logs the loader's tag and name, then defers to startLoad;
		// onLoaderAdded takes the same path but also accepts null.
		long startTime = System.currentTimeMillis();
		
		AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
				+ loader.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{})
				+ loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
		startLoad(loader);
		
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711434612271L) {
			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// 查找可用的加载器
	@Override
	public AdLoader findLoader(boolean blockCheck) {
		// Returns null unless loaded is true. With a head loader it returns headLoader.pollNext(),
		// even when that is null, and does not run the fallback search. Without a head, blockCheck
		// false returns null. blockCheck true runs findLoaderNoFallback(false), appends any hit
		// and returns getFirstLoader() rather than the hit itself.
		long startTime = System.currentTimeMillis();
		
		if (loaded) {
			if (headLoader != null) {
				AdLoader loader = headLoader.pollNext();
				
				long elapsedTime1 = System.currentTimeMillis() - startTime;
				if (elapsedTime1 > 1711434612271L) {
					System.out.println(elapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return loader;
			}
			
			if (!blockCheck) {
				long elapsedTime1 = System.currentTimeMillis() - startTime;
				if (elapsedTime1 > 1711434612271L) {
					System.out.println(elapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return null;
			}
			
			AdLoader loader = findLoaderNoFallback(false);
			if (loader != null) {
				AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName(), enabled);
				appendLoader(loader);
				loader = getFirstLoader();
				
				long elapsedTime2 = System.currentTimeMillis() - startTime;
				if (elapsedTime2 > 1711434612271L) {
					System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return loader;
			}
		}
		
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711434612271L) {
			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	/**
	 * The start hook does no chain work; only the timing check runs.
	 */
	@Override
	public void onStart() {
		long startTime = System.currentTimeMillis();
		
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711434612271L) {
			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onFinish() {
		// Skips empty chains. Otherwise it logs the head's name, which needs headLoader to be
		// non-null whenever isEmpty is false, and posts runLoadedCallback to restart the load step
		// for the head.
		long startTime = System.currentTimeMillis();
		
		if (isEmpty()) {
			long elapsedTime1 = System.currentTimeMillis() - startTime;
			if (elapsedTime1 > 1711434612270L) {
				System.out.println(elapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		
		AppLog.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getName());
		
		ThreadUtils3.postToMainThread(() -> {
			runLoadedCallback();
		}, false);
		
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711434612270L) {
			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onEmpty() {
		// Empty-chain hook; only the timing check runs.
		long startTime = System.currentTimeMillis();
		
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711434612271L) {
			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// 判断是否可以加载广告（有可用的加载器）
	@Override
	public boolean canLoad() {
		// Decides from the chain's first loader. It returns true when that loader is not expired,
		// not failed and not retryable, and also true when it is neither blocked nor expired by
		// LoaderEntry.isLoaderExpired. Otherwise it asks findLoaderNoFallback for a replacement,
		// passing the current loader's retryable flag, swaps it in and checks again. With no first
		// loader or no replacement it returns false. Example: a failed but unblocked, unexpired
		// loader fails the first test, passes the second and returns true without a swap.
		long startTime = System.currentTimeMillis();
		
		AdLoader currentLoader = getFirstLoader();
		if (currentLoader != null) {
			// 检查当前加载器是否可用
			if (!currentLoader.isExpired() && !currentLoader.isFailed() && !currentLoader.isRetryable()) {
				long elapsedTime1 = System.currentTimeMillis() - startTime;
				if (elapsedTime1 > 1711434612271L) {
					System.out.println(elapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return true;
			}
			
			// 检查是否被屏蔽
			if (!currentLoader.isBlocked() && !LoaderEntry.isLoaderExpired(currentLoader)) {
				long elapsedTime2 = System.currentTimeMillis() - startTime;
				if (elapsedTime2 > 1711434612271L) {
					System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return true;
			}

			// 查找替代加载器
			AdLoader alternateLoader = findLoaderNoFallback(currentLoader.isRetryable());
			if (alternateLoader != null) {
				AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + alternateLoader.getName(), enabled);
				logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
				detachLoader(currentLoader);
				appendLoader(alternateLoader);
				// The recursion ends only when a check passes or the search returns null, and each
				// round detaches the loader it examined.
				boolean result = canLoad();
				
				long elapsedTime3 = System.currentTimeMillis() - startTime;
				if (elapsedTime3 > 1711434612271L) {
					System.out.println(elapsedTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return result;
			}
			
			long elapsedTime4 = System.currentTimeMillis() - startTime;
			if (elapsedTime4 > 1711434612271L) {
				System.out.println(elapsedTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		
		long elapsedTime5 = System.currentTimeMillis() - startTime;
		if (elapsedTime5 > 1711434612271L) {
			System.out.println(elapsedTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	// 显示广告
	@Override
	public void showAd(Activity activity, int adSource) {
		// Refuses to show before a successful load by sending -500 to the adapter when loaded is
		// false. With no first loader it reports 506 to the listener if the config falls back on
		// empty and a listener exists, and 509 to the adapter otherwise.
		long startTime = System.currentTimeMillis();
		
		AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
		
		if (!loaded) {
			// 未加载完成，发送错误回调
			AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
			sendToAdapter(new DataRecord(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
			
			long elapsedTime = System.currentTimeMillis() - startTime;
			if (elapsedTime > 1711434612271L) {
				System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		
		AdLoader currentLoader = getFirstLoader();
		if (currentLoader == null) {
			// 没有可用的加载器
			if (getAdConfig() != null && getAdConfig().fallbackIfEmpty()) {
				// Without a listener, the fallback case drops through to the 509 adapter report.
				if (listener != null) {
					listener.onAdError(new DataRecord(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
					
					long elapsedTime = System.currentTimeMillis() - startTime;
					if (elapsedTime > 1711434612271L) {
						System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					return;
				}
			}
			
			AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
			sendToAdapter(new DataRecord(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
			
			long elapsedTime = System.currentTimeMillis() - startTime;
			if (elapsedTime > 1711434612271L) {
				System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		
		// The current loader is claimed by this wrapper before any check, so this wrapper owns it
		// even if the loader is detached right after.
		currentLoader.setOwner(this);
		AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
		
		boolean isBlocked = currentLoader.isBlocked();
		boolean isExpired = LoaderEntry.isLoaderExpired(currentLoader);
		
		// A blocked or expired loader is detached and findLoaderWithFlags searches for a
		// replacement; a result equal to the current loader counts as none. With a replacement, it
		// is appended and showAd recurses to run every check again on the new first loader.
		// Without one, it reports 506 to the listener under fallbackIfEmpty. Otherwise it stores
		// the reason on the loader and sends 503 with that reason to the adapter.
		if (isBlocked || isExpired) {
			// 加载器不可用，重新查找
			String reason = isBlocked ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
			AppLog.infoAndSave(logPrefix, logTag + reason + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ currentLoader.getName(), enabled);
			detachLoader(currentLoader);
			
			AdLoader nextLoader = findLoaderWithFlags(currentLoader.isRetryable(), true);
			if (nextLoader == currentLoader) {
				nextLoader = null;
			}
			
			if (nextLoader != null) {
				AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getName(), enabled);
				logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
				removeFromChain(currentLoader, false);
				appendLoader(nextLoader);
				showAd(activity, adSource);
			} else {
				AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
				if (getAdConfig() != null && getAdConfig().fallbackIfEmpty()) {
					if (listener != null) {
						currentLoader.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
						listener.onAdError(new DataRecord(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
						
						long elapsedTime1 = System.currentTimeMillis() - startTime;
						if (elapsedTime1 > 1711434612271L) {
							System.out.println(elapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
						return;
					}
				}
				
				currentLoader.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
				sendToAdapter(new DataRecord(503, reason));
			}
			
			long elapsedTime2 = System.currentTimeMillis() - startTime;
			if (elapsedTime2 > 1711434612271L) {
				System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		
		// 加载器可用，选择替换加载器并显示
		AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getName());
		// Computed once and passed to the cover selection in both modes.
		boolean hasCache = AdLoaderCache3.hasCache(currentLoader);
		AdLoader selectedLoader = null;
		AdLoader coverLoader = null;
		
		// preferred picks the mode: a single cover from selectLoader, or a pair from selectLoaders
		// where index 0 is the cover and index 1 an alternate passed only to AdShowHelper.
		if (!preferred) {
			// 非优先模式，选择单个替换加载器
			coverLoader = selectLoader(currentLoader, hasCache);
			// If there is no cover and the current loader's cache is valid, it resets the loader
			// if expired, reports the session state and clears loaded, so another load must
			// succeed before the next showAd. It then reports -500 to the listener. With no cover
			// and no valid cache, the current loader itself is shown.
			if (coverLoader == null) {
				// 没有替换加载器
				if (AdLoaderCache3.isCacheValid(currentLoader)) {
					StringDecoder.decode(new byte[]{}, new byte[]{});
					AppLog.warn(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
					if (currentLoader.isExpired()) {
						AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
						currentLoader.reset();
					}
					EventReporter4.reportSessionState(currentLoader.getReportInfo(), 1);
					
					loaded = false;
					if (listener != null) {
						listener.onAdError(new DataRecord(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
					}
					
					long elapsedTime1 = System.currentTimeMillis() - startTime;
					if (elapsedTime1 > 1711434612271L) {
						System.out.println(elapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					return;
				}
				AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
				selectedLoader = currentLoader;
			} else {
				// 有替换加载器，替换当前加载器
				logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
				// The cover takes the current loader's place in the chain. An unexpired current
				// loader is recorded under sourceKey, and that source is removed from the config.
				detachLoader(currentLoader);
				appendLoader(coverLoader);
				
				if (!currentLoader.isExpired()) {
					recordLoader(sourceKey, currentLoader);
					getAdConfig().removeSource(sourceKey);
				}
				
				selectedLoader = coverLoader;
				AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
						+ coverLoader.getChainTag() + StringDecoder.decode(new byte[]{}, new byte[]{})
						+ currentLoader.getChainTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		} else {
			// 优先模式，同时选择两个候选加载器
			AdLoader[] coverResults = selectLoaders(currentLoader, hasCache);
			coverLoader = coverResults[0];
			AdLoader altCoverLoader = coverResults[1];
			
			if (coverLoader == null) {
				// 没有替换加载器
				if (AdLoaderCache3.isCacheValid(currentLoader)) {
					StringDecoder.decode(new byte[]{}, new byte[]{});
					AppLog.warn(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
					if (currentLoader.isExpired()) {
						AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
						currentLoader.reset();
					}
					EventReporter4.reportSessionState(currentLoader.getReportInfo(), 1);
					
					loaded = false;
					if (listener != null) {
						listener.onAdError(new DataRecord(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
					}
					
					long elapsedTime1 = System.currentTimeMillis() - startTime;
					if (elapsedTime1 > 1711434612271L) {
						System.out.println(elapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					return;
				}
				AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
				selectedLoader = currentLoader;
			} else {
				// 有替换加载器，替换当前加载器
				if (currentLoader.isExpired()) {
					// In preferred mode an expired current loader is reset before it is detached,
					// so the isExpired test below sees the loader's state after reset.
					currentLoader.reset();
				}
				
				logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
				detachLoader(currentLoader);
				appendLoader(coverLoader);
				
				if (!currentLoader.isExpired()) {
					recordLoader(sourceKey, currentLoader);
					getAdConfig().removeSource(sourceKey);
				}
				
				// Unlike the single-cover path, this one also reports the session state for a
				// replaced loader whose cache is still valid.
				if (AdLoaderCache3.isCacheValid(currentLoader)) {
					EventReporter4.reportSessionState(currentLoader.getReportInfo(), 1);
				}
				
				selectedLoader = coverLoader;
				AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
						+ coverLoader.getChainTag() + StringDecoder.decode(new byte[]{}, new byte[]{})
						+ currentLoader.getChainTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			
			// Under the same skip test as the display step below, AdShowHelper gets the selected,
			// original and alternate loaders first.
			if (adConfig != null && !adConfig.isSkipped(null, selectedLoader)) {
				AdShowHelper.showAdWithFallback(selectedLoader, currentLoader, altCoverLoader);
			}
		}
		
		// 检查是否需要跳过此广告位
		if (adConfig != null && !adConfig.isSkipped(null, selectedLoader)) {
			// 创建子加载器进行展示
			AdLoader childLoader = selectedLoader.createChild(context, getAdConfig(), reporter, slotId, listener);
			// Display goes through a new child built from the selected loader with the config,
			// reporter, slot id and listener, and this wrapper owns the child before show is
			// called. When adConfig is null or the slot is skipped, only reportEvent runs.
			childLoader.setOwner(this);
			childLoader.show(activity, adSource);
		} else {
			// 跳过广告展示
			reportEvent(selectedLoader);
		}
		
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711434612271L) {
			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// 加载器添加到链中的回调
	@Override
	public void onLoaderAdded(AdLoader loader) {
		// Chain callback for a newly added loader, also reached from runLoadedCallback. A null
		// loader is ignored; otherwise it logs and runs startLoad, which resets loaded from the
		// loader's pending field.
		long startTime = System.currentTimeMillis();
		
		if (loader == null) {
			long elapsedTime1 = System.currentTimeMillis() - startTime;
			if (elapsedTime1 > 1711434612271L) {
				System.out.println(elapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		
		AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
				+ loader.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{})
				+ loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
		startLoad(loader);
		
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711434612271L) {
			System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
