/*
 * Maps file extensions to MIME types through Android's MimeTypeMap. getMimeTypeFromUrl first
 * reduces a URL or path to its extension with getFileExtension.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {
   /**
    * 获取系统支持的mimeType
    * @param extension 不带 点 的文件后缀名
    */
   public static String getMimeType(final String extension){
      MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
       // Returns null when the system map has no type for the extension.
       return mimeTypeMap.getMimeTypeFromExtension(extension);
   }

   public static  String getMimeTypeFromUrl(final String fullPath){
       MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
       String extension = getFileExtension(fullPath);
       return mimeTypeMap.getMimeTypeFromExtension(extension);
   }

    public static String getFileExtension( String fullPath){
        String extension = "";
        // A null path throws NullPointerException here, and an empty path returns "".
        fullPath = fullPath.toLowerCase();
        int dot;
        if(!TextUtils.isEmpty(fullPath)) {
            dot = fullPath.lastIndexOf('#');
            if(dot > 0){
                fullPath = fullPath.substring(0, dot);
            }
            dot = fullPath.lastIndexOf('?');
            if (dot > 0){
                fullPath = fullPath.substring(0,dot);
            }
            dot = fullPath.lastIndexOf('/');
            fullPath = dot >= 0 ? fullPath.substring(dot + 1) : fullPath;
            if (!fullPath.isEmpty()) {
                dot = fullPath.lastIndexOf('.');
                // A name with no dot, or one that ends in a dot, gives "".
                if (dot >= 0) {
                    extension = fullPath.substring(dot + 1);
                }

            }
        }

        return extension;
    }

}
