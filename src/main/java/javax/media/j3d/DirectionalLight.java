package javax.media.j3d;

import gl4java.GLEnum;
import gl4java.GLFunc;

import javax.vecmath.Color3f;
import javax.vecmath.Vector3f;

/**
 * A light from a direction at infinity, set up as PointLight is with w = 0 in its position.
 */
public class DirectionalLight extends Light {
  private Vector3f direction;
  private int myLight;

  public DirectionalLight(Color3f color, Vector3f direction) {
    super(color);
    this.direction = new Vector3f(direction);
    // Each new light takes the next global index, as PointLight does.
    myLight = VirtualUniverse.currentLight % 8;
    // The counter only grows; its value mod 8 picks the GL light, so the ninth light shares
    // GL_LIGHT0 with the first.
    VirtualUniverse.currentLight++;
  }

  protected void initLight(Canvas3D cv) {
    GLFunc gl = cv.getGL();
    int[] LIGHTS_GL = new int[]{
      GLEnum.GL_LIGHT0, GLEnum.GL_LIGHT1, GLEnum.GL_LIGHT2, GLEnum.GL_LIGHT3,
      GLEnum.GL_LIGHT4, GLEnum.GL_LIGHT5, GLEnum.GL_LIGHT6, GLEnum.GL_LIGHT7};
    // GL takes the direction towards the light, the opposite of the direction it shines in.
    gl.glLightfv(LIGHTS_GL[myLight], GLEnum.GL_POSITION,
        new float[]{-direction.x, -direction.y, -direction.z, 0.0f});
    // Only the diffuse colour is set, with alpha 1.
    gl.glLightfv(LIGHTS_GL[myLight], GLEnum.GL_DIFFUSE, new float[]{color.x, color.y, color.z, 1.0f});
    // state comes from Light; a disabled light is switched off explicitly, since GL keeps light
    // state from earlier frames.
    if (state == true) {
      gl.glEnable(LIGHTS_GL[myLight]);
    } else {
      gl.glDisable(LIGHTS_GL[myLight]);
    }
  }
}
