// Stand-in for the Pangle content SDK: the small drama catalogue the stand-in serves (cover left blank as placeholder).
package com.bytedance.sdk.dp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class DPCatalogue {
    // id, title, type, episodes, locked-from episode, status (1 = finished), seconds per episode, author, description
    private static final Object[][] ROWS = {
        {7001L, "Return of the Heiress", "Romance", 60, 8, 1, 90, "Lin Qiao", "A lost daughter comes home to reclaim the family firm."},
        {7002L, "Midnight Courier", "Suspense", 40, 6, 1, 75, "Zhou Ming", "A night courier finds a parcel nobody should have sent."},
        {7003L, "The Village Doctor", "Family", 50, 10, 1, 80, "Chen Yu", "A young doctor returns to the mountain village she left."},
        {7004L, "Sword of the Northern Pass", "Fantasy", 80, 12, 0, 100, "Wu Lei", "A guard of a border pass inherits a forbidden blade."},
        {7005L, "Office Rivals", "Comedy", 30, 5, 1, 60, "Xu Fan", "Two managers are forced to share one desk."},
        {7006L, "Second Spring", "Romance", 45, 8, 1, 85, "He Lan", "Two widowed neighbours open a bakery together."},
        {7007L, "Cold Case Files", "Suspense", 36, 6, 0, 95, "Guo Jun", "A retired detective reopens the case that ended his career."},
        {7008L, "The Chef's Daughter", "Family", 55, 9, 1, 70, "Ma Li", "A daughter keeps her father's noodle shop alive."},
        {7009L, "Heavenly Exam", "Fantasy", 70, 10, 0, 90, "Song Qi", "A scholar sits an exam whose examiners are immortals."},
        {7010L, "CEO in Disguise", "Urban", 64, 7, 1, 80, "Tang Yue", "A company head works a week as an intern."},
        {7011L, "Wedding Crashers Inc.", "Comedy", 24, 4, 1, 65, "Lu Ping", "A firm that ends weddings meets a bride who hired it."},
        {7012L, "Harbour Lights", "Urban", 48, 8, 0, 75, "Fang Hui", "Dock workers of a harbour town fight a closing order."},
    };

    private DPCatalogue() {}

    static DPDrama drama(Object[] r) {
        DPDrama d = new DPDrama();
        d.id = (Long) r[0]; d.title = (String) r[1]; d.type = (String) r[2]; d.total = (Integer) r[3];
        d.lockFrom = (Integer) r[4]; d.status = (Integer) r[5]; d.episodeSeconds = (Integer) r[6];
        d.scriptAuthor = (String) r[7]; d.desc = (String) r[8]; d.scriptName = d.title; d.coverImage = "";
        return d;
    }

    static List<DPDrama> all() {
        List<DPDrama> out = new ArrayList<>();
        for (Object[] r : ROWS) out.add(drama(r));
        return out;
    }

    static DPDrama byId(long id) {
        for (Object[] r : ROWS) if ((Long) r[0] == id) return drama(r);
        return null;
    }

    /** Page 1 is the first; newest (highest id) first when desc. */
    static List<DPDrama> page(int page, int count, boolean desc) {
        List<DPDrama> all = all();
        if (desc) all.sort(Comparator.comparingLong((DPDrama d) -> d.id).reversed());
        long from = (long) Math.max(page - 1, 0) * Math.max(count, 0);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + count)));
    }
}
