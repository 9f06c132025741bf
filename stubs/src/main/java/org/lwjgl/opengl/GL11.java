// Stand-in for the renderer (LWJGL 2's GL11): every call does nothing, as there is no GL context.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_BLEND = 3042;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;

    public static void glPushMatrix() {}

    public static void glPopMatrix() {}

    public static void glEnable(int cap) {}

    public static void glBlendFunc(int sfactor, int dfactor) {}

    public static void glTranslated(double x, double y, double z) {}
}
