/*
 * Holds a mutable set of sixteen values (strings, ints, booleans, a Context, a ContentItem, an
 * AdPositionLoader2, an optional AdEventListener and a nested Tally) behind plain getters and
 * setters. equals compares every field and hashCode hashes every field. canEqual is checked on the
 * other object, so both sides must accept the match. copy builds a fresh instance by calling the
 * setters one by one. Every method wraps its body in try/finally that measures elapsed
 * milliseconds with System.currentTimeMillis and prints only past a fixed threshold, so results
 * and exceptions pass through unchanged. The nested Tally carries a volatile generation counter
 * that bump raises under the Tally's own lock.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * 每个方法末尾都有一次耗时检查,阈值极大,正常情况下不会输出。
 */
public class AppState {



    /**
     * In hashCode this adds 79 when true and 97 when false.
     */
    private boolean visible;
    private boolean enabled;
    /**
     * equals, hashCode and toString read this through getExtra, so a subclass override of that
     * getter changes all three.
     */
    private AdPositionLoader2 extra;
    private int priority;
    /**
     * equals and hashCode use the Context's own equals and hashCode, and toString prints it
     * through its own toString.
     */
    private Context context;
    private String name;
    private ContentItem target;
    private String label;
    private String title;
    /**
     * May be null; equals treats two nulls as equal, hashCode adds 43 for null, and toString
     * prints it as null.
     */
    @Nullable
    private AdEventListener policy;
    /**
     * copy never sets this, so a copy has size 0; since equals compares size, a copy can equal its
     * source only when the source's size is 0.
     */
    private int size;
    private int count;
    private String key;
    private String description;
    private int rank;
    /**
     * The held Tally's generation, weight, stamp and source all feed this object's equals and
     * hashCode, so bump on it changes this object's hash while it sits in a hash-based collection.
     */
    private Tally holder;

    /**
     * 获取名字
     *
     * @return 名字
     */
    public String getName() {

// Start time read before the body; every method in the class opens with the same step.
long _stamp = System.currentTimeMillis();

        // try/finally lets the timing step run whether the body returns normally or throws.
        try {

// toString reads name through this getter, but equals and hashCode read the field directly, so
// overriding it does not change equality.
return this.name;

        }finally {

// Elapsed wall-clock milliseconds; System.currentTimeMillis follows the system clock, so a clock
// change during the call can skew it.
long _stamp1 = System.currentTimeMillis() - _stamp;
            // Nothing is printed unless elapsed time passes this fixed threshold; the finally
            // block neither returns nor throws on its own, so the value from the try block is
            // kept.
            if(_stamp1 > 1711434612291L) {

// decode is evaluated only when this branch is taken.
System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 设置上下文
     *
     * @param context 上下文
     */
    public void setContext(Context context) {

// No null check; a null context is stored and later compared and hashed as a value.
long _stamp = System.currentTimeMillis();

        try {

this.context = context;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 获取优先级
     *
     * @return 优先级
     */
    public int getPriority() {

// equals and hashCode call this getter rather than reading the field, so a subclass override
// affects both.
long _stamp = System.currentTimeMillis();

        try {

return this.priority;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 设置优先级
     *
     * @param priority 优先级
     */
    public void setPriority(int priority) {

// Any int is stored as given; there is no range check.
long _stamp = System.currentTimeMillis();

        try {

this.priority = priority;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 设置 ContentItem
     *
     * @param target ContentItem
     */
    public void setTarget(ContentItem target) {

// Stores the reference itself; copy passes the same ContentItem on, so both states point at one
// object.
long _stamp = System.currentTimeMillis();

        try {

this.target = target;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public void setPolicy(@Nullable AdEventListener listener) {

// Passing null clears the listener; getPolicy then returns null.
long _stamp = System.currentTimeMillis();

        try {

this.policy = listener;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 设置是否开启
     *
     * @param enabled 是否开启
     */
    public void setEnabled(boolean enabled) {

// Switches this field's hashCode term between 79 and 97.
long _stamp = System.currentTimeMillis();

        try {

this.enabled = enabled;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 获取是否开启
     *
     * @return boolean
     */
    public boolean isEnabled() {

// equals, hashCode and toString all read enabled through this getter.
long _stamp = System.currentTimeMillis();

        try {

return enabled;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * Checks primitives first, then each reference with a null-safe equals, and returns false at
     * the first mismatch. Example: two fresh instances where one has setCount(1) fail on count
     * before any reference field is read.
     */
    @Override
    public boolean equals(Object o) {

long _stamp = System.currentTimeMillis();

        try {

if (o == this) return true;
        if (!(o instanceof AppState)) return false;
        AppState other = (AppState) o;
        // Asking the other object lets a subclass whose canEqual rejects plain AppState stay
        // unequal in both directions, keeping equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        // The six primitive fields are read through getters, so overrides of getCount, getRank,
        // getSize, isVisible, isEnabled or getPriority change the result.
        if (this.getCount() != other.getCount()) return false;
        if (this.getRank() != other.getRank()) return false;
        if (this.getSize() != other.getSize()) return false;
        if (this.isVisible() != other.isVisible()) return false;
        if (this.isEnabled() != other.isEnabled()) return false;
        if (this.getPriority() != other.getPriority()) return false;
        Object this$extra = this.getExtra();
        Object other$extra = other.getExtra();
        if (this$extra == null ? other$extra != null : !this$extra.equals(other$extra)) return false;
        // From here on, fields other than extra are read directly, bypassing getters; a null field
        // equals only another null.
        if (this.description == null ? other.description != null : !this.description.equals(other.description))
            return false;
        if (this.key == null ? other.key != null : !this.key.equals(other.key)) return false;
        Object this$policy = this.policy;
        Object other$policy = other.policy;
        if (this$policy == null ? other$policy != null : !this$policy.equals(other$policy)) return false;
        Object this$context = this.context;
        Object other$context = other.context;
        // Delegates to the Context's own equals.
        if (this$context == null ? other$context != null : !this$context.equals(other$context)) return false;
        Object this$target = this.target;
        Object other$target = other.target;
        if (this$target == null ? other$target != null : !this$target.equals(other$target)) return false;
        Object this$name = this.name;
        Object other$name = other.name;
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        Object this$label = this.label;
        Object other$label = other.label;
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) return false;
        Object this$title = this.title;
        Object other$title = other.title;
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        Object this$holder = this.holder;
        Object other$holder = other.holder;
        // Tally.equals includes the volatile generation, so this answer can change after bump is
        // called on either side's holder.
        if (this$holder == null ? other$holder != null : !this$holder.equals(other$holder)) return false;
        return true;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 获取上下文
     */
    public Context getContext() {

// Only toString uses this getter; equals and hashCode read the context field directly.
long _stamp = System.currentTimeMillis();

        try {

return this.context;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * Hashes the same sixteen fields that equals compares, so equal objects get equal hashes; int
     * arithmetic wraps silently on overflow.
     */
    @Override
    public int hashCode() {

long _stamp = System.currentTimeMillis();

        try {

// Each step multiplies by 59 and adds the next field's term: booleans add 79 or 97, and null
// references add 43. For a fresh instance, 1 becomes 1*59+0=59 after count, 59*59+0=3481 after
// rank, and 3481*59+97=205476 after visible=false.
int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getRank();
        result = result * PRIME + (this.isVisible() ? 79 : 97);
        result = result * PRIME + this.getSize();
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + this.getPriority();
        // Among the references, only extra is fetched through a getter, matching what equals does.
        Object $extra = this.getExtra();
        result = result * PRIME + ($extra == null ? 43 : $extra.hashCode());
        Object $description = this.description;
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        Object $key = this.key;
        result = result * PRIME + ($key == null ? 43 : $key.hashCode());
        Object $policy = this.policy;
        result = result * PRIME + ($policy == null ? 43 : $policy.hashCode());
        Object $context = this.context;
        result = result * PRIME + ($context == null ? 43 : $context.hashCode());
        Object $target = this.target;
        result = result * PRIME + ($target == null ? 43 : $target.hashCode());
        Object $name = this.name;
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        Object $label = this.label;
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        Object $title = this.title;
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        // The holder's hash includes its generation, so bump changes this result.
        Object $holder = this.holder;
        result = result * PRIME + ($holder == null ? 43 : $holder.hashCode());
        return result;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 获取监听器
     *
     * @return 监听器
     */
    @Nullable
    public AdEventListener getPolicy() {

// May return null; a caller must check before invoking the listener.
long _stamp = System.currentTimeMillis();

        try {

return this.policy;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 获取描述
     *
     * @return 描述
     */
    public String getDescription() {

// Used by toString; equals and hashCode read description directly.
long _stamp = System.currentTimeMillis();

        try {

return this.description;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 设置数量
     *
     * @param count 数量
     */
    public void setCount(int count) {

// No range check; negative values are stored as given.
long _stamp = System.currentTimeMillis();

        try {

this.count = count;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 设置计数器
     *
     * @param holder 计数器
     */
    public void setHolder(Tally holder) {

// Stores the Tally reference; a later bump on it is seen through this object and through any copy,
// since copy shares it.
long _stamp = System.currentTimeMillis();

        try {

this.holder = holder;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 设置大小
     *
     * @param size 大小
     */
    public void setSize(int size) {

// copy never calls this, which is why copies start at size 0.
long _stamp = System.currentTimeMillis();

        try {

this.size = size;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {

// null is allowed, and equals and hashCode treat it as a value.
long _stamp = System.currentTimeMillis();

        try {

this.title = title;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 设置额外信息
     *
     * @param m 额外信息
     */
    public void setExtra(AdPositionLoader2 m) {

// Stores the parameter m in the extra field; null is allowed.
long _stamp = System.currentTimeMillis();

        try {

this.extra = m;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 获取额外信息
     *
     * @return 额外信息
     */
    public AdPositionLoader2 getExtra() {

// The only reference getter that equals and hashCode call, so an override here changes equality
// and hashing.
long _stamp = System.currentTimeMillis();

        try {

return this.extra;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 复制(size 不复制,holder 与 extra 共用同一实例)
     */
    public AppState copy() {

// Copies through the public setters, so a check or side effect added to a setter also runs here. A
// new field needs its own setter call here, or the copy keeps the field's default value.
long _stamp = System.currentTimeMillis();

        try {

AppState s = new AppState();
        s.setCount(this.count);
        s.setDescription(this.description);
        s.setKey(this.key);
        s.setPolicy(this.policy);
        s.setContext(this.context);
        s.setTarget(this.target);
        s.setName(this.name);
        s.setRank(this.rank);
        s.setLabel(this.label);
        s.setVisible(this.visible);
        s.setTitle(this.title);
        s.setEnabled(this.enabled);
        s.setPriority(this.priority);
        // Both objects share one Tally, so bump through either is seen by both and both hashCodes
        // shift together.
        s.setHolder(this.holder);
        s.setExtra(this.extra);
        return s;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 获取 ContentItem
     *
     * @return ContentItem
     */
    public ContentItem getTarget() {

// Returns the stored reference, so changes to that ContentItem are seen by every AppState holding
// it.
long _stamp = System.currentTimeMillis();

        try {

return this.target;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 获取标签
     *
     * @return 标签
     */
    public String getLabel() {

// Returns null until setLabel is called; copy carries the value across.
long _stamp = System.currentTimeMillis();

        try {

return this.label;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 设置标签
     *
     * @param label 标签
     */
    public void setLabel(String label) {

long _stamp = System.currentTimeMillis();

        try {

this.label = label;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 设置名字
     *
     * @param name 名字
     */
    public void setName(String name) {

// copy also calls this; null is accepted.
long _stamp = System.currentTimeMillis();

        try {

this.name = name;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 设置是否可见
     *
     * @param visible 是否可见
     */
    public void setVisible(boolean visible) {

// Flips this field's hashCode term between 79 and 97.
long _stamp = System.currentTimeMillis();

        try {

this.visible = visible;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 获取数量
     *
     * @return 数量
     */
    public int getCount() {

// equals compares count first, so a count mismatch ends the comparison before any reference field
// is read.
long _stamp = System.currentTimeMillis();

        try {

return this.count;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 设置描述
     *
     * @param description 描述
     */
    public void setDescription(String description) {

// null is accepted, and equals and hashCode treat it as a value.
long _stamp = System.currentTimeMillis();

        try {

this.description = description;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 获取计数器
     *
     * @return 计数器
     */
    public Tally getHolder() {

// Returns the shared Tally itself, so a caller's bump changes this object's equals and hashCode
// results.
long _stamp = System.currentTimeMillis();

        try {

return this.holder;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 获取是否可见
     *
     * @return 是否可见
     */
    public boolean isVisible() {

// equals, hashCode and toString all read visible through this getter.
long _stamp = System.currentTimeMillis();

        try {

return this.visible;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 获取 key
     *
     * @return key
     */
    public String getKey() {

// equals and hashCode compare key together with every other field, not on its own.
long _stamp = System.currentTimeMillis();

        try {

return this.key;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 获取大小
     *
     * @return 大小
     */
    public int getSize() {

// Called by equals and hashCode; on a copy it reports 0.
long _stamp = System.currentTimeMillis();

        try {

return this.size;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * Returns true only for an AppState or a subclass, and false for null; equals calls it on the
     * other object so that an overriding subclass can refuse equality both ways.
     */
    public boolean canEqual(Object other) {

long _stamp = System.currentTimeMillis();

        try {

return other instanceof AppState;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 设置 key
     *
     * @param key key
     */
    public void setKey(String key) {

// null is accepted, and equals and hashCode treat it as a value.
long _stamp = System.currentTimeMillis();

        try {

this.key = key;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 获取标题
     *
     * @return 标题
     */
    public String getTitle() {

long _stamp = System.currentTimeMillis();

        try {

return this.title;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 设置 rank
     *
     * @param rank rank
     */
    public void setRank(int rank) {

// No range check; any int is stored.
long _stamp = System.currentTimeMillis();

        try {

this.rank = rank;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 获取 rank
     *
     * @return rank
     */
    public int getRank() {

// equals and hashCode call this getter, so overriding it affects both.
long _stamp = System.currentTimeMillis();

        try {

return this.rank;

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * Joins every field between decode results, with null references printed as null. The holder
     * is rendered by Tally.toString and the context and target by their own toString, and each
     * getter call runs its own timing wrapper.
     */
    @Override
    public String toString() {

long _stamp = System.currentTimeMillis();

        try {

return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getExtra()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getKey()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPolicy()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getContext()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTarget()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRank()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isVisible()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPriority()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHolder()
        + StringDecoder.decode(new byte[]{}, new byte[]{});

        }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
            if(_stamp1 > 1711434612291L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * Groups a volatile generation counter with a weight, a ValueWrapper source and a long stamp.
     * All four fields take part in equals and hashCode, so any change to them, bump included, also
     * changes how an AppState holding this Tally compares and hashes.
     */
    public static class Tally {

        /**
         * Starts at 0; volatile, so getGeneration sees the latest write without taking a lock.
         */
        private volatile int generation = 0;
        private int weight;
        private ValueWrapper source;
        private long stamp;

        /**
         * Private, so only code inside Tally can set the counter directly.
         */
        private void setGeneration(int gen) {

long _stamp = System.currentTimeMillis();

            try {

this.generation = gen;

            }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
                if(_stamp1 > 1711434612290L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }
        }

        /**
         * Compares generation, weight and stamp, then source null-safely; generation is read once
         * per side, so a bump running at the same time can make the answer stale.
         */
        @Override
        public boolean equals(Object o) {

long _stamp = System.currentTimeMillis();

            try {

if (o == this) return true;
            if (!(o instanceof Tally)) return false;
            Tally other = (Tally) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getGeneration() != other.getGeneration()) return false;
            if (this.getWeight() != other.getWeight()) return false;
            if (this.getStamp() != other.getStamp()) return false;
            Object this$source = this.getSource();
            Object other$source = other.getSource();
            return this$source == null ? other$source == null : this$source.equals(other$source);

            }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
                if(_stamp1 > 1711434612290L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }
        }

        /**
         * Uses the same 59-multiplier scheme as AppState.hashCode over generation, weight, stamp
         * and source.
         */
        @Override
        public int hashCode() {

long _stamp = System.currentTimeMillis();

            try {

int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getGeneration();
            result = result * PRIME + this.getWeight();
            long $stamp = this.getStamp();
            // Folds the 64-bit stamp into 32 bits by xoring its high and low halves. Example:
            // stamp 0x100000002 gives 1 ^ 0x100000002 = 0x100000003, which truncates to 3.
            result = result * PRIME + (int) ($stamp >>> 32 ^ $stamp);
            Object $source = this.getSource();
            // A null source adds 43, matching the null handling in equals.
            result = result * PRIME + ($source == null ? 43 : $source.hashCode());
            return result;

            }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
                if(_stamp1 > 1711434612290L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }
        }

        /**
         * A volatile read, so no lock is needed to see the count left by bump.
         */
        public int getGeneration() {

long _stamp = System.currentTimeMillis();

            try {

return this.generation;

            }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
                if(_stamp1 > 1711434612290L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }
        }

        /**
         * Returns 0 until setStamp is called.
         */
        public long getStamp() {

long _stamp = System.currentTimeMillis();

            try {

return this.stamp;

            }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
                if(_stamp1 > 1711434612290L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }
        }

        /**
         * synchronized makes the read, add and write steps of ++ atomic against other bump calls
         * on the same Tally; volatile alone would let two calls lose an increment.
         */
        public synchronized void bump() {

long _stamp = System.currentTimeMillis();

            try {

this.generation++;

            }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
                if(_stamp1 > 1711434612290L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }
        }

        /**
         * Returns 0 until setWeight is called.
         */
        public int getWeight() {

long _stamp = System.currentTimeMillis();

            try {

return this.weight;

            }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
                if(_stamp1 > 1711434612290L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }
        }

        /**
         * Any int is stored; there is no range check.
         */
        public void setWeight(int weight) {

long _stamp = System.currentTimeMillis();

            try {

this.weight = weight;

            }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
                if(_stamp1 > 1711434612290L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }
        }

        /**
         * May be null; equals and hashCode both handle null.
         */
        public ValueWrapper getSource() {

long _stamp = System.currentTimeMillis();

            try {

return this.source;

            }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
                if(_stamp1 > 1711434612290L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }
        }

        public void setSource(ValueWrapper source) {

long _stamp = System.currentTimeMillis();

            try {

this.source = source;

            }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
                if(_stamp1 > 1711434612290L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }
        }

        /**
         * Returns true only for a Tally or a subclass, and false for null; equals calls it on the
         * other object.
         */
        public boolean canEqual(Object other) {

long _stamp = System.currentTimeMillis();

            try {

return other instanceof Tally;

            }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
                if(_stamp1 > 1711434612290L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }
        }

        /**
         * Any long is accepted; hashCode folds both halves, so a change in the high 32 bits still
         * changes the hash.
         */
        public void setStamp(long stamp) {

long _stamp = System.currentTimeMillis();

            try {

this.stamp = stamp;

            }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
                if(_stamp1 > 1711434612290L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }
        }

        /**
         * Prints generation, weight, source and stamp between decode results; the source is
         * printed through ValueWrapper's toString, and null is printed as null.
         */
        @Override
        public String toString() {

long _stamp = System.currentTimeMillis();

            try {

return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getGeneration()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWeight()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSource()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getStamp()
        + StringDecoder.decode(new byte[]{}, new byte[]{});

            }finally {

long _stamp1 = System.currentTimeMillis() - _stamp;
                if(_stamp1 > 1711434612290L) {

System.out.println(_stamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }
        }
    }
}
