/*
 * Holds the ambient, emissive, diffuse and specular colors, the shininess and a lighting flag, and
 * initMaterial copies the colors and shininess into a canvas's OpenGL material. Every accessor
 * checks the single read or write capability bit, allowing access when the bit is set or the
 * component is neither live nor compiled, and throws CapabilityNotSetException otherwise. Setters
 * write into the material's own Color3f objects and getters copy into the caller's object, so no
 * caller ever shares a stored color.
 */
package javax.media.j3d;

import gl4java.GLFunc;

import javax.vecmath.Color3f;

public class Material extends NodeComponent {

	/**
	 * One write bit and one read bit together govern every color, the shininess and the lighting
	 * flag.
	 */
	public static final int ALLOW_COMPONENT_READ = 0;
	public static final int ALLOW_COMPONENT_WRITE = 1;
	private boolean isLighting;
	private Color3f ambientColor;
	private Color3f emissiveColor;
	private Color3f diffuseColor;
	private float alphaComponent;
	private Color3f specularColor;
	private float shininess;

	/**
	 * Defaults are ambient grey 0.2, emissive black from Color3f's zero constructor, white diffuse
	 * and specular, shininess 64 and lighting on.
	 */
	public Material() {
		ambientColor = new Color3f(0.2F, 0.2F, 0.2F);
		emissiveColor = new Color3f();
		diffuseColor = new Color3f(1.0F, 1.0F, 1.0F);
		specularColor = new Color3f(1.0F, 1.0F, 1.0F);
		shininess = 64F;
		isLighting = true;
	}

	public Material(Color3f ambientColor, Color3f emissiveColor, Color3f diffuseColor, Color3f specularColor,
			float shininess) {
		// The constructor copies the colors, as the Color3f setters below do.
		this.ambientColor = new Color3f(ambientColor);
		this.emissiveColor = new Color3f(emissiveColor);
		this.diffuseColor = new Color3f(diffuseColor);
		this.specularColor = new Color3f(specularColor);
		// The constructor stores shininess as given, without the 1 to 128 clamp that setShininess
		// applies.
		this.shininess = shininess;
		isLighting = true;
	}

	public final void setAmbientColor(Color3f ambientColor) {
		if (getCapability(ALLOW_COMPONENT_WRITE) | !isLive() & !isCompiled()) {
			// set copies the components, so later changes to the argument do not reach this
			// material.
			this.ambientColor.set(ambientColor);
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final void setAmbientColor(float r, float g, float b) {
		if (getCapability(ALLOW_COMPONENT_WRITE) | !isLive() & !isCompiled()) {
			// The float overloads assign x, y and z directly and leave every other field
			// unchanged.
			ambientColor.x = r;
			ambientColor.y = g;
			ambientColor.z = b;
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final void getAmbientColor(Color3f color) {
		if (getCapability(ALLOW_COMPONENT_READ) | !isLive() & !isCompiled()) {
			color.set(ambientColor);
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final void setEmissiveColor(Color3f emissiveColor) {
		if (getCapability(ALLOW_COMPONENT_WRITE) | !isLive() & !isCompiled()) {
			this.emissiveColor.set(emissiveColor);
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final void setEmissiveColor(float r, float g, float b) {
		if (getCapability(ALLOW_COMPONENT_WRITE) | !isLive() & !isCompiled()) {
			emissiveColor.x = r;
			emissiveColor.y = g;
			emissiveColor.z = b;
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final void getEmissiveColor(Color3f color) {
		if (getCapability(ALLOW_COMPONENT_READ) | !isLive() & !isCompiled()) {
			color.set(emissiveColor);
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final void setDiffuseColor(Color3f diffuseColor) {
		if (getCapability(ALLOW_COMPONENT_WRITE) | !isLive() & !isCompiled()) {
			this.diffuseColor.set(diffuseColor);
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final void setDiffuseColor(float r, float g, float b) {
		if (getCapability(ALLOW_COMPONENT_WRITE) | !isLive() & !isCompiled()) {
			diffuseColor.x = r;
			diffuseColor.y = g;
			diffuseColor.z = b;
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final void setDiffuseColor(float r, float g, float b, float alpha) {
		if (getCapability(ALLOW_COMPONENT_WRITE) | !isLive() & !isCompiled()) {
			diffuseColor.x = r;
			diffuseColor.y = g;
			diffuseColor.z = b;
			alphaComponent = alpha;
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final void getDiffuseColor(Color3f color) {
		if (getCapability(ALLOW_COMPONENT_READ) | !isLive() & !isCompiled()) {
			color.set(diffuseColor);
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final void setSpecularColor(Color3f specularColor) {
		if (getCapability(ALLOW_COMPONENT_WRITE) | !isLive() & !isCompiled()) {
			this.specularColor.set(specularColor);
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final void setSpecularColor(float r, float g, float b) {
		if (getCapability(ALLOW_COMPONENT_WRITE) | !isLive() & !isCompiled()) {
			specularColor.x = r;
			specularColor.y = g;
			specularColor.z = b;
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final void getSpecularColor(Color3f color) {
		if (getCapability(ALLOW_COMPONENT_READ) | !isLive() & !isCompiled()) {
			color.set(specularColor);
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final void setShininess(float shininess) {
		if (getCapability(ALLOW_COMPONENT_WRITE) | !isLive() & !isCompiled()) {
			// Clamps into [1, 128], so 200 becomes 128, 0.5 becomes 1 and 64 passes unchanged,
			// keeping the value inside OpenGL's GL_SHININESS range.
			this.shininess = Math.min(128F, Math.max(1.0F, shininess));
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final float getShininess() {
		if (getCapability(ALLOW_COMPONENT_READ) | !isLive() & !isCompiled()) {
			return shininess;
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final void setLightingEnable(boolean isLighting) {
		if (getCapability(ALLOW_COMPONENT_WRITE) | !isLive() & !isCompiled()) {
			this.isLighting = isLighting;
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final boolean getLightingEnable() {
		if (getCapability(ALLOW_COMPONENT_READ) | !isLive() & !isCompiled()) {
			return isLighting;
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public String toString() {
		// Lists the four colors and the shininess separated by spaces, without alpha or the
		// lighting flag.
		return ambientColor + " " + emissiveColor + " " + diffuseColor + " " + specularColor + " "
				+ shininess;
	}

	public NodeComponent cloneNodeComponent() {
		throw new NotImplementedException();
	}

	public void duplicateNodeComponent(NodeComponent nodeComponent) {
		throw new NotImplementedException();
	}

	protected void initMaterial(Canvas3D canvas3d, float transparency) {
		// One scratch array serves all four colors, and because glMaterialfv reads the values
		// during the call, overwriting the array for the next color leaves the earlier setting
		// intact.
		float rgba[] = new float[4];
		GLFunc gl = canvas3d.getGL();
		// write color values to temporary array rgba
		// set ambient color
		rgba[0] = ambientColor.x;
		rgba[1] = ambientColor.y;
		rgba[2] = ambientColor.z;
		// Every color gets alpha 1 - transparency, so a transparency of 0.25 gives alpha 0.75 on
		// all four.
		rgba[3] = 1.0F - transparency;
		// GL_FRONT_AND_BACK applies the same material to both faces.
		gl.glMaterialfv(gl.GL_FRONT_AND_BACK, gl.GL_AMBIENT, rgba);
		// set emissive color
		rgba[0] = emissiveColor.x;
		rgba[1] = emissiveColor.y;
		rgba[2] = emissiveColor.z;
		rgba[3] = 1.0F - transparency;
		gl.glMaterialfv(gl.GL_FRONT_AND_BACK, gl.GL_EMISSION, rgba);
		// set diffuse color
		rgba[0] = diffuseColor.x;
		rgba[1] = diffuseColor.y;
		rgba[2] = diffuseColor.z;
		rgba[3] = 1.0F - transparency;
		gl.glMaterialfv(gl.GL_FRONT_AND_BACK, gl.GL_DIFFUSE, rgba);
		// set specular color
		rgba[0] = specularColor.x;
		rgba[1] = specularColor.y;
		rgba[2] = specularColor.z;
		rgba[3] = 1.0F - transparency;
		gl.glMaterialfv(gl.GL_FRONT_AND_BACK, gl.GL_SPECULAR, rgba);
		// set shininess
		gl.glMaterialf(gl.GL_FRONT_AND_BACK, gl.GL_SHININESS, shininess);
	}

}
