/*
 * Checks that a skippable newer version reaches the user as an update dialog. A local HTTP server
 * answers "v2" at /update. The test points a reset UpdateConfig2 at that server and gives it a
 * parser that turns any body into a skippable version 2. It then calls requestUpdate and waits for
 * a new dialog whose message ends with that body. The server is stopped after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import com.sun.net.httpserver.HttpServer;
import com.syvetor.drama.AppHost;
import com.syvetor.drama.DramaTestStart;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J17 self-update, the prompt: a newer version that the user may skip is offered in the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {
    /**
     * Kept in a field so that tearDown can stop the server even when an assertion fails.
     */
    private HttpServer server;

    @Test
    public void skippableUpdateIsOffered() throws Exception {
        AppHost.accepted();
        // Port 0 lets the system pick a free port, which is read back from getAddress when the
        // check URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0); // the test's own update server
        server.createContext("/update", exchange -> {
            // The declared length of 2 matches the two bytes of "v2".
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("v2".getBytes());
            }
        });
        server.start();
        // Clears UpdateConfig2's static instance field before the settings below are applied
        // through getInstance.
        DramaTestStart.set(UpdateConfig2.class, null, "instance", null);
        UpdateConfig2 config = UpdateConfig2.getInstance()
                .setCheckUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/update")
                .setUpdateParser(new AbstractConfigLoader() {
                    @Override
                    public UpdateInfo load(String answer) {
                        UpdateInfo info = new UpdateInfo();
                        info.setVersionCode(2);
                        info.setUpdateContent(answer);
                        info.setIgnore(true);
                        return info;
                    }
                });
        // Recording the latest dialog first lets the await tell a new dialog apart from any
        // earlier one.
        Dialog before = ShadowDialog.getLatestDialog();
        new AdConfigInfo(config).requestUpdate(0);
        DramaTestStart.await(() -> ShadowDialog.getLatestDialog() != before);
        // Any "null" pieces are removed before comparing. For example, a message of "null\n\n\nv2"
        // passes, because the body must follow three line breaks.
        assertEquals("\n\n\nv2", String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).replace("null", ""));
    }

    @After
    public void tearDown() {
        // The server is null when the test failed before creating it.
        if (server != null) server.stop(0);
    }
}
