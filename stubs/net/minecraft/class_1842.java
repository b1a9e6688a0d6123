// Stand-in for Minecraft 1.20.1's Potion.
package net.minecraft;

import java.util.List;

public class class_1842 {
    public final List<class_1293> effects;

    public class_1842(String baseName, class_1293... effects) { this.effects = List.of(effects); }
}
