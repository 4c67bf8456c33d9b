/*
 * Reports and clears the changed flag of the watched TransformGroup. Because the flag lives on the
 * node, every criterion watching that node sees the same value.
 */
package javax.media.j3d;

public final class WakeupOnTransformChange extends WakeupCriterion
{
  TransformGroup node;
  private boolean changed = false;
  

  public WakeupOnTransformChange(TransformGroup node)
  {
    this.node = node;
  }

  public TransformGroup getTransformGroup()
  {
    return node;
  }

  protected boolean isChanged()
  {
    return node.changed;
  }

  protected void resetChange()
  {
    node.changed = false;
  }

}
