/*
 * Ambient light node that, on initialisation for a canvas, writes its colour as the GL global
 * light-model ambient, with the RGB values set to 0 when the light is off; cloning and duplication
 * throw NotImplementedException.
 */
package javax.media.j3d;

import gl4java.GLEnum;
import gl4java.GLFunc;

import javax.vecmath.Color3f;

public class AmbientLight extends Light {

	public AmbientLight(){
		// The default colour is a dim grey, 0.2 in each channel.
		color.set(0.2f,0.2f,0.2f);
	}

  public AmbientLight(Color3f color) {
    super(color);
  }

  public AmbientLight(boolean lightOn, Color3f color) {
    super(lightOn, color);
  }

  public Node cloneNode(boolean forceDuplicate) {

    throw new NotImplementedException();
  }

  public void duplicateNode(Node originalNode,boolean forceDuplicate) {

    throw new NotImplementedException();

  }

  protected void initLight(Canvas3D c) {

    float lightAttrArr[] = new float[4];

    //use the color to set light ambient values.
    lightAttrArr[0] = color.x;
    lightAttrArr[1] = color.y;
    lightAttrArr[2] = color.z;
    // glLightModelfv reads four floats, so alpha is fixed at 1.
    lightAttrArr[3] = 1.0f;

    GLFunc gl = c.getGL();

    // A light switched off gives no ambient light.
    if (!state)
      lightAttrArr[0] = lightAttrArr[1] = lightAttrArr[2] = 0.0f;
    // Written even when off, so an off light replaces the global ambient level that earlier calls
    // set with black.
    gl.glLightModelfv(GLEnum.GL_LIGHT_MODEL_AMBIENT,lightAttrArr);
    // Lighting is only ever enabled here; with the light off, it stays as earlier calls left it.
    if(state) {
	gl.glEnable(GLEnum.GL_LIGHTING);
	gl.glEnable(GLEnum.GL_LIGHT_MODEL_AMBIENT);
    }
  }
}
