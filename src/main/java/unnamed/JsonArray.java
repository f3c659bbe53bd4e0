package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

/**
 * An indexed sequence of JSON values. Values may be any mix of
 * {@link JsonObject JsonObjects}, {@link JsonArray}s, Strings, Booleans, Numbers,
 * {@link JsonObject#NULL} or {@code null}.
 */
public class JsonArray {
    private final List<Object> values;

    /**
     * Creates a {@code JsonArray} with no values.
     */
    public JsonArray() {
        values = new ArrayList<Object>();
    }

    /**
     * Creates a new {@code JsonArray} by copying all values from the given
     * collection.
     *
     * @param copyFrom a collection whose values are wrapped before being added.
     */
    @RequiresApi(api = 19)
    public JsonArray(Collection copyFrom) {
        this();
        if (copyFrom == null) {
            return;
        }
        for (Object o : copyFrom) {
            add(JsonObject.wrap(o));
        }
    }

    /**
     * Creates a new {@code JsonArray} with values from the given tokener.
     *
     * @param readFrom a tokener whose nextValue() method will yield a
     * {@code JSONArray}.
     * @throws JSONException if the parse fails or doesn't yield a
     * {@code JSONArray}.
     */
    public JsonArray(JSONTokener readFrom) throws JSONException {
        // parse to a temporary JSONArray and copy its values
        Object object = readFrom.nextValue();
        if (object instanceof JSONArray) {
            JSONArray array = (JSONArray) object;
            this.values = new ArrayList<Object>(array.length());
            for (int i = 0; i < array.length(); ++i) {
                add(array.opt(i));
            }
        } else {
            throw JsonValues.typeMismatch(object, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Creates a new {@code JsonArray} with values from the given JSON string.
     *
     * @param json a JSON-encoded string containing an array.
     * @throws JSONException if the parse fails or doesn't yield a
     * {@code JsonArray}.
     */
    public JsonArray(String json) throws JSONException {
        this(new JSONTokener(json));
    }

    /**
     * Creates a new {@code JsonArray} with values from the given primitive array.
     */
    @RequiresApi(api = 19)
    public JsonArray(Object array) throws JSONException {
        if (!array.getClass().isArray()) {
            throw new JSONException(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + array.getClass());
        }

        int length = Array.getLength(array);
        values = new ArrayList<Object>(length);
        for (int i = 0; i < length; ++i) {
            add(JsonObject.wrap(Array.get(array, i)));
        }
    }

    /**
     * Returns the number of values in this array.
     */
    public int length() {
        return values.size();
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray add(Object value) {
        values.add(value);
        return this;
    }

    /**
     * Appends {@code value} to the end of this array after validating numbers.
     */
    public void append(Object value) throws JSONException {
        if (value instanceof Number) {
            JsonValues.checkFinite(((Number) value).doubleValue());
        }
        add(value);
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray addBoolean(boolean value) {
        values.add(value);
        return this;
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @param value a finite value. May not be {@link Double#isNaN() NaNs} or
     * {@link Double#isInfinite() infinities}.
     * @return this array.
     */
    public JsonArray addDouble(double value) throws JSONException {
        values.add(JsonValues.checkFinite(value));
        return this;
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray addInt(int value) {
        values.add(value);
        return this;
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray addLong(long value) {
        values.add(value);
        return this;
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at {@code
     * index}, it will be replaced.
     *
     * @return this array.
     */
    public JsonArray put(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            // validates the number before storing
            JsonValues.checkFinite(((Number) value).doubleValue());
        }
        while (this.values.size() <= index) {
            this.values.add(null);
        }
        this.values.set(index, value);
        return this;
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at {@code
     * index}, it will be replaced.
     *
     * @return this array.
     */
    public JsonArray putBoolean(int index, boolean value) throws JSONException {
        return put(index, value);
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at
     * {@code index}, it will be replaced.
     *
     * @param value a finite value. May not be {@link Double#isNaN() NaNs} or
     * {@link Double#isInfinite() infinities}.
     * @return this array.
     */
    public JsonArray putDouble(int index, double value) throws JSONException {
        return put(index, value);
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at {@code
     * index}, it will be replaced.
     *
     * @return this array.
     */
    public JsonArray putInt(int index, int value) throws JSONException {
        return put(index, value);
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at {@code
     * index}, it will be replaced.
     *
     * @return this array.
     */
    public JsonArray putLong(int index, long value) throws JSONException {
        return put(index, value);
    }

    /**
     * Removes and returns the value at {@code index}, or null if the array has
     * no value at {@code index}.
     */
    public Object remove(int index) {
        if (index >= 0 && index < values.size()) {
            return values.remove(index);
        }
        return null;
    }

    /**
     * Returns true if this array has no value at {@code index}, or if its value
     * is {@code null} or {@link JsonObject#NULL}.
     */
    public boolean isNull(int index) {
        Object value = opt(index);
        return value == null || value == JsonObject.NULL;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     * that value is null.
     */
    public Object get(int index) throws JSONException {
        try {
            Object value = values.get(index);
            if (value == null) {
                throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + index
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + values.size()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boolean at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     * that value cannot be coerced to a boolean.
     */
    public boolean getBoolean(int index) throws JSONException {
        Object object = get(index);
        Boolean result = JsonValues.toBoolean(object);
        if (result == null) {
            throw JsonValues.valueMismatch(index, object,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Returns the double at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     * that value cannot be coerced to a double.
     */
    public double getDouble(int index) throws JSONException {
        Object object = get(index);
        Double result = JsonValues.toDouble(object);
        if (result == null) {
            throw JsonValues.valueMismatch(index, object,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the int at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     * that value cannot be coerced to an int.
     */
    public int getInt(int index) throws JSONException {
        Object object = get(index);
        Integer result = JsonValues.toInteger(object);
        if (result == null) {
            throw JsonValues.valueMismatch(index, object,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the long at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     * that value cannot be coerced to a long.
     */
    public long getLong(int index) throws JSONException {
        Object object = get(index);
        Long result = JsonValues.toLong(object);
        if (result == null) {
            throw JsonValues.valueMismatch(index, object,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the {@code JsonObject} at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     * that value is not a {@code JsonObject}.
     */
    public JsonObject getJsonObject(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        }
        throw JsonValues.valueMismatch(index,
                object,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the {@code JsonArray} at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     * that value is not a {@code JsonArray}.
     */
    public JsonArray getJsonArray(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        }
        throw JsonValues.valueMismatch(
                index, object,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the string at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     * that value cannot be coerced to a string.
     */
    public String getString(int index) throws JSONException {
        Object object = get(index);
        String result = JsonValues.optString(object);
        if (result == null) {
            throw JsonValues.valueMismatch(index, object,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value at {@code index}, or null if the array has no value
     * at {@code index}.
     */
    public Object opt(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.get(index);
    }

    /**
     * Returns the value at {@code index}, or false if the array has no value
     * at {@code index}, or if that value is not a boolean and cannot be coerced
     * to a boolean.
     */
    public boolean optBoolean(int index) {
        return optBooleanOr(index, false);
    }

    /**
     * Returns the value at {@code index}, or {@code fallback} if the array has
     * no value at {@code index}, or if that value is not a boolean and cannot
     * be coerced to a boolean.
     */
    public boolean optBooleanOr(int index, boolean fallback) {
        Boolean result = JsonValues.toBoolean(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}, or NaN if the array has no value at
     * {@code index}, or if that value is not a double and cannot be coerced
     * to a double.
     */
    public double optDouble(int index) {
        return optDouble(index, Double.NaN);
    }

    /**
     * Returns the value at {@code index}, or {@code fallback} if the array has
     * no value at {@code index}, or if that value is not a double and cannot
     * be coerced to a double.
     */
    public double optDouble(int index, double fallback) {
        Double result = JsonValues.toDouble(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}, or 0 if the array has no value at
     * {@code index}, or if that value is not an int and cannot be coerced
     * to an int.
     */
    public int optInt(int index) {
        return optInt(index, 0);
    }

    /**
     * Returns the value at {@code index}, or {@code fallback} if the array has
     * no value at {@code index}, or if that value is not an int and cannot be
     * coerced to an int.
     */
    public int optInt(int index, int fallback) {
        Integer result = JsonValues.toInteger(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}, or 0L if the array has no value at
     * {@code index}, or if that value is not a long and cannot be coerced
     * to a long.
     */
    public long optLong(int index) {
        return optLong(index, 0L);
    }

    /**
     * Returns the value at {@code index}, or {@code fallback} if the array has
     * no value at {@code index}, or if that value is not a long and cannot be
     * coerced to a long.
     */
    public long optLong(int index, long fallback) {
        Long result = JsonValues.toLong(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}, or "" if the array has no value at
     * {@code index}, or if that value is not a string and cannot be coerced
     * to a string.
     */
    public String optString(int index) {
        return optString(index, "");
    }

    /**
     * Returns the value at {@code index}, or {@code fallback} if the array has
     * no value at {@code index}, or if that value is not a string and cannot be
     * coerced to a string.
     */
    public String optString(int index, String fallback) {
        String result = JsonValues.optString(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}, or null if the array has no value
     * at {@code index}, or if the value at {@code index} is not a {@code
     * JsonObject}.
     */
    public JsonObject optJsonObject(int index) {
        Object object = opt(index);
        return object instanceof JsonObject ? (JsonObject) object : null;
    }

    /**
     * Returns the value at {@code index}, or null if the array has no value
     * at {@code index}, or if the value at {@code index} is not a {@code
     * JsonArray}.
     */
    public JsonArray optJsonArray(int index) {
        Object object = opt(index);
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

    /**
     * Returns a new object whose values are the values in this array, and whose
     * names are the values in {@code names}. Names are matched to values
     * positionally: the first name matches the first value and so on. Extra
     * names or extra values are ignored.
     *
     * @param names a {@code JsonArray} containing string names. This method
     * will coerce values to strings.
     * @return a {@code JsonObject} or {@code null} if either {@code names} or
     * this array is empty.
     */
    public JsonObject toJsonObject(JsonArray names) throws JSONException {
        JsonObject result = new JsonObject();
        int length = Math.min(names.length(), values.size());
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            String name = JsonValues.optString(names.opt(i));
            result.put(name, opt(i));
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonArray && ((JsonArray) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    /**
     * Encodes this array as a compact JSON string, such as: <pre>
     * [94,43]</pre>
     */
    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Encodes this array as a human readable JSON string.
     *
     * @param indentSpaces the number of spaces to indent for each level of
     * nesting.
     */
    public String toString2(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        writeTo(stringer);
        return stringer.toString();
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        for (Object value : values) {
            stringer.value(value);
        }
        stringer.endArray();
    }

    /**
     * Encodes the values contained by this JsonArray as a string separated
     * by {@code separator}. The string will be empty if the array is empty.
     */
    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        // open a scope without brackets so only the values are written
        stringer.open(JSONStringer.Scope.NULL, "");
        int length = values.size();
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                stringer.out.append(separator);
            }
            stringer.value(values.get(i));
        }
        stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.out.toString();
    }
}
