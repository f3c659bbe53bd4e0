/*
 * Checks the inherited file with AppUtils3.isApkValid, using the application from AppActionHelper,
 * and throws FileNotFoundException with a decoded message when the check fails. verify always
 * returns false.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileExistenceVerifier extends CachedFileTask {
    @Override
    public void process() throws Exception {
        boolean success = AppUtils3.isApkValid(AppActionHelper.getApplication(), file.getAbsolutePath());
        if (!success) {
            byte[] messageData = new byte[0];
            byte[] messageKey = new byte[0];

            throw new FileNotFoundException( StringDecoder.decode(messageData, messageKey));
        }
    }

    @Override
    public boolean verify() throws Exception {
        return false;
    }
}
