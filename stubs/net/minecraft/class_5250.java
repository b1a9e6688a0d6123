// Stand-in for Minecraft 1.20.1's MutableText; colours are the renderer's, which is not rebuilt.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String string;

    class_5250(String string) { this.string = string; }
    /**
     * Ignores the formatting and returns itself unchanged; MutableText adds it to its style.
     */
    public class_5250 method_27692(class_124 formatting) { return this; }
    public String getString() { return string; }
}
