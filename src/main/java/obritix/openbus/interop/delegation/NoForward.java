/*
 * User exception that getForward may throw; the no-argument constructor uses the NoForward
 * repository id as its reason.
 */
package obritix.openbus.interop.delegation;

/**
 * NoForward user exception.
 */
public final class NoForward extends org.omg.CORBA.UserException {

  private static final long serialVersionUID = 1L;

  public NoForward() {
    super(NoForwardHelper.id());
  }

  public NoForward(String reason) {
    super(reason);
  }
} // class NoForward
