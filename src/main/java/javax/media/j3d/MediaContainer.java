/*
 * NodeComponent declaring capability bits for the cache flag and the URL, whose constructors and
 * accessors all throw NotImplementedException, so creating one fails at once.
 */
package javax.media.j3d;

import java.net.URL;

public class MediaContainer extends NodeComponent {

	/**
	 * Bits 0 and 1 guard the cache flag and bits 2 and 3 guard the URL, each pair in read then
	 * write order.
	 */
	public static final int ALLOW_CACHE_READ = 0;
	public static final int ALLOW_CACHE_WRITE = 1;
	public static final int ALLOW_URL_READ = 2;
	public static final int ALLOW_URL_WRITE = 3;

	public MediaContainer() {
		throw new NotImplementedException();
	}

	public MediaContainer(String url) {
		throw new NotImplementedException();
	}

	public MediaContainer(URL url) {
		throw new NotImplementedException();
	}

	public final void setCacheEnable(boolean onBoard) {
		throw new NotImplementedException();
	}

	public final boolean getCacheEnable() {
		throw new NotImplementedException();
	}

	public final void setURL(String url) {
		throw new NotImplementedException();
	}

	public final void setURL(URL url) {
		throw new NotImplementedException();
	}

	public final String getURL() {
		throw new NotImplementedException();
	}

	public NodeComponent cloneNodeComponent() {
		throw new NotImplementedException();
	}

	public void duplicateNodeComponent(NodeComponent nodeComponent) {
		throw new NotImplementedException();
	}

}
