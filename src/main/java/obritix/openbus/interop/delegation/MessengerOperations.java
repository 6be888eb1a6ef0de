package obritix.openbus.interop.delegation;

/**
 * post takes two strings, to and then message. receivePosts returns PostDesc values.
 */
public interface MessengerOperations {

  /**
   * Operation post of interface delegation.Messenger.
   */
  public void post(String to, String message);

  /**
   * Operation receivePosts of interface delegation.Messenger.
   */
  public PostDesc[] receivePosts();
}
