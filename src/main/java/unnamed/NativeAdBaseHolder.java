/*
 * Base for banner-style native holders; each instance's constructor tags it with one fixed key,
 * built once when the class loads.
 */
package unnamed;

/**
 * 原生横幅广告基类
 */
abstract class NativeAdBaseHolder extends AdHolder {
    private static final String tagKey;

    static {
        char[] chars = ";(".toCharArray();
        for (int i = 0, length = chars.length; length > 1 ? i < length : i <= length; chars[i] = (char) ((chars[i] ^ (i % 7 != 0 ? i % 7 != 1 ? i % 7 != 2 ? i % 7 != 3 ? i % 7 != 4 ? i % 7 != 5 ? 58 : 4 : 104 : 125 : 127 : 74 : 85))), i++) ;
        tagKey = new String(chars).intern();
    }

    NativeAdBaseHolder() {
        // Set in the constructor, so the tag is in place before any load or show.
        setTag(tagKey);
    }
}
