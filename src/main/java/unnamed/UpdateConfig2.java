/*
 * Holds the pluggable parts of the update feature, and every setter returns this so calls can be
 * chained. Most getters create a default on their first call when nothing is set and keep it, so a
 * later setter still replaces it. getUpdateParser and getCheckEntity have no default and throw
 * instead. getUpdateCallback and getExceptionHandler simply return null when unset. create()
 * returns a fresh configuration, while getInstance() returns one shared object.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 更新功能的配置：各组件可通过 setter 设置，getter 在未设置时创建默认实现。
 */
public final class UpdateConfig2 {

    private BaseDialogProvider downloadDialog;
    private Class<? extends DownloadTask2> serviceClass;
    private BaseFileProvider requestFactory;
    private BaseUpdateDialog promptCreator;
    private AdLoader3 updateStrategy;
    private AbstractConfigLoader updateParser;
    private ExecutorService executor;
    private Checker installer;
    private CachedFileTask versionDialog;
    private ActivityAdTask fileProvider;
    private RequestBuilder3 checkEntity;
    private AdEventListener3 updateCallback;
    private DownloadCallback3 exceptionHandler;
    private AdCheckBase interceptor;
    private Class<? extends BaseHttpTask> downloaderClass;
    /**
     * Shared object made lazily by getInstance; instances from create() never touch it.
     */
    private static UpdateConfig2 instance;

    public static UpdateConfig2 create() {
        return new UpdateConfig2();
    }

    public static void setDebug(boolean debug) {
        // The flag is static, so it changes logging for every configuration, not just this one.
        PluginLog.enabled = debug;
    }

    public BaseDialogProvider getDownloadDialog()
    {
        // This is the lazy-default pattern used by most getters. The default is made on the first
        // call when unset and then kept. If a setter is later called with null, the default is
        // recreated on the next read.
        if (downloadDialog==null){
            downloadDialog = new InstallPromptDialog();
        }
        return downloadDialog;
    }


    public UpdateConfig2 setDownloadDialog( BaseDialogProvider s ){
        downloadDialog= s;
        return this;
    }

    public Class<? extends DownloadTask2> getServiceClass() {
        if (serviceClass == null){
            serviceClass = FileDownloadTask.class;
        }
        return serviceClass;
    }

    public UpdateConfig2 setRequestFactory( BaseFileProvider s){
        requestFactory= s;
        return this;
    }

    public UpdateConfig2 setPromptCreator( BaseUpdateDialog s ){
        promptCreator= s;
        return this;
    }

    public UpdateConfig2 setUpdateStrategy( AdLoader3 s){
        updateStrategy= s;
        return this;
    }

    public UpdateConfig2 setServiceClass( Class<? extends DownloadTask2> s){
        serviceClass= s;
        return this;
    }

    public AbstractConfigLoader getUpdateParser() {
        if (updateParser==null){
            // The parser has no default, so reading it before setUpdateParser always throws.
            throw new IllegalStateException("update parser is null");
        }
        return updateParser;
    }

    public ExecutorService getExecutor(){
        if(executor==null){
            // The two-thread pool is created once and returned by every later call on this
            // configuration.
            executor= Executors.newFixedThreadPool(2);
        }
        return executor;
    }

    public BaseUpdateDialog getPromptCreator(){
        if (promptCreator==null){
            promptCreator= new DefaultUpdateDialog();
        }
        return promptCreator;
    }
    public UpdateConfig2 setInstaller( Checker s ){
        installer= s;
        return this;
    }


    public UpdateConfig2 setVersionDialog( CachedFileTask s){
        versionDialog= s;
        return this;
    }

    public UpdateConfig2 setFileProvider( ActivityAdTask s) {
        fileProvider = s;
        return this;
    }

    public UpdateConfig2 setExceptionHandler( DownloadCallback3 s){
        exceptionHandler= s;
        return this;
    }

    public UpdateConfig2 setCheckUrl( String s){
        // Replaces any entity set earlier with a new one that holds only this URL. setCheckEntity
        // and setCheckUrl overwrite the same field, so whichever is called last wins.
        checkEntity= new RequestBuilder3().setUrl(s);
        return this;
    }

    public AdLoader3 getUpdateStrategy() {
        if (updateStrategy==null){
            updateStrategy= new DefaultUpdateStrategy();
        }
        return updateStrategy;
    }

    public Class<? extends BaseHttpTask> getDownloaderClass() {
        if (downloaderClass==null){
            downloaderClass= HttpUrlExecutor.class;
        }
        return downloaderClass;
    }

    public BaseFileProvider getRequestFactory() {
        if (requestFactory==null){
            requestFactory= new ApkCacheFileProvider();
        }
        return requestFactory;
    }

    public RequestBuilder3 getCheckEntity() {
        // Fails both when no entity was set and when the entity's URL is null or empty.
        if (checkEntity==null || TextUtils.isEmpty( checkEntity.getUrl())) {
            throw new IllegalArgumentException("Do not set url in CheckEntity");
        }
        return checkEntity;
    }

    public UpdateConfig2 setUpdateParser( AbstractConfigLoader s){
        updateParser= s;
        return this;
    }

    public UpdateConfig2 setInterceptor( AdCheckBase s){
        interceptor= s;
        return this;
    }

    public UpdateConfig2 setDownloaderClass( Class<? extends BaseHttpTask> s){
        downloaderClass= s;
        return this;
    }

    public CachedFileTask getVersionDialog(){
        if (versionDialog==null){
            versionDialog= new ApkVerifier();
        }
        return versionDialog;
    }

    public UpdateConfig2 setCheckEntity( RequestBuilder3 s){
        checkEntity= s;
        return this;
    }

    public ActivityAdTask getFileProvider() {
        if (fileProvider==null){
            fileProvider= new DownloadRetryDialog();
        }
        return fileProvider;
    }

    public Checker getInstaller() {
        if (installer==null){
            installer= new UpdateChecker();
        }
        return installer;
    }


    public AdEventListener3 getUpdateCallback() {
        // Has no default and returns null until setUpdateCallback is called; getExceptionHandler
        // behaves the same way.
        return updateCallback;
    }

    public DownloadCallback3 getExceptionHandler() {
        return exceptionHandler;
    }

    public AdCheckBase getInterceptor() {
        if (interceptor==null){
            interceptor= new WifiCondition();
        }
        return interceptor;
    }

    public UpdateConfig2 setUpdateCallback( AdEventListener3 s ){
        updateCallback= s;
        return this;
    }

    public static UpdateConfig2 getInstance() {
        // Built on the first call and returned unchanged after that.
        if (instance==null){
            instance= new UpdateConfig2();
        }

        return instance;
    }
}
