package obritix.openbus.interop.delegation;

/**
 * Operations shared by the remote proxy and the servant. post takes one string.
 */
public interface BroadcasterOperations {

  /**
   * Operation subscribe of interface delegation.Broadcaster.
   */
  public void subscribe();

  /**
   * Operation post of interface delegation.Broadcaster.
   */
  public void post(String message);

  /**
   * Operation unsubscribe of interface delegation.Broadcaster.
   */
  public void unsubscribe();
}
