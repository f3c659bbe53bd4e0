/*
 * Singleton that opens files in the app's assets by URL, optionally limited to files found by a
 * background scan. init must run first, since it sets the Context and the file set that the other
 * methods use. With filtering on, preload walks assetDir breadth first on a new thread and stores
 * paths relative to it. open then maps a URL path to the first stored file it ends with, and stop
 * halts the walk and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 文件加载器, 目前只支持加载asset目录下的资源文件, 并且支持加载过滤功能
 */
public class AssetLoader {
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private volatile static AssetLoader instance;
    private Context context;
    private boolean stopped = false;
    /**
     * Scanned paths relative to assetDir, held in a copy-on-write set so open can iterate while
     * the scan thread adds. Null before init.
     */
    private CopyOnWriteArraySet<String> files;
    private String assetDir = "";
    private boolean fileFilterEnabled = false;

    /**
     * Any entry whose list() is empty counts as a file, so empty directories are recorded too. An
     * IOException ends the walk silently and keeps what was already added. With path "web",
     * "web/js" is queued and "web/js/app.js" is later stored as "js/app.js".
     */
    private AssetLoader scanAssets(String path) {
        try {
            // 开启广度优先遍历
            LinkedList<String> dirs = new LinkedList<>();
            // 第一层直接遍历, 确保这里如果没子目录的时候, 直接把那个子文件名添加到列表
            String[] cfd = context.getAssets().list(path);
            for (String c : cfd) {
                String sp = path + File.separator + c;
                if (context.getAssets().list(sp).length == 0) {
                    addFile(sp);
                } else {
                    dirs.add(sp);
                }
            }

            while (!dirs.isEmpty() && !stopped) {
                String dir = dirs.removeFirst();
                String[] list = context.getAssets().list(dir);
                if (list.length == 0) {
                    addFile(dir);
                    continue;
                }

                for (String f : list) {
                    String p = dir + File.separator + f; // 拼接路径
                    // 如果该路径是一个文件, 那么将该路径存到列表中. 否则作为子目录并且等待遍历
                    if (context.getAssets().list(p).length == 0) {
                        addFile(p); // 是文件, 存起来
                    } else {
                        dirs.add(p); // 是子目录, 加入列表并等待遍历
                    }
                }
            }
        } catch (IOException e) {
            // ignored
        }
        return this;
    }

    public static AssetLoader getInstance() {
        if (instance == null) {
            synchronized (AssetLoader.class) {
                if (instance == null) {
                    instance = new AssetLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Cuts through the first occurrence of assetDir plus separator, so with assetDir "web",
     * "web/js/app.js" becomes "js/app.js". With an empty assetDir or no match, the path is kept
     * whole.
     */
    private void addFile(String filePath) {
        // get short file path
        String refixAssetPath = assetDir+File.separator;
        if (!TextUtils.isEmpty(assetDir)){
            int index = filePath.indexOf(assetDir+File.separator);
            if(index>=0){
                filePath = filePath.substring(index+refixAssetPath.length());
            }
        }
        files.add(filePath);
    }

    private String toAssetPath(String url) {
        String assetPath = "";
        try {
            URL u = new URL(url);
            assetPath = u.getPath();
            if (assetPath.startsWith("/")) {
                if (assetPath.length() == 1) {
                    return assetPath;
                }
                assetPath = assetPath.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return assetPath;
    }


    /**
     * Scans only when filtering is on and the set is empty, so a call made before the first file
     * is stored starts another thread. open may miss files the scan has not reached yet.
     */
    public AssetLoader preload() {
        if (!fileFilterEnabled) {
            return this;
        }
        // 文件列表为空时才发起文件查询
        if (files.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AssetLoader.scanAssetsOf(AssetLoader.this, assetDir);
                }

            }).start();
        }
        return this;
    }

    /**
     * Returns null rather than throwing when the asset cannot be opened.
     */
    public InputStream openAsset(String assetPath) {
        try {
            return context.getAssets().open(assetPath);
        } catch (IOException e) {
            return null;
        }
    }

    public AssetLoader setAssetDir(String assetDir) {
        this.assetDir = assetDir;
        return this;
    }

    public void stop() {
        stopped = true;
        if (files != null && files.size() > 0) {
            files.clear();
        }
    }

    public AssetLoader setFileFilterEnabled(boolean fileFilterEnabled) {
        this.fileFilterEnabled = fileFilterEnabled;
        return this;
    }
    /**
     * Replaces the file set and clears stopped, so calling it again after stop re-enables
     * scanning.
     */
    public AssetLoader init(Context c) {
        context = c;
        files = new CopyOnWriteArraySet<String>();
        stopped = false;
        return this;
    }
    public static String getAssetDir(AssetLoader loader) {
        return loader.assetDir;
    }
    public static AssetLoader scanAssetsOf(AssetLoader loader, String assetDir) {
        return loader.scanAssets(assetDir);
    }
    /**
     * 开启过滤时, 只允许读取扫描到的文件.
     */
    public InputStream open(String url) {
        String assetPath = toAssetPath(url);
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }
        // 未开启过滤时直接打开
        if (!fileFilterEnabled) {
            return TextUtils.isEmpty(assetDir) ? openAsset(assetPath) : openAsset(assetDir + File.separator + assetPath);
        }

        // The first stored path, in insertion order, that the request ends with wins, so
        // "b/index.html" can match a stored "index.html". No match returns null.
        if (files != null) {
            for (String file : files) {
                if (assetPath.endsWith(file)) {
                    return TextUtils.isEmpty(assetDir) ? openAsset(file) : openAsset(assetDir + File.separator + file);
                }
            }
        }
        return null;
    }
}
