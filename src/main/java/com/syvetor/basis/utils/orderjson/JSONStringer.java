/*
 * Builds JSON text into a public StringBuilder, keeping a stack of scopes to know when to write
 * commas and where to break lines. Callers open with array(), add items with value() and close
 * with endArray(). value() hands a JsonArray to that array's own writeTo, so nested arrays pass
 * through the same stack. Only arrays have scopes here: no object or key methods exist, and a
 * value with no open scope is rejected. With an indent each item goes on its own line, indented
 * once per open scope; without one the text is compact.
 */
package com.syvetor.basis.utils.orderjson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonArray;

/**
 * Writes JSON text in the order values are given (for the ordered JSON types), with optional indentation.
 */
public class JSONStringer {

    /** Where the writer is: in an empty/non-empty array, or in an unbracketed run of values (NULL). */
    public enum Scope {
        EMPTY_ARRAY,
        NONEMPTY_ARRAY,
        /**
         * array() never pushes this; when it is on top, beforeValue writes neither a comma nor a
         * newline.
         */
        NULL
    }

    /** The text written so far. */
    public final StringBuilder out = new StringBuilder();
    /**
     * Innermost scope last; empty means either no root yet or the root already closed.
     */
    private final List<Scope> stack = new ArrayList<>();
    /**
     * Null gives compact output; an indent of 0 or less gives an empty string, which still breaks
     * lines but adds no spaces.
     */
    private final String indent;

    public JSONStringer() {
        indent = null;
    }

    public JSONStringer(int indentSpaces) {
        StringBuilder spaces = new StringBuilder();
        for (int i = 0; i < indentSpaces; i++) {
            spaces.append(' ');
        }
        indent = spaces.toString();
    }

    public JSONStringer array() throws JSONException {
        return open(Scope.EMPTY_ARRAY, "[");
    }

    public JSONStringer endArray() throws JSONException {
        return close(Scope.EMPTY_ARRAY, Scope.NONEMPTY_ARRAY, "]");
    }

    public JSONStringer open(Scope empty, String openBracket) throws JSONException {
        // A second root is refused: the stack is empty again after the first root closes, but out
        // still holds its text.
        if (stack.isEmpty() && out.length() > 0) {
            throw new JSONException("Nesting problem: multiple top-level roots");
        }
        // Runs before the push, so a nested array gets the comma and newline of an item in its
        // parent.
        beforeValue();
        stack.add(empty);
        out.append(openBracket);
        return this;
    }

    public JSONStringer close(Scope empty, Scope nonempty, String closeBracket) throws JSONException {
        Scope context = peek();
        if (context != nonempty && context != empty) {
            throw new JSONException("Nesting problem");
        }
        // Pops before newline(), so the closing bracket is indented one level less. With indent 2,
        // [1,2] becomes "[\n  1,\n  2\n]"; an empty array closes as "[]" with no break.
        stack.remove(stack.size() - 1);
        if (context == nonempty) {
            newline();
        }
        out.append(closeBracket);
        return this;
    }

    public JSONStringer value(Object value) throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        // The JsonArray writes itself through writeTo; this branch adds no separator of its own.
        if (value instanceof JsonArray) {
            ((JsonArray) value).writeTo(this);
            return this;
        }
        beforeValue();
        if (value == null) {
            out.append("null");
        } else if (value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof Number) {
            // org.json's numberToString writes 2.0 as "2" and throws for NaN or infinite values.
            out.append(JSONObject.numberToString((Number) value));
        } else if (value instanceof CharSequence) {
            string(value.toString());
        } else {
            // Any other object is written unquoted as its toString().
            out.append(value);
        }
        return this;
    }

    private Scope peek() throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        return stack.get(stack.size() - 1);
    }

    private void beforeValue() throws JSONException {
        if (stack.isEmpty()) {
            return;
        }
        Scope context = peek();
        if (context == Scope.EMPTY_ARRAY) {
            stack.set(stack.size() - 1, Scope.NONEMPTY_ARRAY);
            newline();
        } else if (context == Scope.NONEMPTY_ARRAY) {
            out.append(',');
            newline();
        }
    }

    private void newline() {
        if (indent == null) {
            return;
        }
        out.append('\n');
        for (int i = 0; i < stack.size(); i++) {
            out.append(indent);
        }
    }

    private void string(String value) {
        out.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                case '\\':
                case '/':
                    out.append('\\').append(c);
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                default:
                    if (c <= 0x1F) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                    break;
            }
        }
        out.append('"');
    }

    @Override
    public String toString() {
        // Null, not "", when nothing has been written.
        return out.length() == 0 ? null : out.toString();
    }
}
