/*
 * Holds line width, stipple pattern and antialiasing for lines, and initLineAttributes applies
 * them to a canvas's OpenGL context. Each getter and setter goes ahead only when its capability
 * bit is set or the component is neither live nor compiled, and throws CapabilityNotSetException
 * otherwise. initLineAttributes reads whatever the setters last stored, so changes take effect the
 * next time it runs.
 */
package javax.media.j3d;

import gl4java.GLFunc;

public class LineAttributes extends NodeComponent {
	/**
	 * Capability bit indices 0 to 5 come in read/write pairs, one pair per attribute, and are
	 * passed to getCapability.
	 */
	public static final int ALLOW_WIDTH_READ = 0;
	public static final int ALLOW_WIDTH_WRITE = 1;
	public static final int ALLOW_PATTERN_READ = 2;
	public static final int ALLOW_PATTERN_WRITE = 3;
	public static final int ALLOW_ANTIALIASING_READ = 4;
	public static final int ALLOW_ANTIALIASING_WRITE = 5;
	/**
	 * Pattern codes start at 6, and initLineAttributes maps each of the four to a stipple setting.
	 */
	public static final int PATTERN_SOLID = 6;
	public static final int PATTERN_DASH = 7;
	public static final int PATTERN_DOT = 8;
	public static final int PATTERN_DASH_DOT = 9;

	private float lineWidth;
	private int linePattern;
	private boolean lineAntialiasing;

	/**
	 * Defaults are width 1, a solid pattern and no antialiasing.
	 */
	public LineAttributes() {
		this(1, PATTERN_SOLID, false);
	}

	public LineAttributes(float lineWidth, int linePattern, boolean lineAntialiasing) {
		this.lineWidth = lineWidth;
		this.linePattern = linePattern;
		this.lineAntialiasing = lineAntialiasing;
	}

	public final void setLineWidth(float lineWidth) {
		// Because & binds tighter than |, this reads as capability set OR (not live AND not
		// compiled), and the non-short-circuit | means getCapability is called every time.
		if (getCapability(ALLOW_WIDTH_WRITE) | !isLive() & !isCompiled()) {
			this.lineWidth = lineWidth;
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final float getLineWidth() {
		if (getCapability(ALLOW_WIDTH_READ) | !isLive() & !isCompiled()) {
			return lineWidth;
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final void setLinePattern(int linePattern) {
		if (getCapability(ALLOW_PATTERN_WRITE) | !isLive() & !isCompiled()) {
			this.linePattern = linePattern;
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final int getLinePattern() {
		if (getCapability(ALLOW_PATTERN_READ) | !isLive() & !isCompiled()) {
			return linePattern;
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final void setLineAntialiasingEnable(boolean lineAntialiasing) {
		if (getCapability(ALLOW_ANTIALIASING_WRITE) | !isLive() & !isCompiled()) {
			this.lineAntialiasing = lineAntialiasing;
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final boolean getLineAntialiasingEnable() {
		if (getCapability(ALLOW_ANTIALIASING_READ) | !isLive() & !isCompiled()) {
			return lineAntialiasing;
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public NodeComponent cloneNodeComponent() {
		throw new NotImplementedException();
	}

	public void duplicateNodeComponent(NodeComponent nodeComponent) {
		throw new NotImplementedException();
	}

	protected void initLineAttributes(Canvas3D canvas3d) {
		GLFunc gl = canvas3d.getGL();
		// lineWidth
		gl.glLineWidth(lineWidth);
		// linePattern
		switch (linePattern) {
			case LineAttributes.PATTERN_SOLID :
				gl.glDisable(gl.GL_LINE_STIPPLE);
				break;
			case LineAttributes.PATTERN_DASH :
				// Factor 1 makes each bit of the 16-bit mask cover one pixel, and stippling must
				// be enabled for the mask to apply.
				gl.glLineStipple(1, (short) 0x00FF);
				gl.glEnable(gl.GL_LINE_STIPPLE);
				break;
			case LineAttributes.PATTERN_DOT :
				gl.glLineStipple(1, (short) 0x0101);
				gl.glEnable(gl.GL_LINE_STIPPLE);
				break;
			case LineAttributes.PATTERN_DASH_DOT :
				gl.glLineStipple(1, (short) 0x1C47);
				gl.glEnable(gl.GL_LINE_STIPPLE);
				break;
			// Any other pattern value changes no stipple state, so whatever GL_LINE_STIPPLE
			// setting the context already had stays in force.
			default :
				break;
		}
		// lineAntialiasing
		if (lineAntialiasing)
			gl.glEnable(gl.GL_LINE_SMOOTH);
		else
			gl.glDisable(gl.GL_LINE_SMOOTH);
	}
}
