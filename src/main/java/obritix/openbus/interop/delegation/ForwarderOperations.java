package obritix.openbus.interop.delegation;

/**
 * getForward is the only operation here that declares the NoForward user exception.
 */
public interface ForwarderOperations {

  /**
   * Operation setForward of interface delegation.Forwarder.
   */
  public void setForward(String to);

  /**
   * Operation cancelForward of interface delegation.Forwarder.
   */
  public void cancelForward(String to);

  /**
   * Operation getForward of interface delegation.Forwarder.
   */
  public String getForward() throws NoForward;
}
