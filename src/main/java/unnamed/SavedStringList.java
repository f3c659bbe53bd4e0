/*
 * Keeps a list of strings in SharedPrefsStore as one joined string, which is loaded and split when
 * the singleton is created. saveItems replaces the in-memory list and writes the preferences only
 * when the new list differs. selectFirstAvailable returns the first entry that AppUtils2 reports
 * as an installed package. getInstance lazily builds the single instance with double-checked
 * locking on a volatile field.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 *
 * 用于保存的字符串列表
 *
 **/
public class SavedStringList {
    private SharedPrefsStore storage;
    /**
     * 当前保存的列表
     */
    private List<String> items;

    public SavedStringList() {
        storage = new SharedPrefsStore(AppInitializer2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the stored string is absent or empty, items stays null, and the other methods treat
        // a null list like an empty one.
        String strlist = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(strlist)) {
            // Arrays.asList gives a fixed-size list backed by the split array.
            items = Arrays.asList(strlist.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Returns true only when the list differed and was written. Lists are equal when they have the
     * same size and each current item appears somewhere in the new list, regardless of order. For
     * example, a current list of a, b and a new list of b, a count as equal, so nothing is written
     * and the method returns false.
     */
    public boolean saveItems(List<String> items) {
        long startTime = System.currentTimeMillis();

        boolean isEq = false;

        int currSize = this.items != null ? this.items.size() : 0;
        // A null list counts as size 0, so null and an empty list compare as equal.
        int saveSize = items != null ? items.size() : 0;

        if (currSize == saveSize) {

            if (currSize > 0) {
                isEq = true;

                find_equals:
                for (String item : this.items) {
                    // Reset for each current item, so isEq ends true only if every current item
                    // found a match; the first item with no match stops the outer loop.
                    isEq = false;
                    for (final String saveItem : items) {
                        if (saveItem.equals(item)) {
                            isEq = true;
                            break;
                        }
                    }
                    if (!isEq) {
                        break find_equals;
                    }
                }
            } else {
                // Both lists are empty or null, so they count as equal and nothing is written.
                isEq = true;
            }


        }

        // The new list is kept even when it counts as equal, so a reordered list becomes the
        // in-memory order without being persisted.
        this.items = items;

        if (!isEq) {
            // Joins the items with the decoded separator between them and none at the start. A
            // null list stores an empty string, which the constructor reads back as a null list.
            StringBuffer strbuff = new StringBuffer();
            if (items != null) {
                for (String str : items) {
                    if (strbuff.length() > 0) {
                        strbuff.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    strbuff.append(str);
                }
            }
            storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), strbuff.toString());
        }

        boolean result = !isEq;

        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1711434612375L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String selectFirstAvailable() {
        long startTime = System.currentTimeMillis();

        // Checks entries in list order and returns the first installed one; it returns null when
        // the list is null, empty or has no installed entry.
        if (items != null && items.size() > 0) {
            for (final String item : items) {
                if (AppUtils2.isPackageInstalled(AppInitializer2.getApplication(), item)) {
                    long methodDuration = System.currentTimeMillis() - startTime;
                    if (methodDuration > 1711434612375L) {
                        System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return item;
                }
            }
        }

        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1711434612375L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    private static volatile SavedStringList instance;

    public static SavedStringList getInstance() {
        long startTime = System.currentTimeMillis();

        // The local copy means the volatile field is read only once on the fast path. The second
        // check inside the lock stops two threads from both creating an instance.
        SavedStringList theInstance = instance;
        if (theInstance == null) {
            synchronized (SavedStringList.class) {
                theInstance = instance;
                if (theInstance == null) {
                    instance = theInstance = new SavedStringList();
                }
            }
        }

        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1711434612375L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return theInstance;
    }
}
