package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public interface ImageLoadCallback {

    /**
     * 图片加载回调
     *
     * @param bitmap      加载的Bitmap
     * @param target      存放Bitmap目标
     * @param loadedFrom  资源来源
     */
    void onImageLoaded(Bitmap bitmap, ImageTarget target, LoadedFrom loadedFrom);
}
