package javax.media.j3d;

/**
 * Sound rendering attributes for a Soundscape or a GraphicsContext3D.
 */
public class AuralAttributes extends NodeComponent {
}
