/*
 * Accepts file names ending in .hoting, or in .hot unless they end in .alog.hot; the directory
 * argument is never read.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class HotFileFilter implements FilenameFilter {


    @Override
    public boolean accept(File dir, String filename) {

        if (filename.endsWith(".hoting")) {
            return true;
        }
        return filename.endsWith(".hot") && !filename.endsWith(".alog.hot");
    }
}
