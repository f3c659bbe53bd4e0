/*
 * Plain data holder for one ad, adding text, image, link and token fields, state flags and
 * counters to whatever AdConfig5 carries. It has no methods, so callers read and write the public
 * fields directly.
 */
package unnamed;

import java.util.List;

public class AdInfo3 extends AdConfig5{

    public String title;
    public String description, detail;
    public String iconUrl;
    public String imageUrl;
    public List<String> tags2;
    public String buttonText;
    public Long timestamp;
    public String landingUrl;

    public String token;
    public String subtitle;
    public boolean expired;
    public boolean clickable;
    public boolean visible;
    public boolean enabled4;
    public boolean checked;
    public String name;
    public int type, count, loginType;
    public boolean urlResolved, needRefresh;

}
