/*
 * Checks status transitions between plain int codes. isInvalidTransition and isValidTransition
 * each return false at once when the old status is negative, or when the status is unchanged
 * unless the old status is 3 or 5. Otherwise each decides with a switch on the old status. The
 * other helpers test a sign or a pair of codes.
 */
package unnamed;

/**
 * Utils for get status
 */
public class StatusUtil {

    public static final byte STATUS_CODE_NEG2 = -2;
    public static final byte STATUS_CODE_11 = 11;
    public static final byte STATUS_CODE_2 = 2;
    public static final byte STATUS_CODE_1 = 1;
    public static final byte STATUS_CODE_6 = 6;
    public static final byte STATUS_CODE_NEG3 = -3;
    public static final byte STATUS_CODE_5 = 5;
    public static final byte STATUS_CODE_3 = 3;
    public static final byte STATUS_CODE_NEG4 = -4;
    public static final byte STATUS_CODE_10 = 10;
    public static final byte STATUS_CODE_NEG1 = -1;
    public static final byte STATUS_CODE_4 = 4;
    public static final byte STATUS_CODE_0 = 0;

    /**
     * Whether {@code old} status to {@code now} status is transition invalid.
     *
     * @param old Old status
     * @param now Now status
     * @return Whether {@code old} status to now status is transition invalid.
     */
    public static boolean isInvalidTransition(int old, int now) {
        if (old == 3 || old == 5 || old != now) {
            if (isNegative(old)) {
                return false;
            }

            // Moves from 1 through 6 into 10 or 11 are never reported invalid. For example, (4,
            // 10) returns false here, although 4 would otherwise hit the default case.
            if (old >= 1 && old <= 6
                    && now >= 10 && now <= 11) {
                return false;
            }

            // Old statuses with no case, such as 0, 4, 10 and 11, report any change as invalid;
            // for example, (0, 10) returns true.
            switch (old) {
                case 1:
                    return !(now == 0);
                case 2:
                    return !(now == 0 || now == 1 || now == 6);
                // Old status 3 passes the outer test even when now is also 3, and (3, 3) returns
                // true because 3 is not in the list.
                case 3:
                    return !(now == 0 || now == 1
                            || now == 2 || now == 6);
                case 5:
                    return !(now == 1 || now == 6);
                case 6:
                    return !(now == 0 || now == 1);
                default:
                    return true;
            }
        }

        return false;
    }

    /**
     * Returns true for status 0 or 3.
     */
    public static boolean isCreatedOrPaused(TaskHandle task) {
        return task.getStatus() == 0 || task.getStatus() == 3;
    }

    public static boolean isValidTransition(int old, int now) {
        if (old == 3 || old == 5 || old != now) {
            if (isNegative(old)) {
                return false;
            }

            // The negative targets -2 and -1 are accepted from any non-negative old status.
            if (now == -2 || now == -1) {
                return true;
            }

            switch (old) {
                case 0:
                    return now == 10;
                case 1:
                    return now == 6;
                case 2:
                case 3:
                    return now == -3 || now == 3 || now == 5;
                // (5, 5) reaches this case through the old == 5 test and returns true.
                case 5:
                case 6:
                    return now == 2 || now == 5;
                case 10:
                    return now == 11;
                case 11:
                    return now == -4 || now == -3 || now == 1;
                default:
                    return false;
            }
        }

        return false;

    }

    public static boolean isNegative(int status) {
        return status < 0;
    }

    /**
     * Zero counts as neither negative nor positive.
     */
    public static boolean isPositive(int status) {
        return status > 0;
    }

}
