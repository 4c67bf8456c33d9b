/*
 * Criterion for posts from another behavior. Its constructor and every accessor throw
 * NotImplementedException, so no instance can reach the scheduler.
 */
package javax.media.j3d;

public final class WakeupOnBehaviorPost extends WakeupCriterion
{
  public WakeupOnBehaviorPost( Behavior b, int id)
  {
    throw new NotImplementedException();
  }
  public int getPostId()
  {
    throw new NotImplementedException();
  }
  public Behavior getBehavior()
  {
    throw new NotImplementedException();
  }
  public int getTriggeringPostId()
  {
    throw new NotImplementedException();
  }
  public Behavior getTriggeringBehavior()
  {
    throw new NotImplementedException();
  }
}
