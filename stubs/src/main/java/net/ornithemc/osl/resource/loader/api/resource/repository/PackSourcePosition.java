/*
 * Stand-in for OSL's pack source positions in the repository.
 */
package net.ornithemc.osl.resource.loader.api.resource.repository;

public enum PackSourcePosition {
    FIRST,
    LAST
}
