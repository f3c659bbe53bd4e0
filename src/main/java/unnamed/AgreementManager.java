/*
 * Keeps a process-wide list of three agreement items, each with an accepted flag, and decides when
 * to show a dialog listing them. The static methods reach the list through getInstance, which
 * lazily builds the single instance with every item unaccepted; isAccepted and accept then walk
 * that list looking for a matching type. showAgreementIfNeeded ties the parts together: it waits
 * for a call more than 20 seconds after the first one, reads a stored flag, and at most once shows
 * the dumpItems text in a CheckStandardDialog when allAccepted is false, then saves the flag. The
 * timing code around each method only prints and never changes a result.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AgreementManager {
    /**
     * Assigned only inside the synchronized block of getInstance; volatile so a thread that passes
     * the unlocked null check sees a fully built instance.
     */
    private static volatile AgreementManager instance;
    /**
     * Filled with exactly three items by the constructor; the code here never adds or removes
     * items afterwards.
     */
    private List<AgreementItem> items = new ArrayList<AgreementItem>();
    /**
     * Becomes true once the stored flag is read as set or the dialog step has run; after that
     * showAgreementIfNeeded returns early on every call.
     */
    private boolean agreed;
    /**
     * -1 means the wait has not started; the first eligible showAgreementIfNeeded call stores
     * SystemClock.elapsedRealtime here, and the value is never updated again.
     */
    private long lastCheckTime = -1;

    private AgreementManager() {
        agreed = false;
        // Item types are the AgreementState values 0, 1 and 2 with ids 1 to 3, and every item
        // starts unaccepted, so allAccepted stays false until accept has been called for all three
        // types.
        items.add(new AgreementItem(1, AgreementState.STATE_PENDING,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        items.add(new AgreementItem(2, AgreementState.STATE_ACCEPTED,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false));
        items.add(new AgreementItem(3, AgreementState.STATE_REJECTED,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    public static String dumpItems() {

        long startTime = System.currentTimeMillis();
        getInstance();
        StringBuffer buffer = new StringBuffer();
        // count only decides whether a newline goes before an item, so item texts A, B and C join
        // as A\nB\nC with no leading or trailing newline.
        int count = 0;
        Iterator iterator = instance.items.iterator();

        while (iterator.hasNext()) {

            AgreementItem item = (AgreementItem) iterator.next();

            if (count != 0) buffer.append("\n");
            ++count;
            buffer.append(item.toString());

        }

        String result = buffer.toString();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isAccepted(int type) {

        long startTime = System.currentTimeMillis();
        boolean accepted;

        // Defaults to true, so a type that matches no item, such as 5, counts as accepted;
        // otherwise the first item with that type decides.
        accepted = true;
        getInstance();
        Iterator iterator = instance.items.iterator();

        while (iterator.hasNext()) {

            AgreementItem item = (AgreementItem) iterator.next();

            if (AgreementItem.getType(item) == type) {

                accepted = AgreementItem.isAccepted(item);
                break;

            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return accepted;
    }

    public static void accept(int type) {

        long startTime = System.currentTimeMillis();
        getInstance();
        Iterator iterator = instance.items.iterator();

        while (iterator.hasNext()) {

            AgreementItem item = (AgreementItem) iterator.next();

            // Only the first item with a matching type is marked, and an unknown type changes
            // nothing.
            if (AgreementItem.getType(item) == type) {

                item.accept();
                break;

            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AgreementManager getInstance() {

        long startTime = System.currentTimeMillis();

        // The unlocked check skips synchronization once the instance exists, and the second check
        // inside the lock stops two racing threads from each building one.
        if (instance == null) {

            try {
                synchronized (AgreementManager.class) {

                    if (instance == null) {

                        instance = new AgreementManager();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612456L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The throwable is rethrown unchanged after the timing print, so a failure while
                // building the instance still reaches the caller.
                throw e;
            }
        }

        AgreementManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean allAccepted() {

        long startTime = System.currentTimeMillis();
        boolean accepted;

        accepted = true;
        // Reads the shared singleton's list rather than fields of this object; stops at the first
        // unaccepted item and returns true only when none is unaccepted.
        Iterator iterator = instance.items.iterator();

        while (iterator.hasNext()) {

            AgreementItem item = (AgreementItem) iterator.next();

            if (!AgreementItem.isAccepted(item)) {

                accepted = false;
                break;

            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return accepted;
    }

    public static void showAgreementIfNeeded(Activity activity) {

        long startTime = System.currentTimeMillis();

        // When AppInitializer2.isDebugEnabled() returns false the method does nothing at all, not
        // even starting the 20-second wait.
        if (!AppInitializer2.isDebugEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612456L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        getInstance();

        if (instance.agreed) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612456L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 首次调用只记录时间，20秒之后才进行检查
        if (instance.lastCheckTime <= 0) {

            // Because lastCheckTime is never refreshed, every later call more than 20 000 ms after
            // this one runs the check; for example, after a first call at 5 000 ms a call at 15
            // 000 ms is ignored and a call at 26 000 ms checks.
            instance.lastCheckTime = SystemClock.elapsedRealtime();

        } else if ((SystemClock.elapsedRealtime() - instance.lastCheckTime) > 20 * 1000) {

            // The store is opened on the application context rather than on the activity passed
            // in.
            SharedPrefsStore store = new SharedPrefsStore(activity.getApplicationContext(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A stored true ends the flow here: agreed becomes true, no dialog is shown, and later
            // calls return early.
            instance.agreed = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 最多提示一次，并保存已提示的状态
            if (!instance.agreed) {

                // agreed is set before the dialog so later calls return early even while it is
                // open; the dialog appears only if some item is still unaccepted, but the flag is
                // saved in either case.
                instance.agreed = true;

                if (!instance.allAccepted()) {

                    new CheckStandardDialog(activity).show(dumpItems());

                }
                store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One agreement entry; after construction only accepted can change, and only through accept.
     */
    public static class AgreementItem {
        private int id;
        private int type;
        private String title;
        private String content;
        private boolean accepted;

        public AgreementItem(int id, int type, String title, String content, boolean accepted) {

            this.id = id;
            this.type = type;
            this.title = title;
            this.content = content;
            this.accepted = accepted;
        }

        /**
         * Static accessor that takes the item as an argument; passing null throws
         * NullPointerException.
         */
        public static boolean isAccepted(AgreementItem item) {

            long startTime = System.currentTimeMillis();
            boolean accepted = item.accepted;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612455L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accepted;
        }

        public static int getType(AgreementItem item) {

            long startTime = System.currentTimeMillis();
            int type = item.type;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612455L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }

        public void accept() {

            long startTime = System.currentTimeMillis();
            accepted = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612455L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String toString() {

            long startTime = System.currentTimeMillis();
            String result;

            StringBuffer buffer;

            buffer = new StringBuffer();
            // The text is the id, a separator, the title, another separator, then an accepted or
            // not-accepted marker; an unaccepted item also gets a newline, a space and its
            // content, so dumpItems shows details only for items not yet accepted.
            buffer.append(id);
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            buffer.append(title);
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            buffer.append(accepted ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (!accepted) {

                buffer.append("\n ");
                buffer.append(content);

            }
            result = buffer.toString();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612455L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * The constructor uses these int values as each item's type, and isAccepted and accept take
     * the same values as their type argument.
     */
    public interface AgreementState {
        int STATE_PENDING = 0;
        int STATE_ACCEPTED = 1;
        int STATE_REJECTED = 2;
    }
}
