/*
 * Stand-in for Minecraft 1.7.10's MovingObjectPosition: what a player looks at.
 */
package net.minecraft.util;

public class MovingObjectPosition {
}
