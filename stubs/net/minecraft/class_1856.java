// Stand-in for Minecraft 1.20.1's Ingredient.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public class class_1856 implements Predicate<class_1799> {
    private final List<class_1935> items;

    private class_1856(class_1935... items) { this.items = List.of(items); }
    public static class_1856 method_8091(class_1935... items) { return new class_1856(items); }
    public boolean test(class_1799 stack) { return items.contains(stack.method_7909()); }
}
