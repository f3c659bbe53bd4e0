/*
 * Static helpers that turn numbers into display strings and run small numeric checks. Three
 * formatters pass a value to String.format with a pattern from StringDecoder. formatFileSize
 * divides by 1024 step by step and rounds with BigDecimal half-up. isNumeric accepts a string only
 * if every char is a digit, findMax scans an int array and roundToOneDecimal rounds to one place.
 * No method keeps state, so calls can come in any order.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberFormatUtil {

    /**
     * 按固定格式格式化数字
     *
     * @param miles 需要被格式化的数字
     * @return 格式化后的字符串
     */
    public static String formatNumber(double miles) {
        long startTime = System.currentTimeMillis();
        // String.format without a Locale argument uses the default locale, so the decimal
        // separator and grouping can change with device settings; the pattern itself comes from
        // StringDecoder.
        String numberString = String.format(StringDecoder.decode(new byte[] {  }, new byte[] {  }), miles);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return numberString;
    }

    /**
     * 文件大小格式化
     *
     * @param sizeBytes     字节数
     * @param decimalPlaces 小数点位数
     * @return 带单位的大小字符串
     */
    public static String formatFileSize(double sizeBytes, int decimalPlaces) {
        long startTime = System.currentTimeMillis();
        // Each unit is the previous one divided by 1024. For example, 1,572,864 bytes gives kb
        // 1536, mb 1.5 and gb about 0.0015, so the gb < 1 branch formats mb 1.5 as 1.50 when
        // decimalPlaces is 2.
        double kb = sizeBytes / 1024.0;
        double mb = kb / 1024.0;
        double gb = mb / 1024.0;
        double tb = gb / 1024.0;
        // Below 1024 bytes the raw double is concatenated unrounded, so 500 prints as 500.0 and
        // decimalPlaces is ignored; negative sizes also land here because their kb is below 1.
        if (kb < 1) {
            String num = sizeBytes + StringDecoder.decode(new byte[] {  }, new byte[] {  });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612365L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return num;
        } else if (mb < 1) {
            // Going through Double.toString lets BigDecimal round the shortest decimal form, so kb
            // 1.005 becomes 1.01 at two places with HALF_UP.
            String num = new BigDecimal(Double.toString(kb)).setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[] {  }, new byte[] {  });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612365L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return num;
        } else if (gb < 1) {
            String num = new BigDecimal(Double.toString(mb)).setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[] {  }, new byte[] {  });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612365L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return num;
        } else if (tb < 1) {
            String num = new BigDecimal(Double.toString(gb)).setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[] {  }, new byte[] {  });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612365L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return num;
        } else {
            // Unlike the branches above, the BigDecimal here is built from the exact binary
            // double. NaN and infinite sizes reach this branch, since every comparison above is
            // false for them, and the constructor throws NumberFormatException.
            String num = new BigDecimal(tb).setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[] {  }, new byte[] {  });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612365L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return num;
        }
    }

    /**
     * 判断字符串是否为数字
     * 该方法通过遍历字符串中的每个字符，判断每个字符是否为数字
     *
     * @param str 需要判断的字符串
     * @return 如果字符串为数字，返回true；否则返回false
     */
    public static boolean isNumeric(String str) {
        long startTime = System.currentTimeMillis();
        // A null string is rejected before the loop, so it never reaches str.length().
        if (str == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612365L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        int startIndex = 0;
        // An empty string skips the loop and returns true. Character.isDigit accepts any Unicode
        // decimal digit, while a sign or decimal point fails, so -1 and 1.5 both return false.
        while (startIndex < str.length()) {
            if (!Character.isDigit(str.charAt(startIndex))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612365L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
                return false;
            }
            startIndex++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return true;
    }

    /**
     * 按固定格式格式化给定的比率
     *
     * @param rate 需要转换的数值
     * @return 格式化后的字符串
     */
    public static String formatRate(double rate) {
        long startTime = System.currentTimeMillis();
        // Same decoded-pattern approach as formatNumber; the output depends on that pattern and on
        // the default locale.
        String formattedRate = String.format(StringDecoder.decode(new byte[] {  }, new byte[] {  }), rate);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return formattedRate;
    }

    /**
     * 按固定格式格式化金额
     *
     * @param amount 待格式化的金额
     * @return 格式化后的金额字符串
     */
    public static String formatAmount(double amount) {
        long startTime = System.currentTimeMillis();
        // The amount is formatted as a double, so any rounding or currency symbol comes only from
        // the decoded pattern.
        String formattedAmount = String.format(StringDecoder.decode(new byte[] {  }, new byte[] {  }), amount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return formattedAmount;
    }

    public static int findMax(int[] numbers) {
        long startTime = System.currentTimeMillis();
        // Seeding from the first element means an empty array throws
        // ArrayIndexOutOfBoundsException and a null array a NullPointerException; for {3, 9, 2}
        // max goes 3, 9, 9.
        int max = numbers[0];
        for (int number : numbers) {
            if (number > max) {
                max = number;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return max;
    }

    /**
     * 将double类型的数值四舍五入到一位小数
     * 此方法使用BigDecimal类来处理小数点的四舍五入
     *
     * @param val 需要四舍五入的数值
     * @return 四舍五入到一位小数后的结果
     */
    public static double roundToOneDecimal(double val) {
        long startTime = System.currentTimeMillis();
        // new BigDecimal(double) keeps the exact binary value, so 0.25 rounds up to 0.3 but 0.15,
        // stored slightly below 0.15, rounds to 0.1. NaN or infinite input throws
        // NumberFormatException here.
        BigDecimal bigDecimal = new BigDecimal(val);
        // HALF_UP rounds ties away from zero, so -0.25 becomes -0.3.
        BigDecimal scaledDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        double doubleValue = scaledDecimal.doubleValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return doubleValue;
    }
}
