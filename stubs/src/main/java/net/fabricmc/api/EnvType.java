/*
 * Stand-in for Fabric's EnvType: the sides a class or member is meant for.
 */
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
