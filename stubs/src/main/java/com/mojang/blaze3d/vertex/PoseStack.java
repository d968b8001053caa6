// Stand-in for com.mojang.blaze3d.vertex.PoseStack: only what the bossmod mod and the stand-in host call.
package com.mojang.blaze3d.vertex;

/** The render transform; here only its scale is kept. */
public class PoseStack {
    private float scaleX = 1f, scaleY = 1f, scaleZ = 1f;

    public void m_85841_(float x, float y, float z) { scaleX *= x; scaleY *= y; scaleZ *= z; }

    public float scaleX() { return scaleX; }
    public float scaleY() { return scaleY; }
    public float scaleZ() { return scaleZ; }
}
