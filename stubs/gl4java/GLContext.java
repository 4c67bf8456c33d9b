/*
 * Stand-in for the gl4java OpenGL context, which cannot be had. It draws nothing: it keeps the
 * record of the GL calls made through its GLFunc and GLUFunc, one frame at a time.
 */
package gl4java;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GLContext {
	private List<String> frame = new ArrayList<>();
	private List<String> lastFrame = new ArrayList<>();

	public boolean gljMakeCurrent(boolean current) {
		return true;
	}

	/** Ends the frame: its calls become lastFrame(). */
	public synchronized void gljSwap() {
		lastFrame = frame;
		frame = new ArrayList<>();
		notifyAll();
	}

	/** The calls of the last swapped frame, in order, e.g. "glVertex3d(1.0, 0.0, 0.0)". */
	public synchronized List<String> lastFrame() {
		return new ArrayList<>(lastFrame);
	}

	synchronized void record(String name, Object... args) {
		StringBuilder call = new StringBuilder(name).append('(');
		for (int i = 0; i < args.length; i++) {
			Object a = args[i];
			call.append(i == 0 ? "" : ", ").append(a instanceof float[] ? Arrays.toString((float[]) a)
					: a instanceof double[] ? Arrays.toString((double[]) a)
					: a instanceof byte[] ? Arrays.toString((byte[]) a) : String.valueOf(a));
		}
		frame.add(call.append(')').toString());
	}
}
