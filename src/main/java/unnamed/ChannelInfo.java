/*
 * Builds a record of channel details from a string map. Three keys fill the package name, raw data
 * and channel. The raw data is then split into parts, and each part that starts with one of four
 * known prefixes has that prefix cut off and is cleaned by decodeValue, giving brand, model,
 * version and os. A field stays null when the map is null, its key or prefix is absent, or there
 * is no raw data.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * 获取渠道
 */
public class ChannelInfo
{
    private String version;
    private String os;
    private String pkgName;
    private String rawData;
    private String channel;
    private String brand;
    private String model;

    public ChannelInfo(Map<String, String> map, boolean strip)
    {
        if (map == null)
        {
            return;
        }
        // Each key is tested against the three names in order, so a key fills at most one field
        // and keys that match none are ignored.
        for (String key : map.keySet())
        {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{})))
            {
                pkgName = map.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{})))
            {
                rawData = map.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{})))
            {
                channel = map.get(key);
            }
        }
        // With no raw data there is nothing to split, so brand, model, version and os stay null.
        if (rawData == null)
        {
            return;
        }
        // String.split treats its argument as a regular expression and drops trailing empty
        // strings, so a trailing separator adds no empty part.
        String[] parts = rawData.split(StringDecoder.decode(new byte[]{18}, new byte[]{}));

        // A part that matches no prefix is skipped, and if two parts share a prefix the later one
        // wins.
        for (String part : parts)
        {
            if (part.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
            {
                // startsWith has just confirmed the prefix, so removePrefix can cut by its length
                // alone.
                brand = decodeValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), part), strip);
            } else if (part.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
            {
                model = decodeValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), part), strip);
            } else if (part.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
            {
                version = decodeValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), part), strip);
            } else if (part.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
            {
                os = decodeValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), part), strip);
            }
        }
    }


    /**
     * When strip is false, or the value is null or empty, the value comes back unchanged.
     * Otherwise a leading marker is removed with replaceFirst, which reads its pattern as a
     * regular expression, and when the value ends with the closing marker exactly one character is
     * dropped from the end.
     */
    private String decodeValue(String value, boolean strip)
    {
        if (!strip || TextUtils.isEmpty(value))
        {
            return value;
        }
        if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
        {
            value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }
        if (value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
        {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    /**
     * Removes prefix.length() leading characters without checking their content. For example, a
     * prefix of length 3 and "abcXYZ" give "XYZ". It throws if the prefix is longer than the
     * value.
     */
    private String removePrefix(String prefix, String value)
    {
        return value.substring(prefix.length(), value.length());
    }

    public String getVersion()
    {
        return version;
    }

    public String getOs()
    {
        return os;
    }

    public String getPkgName()
    {
        return pkgName;
    }

    public String getRawData()
    {
        return rawData;
    }

    public String getChannel()
    {
        return channel;
    }

    public String getBrand()
    {
        return brand;
    }

    public String getModel()
    {
        return model;
    }

    @Override
    public String toString()
    {
        // Brand, model and os are left out of this text. Null fields appear as "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + version + StringDecoder.decode(new byte[]{}, new byte[]{}) + pkgName + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{}) + rawData + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
