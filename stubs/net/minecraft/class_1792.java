// Stand-in for Minecraft 1.20.1's Item: a food item is eaten on use.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    private final class_4174 food;

    public class_1792(class_1793 settings) { food = settings.food; }
    public class_1792 method_8389() { return this; }

    public class_2561 method_7848() {
        StringBuilder name = new StringBuilder();
        // Minecraft gives a translatable key; this builds the name from the registry path,
        // iron_ingot giving Iron Ingot.
        for (String word : class_7923.field_41178.method_10221(this).method_12832().split("_")) {
            name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return class_2561.method_30163(name.toString());
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (food == null) return class_1271.method_22430(stack);
        // Eaten at once here; Minecraft feeds only when use finishes.
        if (!world.method_8608()) {
            user.method_7344().method_7585(food.hunger(), food.saturationModifier());
            stack.method_7934(1);
        }
        return class_1271.method_22427(stack);
    }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {}
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {}
    public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    public static class class_1793 {
        private class_4174 food;

        public class_1793 method_7889(int maxCount) { return this; }
        public class_1793 method_19265(class_4174 food) { this.food = food; return this; }
    }
}
