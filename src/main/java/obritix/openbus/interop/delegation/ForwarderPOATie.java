/*
 * Forwarder skeleton that passes each operation, including a NoForward thrown by getForward, to a
 * held ForwarderOperations object; a POA given to the constructor replaces the servant's default
 * POA.
 */
package obritix.openbus.interop.delegation;

public class ForwarderPOATie extends ForwarderPOA {

  private ForwarderOperations _delegate;

  private org.omg.PortableServer.POA _poa;

  public ForwarderPOATie(ForwarderOperations delegate) {
    this._delegate = delegate;
  }

  public ForwarderPOATie(ForwarderOperations delegate,
    org.omg.PortableServer.POA poa) {
    this._delegate = delegate;
    this._poa = poa;
  }

  public Forwarder _this() {
    return ForwarderHelper.narrow(_this_object());
  }

  public Forwarder _this(org.omg.CORBA.ORB orb) {
    return ForwarderHelper.narrow(_this_object(orb));
  }

  public ForwarderOperations _delegate() {
    return this._delegate;
  }

  public void _delegate(ForwarderOperations delegate) {
    this._delegate = delegate;
  }

  /**
   * With the one-argument constructor _poa stays null, so the POA comes from the Servant default.
   */
  public org.omg.PortableServer.POA _default_POA() {
    if (_poa != null) {
      return _poa;
    }
    return super._default_POA();
  }

  public String getForward() throws NoForward {
    // A NoForward from the delegate propagates to ForwarderPOA._invoke, which turns it into an
    // exception reply.
    return this._delegate.getForward();
  }

  public void cancelForward(String to) {
    this._delegate.cancelForward(to);
  }

  public void setForward(String to) {
    this._delegate.setForward(to);
  }
} // class ForwarderPOATie
