/*
 * A final, package-private class with only a private constructor, so it can be neither
 * instantiated nor extended.
 */
package smol.amethyst.effects;

final class GravityShiftHandler {
    private GravityShiftHandler() {
    }
}
