/*
 * Stand-in for OSL's pack positions: a pack offered at the bottom is overridden by all others.
 */
package net.ornithemc.osl.resource.loader.api.resource.pack;

public enum PackPosition {
    TOP,
    BOTTOM
}
