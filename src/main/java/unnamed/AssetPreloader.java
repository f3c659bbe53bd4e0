/*
 * Opens bundled assets for URLs, optionally from a prebuilt index of asset files. init must run
 * first to set the context and an empty path set. When enabled, preload scans the asset tree under
 * baseDir on a background thread and records each file path relative to baseDir. openAssetForUrl
 * then matches a URL's path against that set by suffix. When disabled, the URL path is opened
 * directly. release stops a scan in progress and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetPreloader {
    private static volatile AssetPreloader instance;

    private Context context;
    private CopyOnWriteArraySet<String> assetPaths;
    private String baseDir = "";
    private boolean stopped = false;
    private boolean enabled = false;

    public static AssetPreloader getInstance() {
        if (instance == null) {
            synchronized (AssetPreloader.class) {
                if (instance == null) {
                    instance = new AssetPreloader();
                }
            }
        }

        return instance;
    }

    /**
     * Resets stopped, so a scan started after release can walk the whole tree again.
     */
    public AssetPreloader init(Context context){
        this.context = context;
        assetPaths = new CopyOnWriteArraySet<String>();
        stopped = false;
        return this;
    }

    /**
     * Strips everything up to and including "baseDir/", e.g. "web/js/app.js" becomes "js/app.js"
     * when baseDir is "web".
     */
    private void addPath(String path){
        String base = baseDir + File.separator;
        if(!TextUtils.isEmpty(baseDir)){
            int start = path.indexOf(base);
            if(start >= 0){
                path = path.substring(start + base.length());
            }
        }
        assetPaths.add(path);
    }

    /**
     * Breadth-first walk: entries whose listing is empty are stored as files; others are queued as
     * directories. An empty directory is also stored, since it lists nothing. An IOException ends
     * the walk, keeping the paths found so far.
     */
    private AssetPreloader scanAssets(String fromDir){
        try {
            LinkedList<String> dirs = new LinkedList<>();
            String[] paths = context.getAssets().list(fromDir);
            for (String path: paths){
                String startPath = fromDir + File.separator + path;
                paths = context.getAssets().list(startPath);
                if(paths.length == 0){
                    addPath(startPath);
                }else {
                    dirs.add(startPath);
                }
            }
            // stopped is checked once per queued directory, so release halts the walk between
            // directories. Until init runs again, a new scan records only the top level.
            while (!dirs.isEmpty() && !stopped){
                String dir = dirs.removeFirst();
                paths = context.getAssets().list(dir);
                if(paths.length == 0){
                    addPath(dir);
                    continue;
                }
                for (String path: paths){
                    String[] subPaths = context.getAssets().list(dir + File.separator + path);
                    if(subPaths.length == 0){
                        addPath(dir + File.separator + path);
                    }else {
                        dirs.add(dir + File.separator + path);
                    }
                }
            }

        }catch (IOException e){

        }
        return AssetPreloader.this;
    }

    /**
     * Returns "" for a malformed URL, which openAssetForUrl treats as no asset.
     */
    private String toAssetPath(String url){
        String path = "";
        try {
            URL src = new URL(url);
            path = src.getPath();
            // Drops the first character only when the path starts with the decoded prefix and has
            // more than one character.
            if(path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                if(path.length() != 1){
                    path = path.substring(1);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    public AssetPreloader preload(){
        if(!enabled)return this;

        // Scans only while the set is empty, so repeated calls do not start extra threads once
        // paths exist.
        if(assetPaths.size() == 0){
            new Thread(() -> {
                AssetPreloader.this.scanAssets(AssetPreloader.this.baseDir);
            }).start();
        }

        return this;
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened; the caller owns and must
     * close the stream.
     */
    public InputStream openAsset(String path){
        InputStream in = null;
        try {
            in = context.getAssets().open(path);
        }catch (IOException e){
            //ignore
        }
        return in;
    }

    public InputStream openAssetForUrl(String url){
        String path = toAssetPath(url);
        if(TextUtils.isEmpty(path)){
            return null;
        }

        if(!enabled){
            if(TextUtils.isEmpty(baseDir)){
                return openAsset(path);
            }else {
                return openAsset(baseDir + File.separator + path);
            }
        }

        // While the background scan is running, the set may be partial, so a file not yet indexed
        // gives null. Trace: URL ".../static/js/app.js" ends with key "js/app.js", so with baseDir
        // "web" the file "web/js/app.js" is opened. The first matching key in insertion order
        // wins.
        if( assetPaths != null){
            Iterator<String> it = assetPaths.iterator();
            while (it.hasNext()){
                String key = it.next();
                if(path.endsWith(key)){
                    if(TextUtils.isEmpty(baseDir)){
                        return openAsset(key);
                    }else {
                        return openAsset(baseDir + File.separator + key);
                    }
                }
            }
        }
        return null;
    }

    public AssetPreloader setBaseDir(String baseDir){
        this.baseDir = baseDir;
        return this;
    }

    public void release(){
        stopped = true;
        if(assetPaths != null && assetPaths.size() > 0){
            assetPaths.clear();
        }
    }

    public AssetPreloader setEnabled(boolean value) {
        enabled = value;
        return this;
    }
}
