/*
 * An empty final class with only a private constructor, so it cannot be instantiated.
 */
package smol.amethyst.items;

final class SonicGauntlet {

    private SonicGauntlet() {}

}
