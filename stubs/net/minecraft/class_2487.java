// Stand-in for Minecraft 1.20.1's NbtCompound: stores and returns values by key.
package net.minecraft;

import java.util.LinkedHashMap;

public class class_2487 extends LinkedHashMap<String, Object> implements class_2520 {
    public boolean method_10545(String key) { return containsKey(key); }
    public void method_10551(String key) { remove(key); }
    public class_2520 method_10566(String key, class_2520 element) { return (class_2520) put(key, element); }
    public void method_10569(String key, int value) { put(key, value); }
    public void method_10548(String key, float value) { put(key, value); }
    public void method_10549(String key, double value) { put(key, value); }
    public void method_10556(String key, boolean value) { put(key, value); }
    public void method_10582(String key, String value) { put(key, value); }
    public int method_10550(String key) { return get(key) instanceof Number n ? n.intValue() : 0; }
    public float method_10583(String key) { return get(key) instanceof Number n ? n.floatValue() : 0; }
    public double method_10574(String key) { return get(key) instanceof Number n ? n.doubleValue() : 0; }
    public boolean method_10577(String key) { return Boolean.TRUE.equals(get(key)); }
    public String method_10558(String key) { return get(key) instanceof String s ? s : ""; }
    /**
     * The type argument is ignored; Minecraft gives an empty list when the stored one holds
     * another type.
     */
    public class_2499 method_10554(String key, int type) { return get(key) instanceof class_2499 list ? list : new class_2499(); }

    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        forEach((key, value) -> copy.put(key, value instanceof class_2520 element ? element.method_10707() : value));
        return copy;
    }
}
