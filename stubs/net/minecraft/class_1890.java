// Stand-in for Minecraft 1.20.1's EnchantmentHelper: reads a stack's "Enchantments" list.
package net.minecraft;

public class class_1890 {
    public static int method_8225(class_1887 enchantment, class_1799 stack) {
        String id = String.valueOf(class_7923.field_41176.method_10221(enchantment));
        for (class_2520 entry : stack.method_7921()) {
            if (((class_2487) entry).method_10558("id").equals(id)) return ((class_2487) entry).method_10550("lvl");
        }
        return 0;
    }

    /** Each enchantment on what the user has equipped hears of the hit. */
    public static void method_8213(class_1309 user, class_1297 target) {
        for (class_1304 slot : class_1304.values()) {
            for (class_2520 entry : user.method_6118(slot).method_7921()) {
                class_1887 enchantment = class_7923.field_41176.method_10223(new class_2960(((class_2487) entry).method_10558("id")));
                if (enchantment != null) enchantment.method_8189(user, target, ((class_2487) entry).method_10550("lvl"));
            }
        }
    }
}
