// Stand-in for com.mojang.blaze3d.platform.InputConstants: only what the bossmod mod and the stand-in host call.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int PRESS = 1;

    public enum Type { KEYSYM, SCANCODE, MOUSE }
}
