/*
 * Helpers for JSON text: format indents a compact JSON string by scanning it character by
 * character, and getStringOrNull reads an optional string field. format tracks nesting depth and
 * whether the scan is inside a quoted string, and uses appendIndent to write one tab per level.
 * Each method also times itself and prints only past a fixed limit.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils3 {

    /**
     *  格式化json字符串
     */
    public static String format(String jsonStr) {
        long b = System.currentTimeMillis();
        // Defaults to an empty string, which is returned for null or empty input and when an
        // exception interrupts formatting.
        String r = "";
        try {
            if (jsonStr == null) {
                long e = System.currentTimeMillis() - b;
                if (e > 1711434612591L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return r;
            }
            if ("".equals(jsonStr)) {
                long e = System.currentTimeMillis() - b;
                if (e > 1711434612591L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return r;
            }

            // Depth drives indentation; unbalanced closers can take it below zero, which
            // appendIndent treats as no indent.
            int level = 0; //层级
            boolean isInQuotationMarks = false; //是否在引号中
            StringBuilder jsonForMatStr = new StringBuilder();
            // Previous character, used to leave quotes and commas that follow a backslash out of
            // the quoting and line-break rules.
            char tempChar='\0';

            // Example: {"a":1,"b":[2]} becomes {, then tab "a":1, then tab "b":[, then two tabs 2,
            // then tab ], then }, each on its own line, because openers add a newline and raise
            // depth, closers drop depth and newline first, and commas break at the current depth.
            for (int index = 0; index < jsonStr.length(); index++) { // 循环遍历字符串
                char c = jsonStr.charAt(index);
                switch (c) {
                    case '{':
                    case '[':
                        jsonForMatStr.append(c);
                        // Brackets inside string values are copied as text and do not change
                        // depth.
                        if (!isInQuotationMarks) {
                            jsonForMatStr.append('\n');
                            level++;
                            appendIndent(jsonForMatStr, level);
                        }
                        break;
                    case '}':
                    case ']':
                        if (!isInQuotationMarks) {
                            jsonForMatStr.append('\n');
                            level--;
                            appendIndent(jsonForMatStr, level);
                        }
                        jsonForMatStr.append(c);
                        break;
                    case '"':
                        // A quote after a backslash is escaped and belongs to the string, so it
                        // neither ends nor starts quoting.
                        if (tempChar != '\\') {
                            //出现双引号并且""外之前的字符不是\
                            isInQuotationMarks = !isInQuotationMarks;
                        }
                        jsonForMatStr.append(c);
                        break;
                    case ',':
                        jsonForMatStr.append(c);
                        // Only commas between values break lines; commas inside strings stay
                        // inline.
                        if (tempChar != '\\' && !isInQuotationMarks) {
                            jsonForMatStr.append('\n');
                            appendIndent(jsonForMatStr, level);
                        }
                        break;
                    default:
                        jsonForMatStr.append(c);
                        break;
                }
                tempChar = c;
            }
            r = jsonForMatStr.toString();

        }catch (Exception e){

        }

        long e = System.currentTimeMillis() - b;
        if (e > 1711434612591L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }


    /**
     * 获取json的string，如果key不存或者item为null，返回null
     */
    public static String getStringOrNull(JSONObject jsonObj, String key) throws JSONException {
        long b = System.currentTimeMillis();
        // Returns null both when the key is absent and when it holds JSON null, so the return
        // value does not tell the two apart.
        if (!jsonObj.has(key) || jsonObj.isNull(key)) {
            long e = System.currentTimeMillis() - b;
            if (e > 1711434612591L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String t = jsonObj.getString(key);
        long e = System.currentTimeMillis() - b;
        if (e > 1711434612591L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    private static void appendIndent(StringBuilder sb, int indent) {
        long b = System.currentTimeMillis();
        try {
            // A zero or negative indent appends nothing.
            for (int i = 0; i < indent; i++) {
                sb.append('\t');
            }
        }catch (Exception e){

        }
        long e = System.currentTimeMillis() - b;
        if (e > 1711434612591L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
